/*
 * Base activity that hides the title and action bar, sends the volume keys to the music stream,
 * and offers helpers for toasts, a loading dialog and an optional CommWebView registered through
 * setWebView. The toast, dialog and web view helpers post their work with runOnUiThread, which
 * runs it at once on the UI thread and queues it from any other thread. Each web view helper
 * checks the reference for null, so calls made before setWebView do nothing.
 */
package com.cyrolix.commons.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.cyrolix.commons.dialog.DialogLoading2;
import com.cyrolix.commons.web.CommWebView;

/**
 * @Description: 自定义父类
 */
@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity {

    private CommWebView webView;

    // loading
    private DialogLoading2 dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before any subclass sets its content, which window feature requests require.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.hide();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the system does not adjust its own default stream;
        // the music stream is raised instead and the volume panel shown.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {//音量增大键拦截事件
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            return true;
        }
        // Same as above for lowering: the music stream is turned down and the key consumed.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {//音量减小键拦截事件
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        // Called on the UI thread, the web view is destroyed before super.finish(); from another
        // thread, the destroy is queued and may run after it.
        runOnUiThread(() -> {
            if(webView != null) {
                webView.destroy();
            }
        });
        super.finish();
    }

    public void setWebView(CommWebView webView) {
        this.webView = webView;
    }

    public String getTopActivityName() {
        ActivityManager manager = (ActivityManager)getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        // Asks for one running task and reads its top activity; e.g. class
        // app.demo.ui.MainActivity in package app.demo becomes ui.MainActivity once the package
        // prefix is removed.
        ActivityManager.RunningTaskInfo info = manager.getRunningTasks(1).get(0);
        ComponentName cn = info.topActivity;
        String className = cn.getClassName();
        String packageName = cn.getPackageName();
        return className.replace(packageName + ".", "");
    }

    public void toast(String text) {
        runOnUiThread(() -> Toast.makeText(BaseActivity.this, text, Toast.LENGTH_SHORT).show());
    }

    public void toastLong(String text) {
        runOnUiThread(() -> Toast.makeText(BaseActivity.this, text, Toast.LENGTH_LONG).show());
    }

    public void excuteJS(final String jsText) {
        runOnUiThread(() -> {
            if(webView != null) {
                // Runs script by loading a javascript: URL; e.g. "init()" loads
                // "javascript:init()" in the current page.
                webView.loadUrl("javascript:" + jsText);
            }
        });
    }

    public void reLoadWebView() {
        runOnUiThread(() -> {
            if(webView != null) {
                webView.reload();
            }
        });
    }

    public void clearCurWebview() {
        runOnUiThread(() -> {
            if(webView != null) {
                // Unlike hideLoading, this leaves the reference set after destroy; setWebView is
                // how a new view replaces it.
                webView.destroy();
            }
        });
    }

    /**
     * 显示加载框
     */
    public void showLoading(String msg){
        runOnUiThread(() -> {
            // Only one dialog is shown at a time; a call while one is visible is ignored and its
            // message is not updated.
            if (dialog == null) {
                dialog = DialogLoading2.show(BaseActivity.this, msg);
            }
        });
    }


    /**
     * 隐藏加载框
     */
    public void hideLoading(){
        runOnUiThread(() -> {
            if (dialog != null) {
                dialog.dismiss();
                // Clearing the field lets the next showLoading create a fresh dialog.
                dialog = null;
            }
        });
    }

}
