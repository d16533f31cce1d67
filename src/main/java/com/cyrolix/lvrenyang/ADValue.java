/*
 * Holds 192 baseline-corrected AD readings (6 blocks of 8 holes of 4 LEDs), taken over from an
 * FDAAD.ADValue and looked up by position through getAD.
 */
package com.cyrolix.lvrenyang;

public class ADValue {
	/**
	 * Takes the source object's array reference rather than building a new array, so both objects
	 * see the same readings.
	 */
	public  ADValue(FDAAD.ADValue adValue){
		pDst = adValue.pDst;
	}
	public final int nBlockCount = 6;
	public final int nHoleCountPerBlock = 8;
	public final int nLedNumPerHole = 4;
	
	public int pDst[];
	
	private void rawDataToAD(byte[] rawdata){
		pDst = new int[nBlockCount * nHoleCountPerBlock * nLedNumPerHole];
		int index = 0;
		int index_r = 0;
		int orig;
		for(int i = 0; i < nBlockCount; ++i){
			++index_r;
			orig = (rawdata[index_r + 0] & 0xFF) + 
			((rawdata[index_r + 1] & 0xFF) << 8) + 
			((rawdata[index_r + 2] & 0xFF) << 16) + 
			((rawdata[index_r + 3] & 0xFF) << 24);
			index_r += 4;
			for(int j = 0; j < nHoleCountPerBlock; ++j){
				for(int k = 0; k < nLedNumPerHole; ++k){
					pDst[index] = (rawdata[index_r + 0] & 0xFF) + 
					((rawdata[index_r + 1] & 0xFF) << 8) + 
					((rawdata[index_r + 2] & 0xFF) << 16) + 
					((rawdata[index_r + 3] & 0xFF) << 24);
					index_r += 4;
					if(pDst[index] < orig){
						pDst[index] = 0;
					}else{
						pDst[index] = pDst[index] - orig;
					}
					++index;
				}
			}
			++index_r;
		}
	}
	/**
	 * Flattens block, hole and LED into one index: block 1, hole 2, LED 3 gives 32 + 8 + 3 = 43.
	 * Arguments must lie in 0..5, 0..7 and 0..3.
	 */
	public int getAD(int block, int holeid, int ledid){
		return pDst[block * nHoleCountPerBlock * nLedNumPerHole + holeid * nLedNumPerHole + ledid];
	}
}
