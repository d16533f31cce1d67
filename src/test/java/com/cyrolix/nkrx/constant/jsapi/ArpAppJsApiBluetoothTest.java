/*
 * Drives the bridge's Bluetooth methods through BridgeHarness against Robolectric's Bluetooth
 * shadows. setUp bonds the printer defined in ArpAppJsApiPrintTest before MainActivity starts, so
 * each test begins with that one bonded device. Tests call bridge methods by name and read either
 * their returned JSON or the javascript: callbacks the app loads into its WebView. In the answers
 * checked here, code 000000 goes with success and 999999 with failure.
 */
package com.cyrolix.nkrx.constant.jsapi;

import static com.cyrolix.nkrx.constant.jsapi.ArpAppJsApiPrintTest.PRINTER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bratatix.autoreplyprint.StandInPrinter;
import com.cyrolix.bluetooth.BluetoothTool;
import com.cyrolix.nkrx.BridgeHarness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.util.ReflectionHelpers;

/** The Bluetooth jobs of the bridge against Robolectric's Bluetooth shadows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BridgeHarness.RecordingWebView.class)
public class ArpAppJsApiBluetoothTest {

    private BridgeHarness page;
    private BluetoothAdapter adapter;

    @Before
    public void setUp() {
        // Bonding has to come before BridgeHarness.start(), because the device must already be
        // bonded when MainActivity comes up.
        ArpAppJsApiPrintTest.bondPrinter();
        adapter = BluetoothAdapter.getDefaultAdapter();
        page = BridgeHarness.start();
    }

    /**
     * getRemoteDevice returns a device for the address. Setting the name on its shadow is what
     * makes the app see it under that name.
     */
    private BluetoothDevice nearby(String address, String name) {
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        return device;
    }

    /**
     * Use this only for bridge methods that return the text of a JSON object. The cast fails on
     * any other return type.
     */
    private JSONObject call(String method, Object... args) throws Exception {
        return JSON.parseObject((String) page.call(method, args));
    }

    @Test
    public void getBondDevicesListsTheBondedDevices() throws Exception {
        // The raw return is a JSON object that maps each bonded address to its name. Here that is
        // exactly the one printer.
        assertEquals("{\"" + PRINTER + "\":\"CA411-UB\"}", page.call("getBondDevices"));
    }

    @Test
    public void getBondDevicesAnswersAFailureWithoutAnAdapter() throws Exception {
        // Marking Bluetooth unsupported alone is not enough. BluetoothTool's static
        // bluetoothAdapter field is also cleared, so getBondDevices has no adapter to use.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        ReflectionHelpers.setStaticField(BluetoothTool.class, "bluetoothAdapter", null);
        assertEquals("设备不支持或未有蓝牙权限", call("getBondDevices").getString("msg"));
    }

    @Test
    public void theDefaultPrinterIsKept() throws Exception {
        // Before any default is stored, the answer is a failure. An empty address is refused even
        // when a name is given.
        JSONObject none = call("getDefaultDeviceBt");
        assertEquals("999999", none.getString("code"));
        assertEquals("未有默认蓝牙，请配置", none.getString("msg"));
        assertEquals("蓝牙编码不能为空", call("setDefaultDeviceBt", "", "P80").getString("msg"));

        // A stored default comes back with the same address and name it was set with.
        assertEquals("000000", call("setDefaultDeviceBt", PRINTER, "CA411-UB").getString("code"));
        JSONObject def = call("getDefaultDeviceBt");
        assertEquals("000000", def.getString("code"));
        assertEquals(PRINTER, def.getString("address"));
        assertEquals("CA411-UB", def.getString("name"));
    }

    @Test
    public void bondDeviceBtPairsAPrinterOnly() throws Exception {
        // setCreatedBond(true) lets pairing with this device succeed. The second device is left as
        // it is, and its name marks it as not a printer.
        BluetoothDevice printer = nearby("66:55:44:33:22:11", "P80");
        shadowOf(printer).setCreatedBond(true);
        nearby("66:55:44:33:22:12", "耳机");

        assertEquals("配对成功", call("bondDeviceBt", "66:55:44:33:22:11").getString("msg"));
        assertEquals(BluetoothDevice.BOND_BONDED, printer.getBondState());
        // Pairing alone opens no printer port.
        assertTrue(StandInPrinter.openPorts().isEmpty());
        JSONObject refused = call("bondDeviceBt", "66:55:44:33:22:12");
        assertEquals("999999", refused.getString("code"));
        assertEquals("配对失败，设备非指定打印机类型", refused.getString("msg"));
    }

    @Test
    public void scanNearbyBtListHandsEachNewDeviceToThePage() throws Exception {
        // without the location permissions no scan starts
        page.call("scanNearbyBtList", "onFound");
        BridgeHarness.idle();
        assertFalse(adapter.isDiscovering());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        page.call("scanNearbyBtList", "onFound");
        BridgeHarness.idle();
        assertTrue(adapter.isDiscovering());

        BluetoothDevice found = nearby("66:55:44:33:22:11", "P80");
        // Two devices are reported: a new one and the printer that is already bonded. Only the new
        // one reaches the page (next assertions), and onFound runs once.
        page.activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        page.activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, adapter.getRemoteDevice(PRINTER)));
        String script = page.awaitCall("onFound", 2000);
        assertNotNull(script);
        // the device list goes to the page as a string literal holding its JSON
        Object devices = JSON.parse(script.substring("javascript:onFound(".length(), script.length() - 1));
        assertEquals("{\"66:55:44:33:22:11\":\"P80\"}", devices);
        // finishScanCallback must not come while discovery is still running. It comes only after
        // the discovery-finished broadcast.
        assertNull(page.awaitCall("finishScanCallback", 10));

        page.activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        assertNotNull(page.awaitCall("finishScanCallback", 2000));
        assertEquals(1, page.scripts().stream().filter(s -> s.startsWith("javascript:onFound(")).count());
    }
}
