/*
 * MVP base screen that holds a presenter, detaches it on destroy, ties Rx streams to the destroy
 * event and manages its own loading dialog alongside the one inherited from BaseActivity.
 */
package com.cyrolix.nkrx.constant.base;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.cyrolix.commons.dialog.fragment.DialogLoading;
import com.cyrolix.nkrx.R;

/**
 * 核心：关联 。
 * 视图层实现 多态策略。用主持人来完成 View 和 Model 层的事件处理。双向交互的View。单向依赖。
 */
public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity implements BaseView {

    protected T mPresenter;
    private DialogLoading loadingDialog;

    @Override
    protected void onDestroy() {
        // Detach before the superclass teardown so later presenter calls see no attached view.
        if (mPresenter != null) mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showLoading() {
        // Closes any open dialog first, so repeated calls do not stack dialogs.
        hideLoading();
        loadingDialog = DialogLoading.show(this,getString(R.string.tip_loading));
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()){
            DialogLoading.close();
        }
        // also the one that BaseActivity.showLoading(message) opened for the page
        super.hideLoading();
    }

    @Override
    public void executeJS(String jsContent) {
        super.executeJS(jsContent);
    }

    public BaseView getView() {
        // Returns null only when no presenter is set; after onDestroy detaches the view, the
        // presenter's getView throws IllegalStateException.
        return mPresenter != null ? mPresenter.getView() : null;
    }
}
