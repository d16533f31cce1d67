/*
 * Static helpers that turn loosely typed values, often read from parsed JSON maps, into non-null
 * strings, numbers and booleans, and that wrap URL coding, fastjson parsing, UUIDs, two-place
 * rounding, bitmap-to-Base64 encoding and list joining. Many helpers catch failures and return a
 * fallback such as "", 0, false or an empty collection instead of throwing, so callers test for
 * those values rather than for exceptions. The methods are independent of each other, and none
 * keeps state.
 */
package com.cyrolix.commons.util;

import android.graphics.Bitmap;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

/**
 * 自定义字符串工具类
 * */
public class StringUtil {

	/**
	 * 获取非空字符串
	 * */
	public static String getValueNotNull(Object obj){
		// Null maps to ""; anything else uses its own toString, so a Double 2.0 comes back as
		// "2.0".
		if(obj != null){
			return obj.toString();
		}
		return "";
	}
	
	/**
	 * 获取非空整型值
	 * */
	public static int getIntValueNotNull(Object obj){
		// Zero is returned for null and for any text parseInt rejects: "12.5", " 7" and "abc" all
		// give 0, since nothing is trimmed or truncated.
		int result = 0;
		if(obj != null){
			try{
				result = Integer.parseInt(obj.toString());
			}catch(Exception e){}
		}
		return result;
	}
	
	/**
	 * 获取非空double值
	 * */
	public static double getDoubleValueNotNull(Object objValue){
		double dResult = 0.00D;
		// The empty check matches only an empty String. Other input that does not parse, such as
		// "1,5", falls to the catch and also yields 0.0.
		if(objValue == null || "".equals(objValue)){
			return dResult;
		}
		String value = objValue.toString();
		try{
			dResult = Double.parseDouble(value);
		}catch(Exception e){}
		return dResult;
	}

	/**
	 * URL编码
	 * @param data 待编码内容
	 * @return 编码后的文字
	 * */
	public static String encodeURL(String data) {
		String encString = "";
		try {
			// URLEncoder turns spaces into '+' and reserved characters into %XX UTF-8 bytes, so "a
			// b&c" becomes "a+b%26c". Only the charset exception is caught, so a null argument
			// still throws.
			encString = URLEncoder.encode(data ,"UTF-8");
		} catch (UnsupportedEncodingException e) { }

		return encString;
	}

	/**
	 * URL解码
	 * @param data 待解码内容
	 * @return 解码后的文字
	 * */
	public static String decodeURL(String data) {
		String decString="";
		try {
			// Reverses encodeURL, decoding '+' as a space. A malformed escape such as a lone '%'
			// throws IllegalArgumentException, which is not caught here.
			decString = URLDecoder.decode(data, "UTF-8");
		} catch (UnsupportedEncodingException e) { }
		
		return decString;
	}

	/**
	 * 解析返回的字符串
	 * */
	public static Map<String,Object> json2Map(String json){
		Map<String,Object> mapResult = null;
		try{
			mapResult = JSON.parseObject(json);
		}catch(Exception e){}
		// Parse errors and a null parse result both end here, so callers always receive a map and
		// never null.
		if(mapResult == null){
			mapResult = new HashMap<String,Object>();
		}
		return mapResult;
	}

	/**
	 * 解析返回的字符串
	 * */
	public static JSONObject str2JsonObj(String json){
		JSONObject mapResult = null;
		try{
			mapResult = JSON.parseObject(json);
		}catch(Exception e){}
		if(mapResult == null){
			mapResult = new JSONObject();
		}
		return mapResult;
	}

	public static List<JSONObject> str2JsonObjs(String json){
		List<JSONObject> listData = null;
		try{
			// The cast sits inside the try, so a JSON object in place of an array fails here and
			// yields an empty list. Element types are not checked, so "[1,2]" returns a list whose
			// items are not JSONObjects.
			listData = (List<JSONObject>)JSON.parse(json);
		}catch(Exception e){e.printStackTrace();}
		if(listData == null){
			listData = new ArrayList<JSONObject>();
		}
		return listData;
	}
	public static List<Map<String,Object>> json2List(String json){
		List<Map<String,Object>> listData = null;
		try{
			listData = (List<Map<String,Object>>)JSON.parse(json);
		}catch(Exception e){e.printStackTrace();}
		if(listData == null){
			listData = new ArrayList<Map<String,Object>>();
		}
		return listData;
	}
	
