/*
 * Hosts the app's single main web view and connects the page to native features: QR scanning, file
 * and photo upload results, Bluetooth discovery, location, built-in and USB cameras, and an update
 * check. Most page requests name a JavaScript function, and the answer is sent back by loading or
 * executing a call to that function. A static instance is set in initView, and other code reaches
 * the activity through getInstance. State is handed between methods in fields: the chrome client
 * stores uploadMessage and handleActivityResult answers it, tempBitmapCallback waits while the
 * camera permission prompt is open, and mPreviewSurface and mCameraManager exist only after the
 * texture view's surface becomes available, which both camera paths need first.
 */
package com.cyrolix.nkrx.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SizeF;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrolix.bluetooth.BluetoothTool;
import com.cyrolix.bluetooth.comm.object.BluetoothStatus;
import com.cyrolix.bluetooth.util.BluetoothUtils;
import com.cyrolix.commons.constant.Callback;
import com.cyrolix.commons.constant.result.Result;
import com.cyrolix.commons.util.Base64Util;
import com.cyrolix.commons.util.CollectionUtil;
import com.cyrolix.commons.util.StringUtil;
import com.cyrolix.commons.util.XmlParseUtil;
import com.cyrolix.commons.web.CommWebChromeClient;
import com.cyrolix.commons.web.CommWebView;
import com.cyrolix.commons.web.CommWebViewClient;
import com.cyrolix.nkrx.BuildConfig;
import com.cyrolix.nkrx.R;
import com.cyrolix.nkrx.application.SuperApplication;
import com.cyrolix.nkrx.constant.ConstConfig;
import com.cyrolix.nkrx.constant.DelayInitDispatcher;
import com.cyrolix.nkrx.constant.base.BaseMvpActivity;
import com.cyrolix.nkrx.constant.base.BasePresenter;
import com.cyrolix.nkrx.constant.base.BaseView;
import com.cyrolix.nkrx.constant.jsapi.ArpAppJsApi;
import com.cyrolix.nkrx.constant.pojo.NkyhAccount;
import com.cyrolix.nkrx.module.UsbCameraDevice;
import com.cyrolix.nkrx.netty.ArpForegroundService;
import com.cyrolix.nkrx.receiver.DownloadCompleteReceiver;
import com.cyrolix.nkrx.util.ApkVersionUtil;
import com.cyrolix.nkrx.util.Camera2;
import com.cyrolix.nkrx.util.DownloadUtil;
import com.cyrolix.nkrx.util.SharedPreferencesUtil;
import com.cyrolix.usbsupport.UsbTool;
import com.google.common.base.Splitter;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements BaseView so the presenter created in initView can report errors and messages, get a
 * context, and post work to the UI thread through the overrides below.
 */
public class MainActivity extends BaseMvpActivity implements BaseView {

