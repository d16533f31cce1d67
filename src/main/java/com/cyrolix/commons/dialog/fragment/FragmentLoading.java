/*
 * Loading dialog fragment that shows a message and a close button over a BaseActivity. construct
 * stores the message and the cancelable flag in the argument Bundle, onCreate parses them into
 * fields, and onCreateDialog binds the message to the dialog_loading layout. show() replaces any
 * fragment tagged "loading" and, only on a thread other than the main one, enters a nested loop;
 * close() dismisses the dialog.
 */
package com.cyrolix.commons.dialog.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

public class FragmentLoading extends BaseDialogFragment {
    private BaseActivity baseActivity;

    private static final String DIALOG_TAG = "loading";

    private TextView mMessage;
    private TextView mClose;
    private OnClickListener onClickListener;

    private Message message = new Message();

    /**
     * A null message writes no key, so the layout's own text is shown.
     */
    private static FragmentLoading construct(BaseActivity baseActivity, String message, boolean isCancelable) {
        FragmentLoading instance = new FragmentLoading();
        Bundle bundle = new Bundle();

        instance.putMessageParam(bundle, message);
        instance.putCancelableParam(bundle, isCancelable);
        instance.setArguments(bundle);

        instance.baseActivity = baseActivity;

        return instance;
    }

    /**
     * The removal is queued on ft, and show(ft, tag) commits that same transaction, so the old
     * loading fragment goes and the new one arrives together; executePendingTransactions runs it
     * at once.
     */
    public void show() {
        FragmentManager mFragmentManager = baseActivity.getSupportFragmentManager();
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        Fragment fragment = mFragmentManager.findFragmentByTag(DIALOG_TAG);
        if (fragment != null) {
            ft.remove(fragment);
        }

        show(ft, DIALOG_TAG);
        mFragmentManager.executePendingTransactions();

        try {
            // On the main thread show() returns at once. On any other thread Looper.loop() runs
            // that thread's loop, or throws at once if the thread has no Looper; any exception
            // from it is swallowed below.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                message.what = 1;
                Looper.loop();
            }
        } catch (Exception e) {
            // ignore
        }
    }

    public void close() {
        dismiss();
    }

    /**
     * Without a flag the dialog is not cancelable by the back key or an outside touch.
     */
    public static FragmentLoading newInstance(@NonNull BaseActivity activity, int content) {
        return construct(activity, activity.getString(content), false);
    }

    public static FragmentLoading newInstance(@NonNull BaseActivity activity, int content, boolean isCancelable) {
        return construct(activity, activity.getString(content), isCancelable);
    }

    public static FragmentLoading newInstance(@NonNull BaseActivity activity, String content) {
        return construct(activity, content, false);
    }

    public static FragmentLoading newInstance(@NonNull BaseActivity activity, String content, boolean isCancelable) {
        return construct(activity, content, isCancelable);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_loading);
        // Uses isCancelable as parsed in onCreate.
        dialog.setCanceledOnTouchOutside(isCancelable);

        mMessage = dialog.findViewById(R.id.tipTextView);
        mClose = dialog.findViewById(R.id.loading_close);

        // The close button is wired even when the dialog is not cancelable, and it reports true to
        // the listener after the dialog is dismissed.
        mClose.setOnClickListener(v -> {
            dismiss();

            if (onClickListener != null) {
                onClickListener.onClick(true);
            }
        });

        // A blank message keeps the layout's text and writes it back into the base class's String;
        // the plain name message here is the Message field.
        if (StringUtils.isNotBlank(super.message)) {
            mMessage.setText(super.message);
        } else {
            super.message = StringUtil.getValueNotNull(mMessage.getText());
        }

        return dialog;
    }

    public FragmentLoading setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }
}
