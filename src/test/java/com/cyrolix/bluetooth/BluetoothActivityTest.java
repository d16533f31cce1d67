/*
 * Robolectric tests of BluetoothActivity's device list. Each test first bonds the printer through
 * ArpAppJsApiPrintTest.bondPrinter. button4 fills the list with the bonded printer. After button5,
 * devices from ACTION_FOUND broadcasts appear in place of earlier entries. Destroying the activity
 * after a scan must leave it unregistered from EventBus and from the found-device broadcast.
 */
package com.cyrolix.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.ListView;

import com.cyrolix.nkrx.constant.jsapi.ArpAppJsApiPrintTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Robolectric gives the tests shadowed Bluetooth classes and a main looper that the tests drive
 * themselves.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothActivityTest {

    @Test
    public void listsPairedAndFoundDevices() {
        ArpAppJsApiPrintTest.bondPrinter();
        BluetoothActivity activity = Robolectric.setupActivity(BluetoothActivity.class);
        ListView list = activity.findViewById(R.id.listView1);

        activity.findViewById(R.id.button4).performClick();
        // Only the bonded printer is listed, as name, newline, address.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("CA411-UB\n" + ArpAppJsApiPrintTest.PRINTER, list.getAdapter().getItem(0).toString());

        activity.findViewById(R.id.button5).performClick();
        // getRemoteDevice builds a device for an address that is not bonded; shadowOf lets the
        // test give it a name.
        BluetoothDevice found = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("66:55:44:33:22:11");
        shadowOf(found).setName("P80");
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        // Runs the queued broadcast delivery on the main looper before the list is checked.
        ShadowLooper.idleMainLooper();
        // Still one entry: the found device is listed in place of the bonded printer.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("P80\n66:55:44:33:22:11", list.getAdapter().getItem(0).toString());
    }

    @Test
    public void closingTheScreenAfterAScanReleasesItsListeners() {
        ArpAppJsApiPrintTest.bondPrinter();
        ActivityController<BluetoothActivity> controller = Robolectric.buildActivity(BluetoothActivity.class).setup();
        BluetoothActivity activity = controller.get();
        activity.findViewById(R.id.button5).performClick();
        Intent found = new Intent(BluetoothDevice.ACTION_FOUND);
        // A scan must have registered a receiver for ACTION_FOUND.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(found));

        // A full pause, stop and destroy teardown must remove both the EventBus subscription and
        // the receiver.
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(activity));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(found));
    }
}
