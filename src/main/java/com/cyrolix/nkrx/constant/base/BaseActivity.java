/*
 * Base screen that hides the title and action bar, inflates the subclass layout and then runs its
 * view setup, and offers shared helpers for a loading dialog, toasts and an optional web view; the
 * web view helpers post to the UI thread and do nothing until setWebView has supplied a view.
 */
package com.cyrolix.nkrx.constant.base;

import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.cyrolix.commons.dialog.fragment.DialogLoading;
import com.cyrolix.commons.web.CommWebView;
import com.cyrolix.nkrx.R;

import org.apache.commons.lang3.StringUtils;

/**
 * @see AppCompatActivity
 */
public abstract class BaseActivity extends AppCompatActivity{

    public abstract int getLayoutId();//布局

    public abstract void initView();//初始化控件

    private DialogLoading loadingDialog;
    protected CommWebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView below, since window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.hide();
        setContentView(getLayoutId());
        // Runs after setContentView so the subclass can look up views from the inflated layout.
        initView();
    }

    public void showLoading(String message){
        // A new dialog opens only when none is showing; a null or blank message falls back to the
        // tip_loading string.
        if (loadingDialog == null || !loadingDialog.isShowing()){
            loadingDialog = DialogLoading.show(this, StringUtils.defaultIfBlank(message,getString(R.string.tip_loading)));
        }
    }

    public void hideLoading(){
        if (loadingDialog != null && loadingDialog.isShowing()){
            DialogLoading.close();
        }
    }

    public void hideLoading2(){
        if (loadingDialog != null && loadingDialog.isShowing()){
            DialogLoading.close();
        }
    }

    protected void setWebView(CommWebView webView){
        this.webView = webView;
    }

    public void reLoadWebView(){
        runOnUiThread(()->{
            if (webView!=null){
                webView.reload();
            }
        });
    }

    public void executeJS(String jsText){
        runOnUiThread(()->{
            if (webView!=null){
                // The javascript: scheme runs the text in the loaded page, so executeJS("cb()")
                // loads javascript:cb().
                webView.loadUrl("javascript:" + jsText);
            }
        });
    }

    public void toast(String message){
        runOnUiThread(()-> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
    }

}
