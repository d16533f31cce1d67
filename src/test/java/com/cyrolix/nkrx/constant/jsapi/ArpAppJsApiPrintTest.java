/*
 * Drives the bridge's print methods as the page calls them and checks the pages StandInPrinter
 * records: port, size, copies, texts, QR codes and images. Before every test, bondPrinter() gives
 * a fresh state: Bluetooth on, one bonded printer, no saved default printer, no recorded pages.
 * attachUsb() adds USB printers when a test needs them. Some tests first pick the default
 * Bluetooth printer with setDefaultDeviceBt, others check what happens without one. Callbacks are
 * read back from the page's recorded scripts, and printPos is also checked against the printed
 * flags it writes to the result table.
 */
package com.cyrolix.nkrx.constant.jsapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bratatix.autoreplyprint.StandInPrinter;
import com.bratatix.autoreplyprint.StandInPrinter.Page;
import com.cyrolix.bluetooth.BluetoothTool;
import com.cyrolix.bluetooth.comm.PreferenceManager;
import com.cyrolix.nkrx.BridgeHarness;
import com.cyrolix.testing.service.NkResultService;
import com.cyrolix.testing.sqlite.model.NkResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The print jobs of the bridge, read off the pages of the stand-in printer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BridgeHarness.RecordingWebView.class)
public class ArpAppJsApiPrintTest {

    /**
     * The Bluetooth address of the one bonded printer. Tests compare it with the port recorded on
     * a page ("BT:" + address).
     */
    public static final String PRINTER = "00:11:22:33:44:55";

    private BridgeHarness page;

