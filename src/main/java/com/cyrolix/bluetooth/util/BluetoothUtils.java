/*
 * Wraps BluetoothTool and adds a stored default device. connect delegates to BluetoothTool and, on
 * success, saves the remote device's address and name as JSON in the shared preferences under
 * EDITOR_KEY_DEFAULT_INFO; getDefault parses that entry back. Validation failures come back as
 * Result objects carrying a false flag and a message. isExistsBonded walks the list from
 * getBondedDevices looking for an exact address match.
 */
package com.cyrolix.bluetooth.util;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.cyrolix.bluetooth.BluetoothTool;
import com.cyrolix.bluetooth.comm.PreferenceManager;
import com.cyrolix.bluetooth.comm.object.Bluetooth;
import com.cyrolix.commons.constant.result.Result;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class BluetoothUtils {

    public static final String EDITOR_KEY_DEFAULT_INFO = "default.info";

    public static Result<Void> setDefault(Context context, Bluetooth bluetooth) {

        // A null object or a blank address returns a failure before anything is written, so this
        // method never stores an entry without an address.
        if(bluetooth == null) {
            return new Result<>(false, "蓝牙信息不能为空");
        }

        if(StringUtils.isBlank(bluetooth.getAddress())) {
            return new Result<>(false, "蓝牙编码不能为空");
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        SharedPreferences.Editor editor = prefs.edit();

        // Replaces any earlier default; the whole object is serialised with fastjson so getDefault
        // can rebuild it with parseObject.
        editor.putString(EDITOR_KEY_DEFAULT_INFO, JSON.toJSONString(bluetooth));

        // 添加默认信息
        editor.apply();

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getDefault call right after this sees the new value.
        return new Result<>(true, "成功");
    }

    public static synchronized Result<Bluetooth> getDefault(Context context) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        String dataStr = prefs.getString(EDITOR_KEY_DEFAULT_INFO, null);

        // Null (nothing saved yet) and blank stored strings both give a failure result that asks
        // for a default to be configured.
        if(StringUtils.isBlank(dataStr)) {
            return new Result<>(false, "未有默认蓝牙，请配置");
        }

        Bluetooth bluetooth = JSON.parseObject(dataStr, Bluetooth.class);

        return new Result<>(bluetooth);
    }

    public static boolean isDiscovering() {
        return BluetoothTool.isDiscovering();
    }

    public static boolean isExistsBonded(Context context, String address) {
        if(StringUtils.isBlank(address)) {
            return false;
        }
        Result<List<Bluetooth>> resultList = getBondedDevices(context);
        // A failed or null bonded listing is reported as not bonded rather than as an error.
        if(!resultList.isSuccess() || resultList.getData() == null) {
            return false;
        }
        for(Bluetooth bluetooth : resultList.getData()) {
            // Exact string comparison: an address that differs only in letter case does not match.
            if(Objects.equals(bluetooth.getAddress(), address)) {
                return true;
            }
        }
        return false;
    }

    public static Result<List<Bluetooth>> getBondedDevices(Context context) {
        return BluetoothTool.getBondedDevices();
    }

    public static void getNearbyDevices(Activity context) {
        BluetoothTool.scan(context);
    }

    public static Result<BluetoothSocket> connect(Context context, String address) {
        Result<BluetoothSocket> result = BluetoothTool.connect(address);
        if(result.isSuccess()) {
            // The socket's remote device becomes the saved default, so a later getDefault returns
            // the device most recently connected through this method.
            BluetoothDevice device = result.getData().getRemoteDevice();
            BluetoothUtils.setDefault(context, new Bluetooth(device.getAddress(), device.getName()));
        }
        return result;
    }

    public static Result turnOn(Activity activity) {
        return BluetoothTool.turnOn(activity);
    }

    public static Result turnOff() {
        return BluetoothTool.turnOff();
    }

}
