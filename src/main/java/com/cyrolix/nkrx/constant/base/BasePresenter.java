/*
 * Holds the view a presenter reports to until detachView clears it; getView throws
 * IllegalStateException once detached, so callers can check isViewAttached first.
 */
package com.cyrolix.nkrx.constant.base;

import androidx.annotation.NonNull;

public class BasePresenter<V extends BaseView> {

    private V mView;

    public BasePresenter(V mView) {
        this.mView = mView;
    }

    @NonNull
    public V getView() {
        if (mView == null)
            throw new IllegalStateException("view not attached");
        return mView;
    }

    public void detachView() {
        mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }
}
