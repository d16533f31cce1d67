/*
 * Clicks PrinterTestActivity's button1 under three default-printer states and checks the toast or
 * opened port each one produces. The states are no default device, a device at
 * ArpAppJsApiPrintTest.PRINTER, and a device at another address whose port fails to open.
 */
package com.cyrolix.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bratatix.autoreplyprint.StandInPrinter;
import com.cyrolix.bluetooth.comm.object.Bluetooth;
import com.cyrolix.bluetooth.util.BluetoothUtils;
import com.cyrolix.nkrx.constant.jsapi.ArpAppJsApiPrintTest;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrinterTestActivityTest {

    @Test
    public void printOpensThePortOfTheDefaultPrinter() {
        ArpAppJsApiPrintTest.bondPrinter();
        PrinterTestActivity activity = Robolectric.setupActivity(PrinterTestActivity.class);

        activity.findViewById(R.id.button1).performClick();
        assertEquals("未有默认蓝牙，请配置", ShadowToast.getTextOfLatestToast());

        // Cleared so the null check below sees only toasts from the second click.
        ShadowToast.reset();
        BluetoothUtils.setDefault(activity, new Bluetooth(ArpAppJsApiPrintTest.PRINTER, "CA411-UB"));
        activity.findViewById(R.id.button1).performClick();
        assertNull(ShadowToast.getLatestToast());
        // The opened port is named BT: followed by the device address.
        assertEquals(Collections.singletonList("BT:" + ArpAppJsApiPrintTest.PRINTER), StandInPrinter.openPorts());

        BluetoothUtils.setDefault(activity, new Bluetooth("00:11:22:33:44:99", "P80"));
        activity.findViewById(R.id.button1).performClick();
        // This toast comes from a device that is set but fails to open, not from a missing
        // default.
        assertEquals("打印机蓝牙打开失败", ShadowToast.getTextOfLatestToast());
    }
}
