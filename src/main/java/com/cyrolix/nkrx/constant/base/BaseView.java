/*
 * Callbacks presenters and Rx observers use to drive a screen: loading state, success and error
 * messages, page script, context, main-thread posting and lifecycle-bound disposal.
 */
package com.cyrolix.nkrx.constant.base;

import android.content.Context;

import autodispose2.AutoDisposeConverter;

public interface BaseView {
    //绑定lifecycleOwner进行自动Rxjava3自动销毁事务
    <T> AutoDisposeConverter<T> bindAutoDispose();
    //展示加载中
    void showLoading();
    //隐藏加载
    void hideLoading();
    //成功回调
    void onSuccess(String message);
    //错误回调
    void onError(String message);
    //执行js
    void executeJS(String jsContent);
    //上下文
    Context getContext();
    //执行ui线程
    void runOnMainThread(Runnable runnable);

}
