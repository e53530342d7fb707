/*
 * Single-line, centered text chip styled from the library's tag text color and tag background,
 * with its padding given in dp.
 */
package com.garrolin.libbase.component;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.libbase.R;

/**
 * 标签云中的一个标签
 */
public class TagView extends AppCompatTextView {

    public TagView(Context context, String text) {
        super(context);
        setText(text);
        setSingleLine();
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(ContextCompat.getColor(context, R.color.shared_tag_text));
        setBackgroundResource(R.drawable.shared_bg_tag);
        // 12 dp on left and right and 5 dp on top and bottom, converted to px.
        int h = SizeUtils.dp2px(12);
        int v = SizeUtils.dp2px(5);
        setPadding(h, v, h, v);
    }

    /**
     * TagCloud calls onTagClick; implementers still have to supply all four methods.
     */
    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }
}
