/*
 * Saves a nested delivery-area tree and checks the flat rows NkDeliveryAreaService derives from
 * it. Each row holds its parent's code, a depth level starting at 1, and its position among its
 * siblings starting at 1. A save whose list contains a null entry must fail without touching the
 * six stored nodes.
 */
package com.cyrolix.testing.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.testing.sqlite.DatabaseHelper;
import com.cyrolix.testing.sqlite.model.NkDeliveryArea;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The delivery area tree in nk_delivery_area. */
@RunWith(RobolectricTestRunner.class)
public class NkDeliveryAreaServiceTest {

    /**
     * Renders each row as name/parentNumber/level/seq; a top-level node has an empty parent, as in
     * 华东//1/1.
     */
    private static List<String> names(List<NkDeliveryArea> areas) {
        List<String> names = new ArrayList<>();
        for (NkDeliveryArea area : areas) {
            names.add(area.getName() + "/" + area.getParentNumber() + "/" + area.getLevel() + "/" + area.getSeq());
        }
        return names;
    }

    @Test
    public void saveRebuildsTheTreeAndSearchWalksIt() {
        DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        NkDeliveryAreaService service = NkDeliveryAreaService.getInstance();
        List<JSONObject> tree = JSONObject.parseArray("[{\"code\":\"1\",\"name\":\"华东\",\"children\":[{\"code\":\"11\","
                + "\"name\":\"山东\",\"children\":[{\"code\":\"111\",\"name\":\"济南\"},{\"code\":\"112\",\"name\":\"青岛\"}]},"
                + "{\"code\":\"12\",\"name\":\"江苏\"}]},{\"code\":\"2\",\"name\":\"华北\"}]", JSONObject.class);
        assertTrue(service.saveDeliveryArea(tree).isSuccess());

        assertEquals(Arrays.asList("华东//1/1", "华北//1/2"), names(service.searchRecord(0, 100, JSONObject.parseObject("{\"level\":1}"))));
        // Children of 山东 (code 11) sit at level 3, numbered 1 and 2 in the order given.
        assertEquals(Arrays.asList("济南/11/3/1", "青岛/11/3/2"),
                names(service.searchRecord(0, 100, JSONObject.parseObject("{\"parentNumber\":\"11\"}"))));
        // A start of 1 skips the first match, so this argument is a row offset: of 济南 and 青岛, only
        // 青岛 remains.
        assertEquals(Arrays.asList("青岛/11/3/2"), names(service.searchRecord(1, 100, JSONObject.parseObject("{\"parentNumber\":\"11\"}"))));
        // name matches part of the node name, and number holds the node's code, 112 for 青岛.
        assertEquals("112", service.searchRecord(0, 100, JSONObject.parseObject("{\"name\":\"青\"}")).get(0).getNumber());

        // The first branch followed by a null entry.
        List<JSONObject> broken = new ArrayList<>(tree.subList(0, 1));
        broken.add(null);
        assertFalse(service.saveDeliveryArea(broken).isSuccess());
        // The six nodes 华东, 山东, 济南, 青岛, 江苏 and 华北 are all still there, so the failed save changed
        // nothing.
        assertEquals(6, service.searchRecord(0, 100, new JSONObject()).size());
    }
}
