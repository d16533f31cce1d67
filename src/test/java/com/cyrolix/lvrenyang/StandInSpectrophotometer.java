package com.cyrolix.lvrenyang;

import com.cyrolix.usbsupport.StandInUsbDevice;

/**
 * Stand-in for the spectrophotometer module (vendor 0x4B43, product 0x4144), not the real one, for
 * tests: 6 rows (A-F) of 8 holes, each lit by 4 LEDs (410, 520, 595 and 620 nm). On the command
 * 1B 1B it answers 1B, the row count, then per row: the row number, the dark reading and the 32
 * readings (4-byte little endian each) and a check byte. A reading is the dark level plus the
 * LED's full light attenuated by the absorbance set for that hole (10^-A); holes run in the
 * opposite order to their numbers (hole 1 last). The command 1B 1D (study) has no answer.
 */
public class StandInSpectrophotometer extends StandInUsbDevice {
    private static final int[] WAVELENGTHS = {410, 520, 595, 620};

    private final double[][][] absorbance = new double[6][8][4];

    public StandInSpectrophotometer() {
        super(0x4B43, 0x4144, 0xFF, "FGGD");
    }

    /** The absorbance of what is in the hole (e.g. "B3") at one wavelength (nm). */
    public synchronized void setAbsorbance(String hole, int wavelength, double value) {
        for (int led = 0; led < 4; led++) {
            if (WAVELENGTHS[led] == wavelength) {
                absorbance[hole.charAt(0) - 'A'][8 - Integer.parseInt(hole.substring(1))][led] = value;
            }
        }
    }

    @Override
    protected synchronized void received(byte[] data) {
        if (data.length >= 2 && data[0] == 0x1b && data[1] == 0x1b) {
            byte[] answer = new byte[2 + 6 * 134];
            answer[0] = 0x1b;
            answer[1] = 6;
            int p = 2;
            for (int row = 0; row < 6; row++) {
                int start = p;
                answer[p++] = (byte) row;
                int dark = 800 + 25 * row;
                p = putInt(answer, p, dark);
                for (int slot = 0; slot < 8; slot++) {
                    for (int led = 0; led < 4; led++) {
                        double light = 40000 + 5000 * led + 300 * slot + 700 * row;
                        p = putInt(answer, p, dark + (int) Math.round(light * Math.pow(10, -absorbance[row][slot][led])));
                    }
                }
                byte check = 0;
                for (int i = start; i < p; i++) check ^= answer[i];
                answer[p++] = check;
            }
            send(answer);
        }
    }

    private static int putInt(byte[] buffer, int p, int value) {
        for (int i = 0; i < 4; i++) buffer[p++] = (byte) (value >> (8 * i));
        return p;
    }
}
