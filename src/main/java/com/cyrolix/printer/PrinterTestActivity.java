/*
 * Activity for trying the printer by hand. print finds the default Bluetooth device, opens a port
 * to it through PrinterTool and builds a sample label map with placeholder values. A missing
 * default device or a port that fails to open is shown as a long toast and ends the method.
 */
package com.cyrolix.printer;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.cyrolix.bluetooth.comm.object.Bluetooth;
import com.cyrolix.bluetooth.util.BluetoothUtils;
import com.cyrolix.commons.constant.result.Result;
import com.cyrolix.printer.bratatix.PrinterTool;
import com.sun.jna.Pointer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PrinterTestActivity extends AppCompatActivity {

    private String TAG = PrinterTestActivity.class.getSimpleName();
    private Button button1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        button1 = findViewById(R.id.button1);
    }

    /**
     * The View parameter matches the signature Android uses for layout onClick handlers.
     */
    public void print(View view) {
        PrinterTool printerTool = PrinterTool.getInstance(this);
        Result<Bluetooth> resultDefBt = BluetoothUtils.getDefault(this);
        // The toast shows the message carried by the Bluetooth lookup result.
        if (!resultDefBt.isSuccess()) {
            Toast.makeText(this, resultDefBt.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        Bluetooth bluetooth = resultDefBt.getData();
        // A null pointer means the Bluetooth port could not be opened.
        Pointer pointer = printerTool.openBTPort(bluetooth.getAddress());
        if (pointer == null) {
            Toast.makeText(this, "打印机蓝牙打开失败", Toast.LENGTH_LONG).show();
            return;
        }
        Map<String, Object> printMap = new HashMap<>();
        // Each sample value repeats its key name, apart from the size, which is "70*40", and the
        // list, which is empty.
        printMap.put("PRINT_SIZE", "70*40");
        printMap.put("title", "title");
        printMap.put("listData", Collections.emptyList());
        printMap.put("qrcode_text", "qrcode_text");
        printMap.put("retrospect_number", "retrospect_number");
        printMap.put("print_number", "print_number");
        printMap.put("website", "website");
        JSON.toJSONString(printMap);
    }
}
