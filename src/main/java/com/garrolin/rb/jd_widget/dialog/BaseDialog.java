/*
 * Builds a two-button confirm dialog from the layout_base_dialog view. The constructor creates an
 * AlertDialog, fills in the title, message and button texts, and wires each button to run its
 * callback and then dismiss. It also hides either button or the title as its flags ask.
 * showCustomDialog must be called afterwards to show the dialog at 80% of screen width. The
 * AlertDialog sits in a static field shared by all instances, so showCustomDialog, isShowing and
 * dismiss act on the most recently built one.
 */
package com.garrolin.rb.jd_widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrolin.rb.jd_widget.R;

public class BaseDialog {
    private TextView tv_title, tv_contant, left_btn, right_btn;
    public SureInterfance sureListener;
    public ICancelListener cancelListener;
    private RelativeLayout relativeLayout;
    private View view_yn;
    private LinearLayout dialog_title_layout;
    /**
     * Static, so each new BaseDialog overwrites it; the button handlers avoid depending on it by
     * capturing ownDialog instead.
     */
    static AlertDialog alertDialog;

    public BaseDialog(Context context, boolean showLeftButton, boolean showRightButton, boolean setCanceledOnTouchOutside, String title,
                      boolean showTitle, String content, String noBtnString, String yesBtnString, SureInterfance sureListener, ICancelListener ICancelListener,DialogInterface.OnDismissListener completedCancel) {

        alertDialog = new AlertDialog.Builder(context).create();
        // Local copy captured by the click handlers, so a button always dismisses the dialog it
        // was built with, even after another BaseDialog has replaced the static field.
        final AlertDialog ownDialog = alertDialog;
        alertDialog.setCanceledOnTouchOutside(setCanceledOnTouchOutside);
        //view初始化
        initView(context);
        //拿到接口传值
        this.sureListener = sureListener;
        this.cancelListener = ICancelListener;
        //标题
        tv_title.setText(title);
        //内容显示
        tv_contant.setText(content);

        //左按钮文字
        left_btn.setText(noBtnString);
        // Must run after alertDialog is assigned, since it writes to the static field; the
        // listener fires on any dismissal, including the button clicks below.
        setOnDismissListener(completedCancel);
        left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismissal, so it still sees the dialog open; a visible
                // left button needs a non-null cancel listener.
                BaseDialog.this.cancelListener.cancelTodo();
                ownDialog.dismiss();
            }
        });

        //右按钮文字
        right_btn.setText(yesBtnString);
        right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseDialog.this.sureListener.sureTodo();
                ownDialog.dismiss();
            }
        });

        //按钮显示判断
        if (!showLeftButton)
            left_btn.setVisibility(View.GONE);
        if (!showRightButton)
            right_btn.setVisibility(View.GONE);
        //title有无判断
        if (!showTitle)
            dialog_title_layout.setVisibility(View.GONE);
    }

    private void setOnDismissListener(DialogInterface.OnDismissListener completedCancel) {
        alertDialog.setOnDismissListener(completedCancel);
    }

    private void initView(Context context) {
        //获取布局
        LayoutInflater factory = LayoutInflater.from(context);
        //用factory填充layout_base_dialog.xml布局
        relativeLayout = (RelativeLayout) factory.inflate(R.layout.layout_base_dialog, null);
        tv_title = relativeLayout.findViewById(R.id.dialog_title);
        tv_contant = relativeLayout.findViewById(R.id.dialog_message);
        left_btn = relativeLayout.findViewById(R.id.dialog_no);
        right_btn = relativeLayout.findViewById(R.id.dialog_yes);
        view_yn = relativeLayout.findViewById(R.id.view_yn);
        dialog_title_layout = relativeLayout.findViewById(R.id.dialog_title_layout);
    }

    public void showCustomDialog() {
        // show() lets the AlertDialog install its default content first, so the custom layout set
        // next replaces it instead of being overwritten.
        alertDialog.show();//必须放contentview之前
        alertDialog.setContentView(relativeLayout);
        //宽度为屏幕的80%，背景透明
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // For example, a 1080 px wide display gives (int)(1080 * 0.8) = 864 px; the cast drops any
        // fraction.
        int screenWidth = (int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        attributes.width = screenWidth;
        // A transparent window background lets only the inflated layout's own background show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.dialog_style);
        // The width change only takes effect once the attributes are set back on the window.
        window.setAttributes(attributes);
    }

    public interface SureInterfance {
        void sureTodo();
    }

    public interface ICancelListener {
        void cancelTodo();
    }

    /**
     * Returns false both before any dialog has been built and when the latest one is hidden.
     */
    public boolean isShowing() {
        if (alertDialog != null && alertDialog.isShowing()) {
            return true;
        }
        return false;
    }

    public void dismiss() {
        // The guard makes repeated calls harmless.
        if (isShowing()) {
            alertDialog.dismiss();
        }
    }

}
