/*
 * Confirm dialog fragment with a title, a message and two buttons, built from a Bundle of
 * arguments and shown modally over a BaseActivity. construct fills the Bundle through the
 * BaseDialogFragment put helpers, onCreate parses it into fields, and onCreateDialog binds them to
 * the dialog_confirm layout, keeping the layout's own text for any blank value. show() then spins
 * the nested loop until a button or a cancel passes the shared Message, with what already set to
 * 1, to exHandler.handleMessage. Labels and listeners must be set before show(), since show()
 * returns only once the dialog is gone.
 */
package com.cyrolix.commons.dialog.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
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

/**
 * Confirm dialog whose show() blocks the caller until a button is clicked or the dialog is
 * cancelled. It does this by running a nested message loop, which the click or the cancel ends
 * with an exception from exHandler.
 */
public class FragmentConfirm extends BaseDialogFragment {
    /**
     * Used only to reach the support FragmentManager in show(); it is kept outside the Bundle.
     */
    private BaseActivity baseActivity;

    /**
     * Passed to exHandler on every click and cancel. show() sets what to 1, so that call throws.
     */
    private Message message = new Message();
    /**
     * Public, so callers can replace it, and whatever is set here decides whether a click or
     * cancel ends the loop in show().
     */
    public Handler exHandler = new DialogFactory.DialogFactoryHandler();

    private static final String DIALOG_TAG = "confirm";

    private TextView mTitle;
    private TextView mMessage;
    private TextView mConfirm;
    private TextView mCancel;
    private OnClickListener onClickListener;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    /**
     * The content-only overloads pass a null title, which writes no key, so the title field stays
     * null and the layout's title text is kept. putMessageParam has already parsed the Bundle into
     * the fields before setArguments.
     */
    private static FragmentConfirm construct(BaseActivity baseActivity, String title, String message, boolean isCancelable) {
        FragmentConfirm instance = new FragmentConfirm();
        Bundle args = new Bundle();

        instance.putTitleParam(args, title);
        instance.putMessageParam(args, message);
        instance.putCancelableParam(args, isCancelable);
        instance.setArguments(args);

        instance.baseActivity = baseActivity;
        return instance;
    }

    /**
     * When it returns after a click, the dialog is already dismissed and the listeners have run.
     * An exception from anything else while the dialog still shows goes on to the caller.
     */
    public FragmentConfirm show() {
        FragmentManager mFragmentManager = baseActivity.getSupportFragmentManager();
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        Fragment fragment = mFragmentManager.findFragmentByTag(DIALOG_TAG);
        if (fragment != null) {
            ft.remove(fragment);
        }

        // show(FragmentManager, tag) commits its own transaction, and executePendingTransactions
        // runs it now, so onCreate and onCreateDialog have built the dialog and wired the buttons
        // before the loop starts.
        show(mFragmentManager, DIALOG_TAG);
        mFragmentManager.executePendingTransactions();

        // Block in a nested loop until a button click makes exHandler throw
        try {
            // Set only here, so a handleMessage call made before show(), with what still 0, does
            // not throw.
            message.what = 1;
            // Events, including the button clicks, are dispatched from inside this call, and the
            // RuntimeException raised in a click handler travels back up through that dispatch and
            // out of loop().
            Looper.loop();
        } catch (Exception e) {
            // An exception counts as the loop's end only once the dialog is gone or was never
            // created; otherwise it is rethrown.
            if (getDialog() != null && getDialog().isShowing()) {
                throw e;
            }
        }

        return this;
    }

    /**
     * Without a flag the dialog is not cancelable, so neither the back key nor an outside touch
     * ends it.
     */
    public static FragmentConfirm newInstance(@NonNull BaseActivity activity, int content) {
        return construct(activity, null, activity.getString(content), false);
    }

    public static FragmentConfirm newInstance(@NonNull BaseActivity activity, int content, boolean isCancelable) {
        return construct(activity, null, activity.getString(content), isCancelable);
    }

