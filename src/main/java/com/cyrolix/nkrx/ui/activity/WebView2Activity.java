/*
 * Hosts a CommWebView in a slide-back screen that loads the URL passed in the launching Intent and
 * exposes ArpAppJsApi to page script. CommWebChromeClient hands its file-chooser callback to
 * uploadMessage, which onActivityResult later answers with the picked or captured URIs.
 * CommWebViewClient reports links to open in a new tab, and openWebViewNewTab starts another
 * instance of this activity with flags read from that link's query string. setContentView must run
 * before initViewService, because the web view is looked up from that layout.
 */
package com.cyrolix.nkrx.ui.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.webkit.ValueCallback;

import com.cyrolix.commons.R;
import com.cyrolix.commons.activity.SlideBackActivity;
import com.cyrolix.commons.util.AndroidUtil;
import com.cyrolix.commons.util.Base64Util;
import com.cyrolix.commons.util.StringUtil;
import com.cyrolix.commons.web.CommWebChromeClient;
import com.cyrolix.commons.web.CommWebView;
import com.cyrolix.commons.web.CommWebViewClient;
import com.cyrolix.nkrx.constant.jsapi.ArpAppJsApi;

import java.io.File;
import java.util.List;

/**
 * 访问web应用的通用Activity
 */
public class WebView2Activity extends SlideBackActivity {
    /**
     * Assigned in initViewService and used again in handleActivityResult to run the JavaScript
     * callback.
     */
    private CommWebView webView;
    private ProgressDialog progressDialogBt;
    private List<BluetoothDevice> listBtdBonded;//已绑定的蓝牙设备
    private List<BluetoothDevice> listBtdUnBonded;//未绑定的蓝牙设备
    /**
     * The page's pending file-chooser callback; each answer calls onReceiveValue once and then
     * nulls the field, so the same request is never answered twice.
     */
    private ValueCallback<Uri[]> uploadMessage;
    private String fnCallback;
    /**
     * Overwritten on every onCreate, so getInstance returns the most recently created screen;
     * nothing here resets it.
     */
    private static WebView2Activity instance;//本Activity实例
    public static final String WEB_API_SIG = "SigWebApi";//JS名字：SIG公共模式
    public static final String WEB_API_AMS = "AmsWebApi";//JS名字：AMS模式
    public static final String WEB_API_NL = "NlWebApi";//JS名字：NL模式

