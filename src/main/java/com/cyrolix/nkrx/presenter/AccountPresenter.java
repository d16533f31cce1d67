/*
 * Performs account login for a LoginView. It asks KinonModelImpl for a token and parses the
 * response. On success it stores the token in a new NkyhAccount held by SuperApplication, records
 * login preferences through SharedPreferencesUtil, and tells the view to open the main screen. The
 * request goes through the view's bindAutoDispose, and the view's loading indicator brackets the
 * call.
 */
package com.cyrolix.nkrx.presenter;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.commons.constant.result.Result;
import com.cyrolix.nkrx.application.SuperApplication;
import com.cyrolix.nkrx.constant.base.BasePresenter;
import com.cyrolix.nkrx.constant.pojo.NkyhAccount;
import com.cyrolix.nkrx.constant.retrofit2.ResponseBodyTool;
import com.cyrolix.nkrx.constant.retrofit2.RxScheduler;
import com.cyrolix.nkrx.model.KinonModelImpl;
import com.cyrolix.nkrx.ui.view.LoginView;
import com.cyrolix.nkrx.util.SharedPreferencesUtil;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.ResponseBody;

/**
 * 登录账号管理
 */
public class AccountPresenter<V extends LoginView> extends BasePresenter<V> {

    // model数据impl
    private final KinonModelImpl mModel = new KinonModelImpl();

    // 构造传参V
    public AccountPresenter(V view) {
        super(view);
    }

    public KinonModelImpl getModel() {
        return mModel;
    }

    /**
     * 登录
     *
     * @param username     账号
     * @param password     密码
     * @param ckRememberMe 是否记住我
     */
    public void doLogin(String username, String password, boolean ckRememberMe) {
        // The token request passes through RxScheduler.Obs_io_main and the view's bindAutoDispose
        // before subscribing. showLoading is called on subscribe, and hideLoading is called on
        // completion and on error.
        mModel.getToken(username, password)
                .compose(RxScheduler.Obs_io_main())
                .to(getView().bindAutoDispose())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getView().showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ResponseBody responseBody) {
                        // A response that parses but reports failure shows its message and returns
                        // before any token or preference is written. A rejected login therefore
                        // leaves the stored account and the saved credentials unchanged.
                        Result<JSONObject> result = ResponseBodyTool.parseKinonResponseBody(responseBody);

                        // 业务异常
                        if (!result.isSuccess()) {
                            getView().onError(result.getMessage());
                            return;
                        }

                        //token赋值
                        String token = result.getData().getString("token");
                        // The token is read from the data object's "token" key and wrapped in a
                        // fresh NkyhAccount, which replaces the application-wide account.
                        NkyhAccount nkyhAccount = new NkyhAccount();
                        nkyhAccount.setToken(token);
                        SuperApplication.setNkyhAccount(nkyhAccount);

                        // 本地持久化记录账号密码
                        SharedPreferencesUtil.set(SharedPreferencesUtil.LOGIN_IS_REMEMBER_ME, ckRememberMe);
                        // The remember-me flag and the username are saved on every successful
                        // login. The password is saved only when the flag is true and is removed
                        // otherwise, so unticking the box clears a previously stored password.
                        SharedPreferencesUtil.set(SharedPreferencesUtil.ACCOUNT_NUM, username);
                        if (ckRememberMe) {
                            SharedPreferencesUtil.set(SharedPreferencesUtil.ACCOUNT_PWD, password);
                        } else {
                            SharedPreferencesUtil.remove(SharedPreferencesUtil.ACCOUNT_PWD);
                        }

                        // 跳转MainActivity
                        getView().toActivityMain();
                    }

                    // Exceptions raised by the request or by parsing reach here.
                    // ResponseBodyTool.parseThrowable turns them into a message for the view
                    // before loading is hidden.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // 网络异常
                        getView().onError(ResponseBodyTool.parseThrowable(e).getMessage());
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                    }
                });
    }

}
