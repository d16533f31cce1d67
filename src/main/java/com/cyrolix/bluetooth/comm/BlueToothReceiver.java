/*
 * Turns Bluetooth system broadcasts into BluetoothStatus events posted on the default EventBus, so
 * subscribers learn about discovery start and finish, found devices and completed pairing without
 * registering receivers of their own. makeFilter builds the IntentFilter for the actions onReceive
 * switches on. The caller registers this receiver with that filter; after that, each matching
 * broadcast is mapped to an event id and posted straight away on the thread that delivered it.
 */
package com.cyrolix.bluetooth.comm;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.cyrolix.bluetooth.comm.object.BluetoothStatus;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class BlueToothReceiver extends BroadcastReceiver {

    private String TAG = BlueToothReceiver.class.getSimpleName();

    @SuppressLint({"UnsafeProtectedBroadcastReceiver", "MissingPermission"})
    @Override
    public void onReceive(Context context, Intent intent) {
        BluetoothDevice bd;
        // requireNonNull throws a NullPointerException for a broadcast with no action, instead of
        // letting it fall into the default branch.
        switch (Objects.requireNonNull(intent.getAction())) {
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                break;
            case BluetoothDevice.ACTION_FOUND:
                // The found device travels inside the event so subscribers can list it; the scan
                // start, scan finish and pairing events carry only an id.
                bd = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                EventBus.getDefault().post(new BluetoothStatus(BluetoothStatus.FOUND_DEVICE, bd));
                break;
            case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                EventBus.getDefault().post(new BluetoothStatus(BluetoothStatus.SCAN_FINISHED));
                break;
            case BluetoothAdapter.ACTION_DISCOVERY_STARTED:
                EventBus.getDefault().post(new BluetoothStatus(BluetoothStatus.START_SCANNING));
                break;
            case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                bd = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Only a change into BOND_BONDED posts an event; moves into bonding or unbonded
                // states are dropped, so subscribers never see a pairing failure.
                switch (bd.getBondState()) {
                    case BluetoothDevice.BOND_BONDED:
                        EventBus.getDefault().post(new BluetoothStatus(BluetoothStatus.PAIRED_SUCCESS));
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * The actions added here must match the cases in onReceive; an action left out of the filter
     * never reaches the switch.
     */
    public IntentFilter makeFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        return filter;
    }

}