	public static boolean mapValueIsBlank(Map<String,Object> map, String key){
		// The map itself must be non-null. A missing key, a null value, or a value whose text is
		// only whitespace counts as blank, while 0 or false do not.
		if(map.get(key) == null || StringUtils.isBlank(map.get(key).toString())){
			return true;
		}
		return false;
	}
	
	public static List<String> json2ListString(String json){
		List<String> listData = null;
		try{
			listData = (List<String>) JSON.parse(json);
		}catch(Exception e){e.printStackTrace();}
		if(listData == null){
			listData = new ArrayList<String>();
		}
		return listData;
	}
	
	/**
	 * 获取UUID
	 * */
	public static String getUUID(){
		// Removing the hyphens leaves 32 lowercase hex characters.
		return UUID.randomUUID().toString().replaceAll("-", "");
	}
	
	/**
	 * 获取boolean值
	 * */
	public static boolean getBoolValue(Object obj){
		if(obj == null){
			return false;
		}
		// Only the text "true", in any letter case, gives true; "1", "yes" and other objects give
		// false.
		if("true".equalsIgnoreCase(obj.toString())){
			return true;
		}
		return false;
	}

	/**
	 * 将Double数据保留两位小数
	 * @param value 需要转换的数值
	 * @return	转换后的数值
	 * */
	public static double changeDoubleData(double value){
		// BigDecimal.valueOf reads the double's shortest decimal form, so 2.675 rounds to 2.68.
		BigDecimal bg = BigDecimal.valueOf(value);
		// HALF_UP rounds ties away from zero, so -1.005 becomes -1.01.
		value = bg.setScale(2, RoundingMode.HALF_UP).doubleValue();

		return value;
	}

	/**
	 * 图片转化成base64字符串
	 */
	public static String bitmapToBase64(Bitmap bitmap) {

		String result = null;
		ByteArrayOutputStream baos = null;
		try {
			// A null bitmap skips the work and returns null.
			if (bitmap != null) {
				baos = new ByteArrayOutputStream();
				// PNG is lossless, so the quality value of 100 does not change the output.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

				baos.flush();
				baos.close();

				byte[] bitmapBytes = baos.toByteArray();
				// Base64.DEFAULT inserts line breaks into long output, so the string is multi-line
				// for most images.
				result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (baos != null) {
					baos.flush();
					baos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 图片转化成base64字符串
	 */
	public static String bitmapToBase64(Bitmap bitmap, Bitmap.CompressFormat compressFormat, int quality) {

		String result = null;
		ByteArrayOutputStream baos = null;
		try {
			if (bitmap != null) {
				baos = new ByteArrayOutputStream();
				// quality runs from 0 to 100 and only affects lossy formats such as JPEG or WEBP;
				// PNG ignores it.
				bitmap.compress(compressFormat, quality, baos);

				baos.flush();
				baos.close();

				byte[] bitmapBytes = baos.toByteArray();
				result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (baos != null) {
					baos.flush();
					baos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/** 功能：将list转为字符串.
	 * @param symbol 拼接标识符
	 * @param list 待拼接的List
	 */
	public static String join(String symbol, List<String> list) {
		String listStr = "";
		// Null or empty input gives "". A null element or a null symbol is appended as the text
		// "null".
		if (list == null || list.isEmpty()) {
			return listStr;
		}

		for (int i = 0; i < list.size(); i++) {
			listStr += list.get(i);
			// The separator goes only between items, so (",", [a, b, c]) builds "a,b,c" with no
			// trailing comma.
			if(i < list.size() - 1){
				listStr += symbol;
			}
		}
		return listStr;
	}

}
