/*
 * Bridges WebView page script to native device work: lab detection, label and receipt printing,
 * Bluetooth and USB device choice, local result storage and login data. Methods look up the
 * current activity and account through SuperApplication when they need them. They answer either by
 * returning a JSON string or by running "callback(json)" in the page with executeJS; replies use
 * code "000000" for success and "999999" for failure. The detection methods read bitmaps or
 * photometer data, judge the value through BdItemService, save it through NkResultService, and
 * pass qualifying record ids to syncDetectionData for upload. Printing methods open an
 * AutoReplyPrint port over Bluetooth SPP or USB, hand the content to PrinterTool, and close the
 * port in finally. getJTJBitmap stores bitmaps in a static ConstConfig list that jtjDetect later
 * reads, so it must run first.
 */
package com.cyrolix.nkrx.constant.jsapi;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrolix.bluetooth.comm.object.Bluetooth;
import com.cyrolix.bluetooth.util.BluetoothUtils;
import com.cyrolix.commons.constant.Callback;
import com.cyrolix.commons.constant.result.Result;
import com.cyrolix.commons.util.Base64Util;
import com.cyrolix.commons.util.CollectionUtil;
import com.cyrolix.commons.util.DateUtil;
import com.cyrolix.commons.util.StringUtil;
import com.cyrolix.lvrenyang.ConstConfig;
import com.cyrolix.lvrenyang.FggdDetect;
import com.cyrolix.nkrx.BuildConfig;
import com.cyrolix.nkrx.application.SuperApplication;
import com.cyrolix.nkrx.constant.ArpConst;
import com.cyrolix.nkrx.constant.CollectConst;
import com.cyrolix.nkrx.constant.base.BaseActivity;
import com.cyrolix.nkrx.constant.base.BaseMvpActivity;
import com.cyrolix.nkrx.constant.base.BasePresenter;
import com.cyrolix.nkrx.constant.base.BaseView;
import com.cyrolix.nkrx.constant.pojo.NkyhAccount;
import com.cyrolix.nkrx.netty.NettyConsts;
import com.cyrolix.nkrx.presenter.BusinessPresenter;
import com.cyrolix.nkrx.presenter.KinonPresenter;
import com.cyrolix.nkrx.ui.activity.MainActivity;
import com.cyrolix.nkrx.ui.activity.WebViewActivity;
import com.cyrolix.nkrx.util.SharedPreferencesUtil;
import com.bratatix.autoreplyprint.AutoReplyPrint;
import com.cyrolix.printer.bratatix.PrinterTool;
import com.cyrolix.testing.service.BdItemService;
import com.cyrolix.testing.service.NkResultService;
import com.cyrolix.testing.sqlite.model.BdItem;
import com.cyrolix.testing.sqlite.model.NkResult;
import com.cyrolix.testing.util.JTJTCUtil;
import com.cyrolix.usbsupport.UsbTool;
import com.google.common.collect.Lists;
import com.sun.jna.Pointer;
import com.xys.libzxing.zxing.utils.QRCodeReaderUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds no instance fields, so each call reads the current activity, account and device state
 * afresh. The same instance can serve every page without reset.
 */
public class ArpAppJsApi {

    /**
     * Bridge name that page script uses for this object when it is added to a WebView; the
     * registering code and page scripts must use this same value.
     */
    public static final String JS_API_NAME = "ARP_APP";

    /**
     * Closes the current page and raises both stop flags so acquisition loops polling them can
     * end. The flags are set only when a current activity was found.
     */
    @JavascriptInterface
    public static void back(boolean isReload) {
        BaseActivity activity = SuperApplication.currentBaseActivity();
        if (activity != null) {
            activity.finish();
            ConstConfig.JTJ_FINISH_GET_PHOTO = true; // 终止连接
            ConstConfig.FGGD_FINISH_GET_ABS = true; // 终止连接
        }
        if (isReload) {
            // Looked up again after finish() instead of reusing the finished activity. Only a
            // WebViewActivity is reloaded; any other page type is left as it is.
            activity = SuperApplication.currentBaseMvpActivity(); // 返回后的页面
            if (activity instanceof WebViewActivity) {
                activity.reLoadWebView();
            }
        }
    }

