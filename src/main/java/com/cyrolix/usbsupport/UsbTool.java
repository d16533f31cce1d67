/*
 * Wraps the Android USB host API in one shared instance. init fetches the UsbManager and
 * registers, once, a receiver for broadcasts whose action is the package name;
 * checkUsbDevicePermission uses that same action when it asks the user for access. Once permission
 * is held, openPort opens the device, claims its first interface and stores its IN and OUT
 * endpoints in fields that sendData and closePort then use. Calls must run in the order init,
 * openPort, sendData, closePort. closePort also clears the manager, so init must run again before
 * any other lookup.
 */
package com.cyrolix.usbsupport;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class UsbTool {

    /**
     * Created lazily by getInstance and shared by every caller, so the connection fields below
     * belong to one device at a time.
     */
    private static UsbTool instance;

    private UsbManager usbManager;
    private UsbDeviceConnection usbConnection;
    private UsbInterface usbInterface;
    private UsbEndpoint usbEndpointIn, usbEndpointOut;
    private USBReceiver usbReceiver;

    private UsbTool() {

    }

    /**
     * Checks twice, with the lock taken only on the first creation, so concurrent first calls
     * still build a single instance.
     */
    public static UsbTool getInstance() {
        if (instance == null) {
            synchronized (UsbTool.class) {
                if (instance == null) {
                    instance = new UsbTool();
                }
            }
        }
        return instance;
    }

    /**
     *得到usbmanager
     *
     * @return
     */
    public UsbManager getUsbManager() {
        return usbManager;
    }

    /**
     * 初始化工具类
     *
     * @param context 上下文
     * @return
     */
    public UsbTool init(Context context) {
        //获取usb管理类
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // 注册接收usb权限返回广播的receiver, once, on the application context
        if (usbReceiver == null) {
            // A receiver is created only when none is held, so a repeated init reuses it;
            // unRegisterReceiver clears the field so the next init registers again.
            usbReceiver = new USBReceiver();
            // The action is the package name, matching the intent that checkUsbDevicePermission
            // wraps in its PendingIntent, so the permission result arrives here.
            IntentFilter filter = new IntentFilter(context.getPackageName());
            // On Android 13 and later, registration takes an export flag; NOT_EXPORTED limits
            // delivery to broadcasts from this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.getApplicationContext().registerReceiver(usbReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.getApplicationContext().registerReceiver(usbReceiver, filter);
            }
        }
        return this;
    }

    /**
     * 获取usb列表
     *
     * @return
     */
    public List<UsbDevice> getDeviceList() {
        // Copies the manager's map values into a new list, which is empty when nothing is
        // attached.
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        Iterator<UsbDevice> iterator = deviceList.values().iterator();
        List<UsbDevice> devices = new ArrayList<>();
        while (iterator.hasNext()) {
            UsbDevice usbDevice = iterator.next();
            devices.add(usbDevice);
        }
        return devices;
    }

    /*获取指定vendorId和productId的usb设备*/
    public UsbDevice getUsbDevice(int vendorId, int productId) {
        //获取设备列表
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        Iterator<UsbDevice> iterator = deviceList.values().iterator();
        // Returns the first device that matches both IDs, or null when none does; HashMap
        // iteration order decides which one wins if several match.
        while (iterator.hasNext()) {
            UsbDevice usbDevice = iterator.next();
            //筛选
            if (usbDevice.getVendorId() == vendorId && usbDevice.getProductId() == productId) {
                Log.e("UsbTool", "getDeviceList: " + usbDevice.getDeviceName());
                return usbDevice;
            }
        }
        return null;
    }

    /**
     * 判断某一个类是否有权限访问
     *
     * @param usbDevice usb类
     * @return 是否有权限
     */
    public boolean hasPermission(UsbDevice usbDevice) {
        return usbManager.hasPermission(usbDevice);
    }

    /**
     * 打开usb端口
     *
     * @param context   上下文
     * @param usbDevice usb设备
     */
    public boolean openPort(Context context, UsbDevice usbDevice) {
        try {
            //从usb device获取usb interface
            usbInterface = usbDevice.getInterface(0);

        } catch (Exception e) {
            return false;
        }
        if (hasPermission(usbDevice)) {
            // openDevice returns null when the device cannot be opened, which ends the call with
            // false.
            usbConnection = usbManager.openDevice(usbDevice);
            if (usbConnection == null) {
                return false;
            }
            // Passing true forces the claim, detaching any kernel driver that holds the interface.
            if (usbConnection.claimInterface(usbInterface, true)) {
                //区分输入和输出端点
                for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
                    UsbEndpoint usbEndpoint = usbInterface.getEndpoint(i);
                    if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                        usbEndpointIn = usbEndpoint;
                    } else {
                        usbEndpointOut = usbEndpoint;
                    }
                }
                return true;
            } else {
                // The connection is closed when the claim fails, so a failed open leaves no handle
                // behind.
                usbConnection.close();
                Toast.makeText(context, "No USB device interface found", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            Toast.makeText(context, "USB has no permission", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * 发送数据
     *
     * @param text 字符串
     * @return 成功传输数据的数量
     */
    public int sendData(String text) {
        try {
            // Encodes as UTF-8 and forwards to the byte overload; -1 is returned only if that
            // encoding is unavailable.
            byte[] bytes = text.getBytes("UTF-8");
            return sendData(bytes);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 发送数据
     *
     * @param bytes 数据
     * @return 成功传输数据的数量
     */
    public int sendData(byte[] bytes) {
        // Writes in one bulk transfer with a 500 ms timeout and returns the byte count sent, or a
        // negative value on failure; openPort must have succeeded first.
        return usbConnection.bulkTransfer(usbEndpointOut, bytes, bytes.length, 500);
    }

    /**
     * 关闭端口
     *
     * @param sleepTime
     */
    public void closePort(int sleepTime) {
        // Does nothing when no port is open.
        if (usbConnection == null) {
            return;
        }
        try {
            // Waits sleepTime milliseconds before releasing; an interrupt is printed and the
            // release still goes ahead.
            Thread.sleep(sleepTime);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        try {
            // Besides releasing the interface and closing the connection, this nulls the manager
            // too, so getDeviceList, getUsbDevice and openPort need a fresh init.
            usbConnection.releaseInterface(usbInterface);
            usbConnection.close();
            usbConnection = null;
            usbEndpointIn = null;
            usbEndpointOut = null;
            usbManager = null;
            usbInterface = null;
        } catch (Exception e) {
        }
    }

    //注销接收usb权限返回广播的receiver
    public void unRegisterReceiver(Activity context) {
        // init registered it on the application context; the next init registers a new one.
        context.getApplicationContext().unregisterReceiver(usbReceiver);
        // Clearing the field lets the next init register a new receiver.
        usbReceiver = null;
        mPermissionIntent = null;

    }

    private PendingIntent mPermissionIntent;

    /**
     * Static and independent of init. It returns true at once when access is already granted;
     * otherwise it starts the system permission request and returns false, with the answer
     * arriving later as a package-name broadcast to the receiver registered in init.
     */
    public static boolean checkUsbDevicePermission(UsbDevice usbDevice, Context context) {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        boolean hasPermission = usbManager.hasPermission(usbDevice);
        if (hasPermission) { // 有权限那么后面就可以省略
            return true;
        }
        //没有权限则请求权限
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context.getPackageName()).setPackage(context.getPackageName()), PendingIntent.FLAG_MUTABLE);
        usbManager.requestPermission(usbDevice, pendingIntent);
        return false;
    }

    /**
     * 是否是pos 打印机
     * @param usbDevice
     * @return
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static boolean isPosPinter(UsbDevice usbDevice){
        // A null device is reported as not a printer.
        if (usbDevice == null) return false;
        // Matches three fixed vendor and product ID pairs; a matching device that reports the
        // product name "P58A+" is still excluded.
        if ((usbDevice.getVendorId() == 0x0FE6 && usbDevice.getProductId() == 0x811E)
                || (usbDevice.getVendorId() == 0x4B43 && usbDevice.getProductId() == 0x3538)
                || (usbDevice.getVendorId() == 0x4B43 && usbDevice.getProductId() == 0x3054)
        ){
            if("P58A+".equals(usbDevice.getProductName()))
                return false;
            else
                return true;
        }
        return false;
    }
}