    public static WebView2Activity getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        // Replaces the thread policy with one that permits everything, so StrictMode applies no
        // penalty to disk or network work on the main thread.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // 设置状态栏颜色
            getWindow().setStatusBarColor(Color.parseColor("#c7343e"));
        }
        // Must come before initViewService, since findViewById reads from this layout.
        setContentView(R.layout.activity_web);
        //获取传递的参数
        String url = getIntent().getStringExtra("url");//要开启的网址
        String appName = getIntent().getStringExtra("appName");//应用名字
        // Defaults to true when the extra is absent.
        boolean isSlideBack = getIntent().getBooleanExtra("isSlideBack", true);//能否左滑返回
        getIntent().getStringExtra("webApi");//JS模式
        // Given to CommWebViewClient and forwarded to every tab opened from here, so a whole chain
        // of tabs shares one referer.
        String newTabReferer = getIntent().getStringExtra("newTabReferer");//打开新的web tab时的referer

        //获取页面控件
        initViewService(url, appName, newTabReferer);


        webView.addJavascriptInterface(new ArpAppJsApi(), ArpAppJsApi.JS_API_NAME);

        setSlideBack(isSlideBack);
    }



    @SuppressLint({"ObsoleteSdkInt", "SetJavaScriptEnabled"})
    private void initViewService(String url, String appName, String newTabReferer) {

        webView = findViewById(R.id.webview_common);
        setWebView(webView);
        //chrome设置
        CommWebChromeClient webChromeClient = new CommWebChromeClient(this, appName);
        //数据访问的CALLBACK
        webChromeClient.setCallbackFilePath(new com.cyrolix.commons.constant.Callback() {
            @Override
            public void call(Object data) {
                try {
                    uploadMessage = (ValueCallback<Uri[]>)data;
                } catch (Exception e) {
                }

            }
        });
        webView.setWebChromeClient(webChromeClient);

        //webclient设置
        webView.setWebViewClient(new CommWebViewClient(this, new com.cyrolix.commons.constant.Callback() {
            @Override
            public void call(Object data) {
                if (data == null) return;
                openWebViewNewTab(data.toString(), newTabReferer);
            }
        },newTabReferer));


        //webview的基础设置
        webView.initWebSettings(this);

        //开启网页
        webView.loadUrl(url);
        super.setWebView(webView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleActivityResult(requestCode, data);
    }

    /**
     * A null Intent answers the pending chooser with null and clears it. Otherwise the request
     * code picks the branch: 100 and 103 answer uploadMessage, and 101 calls a page function.
     */
    private void handleActivityResult(int requestCode, Intent data) {
        if (data == null) {
            if (uploadMessage == null) {
                return;
            }
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
            return;
        }
        // The URI is resolved in this order: getData(), then the imageUriPath extra, then the
        // "data" bitmap inserted into MediaStore. It then becomes a path, goes through
        // AndroidUtil.rlzImage, and is returned as a file URI. Any exception leaves results null,
        // so the page receives null.
        if (requestCode == 100) {//拍照后回调
            Uri[] results = null;
            try {
                Uri uri = data.getData();
                if (uri == null) {
                    String uriPath = data.getStringExtra("imageUriPath");
                    if (uriPath != null) {
                        uri = Uri.parse(uriPath);
                    }
                }
                if (uri == null && data.hasExtra("data")) {
                    // 没有URI时，直接用位图插入到画廊中
                    Bitmap bitmap = data.getParcelableExtra("data");
                    uri = Uri.parse(MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmap, null, null));
                }
                if (uri == null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                    return;
                }
                String path = AndroidUtil.getPath(this, uri);
                // 调用压缩方法
                File file = AndroidUtil.rlzImage(path);
                uri = Uri.fromFile(file);
                results = new Uri[]{uri};
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(results);
                uploadMessage = null;
            }
        } else if (requestCode == 103) {
            Uri[] results = null;
            Uri uri = null;
            try {
                if (data.getData() == null) {
                    String uriPath = data.getStringExtra("videoUriPath");//在VideoRecorderActivity里取路径
                    Uri imageUri = Uri.parse(uriPath);
                    //判断是否录视频成功
                    File file = new File(imageUri.getPath());
                    if (file.length() > 0) {
                        uri = imageUri;
                    }

                } else {
                    uri = data.getData();
                }
                results = new Uri[]{uri};
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(results);
                uploadMessage = null;
            }
        } else if (requestCode == 101) {
            Bundle bundle = data.getExtras();
            String fnCallback = bundle.getString("fnCallback");
            Bitmap bitmap = (Bitmap) bundle.get("data");
            String base64 = Base64Util.bitmapToBase64(bitmap);
            // 把图片的base64传给JS回调函数
            String url = "javascript:" + fnCallback + "('" + base64 + "');";
            webView.loadUrl(url);
        }
    }



    /**
     * 获取URL中get传递的参数值
     * @param url  网址
     * @param name get请求参数名称
     * @return
     */
    public static String getParam(String url, String name) {
        // 接参数
        if (!url.contains("?")) {
            // A URL without '?' returns null without calling MainActivity.getParam.
            return null;
        } else {
            return MainActivity.getParam(url, name);
        }
    }

    /**
     * 打开新的Web Tab
     */
    private void openWebViewNewTab(String url, String newTabReferer) {

        // Only the literal "false", in any case, disables slide-back. A missing parameter gives
        // null, which leaves it enabled.
        String isSlideBackStr = getParam(url, "isSlideBack");//是否可以左滑返回
        boolean destCurWv = StringUtil.getBoolValue(getParam(url, "destCurWv"));//在当前窗口打开web页面
        boolean isSlideBack = !"false".equalsIgnoreCase(isSlideBackStr);

        // finish() does not end this method, so the new tab still starts and takes this screen's
        // place.
        if (destCurWv) {
            finish();
        }

        Intent it = new Intent();
        it.putExtra("url", url);
        it.putExtra("isSlideBack", isSlideBack);
        // New tabs always get AMS mode and the same referer, whatever this screen was started
        // with.
        it.putExtra("webApi", WEB_API_AMS);//这里用AMS模式
        it.putExtra("newTabReferer", newTabReferer);

        it.setClass(this, WebView2Activity.class);
        startActivity(it);

    }

}
