/*
 * Caches one process-wide SharedPreferences file, opened in private mode, so every caller,
 * BluetoothUtils among them, gets the same instance after the first call.
 */
package com.cyrolix.bluetooth.comm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

@SuppressLint("StaticFieldLeak")
public class PreferenceManager {

    private static final String SP_DATABASE = "com.cyrolix.lib.bluetooth";

    private static SharedPreferences sharedPreferences = null;

    private PreferenceManager(){}

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        if(sharedPreferences != null) {
            return sharedPreferences;
        }
        // The first caller's context opens the file; later calls ignore their context and return
        // the cached instance.
        sharedPreferences = context.getSharedPreferences(SP_DATABASE, Context.MODE_PRIVATE);
        return sharedPreferences;
    }

}
