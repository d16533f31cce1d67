/*
 * Checks that syncProductArea turns "province/city/county" names into a tree of area rows and that
 * searchRecord filters that tree by level, by parent name and by page. Each returned area is
 * flattened by rows into one "name:code:parentName" string, so a whole result list can be compared
 * in one assertion. The second sync adds an entry whose name has a single level, and the test
 * expects it to fail.
 */
package com.cyrolix.testing.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.testing.sqlite.DatabaseHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Production areas in nk_product_area, built from "province/city/county" names. */
@RunWith(RobolectricTestRunner.class)
public class NkProductAreaServiceTest {

    /**
     * Flattens areas in the order the service returns them. fastjson's getString gives null for a
     * missing key, and null prints as "null" when concatenated. So an expected string such as
     * "山东::" means the service returns empty strings, not missing keys, for an area with no code
     * or parent.
     */
    private static List<String> rows(List<JSONObject> areas) {
        List<String> rows = new ArrayList<>();
        for (JSONObject area : areas) {
            rows.add(area.getString("name") + ":" + area.getString("code") + ":" + area.getString("parentName"));
        }
        return rows;
    }

    @Test
    public void syncBuildsThreeLevelsAndSearchFindsThem() {
        // Opens the database helper on the Robolectric application before the service singleton is
        // fetched and used.
        DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        NkProductAreaService service = NkProductAreaService.getInstance();
        List<JSONObject> areas = JSONObject.parseArray("[{\"code\":\"1\",\"name\":\"山东/潍坊/寿光\"},"
                + "{\"code\":\"2\",\"name\":\"山东/潍坊/青州\"},{\"code\":\"3\",\"name\":\"山东/济南/历城\"},"
                + "{\"code\":\"4\",\"name\":\"北京/北京\"},{\"code\":\"5\",\"name\":\"海南/三亚/天涯\"}]", JSONObject.class);
        assertTrue(service.syncProductArea(areas).isSuccess());

        assertEquals(Arrays.asList("山东::", "海南:5:"),
                rows(service.searchRecord(0, 100, JSONObject.parseObject("{\"level\":1}"))));
        assertEquals(Arrays.asList("潍坊::山东", "济南::山东"),
                rows(service.searchRecord(0, 100, JSONObject.parseObject("{\"level\":2}"))));
        assertEquals(Arrays.asList("寿光:1:潍坊", "青州:2:潍坊"),
                rows(service.searchRecord(0, 100, JSONObject.parseObject("{\"parentName\":\"潍坊\"}"))));
        // Page 1 with size 1 is expected to give only the second of the two counties under 潍坊, so
        // pages are zero-based and size is a row count.
        assertEquals(Arrays.asList("青州:2:潍坊"), rows(service.searchRecord(1, 1, JSONObject.parseObject("{\"parentName\":\"潍坊\"}"))));

        List<JSONObject> broken = new ArrayList<>(areas);
        // Adds an entry whose name has one level and no slash. The sync below must report failure
        // for the whole list.
        broken.add(JSONObject.parseObject("{\"code\":\"6\",\"name\":\"山东\"}"));
        assertFalse(service.syncProductArea(broken).isSuccess());
        // An empty filter lists every row. The test expects seven after the failed sync.
        assertEquals(7, service.searchRecord(0, 100, new JSONObject()).size());
    }
}
