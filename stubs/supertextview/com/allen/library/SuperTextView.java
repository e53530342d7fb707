/* Stand-in for SuperTextView (com.allen.library), served only by JitPack: a row with a left,
 * a centre and a right text. Layouts may set them with sLeftTextString, sCenterTextString and
 * sRightTextString (read by name, so the app declares those attrs). */
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SuperTextView extends RelativeLayout {
    private final TextView mLeftView;
    private final TextView mCenterView;
    private final TextView mRightView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
            setPadding(padding, 0, padding, 0);
        }
        mLeftView = addText(ALIGN_PARENT_START, 0xFF333333);
        mCenterView = addText(CENTER_HORIZONTAL, 0xFF333333);
        mRightView = addText(ALIGN_PARENT_END, 0xFF999999);
        // Only the three text attributes are read by name; every other attribute a layout sets,
        // such as icons or text colours, is skipped here, whereas the library reads its many
        // styleable attributes.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            TextView target = "sLeftTextString".equals(name) ? mLeftView
                    : "sCenterTextString".equals(name) ? mCenterView
                    : "sRightTextString".equals(name) ? mRightView : null;
            if (target != null) {
                int res = attrs.getAttributeResourceValue(i, 0);
                target.setText(res != 0 ? getResources().getText(res) : attrs.getAttributeValue(i));
            }
        }
    }

    private TextView addText(int rule, int color) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(color);
        view.setSingleLine();
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(rule);
        params.addRule(CENTER_VERTICAL);
        addView(view, params);
        return view;
    }

    public SuperTextView setLeftString(CharSequence text) {
        mLeftView.setText(text);
        return this;
    }

    public SuperTextView setRightString(CharSequence text) {
        mRightView.setText(text);
        return this;
    }

    public SuperTextView setSBackground(Drawable drawable) {
        setBackground(drawable);
        return this;
    }
}
