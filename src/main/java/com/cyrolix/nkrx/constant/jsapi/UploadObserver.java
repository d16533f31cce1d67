/*
 * Handles the response to an upload: the body is parsed as a JSON result, and only on success are
 * the uploaded records saved locally and a success result passed to the page callback as JSON.
 */
package com.cyrolix.nkrx.constant.jsapi;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.commons.constant.result.Result;
import com.cyrolix.nkrx.constant.base.BaseMvpActivity;
import com.cyrolix.nkrx.constant.retrofit2.ResponseBodyTool;
import com.cyrolix.nkrx.presenter.KinonPresenter;
import com.cyrolix.testing.service.NkResultService;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import okhttp3.ResponseBody;

class UploadObserver implements Observer<ResponseBody> {

    final ArpAppJsApi outer;

    final KinonPresenter presenter;

    final List uploadResult;

    final BaseMvpActivity activity;

    final String callback;

    UploadObserver(ArpAppJsApi outer, KinonPresenter presenter, List uploadResult, BaseMvpActivity activity, String callback) {
        this.outer = outer;
        this.presenter = presenter;
        this.uploadResult = uploadResult;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull ResponseBody responseBody) {
        Result<JSONObject> result = ResponseBodyTool.parseKinonResponseBody(responseBody);
        if (!result.isSuccess()){
            // On a failed result nothing is saved and the page callback is not called, so local
            // records stay as they were.
            presenter.getView().onError(result.getMessage());
            return;
        }
        //上传成功后。更新数据状态
        NkResultService.getInstance()
                .saveOrUpdateObjs(uploadResult);
        Result resultObj = new Result<>(true, Result.DEFAULT_SUCC_CODE, "上传成功");
        // The result is serialized with fastjson, so a callback named cb runs as cb(<JSON of the
        // result>).
        activity.executeJS(callback + "(" + JSONObject.toJSONString(resultObj) + ")");
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Uses the raw exception message, not the parseThrowable mapping the sync observers apply.
        presenter.getView().onError(e.getMessage());
    }

    @Override
    public void onComplete() {
        presenter.getView().hideLoading();//Rx第三步.完成dialog
    }

}
