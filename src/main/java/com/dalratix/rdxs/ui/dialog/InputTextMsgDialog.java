/*
 * Shows a bottom-anchored, full-width text entry dialog for a book comment screen and sends the
 * typed text back to the owning BookCommentDetailActivity through sendTxt. The constructor
 * inflates the layout and wires the listeners in init, then sizes the window in setLayout. A
 * layout listener watches the on-screen keyboard and closes the dialog once the keyboard goes
 * away. Every close path goes through the overridden dismiss, which clears the keyboard-tracking
 * state and notifies the optional OnTextSendListener.
 */
package com.dalratix.rdxs.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.dalratix.rdxs.R;
import com.dalratix.rdxs.ui.activity.BookCommentDetailActivity;
import com.garrolin.rb.libbase.utils.LimitOnClickListener;

public class InputTextMsgDialog extends AppCompatDialog {
    RelativeLayout iv_confirm;
    private InputMethodManager imm;
    private OnTextSendListener mOnTextSendListener;
    private EditText messageTextView;
    private RelativeLayout rlDlg;
    /**
     * Last measured gap in pixels between the root view's height and the bottom of the visible
     * frame; it is positive while the keyboard covers part of the screen and is reset to 0 on
     * dismiss.
     */
    private int mLastDiff = 0;
    private Context mContext;
    BookCommentDetailActivity bookCommentDetailActivity;

    /**
     * Character limit, checked only when text is submitted from the keyboard's action key.
     */
    private int maxNumber = 100;

    public InputTextMsgDialog(Context context, int theme, BookCommentDetailActivity bookCommentDetailActivityN) {
        super(context, theme);
        this.mContext = context;
        this.bookCommentDetailActivity = bookCommentDetailActivityN;
        // init must run first because setContentView is what makes the window's content and the
        // findViewById lookups available.
        init();

        setLayout();
    }

    /**
     * Works only after construction, since messageTextView is found in init.
     */
    public void setHint(String name) {
        messageTextView.setHint(name);
    }


    private void init() {
        setContentView(R.layout.dialog_input_text_msg);
        messageTextView = (EditText) findViewById(R.id.et_input_message);
        LinearLayout view = (LinearLayout) this.findViewById(R.id.rl_inputdlg_view);
        messageTextView.requestFocus();
        messageTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Swaps the send button background between an empty-text and a non-empty-text
                // drawable on every edit; iv_confirm is assigned later in init, before any text
                // can be typed.
                if (s.length() <= 0) {
                    iv_confirm.setBackground(mContext.getResources().getDrawable(R.drawable.roundd8d8d85view));


                } else {
                    iv_confirm.setBackground(mContext.getResources().getDrawable(R.drawable.roundeb6ea55box));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        iv_confirm = (RelativeLayout) findViewById(R.id.dInputTextMsg_Layout_Send);

        iv_confirm.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View view) {
                // Empty input is ignored and the dialog stays open; otherwise the text is handed
                // to the activity, the field is cleared and the dialog closes.
                if (!messageTextView.getText().toString().equals("")) {

                    bookCommentDetailActivity.sendTxt(messageTextView.getText().toString());
                    messageTextView.setText(null);
                    dismiss();
                }
            }
        });


        messageTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A null event means the IME sent an action rather than a key; only a Back key
                // event skips to the final dismiss.
                if (event == null || event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                    // Anything other than Send, Done or an Enter key is left unconsumed so the
                    // editor handles it normally.
                    if (actionId != EditorInfo.IME_ACTION_SEND && actionId != EditorInfo.IME_ACTION_DONE
                            && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                        return false;
                    }
                    // With the limit of 100, a 101-character text shows a toast and returns true,
                    // keeping the dialog open with the text intact.
                    if (messageTextView.getText().length() > maxNumber) {
                        ToastUtils.showShort("超过最大字数限制");
                        return true;
                    }
                    // Non-empty text hides the keyboard and closes the dialog; empty text shows a
                    // toast and stays open.
                    if (messageTextView.getText().length() > 0) {

                        imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                        dismiss();
                    } else {
                        ToastUtils.showShort("请输入文字");
                    }
                    return true;
                }
                dismiss();
                return false;
            }
        });

        messageTextView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.d("My test", "onKey " + event.getCharacters());
                return false;
            }
        });

        // 监听布局高度变化
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                //获取屏幕高度
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();

                // For example, a root height of 2000 with a visible bottom of 1200 gives 800 while
                // the keyboard is up; when the bottom returns to 2000 the diff is 0, and since
                // mLastDiff was 800 the dialog closes.
                int diff = screenHeight - r.bottom;
                // Requiring a positive previous diff stops the dialog from closing on layouts that
                // happen before the keyboard has ever appeared.
                if (diff <= 0 && mLastDiff > 0) {
                    dismiss();
                }
                mLastDiff = diff;
            }
        });

        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Closes on the first Back press only, ignoring auto-repeats; returning false lets
                // the default Back handling still run.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dismiss();
                }
                return false;
            }
        });

    }


    private void setLayout() {
        Window dialogWindow = this.getWindow();
        // Gravity, full width and wrap-content height together pin the dialog to the bottom edge
        // as an input bar.
        dialogWindow.setGravity(Gravity.BOTTOM);
        // 获得窗口属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 将属性设置给窗口
        dialogWindow.setAttributes(lp);

        setCancelable(true);
        // Asks for the soft keyboard to be shown when the window gains focus, so typing can start
        // at once.
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public void setmOnTextSendListener(OnTextSendListener listener) {
        mOnTextSendListener = listener;
    }

    public interface OnTextSendListener {
        void onTextSend(String msg);

        void dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Resetting to 0 means the next showing must see the keyboard open again before the layout
        // listener can close it.
        mLastDiff = 0;
        if (mOnTextSendListener != null) {
            mOnTextSendListener.dismiss();
        }
    }

    @Override
    public void show() {
        super.show();

    }
}
