/*
 * Static helpers around the default Bluetooth adapter: checking support and state, switching it on
 * or off, listing bonded devices, starting discovery and opening an RFCOMM client socket to a
 * device by address. The adapter is fetched lazily and cached by isAdapterEnable, which every
 * public operation calls first. Discovery pairs an EventBus subscription with a BlueToothReceiver
 * on the calling activity. connect tries a normal socket first and a reflective one on channel 1
 * second, and returns the open socket for the caller to close with closeSocket.
 */
package com.cyrolix.bluetooth;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.cyrolix.bluetooth.comm.BlueToothReceiver;
import com.cyrolix.bluetooth.comm.object.Bluetooth;
import com.cyrolix.bluetooth.comm.object.BluetoothStatus;
import com.cyrolix.bluetooth.util.BluetoothUtils;
import com.cyrolix.commons.constant.result.Result;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class BluetoothTool {

    private static final String DEVICE_NOT_SUPPORT_BT_MSG = "设备不支持或未有蓝牙权限";
    private static final String DEVICE_NOT_OPEN_MSG = "蓝牙未打开";
    private static final String DEVICE_ALREADY_OPENED_MSG = "蓝牙已经打开了";
    private static final String DEVICE_CLOSE_FAIL_MSG = "蓝牙关闭失败";
    private static final String DEVICE_CLOSE_SUCC_MSG = "蓝牙关闭成功";
    private static final String DEVICE_CONNECT_SUCC_MSG = "连接成功";
    private static final String DEVICE_CONNECT_FAIL_MSG = "连接失败";
    private static final String DEVICE_CONNECT_FAIL_DEVICE_MSG = "连接失败，未找到对应的蓝牙设备";
    private static final String DEVICE_CONNECT_FAIL_SOCKET_MSG = "连接失败，Socket异常";


    // 蓝牙适配器
    private static BluetoothAdapter bluetoothAdapter;

    /**
     * Service UUID used by createBluetoothSocket for both the secure and the insecure RFCOMM
     * socket.
     */
    public static UUID BT_DEFAULT_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * 版本在 6.0 以上，需要键入定位权限
     * @param activity
     * @return
     */
    public static boolean checkSelfPermission(Activity activity) {
        // Only asks for the permission: the user's answer reaches the activity's permission
        // callback later under request code 10, and this method returns true either way.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        10);
            }
        }
        return true;
    }

    /** 是否支持蓝牙，false：不支持或未有蓝牙权限、true：支持 **/
    public static boolean isAdapterEnable() {
        // The adapter is looked up once and cached in the static field. A null default adapter
        // means no Bluetooth, and the Result-returning methods then report
        // DEVICE_NOT_SUPPORT_BT_MSG.
        if (bluetoothAdapter != null) {
            return true;
        }
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter != null;
    }

    /** 是否已经打开蓝牙，false：未打开、true：已经打开 **/
    public static boolean isTurnOn() {
        return isAdapterEnable()
                && bluetoothAdapter.isEnabled();
    }

    /** 是否正在扫描，false：未扫描、true：正在扫描 **/
    public static boolean isDiscovering() {
        return isAdapterEnable()
                && bluetoothAdapter.isDiscovering();
    }

    public static Result turnOn(Activity activity) {
        if (!isAdapterEnable()) {
            return new Result(false, DEVICE_NOT_SUPPORT_BT_MSG);
        }
        if (bluetoothAdapter.isEnabled()) {
            return new Result(true, DEVICE_ALREADY_OPENED_MSG);
        }
        Intent intent = new Intent(
                BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // Launches the system enable prompt and returns SUCCESS without waiting, so success means
        // the request was sent, not that Bluetooth is on.
        activity.startActivity(intent);
        return Result.SUCCESS;
    }

    /** 关闭蓝牙 **/
    public static Result turnOff() {
        if (!isAdapterEnable()) {
            return new Result(false, DEVICE_NOT_SUPPORT_BT_MSG);
        }
        if (!bluetoothAdapter.isEnabled()) {
            // An adapter that is already off counts as success, with a message saying Bluetooth is
            // not open.
            return new Result(true, DEVICE_NOT_OPEN_MSG);
        }
        // disable() reports whether shutdown could start; the Result mirrors that flag and picks
        // the matching message.
        boolean isOff = bluetoothAdapter.disable();
        return new Result(isOff, isOff ? DEVICE_CLOSE_SUCC_MSG : DEVICE_CLOSE_FAIL_MSG);
    }

    public static Result<List<Bluetooth>> getBondedDevices() {
        if (!isAdapterEnable()) {
            return new Result(false, DEVICE_NOT_SUPPORT_BT_MSG);
        }
        if (!bluetoothAdapter.isEnabled()) {
            // enable() only starts switching the adapter on, so the bonded set read just below may
            // still be empty on this call.
            bluetoothAdapter.enable();
        }

        // 已配对的设备
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        List<Bluetooth> list = new ArrayList<>();
        for (BluetoothDevice bt : pairedDevices) {
            list.add(new Bluetooth(bt.getAddress(), bt.getName()));
        }
        return new Result(list);
    }

    /**
     * Returns SUCCESS as soon as setup is done; found devices are not part of the return value.
     */
    public static Result scan(Activity activity) {
        if (!isAdapterEnable()) {
            return new Result(false, DEVICE_NOT_SUPPORT_BT_MSG);
        }
        if (!bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.enable();
        }
        EventBus eventBus = EventBus.getDefault();
        // The EventBus subscriber and the broadcast receiver are added together, only the first
        // time for this activity, so repeated scans do not register twice. Both are removed when
        // the activity is destroyed.
        if (!eventBus.isRegistered(activity)) {
            /** 注册EvntBus事件接收器 **/
            eventBus.register(activity);
            BlueToothReceiver blueToothReceiver = new BlueToothReceiver();
            activity.registerReceiver(blueToothReceiver, blueToothReceiver.makeFilter());
            // Only a LifecycleOwner gets automatic removal; for any other activity the receiver
            // and subscription stay registered.
            if (activity instanceof LifecycleOwner) {
                ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        activity.unregisterReceiver(blueToothReceiver);
                        eventBus.unregister(activity);
                    }
                });
            }
        }
        // Skipping startDiscovery while a scan is running avoids restarting it; results come back
        // later as broadcasts, not from this call.
        if (!bluetoothAdapter.isDiscovering()) {
            // 开始扫描，扫描结果数据将回调
            bluetoothAdapter.startDiscovery();
        }
        return Result.SUCCESS;
    }

    public static void handleCallback(Context context, BluetoothStatus btStatus) {
        if (btStatus == null) {
            return;
        }

        // Only PAIRED_SUCCESS is acted on: its device is passed to BluetoothUtils.setDefault.
        if (btStatus.getId() == BluetoothStatus.PAIRED_SUCCESS) {
            BluetoothDevice bluetoothDevice = btStatus.getBluetoothDevice();
            BluetoothUtils.setDefault(context, new Bluetooth(bluetoothDevice.getAddress(), bluetoothDevice.getName()));
        }
    }

    private static BluetoothSocket createBluetoothSocket(BluetoothDevice device) {
        BluetoothSocket socket = null;
        try {
            // API level 10 and above gets an insecure RFCOMM socket, which does not require an
            // authenticated link; older levels use the secure variant. An IOException leaves the
            // result null.
            if (Build.VERSION.SDK_INT >= 10) {
                socket = device.createInsecureRfcommSocketToServiceRecord(BT_DEFAULT_UUID);
            } else {
                socket = device.createRfcommSocketToServiceRecord(BT_DEFAULT_UUID);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return socket;
    }

    private static boolean createCommonConnect(BluetoothSocket socket) {
        try {
            // An already connected socket counts as success. connect() blocks until it links or
            // throws, and any IOException means failure.
            if (!socket.isConnected()) {
                socket.connect();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static BluetoothSocket createInvokeConnect(BluetoothDevice device) {
        BluetoothSocket socket = null;
        try {
            // Calls the device's non-public createRfcommSocket by reflection on RFCOMM channel 1.
            // On any of the listed failures the half-made socket is closed and null is returned.
            Method clientMethod = device.getClass().getMethod("createRfcommSocket", new Class[] {int.class});
            socket = (BluetoothSocket) clientMethod.invoke(device, 1);
            if (!socket.isConnected()) {
                socket.connect();
            }
            return socket;
        } catch (IOException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            closeSocket(socket);
            return null;
        }
    }

    public static Result<BluetoothSocket> connect(String address) {
        if (!isAdapterEnable()) {
            return new Result<>(false, DEVICE_NOT_SUPPORT_BT_MSG);
        }
        if (!bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.enable();
        }
        // 如果正在搜索蓝牙设备，取消搜索
        if (bluetoothAdapter.isDiscovering()) bluetoothAdapter.cancelDiscovery();
        // 根据MAC地址获取一个远端的蓝牙设备
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
        if (device == null) {
            return new Result<>(false, DEVICE_CONNECT_FAIL_DEVICE_MSG);
        }
        // 根据一个UUID来创建一个Socket
        BluetoothSocket socket = createBluetoothSocket(device);
        if (socket == null) {
            return new Result<>(false, DEVICE_CONNECT_FAIL_SOCKET_MSG);
        }

        // 通过创建好的Socket进行连接
        boolean successFlg = createCommonConnect(socket);
        // If the plain connect fails, its socket is closed and a fresh reflective socket is tried;
        // success then depends only on that fallback returning non-null.
        if (!successFlg) {
            closeSocket(socket);
            socket = createInvokeConnect(device);
            successFlg = socket != null;
        }

        // On success the Result carries the open socket, which the caller owns and must close with
        // closeSocket; on failure the data is null.
        Result<BluetoothSocket> result = new Result<>(successFlg
                , (successFlg ? DEVICE_CONNECT_SUCC_MSG : DEVICE_CONNECT_FAIL_MSG));
        result.setData(successFlg ? socket : null);
        return result;
    }

    public static void closeSocket(BluetoothSocket socket) {
        // Null is accepted so failure paths can pass whatever they hold; close errors are printed,
        // not thrown.
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