    /** Bluetooth on, bonded with a CA411-UB printer; no default printer; nothing printed. */
    public static void bondPrinter() {
        StandInPrinter.clear();
        // Clears BluetoothTool's static adapter so it is looked up again and sees the adapter set
        // up below, not one kept from an earlier test.
        ReflectionHelpers.setStaticField(BluetoothTool.class, "bluetoothAdapter", null);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice(PRINTER);
        shadowOf(printer).setName("CA411-UB");
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(printer)));
        // Clearing these preferences removes any saved default printer. Tests that need one call
        // setDefaultDeviceBt themselves.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
    }

    public static UsbDevice attachUsb(int vendorId, int productId, String productName) {
        // The device path ends in productId % 100. For example 0x3538 = 13624 gives 24 and 0x1234
        // = 4660 gives 60, so two printers attached in one test get different names.
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/0" + (productId % 100), vendorId, productId, 7, 1, 2,
                "maker", productName, "1.0", new UsbConfiguration[0], "SN1", false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        // Returns the same serial the builder was given.
                        return "SN1";
                    }
                });
        UsbManager manager = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        // The second argument grants USB permission, so the bridge can open the device without
        // asking.
        shadowOf(manager).addOrUpdateUsbDevice(device, true);
        return device;
    }

    @Before
    public void setUp() {
        bondPrinter();
        page = BridgeHarness.start();
    }

    private JSONObject call(String method, Object... args) throws Exception {
        // The print methods return their result as a JSON string with code and msg.
        return JSON.parseObject((String) page.call(method, args));
    }

    private Page onlyPage() {
        List<Page> pages = StandInPrinter.pages();
        // Exactly one page is expected. The list is then cleared so the next onlyPage() call sees
        // only what was printed after it.
        assertEquals(1, pages.size());
        StandInPrinter.clear();
        return pages.get(0);
    }

    private List<JSONObject> callbacks(String function) {
        List<JSONObject> results = new ArrayList<>();
        for (String script : page.scripts()) {
            if (script.startsWith("javascript:" + function + "(")) {
                // Cuts the JSON out of "javascript:function(...)" the same way: 12 characters from
                // the front, 1 from the end. All matching calls are kept, in the order they ran.
                results.add(JSON.parseObject(script.substring(function.length() + 12, script.length() - 1)));
            }
        }
        return results;
    }

    @Test
    public void printLabelByBluetoothPrintsEitherSize() throws Exception {
        page.call("setDefaultDeviceBt", PRINTER, "CA411-UB");
        JSONObject data = new JSONObject().fluentPut("title", "食用农产品合格证").fluentPut("harvestNumber", "H20240501")
                .fluentPut("paraData", Arrays.asList("产品:白菜", "产地:广州")).fluentPut("printQty", "2");

        // On P80_BLT the 50*90 label is 430 wide, and the string "2" from printQty becomes 2
        // copies.
        assertEquals("000000", call("printLabel", "P80_BLT", "50*90", data).getString("code"));
        Page label = onlyPage();
        assertEquals("BT:" + PRINTER, label.port);
        assertEquals(430, label.width);
        assertEquals(2, label.copies);
        assertTrue(label.texts().containsAll(Arrays.asList("食用农产品合格证", "产品:白菜", "产地:广州", "H20240501")));
        assertEquals(Collections.singletonList("http://app.example/am/#/retrospect/trace?number=H20240501"), label.qrcodes());
        assertEquals(1, label.count("image"));

        data.put("harvestNumber", "4401234567890123456");
        // The 75*105 label on P90_BLT is 810 high, carries a different trace link form and three
        // images instead of one.
        assertEquals("000000", call("printLabel", "P90_BLT", "75*105", data).getString("code"));
        label = onlyPage();
        assertEquals(810, label.height);
        assertTrue(label.texts().containsAll(Arrays.asList("我承诺:", "产品:白菜", "4401234567890123456")));
        assertEquals(Collections.singletonList("http://app.example/trace/#/?code=4401234567890123456"), label.qrcodes());
        assertEquals(3, label.count("image"));
        // The Bluetooth port is closed again once the labels have printed.
        assertTrue(StandInPrinter.openPorts().isEmpty());

        data.remove("harvestNumber");
        assertEquals("000000", call("printLabel", "P80_BLT", "50*90", data).getString("code"));
        // With no harvestNumber, the QR link still prints, ending in an empty number.
        assertEquals(Collections.singletonList("http://app.example/am/#/retrospect/trace?number="), onlyPage().qrcodes());
    }

    @Test
    public void printLabelByUsbPrintsOnTheNamedPrinter() throws Exception {
        attachUsb(0x4B43, 0x3538, "POS-80");
        attachUsb(0x0FE6, 0x1234, "Thermal Printer");
        JSONObject data = new JSONObject().fluentPut("title", "合格证").fluentPut("harvestNumber", "H1")
                .fluentPut("paraData", "[\"产品:萝卜\"]");

        // Of the two attached USB devices, the label goes to the 0x0FE6 one. paraData given as a
        // JSON string is read like the list form.
        assertEquals("000000", call("printLabel", "P100_USB", "50*90", data).getString("code"));
        Page label = onlyPage();
        assertEquals("USB:VID:0x0FE6,PID:0x1234", label.port);
        // P100 at 50*90 is 550 wide, and a missing printQty gives one copy.
        assertEquals(550, label.width);
        assertEquals(1, label.copies);
        assertTrue(label.texts().containsAll(Arrays.asList("合格证", "产品:萝卜", "H1")));
        assertEquals(3, label.count("image") + label.count("qrcode"));
    }

    @Test
    public void printLabelAnswersItsErrors() throws Exception {
        JSONObject data = new JSONObject().fluentPut("title", "t").fluentPut("harvestNumber", "H1");
        // These calls fail before anything prints: first an unknown model, then a size the P80
        // does not accept.
        assertEquals("暂不支持该型号", call("printLabel", "P70_BLT", "50*90", data).getString("msg"));
        assertEquals("暂不支持该尺寸", call("printLabel", "P80_BLT", "40*30", data).getString("msg"));
        // No default was set because bondPrinter() cleared the preferences.
        JSONObject noDefault = call("printLabel", "P80_BLT", "50*90", data);
        assertEquals("999999", noDefault.getString("code"));
        assertEquals("未找到默认蓝牙", noDefault.getString("msg"));
        // the POS printer on USB is not taken for a label printer
        attachUsb(0x4B43, 0x3538, "TC35-UP");
        assertEquals("没有连接支持的USB打印设备", call("printLabel", "TC35_USB", "50*90", data).getString("msg"));
        // a size the model has no layout for prints nothing
        page.call("setDefaultDeviceBt", PRINTER, "CA411-UB");
        assertEquals("打印机未响应", call("printLabel", "P100_BLT", "75*105", data).getString("msg"));
        // the default printer is out of reach
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<>());
        // The device is taken off the bonded list and unbonded, so opening its port fails.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(PRINTER)).setBondState(BluetoothDevice.BOND_NONE);
        assertEquals("打印端口打开失败", call("printLabel", "P80_BLT", "50*90", data).getString("msg"));
        // None of the failing calls left a page.
        assertTrue(StandInPrinter.pages().isEmpty());
    }

    @Test
    public void printBuySalePointOrderPrintsEachOrder() throws Exception {
        JSONArray orders = JSON.parseArray("[{\"pointName\":\"东门网点\",\"homeAddress\":\"广州市天河区东门路一号大院三栋二楼\","
                + "\"customer\":\"李四\",\"phone\":\"13800001111\",\"number\":\"D001\",\"goods\":[{\"name\":\"白菜\",\"qty\":2}]},"
                + "{\"pointName\":\"西门网点\",\"number\":\"D002\",\"goods\":[]}]");
        // The bridge's own return only confirms the job started. The result for each order arrives
        // through onPrinted.
        assertEquals("000000", call("printBuySalePointOrder", orders, "onPrinted").getString("code"));

        List<Page> pages = StandInPrinter.pages();
        assertEquals(2, pages.size());
        // The address breaks after its fifteenth character, and goods print as name*qty.
        assertTrue(pages.get(0).texts().containsAll(Arrays.asList("东门网点", "广州市天河区东门路一号大院三栋", "二楼", "李四",
                "13800001111", "白菜*2")));
        // Neither order gives a whno, so both QR codes end in "-".
        assertEquals(Collections.singletonList("http://shop.example/am/#/gbuyer/home?whno=-"), pages.get(0).qrcodes());
        assertEquals(Collections.singletonList("http://shop.example/am/#/gbuyer/home?whno=-"), pages.get(1).qrcodes());
        List<JSONObject> results = callbacks("onPrinted");
        // One callback per order. The second reports success and echoes the order's number.
        assertEquals(2, results.size());
        assertTrue(results.get(1).getBooleanValue("success"));
        assertEquals("D002", results.get(1).getJSONObject("data").getString("number"));
        // the bonded CA411-UB became the default printer
        assertEquals(PRINTER, call("getDefaultDeviceBt").getString("address"));
    }

    @Test
    public void printGbuyOrderPrintsEachOrder() throws Exception {
        JSONArray orders = JSON.parseArray("[{\"pointName\":\"南山店\",\"remark\":\"放门口\",\"number\":\"G9\",\"whno\":\"W5\","
                + "\"goods\":[{\"name\":\"菜心\",\"qty\":3}]}]");
        // Unlike the orders above, this one has a whno, so its value ends the QR link.
        assertEquals("000000", call("printGbuyOrder", orders, "done").getString("code"));
        Page label = onlyPage();
        assertTrue(label.texts().containsAll(Arrays.asList("南山店", "放门口", "菜心*3", "-")));
        assertEquals(Collections.singletonList("http://shop.example/am/#/gbuyer/home?whno=W5"), label.qrcodes());
        assertEquals("G9", callbacks("done").get(0).getJSONObject("data").getString("number"));
    }

    @Test
    public void printGbuyHgzPrintsTheCertificate() throws Exception {
        JSONObject contents = new JSONObject().fluentPut("productName", "有机菜心").fluentPut("producer", "绿源农场")
                .fluentPut("productArea", "广东惠州").fluentPut("printDate", "2024-05-01");
        // "3" is the copy count. The first argument names the goods.
        assertEquals("000000", call("printGbuyHgz", "goods7", "3", contents).getString("code"));
        Page label = onlyPage();
        assertEquals(3, label.copies);
        // Exactly these four lines, in this order. The certificate has no QR code or other text.
        assertEquals(Arrays.asList("产品名称：有机菜心", "生产者盖章或签名：绿源农场", "产地：广东惠州", "开具日期：2024-05-01"),
                label.texts());
    }

    @Test
    public void printOfflineProductPrintsEachProduct() throws Exception {
        JSONArray contents = JSON.parseArray("[{\"offlineProductId\":\"op1\",\"printQty\":2,\"productName\":\"番茄\","
                + "\"price\":\"5.00\",\"producer\":\"王五\",\"productArea\":\"山东\",\"printDate\":\"2024-05-02\","
                + "\"qrcodeText\":\"http://q/op1\",\"index\":\"1\",\"pointName\":\"一号货架\"}]");
        // Copies come from each product's printQty.
        assertEquals("000000", call("printOfflineProduct", contents, "cb").getString("code"));
        Page label = onlyPage();
        assertEquals(2, label.copies);
        assertTrue(label.texts().containsAll(Arrays.asList("1", "产品名称：番茄", "价格：5.00", "货架点：一号货架")));
        assertEquals(Collections.singletonList("http://q/op1"), label.qrcodes());
        JSONObject data = callbacks("cb").get(0).getJSONObject("data");
        assertEquals("op1", data.getString("id"));
        // The callback reports the offlineProductId as id and the copy count as the string "2".
        assertEquals("2", data.getString("qty"));
    }

    @Test
    public void printBuySalePointRetrospectPrintsEachDetail() throws Exception {
        JSONArray contents = JSON.parseArray("[{\"orderDetailId\":\"od1\",\"productName\":\"黄瓜\",\"producer\":\"赵六\","
                + "\"productArea\":\"河北\",\"printDate\":\"2024-05-03\",\"pointName\":\"北门网点\",\"qrcodeText\":\"T-od1\"}]");
        assertEquals("000000", call("printBuySalePointRetrospect", contents, "cb").getString("code"));
        Page label = onlyPage();
        // The QR code is the given qrcodeText, unchanged.
        assertTrue(label.texts().containsAll(Arrays.asList("产品名称：黄瓜", "产地：河北", "购销点：北门网点")));
        assertEquals(Collections.singletonList("T-od1"), label.qrcodes());
        // The callback names the detail by its orderDetailId.
        assertEquals("od1", callbacks("cb").get(0).getJSONObject("data").getString("id"));
    }

    @Test
    public void printOrderProductPrintsEachProduct() throws Exception {
        JSONArray contents = JSON.parseArray("[{\"orderDetailId\":\"od2\",\"printQty\":1,\"productName\":\"特级精选红富士苹果礼盒装\","
                + "\"price\":\"88\",\"qrcodeText\":\"O-od2\"}]");
        assertEquals("000000", call("printOrderProduct", contents, "cb").getString("code"));
        Page label = onlyPage();
        // The long product name breaks after 16 characters, counting the "产品名称：" prefix, leaving
        // "装" on a line of its own.
        assertTrue(label.texts().containsAll(Arrays.asList("产品名称：特级精选红富士苹果礼盒", "装", "价格：88")));
        assertEquals(Collections.singletonList("O-od2"), label.qrcodes());
        assertTrue(callbacks("cb").get(0).getBooleanValue("success"));
    }

    @Test
    public void printHarvestLabelPrintsOneLabelPerSample() throws Exception {
        page.call("setDefaultDeviceBt", PRINTER, "CA411-UB");
        JSONArray contents = JSON.parseArray("[{\"entityName\":\"天河农贸市场\",\"harvestNumber\":\"S1\",\"productName\":\"芹菜\","
                + "\"entityOrgName\":\"天河区\",\"createDate\":\"2024-05-04\"},{\"entityName\":\"越秀市场\",\"harvestNumber\":\"S2\"}]");
        // Prints one label per sample. The second sample has only entityName and harvestNumber,
        // and still prints.
        assertEquals("000000", call("printHarvestLabel", contents, "cb").getString("code"));
        List<Page> pages = StandInPrinter.pages();
        assertEquals(2, pages.size());
        // Texts follow a fixed order: harvest number, product, org name, entity, date.
        assertEquals(Arrays.asList("S1", "芹菜", "天河区", "天河农贸市场", "2024-05-04"), pages.get(0).texts());
        assertEquals(Collections.singletonList("S2"), pages.get(1).qrcodes());
        // A single callback lists all the printed samples.
        JSONArray printed = callbacks("cb").get(0).getJSONArray("data");
        assertEquals(2, printed.size());
        assertEquals("S2", printed.getJSONObject(1).getString("harvestNumber"));
    }

    private static String saveResult(String itemName, String judgement) {
        NkResult result = new NkResult();
        result.setItemName(itemName);
        result.setJudgement(judgement);
        result.setDetectType("ItemDetectTypeJtj");
        // printed "1" marks a result not yet printed. printPos raises it to "2" only for the ids
        // it is given.
        result.setCreateTime(String.valueOf(System.currentTimeMillis()));
        result.setPrinted("1");
        NkResultService.getInstance().saveOrUpdate(result);
        // The id is the one saveOrUpdate assigned to the entity.
        return result.getId();
    }

    @Test
    public void printPosPrintsTheChosenResultsAndMarksThemPrinted() throws Exception {
        String passed = saveResult("农药残留", "合格");
        String failed = saveResult("瘦肉精", "不合格");
        String other = saveResult("二氧化硫", "合格");
        attachUsb(0x4B43, 0x3538, "POS-80");

        // The first argument is 1 here and the POS printer on USB gets the receipt. Only the first
        // two results are chosen.
        page.call("printPos", 1, JSON.toJSONString(Arrays.asList(passed, failed)));
        Page receipt = onlyPage();
        assertEquals("USB:VID:0x4B43,PID:0x3538", receipt.port);
        String text = String.join("", receipt.texts());
        assertTrue(text.contains("检测项目:农药残留\n") && text.contains("检测项目:瘦肉精\n"));
        // Colloidal-gold results print their method as 胶体金. 合格 prints as 阴性 and 不合格 as 阳性.
        assertTrue(text.contains("检测方法:胶体金\n") && text.contains("检测结果:阴性\n") && text.contains("检测结果:阳性\n"));
        assertEquals("2", NkResultService.getInstance().findById(failed).getPrinted());
        // The result that was not chosen keeps "1".
        assertEquals("1", NkResultService.getInstance().findById(other).getPrinted());

        page.call("setDefaultDeviceBt", PRINTER, "CA411-UB");
        // With 2 and a default Bluetooth printer set, the receipt goes to the Bluetooth port.
        page.call("printPos", 2, JSON.toJSONString(Collections.singletonList(other)));
        receipt = onlyPage();
        assertEquals("BT:" + PRINTER, receipt.port);
        assertTrue(String.join("", receipt.texts()).contains("检测项目:二氧化硫\n"));
        assertEquals("2", NkResultService.getInstance().findById(other).getPrinted());
    }

    @Test
    public void qrcodeLabelsPrintNameCodeAndQrcode() throws Exception {
        page.call("setDefaultDeviceBt", PRINTER, "CA411-UB");
        page.call("printTraceQrcode", "溯源白菜", "TR01", "http://t/TR01");
        Page label = onlyPage();
        assertEquals(Arrays.asList("溯源白菜", "TR01"), label.texts());
        assertEquals(Collections.singletonList("http://t/TR01"), label.qrcodes());
        page.call("printSampleQrcode", "样品A", "SP01", "http://s/SP01");
        label = onlyPage();
        assertEquals(Arrays.asList("样品A", "SP01"), label.texts());
        // The sample label's first mark has size 8, the reserve-sample label's has size 7.
        assertEquals(8, label.marks.get(0).size);
        page.call("printSampleReserveQrcode", "留样A", "RS01", "http://r/RS01");
        label = onlyPage();
        assertEquals(Collections.singletonList("http://r/RS01"), label.qrcodes());
        assertEquals(7, label.marks.get(0).size);

        page.call("printSampleQrcode", " ", "SP02", "x");
        // idle() lets the toast post. A blank name stops the print before any page is made.
        BridgeHarness.idle();
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(StandInPrinter.pages().isEmpty());
    }
}
