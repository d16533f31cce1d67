/*
 * Backs a BaseView with device and database work: FGGD zeroing, paged searches over detection
 * results, item classes and delivery areas, Bluetooth printer choice and pairing, JTJ photo
 * capture and QR reading, deletions, result sync and Excel export. Most methods show loading
 * through runOnMainThread and run the work in Observable.fromCallable through
 * RxScheduler.Obs_io_main. They hide loading in doOnNext or doOnError and hand the value back with
 * blockingFirst, which also rethrows any exception from the callable. Page replies are JSON
 * strings whose code is "000000" on success; the JTJ methods instead call a named JavaScript
 * callback through executeJS.
 */
package com.cyrolix.nkrx.presenter;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrolix.bluetooth.comm.object.Bluetooth;
import com.cyrolix.bluetooth.util.BluetoothUtils;
import com.cyrolix.commons.constant.result.Result;
import com.cyrolix.commons.util.DateUtil;
import com.cyrolix.commons.util.ExcelUtils;
import com.cyrolix.commons.util.StringUtil;
import com.cyrolix.lvrenyang.ConstConfig;
import com.cyrolix.lvrenyang.FggdDetect;
import com.cyrolix.nkrx.application.SuperApplication;
import com.cyrolix.nkrx.constant.CollectConst;
import com.cyrolix.nkrx.constant.base.BasePresenter;
import com.cyrolix.nkrx.constant.base.BaseView;
import com.cyrolix.nkrx.constant.retrofit2.RxScheduler;
import com.cyrolix.nkrx.model.NkrxModelImpl;
import com.bratatix.autoreplyprint.AutoReplyPrint;
import com.cyrolix.testing.service.BdItemService;
import com.cyrolix.testing.service.DataItemClassifyService;
import com.cyrolix.testing.service.NkDeliveryAreaService;
import com.cyrolix.testing.service.NkResultService;
import com.cyrolix.testing.service.SyncDetectResultService;
import com.cyrolix.testing.sqlite.dao.BdItemDAO;
import com.cyrolix.testing.sqlite.model.BdItem;
import com.cyrolix.testing.sqlite.model.NkDeliveryArea;
import com.cyrolix.testing.sqlite.model.NkResult;
import com.cyrolix.testing.util.JTJTCUtil;
import com.sun.jna.Pointer;
import com.xys.libzxing.zxing.utils.QRCodeReaderUtil;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.TestObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * 业务
 * */
public class BusinessPresenter<V extends BaseView> extends BasePresenter<V> {

    // model数据impl
    private final NkrxModelImpl mModel = new NkrxModelImpl();

    // 构造传参V
    public BusinessPresenter(V view) {
        super(view);
    }

    public NkrxModelImpl getModel() {
        return mModel;
    }

