/*
 * Prints labels on a supported printer and reports the outcome as a JSON string with code and msg
 * fields instead of throwing. printLabel checks the model and label size against configured lists
 * and splits the model into a device name and a link type. It opens a Bluetooth SPP port to the
 * default device or a USB port for a matching device, hands the port to the print routine for that
 * model family, then closes it. Any failure along the way becomes code 999999 with the exception
 * message appended.
 */
package com.cyrolix.printer;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.cyrolix.bluetooth.comm.object.Bluetooth;
import com.cyrolix.bluetooth.util.BluetoothUtils;
import com.cyrolix.commons.constant.result.Result;
import com.bratatix.autoreplyprint.AutoReplyPrint;
import com.cyrolix.printer.bratatix.PrinterTool;
import com.cyrolix.printer.constant.ConstConfig;
import com.cyrolix.usbsupport.UsbTool;
import com.sun.jna.Pointer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PrintHandler {

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static String printLabel(Context context, String printModel, String printSize, int printQty, Map<String, Object> printInfoMap) throws Exception {
        Map<String, Object> mapRsp = new HashMap<>();
        try {
            if (!ConstConfig.SUPPORTED_PRINTER_MODEL_LIST.contains(printModel)) {
                throw new Exception("暂不支持该型号");
            }
            if (!ConstConfig.PRINT_LABEL_SIZE_LIST.contains(printSize)) {
                throw new Exception("暂不支持该尺寸");
            }
            // Model must be "<device>_<type>"; for example "ABC_USB" gives deviceName "ABC" and
            // printType "USB". A model with no underscore throws when index 1 is read, and the
            // catch below turns that into the error JSON.
            String[] printDeviceInfo = printModel.split("_");
            String deviceName = printDeviceInfo[0];
            String printType = printDeviceInfo[1];

            Pointer printPort = null;
            if (printType.equals("BLT")) {
                Result<Bluetooth> result = BluetoothUtils.getDefault(context);
                if (!result.isSuccess()) {
                    throw new Exception("未找到默认蓝牙");
                }
                Bluetooth bluetooth = result.getData();
                printPort = AutoReplyPrint.INSTANCE.CP_Port_OpenBtSpp(bluetooth.getAddress(), 0);
            } else if (printType.equals("USB")) {
                List<UsbDevice> deviceList = UsbTool.getInstance().init(context).getDeviceList();
                if (deviceList == null || deviceList.isEmpty()) {
                    throw new Exception("没有连接支持的USB打印设备");
                }
                UsbDevice deviceDef = null;
                for (UsbDevice usbDevice : deviceList) {
                    String productName = usbDevice.getProductName();
                    // Two vendor ids are accepted, and the first device whose product name equals
                    // the configured name for this deviceName is used.
                    if (Objects.equals(usbDevice.getVendorId(), 0x4B43) || usbDevice.getVendorId() == 0x0FE6) {
                        if (Objects.equals(productName, ConstConfig.USB_PRINTER_NAME_MAP.get(deviceName))) {
                            deviceDef = usbDevice;
                            break;
                        }
                    }
                }
                if (deviceDef == null) {
                    throw new Exception("没有连接支持的USB打印设备");
                }
                // Zero-padded four-digit uppercase hex, for example vendor 0x0FE6 and product
                // 0x811E give "VID:0x0FE6,PID:0x811E".
                String usbPort = String.format("VID:0x%04X,PID:0x%04X", deviceDef.getVendorId(), deviceDef.getProductId());
                printPort = AutoReplyPrint.INSTANCE.CP_Port_OpenUsb(usbPort, 0);
            }
            // Also reached when printType is neither "BLT" nor "USB", because no port was opened.
            if (printPort == null) {
                throw new Exception("打印端口打开失败");
            }
            boolean isSuccess = false;
            // Only the 5090 size has print routines. A device in neither list leaves isSuccess
            // false and ends as "打印机未响应"; a device in both lists runs both routines, and the
            // second result is kept.
            if (ConstConfig.RM_PRINTER_LIST.contains(deviceName) && ConstConfig.PRINT_LABEL_SIZE_5090.equals(printSize)) {
                isSuccess = PrinterTool.getInstance(context).rmPrintLabel5090(printPort, printQty, printInfoMap);
            }
            if (ConstConfig.TD_PRINTER_LIST.contains(deviceName) && ConstConfig.PRINT_LABEL_SIZE_5090.equals(printSize)) {
                isSuccess = PrinterTool.getInstance(context).tdPrintLabel5090(printPort, printQty, printInfoMap);
            }
            AutoReplyPrint.INSTANCE.CP_Port_Close(printPort);
            if (!isSuccess) {
                throw new Exception("打印机未响应");
            }
            // "000000" marks success and "999999" failure; callers tell the cases apart by code.
            mapRsp.put("code", "000000");
            mapRsp.put("msg", "打印成功");
        } catch (Exception e) {
            e.printStackTrace();
            mapRsp.put("code", "999999");
            mapRsp.put("msg", "打印失败:" + e.getMessage());
        }
        return JSON.toJSONString(mapRsp);
    }

}
