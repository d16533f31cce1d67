/*
 * Shows a one-button message dialog built from the dialog_toast layout, with an optional title and
 * a flag for cancelling on an outside touch. Callers build it through one of the newInstance
 * overloads, which all go through construct(), and then call show(). Later, onCreateDialog()
 * inflates the views and fills them from the title, message and button text held by the base
 * class. Pressing confirm dismisses the dialog, calls the optional listener with true, and passes
 * the shared Message to the DialogFactory handler. When show() runs off the main thread, it tags
 * that Message and enters the thread's Looper loop.
 */
package com.cyrolix.commons.dialog.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyrolix.commons.R;
import com.cyrolix.commons.activity.BaseActivity;
import com.cyrolix.commons.util.StringUtil;

import org.apache.commons.lang3.StringUtils;

public class FragmentToast extends BaseDialogFragment {

    /**
     * Every instance shares this tag, so show() removes whatever fragment already holds it before
     * adding the new one.
     */
    private static final String DIALOG_TAG = "toast";

    /**
     * The three view references are assigned only in onCreateDialog() and stay null before it.
     */
    private TextView mTitle;

    private TextView mMessage;

    private TextView mConfirm;

    private OnClickListener onClickListener;

    /**
     * Only show() reads this field, to reach the fragment manager.
     */
    private BaseActivity baseActivity;

    /**
     * The activity goes in a field, not in the arguments bundle. show() uses it, so it must be
     * non-null; onCreateDialog() takes the fragment's own activity, as after a re-creation.
     */
    private static FragmentToast construct(BaseActivity baseActivity,String title, String message, boolean isCancelable) {
        FragmentToast instance = new FragmentToast();
        Bundle args = new Bundle();
        instance.putTitleParam(args, title);
        instance.putMessageParam(args, message);
        instance.putCancelableParam(args, isCancelable);
        instance.setArguments(args);
        instance.baseActivity = baseActivity;
        return instance;
    }

    /**
     * 对话框显示动作
     */
    public void show() {
        // The remove and the add share one transaction, which show(ft, tag) commits, so the old
        // toast and the new one are never both attached.
        FragmentManager mFragmentManager = baseActivity.getSupportFragmentManager();
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        Fragment fragment = mFragmentManager.findFragmentByTag(DIALOG_TAG);
        if (fragment != null) {
            ft.remove(fragment);
        }
        show(ft, DIALOG_TAG);
        // Runs the committed transaction now rather than on a later pass of the main thread's
        // queue.
        mFragmentManager.executePendingTransactions();
        try {
            // 非UI线程中触发对话框也能弹出。
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // On the main thread, what keeps its default of 0. This same Message object is
                // what the confirm button later hands to exHandler.
                message.what = 1;
                // Looper.loop() does not return until this thread's Looper quits. If the thread
                // has no Looper it throws, and the empty catch ends show() with no error.
                Looper.loop();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Each int argument is a string resource id, resolved at once with getString(). Every overload
     * without a title passes null, and every one without a flag passes false for isCancelable.
     */
    public static FragmentToast newInstance(@NonNull BaseActivity activity, int content) {
        return construct(activity, null, activity.getString(content), false);
    }

    public static FragmentToast newInstance(@NonNull BaseActivity activity, int content, boolean isCancelable) {
        return construct(activity, null, activity.getString(content), isCancelable);
    }

    public static FragmentToast newInstance(@NonNull BaseActivity activity, String content) {
        return construct(activity, null, content, false);
    }

    public static FragmentToast newInstance(@NonNull BaseActivity activity, String content, boolean isCancelable) {
        return construct(activity, null, content, isCancelable);
    }

    public static FragmentToast newInstance(@NonNull BaseActivity activity, int title, int content) {
        return construct(activity, activity.getString(title), activity.getString(content), false);
    }

    public static FragmentToast newInstance(@NonNull BaseActivity activity, int title, int content, boolean isCancelable) {
        return construct(activity, activity.getString(title), activity.getString(content), isCancelable);
    }

    public static FragmentToast newInstance(@NonNull BaseActivity activity, String title, String content) {
        return construct(activity, title, content, false);
    }

    public static FragmentToast newInstance(@NonNull BaseActivity activity, String title, String content, boolean isCancelable) {
        return construct(activity, title, content, isCancelable);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets only the layout's own drawing show, without the
        // default dialog background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_toast);
        // This governs only cancelling by an outside touch.
        dialog.setCanceledOnTouchOutside(isCancelable);

        mTitle = dialog.findViewById(R.id.dialog_title);
        mMessage = dialog.findViewById(R.id.dialog_content);
        mConfirm = dialog.findViewById(R.id.confirm);

        // The dialog is dismissed before the listener runs. handleMessage() is called directly
        // rather than sent, so it runs synchronously on the click's thread.
        mConfirm.setOnClickListener(v -> {
            FragmentToast.this.dismiss();
            if (onClickListener != null) {
                onClickListener.onClick(true);
            }
            exHandler.handleMessage(message);
        });

        // Each of the three texts works both ways. A non-blank value from the base class fills the
        // view; otherwise the layout's default text is copied back into the field. For example, a
        // null title leaves the layout's title showing, and title then holds that text.
        if (StringUtils.isNotBlank(title)) {
            mTitle.setText(title);
        } else {
            title = StringUtil.getValueNotNull(mTitle.getText());
        }

        if (StringUtils.isNotBlank(super.message)) {
            mMessage.setText(super.message);
        } else {
            super.message = StringUtil.getValueNotNull(mMessage.getText());
        }

        if (StringUtils.isNotBlank(positiveName)) {
            mConfirm.setText(positiveName);
        } else {
            positiveName = StringUtil.getValueNotNull(mConfirm.getText());
        }

        return dialog;
    }

    /**
     * Empty input is ignored, but a non-empty blank string such as " " is applied. mConfirm is set
     * only in onCreateDialog(), so this must be called after the dialog has been created.
     */
    public void setPositiveName(String positiveName) {
        if (StringUtils.isNotEmpty(positiveName)) {
            this.positiveName = positiveName;
            mConfirm.setText(positiveName);
        }
    }

    /**
     * Returns this so it can be chained before show(). The listener is called only from the
     * confirm button, always with true.
     */
    public FragmentToast setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    /**
     * One Message per fragment instance, created along with it. show() may change its what value,
     * and the confirm click passes it to exHandler.
     */
    private Message message = new Message();

    private Handler exHandler = new DialogFactory.DialogFactoryHandler();

}
