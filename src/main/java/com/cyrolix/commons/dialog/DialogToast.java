/*
 * Shows a one-button notice dialog with a title and content. It is made through makeText factories
 * that store the texts for onCreate to apply when the dialog is first shown. Pressing the button
 * reports true to an optional listener and dismisses the dialog. Each new instance replaces the
 * static lastDialog, which close cancels.
 */
package com.cyrolix.commons.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyrolix.commons.R;

import org.apache.commons.lang3.StringUtils;

public class DialogToast extends Dialog implements View.OnClickListener{

    /**
     * Replaced by every constructor, so close targets the most recently constructed toast dialog.
     */
    private static DialogToast lastDialog;
    private static final int defaultStyle = R.style.mdialog;

    private Context mContext;
    private TextView mTitle;
    private TextView mContent;
    private TextView mConfirm;
    private String title;
    private String content;

    private String positiveName;
    private String negativeName;


    private OnClickListener listener;



    private DialogToast(@NonNull Context context) {
        super(context, defaultStyle);
        lastDialog=this;
    }

    private DialogToast(@NonNull Context context, int content) {
        super(context, defaultStyle);
        this.content=context.getString(content);
        lastDialog=this;
    }

    /**
     * 初始化参数
     */
    public static DialogToast makeText(@NonNull Context context, int content){
        // This overload resolves the content resource in the constructor; the title stays null, so
        // the layout's own title shows.
        return new DialogToast(context,content);
    }
    public static DialogToast makeText(@NonNull Context context, String content){
        DialogToast dialogToast = new DialogToast(context);
        dialogToast.content = content;
        return dialogToast;
    }
    public static DialogToast makeText(@NonNull Context context, int title, int content){
        DialogToast dialogToast = new DialogToast(context);
        dialogToast.title = context.getString(title);
        dialogToast.content = context.getString(content);
        return dialogToast;
    }
    public static DialogToast makeText(@NonNull Context context, String title, String content){
        DialogToast dialogToast = new DialogToast(context);
        dialogToast.title = title;
        dialogToast.content = content;
        return dialogToast;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_toast);

        // Unlike the confirm dialog, a touch outside closes this one, and that path cancels
        // without calling the listener.
        setCanceledOnTouchOutside(true);

        mTitle=findViewById(R.id.dialog_title);
        mContent=findViewById(R.id.dialog_content);

        mConfirm=findViewById(R.id.confirm);

        mConfirm.setOnClickListener(this);

        // A blank title or content leaves the layout's own text in place.
        if (StringUtils.isNotBlank(title)){
            mTitle.setText(title);
        }
        if (StringUtils.isNotBlank(content)){
            mContent.setText(content);
        }

    }

    @Override
    public void onClick(View v) {
        // The listener always receives true here, since the button is the only view this dialog
        // listens to.
        if (v.getId() == R.id.confirm){
            if (null!=listener){
                listener.onClick(true);
            }
            this.dismiss();
        }
    }

    /**
     * 关闭
     */
    public static void close(){
        if (null!=lastDialog){
            // Cancels the latest instance whether or not it is showing, without notifying the
            // listener.
            lastDialog.cancel();
        }
    }

    /**
     * 回调方法
     */
    public interface OnClickListener{
        void onClick(boolean ok);
    }

    /**
     * 设置dialog dismiss时间监听
     */
    public void setListener(OnClickListener listener) {
        // A null listener is allowed; the button then just dismisses.
        this.listener = listener;
    }

}
