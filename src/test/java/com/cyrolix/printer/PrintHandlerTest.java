/*
 * Checks PrintHandler.printLabel against both the JSON reply it returns and the pages and ports
 * StandInPrinter reports. setUp fills one shared label map, so every call through print differs
 * only in the printer model. The single test relies on order: it prints once with no default
 * Bluetooth device, then with a default device on two models, then on an unsupported model and a
 * USB model.
 */
package com.cyrolix.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bratatix.autoreplyprint.StandInPrinter;
import com.cyrolix.bluetooth.comm.object.Bluetooth;
import com.cyrolix.bluetooth.util.BluetoothUtils;
import com.cyrolix.nkrx.constant.jsapi.ArpAppJsApiPrintTest;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrintHandlerTest {

    private Application context;
    /**
     * Label fields passed unchanged to every printLabel call; contentList is a JSON array held as
     * a string, and its one entry is expected back as page text.
     */
    private final Map<String, Object> info = new HashMap<>();

    @Before
    public void setUp() {
        // Runs before any default device is set; the test's first assertion depends on there being
        // no default Bluetooth device after this call.
        ArpAppJsApiPrintTest.bondPrinter();
        context = RuntimeEnvironment.getApplication();
        info.put("title", "合格证");
        info.put("number", "N7");
        info.put("showQrcode", true);
        info.put("qrcodeText", "http://q/N7");
        info.put("contentList", "[\"产品:韭菜\"]");
    }

    /**
     * Parses the handler's string reply as JSON so tests can read code and msg; the size is fixed
     * at 50*90 and the copy count at 1.
     */
    private JSONObject print(String model) throws Exception {
        return JSON.parseObject(PrintHandler.printLabel(context, model, "50*90", 1, info));
    }

    @Test
    public void printLabelPrintsOnTheDefaultPrinter() throws Exception {
        // This must come before setDefault, since the not-found message only appears while no
        // default device exists.
        assertEquals("打印失败:未找到默认蓝牙", print("P80_BLT").getString("msg"));
        BluetoothUtils.setDefault(context, new Bluetooth("00:11:22:33:44:55", "CA411-UB"));

        JSONObject rsp = print("P80_BLT");
        assertEquals("000000", rsp.getString("code"));
        assertEquals("打印成功", rsp.getString("msg"));
        rsp = print("P100_BLT");
        assertEquals("000000", rsp.getString("code"));
        // Two successful prints give two pages in call order, and the same 50*90 size yields width
        // 430 for P80_BLT and 550 for P100_BLT.
        List<StandInPrinter.Page> pages = StandInPrinter.pages();
        assertEquals(2, pages.size());
        assertEquals(430, pages.get(0).width);
        assertEquals(550, pages.get(1).width);
        for (StandInPrinter.Page page : pages) {
            assertTrue(page.texts().containsAll(Arrays.asList("合格证", "产品:韭菜", "N7")));
            assertEquals(Arrays.asList("http://q/N7"), page.qrcodes());
        }
        // No port is left open after either print.
        assertTrue(StandInPrinter.openPorts().isEmpty());

        // Even with a default Bluetooth device set, an unknown model and a USB model each fail
        // with their own message.
        assertEquals("打印失败:暂不支持该型号", print("P90_BLT").getString("msg"));
        assertEquals("打印失败:没有连接支持的USB打印设备", print("P58_USB").getString("msg"));
    }
}
