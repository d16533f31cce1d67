/*
 * Static shortcuts that build the library's dialog fragments for a BaseActivity by passing their
 * arguments straight to each fragment's newInstance. The nested handler class supplies the
 * exception that FragmentConfirm uses to leave its blocking loop.
 */
package com.cyrolix.commons.dialog.fragment;

import android.os.Handler;
import android.os.Message;

import com.cyrolix.commons.activity.BaseActivity;

public class DialogFactory {

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * creates it; FragmentConfirm calls handleMessage directly and does not post to it.
     */
    public static class DialogFactoryHandler extends Handler {

        public void handleMessage(Message msg) {
            // Only what == 1 throws; any other value, including the 0 of a fresh Message, returns
            // quietly.
            if (msg.what == 1) {
                throw new RuntimeException();
            }
        }
    }

    public static FragmentLoading newLoadingDialog(BaseActivity baseActivity, String message) {
        return FragmentLoading.newInstance(baseActivity, message);
    }

    public static FragmentToast newToastDialog(BaseActivity baseActivity, String message) {
        return FragmentToast.newInstance(baseActivity, message);
    }

    public static FragmentToast newToastDialog(BaseActivity baseActivity, String message, boolean isCancelable) {
        return FragmentToast.newInstance(baseActivity, message, isCancelable);
    }

    public static FragmentConfirm newConfirmDialog(BaseActivity baseActivity, String message) {
        return FragmentConfirm.newInstance(baseActivity, message);
    }

    public static FragmentConfirm newConfirmDialog(BaseActivity baseActivity, String message, boolean isCancelable) {
        return FragmentConfirm.newInstance(baseActivity, message, isCancelable);
    }

    /**
     * The int is a string resource id, resolved inside FragmentConfirm with activity.getString.
     */
    public static FragmentConfirm newConfirmDialog(BaseActivity baseActivity, int message) {
        return FragmentConfirm.newInstance(baseActivity, message);
    }

    public static FragmentConfirm newConfirmDialog(BaseActivity baseActivity, int message, boolean isCancelable) {
        return FragmentConfirm.newInstance(baseActivity, message, isCancelable);
    }

}