    /**
     * Uses the current BaseActivity as the toast context and shows the page text for the short
     * duration.
     */
    @JavascriptInterface
    public void showToast(String text){
        Toast.makeText(SuperApplication.currentBaseActivity(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the base activity's loading indicator with an empty message; hideLoading below is its
     * counterpart.
     */
    @JavascriptInterface
    public void showLoading(){
        SuperApplication.currentBaseActivity().showLoading("");
    }
    @JavascriptInterface
    public void hideLoading(){
        SuperApplication.currentBaseActivity().hideLoading();
    }

    /**
     * Passes the page's JSON parameter string unparsed to the MainActivity singleton, which runs
     * the scan and replies to the page itself.
     */
    @JavascriptInterface
    public void qrCodeScan(String jsonPara){
        MainActivity.getInstance().qrCodeScan(jsonPara);
    }

    /**
      * 免疫检测
      * @param boxsInfo
      * @param callBack
      */
    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void jtjDetect(String boxsInfo, final String callBack) {
        // boxsInfo is a JSON object whose keys are channels and whose values are arrays of box
        // descriptions. The n-th key in iteration order is paired with bitmaps.get(n) from the
        // list captured by getJTJBitmap. Each box is sampled, judged, saved and added to that
        // channel's display list. The reply's data is a JSON string holding one list per channel.
        BaseActivity activity = SuperApplication.currentBaseActivity();
        NkyhAccount account = SuperApplication.getNkyhAccount();
        JSONObject jtjChannelMap = StringUtil.str2JsonObj(boxsInfo);
        // With no channels the method returns before the try block, so callBack is never run and
        // the page gets no reply.
        if (jtjChannelMap.size() == 0) {
            return;
        }
        // respJtjMaps gets one showList per channel, in the same order as the keys were visited.
        Map<String, String> respMap = new HashMap<>();
        List<Object> respJtjMaps = new ArrayList<>();
        try {
            // Collected across all channels so a single syncDetectionData call covers the whole
            // batch.
            List<String> uploadResultIds = new ArrayList<>();
            // Counts channels as they are visited; it is the only link between a channel key and
            // its bitmap, so the pairing depends on the order in which the parsed object yields
            // its keys.
            int jtjChannelIndex = 0;
            for (String jtjChannel : jtjChannelMap.keySet()) {
                List<Map<String, Object>> showList = new ArrayList<>();
                List<JSONObject> boxsInfos = StringUtil.str2JsonObjs(jtjChannelMap.getString(jtjChannel));
                // Static list filled by getJTJBitmap; this method only reads it and never captures
                // an image itself.
                List<Bitmap> bitmaps = com.cyrolix.nkrx.constant.ConstConfig.getJtjBitMaps();
                for (JSONObject jtj : boxsInfos) {
                    String itemId = jtj.getString("itemId");
                    String harvestId = jtj.getString("harvestId");
                    String productName = jtj.getString("productName");
                    String harvestNumber = jtj.getString("harvestNumber");
                    String entityName = jtj.getString("entityName");
                    String harvestType = jtj.getString("harvestType");
                    String resultId = jtj.getString("resultId");
                    String medicineCode = jtj.getString("medicineCode");
                    String channel = jtj.getString("detectChannel");

                    BdItem item;
                    // item is assigned only when itemId is not blank, because || stops evaluating
                    // on a blank id. A throw ends the whole batch: boxes saved earlier stay saved,
                    // the sync step is skipped and the page receives a failure reply.
                    if (StringUtils.isBlank(itemId) || (item = BdItemService.getInstance().findByItemId(itemId)) == null) {
                        throw new Exception("检测项目不能为空");
                    }
                    JSONObject paraMap = StringUtil.str2JsonObj(jtj.getString("jsonStr"));
                    // picWidth is the width of the image as the page drew it, so scale maps page
                    // coordinates to bitmap pixels. Example: bitmap width 1280 and picWidth 640
                    // give scale 2.0, so boxX 100 becomes 200. Only bitmaps.get(0) is measured, so
                    // every channel's bitmap is assumed to share that width.
                    String picWidth = StringUtil.getValueNotNull(jtj.get("picWidth"));

                    double picWidthValue = StringUtil.getDoubleValueNotNull(picWidth);
                    // 计算缩放倍数
                    float scale = (float) (bitmaps.get(0).getWidth() / picWidthValue);  // 缩放
                    // Every box value is parsed with Float.parseFloat, so a missing key throws
                    // NullPointerException and a non-numeric value throws NumberFormatException;
                    // both end in the failure reply. Math.round rounds half up, for example 12.5
                    // becomes 13.
                    int box_x = Math.round(Float.parseFloat(paraMap.getString("boxX")) *scale);
                    int box_y = Math.round(Float.parseFloat(paraMap.getString("boxY")) *scale);
                    int box_height = Math.round(Float.parseFloat(paraMap.getString("boxHeight")) *scale);
                    int line_c_offset = Math.round(Float.parseFloat(paraMap.getString("lineCOffset")) *scale);
                    int line_t_offset = Math.round(Float.parseFloat(paraMap.getString("lineTOffset")) *scale);
                    int line_c_width = Math.round(Float.parseFloat(paraMap.getString("lineCWidth")) *scale);
                    int line_t_width = Math.round(Float.parseFloat(paraMap.getString("lineTWidth")) *scale);

                    // 计算T线和C线检测值
                    double cValue = JTJTCUtil.caculate2(bitmaps.get(jtjChannelIndex),
                            box_x + (line_c_offset - line_c_width / 2), box_y,
                            line_c_width, box_height, false);
                    // Each strip is centred on its line offset: x = box_x + offset - width / 2,
                    // using integer division. Example: box_x 200, offset 60, width 10 gives x 255
                    // and a strip 10 wide; width 9 gives x 256, since 9 / 2 is 4. Both strips
                    // share box_y and box_height. The final false argument differs from the true
                    // used by the photo path.
                    double tValue = JTJTCUtil.caculate2(bitmaps.get(jtjChannelIndex),
                            box_x + (line_t_offset - line_t_width / 2), box_y,
                            line_t_width, box_height, false);
                    // 计算TC值
                    double dTC = JTJTCUtil.tcValue(tValue, cValue);
                    // The string form of the TC value is the one that gets saved and shown; the
                    // raw T and C areas are stored as numbers.
                    String dTcStr = StringUtil.getValueNotNull(dTC);
                    // The item's criteria turn the TC value into a judgement. A failed Result
                    // stops the batch with its message.
                    Result<String> resultJudgement = BdItemService.getInstance().getResultCriteriaBy(item.getItemId(), dTC);
                    if (!resultJudgement.isSuccess()) {
                        throw new Exception(resultJudgement.getMessage());
                    }
                    // On success the judgement text travels in the Result's message field, not in
                    // its data.
                    String judgement = resultJudgement.getMessage();
                    String itemName = item.getItemName();

                    String detectType = CollectConst.ITEM_DETECT_TYPE_JTJ;

                    // Display-only map with snake_case keys; it goes into the reply but not into
                    // storage.
                    Map<String, Object> testResultMap = new HashMap<>();
                    testResultMap.put("range_t_area", tValue);
                    testResultMap.put("range_c_area", cValue);
                    testResultMap.put("detect_value", dTcStr);
                    testResultMap.put("judgement", judgement);
                    testResultMap.put("item_id", itemId);
                    testResultMap.put("item_name", itemName);
                    testResultMap.put("detect_channel", channel);
                    testResultMap.put("harvestNumber", harvestNumber);
                    testResultMap.put("productName", productName);
                    showList.add(testResultMap);
                    // Saves one record and returns it, including its unqualified-times count. A
                    // failed save throws and ends the batch like any other error.
                    Result<NkResult> resultObj = NkResultService.getInstance().save(account.getUserId(), resultId, itemId, itemName,
                            channel, dTcStr, judgement, detectType, harvestId, harvestNumber, productName, medicineCode,
                            tValue, cValue, entityName, harvestType);
                    if (!resultObj.isSuccess()) {
                        throw new Exception(resultObj.getMessage());
                    }
                    // Uploaded only when a harvest number exists and either the judgement is the
                    // pass text "合格" or the count reached MAX_UNQUALIFIED_TIMES. With a limit of
                    // 2, a failing record whose count is 1 is held back; one whose count is 2 is
                    // uploaded.
                    if (StringUtils.isNotBlank(harvestNumber)) {
                        if (resultObj.getData().getUnqualifiedTimes() >= com.cyrolix.nkrx.constant.ConstConfig.MAX_UNQUALIFIED_TIMES
                                || "合格".equals(judgement)) {
                            uploadResultIds.add(resultObj.getData().getId());
                        }
                    }
                }
                // Advances once per channel even when its box array is empty. That channel still
                // uses up a bitmap slot and adds an empty list to the reply.
                jtjChannelIndex = jtjChannelIndex + 1;
                respJtjMaps.add(showList);
            }
            // Runs only when at least one record qualified. The empty callback name keeps the
            // upload's outcome separate from this method's reply.
            if (uploadResultIds.size() > 0) {
                syncDetectionData(JSON.toJSONString(uploadResultIds), "");
            }
            respMap.put("code", "000000");
            respMap.put("msg", "保存成功");
            // data is itself a JSON string inside the JSON reply, so the page must parse it a
            // second time.
            respMap.put("data", JSON.toJSONString(respJtjMaps));
        } catch (Exception e) {
            e.printStackTrace();
            respMap.put("code", "999999");
            respMap.put("msg", "保存失败:" + e.getMessage());
        } finally {
            // In finally, so the page gets exactly one reply whether the batch succeeded or
            // failed; callBack is spliced in as a function name.
            activity.executeJS(callBack + "(" + JSON.toJSONString(respMap) + ")");
        }
    }

    /**
     * 通过图片进行免疫检测
     * @param jtjMapStr
     * @param callBack
     */
    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void jtjDetectByPhone(String jtjMapStr, final String callBack) {
        // Judges one strip from a base64 photo sent by the page rather than from the captured
        // camera bitmaps. The page passes box coordinates drawn on that photo, and the work runs
        // on its own thread.
        BaseMvpActivity<BasePresenter<BaseView>> activity = SuperApplication.currentBaseMvpActivity();
        NkyhAccount account = SuperApplication.getNkyhAccount();
        new KinonPresenter<>(activity);
        DateUtil.getNetworkTime();

        // Parsed on the calling thread, before the worker thread starts; the thread then reads
        // this already-parsed object.
        JSONObject jtjMap = StringUtil.str2JsonObj(jtjMapStr);

        // The method returns at once; the outcome reaches the page only through callBack, run from
        // this worker thread.
        new Thread(() -> {
            Map<String, String> respMap = new HashMap<>();
            try {
                BdItem item;
                String itemId = jtjMap.getString("itemId");
                String medicineCode = jtjMap.getString("medicineCode");
                String harvestNumber = jtjMap.getString("harvestNumber");
                String productName = jtjMap.getString("productName");
                String entityName = jtjMap.getString("entityName");
                String harvestType = jtjMap.getString("harvestType");
                String resultId = jtjMap.getString("resultId");
                // Same item rule as jtjDetect: a blank id or an unknown item is reported as an
                // error before the image is decoded.
                if (StringUtils.isBlank(itemId) || (item = BdItemService.getInstance().findByItemId(itemId)) == null) {
                    throw new Exception("检测项目不能为空");
                }
                Bitmap jtjBitmap = Base64Util.base64ToBitmap(jtjMap.getString("imgBase64"));
                // Fixed channel label that is only echoed back in showMap; the stored channel
                // comes from detectChannel below.
                String channel = "A";
                double tValue;

                double cValue;
                double dTC;

                // The cast applies to the width before dividing, so the division is done in float.
                // Example: 1000 / 600 gives about 1.667 rather than the integer 1.
                int picWidth = jtjMap.getIntValue("picWidth");
                // 计算缩放倍数
                float scale = (float) jtjBitmap.getWidth() / picWidth;
                // The box is split into two equal horizontal bands, T on top and C below.
                // boxHeight 301 gives perBoxHeight 150, so the last pixel row is not sampled.
                int lineQty = 2;
                int boxX = Math.round(jtjMap.getFloatValue("boxX") * scale);
                int boxY = Math.round(jtjMap.getFloatValue("boxY") * scale);
                int boxHeight = Math.round(jtjMap.getFloatValue("boxHeight") * scale);
                int boxWidth = Math.round(jtjMap.getFloatValue("boxWidth") * scale);
                int perBoxHeight = boxHeight / lineQty;
                // Both bands start 3 pixels right of and below the box corner. The width is not
                // reduced, so each sampled strip runs from boxX+3 to boxX+3+boxWidth.
                int borderWidth = 3;

                // 计算T线检测值
                tValue = JTJTCUtil.caculate2(jtjBitmap, boxX + borderWidth, boxY + borderWidth,
                        boxWidth, perBoxHeight, true);

                // 计算C线检测值
                cValue = JTJTCUtil.caculate2(jtjBitmap, boxX + borderWidth, boxY + borderWidth + perBoxHeight,
                        boxWidth, perBoxHeight, true);
                // 计算TC值
                dTC = JTJTCUtil.tcValue(tValue, cValue);
                // TC value as saved and shown, produced from the two band readings in the same way
                // as in jtjDetect.
                String dTcStr = StringUtil.getValueNotNull(dTC);
                // The judgement again comes from the success message; a failed lookup is turned
                // into an exception for the shared catch.
                Result<String> resultJudgement = BdItemService.getInstance().getResultCriteriaBy(item.getItemId(), dTC);
                if (!resultJudgement.isSuccess()) {
                    throw new Exception(resultJudgement.getMessage());
                }
                List<Map<String, Object>> showList = new ArrayList<>();
                String judgement = resultJudgement.getMessage();
                String itemName = item.getItemName();
                // The channel that gets stored; getValueNotNull is applied because the page may
                // leave detectChannel out.
                String detectChannel = StringUtil.getValueNotNull(jtjMap.getString("detectChannel"));
                Map<String, Object> testResultMap = new HashMap<>();
                testResultMap.put("range_t_area", tValue);
                testResultMap.put("range_c_area", cValue);
                testResultMap.put("detect_value", dTcStr);
                testResultMap.put("judgement", judgement);
                testResultMap.put("item_id", itemId);
                testResultMap.put("item_name", itemName);
                testResultMap.put("detect_channel", detectChannel);
                testResultMap.put("harvestNumber", harvestNumber);
                testResultMap.put("productName", productName);
                showList.add(testResultMap);
                // harvestId is passed as null on this path, while every other field comes from the
                // page map.
                Result<NkResult> resultObj = NkResultService.getInstance().save(account.getUserId(), resultId, itemId, itemName,
                        detectChannel, dTcStr, judgement, CollectConst.ITEM_DETECT_TYPE_JTJ, null, harvestNumber, productName,
                        medicineCode, tValue, cValue, entityName,
                        harvestType);
                if (resultObj.isSuccess()) {
                    if (StringUtils.isNotBlank(harvestNumber)) {
                        // Same upload rule as jtjDetect: a harvest number plus either a pass
                        // judgement or the unqualified-count limit.
                        if (resultObj.getData().getUnqualifiedTimes() >= com.cyrolix.nkrx.constant.ConstConfig.MAX_UNQUALIFIED_TIMES || "合格".equals(judgement)) {
                            // The list is built here with one id, so the size check that follows
                            // always passes.
                            List<String> uploadResultIds = new ArrayList<>();
                            uploadResultIds.add(resultObj.getData().getId());
                            if (uploadResultIds.size() > 0) {
                                syncDetectionData(JSON.toJSONString(uploadResultIds), "");
                            }
                        }
                    }
                    // Reply data holds the fixed channel plus showList as a nested JSON string, so
                    // data is encoded twice.
                    Map<String, Object> showMap = new HashMap<>();
                    showMap.put("channel", channel);
                    showMap.put("showList", JSON.toJSONString(showList));
                    respMap.put("code", "000000");
                    respMap.put("msg", "保存成功");
                    respMap.put("data", JSON.toJSONString(showMap));
                } else {
                    // A failed save goes through the same catch as the other errors.
                    throw new Exception(resultObj.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
                respMap.put("code", "999999");
                // Unlike jtjDetect, the error message is passed on without a prefix.
                respMap.put("msg", e.getMessage());
            } finally {
                // Runs on success and on failure, so the page gets exactly one answer.
                activity.executeJS(callBack + "(" + JSON.toJSONString(respMap) + ")");
            }
        }).start();
    }

    /**
     * 通过id获取检测结果
     * @param id
     */
    @JavascriptInterface
    public String findResultById(String id) {
        // An unknown id serializes as the JSON text null, which the page must handle.
        NkResult obj = NkResultService.getInstance().findById(id);
        return JSON.toJSONString(obj);
    }

    /**
     * 标签打印
     * @param printModel
     * @param printSize
     * @param jsonData
     */
    @JavascriptInterface
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public String printLabel(String printModel, String printSize, String jsonData) throws Exception {
        // Runs synchronously on the bridge thread and returns the JSON result. The loading
        // indicator is shown and hidden through MainActivity on the UI thread.
        BaseMvpActivity<BasePresenter<BaseView>> activity = SuperApplication.currentBaseMvpActivity();
        Map<String, Object> mapRsp = new HashMap<>();
        Pointer port = Pointer.NULL;
        try {
            MainActivity.getInstance().runOnUiThread(() -> MainActivity.getInstance().showLoading("正在打印..."));
            // Model and size are checked against the configured lists before any port is opened,
            // so an unsupported request never touches a printer.
            if(!CollectConst.SUPPORTED_PRINTER_MODEL_LIST.contains(printModel)) {
                throw new Exception("暂不支持该型号");
            }
            if(!CollectConst.PRINT_LABEL_SIZE_LIST.contains(printSize)) {
                throw new Exception("暂不支持该尺寸");
            }

            // printModel is split as "<device>_<transport>", e.g. "X_BLT" gives device "X" and
            // transport "BLT". A listed model without an underscore would make index 1 throw,
            // which is reported as a failure.
            String[] printDeviceInfo = printModel.split("_");
            String deviceName = printDeviceInfo[0];
            String printType = printDeviceInfo[1];
            // Bluetooth printing uses the stored default device; it does not search bonded devices
            // like the order printers below.
            if (printType.equals("BLT")) {
                Result<Bluetooth> result = BluetoothUtils.getDefault(SuperApplication.currentBaseActivity());
                if (!result.isSuccess()) {
                    throw new Exception("未找到默认蓝牙");
                }
                Bluetooth bluetooth = result.getData();
                port = AutoReplyPrint.INSTANCE.CP_Port_OpenBtSpp(bluetooth.getAddress(), 0);
            } else if (printType.equals("USB")) {
                List<UsbDevice> deviceList = UsbTool.getInstance().init(activity).getDeviceList();
                if (deviceList == null || deviceList.isEmpty()) {
                    throw new Exception("没有连接支持的USB打印设备");
                }
                UsbDevice deviceDef = null;
                for (UsbDevice usbDevice : deviceList) {
                    String productName = usbDevice.getProductName();
                    if ((usbDevice.getVendorId() == 19267 || usbDevice.getVendorId() == 4070) &&
                            !UsbTool.isPosPinter(usbDevice)
                    ) {
                        // 如果是Pos的附属打印机则忽略
                        if (Objects.equals(productName, CollectConst.USB_PRINTER_NAME_MAP.get(deviceName))) {
                            deviceDef = usbDevice;
                            break;
                        }
                    }
                }
                if (deviceDef == null) {
                    throw new Exception("没有连接支持的USB打印设备");
                }
                // Builds the USB address from four-digit upper-case hex ids, e.g. vendor 0x1234
                // and product 0x0005 give "VID:0x1234,PID:0x0005".
                String usbPort = String.format("VID:0x%04X,PID:0x%04X",
                        deviceDef.getVendorId(),
                        deviceDef.getProductId());
                port = AutoReplyPrint.INSTANCE.CP_Port_OpenUsb(usbPort, 0);
            }

            // In JNA, Pointer.NULL is null, so this also catches a transport other than BLT or
            // USB, where port was never assigned.
            if(port == null) {
                throw new Exception("打印端口打开失败");
            }
            // The page's JSON supplies title, harvestNumber, paraData and printQty; only selected
            // fields are copied into printInfoMap for PrinterTool.
            JSONObject dataMap = StringUtil.str2JsonObj(jsonData);
            boolean isSuccess = false;
            String number = dataMap.getString("harvestNumber");
            String queryCode = StringUtil.getUUID();// 生成查询码
            dataMap.put("queryCode", queryCode);
            Map<String, Object> printInfoMap = new HashMap<>();
            printInfoMap.put("title", dataMap.get("title"));
            printInfoMap.put("number", number);
            printInfoMap.put("contentList", dataMap.get("paraData"));
            printInfoMap.put("showQrcode", true);
            // The first trace template gets the number in place of {}, or an empty string when
            // number is null, because defaultString maps null to "".
            String qrcodeText = "http://app.example/am/#/retrospect/trace?number={}".replace("{}", StringUtils.defaultString(number));

            // 19位编号使用另一个追溯地址
            if (StringUtils.isNotBlank(number)) {
                // The blank check comes first, so length() is never called on null.
                if (number.length() == 19) {
                    qrcodeText = "http://app.example/trace/#/?code={}".replace("{}", number);
                }
            }
            printInfoMap.put("qrcodeText", qrcodeText);
            int printQty = StringUtil.getIntValueNotNull(dataMap.get("printQty"));
            // RM devices handle 5090 with rmPrintLabel5090 and 75105 with tdPrintLabel75105; TD
            // devices handle 5090 only. Any other combination leaves isSuccess false and is
            // reported as no printer response. A device in both lists ends with the TD result.
            if (CollectConst.RM_PRINTER_LIST.contains(deviceName)) {
                if (CollectConst.PRINT_LABEL_SIZE_5090.equals(printSize)) {
                    isSuccess = PrinterTool.getInstance(activity).rmPrintLabel5090(port, printQty, printInfoMap);
                }

                if (CollectConst.PRINT_LABEL_SIZE_75105.equals(printSize)) {
                    isSuccess = PrinterTool.getInstance(activity).tdPrintLabel75105(port, printQty, printInfoMap);
                }
            }

            if (CollectConst.TD_PRINTER_LIST.contains(deviceName)) {
                if (CollectConst.PRINT_LABEL_SIZE_5090.equals(printSize)) {
                    isSuccess = PrinterTool.getInstance(activity).tdPrintLabel5090(port, printQty, printInfoMap);
                }
            }
            if (!isSuccess) {
                throw new Exception("打印机未响应");
            }
            mapRsp.put("code", "000000");
        } catch (Exception e) {
            e.printStackTrace();
            mapRsp.put("code", "999999");
            mapRsp.put("msg", e.getMessage());
        } finally {
            // Waits 500 ms before closing, then closes the port even when opening failed, and
            // hides the loading indicator in every case. An interrupt during the sleep is thrown
            // out of the method.
            Thread.sleep(500);
            AutoReplyPrint.INSTANCE.CP_Port_Close(port);
            MainActivity.getInstance().runOnUiThread(() -> MainActivity.getInstance().hideLoading2());
        }
        return JSON.toJSONString(mapRsp);
    }

    /**
     * 网点销售订单打印
     * @param orderMapsStr
     * @param callback
     * @return
     * @throws Exception
     */
    @JavascriptInterface
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public String printBuySalePointOrder(String orderMapsStr,final String callback) throws Exception {
        // Picks the first bonded Bluetooth device whose name is in ARP_PRINT_DEVICE_NAME_LIST,
        // sets it as default, then prints each order. The page gets a callback per order and a
        // returned JSON summary at the end.
        BaseMvpActivity<BasePresenter<BaseView>> activity = SuperApplication.currentBaseMvpActivity();
        Map<String, Object> mapRsp = new HashMap<>();
        Pointer port = Pointer.NULL;
        try {
            // 连接默认蓝牙打印机
            MainActivity.getInstance().runOnUiThread(() -> MainActivity.getInstance().showLoading("正在打印..."));
            BusinessPresenter presenter = new BusinessPresenter(activity);
            // Bonded devices come back as a JSON object mapping address to device name.
            String bondBlt = presenter.getBondDevices();
            JSONObject bondBlts = StringUtil.str2JsonObj(bondBlt);
            String bltAddress = "";
            // If no name matches, bltAddress keeps its initial value and the outcome depends on
            // BluetoothUtils.setDefault.
            for (String address : bondBlts.keySet()) {
                String name = bondBlts.getString(address);
                if (CollectConst.ARP_PRINT_DEVICE_NAME_LIST.contains(name)) {
                    bltAddress = address;
                    break;
                }
            }
            // The chosen address and its name go to setDefault; a failed Result stops the job
            // before any port is opened.
            Result<Void> setDefaultResult = BluetoothUtils.setDefault(activity, new Bluetooth(bltAddress, bondBlts.getString(bltAddress)));
            if (!setDefaultResult.isSuccess()) {
                throw new Exception("未找到默认蓝牙");
            }
            port = AutoReplyPrint.INSTANCE.CP_Port_OpenBtSpp(bltAddress, 0);
            if(port == null) {
                throw new Exception("蓝牙打开失败");
            }
            List<JSONObject> orderMaps = StringUtil.str2JsonObjs(orderMapsStr);
            for(JSONObject orderMap : orderMaps) {
                // Each order is printed separately, so one failure does not stop the rest.
                boolean isSuccess = PrinterTool.getInstance(activity).printGbuyOrder5090(port, orderMap);

                Result<JSONObject> printResult= null;
                if (isSuccess) {
                    printResult = new Result<>(true, "打印成功", orderMap);
                } else {
                    printResult = new Result<>(false, "打印失败");
                }
                // One callback per order; on success it carries the order map back so the page can
                // tell which order it was.
                activity.executeJS(callback + "(" + JSONObject.toJSONString(printResult) + ")");
                // Gives the printer 200 ms between orders.
                Thread.sleep(200);
            }
            // Set whenever the loop finishes, so this summary reports success even when single
            // orders failed; those failures show only in the per-order callbacks.
            mapRsp.put("code", "000000");
        } catch (Exception e) {
            e.printStackTrace();
            mapRsp.put("code", "999999");
            mapRsp.put("msg", e.getMessage());
        } finally {
            // Here the port closes before the 500 ms wait, the reverse of printLabel's order.
            AutoReplyPrint.INSTANCE.CP_Port_Close(port);
            Thread.sleep(500);
            MainActivity.getInstance().runOnUiThread(() -> MainActivity.getInstance().hideLoading2());
        }
        return JSON.toJSONString(mapRsp);
    }

    /**
     * 订单打印
     * @param orderMapsStr
     * @param callback
     * @return
     * @throws Exception
     */
    @JavascriptInterface
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public String printGbuyOrder(String orderMapsStr,final String callback) throws Exception {
        // Follows the same steps as printBuySalePointOrder, down to the same printGbuyOrder5090
        // call per order. A change to one path should be checked against the other.
        BaseMvpActivity<BasePresenter<BaseView>> activity = SuperApplication.currentBaseMvpActivity();
        Map<String, Object> mapRsp = new HashMap<>();
        Pointer port = Pointer.NULL;
        try {
            // 连接默认蓝牙打印机
            MainActivity.getInstance().runOnUiThread(() -> MainActivity.getInstance().showLoading("正在打印..."));
            BusinessPresenter presenter = new BusinessPresenter(activity);
            // Bonded devices as an address-to-name JSON object, scanned for the first name in the
            // accepted printer list.
            String bondBlt = presenter.getBondDevices();
            JSONObject bondBlts = StringUtil.str2JsonObj(bondBlt);
            String bltAddress = "";
            for (String address : bondBlts.keySet()) {
                String name = bondBlts.getString(address);
                if (CollectConst.ARP_PRINT_DEVICE_NAME_LIST.contains(name)) {
                    bltAddress = address;
                    break;
                }
            }
            Result<Void> setDefaultResult = BluetoothUtils.setDefault(activity, new Bluetooth(bltAddress, bondBlts.getString(bltAddress)));
            if (!setDefaultResult.isSuccess()) {
                throw new Exception("未找到默认蓝牙");
            }
            // The SPP port is opened on the address found above; null means the link could not be
            // made.
            port = AutoReplyPrint.INSTANCE.CP_Port_OpenBtSpp(bltAddress, 0);
            if(port == null) {
                throw new Exception("蓝牙打开失败");
            }
            List<JSONObject> orderMaps = StringUtil.str2JsonObjs(orderMapsStr);
            for(JSONObject orderMap : orderMaps) {
                boolean isSuccess = PrinterTool.getInstance(activity).printGbuyOrder5090(port, orderMap);

                Result<JSONObject> printResult= null;
                if (isSuccess) {
                    printResult = new Result<>(true, "打印成功", orderMap);
                } else {
                    printResult = new Result<>(false, "打印失败");
                }
                // Per-order reply: the order map on success, or a failure Result with no data.
                activity.executeJS(callback + "(" + JSONObject.toJSONString(printResult) + ")");
                Thread.sleep(200);
            }
            // The summary code reports success once every order was attempted, whatever the single
            // outcomes were.
            mapRsp.put("code", "000000");
        } catch (Exception e) {
            e.printStackTrace();
            mapRsp.put("code", "999999");
            mapRsp.put("msg", e.getMessage());
        } finally {
            AutoReplyPrint.INSTANCE.CP_Port_Close(port);
            Thread.sleep(500);
            MainActivity.getInstance().runOnUiThread(() -> MainActivity.getInstance().hideLoading2());
        }
        return JSON.toJSONString(mapRsp);
    }

    /**
     * 网点合格证打印
     * @param goodsId
     * @param printQty
     * @param contentsStr
     * @return
     * @throws Exception
     */
    @JavascriptInterface
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public String printGbuyHgz(String goodsId, String printQty, String contentsStr) throws Exception {
        // Prints one label whose QR text is built from goodsId; the page's printQty string becomes
        // the copy count passed to PrinterTool.
        BaseMvpActivity<BasePresenter<BaseView>> activity = SuperApplication.currentBaseMvpActivity();
        Map<String, Object> mapRsp = new HashMap<>();
        Pointer port = Pointer.NULL;
        try {
            MainActivity.getInstance().runOnUiThread(() -> MainActivity.getInstance().showLoading("正在打印..."));
            BusinessPresenter presenter = new BusinessPresenter(activity);
            String bondBlt = presenter.getBondDevices();
            JSONObject bondBlts = StringUtil.str2JsonObj(bondBlt);
            String bltAddress = "";
            for (String address : bondBlts.keySet()) {
                String name = bondBlts.getString(address);
                if (CollectConst.ARP_PRINT_DEVICE_NAME_LIST.contains(name)) {
                    bltAddress = address;
                    break;
                }
            }
            // Printer choice works as in the order printers: the first bonded device with an
            // accepted name becomes the default.
            Result<Void> setDefaultResult = BluetoothUtils.setDefault(activity, new Bluetooth(bltAddress, bondBlts.getString(bltAddress)));
            if (!setDefaultResult.isSuccess()) {
                throw new Exception("未找到默认蓝牙");
            }
            port = AutoReplyPrint.INSTANCE.CP_Port_OpenBtSpp(bltAddress, 0);
            if(port == null) {
                throw new Exception("蓝牙打开失败");
            }
            // goodsId is appended as-is; a null goodsId becomes the text "null" through string
            // concatenation.
            String qrcodeText = "http://app.example/am/#/gbuyer/home/goods?id=" + goodsId;
            // contentsStr is parsed into one JSON object, the label body; the copy count comes
            // from getIntValueNotNull.
            boolean isSuccess = PrinterTool.getInstance(activity).rmPrintGbuyLabel7040(port, StringUtil.getIntValueNotNull(printQty),
                    qrcodeText, StringUtil.str2JsonObj(contentsStr));
            if (!isSuccess) {
                throw new Exception("打印机未响应");
            }
            mapRsp.put("code", "000000");
        } catch (Exception e) {
            e.printStackTrace();
            mapRsp.put("code", "999999");
            mapRsp.put("msg", e.getMessage());
        } finally {
            AutoReplyPrint.INSTANCE.CP_Port_Close(port);
            Thread.sleep(500);
            MainActivity.getInstance().runOnUiThread(() -> MainActivity.getInstance().hideLoading2());
        }
        return JSON.toJSONString(mapRsp);
    }

    /**
     * 离线产品标签打印
     * @param contentsStr
     * @param callback
     * @return
     * @throws Exception
     */
    @JavascriptInterface
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public String printOfflineProduct(String contentsStr, final String callback) throws Exception {
        // Prints one label per entry of the contentsStr array and reports each result through
        // callback. Unlike the order printers, it does not pause between labels.
        BaseMvpActivity<BasePresenter<BaseView>> activity = SuperApplication.currentBaseMvpActivity();
        Map<String, Object> mapRsp = new HashMap<>();
        Pointer port = Pointer.NULL;
        try {
            MainActivity.getInstance().runOnUiThread(() -> MainActivity.getInstance().showLoading("正在打印..."));
            BusinessPresenter presenter = new BusinessPresenter(activity);
            String bondBlt = presenter.getBondDevices();
            JSONObject bondBlts = StringUtil.str2JsonObj(bondBlt);
            String bltAddress = "";
            for (String address : bondBlts.keySet()) {
                String name = bondBlts.getString(address);
                if (CollectConst.ARP_PRINT_DEVICE_NAME_LIST.contains(name)) {
                    bltAddress = address;
                    break;
                }
            }
            Result<Void> setDefaultResult = BluetoothUtils.setDefault(activity, new Bluetooth(bltAddress, bondBlts.getString(bltAddress)));
            if (!setDefaultResult.isSuccess()) {
                throw new Exception("未找到默认蓝牙");
            }
            port = AutoReplyPrint.INSTANCE.CP_Port_OpenBtSpp(bltAddress, 0);
            if(port == null) {
                throw new Exception("蓝牙打开失败");
            }
            List<JSONObject> contentMaps = StringUtil.str2JsonObjs(contentsStr);
            for(JSONObject contentMap : contentMaps) {
                boolean isSuccess = PrinterTool.getInstance(activity).rmpPrintOfflineProductLabel7040(port, contentMap);
                Result<JSONObject> printResult= null;
                if (isSuccess) {
                    // The callback returns the entry's offlineProductId and printQty so the page
                    // can update the matching record.
                    JSONObject data = new JSONObject()
                            .fluentPut("id", contentMap.getString("offlineProductId"))
                            .fluentPut("qty", contentMap.getString("printQty"));
                    printResult = new Result<>(true, "打印成功", data);
                } else {
                    printResult = new Result<>(false, "打印失败");
                }
                activity.executeJS(callback + "(" + JSONObject.toJSONString(printResult) + ")");
            }
            // Summary success covers the whole loop, not each label.
            mapRsp.put("code", "000000");
        } catch (Exception e) {
            e.printStackTrace();
            mapRsp.put("code", "999999");
            mapRsp.put("msg", e.getMessage());
        } finally {
            AutoReplyPrint.INSTANCE.CP_Port_Close(port);
            Thread.sleep(500);
            MainActivity.getInstance().runOnUiThread(() -> MainActivity.getInstance().hideLoading2());
        }
        return JSON.toJSONString(mapRsp);
    }

    /**
     * 网点销售追溯单打印
     * @param contentsStr
     * @param callback
     * @return
     * @throws Exception
     */
    @JavascriptInterface
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public String printBuySalePointRetrospect(String contentsStr, final String callback) throws Exception {
        // Same flow as printOfflineProduct, but the retrospect label is used and the callback id
        // comes from orderDetailId.
        BaseMvpActivity<BasePresenter<BaseView>> activity = SuperApplication.currentBaseMvpActivity();
        Map<String, Object> mapRsp = new HashMap<>();
        Pointer port = Pointer.NULL;
        try {
            MainActivity.getInstance().runOnUiThread(() -> MainActivity.getInstance().showLoading("正在打印..."));
            BusinessPresenter presenter = new BusinessPresenter(activity);
            String bondBlt = presenter.getBondDevices();
            JSONObject bondBlts = StringUtil.str2JsonObj(bondBlt);
            String bltAddress = "";
            for (String address : bondBlts.keySet()) {
                String name = bondBlts.getString(address);
                if (CollectConst.ARP_PRINT_DEVICE_NAME_LIST.contains(name)) {
                    bltAddress = address;
                    break;
                }
            }
            Result<Void> setDefaultResult = BluetoothUtils.setDefault(activity, new Bluetooth(bltAddress, bondBlts.getString(bltAddress)));
            if (!setDefaultResult.isSuccess()) {
                throw new Exception("未找到默认蓝牙");
            }
            port = AutoReplyPrint.INSTANCE.CP_Port_OpenBtSpp(bltAddress, 0);
            if(port == null) {
                throw new Exception("蓝牙打开失败");
            }
            List<JSONObject> contentMaps = StringUtil.str2JsonObjs(contentsStr);
            for(JSONObject contentMap : contentMaps) {
                // One label per entry; its outcome is reported at once through the callback.
                boolean isSuccess = PrinterTool.getInstance(activity).rmpPrintBuySalePointRetrospectLabel7040(port, contentMap);
                Result<JSONObject> printResult= null;
                if (isSuccess) {
                    JSONObject data = new JSONObject()
                            .fluentPut("id", contentMap.getString("orderDetailId"))
                            .fluentPut("qty", contentMap.getString("printQty"));
                    printResult = new Result<>(true, "打印成功", data);
                } else {
                    printResult = new Result<>(false, "打印失败");
                }
                activity.executeJS(callback + "(" + JSONObject.toJSONString(printResult) + ")");
            }
            // Summary success is set after every entry was attempted.
            mapRsp.put("code", "000000");
        } catch (Exception e) {
            e.printStackTrace();
            mapRsp.put("code", "999999");
            mapRsp.put("msg", e.getMessage());
        } finally {
            AutoReplyPrint.INSTANCE.CP_Port_Close(port);
            Thread.sleep(500);
            MainActivity.getInstance().runOnUiThread(() -> MainActivity.getInstance().hideLoading2());
        }
        return JSON.toJSONString(mapRsp);
    }

    /**
     * 订货单产品标签打印
     * @param contentsStr
     * @param callback
     * @return
     * @throws Exception
     */
    @JavascriptInterface
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public String printOrderProduct(String contentsStr, final String callback) throws Exception {
        // Same flow as printBuySalePointRetrospect with the order-product label, plus a 200 ms
        // pause after each entry.
        BaseMvpActivity<BasePresenter<BaseView>> activity = SuperApplication.currentBaseMvpActivity();
        Map<String, Object> mapRsp = new HashMap<>();
        Pointer port = Pointer.NULL;
        try {
            MainActivity.getInstance().runOnUiThread(() -> MainActivity.getInstance().showLoading("正在打印..."));
            BusinessPresenter presenter = new BusinessPresenter(activity);
            String bondBlt = presenter.getBondDevices();
            JSONObject bondBlts = StringUtil.str2JsonObj(bondBlt);
            String bltAddress = "";
            for (String address : bondBlts.keySet()) {
                String name = bondBlts.getString(address);
                if (CollectConst.ARP_PRINT_DEVICE_NAME_LIST.contains(name)) {
                    bltAddress = address;
                    break;
                }
            }
            Result<Void> setDefaultResult = BluetoothUtils.setDefault(activity, new Bluetooth(bltAddress, bondBlts.getString(bltAddress)));
            if (!setDefaultResult.isSuccess()) {
                throw new Exception("未找到默认蓝牙");
            }
            // The port from the default-setting step above; a null port ends the job before any
            // content is parsed.
            port = AutoReplyPrint.INSTANCE.CP_Port_OpenBtSpp(bltAddress, 0);

            if(port == null) {
                throw new Exception("蓝牙打开失败");
            }
            List<JSONObject> contentMaps = StringUtil.str2JsonObjs(contentsStr);
            for(JSONObject contentMap : contentMaps) {
                boolean isSuccess = PrinterTool.getInstance(activity).rmpPrintOrderProductLabel7040(port, contentMap);
                Result<JSONObject> printResult= null;
                if (isSuccess) {
                    JSONObject data = new JSONObject()
                            .fluentPut("id", contentMap.getString("orderDetailId"))
                            .fluentPut("qty", contentMap.getString("printQty"));
                    printResult = new Result<>(true, "打印成功", data);
                } else {
                    printResult = new Result<>(false, "打印失败");
                }
                activity.executeJS(callback + "(" + JSONObject.toJSONString(printResult) + ")");
                // The pause follows every entry, including the last one.
                Thread.sleep(200);
            }
            mapRsp.put("code", "000000");
        } catch (Exception e) {
            e.printStackTrace();
            mapRsp.put("code", "999999");
            mapRsp.put("msg", e.getMessage());
        } finally {
            AutoReplyPrint.INSTANCE.CP_Port_Close(port);
            Thread.sleep(500);
            MainActivity.getInstance().runOnUiThread(() -> MainActivity.getInstance().hideLoading2());
        }
        return JSON.toJSONString(mapRsp);
    }

    /**
     * 打印标本采样标签
     * @param contentsStr
     * @param callback
     * @return
     * @throws Exception
     */
    @JavascriptInterface
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public String printHarvestLabel(String contentsStr, final String callback) throws Exception {
        // Uses the stored default Bluetooth device directly and shows no loading indicator. All
        // results are reported in a single callback after the loop.
        BaseMvpActivity<BasePresenter<BaseView>> activity = SuperApplication.currentBaseMvpActivity();
        Map<String, Object> mapRsp = new HashMap<>();
        Pointer port = Pointer.NULL;
        try {
            Result<Bluetooth> result = BluetoothUtils.getDefault(activity);
            if (!result.isSuccess()) {
                throw new Exception("未找到默认蓝牙");
            }
            Bluetooth bluetooth = result.getData();
            port = AutoReplyPrint.INSTANCE.CP_Port_OpenBtSpp(bluetooth.getAddress(), 0);
            if(port == null) {
                throw new Exception("蓝牙打开失败");
            }
            List<JSONObject> contentMaps = StringUtil.str2JsonObjs(contentsStr);
            // An empty array is rejected before anything is printed.
            if(contentMaps.isEmpty()) {
                throw new Exception("数据为空");
            }
            // Groups of size 1 mean each PrinterTool call gets a one-element list. Three entries
            // give three calls, each followed by a 500 ms pause.
            List<List<JSONObject>> list = Lists.partition(contentMaps, 1);
            List<JSONObject> printedHarvests = new ArrayList<>();
            for(List<JSONObject> printMaps : list) {
                boolean isSuccess = PrinterTool.getInstance(activity).rmPrintHarvestLabel7040(port, printMaps);
                // Only labels that printed are recorded, each with printQty 1; a failed label is
                // left out, so the reported list can be shorter than the input.
                if (isSuccess) {
                    for (JSONObject printMap : printMaps) {
                        printedHarvests.add(new JSONObject().fluentPut("harvestNumber", printMap.getString("harvestNumber"))
                                .fluentPut("printQty", 1));
                    }
                }
                Thread.sleep(500);
            }
            Log.e("printQty", "" + printedHarvests.size());
            // The Result is built with success set to true even if some or all labels failed; the
            // page has to compare printedHarvests with what it sent.
            Result<List<JSONObject>> printResult = new Result<>(true, "打印成功", printedHarvests);
            activity.executeJS(callback + "(" + JSONObject.toJSONString(printResult) + ")");
            mapRsp.put("code", "000000");
        } catch (Exception e) {
            e.printStackTrace();
            mapRsp.put("code", "999999");
            mapRsp.put("msg", e.getMessage());
        } finally {
            // No loading indicator was shown, so the finally block only closes the port and waits
            // 500 ms.
            AutoReplyPrint.INSTANCE.CP_Port_Close(port);
            Thread.sleep(500);
        }
        return JSON.toJSONString(mapRsp);
    }

    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void printPos(int pattern, String idsStr) {
        // pattern 1 prints on the first USB device that UsbTool reports as a POS printer; any
        // other value uses the default Bluetooth device. The method returns nothing and reports no
        // result to the page; errors only reach the stack trace.
        BaseMvpActivity<BasePresenter<BaseView>> activity = SuperApplication.currentBaseMvpActivity();
        Pointer port = null;
        try {
            if (pattern == 1) {
                // Pos 打印
                List<UsbDevice> deviceList = UsbTool.getInstance().init(activity).getDeviceList();
                if (deviceList == null || deviceList.isEmpty()) {
                    throw new Exception("没有连接支持的USB打印设备");
                }

                UsbDevice posDevice = null;
                for (UsbDevice usbDevice : deviceList) {
                    if (UsbTool.isPosPinter(usbDevice)) {
                        posDevice = usbDevice;
                        break;
                    }
                }
                if (posDevice == null) {
                    throw new Exception("没有连接支持的USB打印设备");
                }
                String usbPort = String.format("VID:0x%04X,PID:0x%04X",
                        posDevice.getVendorId(),
                        posDevice.getProductId());
                port = AutoReplyPrint.INSTANCE.CP_Port_OpenUsb(usbPort, 0);
            } else {
                Result<Bluetooth> result = BluetoothUtils.getDefault(SuperApplication.currentBaseActivity());
                if (!result.isSuccess()) {
                    throw new Exception("未找到默认蓝牙");
                }
                Bluetooth bluetooth = result.getData();
                port = AutoReplyPrint.INSTANCE.CP_Port_OpenBtSpp(bluetooth.getAddress(), 0);
            }
            Map<String, Object> filterMap = new HashMap<>();
            // idsStr is a JSON array of result ids; an empty or unparseable array is turned into
            // an error before the search.
            List<String> resultIdList = StringUtil.json2ListString(idsStr);
            if(resultIdList == null || resultIdList.isEmpty()) {
                throw new Exception("请选择检测历史");
            }
            // Turns ids into quoted SQL literals joined by commas, e.g. ["a", "b'c"] gives
            // 'a','b''c'.
            List<String> sqlParaList = new ArrayList<>();
            for(String resultId : resultIdList){
                // 转义单引号，作为SQL字符串字面量使用
                sqlParaList.add("'" + String.valueOf(resultId).replace("'", "''") + "'");
            }
            filterMap.put("resultIds", StringUtil.join(",", sqlParaList));
            JSONObject filters = new JSONObject(filterMap);
            // Reads at most 1000 rows starting at offset 0, so ids beyond the first 1000 matches
            // are not printed.
            List<JSONObject> resultList = NkResultService.getInstance().searchRecord(
                    0, 1000, filters);
            boolean isSuccess = PrinterTool.printPos(port, resultList);
            if (!isSuccess) {
                throw new Exception("打印机未响应");
            } else {
                // The ids marked printed come from the rows actually returned by the search, not
                // from the page's input.
                List<String> resultIds = new ArrayList<>();
                for(JSONObject object : resultList) {
                    resultIds.add(object.getString("id"));
                }
                NkResultService.getInstance().savePrinted(resultIds);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the port even when no port was opened, because port starts as null.
            AutoReplyPrint.INSTANCE.CP_Port_Close(port);
        }
    }

    /**
     * 通过itemId查询检测项目
     * @param itemId
     */
    @JavascriptInterface
    public String findItemByItemId (String itemId) {
        // Like findResultById, an unknown itemId yields the JSON text null.
        BdItem obj = BdItemService.getInstance().findByItemId(itemId);
        return JSON.toJSONString(obj);
    }

    /**
     * 保存检测项目
     * @param itemMapJsonStr
     * @return
     */
    @JavascriptInterface
    public String saveItem(String itemMapJsonStr) {
        // The raw JSON string goes to the service unchanged, and the service's Result is
        // serialized back for the page.
        return JSON.toJSONString(BdItemService.getInstance().saveItem(itemMapJsonStr));
    }

    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.N)
    public String findResultList(int limit, int offset, String filterMapJson) {
        // The userId from the logged-in account overwrites any userId the page sent, so queries
        // stay limited to that account.
        NkyhAccount account = SuperApplication.getNkyhAccount();
        JSONObject filterMap = StringUtil.str2JsonObj(filterMapJson);
        filterMap.put("userId", account.getUserId());
        // Maps the page's printed flag: "true" becomes "2" and "false" becomes "1"; other values
        // pass through unchanged.
        if ("true".equals(filterMap.getString("printed"))) {
            filterMap.put("printed", "2");
        }
        if ("false".equals(filterMap.getString("printed"))) {
            filterMap.put("printed", "1");
        }
        // offset - 1 is passed as the first argument, so a page sending 1 gets 0.
        List<Map<String, Object>> listData = new BusinessPresenter<>(SuperApplication.currentBaseMvpActivity()).searchResultList(offset - 1,
                limit, filterMap);
        return JSON.toJSONString(listData);
    }

    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.N)
    public String export(int limit, int offset, String filterMapJson) {
        // Builds the same filter and runs the same search as findResultList, returning the rows as
        // JSON; this method does not write a file.
        NkyhAccount account = SuperApplication.getNkyhAccount();
        JSONObject filterMap = StringUtil.str2JsonObj(filterMapJson);
        filterMap.put("userId", account.getUserId());
        if ("true".equals(filterMap.getString("printed"))) {
            filterMap.put("printed", "2");
        }
        if ("false".equals(filterMap.getString("printed"))) {
            filterMap.put("printed", "1");
        }
        List<Map<String, Object>> listData = new BusinessPresenter<>(SuperApplication.currentBaseMvpActivity()).searchResultList(offset - 1,
                limit, filterMap);
        return JSON.toJSONString(listData);
    }

    @JavascriptInterface
    public String setDefaultDeviceBt(String address, String name) {
        // Each Bluetooth call builds a new BusinessPresenter for the current activity and returns
        // the presenter's string unchanged.
        return new BusinessPresenter<>(SuperApplication.currentBaseMvpActivity())
                .setDefaultDeviceBt(new Bluetooth(address, name));
    }

    @JavascriptInterface
    public String getDefaultDeviceBt() {
        return new BusinessPresenter<>(SuperApplication.currentBaseMvpActivity()).getDefaultDeviceBt();
    }

    @JavascriptInterface
    public String getBondDevices() {
        return new BusinessPresenter<>(SuperApplication.currentBaseMvpActivity()).getBondDevices();
    }

    @JavascriptInterface
    public void scanNearbyBtList(String fnCallback) {
        // Scan results reach the page through fnCallback, which MainActivity runs.
        MainActivity.getInstance().startScanBt(fnCallback);
    }

    @JavascriptInterface
    public String bondDeviceBt(String address) {
        return new BusinessPresenter<>(SuperApplication.currentBaseMvpActivity()).bondDeviceBt(address);
    }

    @JavascriptInterface
    public void fggdZeroing() {
        // Zeroing runs through a presenter for the current activity; nothing is returned to the
        // page.
        new BusinessPresenter<>(SuperApplication.currentBaseMvpActivity()).fggdZeroing();
    }

    /**
     * 获取T线A线检测值
     */
    @JavascriptInterface
    public void detectTAndABS(String itemId, final String callBack, final String saveFirstTestValueStr) {
        // Runs a photometer reading on a worker thread and answers through callBack. A null item
        // is passed on to FggdDetect unchecked.
        BaseActivity activity = SuperApplication.currentBaseActivity();
        Map<String, Object> mapRsp = new HashMap<>();
        new Thread(() -> {
            try {
                BdItem bdItem = BdItemService.getInstance().findByItemId(itemId);
                // The full-scale AD baseline is loaded only when missing or empty, so later calls
                // reuse it.
                if(FggdDetect.getFullAd() == null || FggdDetect.getFullAd().length == 0) {
                    FggdDetect.initFullAd(activity); //  初始化ad0校验记录
                }
                boolean saveFirstTestValue = StringUtil.getBoolValue(saveFirstTestValueStr);
                List<Map<String, Object>> resultList = FggdDetect.detectTAndABS(activity, bdItem, saveFirstTestValue);
                // Unlike most replies, data here is an object holding resultList as a JSON string,
                // the AD count and the page's own saveFirstTestValue text.
                Map<String, Object> dataMap = new HashMap<>();
                dataMap.put("resultList", JSON.toJSONString(resultList));
                dataMap.put("adCount", FggdDetect.getAdCount());
                dataMap.put("saveFirstTestValue", saveFirstTestValueStr);
                mapRsp.put("code", "000000");
                mapRsp.put("msg", "success");
                mapRsp.put("data", dataMap);
            } catch (Exception e) {
                e.printStackTrace();
                mapRsp.put("code", "999999");
                mapRsp.put("msg", "接口异常：" + e.getMessage());
            } finally {
                // Reply runs in finally, so the page hears back even when detection throws.
                activity.executeJS(callBack + "(" + JSON.toJSONString(mapRsp) + ")");
            }
        }).start();
    }

    /**
     * 分光光度检测
     * @param cHole
     * @param itemId
     * @param harvestJson
     * @param callback
     */
    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void fggdDetect(String cHole, String itemId, String harvestJson, final String callback) {
        // Measures the holes for one item with the method the item names, saves every valid
        // reading that has an open hole, and uploads those that qualify. The reply's data is the
        // full detector list, including invalid entries.
        BaseActivity activity = SuperApplication.currentBaseActivity();
        NkyhAccount account = SuperApplication.getNkyhAccount();
        new Thread(() -> {
            Map<String, Object> mapRsp = new HashMap<>();
            Result<List<JSONObject>> result;
            try {
                BdItem bdItem = BdItemService.getInstance().findByItemId(itemId);
                if(bdItem == null) {
                    throw new Exception("检测项目为空");
                }
                // The item's test method picks the calculation: "标准曲线法" (standard curve) or "抑制率法"
                // (inhibition rate). Any other value gives a failure Result, and a null method
                // makes the String switch throw, which the catch reports.
                switch (bdItem.getTestMethod()) {
                    case "标准曲线法" :
                        result = FggdDetect.detectTAndABSByBZQX2(activity, cHole, bdItem);
                        break;
                    case "抑制率法" :
                        result = FggdDetect.detectTAndABSByYZLF2(activity, cHole, bdItem);
                        break;
                    default:
                        result = new Result<>(false, "暂不支持该检测方法");
                }
                if(result.isSuccess()) {
                    List<JSONObject> list = result.getData();
                    // harvestJson maps hole names to harvest JSON, looked up with each reading's
                    // hole value.
                    JSONObject harvestMaps = StringUtil.str2JsonObj(harvestJson);
                    List<Map<String, String>> resultMapList = new ArrayList<>();
                    for(JSONObject map : list) {
                        // Entries not marked valid are skipped but stay in the reply's data list.
                        if (!StringUtil.getBoolValue(map.get("valid"))) {
                            continue;
                        }
                        Map<String, String> resultMap = new LinkedHashMap<>();
                        JSONObject harvestMap = StringUtil.str2JsonObj(harvestMaps.getString(map.getString("hole")));
                        boolean isClose = harvestMap.getBooleanValue("isClose");
                        // A hole flagged isClose is skipped before any fields are copied.
                        if (isClose) {
                            continue;
                        }
                        // With no harvest data the record is still saved, but only with judgement,
                        // value, channel and item fields.
                        if (!harvestMap.isEmpty()) {
                            resultMap.put("harvestNumber", harvestMap.getString("harvestNumber"));
                            resultMap.put("harvestId", harvestMap.getString("harvestId"));
                            resultMap.put("productName", harvestMap.getString("productName"));
                            resultMap.put("entityName", harvestMap.getString("entityName"));
                            resultMap.put("harvestType", harvestMap.getString("harvestType"));
                            resultMap.put("medicineCode", harvestMap.getString("medicineCode"));
                            resultMap.put("resultId", harvestMap.getString("resultId"));
                        }
                        resultMap.put("judgement", map.getString("judgement"));
                        resultMap.put("detectValue", map.getString("value"));
                        resultMap.put("detectChannel", map.getString("hole"));
                        resultMap.put("itemId", bdItem.getItemId());
                        resultMap.put("itemName", bdItem.getItemName());
                        resultMap.put("detectType", CollectConst.ITEM_DETECT_TYPE_FGGD);
                        resultMapList.add(resultMap);
                    }
                    // All records are saved in one call; a failure throws and skips the upload.
                    Result<List<NkResult>> respResult = NkResultService.getInstance().saveList(resultMapList, account.getUserId());
                    if (!respResult.isSuccess()) {
                        throw new Exception(respResult.getMessage());
                    } else {
                        List<String> uploadResultIds = new ArrayList<>();
                        for (NkResult nkResult : respResult.getData()) {
                        // Here a record qualifies when it has a goods name, where jtjDetect checks
                        // the harvest number, plus either a pass judgement or the
                        // unqualified-count limit.
                        if (StringUtils.isNotBlank(nkResult.getGoodsName()) && (nkResult.getUnqualifiedTimes() >= com.cyrolix.nkrx.constant.ConstConfig.MAX_UNQUALIFIED_TIMES
                               || "合格".equals(nkResult.getJudgement()))) {
                               uploadResultIds.add(nkResult.getId());
                           }
                        }
                        // Called even when no id qualified; syncDetectionData then takes its
                        // empty-list branch.
                        syncDetectionData(JSON.toJSONString(uploadResultIds), "");
                    }
                    mapRsp.put("code", "000000");
                    mapRsp.put("msg", "检测成功");
                    mapRsp.put("data", JSON.toJSONString(list));
                } else {
                    mapRsp.put("code", "999999");
                    mapRsp.put("msg", result.getMessage());
                }
            } catch(Exception e) {
                e.printStackTrace();
                mapRsp.put("code", "999999");
                mapRsp.put("msg", e.getMessage());
            }
            // Placed after the catch rather than in finally; both branches set mapRsp before it
            // runs.
            activity.executeJS(callback + "(" + JSON.toJSONString(mapRsp) + ")");
        }).start();
    }

    /**
     * 获取胶体金照片
     * @param callBack
     */
    @JavascriptInterface
    public void getJTJBitmap(final String callBack) {
        // The second-generation module captures through the UVC camera and replies here. Other
        // generations hand the capture and the reply to BusinessPresenter on a new thread.
        if (com.cyrolix.nkrx.constant.ConstConfig.JTJ_GENERATION == ArpConst.JTJ_GENERATION_SECOND) {
            BaseMvpActivity<BasePresenter<BaseView>> activity = SuperApplication.currentBaseMvpActivity();
            MainActivity.getInstance().getCameraBitMapByUvcCamera(new Callback<List<Bitmap>>() {
                @Override
                public void call(List<Bitmap> bitmaps) {
                    Map<String, Object> cameraMap = new HashMap<>();
                    if(bitmaps != null) {
                        // Stored statically for jtjDetect, which reads these bitmaps by channel
                        // position.
                        com.cyrolix.nkrx.constant.ConstConfig.setJtjBitMaps(bitmaps);
                        List<String> base64List = new ArrayList<>();
                        for(Bitmap bitmap : bitmaps) {
                            // The page gets JPEG previews at quality 70; the stored bitmaps are
                            // not compressed.
                            base64List.add(StringUtil.bitmapToBase64(bitmap, Bitmap.CompressFormat.JPEG, 70));
                        }
                        cameraMap.put("data", JSONObject.toJSONString(base64List));
                        cameraMap.put("code", "000000");
                        cameraMap.put("msg", "成功");
                    } else {
                        // A null bitmap list leaves the stored list unchanged and sends a failure
                        // reply.
                        cameraMap.put("code", "999999");
                        cameraMap.put("msg", "胶体金开启失败");
                    }
                    activity.executeJS(callBack + "(" + JSONObject.toJSONString(cameraMap) + ")");
                }
            });
        }else {
            new Thread(() -> {
                BusinessPresenter presenter = new BusinessPresenter(SuperApplication.currentBaseMvpActivity());
                    presenter.getJTJBitmap(callBack);
            }).start();
        }
    }

    /**
     * 读取二维码
     * @param callBack
     */
    @JavascriptInterface
    public void readBitmapQrCode(final String callBack) {
        // Decoding is left to the presenter on a worker thread, which runs callBack with the
        // result.
        new Thread(() -> {
            BusinessPresenter presenter = new BusinessPresenter(SuperApplication.currentBaseMvpActivity());
            presenter.readBitmapQrCode(callBack);
        }).start();
    }

    @JavascriptInterface
    public String listItemClassify(String filterMapJson) {
        BaseMvpActivity<BasePresenter<BaseView>> baseMvpActivity = SuperApplication.currentBaseMvpActivity();
        // Parsed with JSONObject.parseObject directly, unlike the other filters, and searched from
        // 0 with a limit of 1000.
        JSONObject filters = JSONObject.parseObject(filterMapJson);
        Map<String, List<Map<String, Object>>> listData = new BusinessPresenter<>(baseMvpActivity).searchItemClassic(
                0, 1000, filters);
        return JSON.toJSONString(listData);
    }

    @JavascriptInterface
    public String deleteResultById(String id) {
        // Deletes go through a new presenter, whose returned string is passed to the page
        // unchanged.
        BusinessPresenter presenter = new BusinessPresenter(SuperApplication.currentBaseMvpActivity());
        return presenter.deleteResultById(id);
    }

    @JavascriptInterface
    public String deleteItemById(String id) {
        BusinessPresenter presenter = new BusinessPresenter(SuperApplication.currentBaseMvpActivity());
        return presenter.deleteItemById(id);
    }

    @JavascriptInterface
    public String exportExcel() {
        BusinessPresenter presenter = new BusinessPresenter(SuperApplication.currentBaseMvpActivity());
        return presenter.exportExcel();
    }

    /**
     * 检查版本
     */
    @JavascriptInterface
    public void checkNewVersion() {
        MainActivity.getInstance().checkVersion(true);
    }

    /**
     * 获取系统版本名称
     */
    @JavascriptInterface
    public String getVersionName() {
        // Returns the build-time version name with no lookup.
        return BuildConfig.VERSION_NAME;
    }

    /**
     * 同步项目
     * @param callback
     */
    @JavascriptInterface
    public void syncItems(final String callback, String verityCode) {
        // The presenter is built from the activity's view and the sync starts on the UI thread.
        // SyncItemObserver gets the bridge, presenter, activity and callback so it can reply
        // later.
        BaseMvpActivity<BasePresenter<BaseView>> activity = SuperApplication.currentBaseMvpActivity();
        KinonPresenter<BaseView> presenter = new KinonPresenter<>(activity.getView());
        activity.runOnUiThread(() -> presenter.syncItems(verityCode, new SyncItemObserver(this, presenter, activity, callback)));
    }

    /**
     * 同步检测结果
     * @param callback
     */
    @JavascriptInterface
    public void syncResults(final String callback) {
        BaseMvpActivity<BasePresenter<BaseView>> activity = SuperApplication.currentBaseMvpActivity();
        BusinessPresenter<BaseView> presenter = new BusinessPresenter<>(activity.getView());
        NkyhAccount account = SuperApplication.getNkyhAccount();
        // Token and user id from the current account are sent with the request;
        // SyncResultsObserver sends the reply to callback.
        activity.runOnUiThread(() -> presenter.syncResults("http://app.example/arp/kn360/results", account.getToken(), account.getUserId(), new SyncResultsObserver(this, presenter, activity, callback)));
    }

    /**
     * 查询项目
     * @param itemName
     * @param methodId
     * @return
     */
    @JavascriptInterface
    public String findItems(String itemName, String methodId) {
        BaseMvpActivity<BasePresenter<BaseView>> activity = SuperApplication.currentBaseMvpActivity();
        // The loading indicator is shown only for the duration of this synchronous item query.
        activity.showLoading();
        JSONObject filters = new JSONObject();
        filters.put("name", itemName);
        filters.put("method", methodId);
        List<BdItem> listData = BdItemService.getInstance().findItems(filters);
        activity.hideLoading();
        return JSON.toJSONString(listData);
    }

    /**
     * 修改检测记录信息
     * @param resultId
     * @param harvestMapStr
     * @return
     */
    @JavascriptInterface
    public String updateResultInfo(String resultId, String harvestMapStr){
        // The harvest map is parsed and applied to the record in one service call, whose Result is
        // returned as JSON.
        Result<Void> result = NkResultService.getInstance().updateSpecimen(resultId, StringUtil.str2JsonObj(harvestMapStr));
        return JSON.toJSONString(result);
    }

    /**
     * 关闭检测设备
     */
    @JavascriptInterface
    public void closeDetectDevice(){
        // Raises the same stop flags as back() without closing any page.
        ConstConfig.JTJ_FINISH_GET_PHOTO = true; // 终止连接
        ConstConfig.FGGD_FINISH_GET_ABS = true; // 终止连接
    }

    /**
     * 是否同步项目
     * @return
     */
    @JavascriptInterface
    public boolean isSyncItem () {
        // Reads the stored flag, defaulting to false when it was never saved.
        return SharedPreferencesUtil.get("isSyncItem", false);
    }

    /**
     * 打开照相机
     * @param callback
     */
    @JavascriptInterface
    public void openCamera(final String callback) {
        // Answers only when a bitmap arrives; a null bitmap sends no reply at all.
        BaseMvpActivity<BasePresenter<BaseView>> activity = SuperApplication.currentBaseMvpActivity();
        try{
            MainActivity.getInstance().getCameraBitMap(new Callback<Bitmap>(){
                @Override
                public void call(Bitmap bitmap) {
                    if(bitmap != null) {
                        Map<String, Object> qrcodeMap = new HashMap<>();
                        qrcodeMap.put("base64Img", StringUtil.bitmapToBase64(bitmap));
                        // The QR code is read from the region below the top 200 pixel rows, e.g. a
                        // 1080x1920 image gives 1080x1720 from row 200. An image 200 pixels high
                        // or less makes createBitmap throw IllegalArgumentException.
                        qrcodeMap.put("qrcodeText", StringUtil.getValueNotNull(QRCodeReaderUtil.getResultText(Bitmap.createBitmap(bitmap,
                                0,200,bitmap.getWidth(),bitmap.getHeight()-200))));
                        activity.executeJS(callback + "(" + JSONObject.toJSONString(new Result(true, "success", qrcodeMap)) + ")");
                    }
                }
            });
        }catch (Exception e) {
            // This catch covers only the request to MainActivity, not the later callback.
            e.printStackTrace();
        }
    }

    /**
     * 关闭照相机
     */
    @JavascriptInterface
    public void closeCamera(){
        MainActivity.getInstance().closeCamera();
    }

    /**
     * 同步检测数据
     * @param json
     * @param callback
     */
    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void syncDetectionData(String json, final String callback){
        // json is an array of result ids. Each id must exist or the whole upload fails, while ids
        // whose item is gone are skipped. The upload itself is asynchronous: UploadObserver later
        // gets the uploaded records and the callback.
        BaseMvpActivity<BasePresenter<BaseView>> activity = SuperApplication.currentBaseMvpActivity();
        try {
            activity.showLoading();
            List<String> dataMapList = CollectionUtil.json2StringList(json);
            if(dataMapList == null || dataMapList.isEmpty()){
                throw new Exception("未选择上传数据");
            }
            // Fetched once, so every record in the batch gets the same testDate.
            Date netTime = DateUtil.getNetworkTime();
            List<Map<String, Object>>uploadDataList = new ArrayList<>();
            List<NkResult> uploadResult = new ArrayList<>();
            for(String resultId : dataMapList) {
                // 获取检测记录
                NkResult nkResult = NkResultService.getInstance().findById(resultId);
                if (nkResult == null) {
                    throw new Exception("检测结果未找到");
                }
                BdItem item = BdItemService.getInstance().findByItemId(nkResult.getItemId());
                if(item == null) {
                    continue;
                }
                // The stored detect value text is turned into a number for testValue.
                double testValue = StringUtil.getDoubleValueNotNull(nkResult.getDetectValue());

                Map<String, Object> uploadMap = new HashMap<>();
                uploadMap.put("testDate", DateUtil.formatDateTime(netTime));
                uploadMap.put("harvestNumber", nkResult.getHarvestNumber());
                uploadMap.put("productName", nkResult.getGoodsName());
                uploadMap.put("itemId", nkResult.getItemId());
                uploadMap.put("itemName", nkResult.getItemName());
                // Both the detect type and the judgement are mapped to upload codes; values
                // missing from the maps give null.
                uploadMap.put("testType", CollectConst.MAP_ITEM_DETECT_TYPE.get(nkResult.getDetectType()));
                uploadMap.put("unit", item.getUnit());
                uploadMap.put("testStandrad", item.getCriteriaName());
                // operator is sent as an explicit null key.
                uploadMap.put("operator", null);
                uploadMap.put("medicineCode", nkResult.getMedicineCode());
                uploadMap.put("judgeId", CollectConst.TEST_RESULT_TYPE.get(nkResult.getJudgement()));
                uploadMap.put("tValue", nkResult.getTValue());
                uploadMap.put("cValue", nkResult.getCValue());
                uploadMap.put("testValue", testValue);
                uploadMap.put("harvestType", nkResult.getHarvestType());
                uploadDataList.add(uploadMap);
                uploadResult.add(nkResult);
            }
            KinonPresenter<BaseView> presenter = new KinonPresenter<>(activity);
            // With every item skipped, nothing is sent and no reply is made.
            if(!uploadDataList.isEmpty()) {
                activity.runOnUiThread(() -> presenter.saveResults(JSONObject.toJSONString(uploadDataList), new UploadObserver(this, presenter, uploadResult, activity, callback)));
            }
        } catch (Exception e){
            // Errors reply through callback with DEFAULT_FAIL_CODE; the finally block still hides
            // the loading indicator after this return.
            Result<Void> resultObj = new Result<>(false, Result.DEFAULT_FAIL_CODE, e.getMessage());
            activity.executeJS(callback + "(" + JSONObject.toJSONString(resultObj) + ")");
            return;
        } finally {
            // Runs right after the upload is scheduled, not when it completes.
            activity.hideLoading();
        }
    }
    /**
     * 接收cookie值
     * @param cookieValue
     */
    @JavascriptInterface
    public void setCookie(String cookieValue) {
        // Expects JSON with "token" and "account". A new account object holding only those two
        // values replaces the current one, and the raw JSON is kept for getCookie.
        JSONObject accountCookie = StringUtil.str2JsonObj(cookieValue);
        NkyhAccount account = new NkyhAccount();
        account.setToken(accountCookie.getString("token"));
        account.setUserId(accountCookie.getString("account"));
        SuperApplication.setNkyhAccount(account);
        SharedPreferencesUtil.set(SharedPreferencesUtil.ACCOUNT_TOKEN, accountCookie.getString("token"));
        SharedPreferencesUtil.set(SharedPreferencesUtil.ACCOUNT_ID, accountCookie.getString("account"));
        SharedPreferencesUtil.set(SharedPreferencesUtil.ACCOUNT_INFO, cookieValue); // 保存用户信息
        // After the account changes, the socket client is closed if active and then connected
        // again; without a client nothing happens.
        if (NettyConsts.nettyClient != null) {
            if (NettyConsts.nettyClient.isActive()) {
                NettyConsts.nettyClient.close();
            }
           NettyConsts.nettyClient.connect();
        }
    }

    /**
     * 删除缓存
     */
    @JavascriptInterface
    public void removeCookie(){
        // Clears the in-memory account and all three stored keys, then closes the socket client if
        // one exists.
        SuperApplication.setNkyhAccount(null);
        SharedPreferencesUtil.remove(SharedPreferencesUtil.ACCOUNT_TOKEN);
        SharedPreferencesUtil.remove(SharedPreferencesUtil.ACCOUNT_ID);
        SharedPreferencesUtil.remove(SharedPreferencesUtil.ACCOUNT_INFO);
        if (NettyConsts.nettyClient != null) {
            NettyConsts.nettyClient.close();
        }
    }

    @JavascriptInterface
    public String getCookie() {
        // Returns the raw JSON saved by setCookie, or an empty string when none is stored.
        return SharedPreferencesUtil.get(SharedPreferencesUtil.ACCOUNT_INFO, "");
    }

    @JavascriptInterface
    public void setStatusBarColor(String colorString) {
        // Blank colours are ignored; parsing is left to MainActivity.
        if(StringUtils.isBlank(colorString)) {
            return;
        }
        MainActivity.getInstance().setStatusBarColor(colorString);
    }

    /**
     * 获取网络时间
     */
    @JavascriptInterface
    public String getNetworkTime(){
        // Network time, formatted by DateUtil.formatDateTime.
        return DateUtil.formatDateTime(DateUtil.getNetworkTime());
    }

    /**
     * 获取选择的胶体金模块
     * @return
     */
    @JavascriptInterface
    public String getJtjGeneration(){
        SharedPreferencesUtil.get(SharedPreferencesUtil.JTJ_GENERATION, "");
        // Returns the in-memory generation from ConstConfig as decimal text.
        return "" + com.cyrolix.nkrx.constant.ConstConfig.JTJ_GENERATION;
    }
    /**
     * 保存选择的胶体金模块
     * @param jtjGenerationStr
     * @return
     */
    @JavascriptInterface
    public String saveJtjGeneration(String jtjGenerationStr) {
        // The text is parsed and must be a key of JTJ_GENERATION_MAP. For example "2" becomes 2
        // and is accepted only if 2 is a key. The static value and the stored original text are
        // then updated together.
        int jtjGeneration = StringUtil.getIntValueNotNull(jtjGenerationStr);
        if(!ArpConst.JTJ_GENERATION_MAP.containsKey(jtjGeneration)) {
            return JSONObject.toJSONString(new Result(false, "不存在该模块"));
        }
        com.cyrolix.nkrx.constant.ConstConfig.JTJ_GENERATION = jtjGeneration;
        SharedPreferencesUtil.set(SharedPreferencesUtil.JTJ_GENERATION, jtjGenerationStr);
        return JSONObject.toJSONString(new Result(Boolean.valueOf(true)));
    }

    /**
     * 获取当前经纬度
     * @param callback
     */
    @JavascriptInterface
    public void getLngLat(String callback) {
        MainActivity.getInstance().getLocation(callback);
    }

    @JavascriptInterface
    public void saveBase64(String base64, String callback) {
        // Without write permission the method only asks for it with request code 100 and returns
        // without a callback, so the page has to call again after permission is granted.
        if (ActivityCompat.checkSelfPermission(MainActivity.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.getInstance(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            return;
        }
        new Thread(() -> {
            BaseActivity activity = SuperApplication.currentBaseActivity();
            // Only the PNG data-URL prefix is stripped; the rest is decoded as base64.
            Bitmap imgBmt = Base64Util.base64ToBitmap(base64.replace("data:image/png;base64,", ""));
            // The name comes from the current time in milliseconds, e.g. 1700000000000.png.
            String picName = System.currentTimeMillis() + ".png";
            String path = Environment.getExternalStorageDirectory().getPath();
            File emptyFile = new File(path);
            if (!emptyFile.exists()) {
                boolean createFlag = emptyFile.mkdir();
                if(!createFlag) {
                    return;
                }
            }
            String picPath = emptyFile.getAbsolutePath() + "/" + picName;
            File file = new File(picPath);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // PNG is lossless on Android, so the quality value 50 is ignored.
                imgBmt.compress(Bitmap.CompressFormat.PNG, 50, fos);
                // MainActivity is given the written file so it can refresh the photo list.
                MainActivity.getInstance().refreshPhoto(file);
                fos.close();
                activity.executeJS(callback + "(true)");
            } catch (Exception e) {
                // Any write error is reported to the page as false.
                activity.executeJS(callback + "(false)");
            }
        }).start();
    }

    /**
     * web跳转
     * 跳转h5
     */
    @JavascriptInterface
    public static void openWebView(String href) {
        // Blank links are ignored. Otherwise a WebViewActivity starts from the current activity
        // with the link, slide-back enabled, the API signature and a referer path as extras.
        if(StringUtils.isBlank(href)) {
            return;
        }
        Activity currentActivity = SuperApplication.currentActivity();
        Intent it = new Intent();
        it.putExtra("url", href);
        it.putExtra("isSlideBack", true);
        it.putExtra("webApi", WebViewActivity.WEB_API_SIG);
        it.putExtra("newTabReferer", "/ars/");
        it.setClass(currentActivity, WebViewActivity.class);
        currentActivity.startActivity(it);
    }

    /**
     * 打印溯源标签
     * @param name
     * @param code
     * @param qrcodeText
     * @throws Exception
     */
    @JavascriptInterface
    public static void printTraceQrcode(String name, String code, String qrcodeText) throws Exception {
        // All three fields must be non-blank; each missing field gets its own toast and nothing is
        // printed. Printing uses the default Bluetooth device, and errors are shown as toasts
        // instead of being returned.
        BaseMvpActivity<BasePresenter<BaseView>> baseActivity = SuperApplication.currentBaseMvpActivity();
        if (StringUtils.isBlank(name)) {
            baseActivity.toast("名称不能为空");
            return;
        }
        if (StringUtils.isBlank(code)) {
            baseActivity.toast("编码不能为空");
            return;
        }
        if (StringUtils.isBlank(qrcodeText)) {
            baseActivity.toast("二维码内容不能为空");
            return;
        }
        Pointer port = null;

        try {
            Result<Bluetooth> result = BluetoothUtils.getDefault(SuperApplication.currentBaseActivity());
            if (!result.isSuccess()) {
                baseActivity.toast("未找到默认蓝牙");
                return;
            }
            Bluetooth bluetooth = result.getData();
            baseActivity.toast("正在打印,请稍候...");
            port = AutoReplyPrint.INSTANCE.CP_Port_OpenBtSpp(bluetooth.getAddress(), 0);
            boolean isSuccess = PrinterTool.getInstance(baseActivity).printTraceQrcode(port, name, code, qrcodeText);
            if (!isSuccess) {
                throw new Exception("打印机未响应");
            }
        } catch (Exception e) {
            baseActivity.toast(e.getMessage());
        } finally {
            // The port is closed only if opening returned a non-null pointer, followed by a 500 ms
            // wait.
            if (port != null) {
                AutoReplyPrint.INSTANCE.CP_Port_Close(port);
                Thread.sleep(500);
            }
        }
    }

    /**
     * 打印样品标签信息
     * @param name
     * @param code
     * @param qrcodeText
     * @throws Exception
     */
    @JavascriptInterface
    public static void printSampleQrcode(String name, String code, String qrcodeText) throws Exception {
        // Same checks and steps as printTraceQrcode; only the PrinterTool sample-label call
        // differs.
        BaseMvpActivity<BasePresenter<BaseView>> baseActivity = SuperApplication.currentBaseMvpActivity();
        if (StringUtils.isBlank(name)) {
            baseActivity.toast("名称不能为空");
            return;
        }
        if (StringUtils.isBlank(code)) {
            baseActivity.toast("编码不能为空");
            return;
        }
        if (StringUtils.isBlank(qrcodeText)) {
            baseActivity.toast("二维码内容不能为空");
            return;
        }
        Pointer port = null;

        try {
            Result<Bluetooth> result = BluetoothUtils.getDefault(SuperApplication.currentBaseActivity());
            if (!result.isSuccess()) {
                baseActivity.toast("未找到默认蓝牙");
                return;
            }
            Bluetooth bluetooth = result.getData();
            baseActivity.toast("正在打印,请稍候...");
            // The port is opened on the default device right after the "please wait" toast.
            port = AutoReplyPrint.INSTANCE.CP_Port_OpenBtSpp(bluetooth.getAddress(), 0);
            boolean isSuccess = PrinterTool.getInstance(baseActivity).printSampleQrcode(port, name, code, qrcodeText);
            if (!isSuccess) {
                throw new Exception("打印机未响应");
            }
        } catch (Exception e) {
            baseActivity.toast(e.getMessage());
        } finally {
            // Closes and waits only when a port was opened, as in printTraceQrcode.
            if (port != null) {
                AutoReplyPrint.INSTANCE.CP_Port_Close(port);
                Thread.sleep(500);
            }
        }
    }

    /**
     * 打印样品留样标签信息
     * @param name
     * @param code
     * @param qrcodeText
     * @throws Exception
     */
    @JavascriptInterface
    public static void printSampleReserveQrcode(String name, String code, String qrcodeText) throws Exception {
        // Same checks and steps as printSampleQrcode, with the reserve-sample label call.
        BaseMvpActivity<BasePresenter<BaseView>> baseActivity = SuperApplication.currentBaseMvpActivity();
        if (StringUtils.isBlank(name)) {
            baseActivity.toast("名称不能为空");
            return;
        }
        if (StringUtils.isBlank(code)) {
            baseActivity.toast("编码不能为空");
            return;
        }
        if (StringUtils.isBlank(qrcodeText)) {
            baseActivity.toast("二维码内容不能为空");
            return;
        }
        Pointer port = null;

        try {
            Result<Bluetooth> result = BluetoothUtils.getDefault(SuperApplication.currentBaseActivity());
            if (!result.isSuccess()) {
                baseActivity.toast("未找到默认蓝牙");
                return;
            }
            Bluetooth bluetooth = result.getData();
            baseActivity.toast("正在打印,请稍候...");
            port = AutoReplyPrint.INSTANCE.CP_Port_OpenBtSpp(bluetooth.getAddress(), 0);
            // A false result is turned into "打印机未响应" (printer not responding) and shown through
            // the catch's toast.
            boolean isSuccess = PrinterTool.getInstance(baseActivity).printSampleReserveQrcode(port, name, code, qrcodeText);
            if (!isSuccess) {
                throw new Exception("打印机未响应");
            }
        } catch (Exception e) {
            baseActivity.toast(e.getMessage());
        } finally {
            // As in the other QR label methods, an unopened port skips the close and the wait.
            if (port != null) {
                AutoReplyPrint.INSTANCE.CP_Port_Close(port);
                Thread.sleep(500);
            }
        }
    }
}
