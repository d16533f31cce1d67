/*
 * Builds and shows a plain loading Dialog with an optional message and close button, and tracks
 * the latest one process-wide. Every show overload makes a fresh Builder. Its create() inflates
 * the layout, applies the flags, dismisses the previously recorded dialog and records the new one
 * in the static lastDialogLoading. The overloads then show that dialog and return the field.
 * close() cancels whatever the field holds, so a new dialog replaces the last one on screen.
 */
package com.cyrolix.commons.dialog.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrolix.commons.R;

public class DialogLoading extends Dialog {

    /**
     * Set by every create() call, so it holds the Builder of the most recently created dialog,
     * shared by all callers.
     */
    private static Builder builder = null;

    public DialogLoading(@NonNull Context context) {
        super(context);
    }

    public DialogLoading(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DialogLoading(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static Builder getBuilder() {
        return builder;
    }

    public static void setBuilder(Builder builder) {
        DialogLoading.builder = builder;
    }

    /**
     * Uses cancel rather than dismiss, so a cancel listener on the dialog fires; any exception is
     * printed and swallowed. The field is not cleared, so later calls act on the same dialog.
     */
    public static void close() {
        if (lastDialogLoading != null) {
            try {
                lastDialogLoading.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the R.string.tip_loading text with the Builder defaults: cancelable by the back key,
     * not by an outside touch, no close button.
     */
    public static DialogLoading show(Context context) {
        Builder builder = new Builder(context);
        builder.setMessage(context.getString(R.string.tip_loading));
        builder.create().show();

        return lastDialogLoading;
    }

    public static DialogLoading show(Context context, boolean isShowClose) {
        Builder builder = new Builder(context);
        builder.setMessage(context.getString(R.string.tip_loading));
        builder.setShowClose(isShowClose);
        builder.create().show();

        return lastDialogLoading;
    }

    /**
     * Unlike the other overloads, failures are printed and swallowed. If create() worked but
     * show() threw, the returned dialog is the new unshown one; if create() threw, it is whichever
     * dialog was recorded before, or null.
     */
    public static DialogLoading show(Context context, String message) {
        try {
            Builder builder = new Builder(context);
            builder.setMessage(message);
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lastDialogLoading;
    }

    public static DialogLoading show(Context context, String message, boolean isShowClose) {
        Builder builder = new Builder(context);
        builder.setShowClose(isShowClose);
        builder.setMessage(message);
        builder.create().show();

        return lastDialogLoading;
    }

    private static DialogLoading lastDialogLoading = null;

    /**
     * Defaults: message shown, back key cancels, outside touch does not, close button hidden.
     */
    public static class Builder {
        private Context context = null;
        private String message;
        private boolean isShowMessage = true;
        private boolean isCancelable = true;
        private boolean isCancelOutside = false;
        private boolean isShowClose = false;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置提示信息
         *
         * @param message
         * @return
         */
        public Builder setMessage(String message) {
            this.message = message;

            if (isShowMessage) {
                if (context != null) {
                    LayoutInflater inflater = LayoutInflater.from(context); // 获取
                    View view = inflater.inflate(R.layout.dialog_loading2, null);
                    TextView msgText = view.findViewById(R.id.tipTextView); // 在加载布局中找对显示控件
                    msgText.setText(message);
                }
            }
            return this;
        }

        /**
         * 是否显示提示信息
         *
         * @param isShowMessage
         * @return
         */
        public Builder setShowMessage(boolean isShowMessage) {
            // Read only in create(), so it must be set before create() is called; false hides the
            // message view entirely.
            this.isShowMessage = isShowMessage;
            return this;
        }

        /**
         * 是否能取消
         *
         * @param isCancelable
         * @return
         */
        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        /**
         * 点击背景是否可消失
         *
         * @param isCancelOutside
         * @return
         */
        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        /**
         * 是否显示关闭按钮
         * @param isShowClose
         * @return
         */
        public Builder setShowClose(boolean isShowClose) {
            this.isShowClose = isShowClose;
            return this;
        }

        /**
         * Inflates a fresh layout on each call, so each dialog has its own views. The message is
         * set only when isShowMessage is true; otherwise the text view is GONE.
         */
        public DialogLoading create() {
            LayoutInflater inflater = LayoutInflater.from(context); // 获取
            View view = inflater.inflate(R.layout.dialog_loading2, null);
            DialogLoading loadingDailog = new DialogLoading(context, R.style.mdialog);
            TextView msgText = view.findViewById(R.id.tipTextView); // 在加载布局中找对显示控件
            TextView btnClose = view.findViewById(R.id.loading_close); // 在加载布局中找对显示控件

            //设置显示信息
            if (isShowMessage) {
                msgText.setText(message);
            } else {
                msgText.setVisibility(View.GONE);
            }

            //设置关闭事件
            btnClose.setVisibility(isShowClose ? View.VISIBLE : View.GONE);
            if (isShowClose) {
                // The close button dismisses and does not cancel, and it works whatever
                // isCancelable is.
                btnClose.setOnClickListener(v -> {
                    loadingDailog.dismiss();
                });
            }

            loadingDailog.setContentView(view); // 布局适配器
            loadingDailog.setCancelable(isCancelable); //设置按返回键是否可以消失
            loadingDailog.setCanceledOnTouchOutside(isCancelOutside); //设置是否可以点击背景，消失对话框

            // Replacing the record here is what lets close() and the show overloads reach the
            // newest dialog; the old one is dismissed first so it is not left showing untracked.
            if (lastDialogLoading != null) {
                lastDialogLoading.dismiss();
            }
            lastDialogLoading = loadingDailog;

            // Stored statically so getBuilder() returns the configuration of the dialog just
            // created.
            DialogLoading.setBuilder(this);

            return loadingDailog;
        }
    }
}
