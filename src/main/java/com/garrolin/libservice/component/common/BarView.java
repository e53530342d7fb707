package com.garrolin.libservice.component.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.garrolin.libservice.R;

/**
 * 标题栏：返回键关闭所在页面，中间标题（也可由 bar_title 属性给出），右侧可选的文字或图标按钮
 */
public class BarView extends FrameLayout {
    /**
     * Inflates view_bar into itself and wires the back button to finish the Activity behind the
     * context. The title comes from the bar_title attribute or setTitle. The right TextView shows
     * text through setRightText or a search icon through setRightListener when it is not yet
     * visible. So call setRightText before setRightListener when text is wanted, or the icon
     * appears as well.
     */
    private final TextView tvTitle;
    private final TextView tvRight;

    public BarView(Context context) {
        this(context, null);
    }

    public BarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches to this view, so the layout's children become direct children of BarView.
        LayoutInflater.from(context).inflate(R.layout.view_bar, this);
        tvTitle = findViewById(R.id.tv_bar_title);
        tvRight = findViewById(R.id.tv_bar_right);
        findViewById(R.id.tv_bar_back).setOnClickListener(v -> {
            Activity activity = ActivityUtils.getActivityByContext(getContext());
            // A context that resolves to no Activity makes the back button do nothing.
            if (activity != null) {
                activity.finish();
            }
        });
        // attrs is null when built in code; the lookup still works and leaves the title empty.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BarView);
        tvTitle.setText(array.getString(R.styleable.BarView_bar_title));
        array.recycle();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
    }

    /** 未设文字时右侧显示搜索图标 */
    public void setRightListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
        // Visibility marks whether setRightText already ran; if not, the search icon stands in for
        // text.
        if (tvRight.getVisibility() != VISIBLE) {
            tvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shared_ic_search, 0);
            tvRight.setVisibility(VISIBLE);
        }
    }
}
