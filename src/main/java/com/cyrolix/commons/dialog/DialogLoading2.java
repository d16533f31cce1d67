/*
 * Shows a loading dialog with a message and an optional close button, built through the nested
 * Builder. create inflates a fresh layout and applies the stored options. It then dismisses the
 * previously created loading dialog and records the new one and its builder in static fields. The
 * static show helpers build with a default or given message, show the dialog and return that
 * recorded instance, and close cancels it.
 */
package com.cyrolix.commons.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrolix.commons.R;

public class DialogLoading2 extends Dialog {

    /**
     * Holds the last Builder whose create ran; it is replaced on every create.
     */
    private static Builder builder;
    /**
     * Only dialogs made by Builder.create are recorded here; ones made through the public
     * constructors are not, so close cannot reach them.
     */
    private static DialogLoading2 lastDialogLoading;

    public DialogLoading2(@NonNull Context context) {
        super(context);
    }

    public DialogLoading2(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DialogLoading2(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static Builder getBuilder(){
        return DialogLoading2.builder;
    }

    public static void setBuilder(Builder builder) {
        DialogLoading2.builder = builder;
    }

    public static void close(){
        if (null!=lastDialogLoading){
            lastDialogLoading.cancel();
        }
    }
    /**
     * Returns lastDialogLoading, which the create call just before set to the dialog being shown.
     */
    public static DialogLoading2 show(Context context){
        Builder builder = new Builder(context);
        builder.setMessage(context.getString(R.string.tip_loading));
        builder.create().show();
        return lastDialogLoading;
    }


    /**
     * When isShowClose is true, the dialog gets a close button that dismisses it.
     */
    public static DialogLoading2 show(Context context , boolean isShowClose){
        Builder builder = new Builder(context);
        builder.setMessage(context.getString(R.string.tip_loading));
        builder.setShowClose(isShowClose);
        builder.create().show();
        return lastDialogLoading;
    }

    public static DialogLoading2 show(Context context ,String message){
        Builder builder = new Builder(context);
        builder.setMessage(message);
        builder.create().show();
        return lastDialogLoading;
    }

    /**
     * Setter order does not matter, since create reads the stored fields only when it runs.
     */
    public static DialogLoading2 show(Context context ,String message , boolean isShowClose){
        Builder builder = new Builder(context);
        builder.setShowClose(isShowClose);
        builder.setMessage(message);
        builder.create().show();
        return lastDialogLoading;
    }

    public static class Builder {
        private Context context;
        private String message;
        /**
         * Defaults: the message is shown, the back key cancels, outside touches do not, and the
         * close button is hidden.
         */
        private boolean isShowMessage = true;
        private boolean isCancelable = true;
        private boolean isCancelOutside = false;
        private boolean isShowClose = false;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Stores the text that create later puts into the tip view.
         */
        public Builder setMessage(String message) {
            this.message = message;
            if(isShowMessage && context != null){
                // 布局加载器
                LayoutInflater inflater = LayoutInflater.from(context);
                View view = inflater.inflate(R.layout.dialog_loading2, null);
                TextView msgText = view.findViewById(R.id.tipTextView);
                msgText.setText(message);
            }
            return this;
        }

        public Builder setShowMessage(boolean isShowMessage) {
            this.isShowMessage = isShowMessage;
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        /**
         * 设置是否显示关闭loading按钮
         */
        public Builder setShowClose(boolean isShowClose) {
            this.isShowClose = isShowClose;
            return this;
        }

        public DialogLoading2 create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.dialog_loading2, null);
            // Each call makes a new dialog with the mdialog style and its own freshly inflated
            // view.
            final DialogLoading2 loadingDailog = new DialogLoading2(context, R.style.mdialog);
            TextView msgText = view.findViewById(R.id.tipTextView);
            TextView btnClose = view.findViewById(R.id.loading_close);
            // 设置显示信息
            if(isShowMessage){
                msgText.setText(message);
            }else{
                // With messages off, the text view is removed from the layout (GONE), not just
                // emptied.
                msgText.setVisibility(View.GONE);
            }
            btnClose.setVisibility(isShowClose ? View.VISIBLE : View.GONE);
            if (isShowClose){
                // The close button dismisses only the dialog built in this call, not whatever
                // lastDialogLoading holds later.
                btnClose.setOnClickListener(v -> {
                    loadingDailog.dismiss();
                });
            }
            loadingDailog.setContentView(view);
            // 设置可否通过取消Dialog
            loadingDailog.setCancelable(isCancelable);
            // 设置触摸Dialog外围是否可以关闭Dialog
            loadingDailog.setCanceledOnTouchOutside(isCancelOutside);

            // Dismissing the previous dialog first keeps an earlier loading dialog from staying up
            // under the new one.
            if (lastDialogLoading!=null){
                lastDialogLoading.dismiss();
            }
            lastDialogLoading = loadingDailog;
            DialogLoading2.setBuilder(this);

            // The dialog is returned unshown; the caller must call show.
            return loadingDailog;

        }



    }


}
