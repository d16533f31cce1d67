/*
 * Reports an item sync request to the screen: the loading dialog opens on subscribe, and success
 * shows the message, records the isSyncItem preference flag and calls back into the page, while
 * failure calls back too before showing a parsed error.
 */
package com.cyrolix.nkrx.constant.jsapi;

import com.cyrolix.commons.constant.result.Result;
import com.cyrolix.nkrx.constant.base.BaseMvpActivity;
import com.cyrolix.nkrx.constant.retrofit2.ResponseBodyTool;
import com.cyrolix.nkrx.presenter.KinonPresenter;
import com.cyrolix.nkrx.util.SharedPreferencesUtil;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

class SyncItemObserver implements Observer<Result<Void>> {

    final ArpAppJsApi outer;

    final KinonPresenter presenter;

    final BaseMvpActivity activity;

    final String callback;

    SyncItemObserver(ArpAppJsApi outer, KinonPresenter presenter, BaseMvpActivity activity, String callback) {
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
    public void onNext(@NonNull Result<Void> result) {
        // Each getView call throws IllegalStateException if the presenter's view has been
        // detached.
        presenter.getView().onSuccess(result.getMessage());
        presenter.getView().hideLoading();//Rx第二步.隐藏dialog
        SharedPreferencesUtil.set("isSyncItem",true);
        // The page callback takes no argument, so a callback named done runs done() on both
        // success and failure.
        activity.executeJS(callback + "()");
    }

    @Override
    public void onError(@NonNull Throwable e) {
        activity.executeJS(callback + "()");
        presenter.getView().onError(ResponseBodyTool.parseThrowable(e).getMessage());
    }

    @Override
    public void onComplete() {
        presenter.getView().hideLoading();//Rx第三步.完成dialog
    }

}
