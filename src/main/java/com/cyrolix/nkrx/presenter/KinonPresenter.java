/*
 * Runs two background jobs for a view: syncing test items for a verify code through
 * SyncKinonItemService, and uploading result JSON through KinonModelImpl. Both pipelines apply
 * RxScheduler's Obs_io_main transformer and are bound to the view through bindAutoDispose before
 * the caller's observer subscribes, so each call starts its work at once.
 */
package com.cyrolix.nkrx.presenter;

import com.cyrolix.commons.constant.result.Result;
import com.cyrolix.nkrx.constant.ConstConfig;
import com.cyrolix.nkrx.constant.base.BasePresenter;
import com.cyrolix.nkrx.constant.base.BaseView;
import com.cyrolix.nkrx.constant.retrofit2.RxScheduler;
import com.cyrolix.nkrx.model.KinonModelImpl;
import com.cyrolix.testing.service.SyncKinonItemService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import okhttp3.ResponseBody;

/**
 * 项目同步、检测结果上传
 */
public class KinonPresenter<V extends BaseView> extends BasePresenter<V> {

    // model数据impl
    private final KinonModelImpl mModel = new KinonModelImpl();

    // 构造传参V
    public KinonPresenter(V view) {
        super(view);
    }

    /**
     * 按校验码从服务端同步检测项目；失败的结果走 onError
     */
    public void syncItems(String verifyCode, Observer<Result<Void>> observer) {
        // The sync call returns its Result directly rather than an Observable, so it is wrapped in
        // create and runs only when the chain is subscribed.
        Observable.<Result<Void>>create(emitter -> {
            Result<Void> result = SyncKinonItemService
                    .getInstance()
                    .syncItems(verifyCode, ConstConfig.SYNC_ITEM_API);
            if (result.isSuccess()) {
                emitter.onNext(result);
                emitter.onComplete();
            } else {
                // A result that is not a success is turned into an error that carries its message,
                // so the observer gets onError and never onNext for it.
                emitter.onError(new Exception(result.getMessage()));
            }
        })
        .compose(RxScheduler.Obs_io_main())
        .to(getView().bindAutoDispose())
        .subscribe(observer);
    }

    /**
     * 上传检测记录
     */
    public void saveResults(String json, Observer<ResponseBody> observer) {
        // The model already returns an Observable, so only the scheduling and lifecycle binding
        // are added here.
        mModel.saveResults(json)
                .compose(RxScheduler.Obs_io_main())
                .to(getView().bindAutoDispose())
                .subscribe(observer);
    }
}
