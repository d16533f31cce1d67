/*
 * Shows a modal confirm dialog with a title, content and two buttons, and reports which button was
 * pressed through its own listener interface. Instances come only from the makeText factories,
 * which store the texts. onCreate runs on the first show, inflates the layout and copies any
 * non-blank texts into it. Every new instance replaces the static lastDialog, so close acts on the
 * one most recently made.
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

public class DialogConfirm extends Dialog implements View.OnClickListener{

    /**
     * Set by each constructor, whether or not the dialog is shown; close cancels whichever
     * instance was constructed last.
     */
    private static DialogConfirm lastDialog;
    private static final int defaultStyle = R.style.mdialog;

    private Context mContext;
    private TextView mTitle;
    private TextView mContent;
    private TextView mConfirm;
    private TextView mCancel;
    private String title;
    private String content;

    private String positiveName;
    private String negativeName;


    /**
     * Typed by the nested OnClickListener declared below, not DialogInterface.OnClickListener;
     * when it is null, a click only dismisses.
     */
    private OnClickListener listener;



    private DialogConfirm(@NonNull Context context) {
        super(context, defaultStyle);
        lastDialog=this;
    }

    private DialogConfirm(@NonNull Context context, int content) {
        super(context, defaultStyle);
        // Resolves the string resource at once, so the id must exist in the given context's
        // resources.
        this.content=context.getString(content);
        lastDialog=this;
    }

    /**
     * 初始化参数
     */
    public static DialogConfirm makeText(@NonNull Context context, int content){
        return new DialogConfirm(context,content);
    }
    public static DialogConfirm makeText(@NonNull Context context, String content){
        DialogConfirm dialogConfirm = new DialogConfirm(context);
        dialogConfirm.content = content;
        return dialogConfirm;
    }
    public static DialogConfirm makeText(@NonNull Context context, int title, int content){
        DialogConfirm dialogConfirm = new DialogConfirm(context);
        dialogConfirm.title = context.getString(title);
        dialogConfirm.content = context.getString(content);
        return dialogConfirm;
    }
    public static DialogConfirm makeText(@NonNull Context context, String title, String content){
        DialogConfirm dialogConfirm = new DialogConfirm(context);
        dialogConfirm.title = title;
        dialogConfirm.content = content;
        return dialogConfirm;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);

        // Touches outside the window do not close it, so the buttons or the back key are the ways
        // out.
        setCanceledOnTouchOutside(false);

        mTitle=findViewById(R.id.dialog_title);
        mContent=findViewById(R.id.dialog_content);

        mConfirm=findViewById(R.id.confirm);
        mCancel=findViewById(R.id.cancel);

        mConfirm.setOnClickListener(this);
        mCancel.setOnClickListener(this);

        // A blank title, content or button name leaves the layout's own text in place.
        if (StringUtils.isNotBlank(title)){
            mTitle.setText(title);
        }
        if (StringUtils.isNotBlank(content)){
            mContent.setText(content);
        }
        if (StringUtils.isNotBlank(positiveName)){
            mConfirm.setText(positiveName);
        }
        if (StringUtils.isNotBlank(negativeName)){
            mCancel.setText(negativeName);
        }

    }

    @Override
    public void onClick(View v) {
        // Confirm reports true and cancel reports false to the listener before the dialog is
        // dismissed; clicks on other views do nothing.
        int id = v.getId();
        if (id == R.id.confirm){
            if (null!=listener){
                listener.onClick(true);
            }
            // Calls dismiss rather than cancel, so a cancel listener on the dialog does not run
            // for button presses.
            this.dismiss();
        } else if (id == R.id.cancel){
            if (null!=listener){
                listener.onClick(false);
            }
            this.dismiss();
        }
    }

    /**
     * 关闭
     */
    public static void close(){
        if (null!=lastDialog){
            // Calls cancel on the latest instance whether or not it is showing; the button
            // listener is not notified.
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
        // Can be set before or after show, since onClick reads the field at click time.
        this.listener = listener;
    }


    /**
     * 设置确定按钮名称
     */
    public void setPositiveName(String positiveName){
        // The views exist only after onCreate, which runs on the first show. A name set before
        // that is kept and applied there.
        if (StringUtils.isNotBlank(positiveName)){
            this.positiveName = positiveName;
            if (null!=mConfirm){
                mConfirm.setText(positiveName);
            }
        }
    }

    /**
     * 设置取消按钮名称
     */
    public void setNegativeName(String negativeName){
        // Same rule as setPositiveName: before the first show it is kept for onCreate.
        if (StringUtils.isNotBlank(negativeName)){
            this.negativeName = negativeName;
            if (null!=mCancel){
                mCancel.setText(negativeName);
            }
        }
    }
}