    /**
     * FGGD箭头检测模块，调零
     */
    public void fggdZeroing() {
        // FggdDetect.initFullAd runs inside fromCallable, and its boolean becomes either a success
        // or a failure message. An exception instead reaches onError, which hides loading and
        // reports a separate zeroing error. This chain is not bound to the view's bindAutoDispose,
        // unlike syncResults.
        Observable
                .fromCallable(() -> FggdDetect.initFullAd(getView().getContext()))
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getView().showLoading();
                    }

                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {
                        if (aBoolean)
                            getView().onSuccess("调零成功");
                        else
                            getView().onError("调零失败");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        getView().hideLoading();
                        getView().onError("调零异常");
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * 检测记录 模糊查询
     * */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public List<Map<String, Object>> searchResultList(int start, int pageSize, JSONObject searchData) {
        getView().runOnMainThread(() -> getView().showLoading());
        // Each NkResult from the paged search becomes a map keyed by the names the page reads.
        // goodsName is exposed as productName, medicineCode as agentieCode, and the uploaded flag
        // as hasUpload.
        return Observable
                .fromCallable(() -> {
                    // 查询
                    List<NkResult> objList = NkResultService.getInstance().searchObjs(start, pageSize, searchData);

                    // 规则信息
                    List<Map<String, Object>> dataList = new ArrayList<>();
                    for (NkResult obj : objList) {
                        // 数据MAP
                        Map<String, Object> dataMap = new HashMap<>();
                        dataMap.put("id", obj.getId());
                        dataMap.put("judgement", obj.getJudgement());
                        dataMap.put("createTime", obj.getCreateTime());
                        dataMap.put("detectChannel", obj.getDetectChannel());
                        dataMap.put("itemId", obj.getItemId());
                        dataMap.put("itemName", obj.getItemName());
                        dataMap.put("detectValue", obj.getDetectValue());
                        dataMap.put("detectType", obj.getDetectType());
                        dataMap.put("hasUpload", obj.getUploaded());
                        dataMap.put("harvestNumber", obj.getHarvestNumber());
                        dataMap.put("productName", obj.getGoodsName());
                        dataMap.put("agentieCode", obj.getMedicineCode());
                        dataMap.put("testStandard", obj.getTestStandard());

                        // 项目绑定数据
                        BdItem item = BdItemDAO.getInstance().findByItemId(obj.getItemId());
                        // The bound BdItem adds its unit whenever it is found. Detect time, temp
                        // time, contrast value and expiry are added only when the record also has
                        // a non-blank createTime, because expiry is computed from it.
                        if (!Objects.isNull(item)) {
                            dataMap.put("itemUnit", item.getUnit());

                            if(StringUtils.isNotBlank(obj.getCreateTime())) {
                                dataMap.put("itemDetectTime", item.getDetectTime());
                                dataMap.put("itemTempTime", item.getTempTime());
                                dataMap.put("contrastValue", item.getContrastValue());

                                // 有效期
                                long effectiveDay = StringUtil.getIntValueNotNull(item.getEffectiveDay());
                                // createTime is parsed as epoch milliseconds, and effectiveDay
                                // days are added to it; effectiveDay is a long, so the product is
                                // computed in long arithmetic. For example, createTime 1000 and
                                // effectiveDay 3 give 1000 + 3 × 86,400,000 = 259,201,000 ms. A
                                // zero or negative day count leaves expiryDate out. A non-numeric
                                // createTime throws NumberFormatException, which reaches the
                                // caller through blockingFirst.
                                if(effectiveDay > 0){
                                    long longTime = Long.parseLong(obj.getCreateTime()) + effectiveDay * 60 * 60 * 24 * 1000;
                                    Date expiryDate = new Date();
                                    expiryDate.setTime(longTime);
                                    dataMap.put("expiryDate", DateUtil.formatDate(expiryDate));
                                }
                            }
                        }

                        // 添加结果集
                        dataList.add(dataMap);
                    }

                    return dataList;
                })
                .compose(RxScheduler.Obs_io_main())
                .doOnNext(n -> getView().hideLoading())
                .doOnError(e -> getView().hideLoading())
                .blockingFirst();
    }

    /**
     * 项目分类查询
     * */
    public Map<String, List<Map<String, Object>>> searchItemClassic(int start, int pageSize, JSONObject searchData) {
        getView().runOnMainThread(() -> getView().showLoading());
        // Passes the paging arguments and the filter straight to DataItemClassifyService and
        // returns its class-to-items map unchanged.
        return Observable
                .fromCallable(() -> {
                    // 查询
                    return DataItemClassifyService.getInstance().searchClassicAndItems(start, pageSize, searchData);
                })
                .compose(RxScheduler.Obs_io_main())
                .doOnNext(n -> getView().hideLoading())
                .doOnError(e -> getView().hideLoading())
                .blockingFirst();
    }

    /**
     * 送检区域模糊查询
     * */
    public List<JSONObject> searchDeliveryArea(int start, int pageSize, JSONObject searchData) {
        getView().runOnMainThread(() -> getView().showLoading());
        return Observable
                .fromCallable(() -> {
                    // 查询
                    List<NkDeliveryArea> deliveryAreas = NkDeliveryAreaService
                            .getInstance()
                            .searchRecord(start, pageSize, searchData);

                    // 赋值
                    List<JSONObject> deliveryAreaMaps = new ArrayList<>();
                    // Only number, name, parentNumber and level are copied from each area into a
                    // flat JSON list, so no other NkDeliveryArea field reaches the page.
                    for (NkDeliveryArea deliveryArea : deliveryAreas) {
                        JSONObject deliveryAreaMap = new JSONObject();
                        deliveryAreaMap.put("number", deliveryArea.getNumber());
                        deliveryAreaMap.put("name", deliveryArea.getName());
                        deliveryAreaMap.put("parentNumber", deliveryArea.getParentNumber());
                        deliveryAreaMap.put("level", deliveryArea.getLevel());

                        // 添加结果集
                        deliveryAreaMaps.add(deliveryAreaMap);
                    }
                    return deliveryAreaMaps;
                })
                .compose(RxScheduler.Obs_io_main())
                .doOnNext(n -> getView().hideLoading())
                .doOnError(e -> getView().hideLoading())
                .blockingFirst();
    }

    /**
     * 选择手持机默认蓝牙打印机
     * */
    public String setDefaultDeviceBt(Bluetooth bluetooth) {
        getView().runOnMainThread(() -> getView().showLoading());
        // The default printer is set through the current activity from SuperApplication rather
        // than through the view's context. Success is reported as code "000000" and anything else
        // as "999999", and the message from BluetoothUtils is passed through in both cases.
        return Observable.fromCallable(() -> {
            // 赋值结果返回
            Map<String, Object> respMap = new HashMap<>();

            // 选择手持机默认蓝牙打印机
            Result<Void> result = BluetoothUtils.setDefault(SuperApplication.currentBaseActivity(), bluetooth);

            // 封装返回值
            if(result.isSuccess()){
                respMap.put("code","000000");
            }else{
                respMap.put("code","999999");
            }
            respMap.put("msg",result.getMessage());
            return JSON.toJSONString(respMap);
        })
        .compose(RxScheduler.Obs_io_main())
        .doOnNext(n -> getView().hideLoading())
        .doOnError(e -> getView().hideLoading())
        .blockingFirst();
    }

    /**
     * 获取手持机默认蓝牙打印机
     * */
    public String getDefaultDeviceBt() {
        getView().runOnMainThread(() -> getView().showLoading());
        return Observable.fromCallable(() -> {
            // 赋值结果返回
            Map<String, Object> respMap = new HashMap<>();

            // 获取手持机默认蓝牙打印机
            Result<Bluetooth> result = BluetoothUtils.getDefault(getView().getContext());

            // 封装返回值
            if(!result.isSuccess()){
                // On failure only code and msg are returned. Address and name are added only after
                // a successful lookup, so the page must check code before reading them.
                respMap.put("code","999999");
                respMap.put("msg",result.getMessage());
                return JSON.toJSONString(respMap);
            }

            // 获取手持机默认蓝牙打印机成功
            Bluetooth bluetooth = result.getData();
            respMap.put("code","000000");
            respMap.put("msg",result.getMessage());
            respMap.put("address", bluetooth.getAddress());
            respMap.put("name", bluetooth.getName());
            return JSON.toJSONString(respMap);
        })
        .compose(RxScheduler.Obs_io_main())
        .doOnNext(n -> getView().hideLoading())
        .doOnError(e -> getView().hideLoading())
        .blockingFirst();
    }

    /**
     * 获取与手持机配对成功的蓝牙设备
     * */
    public String getBondDevices() {
        getView().runOnMainThread(() -> getView().showLoading());
        return Observable.fromCallable(() -> {
            // 获取与手持机配对成功的蓝牙设备
            Result<List<Bluetooth>> result = BluetoothUtils.getBondedDevices(getView().getContext());
            // Only the failure reply carries code and msg. On success the reply is a bare JSON
            // object mapping address to name with no code field, and it is an empty object when
            // the list is empty. A repeated address keeps the last name put for it.
            if(!result.isSuccess()) {
                Map<String, Object> respMap = new HashMap<>();
                respMap.put("code","999999");
                respMap.put("msg",result.getMessage());
                return JSON.toJSONString(respMap);
            }
            List<Bluetooth> list = result.getData();

            // 转换过下
            Map<String, String> dataMap = new HashMap<>();
            for(Bluetooth bluetooth : list){
                dataMap.put(bluetooth.getAddress(), bluetooth.getName());
            }
            return JSON.toJSONString(dataMap);
        })
        .compose(RxScheduler.Obs_io_main())
        .doOnNext(n -> getView().hideLoading())
        .doOnError(e -> getView().hideLoading())
        .blockingFirst();
    }

    /**
     * 蓝牙连接配对
     * */
    public String bondDeviceBt(String address) {
        getView().runOnMainThread(() -> getView().showLoading());
        return Observable.fromCallable(() -> {
            // 赋值结果返回
            Map<String, Object> respMap = new HashMap<>();

            try {
                // 蓝牙连接
                Pointer pointer = AutoReplyPrint.INSTANCE.CP_Port_OpenBtSpp(address, 0);

                // 配对失败，设备非指定打印机类型
                if(pointer == null) {
                    respMap.put("code","999999");
                    respMap.put("msg","配对失败，设备非指定打印机类型");
                    return JSON.toJSONString(respMap);
                }
                // 配对成功
                AutoReplyPrint.INSTANCE.CP_Port_Close(pointer);
                respMap.put("code","000000");
                respMap.put("msg","配对成功");
            } catch (Exception e) {
                // Any exception from the port calls is caught and reported with the address in the
                // message, so this callable returns a reply rather than failing.
                respMap.put("code","999999");
                respMap.put("msg","配对失败(" + address + "),"+e.getMessage());
            }
            return JSON.toJSONString(respMap);
        })
        .compose(RxScheduler.Obs_io_main())
        .doOnNext(n -> getView().hideLoading())
        .doOnError(e -> getView().hideLoading())
        .blockingFirst();
    }

    /**
     * 获取JTJ检测模块拍照图片
     * */
    public void getJTJBitmap(String callBack) {
        // The flag reset before capture belongs to the imported com.cyrolix.lvrenyang ConstConfig.
        // The bitmaps are stored in com.cyrolix.nkrx.constant.ConstConfig, which is a different
        // class with the same simple name.
        ConstConfig.JTJ_FINISH_GET_PHOTO = false;

        Map<String, Object> result = Observable.fromCallable(() -> {
            // 获取JTJ检测模块拍照图片
            return JTJTCUtil.getJTJBitmap(getView().getContext());
        }).compose(RxScheduler.Obs_io_main())
        .doOnNext(n -> {})
        .doOnError(e -> {})
        .blockingFirst();

        // 检测图片进行存储
        List<Bitmap> bitmaps = (List<Bitmap>) result.get("bitmaps");
        // The "bitmaps" entry is cast unchecked to List<Bitmap>. The whole result map, bitmaps
        // included, is then serialised with fastjson and passed as the argument of the JavaScript
        // function named by callBack; for example, callBack "onPhoto" runs onPhoto({...}).
        com.cyrolix.nkrx.constant.ConstConfig.setJtjBitMaps(bitmaps);

        // 结果回调
        getView().executeJS(callBack+"("+ JSONObject.toJSONString(result)+")");
    }

    /**
     * 获取JTJ检测模块拍照图片中得二维码信息
     * */
    public void readBitmapQrCode(String callBack) {
        // Unlike the other blocking calls, this one shows no loading indicator, and its doOnNext
        // and doOnError hooks do nothing.
        Result<List<Bitmap>> result = Observable.fromCallable(() -> {
            // 获取JTJ检测模块拍照图片
            return JTJTCUtil.readBitmapQrCode(getView().getContext());
        }).compose(RxScheduler.Obs_io_main())
        .doOnNext(n -> {})
        .doOnError(e -> {})
        .blockingFirst();

        // 赋值结果返回
        List<Map<String, Object>> qrcodeInfo = new ArrayList<>();

        // 封装返回值
        if(!result.isSuccess()) {
            // A failed capture sends the callback a Result with success false and the capture's
            // message, and QR decoding is skipped.
            Result<List<Map<String, Object>>> respResult =
                    new Result(false, result.getMessage());
            getView().executeJS(callBack+"("+ JSONObject.toJSONString(respResult)+")");
            return;
        }

        // 获取到二维码信息
        for(Bitmap bitmap : result.getData()){
            // Each captured bitmap yields one entry, in capture order, holding its Base64 image
            // and its decoded QR text passed through StringUtil.getValueNotNull.
            Map<String, Object> qrcodeMap = new HashMap<>();
            qrcodeMap.put("base64Img", StringUtil.bitmapToBase64(bitmap));
            qrcodeMap.put("qrcodeText", StringUtil.getValueNotNull(QRCodeReaderUtil.getResultText(bitmap)));
            qrcodeInfo.add(qrcodeMap);
        }

        //结果回调
        Result<List<Map<String, Object>>> respResult = new Result<>(true, Result.DEFAULT_SUCC_CODE, Result.SUCCESS_MSG);
        respResult.setData(qrcodeInfo);
        getView().executeJS(callBack+"("+ JSONObject.toJSONString(respResult)+")");
    }

    //----------------------------检测记录管理------------------------------------------

    /**
     * 检测记录删除
     * */
    public String deleteResultById(String id) {
        getView().runOnMainThread(() -> getView().showLoading());
        // Success maps to code "000000". A failure keeps the code returned by NkResultService
        // rather than "999999", so the page receives the service's own reason code.
        return Observable.fromCallable(() -> {
            // 赋值结果返回
            Map<String, Object> respMap = new HashMap<>();

            // 检测记录删除
            Result<Void> result = NkResultService.getInstance().delete(id);

            // 封装返回值
            respMap.put("code", result.isSuccess() ? "000000" : result.getCode());
            respMap.put("msg", result.getMessage());
            return JSON.toJSONString(respMap);
        })
        .compose(RxScheduler.Obs_io_main())
        .doOnNext(n -> getView().hideLoading())
        .doOnError(e -> getView().hideLoading())
        .blockingFirst();
    }

    //----------------------------检测项目维护------------------------------------------

    /**
     * 检测项目删除
     * */
    public String deleteItemById(String id) {
        getView().runOnMainThread(() -> getView().showLoading());
        // Same reply shape as deleteResultById: "000000" on success, otherwise the code returned
        // by BdItemService.
        return Observable.fromCallable(() -> {
            // 赋值结果返回
            Map<String, Object> respMap = new HashMap<>();

            // 检测项目删除
            Result result = BdItemService.getInstance().deleteObjById(id);

            // 封装返回值
            respMap.put("code", result.isSuccess() ? "000000" : result.getCode());
            respMap.put("msg", result.getMessage());
            return JSON.toJSONString(respMap);
        })
        .compose(RxScheduler.Obs_io_main())
        .doOnNext(n -> getView().hideLoading())
        .doOnError(e -> getView().hideLoading())
        .blockingFirst();
    }

    //----------------------------检测记录同步------------------------------------------

    /**
     * 同步检测记录至指定的服务端接口
     * */
    public void syncResults(String url, String token, String userId, Observer<Result<Void>> observer) {
        getView().runOnMainThread(() -> getView().showLoading());
        // The emitter sends the result and completes only on success; a failed sync becomes
        // onError carrying the service message. The observer therefore sees either onNext followed
        // by onComplete, or a single onError. The chain is bound to the view's bindAutoDispose,
        // and when observer is null a TestObserver subscribes, so the sync still runs with no
        // caller receiving the outcome.
        Observable.<Result<Void>>create(emitter -> {
            // 同步检测记录至指定的服务端接口
            Result<Void> result = SyncDetectResultService
                    .getInstance()
                    .syncResults(url, token, userId);
            if (result.isSuccess()) {
                emitter.onNext(result);
                emitter.onComplete();
            } else {
                emitter.onError(new Exception(result.getMessage()));
            }
        })
        .compose(RxScheduler.Obs_io_main())
        .to(getView().bindAutoDispose())
        .subscribe(observer != null ? observer : new TestObserver());
    }

    /**
     * 导出检测数据信息
     */
    public String exportExcel() {
        getView().runOnMainThread(() -> getView().showLoading());
        // Reads one page from offset 0 with size 10000 and an empty filter, then writes it as an
        // .xls file under TestData on external storage. The result is returned as a serialised
        // Result string.
        return Observable.fromCallable(() -> {
            // 检测记录，模糊查询
            List<JSONObject> objList = NkResultService.getInstance().searchRecord(0, 10000, new JSONObject());

            // 存储路径
            String sdPath = Environment.getExternalStorageDirectory() + "/";

            // excel表参数设置，标题行
            String[] colNames = new String[]{ "序号", "样品", "样品编号", "检测时间", "检测通道", "检测项目", "检测方法", "检测值", "检测结果"};
            // The file name embeds DateUtil.formatDate of the current time, so exports made while
            // that formatted value is unchanged share one path.
            String excelFilePath = sdPath + "TestData/" + "ARP360-"+DateUtil.formatDate(new Date())+"导出数据.xls";

            // 若不存在目录，则创建
            File file = new File(sdPath + "TestData");
            // mkdir creates only the single TestData level under the external storage root.
            if(!file.exists()){
                file.mkdir();
            }

            // excel表头
            ExcelUtils.initExcel(excelFilePath, "检测数据", colNames);

            // 遍历赋值检测的数据
            List<List<String>> excelRows = new ArrayList<>();
            // index is incremented before it is used, so the first row's serial number is 1 and
            // the nth record gets n. Cells are added in the same order as colNames.
            int index = 0;
            for (JSONObject resultMap : objList) {
                // detectType is translated through CollectConst.MAP_ITEM_DETECT_TYPE, so a code
                // missing from that map yields a null cell.
                List<String> excelRow = new ArrayList<>();

                // 0->序号
                index++;
                excelRow.add("" + index);

                // 1->样品
                excelRow.add(resultMap.getString("goodsName"));

                // 2->样品编号
                excelRow.add(resultMap.getString("harvestNumber"));

                // 3->检测时间
                excelRow.add(resultMap.getString("createTime"));

                // 4->检测通道
                excelRow.add(resultMap.getString("detectChannel"));

                // 5->检测项目
                excelRow.add(resultMap.getString("itemName"));

                // 6->检测方法
                excelRow.add(CollectConst.MAP_ITEM_DETECT_TYPE.get(resultMap.getString("detectType")));

                // 7->检测值
                excelRow.add(resultMap.getString("detectValue"));

                // 8->检测结果
                excelRow.add(resultMap.getString("judgement"));

                // 添加结果集
                excelRows.add(excelRow);
            }

            // 数据写入excel中
            if(ExcelUtils.writeObjListToExcel(excelRows, excelFilePath)) {
                // initExcel writes the header first, and writeObjListToExcel then appends the
                // rows. Its boolean result decides whether the reply reports success or failure.
                return JSONObject.toJSONString(new Result<>(true, "导出成功"));
            }
            return JSONObject.toJSONString(new Result<>(false, "导出失败"));
        })
        .compose(RxScheduler.Obs_io_main())
        .doOnNext(n -> getView().hideLoading())
        .doOnError(e -> getView().hideLoading())
        .blockingFirst();
    }
}
