/* Stand-in for VerificationCodeView (com.tuo.customview), which no registry serves: a row of
 * digit boxes drawn over a hidden EditText that takes the typing. The box count comes from an
 * icv_et_number attribute (read by name), else 4. */
package com.tuo.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class VerificationCodeView extends RelativeLayout {
    private final TextView[] mBoxes;
    private final EditText mEditText;
    private InputCompleteListener mInputCompleteListener;
    private int mLastLength;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int count = 4;
        // Only icv_et_number is read here; the other icv_et_* attributes that style the library's
        // boxes (size, colors, spacing, backgrounds) are ignored, and the boxes get the fixed look
        // set below.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("icv_et_number".equals(attrs.getAttributeName(i))) {
                count = Math.max(1, attrs.getAttributeIntValue(i, count));
            }
        }
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        mBoxes = new TextView[count];
        for (int i = 0; i < count; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(Color.BLACK);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (44 * density), (int) (44 * density));
            params.leftMargin = params.rightMargin = (int) (8 * density);
            row.addView(box, params);
            mBoxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        mEditText.setBackground(null);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * density)));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showBoxes();
                int length = s.length();
                if (mInputCompleteListener != null && length != mLastLength) {
                    if (length > mLastLength) {
                        mInputCompleteListener.inputComplete();
                    } else {
                        mInputCompleteListener.deleteContent();
                    }
                }
                mLastLength = length;
            }
        });
        showBoxes();
    }

    private void showBoxes() {
        String text = mEditText.getText().toString();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < mBoxes.length; i++) {
            mBoxes[i].setText(i < text.length() ? String.valueOf(text.charAt(i)) : "");
            GradientDrawable border = new GradientDrawable();
            border.setCornerRadius(4 * density);
            border.setStroke((int) Math.max(1, density), i == text.length() ? 0xFF333333 : 0xFFCCCCCC);
            mBoxes[i].setBackground(border);
        }
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        mInputCompleteListener = listener;
    }

    public String getInputContent() {
        return mEditText.getText().toString();
    }

    public EditText getEditText() {
        return mEditText;
    }

    public interface InputCompleteListener {

        void inputComplete();

        void deleteContent();
    }
}
