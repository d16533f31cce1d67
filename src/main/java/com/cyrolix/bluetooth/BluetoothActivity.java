/*
 * Screen for turning Bluetooth on and off, listing bonded devices, scanning for nearby ones and
 * test-connecting to a chosen device. Each button handler takes a View, calls into BluetoothUtils
 * or BluetoothTool, and shows the Result message as a toast. Scan results arrive as EventBus
 * events on the main thread. They accumulate in pairedDevices and are redrawn into the shared
 * ListView. Tapping a row connects on a worker thread, closes the socket on success and posts the
 * message back to the UI thread.
 */
package com.cyrolix.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrolix.bluetooth.comm.object.Bluetooth;
import com.cyrolix.bluetooth.comm.object.BluetoothStatus;
import com.cyrolix.bluetooth.util.BluetoothUtils;
import com.cyrolix.commons.constant.result.Result;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluetoothActivity extends AppCompatActivity {
    private String TAG = BluetoothActivity.class.getSimpleName();

    private Button on, off, visible, list, scan;
    private ListView lv;

    /**
     * Raw devices reported during the current scan; scan() replaces it with an empty list and each
     * FOUND_DEVICE event appends to it.
     */
    private List<BluetoothDevice> pairedDevices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth);

        on = findViewById(R.id.button1);
        off = findViewById(R.id.button2);
        visible = findViewById(R.id.button3);
        list = findViewById(R.id.button4);

        scan = findViewById(R.id.button5);
        lv = findViewById(R.id.listView1);
        // Clicked rows are cast to Bluetooth, which holds because both list() and onMessageEvent
        // fill the adapter with Bluetooth items.
        lv.setOnItemClickListener(onItemClickListener);
    }

    public void on(View v) {
        Result result = BluetoothUtils.turnOn(this);
        Toast.makeText(getApplicationContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
    }

    public void list(View v) {
        Result<List<Bluetooth>> resultBonded = BluetoothTool.getBondedDevices();
        if (!resultBonded.isSuccess()) {
            Toast.makeText(getApplicationContext(), resultBonded.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }

        // This local list of Bluetooth entries shadows the field, so bonded devices never mix into
        // the scan results.
        List<Bluetooth> pairedDevices = resultBonded.getData();
        // put it's one to the adapter
        Toast.makeText(getApplicationContext(), "Showing Paired Devices.",
                Toast.LENGTH_SHORT).show();
        ArrayAdapter adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, pairedDevices);
        lv.setAdapter(adapter);
    }

    public void scan(View v) {
        // A fresh list for each scan keeps devices from an earlier scan out of the rebuilt
        // adapter.
        pairedDevices = new ArrayList<>();
        BluetoothUtils.getNearbyDevices(this);
        Toast.makeText(getApplicationContext(), "Scanning Paired Devices.", Toast.LENGTH_SHORT).show();
    }

    public void off(View v) {
        Result result = BluetoothUtils.turnOff();
        Toast.makeText(getApplicationContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
    }

    public void setVisible(View v) {
        Intent getVisible = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
        startActivityForResult(getVisible, 0);
    }

    /**
     * Delivered on the main thread, so the ListView can be replaced directly. Events arrive only
     * while this activity is registered with the default EventBus, which BluetoothTool.scan does
     * for the activity it is given.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BluetoothStatus btStatus) {
        Log.i(TAG, "btStatus >>> " + btStatus.getId());
        // FOUND_DEVICE appends the reported device and rebuilds the whole adapter from everything
        // collected so far; duplicates are not filtered.
        if (btStatus.getId() == BluetoothStatus.FOUND_DEVICE) {
            pairedDevices.add(btStatus.getBluetoothDevice());
            List<Bluetooth> list = new ArrayList<>();
            for (BluetoothDevice pairedDevice : pairedDevices) {
                list.add(new Bluetooth(pairedDevice.getAddress(), pairedDevice.getName()));
            }
            // put it's one to the adapter
            ArrayAdapter adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_list_item_1, list);
            lv.setAdapter(adapter);
        }
        // SCAN_FINISHED only shows a toast; any other id is just logged.
        if (btStatus.getId() == BluetoothStatus.SCAN_FINISHED) {
            Toast.makeText(getApplicationContext(), "扫描完成", Toast.LENGTH_LONG).show();
        }
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        // Blocks a second tap while a connection attempt is running; the flag lives in this one
        // listener and the worker thread clears it.
        private boolean isConnecting = false;

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if (isConnecting) {
                Toast.makeText(BluetoothActivity.this.getApplicationContext(), "正在连接中", Toast.LENGTH_SHORT).show();
                return;
            }
            isConnecting = true;
            Bluetooth bluetooth = (Bluetooth) lv.getItemAtPosition(position);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The connect call runs off the UI thread. A successful socket is closed at
                    // once, so a tap only tests that the device accepts a connection.
                    Result<BluetoothSocket> result = BluetoothUtils.connect(getApplicationContext(), bluetooth.getAddress());
                    isConnecting = false;
                    if (result.isSuccess()) {
                        BluetoothTool.closeSocket(result.getData());
                    }
                    // Toasts must be shown from the UI thread, so the result message is posted
                    // back to it.
                    BluetoothActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(BluetoothActivity.this.getApplicationContext(), "连接结果：" + result.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }).start();
        }
    };
}
