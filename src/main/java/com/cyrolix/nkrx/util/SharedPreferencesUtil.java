/*
 * Static wrapper around a single private SharedPreferences file that holds login account data and
 * app flags under the key constants defined here. init must run before any other method, since
 * every read and write uses the static instance it creates; later init calls are ignored. Every
 * write commits synchronously.
 */
package com.cyrolix.nkrx.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrolix.nkrx.constant.ConstConfig;

public class SharedPreferencesUtil {
  private static SharedPreferences sharedPreferences = null;
  public static final String ACCOUNT_NAME = "ACCOUNT_NAME";
  public static final String ACCOUNT_ID = "ACCOUNT_ID";
  public static final String ACCOUNT_NUM = "ACCOUNT_NUM";
  public static final String ACCOUNT_PWD = "ACCOUNT_PWD";
  public static final String ACCOUNT_TOKEN = "ACCOUNT_TOKEN";
  public static final String ACCOUNT_INFO = "ACCOUNT_INFO";//存储账号登录所有信息 集合
  public static final String LOGIN_IS_REMEMBER_ME = "LOGIN_IS_REMEMBER_ME";//记住我
  public static final String SYNC_RESULTS = "SYNC_RESULTS";
  public static final String JTJ_GENERATION = "JTJ_GENERATION"; //JTJ文件代数

  public static void init(Context context) {
    if (null == sharedPreferences) {
      sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
    }
  }

  /**
   * A null Boolean passed to the overload below fails when it is unboxed for putBoolean.
   */
  public static void set(String key, String text) {
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString(key, text);
    // commit writes to disk before returning, so the value is stored once this method ends.
    editor.commit();
  }

  public static void set(String key, Boolean text) {
    SharedPreferences.Editor editor2 = sharedPreferences.edit();
    editor2.putBoolean(key, text);
    editor2.commit();
  }

  public static void remove(String key) {
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.remove(key);
    editor.commit();
  }

  /**
   * Clears the in-memory account in ConstConfig and the five stored account fields. ACCOUNT_INFO,
   * LOGIN_IS_REMEMBER_ME, SYNC_RESULTS and JTJ_GENERATION are kept.
   */
  public static void removeAccountInfo() {
    ConstConfig.setBdAccount(null);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.remove(ACCOUNT_ID);
    editor.remove(ACCOUNT_NUM);
    editor.remove(ACCOUNT_NAME);
    editor.remove(ACCOUNT_PWD);
    editor.remove(ACCOUNT_TOKEN);
    editor.commit();
  }

  public static boolean get(String key, boolean defaultVar) {
    return sharedPreferences.getBoolean(key, defaultVar);
  }

  public static String get(String key, String defaultVar) {
    return sharedPreferences.getString(key, defaultVar);
  }
}
