/*
 * Stores test items and grades a measured value against each item's pass, fail and doubtful
 * ranges. Reads go straight to a DAO, while writes run inside SQLite transactions opened through
 * the shared DatabaseManager. getInstance must run first, because it is the only place the static
 * DAO fields are set. Each write opens the database and begins a transaction, and marks it
 * successful only when every step finishes. It then ends the transaction and closes the database
 * in finally. syncItem fetches two remote item lists over HTTP, merges them by item name, and
 * replaces the whole local table in one transaction.
 */
package com.cyrolix.testing.service;

import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.commons.constant.result.HttpResult;
import com.cyrolix.commons.constant.result.Result;
import com.cyrolix.commons.util.CollectionUtil;
import com.cyrolix.commons.util.HttpClientUtils;
import com.cyrolix.commons.util.StringUtil;
import com.cyrolix.testing.sqlite.DatabaseManager;
import com.cyrolix.testing.sqlite.dao.BdItemDAO;
import com.cyrolix.testing.sqlite.dao.DataItemClassifyDAO;
import com.cyrolix.testing.sqlite.model.BdItem;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BdItemService {

	private static final String TAG = BdItemService.class.getSimpleName();
	private static BdItemService instance = null;
	/**
	 * Shared by every method below and set only inside getInstance, so an instance made with the
	 * implicit constructor before any getInstance call would find it null.
	 */
	private static BdItemDAO objDAO;
	private static DataItemClassifyDAO classifyDAO;
	
	/**
	 * Synchronized lazy creation; the DAO singletons are fetched in the same branch, so they are
	 * assigned once, on the first call.
	 */
	public static synchronized BdItemService getInstance() {
		if (instance == null) {
			instance = new BdItemService();
			objDAO = BdItemDAO.getInstance();
			classifyDAO = DataItemClassifyDAO.getInstance();
		}
		return instance;
	}
	
	/**
	 * 按条件查询项目
	 * @param filters
	 * @return
	 */
	public List<BdItem> findItems(JSONObject filters){
		return objDAO.findItems(filters);
	}

	/**
	 * 查询方法下的检测项目
	 * @param method
	 * @return
	 */
	public List<BdItem> findItemsByMethod(String method){
		return objDAO.findItemsByMethod(method);
	}
	
	/**
	 * 查询指定检测项目
	 * @param id
	 * @return
	 */
	public BdItem findByItemId(String id) {
		return objDAO.findByItemId(id);
	}
	
	/**
	 * 查询检测项目
	 * @param name
	 * @return
	 */
	public BdItem findByItemName(String name) {
		return objDAO.findByItemName(name);
	}
	
	/**
	 * 获取检测项目标准值结果
	 * @param itemId
	 * @param tc
	 * @return 请注意解释返回结果的 message 内容：合格，不合格，可疑，不判定
	 */
	public Result<String> getResultCriteriaBy(String itemId, double tc) {
		
		// Categories are tried in a fixed order: pass, then fail, then doubtful. The first
		// category whose flag is "true" and whose range holds puts its label in the message. A
		// missing item returns result false with code 999999. Example: with a pass range of 0 < x
		// ≤ 10 and tc 5, the method returns 合格 without checking the other ranges.
		BdItem obj = objDAO.findByItemId(itemId);
		if(obj == null) {
			return new Result<String>(false, "999999", "项目未找到");
		}
		
		if(obj.getItemName().equals("孔雀石绿")) {
		}
		
		// 合格判定
		boolean result = false;
		String fIsPass = obj.getIsPass();
		double fPassValueLeft = StringUtil.getDoubleValueNotNull(obj.getPassValueLeft());
		String fPassJudgeLeft = StringUtil.getValueNotNull(obj.getPassJudgeLeft());
		String fPassJudgeRight = StringUtil.getValueNotNull(obj.getPassJudgeRight());
		double fPassValueRight = StringUtil.getDoubleValueNotNull(obj.getPassValueRight());
		// Any flag other than the exact string "true" skips this check, leaving result false so
		// control falls through to the next category.
		if("true".equals(fIsPass)) {
			result = isBetween(fPassValueLeft, fPassJudgeLeft, tc, fPassJudgeRight, fPassValueRight);
		}
		if(result) {
			return new Result<String>(true, "已判定", "合格");
		}
		
		// 不合格判定
		String fIsUnpass = obj.getIsUnpass();
		double fUnPassValueLeft = StringUtil.getDoubleValueNotNull(obj.getUnpassValueLeft());
		String fUnPassJudgeLeft = StringUtil.getValueNotNull(obj.getUnpassJudgeLeft());
		String fUnPassJudgeRight = StringUtil.getValueNotNull(obj.getUnpassJudgeRight());
		double fUnPassValueRight = StringUtil.getDoubleValueNotNull(obj.getUnpassValueRight());
		if("true".equals(fIsUnpass)) {
			result = isBetween(fUnPassValueLeft, fUnPassJudgeLeft, tc, fUnPassJudgeRight, fUnPassValueRight);
		}
		if(result) {
			return new Result<String>(true, "已判定", "不合格");
		}
		
		// 可疑判定
		String fIsDoubt = obj.getIsDoubt();
		double fDoubtValueLeft = StringUtil.getDoubleValueNotNull(obj.getDoubtValueLeft());
		String fDoubtJudgeLeft = StringUtil.getValueNotNull(obj.getDoubtJudgeLeft());
		String fDoubtJudgeRight = StringUtil.getValueNotNull(obj.getDoubtJudgeRight());
		double fDoubtValueRight = StringUtil.getDoubleValueNotNull(obj.getDoubtValueRight());
		if("true".equals(fIsDoubt)) {
			result = isBetween(fDoubtValueLeft, fDoubtJudgeLeft, tc, fDoubtJudgeRight, fDoubtValueRight);
		}
		if(result) {
			return new Result<String>(true, "已判定", "可疑");
		}

		// 不判定
		return new Result<String>(true, "不判定", "不判定");
	}

	/**
	 * Tests val against a range written as from, fromJudge, val, toJudge, to. At least one side
	 * must carry ＜, < or ≤; otherwise the range counts as unset and the result is false. A side
	 * that is empty or 无 places no limit on val. ＜ and < are strict, ≤ is inclusive, and any other
	 * symbol lets that side pass. Example: from 0 with <, to 10 with ≤; val 10 gives 10 > 0 and 10
	 * ≤ 10, so true, while val 0 fails 0 > 0, so false.
	 */
	private boolean isBetween(double from, String fromJudge, double val, String toJudge, double to) {
		if(!("＜".equals(fromJudge) || "<".equals(fromJudge) || "≤".equals(fromJudge)
				|| "＜".equals(toJudge) || "<".equals(toJudge) || "≤".equals(toJudge))) {
			return false;
		}
		// 其他判定符号不作限制
		boolean fromOk = true;
		if("".equals(fromJudge) || "无".equals(fromJudge) || "＜".equals(fromJudge) || "<".equals(fromJudge)
				|| "≤".equals(fromJudge)) {
			// Full-width ＜ and ASCII < are treated alike; only ≤ admits equality with the bound.
			fromOk = "".equals(fromJudge) || "无".equals(fromJudge) //
					|| ("＜".equals(fromJudge) || "<".equals(fromJudge) ? (val > from): (val >= from));
		}
		boolean toOk = true;
		if("".equals(toJudge) || "无".equals(toJudge) || "＜".equals(toJudge) || "<".equals(toJudge)
				|| "≤".equals(toJudge)) {
			toOk = "".equals(toJudge) || "无".equals(toJudge) //
					|| ("＜".equals(toJudge) || "<".equals(toJudge) ? (val < to): (val <= to));
		}
		return fromOk && toOk;
	}
	
	/**
	 * 保存项目数据
	 * @param item
	 * @return
	 */
	public Result<BdItem> saveItem(BdItem item){
		// Starts as success and is changed only in the catch, where the caller gets the exception
		// message prefixed with 保存失败.
		Result<BdItem> resultObj = new Result<>(true, Result.DEFAULT_SUCC_CODE, Result.SUCCESS_MSG);
		SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
		try {
			db.beginTransaction();
			objDAO.saveOrUpdate(db, item);
			// Without this call, endTransaction in finally rolls the write back, which is how a
			// failed saveOrUpdate leaves the table unchanged.
			db.setTransactionSuccessful();
		} catch (Exception e) {
			resultObj.setResult(false);
			resultObj.setCode(Result.DEFAULT_FAIL_CODE);
			resultObj.setMessage("保存失败：" + e.getMessage());
		} finally {
			// Runs on both success and failure, so each openDatabase call above is matched by
			// exactly one closeDatabase call.
			db.endTransaction();
			DatabaseManager.getInstance().closeDatabase();
		}
		return resultObj;
	}	
	
	/**
	 * 删除指定ID项目
	 * @param id
	 * @return
	 */
	public Result deleteObjById(String id) {
		Result resultObj;
		SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
		try {
			db.beginTransaction();
			objDAO.deleteById(db, id);
			db.setTransactionSuccessful();
			// Built only after the transaction is marked successful; a thrown exception instead
			// yields result false carrying the raw exception message.
			resultObj = new Result<Boolean>(true, Result.DEFAULT_SUCC_CODE, "删除成功");
		} catch (Exception e) {
			resultObj = new Result<Boolean>(false, Result.DEFAULT_FAIL_CODE, e.getMessage());
		} finally {
			db.endTransaction();
			DatabaseManager.getInstance().closeDatabase();
		}
		return resultObj;
	}

	/**
	 * Updates an existing item from a JSON object of string fields and never creates one. An
	 * unknown itemId throws inside the try and comes back as result false with 检测项目未找到 as the
	 * message.
	 */
	public Result saveItem(String itemMapJsonStr){
		Result resultObj;
		SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
		try {
			db.beginTransaction();
			
			// 项目保存
			Map<String, String> itemDataMap = (Map)JSONObject.parse(itemMapJsonStr);
			String itemId = StringUtil.getValueNotNull(itemDataMap.get("itemId"));
			// Looks the item up through the singleton's DAO before any field is changed, so
			// nothing is written when the id is missing.
			BdItem obj = BdItemService.getInstance().findByItemId(itemId);
			if(obj == null) {
				throw new Exception("检测项目未找到");
			}
			
			// String setters take the raw map value, so a key absent from the JSON stores null in
			// place of the previous value.
			obj.setMethodId(itemDataMap.get("methodId"));
			obj.setTestMethod(itemDataMap.get("testMethod"));
			// ItemId， ItemName， description， TestStandard， 无法修改
			obj.setMainWavelength(StringUtil.getIntValueNotNull(itemDataMap.get("mainWavelength")));

			
			obj.setUnit(itemDataMap.get("unit"));
			obj.setStandardValueLimit(itemDataMap.get("standardValueLimit"));
			// Numeric fields go through StringUtil.getIntValueNotNull, so the map's string values
			// are converted to ints here.
			obj.setTempTime(StringUtil.getIntValueNotNull(itemDataMap.get("tempTime")));
			obj.setDetectTime(StringUtil.getIntValueNotNull(itemDataMap.get("detectTime")));
			
			obj.setRgbParameter(itemDataMap.get("rgbParameter"));
			obj.setValueC(itemDataMap.get("valueC"));
			
			obj.setA0(itemDataMap.get("a0"));
			obj.setA1(itemDataMap.get("a1"));
			obj.setA2(itemDataMap.get("a2"));
			obj.setA3(itemDataMap.get("a3"));
			obj.setAFrom(itemDataMap.get("aFrom"));
			obj.setATo(itemDataMap.get("aTo"));

			obj.setB0(itemDataMap.get("b0"));
			obj.setB1(itemDataMap.get("b1"));
			obj.setB2(itemDataMap.get("b2"));
			obj.setB3(itemDataMap.get("b3"));
			obj.setBFrom(itemDataMap.get("bFrom"));
			obj.setBTo(itemDataMap.get("bTo"));
			obj.setCorrectA(itemDataMap.get("correctA"));
			obj.setCorrectB(itemDataMap.get("correctB"));
			
			obj.setPassValueLeft(itemDataMap.get("passValueLeft"));
			obj.setPassValueRight(itemDataMap.get("passValueRight"));
			obj.setUnpassValueLeft(itemDataMap.get("unpassValueLeft"));
			obj.setUnpassValueRight(itemDataMap.get("unpassValueRight"));
			obj.setDoubtValueLeft(itemDataMap.get("doubtValueLeft"));
			obj.setDoubtValueRight(itemDataMap.get("doubtValueRight"));
			
			obj.setPassJudgeLeft(itemDataMap.get("passJudgeLeft"));
			obj.setPassJudgeRight(itemDataMap.get("passJudgeRight"));
			obj.setUnpassJudgeLeft(itemDataMap.get("unpassJudgeLeft"));
			obj.setUnpassJudgeRight(itemDataMap.get("unpassJudgeRight"));
			obj.setDoubtJudgeLeft(itemDataMap.get("doubtJudgeLeft"));
			obj.setDoubtJudgeRight(itemDataMap.get("doubtJudgeRight"));
			
			obj.setIsFadeMethod(StringUtil.getValueNotNull(itemDataMap.get("isFadeMethod")));
			obj.setIsPass(StringUtil.getValueNotNull(itemDataMap.get("isPass")));
			obj.setIsUnpass(StringUtil.getValueNotNull(itemDataMap.get("isUnpass")));
			obj.setIsDoubt(StringUtil.getValueNotNull(itemDataMap.get("isDoubt")));
			obj.setIsFlag(itemDataMap.get("isFlag"));
			// 有效天数仅在大于 0 时更新
			int effectiveDay = StringUtil.getIntValueNotNull(itemDataMap.get("effectiveDay"));
			if(effectiveDay>0){
				obj.setEffectiveDay(effectiveDay);
			}

			// Writes through the same db handle whose transaction was begun above, so the update
			// commits only if setTransactionSuccessful is reached.
			objDAO.saveOrUpdate(db, obj);

			db.setTransactionSuccessful();
			resultObj = new Result(true, Result.DEFAULT_SUCC_CODE, "保存成功");
		} catch (Exception e) {
			resultObj = new Result(false, Result.DEFAULT_FAIL_CODE, e.getMessage());
		} finally {
			db.endTransaction();
			DatabaseManager.getInstance().closeDatabase();
		}
		return resultObj;

	}
	
	/**
	 * 同步项目数据
	 * @param yhItemUrl
	 * @param knItemUrl
	 * @param yhParams
	 * @param knParamsMap
	 * @param token
	 * @return
	 */
	public Result syncItem(String yhItemUrl, String knItemUrl, String yhParams, Map<String, Object> knParamsMap, String token) {
		// Both remote calls finish before the database is opened, so a failed call returns its
		// code and message and leaves the local items untouched.
		HttpResult<List<JSONObject>> yhResultPost = HttpClientUtils.createDefaultOfMap("dataMap")
				.setToken(token)
				.post(yhItemUrl, yhParams);
		if(!yhResultPost.isSuccess()) {
			return new Result(false, yhResultPost.getCode(), yhResultPost.getMessage());
		}
		
		List<JSONObject> yhItemList = yhResultPost.getData();

		HttpResult<Map<String, Object>> knResultPost = HttpClientUtils.createDefaultOfMap("dataMap")
				.setToken(token)
				.post(knItemUrl, knParamsMap);
		if(!knResultPost.isSuccess()) {
			return new Result(false, knResultPost.getCode(), knResultPost.getMessage());
		}
		Map<String, Object> knItemMap = knResultPost.getData();
		// A response without an itemList entry stops the sync here, before the local table is
		// cleared.
		if(!CollectionUtil.mapKeyNotNull(knItemMap, "itemList")) {
			return new Result(false, Result.DEFAULT_FAIL_CODE, "同步项目数据为空");
		}
		// Indexes the second list by itemName for the lookups below; if two entries share a name,
		// the later one wins.
		List<Map<String, Object>> knItemList = CollectionUtil.json2MapList(knItemMap.get("itemList").toString());
		Map<String, Map<String, Object>> knItemNameMap = new HashMap<>();
		for (Map<String, Object> knItem : knItemList) {
			knItemNameMap.put(String.valueOf(knItem.get("itemName")), knItem);
		}
		
		Result result = new Result<>(true, Result.DEFAULT_SUCC_CODE, Result.SUCCESS_MSG);
		SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
		// beginTransaction runs before the try, so deleteAll and every insert either commit
		// together or roll back together when anything in the loop throws.
		db.beginTransaction();
		try {

			// Clears the table first, so after a successful sync the local items match the first
			// list's entries one for one.
			objDAO.deleteAll(db);

			// 项目保存
			Date dateNow = new Date();
			for (JSONObject yhItem : yhItemList) {
				BdItem obj = new BdItem();
				String yhItemName = yhItem.getString("name");
				// The suffix is stripped both for the stored name and for the match against the
				// second list; for example, X--胶体金 is stored as X and takes the fields of the
				// entry named X.
				String yhNewItemName=yhItemName.replace("--胶体金","");
				
				obj.setCreateTime(dateNow);
				obj.setModifyTime(dateNow);
				obj.setItemName(yhNewItemName);
				obj.setItemId(yhItem.getString("code"));

				// An item with no match in the second list keeps only its name, id and timestamps
				// from this loop.
				if(!CollectionUtil.isEmpty(knItemNameMap.get(yhNewItemName))) {
					JSONObject jsonObject = new JSONObject(knItemNameMap.get(yhNewItemName));

					obj.setMethodId(jsonObject.getString("methodId"));
					obj.setTestMethod(jsonObject.getString("detectMethod"));
					obj.setTestStandard(jsonObject.getString("standard"));
					obj.setDescription(jsonObject.getString("description"));
					obj.setUnit(jsonObject.getString("detectUnit"));
					obj.setStandardValueLimit(jsonObject.getString("standardValueLimit"));

					obj.setA0(jsonObject.getString("a0"));
					obj.setA1(jsonObject.getString("a1"));
					obj.setA2(jsonObject.getString("a2"));
					obj.setA3(jsonObject.getString("a3"));
					obj.setAFrom(jsonObject.getString("aFrom"));
					obj.setATo(jsonObject.getString("aTo"));

					obj.setB0(jsonObject.getString("b0"));
					obj.setB1(jsonObject.getString("b1"));
					obj.setB2(jsonObject.getString("b2"));
					obj.setB3(jsonObject.getString("b3"));
					obj.setBFrom(jsonObject.getString("bFrom"));
					obj.setBTo(jsonObject.getString("bTo"));
					obj.setCorrectA(jsonObject.getString("correctA"));
					obj.setCorrectB(jsonObject.getString("correctB"));
					obj.setRgbParameter(jsonObject.getString("rgb"));

					obj.setIsPass(jsonObject.getString("isPass"));
					obj.setIsUnpass(jsonObject.getString("isUnpass"));
					obj.setIsDoubt(jsonObject.getString("isDoubt"));
					obj.setPassJudgeLeft(jsonObject.getString("passJudgeLeft"));
					obj.setPassJudgeRight(jsonObject.getString("passJudgeRight"));
					obj.setPassValueLeft(jsonObject.getString("passValueLeft"));
					obj.setPassValueRight(jsonObject.getString("passValueRight"));
					obj.setUnpassJudgeLeft(jsonObject.getString("unpassJudgeLeft"));
					obj.setUnpassJudgeRight(jsonObject.getString("unpassJudgeRight"));
					obj.setUnpassValueLeft(jsonObject.getString("unpassValueLeft"));
					obj.setUnpassValueRight(jsonObject.getString("unpassValueRight"));
					obj.setDoubtJudgeLeft(jsonObject.getString("doubtJudgeLeft"));
					obj.setDoubtJudgeRight(jsonObject.getString("doubtJudgeRight"));
					obj.setDoubtValueLeft(jsonObject.getString("doubtValueLeft"));
					obj.setDoubtValueRight(jsonObject.getString("doubtValueRight"));

					// Integer fields come from fastjson getInteger on the matched entry, while
					// every other field is copied as a string.
					obj.setTempTime(jsonObject.getInteger("tempTime"));
					obj.setDetectTime(jsonObject.getInteger("detectTime"));
					obj.setMainWavelength(jsonObject.getInteger("mainWavelength"));
					obj.setSubWavelength(jsonObject.getInteger("subWavelength"));

					obj.setValueC(jsonObject.getString("valueC"));
					obj.setIsFlag(jsonObject.getString("isFlag"));
					obj.setIsFadeMethod(jsonObject.getString("isFadeMethod"));
					obj.setCriteriaName(jsonObject.getString("criteriaName"));
					obj.setEffectiveDay(jsonObject.getInteger("effectiveDay"));
				}
				// Checked on the unstripped name and placed after the copy, so it overrides any
				// methodId taken from the second list.
				if(yhItemName.contains("--胶体金")) {
					obj.setMethodId("MethodTypeJTJ");// 项目分组
				}

				// Uses save rather than saveOrUpdate, since the table was emptied at the start of
				// this transaction.
				objDAO.save(db, obj);
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			// The exception detail is dropped, and callers get a fixed failure message while the
			// transaction rolls back.
			result.setResult(false);
			result.setCode(Result.DEFAULT_FAIL_CODE);
			result.setMessage("同步失败，程序异常。");
			
		} finally {
			db.endTransaction();
			DatabaseManager.getInstance().closeDatabase();
		}
		
		return result;
	}
	
}