    public static FragmentConfirm newInstance(@NonNull BaseActivity activity, String content) {
        return construct(activity, null, content, false);
    }

    public static FragmentConfirm newInstance(@NonNull BaseActivity activity, String content, boolean isCancelable) {
        return construct(activity, null, content, isCancelable);
    }

    public static FragmentConfirm newInstance(@NonNull BaseActivity activity, int title, int content) {
        return construct(activity, activity.getString(title), activity.getString(content), false);
    }

    public static FragmentConfirm newInstance(@NonNull BaseActivity activity, int title, int content, boolean isCancelable) {
        return construct(activity, activity.getString(title), activity.getString(content), isCancelable);
    }

    public static FragmentConfirm newInstance(@NonNull BaseActivity activity, String title, String content) {
        return construct(activity, title, content, false);
    }

    public static FragmentConfirm newInstance(@NonNull BaseActivity activity, String title, String content, boolean isCancelable) {
        return construct(activity, title, content, isCancelable);
    }

    /**
     * Runs after onCreate, so title, message, the button names and isCancelable already hold the
     * parsed arguments.
     */
    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_confirm);
        dialog.setCanceledOnTouchOutside(isCancelable);

        mTitle = (TextView) dialog.findViewById(R.id.dialog_title);
        mMessage = (TextView) dialog.findViewById(R.id.dialog_content);
        mConfirm = (TextView) dialog.findViewById(R.id.confirm);
        mCancel = (TextView) dialog.findViewById(R.id.cancel);
        // dismiss comes first and handleMessage last, so the listeners run while still inside the
        // nested loop, and the throw that ends the loop cannot skip them.
        mConfirm.setOnClickListener(v -> {
            dismiss();

            if (onClickListener != null) {
                onClickListener.onClick(true);
            }

            if (positiveListener != null) {
                positiveListener.onClick(v);
            }

            exHandler.handleMessage(message);
        });
        // Same order as the confirm button, reporting false and calling negativeListener.
        mCancel.setOnClickListener(v -> {
            dismiss();

            if (onClickListener != null) {
                onClickListener.onClick(false);
            }

            if (negativeListener != null) {
                negativeListener.onClick(v);
            }

            exHandler.handleMessage(message);
        });

        // A blank value keeps the layout's text and copies it back into the field, so each field
        // then holds the text actually shown; for example, a null positiveName becomes the confirm
        // view's layout text.
        if (StringUtils.isNotBlank(title)) {
            mTitle.setText(title);
        } else {
            title = StringUtil.getValueNotNull(mTitle.getText());
        }

        // super.message is the String from the base class; in this class the plain name message is
        // the Message used to end the loop.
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

        if (StringUtils.isNotBlank(negativeName)) {
            mCancel.setText(negativeName);
        } else {
            negativeName = StringUtil.getValueNotNull(mCancel.getText());
        }

        return dialog;
    }

    /**
     * Goes through getArguments(), which construct always sets, and the put helper re-parses the
     * Bundle, so the field changes at once. An empty name is ignored and the layout text is kept.
     */
    public FragmentConfirm setPositiveName(String positiveName) {
        if (StringUtils.isNotEmpty(positiveName)) {
            putPositiveNameParam(getArguments(), positiveName);
        }
        return this;
    }

    public FragmentConfirm setNegativeName(String negativeName) {
        if (StringUtils.isNotEmpty(negativeName)) {
            putNegativeNameParam(getArguments(), negativeName);
        }
        return this;
    }

    /**
     * The back key or, when cancelable, an outside touch ends the nested loop as a button does.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        exHandler.handleMessage(message);
    }

    /**
     * Runs before positiveListener or negativeListener on each click.
     */
    public FragmentConfirm setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public FragmentConfirm setPositiveListener(View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public FragmentConfirm setNegativeListener(View.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
        return this;
    }
}
