/*
 * EditText that appends a filter rejecting inserted text containing surrogate or other-symbol
 * characters, which covers emoji. The new filter goes after the filters already set by XML or
 * style, such as a max length, so those keep working.
 */
package com.garrolin.libbase.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 限制输入的EditText：不接受表情符号
 */
public class LimitEditText extends AppCompatEditText {

    private static final InputFilter EMOJI_FILTER = (source, start, end, dest, dstart, dend) -> {
        // Returning "" drops the whole inserted chunk, not just the offending character: pasting
        // "ab" plus an emoji inserts nothing, while null keeps the input unchanged.
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }
        return null;
    };

    public LimitEditText(Context context) {
        this(context, null);
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        // Passes editTextStyle so the usual EditText styling still applies.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Copies the existing filters so appending this one does not discard them.
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = EMOJI_FILTER;
        setFilters(filters);
    }
}