    /**
     * One request code covers storage, camera and both location requests, so
     * onRequestPermissionsResult tells them apart only by checking whether the first permission is
     * CAMERA.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 100;// 权限回调码
    private static final int VERSION_UPDATE_CODE = 101;
    private static final String NEW_TAB_REFERER = "";
    /**
     * Request code for the QR scanner activity; its result is routed back to the page in
     * handleActivityResult.
     */
    private static final int REQUEST_CODE_OPEN_CAMERA = 0x000a;
    private static final String URL_PAGE_INDEX = "http://app.example/am";
    /**
     * A single static object shared by every instance of this activity; initTabsView registers it
     * on the web view under ArpAppJsApi.JS_API_NAME.
     */
    private static final ArpAppJsApi APP_JS_API = new ArpAppJsApi();
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast, because the current time minus 0 is far above 2000.
     */
    private long exitTimeLong;
    /**
     * Set in initView and never cleared here, so getInstance returns null before the first
     * initView and the latest activity afterwards.
     */
    static MainActivity instance;
    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.nl_main;

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        // Assigned before the delayed tasks are queued, because the download listener and other
        // callers look the activity up through getInstance rather than capturing it.
        instance = this;
        ButterKnife.bind(this);
        mPresenter = new BasePresenter<>(this);
        getWindow().setStatusBarColor(Color.parseColor("#3366ff"));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Login state, web view setup and download receiver registration are handed to
        // DelayInitDispatcher instead of running inline. ButterKnife.bind above has to run first
        // because initTabsView uses the bound currentWebView.
        DelayInitDispatcher delayInitDispatcher = new DelayInitDispatcher();
        delayInitDispatcher.addTask(this::initLoginStatus);
        delayInitDispatcher.addTask(this::initTabsView);
        delayInitDispatcher.addTask(this::initDownloadCompleteReceiver);
        delayInitDispatcher.start();
        UsbTool.getInstance().init(this);
        // Must follow ButterKnife.bind, since the listener is attached to the bound textureView
        // field.
        initCameraView();
        // getLocation and its listener use this manager, so it has to be set before the page can
        // ask for a position.
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        startForegroundService();
    }


    /**
     * ContextCompat uses startForegroundService on API 26 and above and startService below that.
     */
    public void startForegroundService() {

        Intent serviceIntent = new Intent(this, ArpForegroundService.class);
        ContextCompat.startForegroundService(this, serviceIntent);
    }

    /**
     * Registers a receiver for DownloadManager completion broadcasts, including downloads started
     * by the web view's download listener. The receiver is kept only in a local variable.
     */
    public void initDownloadCompleteReceiver() {
        DownloadCompleteReceiver receiver = new DownloadCompleteReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(receiver, intentFilter);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for text it cannot parse, so the caller
     * must pass a form such as "#3366ff".
     */
    public void setStatusBarColor(String realColor) {
        getWindow().setStatusBarColor(Color.parseColor(realColor));
    }

    @BindView(R.id.textureView)
    TextureView textureView;
    private LocationManager locationManager;

    /**
     * The listener only captures the preview surface and camera manager and fixes the view at 400
     * by 300 pixels. getCameraBitMap and startUvcCamera both draw into mPreviewSurface, so they
     * depend on this callback having run.
     */
    private void initCameraView() {
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                // Wraps the texture so camera output rendered to this Surface appears in
                // textureView, where getBitmap can read it back.
                mPreviewSurface = new Surface(surfaceTexture);
                mCameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
                ViewGroup.LayoutParams params = textureView.getLayoutParams();
                params.width = 400;
                params.height = 300;
                textureView.setLayoutParams(params);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
                Log.e("SizeChanged", "");
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                Log.e("TextureDestroyed", "");
                // Returning false leaves releasing the SurfaceTexture to the app rather than the
                // view.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
                Log.e("TextureUpdated", "");
            }
        });
    }

    /**
     * Reads the stored token and account id (both default to empty) and the generation value
     * (default "1"). It parses the generation into ConstConfig.JTJ_GENERATION and publishes an
     * account holding the token and id through SuperApplication.
     */
    private void initLoginStatus() {
        String token = SharedPreferencesUtil.get(SharedPreferencesUtil.ACCOUNT_TOKEN, "");
        String accountId = SharedPreferencesUtil.get(SharedPreferencesUtil.ACCOUNT_ID, "");
        String jtjGeneration = SharedPreferencesUtil.get(SharedPreferencesUtil.JTJ_GENERATION, "1");
        ConstConfig.JTJ_GENERATION = StringUtil.getIntValueNotNull(jtjGeneration);
        NkyhAccount bdAccount = new NkyhAccount();
        bdAccount.setToken(token);
        bdAccount.setUserId(accountId);
        SuperApplication.setNkyhAccount(bdAccount);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume unless updates are ignored. Passing false suppresses the "already
        // latest" toast, so the user sees only the update dialog.
        if(!ConstConfig.IGNORE_UPDATE){
            checkVersion(false);
        }
    }

    /**
     * The first branch handles a fresh back press when the web view has no history. For example, a
     * press at t=10000 ms shows the toast and stores 10000. A second press at 11500 is 1500 ms
     * later, which is not above 2000, so every activity is finished and the process exits. A press
     * at 12500 instead shows the toast again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && !currentWebView.canGoBack()) {
            if (System.currentTimeMillis() - exitTimeLong > 2000) {
                Toast.makeText(this, "再按一次退出当前应用程序", Toast.LENGTH_SHORT).show();
                exitTimeLong = System.currentTimeMillis();
            } else {
                SuperApplication.finishAllActivity();
                System.exit(0);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentWebView.canGoBack()) {
                currentWebView.goBack();
                return true;
            } else {
                return false;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @BindView(R.id.currentWebView)
    CommWebView currentWebView;
    /**
     * File chooser callback handed over by the chrome client. handleActivityResult delivers a
     * result to it and then clears it, so a later activity result does not answer the same request
     * again.
     */
    private ValueCallback<Uri[]> uploadMessage;


    @SuppressLint({"ObsoleteSdkInt", "SetJavaScriptEnabled"})
    private void initTabsView() {
        CommWebChromeClient webChromeClient = new CommWebChromeClient(this, getString(R.string.app_name));
        webChromeClient.setCallbackFilePath(new Callback() {
            @Override
            public void call(Object data) {
                try {
                    uploadMessage = (ValueCallback<Uri[]>) data;
                } catch (Exception ignore) {
                }
            }
        });
        currentWebView.setWebChromeClient(webChromeClient);
        currentWebView.setWebViewClient(new CommWebViewClient(this, null, NEW_TAB_REFERER));
        currentWebView.initWebSettings(this);
        currentWebView.addJavascriptInterface(APP_JS_API, ArpAppJsApi.JS_API_NAME);
        // Records the start page and then loads it, so the page set here is the first one shown.
        currentWebView.setDefaultUrl(URL_PAGE_INDEX);
        currentWebView.loadDefaultUrl();

        // If storage permission is missing, this only requests it. The download that triggered the
        // request is not started after the grant, so the page has to start it again.
        currentWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            if (ActivityCompat.checkSelfPermission(MainActivity.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(MainActivity.getInstance(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CODE);
            } else {
                MainActivity.getInstance().toast("开始下载");
                DownloadUtil.downloadBySystem(MainActivity.getInstance(), url, contentDisposition, mimetype);
            }
        });
        // Registers this web view with the base class.
        super.setWebView(currentWebView);
    }

    /**
     * 页面返回结果回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleActivityResult(requestCode, data);
    }

    /**
     * A null intent means the launched activity returned nothing, so any pending upload is
     * answered with null, which tells the page the choice was cancelled. Otherwise the request
     * code selects the branch. The QR check is a separate if, and codes 100, 103 and 101 form
     * their own else-if chain.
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
        // 处理二维码扫描结果
        if (requestCode == REQUEST_CODE_OPEN_CAMERA) {
            // The scanner result carries both the callback name and the scanned text. JSON
            // encoding turns the text into an escaped string literal, so a scan of a"b produces
            // the call cb("a\"b") rather than broken script.
            Bundle bundle = data.getExtras();
            String h5FnCallBack = bundle.getString("h5FnCallBack");
            String h5ScanResult = bundle.getString("h5ScanResult");
            // 扫描内容作为转义后的字符串字面量传入
            executeJS(h5FnCallBack + "(" + JSON.toJSONString(h5ScanResult) + ")");
        }
        // Looks for an image URI in three places in order: getData, then the imageUriPath extra,
        // then a thumbnail bitmap in the "data" extra. The bitmap is inserted into the media store
        // to obtain a URI.
        if (requestCode == 100) {
            //上传图片
            Uri uri = null;
            Uri[] results = null;
            try {
                uri = data.getData();
                if (uri == null) {
                    String uriPath = data.getStringExtra("imageUriPath");

                    if (uriPath != null) {
                        uri = Uri.parse(uriPath);
                    }
                }

                if (uri == null && data.hasExtra("data")) {
                    Bitmap bitmap = data.getParcelableExtra("data");
                    // insertImage returns null when the insert fails. Uri.parse(null) then throws,
                    // the catch below runs, and results stays null, so the page receives null.
                    String insertImage = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
                    uri = Uri.parse(insertImage);
                }

                if (uri == null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                    return;
                }
                results = new Uri[]{uri};
            } catch (Exception e) {
                e.printStackTrace();
            }

            // results is null here whenever an exception was thrown above, and the page treats a
            // null result as no selection.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(results);
                uploadMessage = null;
            }
        } else if (requestCode == 103) {
            // Video result. Without getData, the path comes from the videoUriPath extra, and a
            // file that is empty or missing (length 0) sets uri to null. In that case the page
            // receives a one-element array holding null, not null itself.
            Uri uri = null;
            Uri[] results = null;
            try {
                if (data.getData() == null) {
                    String uriPath = data.getStringExtra("videoUriPath");
                    uri = Uri.parse(uriPath);
                    File videoFile = new File(uri.getPath());
                    if (!(videoFile.length() > 0L)) {
                        uri = null;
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
            // 接收相机相片
            Bundle bundle = data.getExtras();
            String fnCallback = bundle.getString("fnCallback");
            Bitmap bitmap = (Bitmap) bundle.get("data");
            String imgBase64 = Base64Util.bitmapToBase64(bitmap);

            String urlCall = "javascript:" + fnCallback + "('" + imgBase64 + "');";
            webView.loadUrl(urlCall);
        }
    }


    /**
     * JavaScript function name from the latest startScanBt call. Each unbonded device found
     * afterwards is reported to it.
     */
    String fnCallback;
    /**
     * Bonded devices seen during a scan are collected here. Unbonded ones are not stored but sent
     * to the page one at a time in onMessageEvent.
     */
    List<BluetoothDevice> listBtdBonded;
    List<BluetoothDevice> listBtdUnBonded;
    //搜索蓝牙
    public void startScanBt(String fnCallback) {
        this.fnCallback = fnCallback;
        listBtdBonded = new ArrayList<>();
        listBtdUnBonded = new ArrayList<>();
        BluetoothTool.checkSelfPermission(this);
        // 判断蓝牙是否开启
        if (!BluetoothTool.isAdapterEnable()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivity(enableBtIntent);
            return;
        }
        if (BluetoothUtils.isDiscovering()) {
            return;
        }
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        .build()
                , new AcpListener() {
                    @Override
                    public void onGranted() {
                        progressDialogBt = ProgressDialog.show(MainActivity.this, null, "正在搜索蓝牙设备...");
                        BluetoothUtils.getNearbyDevices(MainActivity.this);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                    }
                });
    }

    /**
     * Shown when discovery starts after permissions are granted, and dismissed when the
     * scan-finished event (id 3) arrives.
     */
    ProgressDialog progressDialogBt;

    /**
     * Runs on the main thread, so the runOnUiThread calls below execute immediately. Each unbonded
     * device becomes a one-entry map from address to name, with the address used as the name when
     * the name is blank. The map is JSON-encoded twice. For example, {mac: name} becomes the text
     * {"mac":"name"} and then the literal "{\"mac\":\"name\"}", so the callback receives a string
     * it must parse itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BluetoothStatus btStatus) {
        // 1：发现附近设备
        if (Objects.equals(btStatus.getId(), 1)) {
            if (btStatus.getBluetoothDevice().getBondState() != BluetoothDevice.BOND_BONDED) {
                BluetoothDevice btd = btStatus.getBluetoothDevice();
                Map<String, String> mapDeviceUnBonded = new HashMap<String, String>();
                String btdMac = btd.getAddress();
                String btdName = StringUtils.defaultIfBlank(btd.getName(), btd.getAddress());
                mapDeviceUnBonded.put(btdMac, btdName);
                // 设备列表的JSON文本作为转义后的字符串字面量传入
                runOnUiThread(() -> {
                            currentWebView.loadUrl("javascript:" + fnCallback + "(" + JSON.toJSONString(JSON.toJSONString(mapDeviceUnBonded)) + ")");
                        }
                );
            } else {
                listBtdBonded.add(btStatus.getBluetoothDevice());
            }
        }
        // 3：扫描结束
        if (Objects.equals(btStatus.getId(), 3)) {
            runOnUiThread(() -> {
                        currentWebView.loadUrl("javascript:finishScanCallback()");
                    }
            );

            progressDialogBt.dismiss();
        }

    }

    // 截取url中参数值
    public static String getParam(String url, String paramName) {
        // 判断url中是否含有参数
        if (!StringUtils.contains(url, "?")) {
            return null;
        }

        String paramWithQuestionMark = url.substring(url.indexOf("?") + 1);
        for (String pair : Splitter.on("&").split(paramWithQuestionMark)) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue[0].equals(paramName)) {
                return keyValue.length > 1 ? keyValue[1] : "";
            }
        }
        return null;

    }


    /**
     * Errors use a long toast and also hide the loading indicator. Success messages below only
     * show a short toast.
     */
    @Override
    public void onError(String errMessage) {
        Toast.makeText(this, errMessage, Toast.LENGTH_LONG).show();
        hideLoading();
    }

    @Override
    public void onSuccess(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Resumes a parked getCameraBitMap call only when the first granted permission is CAMERA.
        // Storage and location grants arrive under the same code and are passed to super only.
        if (requestCode == PERMISSIONS_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && Manifest.permission.CAMERA.equals(permissions[0])) {
            try {
                getCameraBitMap(tempBitmapCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void runOnMainThread(Runnable runnable) {
        runOnUiThread(runnable);
    }

    //核对版本号
    public void checkVersion(final boolean showToast) {
        if(ApkVersionUtil.getInstance().downloadDialog == null){
            new Thread(() -> {
                try {
                    int versionCode = BuildConfig.VERSION_CODE;
                    String filePath = "https://updates.example/arp/apk/ArpVersion.xml";
                    URL url = new URL(filePath);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(5 * 1000);
                    conn.setRequestMethod("GET");
                    int code = conn.getResponseCode();//获取请求的返回码
                    if (code != 200) {
                        throw new RuntimeException("请求url出错");
                    }
                    InputStream is = conn.getInputStream();
                    Map<String, String> mHashMap = XmlParseUtil.xmlParse(is);
                    int newVerInt = StringUtil.getIntValueNotNull(mHashMap.get("version"));
                    if (newVerInt > versionCode) {

                        // The dialog is built on whichever activity is currently in front, which
                        // may not be this one. The later download dialog uses the same activity.
                        Activity activity = SuperApplication.currentActivity();
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("更新提示");
                        String msg = mHashMap.get("description");
                        builder.setMessage(msg);
                        builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The update button asks for storage permission first and opens
                                // the download dialog only once it is granted. A denial closes
                                // nothing and starts nothing.
                                Acp.getInstance(MainActivity.getInstance()).request(new AcpOptions.Builder()
                                                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .build()
                                        , new AcpListener() {
                                            @Override
                                            public void onGranted() {
                                                ApkVersionUtil.getInstance().showDownloadDialog(activity);
                                            }

                                            @Override
                                            public void onDenied(List<String> permissions) {
                                            }
                                        });

                            }
                        });
                        builder.setNegativeButton("取消", (dialogInterface, i) -> {
                        });

                        // The builder is filled in on the worker thread, but creating and showing
                        // the dialog is posted to the UI thread.
                        runOnUiThread(() -> {
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        });

                    } else {
                        if (showToast)
                            toast("已是最新版本");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        }else{
            ApkVersionUtil.getInstance().downloadDialog.show();
        }
    }

    /**
     * Set by the texture listener in initCameraView and null until the surface first becomes
     * available.
     */
    private CameraManager mCameraManager;
    private Surface mPreviewSurface;
    /**
     * Kept so closeCamera can interrupt a capture that is still waiting.
     */
    Thread getBitmapThread = null;

    /**
     * Holds the caller's callback while the camera permission prompt is open;
     * onRequestPermissionsResult passes it back into getCameraBitMap.
     */
    private Callback<Bitmap> tempBitmapCallback = null;

    //通过自带相机拍照
    public void getCameraBitMap(Callback<Bitmap> bitmapCallback) {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            tempBitmapCallback = bitmapCallback;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CODE);
            return;
        }

        runOnMainThread(() -> {

            CameraCharacteristics cameraCharacteristics;
            try {
                // The resize is posted to the UI thread, while openCamera below runs right away on
                // the calling thread.
                cameraCharacteristics = mCameraManager.getCameraCharacteristics(Camera2.REAR_CAMERA);
                SizeF sensorSize = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);

                ViewGroup.LayoutParams params = textureView.getLayoutParams();
                params.width = (int) (sensorSize.getHeight() * 100);
                params.height = (int) (sensorSize.getWidth() * 100);
                textureView.setLayoutParams(params);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        });
        Camera2.openCamera(this, mCameraManager, mPreviewSurface, new Callback<Boolean>() {
            @Override
            public void call(Boolean data) {
                getBitmapThread = new Thread(() -> {
                    try {
                        // If closeCamera interrupts this sleep, the exception is swallowed and
                        // bitmapCallback is never called.
                        Thread.sleep(3000);
                        Bitmap bitmap = textureView.getBitmap();
                        Camera2.mCameraDevice.close();
                        bitmapCallback.call(bitmap);
                    } catch (InterruptedException ignore) {
                    }
                });
                getBitmapThread.start();
            }
        });
    }

    /**
     * One wrapper per USB camera, in sorted device-name order. startUvcCamera indexes this list
     * starting from 1.
     */
    List<UsbCameraDevice> usbCameraDevices = new ArrayList<>();

    /**
     * Resets the preview to 400 by 300, clears the previous bitmaps and devices, keeps only USB
     * devices of class USB_CLASS_MISC, sorts them by name and initialises each one. With two
     * cameras, the second successful init raises connectNum to 2, which equals the list size, so
     * capture starts at camera 1. If any init reports false, the count never reaches the size and
     * no capture starts. With no matching device, bitmapCallback is never called.
     */
    public void getCameraBitMapByUvcCamera(final Callback<List<Bitmap>> bitmapCallback) {
        runOnMainThread(() -> {
            ViewGroup.LayoutParams params = textureView.getLayoutParams();
            params.width = 400;
            params.height = 300;
            textureView.setLayoutParams(params);
        });
        uvcCameraInterfaceCallback = bitmapCallback;
        jtjBitMaps.clear();
        usbCameraDevices.clear();
        //驱动摄像头的过程
        //获取已经连接上了的摄像头
        List<UsbDevice> usbList = UsbTool.getInstance().getDeviceList();
        List<UsbDevice> cameraList = new ArrayList<>();
        for (UsbDevice device : usbList) {
            switch (device.getDeviceClass()) {
                case UsbConstants.USB_CLASS_MISC:
                    cameraList.add(device);
                    break;
                default:
                    break;
            }
        }
        CollectionUtil.sortByDeviceName(cameraList);
        AtomicInteger connectNum = new AtomicInteger(0);
        //为相机设置监听和事件
        for (UsbDevice deviceItem : cameraList) {
            UsbCameraDevice cameraDevice = UsbCameraDevice.newInstance(this.getApplicationContext());
            cameraDevice.init(deviceItem.getVendorId(), new Callback<Boolean>() {
                @Override
                public void call(Boolean data) {
                    boolean status = BooleanUtils.toBoolean(data);
                    if (status == false) {
                        toast("端口异常，请退出后软件后重新进入");
                        return;
                    } else {
                        connectNum.set(connectNum.get() + 1);
                        if (connectNum.get() == usbCameraDevices.size()) {
                            startUvcCamera(1);
                        }
                    }
                }
            });
            usbCameraDevices.add(cameraDevice);
        }
        Log.v("startCamera","startCamera");
    }

    Callback<List<Bitmap>> uvcCameraInterfaceCallback;

    List<Bitmap> jtjBitMaps = new ArrayList<>();

    /**
     * Captures from the cameras one after another, all drawing into the same preview surface. With
     * three devices, start(1) opens the first camera. Its first frame that yields a non-null
     * bitmap adds one image, stops that preview, and calls start(2), and so on. When the third
     * image is added, the list size 3 equals the device count and the callback receives the list.
     * An index larger than the list size returns without doing anything.
     */
    public void startUvcCamera(int usbCameraDeviceIndex) {
        if (usbCameraDevices.size() < usbCameraDeviceIndex) {
            return;
        }
        usbCameraDevices.get(usbCameraDeviceIndex - 1).open();
        usbCameraDevices.get(usbCameraDeviceIndex - 1).startPreview(mPreviewSurface, byteBuffer -> {
            Bitmap bt = textureView.getBitmap();
            if (bt != null) {
                jtjBitMaps.add(bt);
                usbCameraDevices.get(usbCameraDeviceIndex - 1).stopPreview();
                if (jtjBitMaps.size() == usbCameraDevices.size()) {
                    // The list passed here is the same jtjBitMaps object that the next
                    // getCameraBitMapByUvcCamera call clears, so a receiver that keeps it must
                    // copy it.
                    uvcCameraInterfaceCallback.call(jtjBitMaps);
                } else {
                    startUvcCamera(usbCameraDeviceIndex + 1);
                }
            }
        });
    }

    /**
     * Interrupting the capture thread while it is still in its 3 second sleep stops the bitmap
     * from being delivered.
     */
    public void closeCamera() {
        Camera2.closeCamera();
        if (getBitmapThread != null) {
            getBitmapThread.interrupt();
        }
    }


    /**
     * Blank input is ignored. The JSON goes to the scanner as the h5JsonPara extra, and
     * handleActivityResult later reads h5FnCallBack and h5ScanResult from the returned extras.
     */
    public void qrCodeScan(String json) {
        if (StringUtils.isBlank(json)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(MainActivity.getInstance(), CaptureActivity.class);
        intent.putExtra("h5JsonPara", json);
        startActivityForResult(intent, REQUEST_CODE_OPEN_CAMERA);
    }

    /**
     * checkLocationPermission only starts a permission request and does not wait for the answer,
     * so updates are requested right after. The listener asks GPS for fixes at least 3000 ms and
     * 10 m apart, answers the page once with a serialized Result, and then unregisters itself.
     */
    public void getLocation(String apiCallback) {
        checkLocationPermission();
        LocationListener locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(@NonNull Location location) {
                // 获取定位信息
                if (location == null) {
                    // 获取定位权限
                    MainActivity.getInstance().checkLocationPermission();
                    // Falls back to the last network position. If that is also null, the page
                    // receives a failed Result instead of coordinates.
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
                Result<JSONObject> result;
                if (location == null) {
                    result = new Result<JSONObject>(false, "获取失败");
                } else {
                    JSONObject dataMap = new JSONObject();
                    dataMap.put("latitude", location.getLatitude());
                    dataMap.put("longitude", location.getLongitude());
                    result = new Result<JSONObject>(true, "获取成功", dataMap);
                }
                executeJS(apiCallback + "(" + JSONObject.toJSONString(result) + ")");
                // Removing the listener after the first fix makes each getLocation call produce at
                // most one callback to the page.
                locationManager.removeUpdates(this);

            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(@NonNull String provider) {

            }

            @Override
            public void onProviderDisabled(@NonNull String provider) {

            }
        };
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 10, locationListener);
    }

    /**
     * Fine and coarse location are checked separately, so when both are missing the user gets two
     * separate requests under the same code. onRequestPermissionsResult takes no action on either
     * grant.
     */
    public void checkLocationPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSIONS_REQUEST_CODE);
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSIONS_REQUEST_CODE);
        }
    }

    public void refreshPhoto(File file) {
        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
    }

    /**
     * 新tab页打开
     *
     * @param url 地址
     */
    private void openWebViewNewTab(String url) {
        // Only the text "false", in any letter case, turns slide-back off. "isSlideBack=FALSE"
        // gives false, while a missing parameter, an empty value or "0" all give true.
        String isSlideBackStr = getParam(url, "isSlideBack");
        boolean isSlideBack = !("false".equalsIgnoreCase(isSlideBackStr));// 默认true

        Intent it = new Intent();
        it.putExtra("url", url);
        it.putExtra("isSlideBack", isSlideBack);
        it.putExtra("webApi", WebViewActivity.WEB_API_AMS);
        it.putExtra("newTabReferer", NEW_TAB_REFERER);
        it.setClass(MainActivity.instance, WebViewActivity.class);
        startActivity(it);
    }
}
