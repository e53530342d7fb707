/* Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary), served only by JitPack:
 * long content is cut to a few lines with "展开"; a tap shows it all with "收起". The line count
 * comes from an ep_max_line attribute (read by name), else 4. */
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class ExpandableTextView extends TextView {
    private static final String EXPAND = "展开";
    private static final String CONTRACT = "收起";
    private int mMaxLines = 4;
    private CharSequence mContent = "";
    private boolean mExpanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only ep_max_line is read, matched by attribute name alone. The other attributes the
        // library defines, such as its expand text and colour, are ignored, so the fixed action
        // words and the fixed colour below always apply.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("ep_max_line".equals(attrs.getAttributeName(i))) {
                mMaxLines = Math.max(1, attrs.getAttributeIntValue(i, mMaxLines));
            }
        }
        setOnClickListener(v -> {
            mExpanded = !mExpanded;
            render();
        });
    }

    public void setContent(String content) {
        mContent = content == null ? "" : content;
        mExpanded = false;
        render();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            post(this::render);
        }
    }

    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            setText(mContent);
            return;
        }
        StaticLayout layout = StaticLayout.Builder.obtain(mContent, 0, mContent.length(), getPaint(), width)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
        if (layout.getLineCount() <= mMaxLines) {
            setText(mContent);
        } else if (mExpanded) {
            setText(withAction(mContent + "  ", CONTRACT));
        } else {
            int start = layout.getLineStart(mMaxLines - 1);
            int end = layout.getLineEnd(mMaxLines - 1);
            float suffix = getPaint().measureText("...  " + EXPAND);
            while (end > start && (mContent.charAt(end - 1) == '\n'
                    || getPaint().measureText(mContent, start, end) + suffix > width)) {
                end--;
            }
            setText(withAction(mContent.subSequence(0, end) + "...  ", EXPAND));
        }
    }

    private CharSequence withAction(String text, String action) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text).append(action);
        builder.setSpan(new ForegroundColorSpan(0xFF4A90E2), text.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
