/*
 * Exercises NkResultService against the app's database, which is opened before each test and kept
 * for the whole JVM. Every row a test saves is tied to a random user id, and ids always adds that
 * id to the search filter, so rows from other tests or runs never change the counts. The static
 * save helper fixes every field but the user, result id, item id, judgement and medicine code, and
 * fails the test with the service's own message when saving fails. The tests cover updating by id,
 * counting failures, the printed, judgement and id filters, paging, item details and expiry,
 * specimen-binding checks, delete refusals and batch saving.
 */
package com.cyrolix.testing.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.commons.constant.result.Result;
import com.cyrolix.testing.sqlite.DatabaseHelper;
import com.cyrolix.testing.sqlite.model.BdItem;
import com.cyrolix.testing.sqlite.model.NkResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Detection results in nk_result, on the database as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class NkResultServiceTest {

    /**
     * Singleton shared by every test, so isolation rests on the per-test user rather than on a
     * fresh service.
     */
    private final NkResultService service = NkResultService.getInstance();
    /** The database outlives a test in this JVM, so each test keeps to its own user. */
    private final String user = "u-" + UUID.randomUUID();

    @Before
    public void openDatabase() {
        DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Static so other tests in this package can create results too. The 0.126 passed here is
     * expected back from findById as tValue "0.13", that is rounded to two decimals, and "白菜" as
     * goodsName.
     */
    static NkResult save(String user, String resultId, String itemId, String judgement, String medicineCode) {
        Result<NkResult> result = NkResultService.getInstance().save(user, resultId, itemId, "甲胺磷", "2", "0.51",
                judgement, "ItemDetectTypeJtj", null, null, "白菜", medicineCode, 0.126, 0.2, "一号摊", "1");
        assertTrue(result.getMessage(), result.isSuccess());
        return result.getData();
    }

    /**
     * Parses the filter JSON and forces userId to this test's user. It returns the ids of
     * searchObjs in the service's order, so list comparisons also check order.
     */
    private List<String> ids(int page, int size, String filters) {
        JSONObject filter = JSONObject.parseObject(filters);
        filter.put("userId", user);
        List<String> ids = new ArrayList<>();
        for (NkResult result : service.searchObjs(page, size, filter)) {
            ids.add(result.getId());
        }
        return ids;
    }

    @Test
    public void saveUpdatesByIdAndCountsFailures() {
        NkResult first = save(user, null, "I-1", "不合格", "");
        // Saving again with the first row's id updates that row instead of adding one: the id and
        // createTime stay the same, and a second failing judgement raises unqualifiedTimes to 2.
        NkResult again = save(user, first.getId(), "I-1", "不合格", "");
        // An id that is not stored creates a new row with a fresh id. A passing judgement leaves
        // its unqualifiedTimes at 0.
        NkResult other = save(user, "no-such-id", "I-1", "合格", "");

        NkResult stored = service.findById(first.getId());
        assertEquals(first.getCreateTime(), stored.getCreateTime());
        assertEquals(Integer.valueOf(2), stored.getUnqualifiedTimes());
        assertFalse(stored.getUploaded());
        assertEquals("0.13", stored.getTValue());
        assertEquals("白菜", stored.getGoodsName());
        assertEquals(first.getId(), again.getId());
        assertNotEquals(first.getId(), other.getId());
        assertEquals(Integer.valueOf(0), service.findById(other.getId()).getUnqualifiedTimes());
        // An empty id is expected to find nothing and return null, not throw.
        assertNull(service.findById(""));
    }

    @Test
    public void searchFiltersByUserPrintedJudgementAndPages() {
        NkResult pass = save(user, null, "I-1", "合格", "");
        NkResult fail = save(user, null, "I-1", "不合格", "");
        // Saved for another user, so the user filter added by ids must keep it out of the count of
        // 2.
        save("someone-else", null, "I-1", "合格", "");
        // Marks only the passing result as printed. The filter value "2" should then match printed
        // rows and "1" unprinted ones.
        service.savePrinted(Collections.singletonList(pass.getId()));

        assertEquals(2, ids(0, 10, "{}").size());
        assertEquals(Collections.singletonList(pass.getId()), ids(0, 10, "{\"printed\":\"2\"}"));
        assertEquals(Collections.singletonList(fail.getId()), ids(0, 10, "{\"printed\":\"1\"}"));
        assertEquals(Collections.singletonList(fail.getId()), ids(0, 10, "{\"judgement\":\"不合格\"}"));
        // resultIds takes ids wrapped in single quotes as one string, not a JSON list.
        assertEquals(Collections.singletonList(fail.getId()), ids(0, 10, "{\"resultIds\":\"'" + fail.getId() + "'\"}"));
        // With two rows for this user and size 1, pages 0 and 1 each hold a different row and page
        // 2 is empty.
        List<String> firstPage = ids(0, 1, "{}");
        List<String> secondPage = ids(1, 1, "{}");
        assertEquals(1, firstPage.size());
        assertEquals(1, secondPage.size());
        assertNotEquals(firstPage, secondPage);
        assertTrue(ids(2, 1, "{}").isEmpty());
    }

    @Test
    public void searchRecordAddsItemDetailsAndExpiry() {
        BdItem item = new BdItem();
        // The item id includes the user, so the BdItem saved here cannot clash with one from
        // another test sharing the database.
        item.setItemId("I-" + user);
        item.setItemName("甲胺磷");
        item.setCriteriaName("GB 2763");
        item.setEffectiveDay(2);
        assertTrue(BdItemService.getInstance().saveItem(item).isSuccess());
        NkResult saved = save(user, null, item.getItemId(), "合格", "");

        JSONObject filter = new JSONObject();
        filter.put("userId", user);
        List<JSONObject> rows = service.searchRecord(0, 10, filter);
        assertEquals(1, rows.size());
        JSONObject row = rows.get(0);
        assertEquals(saved.getId(), row.getString("id"));
        assertEquals("GB 2763", row.getString("criteriaName"));
        // createTime on the model is a millisecond count. With an effectiveDay of 2, expiry is
        // createTime plus 2 × 86,400,000 = 172,800,000 ms. In the record row, createTime comes
        // back formatted as date and time.
        assertEquals(Long.parseLong(saved.getCreateTime()) + 2 * 86_400_000L, (long) row.getLong("expiryDate"));
        assertTrue(row.getString("createTime").matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        // uploaded is kept as a Boolean in the row rather than turned into text.
        assertEquals(false, row.get("uploaded"));
    }

    @Test
    public void updateSpecimenChecksItsInputs() {
        // Only coded carries a medicine code, which is unique to this user. plain has an empty
        // one, which the binding checks treat as no code.
        NkResult coded = save(user, null, "I-1", "合格", "M-" + user);
        NkResult plain = save(user, null, "I-1", "合格", "");
        JSONObject para = JSONObject.parseObject("{\"harvestNumber\":\"H1\",\"productName\":\"菠菜\",\"entityName\":\"二号摊\"}");

        // The checks run in a fixed order: a missing harvestNumber is reported first, then a
        // missing productName, then an unknown result id.
        assertEquals("采样编号为空", service.updateSpecimen(plain.getId(), new JSONObject()).getMessage());
        assertEquals("样品名称为空", service.updateSpecimen(plain.getId(),
                JSONObject.parseObject("{\"harvestNumber\":\"H1\"}")).getMessage());
        assertEquals("检测结果id无效", service.updateSpecimen("", para).getMessage());
        // coded has a medicine code but para carries none, so the codes differ and binding is
        // refused.
        assertEquals("试剂码不一致", service.updateSpecimen(coded.getId(), para).getMessage());
        para.put("medicineCode", "M-other");
        // A parameter that carries a medicine code cannot be bound to a result saved without one.
        assertEquals("该采样含有试剂码,无法绑定", service.updateSpecimen(plain.getId(), para).getMessage());

        para.put("medicineCode", "M-" + user);
        // Once the codes match, the update succeeds with code "000000". productName is stored as
        // goodsName, and harvestNumber and entityName are stored as given.
        Result<Void> result = service.updateSpecimen(coded.getId(), para);
        assertTrue(result.isSuccess());
        assertEquals("000000", result.getCode());
        NkResult stored = service.findById(coded.getId());
        assertEquals("H1", stored.getHarvestNumber());
        assertEquals("菠菜", stored.getGoodsName());
        assertEquals("二号摊", stored.getEntityName());
    }

    @Test
    public void deleteRefusesUnknownAndUploadedResults() {
        NkResult kept = save(user, null, "I-1", "合格", "");
        NkResult gone = save(user, null, "I-1", "合格", "");
        // The test relies on passing kept through saveOrUpdateObjs to mark it uploaded; the last
        // assertion confirms this.
        service.saveOrUpdateObjs(Collections.singletonList(kept));

        assertEquals("未找到检测历史", service.delete("no-such-id").getMessage());
        Result<Void> refused = service.delete(kept.getId());
        // Refusing to delete an uploaded result uses code "555555". The row must still be there
        // afterwards.
        assertEquals("555555", refused.getCode());
        assertEquals("已上传，无法删除", refused.getMessage());
        Result<Void> deleted = service.delete(gone.getId());
        assertTrue(deleted.isSuccess());
        assertEquals("删除成功", deleted.getMessage());
        assertNull(service.findById(gone.getId()));
        assertTrue(service.findById(kept.getId()).getUploaded());
    }

    @Test
    public void saveListSavesAllOrReportsMissingInput() {
        // Each map gives itemId, judgement and productName. pass copies fail and changes only the
        // judgement.
        Map<String, String> fail = new HashMap<>();
        fail.put("itemId", "I-1");
        fail.put("judgement", "不合格");
        fail.put("productName", "芹菜");
        Map<String, String> pass = new HashMap<>(fail);
        pass.put("judgement", "合格");
        Result<List<NkResult>> saved = service.saveList(java.util.Arrays.asList(fail, pass), user);
        assertTrue(saved.isSuccess());
        assertEquals(2, ids(0, 10, "{}").size());
        // The returned list keeps the input order: entry 0 is the failing one, stored with
        // goodsName from productName and unqualifiedTimes 1.
        assertEquals("芹菜", service.findById(saved.getData().get(0).getId()).getGoodsName());
        assertEquals(Integer.valueOf(1), service.findById(saved.getData().get(0).getId()).getUnqualifiedTimes());

        // An empty list fails with the "参数为空" message, and a null list fails as well, so neither
        // is treated as an empty success.
        Result<List<NkResult>> empty = service.saveList(new ArrayList<>(), user);
        assertFalse(empty.isSuccess());
        assertEquals("保存失败：参数为空", empty.getMessage());
        assertFalse(service.saveList(null, user).isSuccess());
    }
}
