/*
 * Same flow as the item sync observer but for results: it stores the SYNC_RESULTS flag on success
 * and passes the outcome to the page callback as a boolean.
 */
package com.cyrolix.nkrx.constant.jsapi;

import com.cyrolix.commons.constant.result.Result;
import com.cyrolix.nkrx.constant.base.BaseMvpActivity;
import com.cyrolix.nkrx.constant.retrofit2.ResponseBodyTool;
import com.cyrolix.nkrx.presenter.BusinessPresenter;
import com.cyrolix.nkrx.util.SharedPreferencesUtil;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

class SyncResultsObserver implements Observer<Result<Void>> {

    final ArpAppJsApi outer;

    final BusinessPresenter presenter;

    final BaseMvpActivity activity;

    final String callback;

    SyncResultsObserver(ArpAppJsApi outer, BusinessPresenter presenter, BaseMvpActivity activity, String callback) {
        this.outer = outer;
        this.presenter = presenter;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        presenter.getView().showLoading();//Rx第一步.加载dialog
    }

    @Override
    public void onNext(@NonNull Result result) {
        presenter.getView().onSuccess(result.getMessage());
        presenter.getView().hideLoading();//Rx第二步.隐藏dialog
        // The flag is written only after a successful response; on error it keeps its previous
        // value.
        SharedPreferencesUtil.set(SharedPreferencesUtil.SYNC_RESULTS,true);
        // For a callback named onSynced this runs onSynced(true); onError below runs
        // onSynced(false).
        activity.executeJS(callback + "(true)");
    }

    @Override
    public void onError(@NonNull Throwable e) {
        activity.executeJS(callback + "(false)");
        // parseThrowable turns I/O failures into a connection message and anything else into a
        // request-failed message.
        presenter.getView().onError(ResponseBodyTool.parseThrowable(e).getMessage());
    }

    @Override
    public void onComplete() {
        presenter.getView().hideLoading();//Rx第三步.完成dialog
    }

}
