/*
 * Header view that previews a tag the user is typing and lets them create it. A caller passes the
 * current text to createTag. If the text is non-empty, createTag stores it with a randomly chosen
 * color from the fixed palette and shows the preview row. If it is empty, createTag hides the row
 * and clears both values. Tapping the create button checks the trimmed length and, when it is from
 * 2 to 8, hands the stored color and tag to the registered OnCreateListener.
 */
package com.garrolin.appcommunity.component.header;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.TagImageView;
import com.garrolin.libservice.server.entity.read.TagItem;
import com.garrolin.libbase.base.view.BaseView;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class AddTagHeader extends BaseView {
    @BindView(R.id.iv_add)
    TagImageView ivAdd;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Set together by createTag and cleared together; both must be non-empty before onClick
     * reports anything.
     */
    private String mTag, mColor;

    private OnCreateListener onCreateListener;

    private List<String> mColors;

    /**
     * Palette for new tags; createTag draws from it with a bound of 6, so the array length and
     * that literal must stay equal.
     */
    public static final String colors[] = new String[]{"#AC9FFD", "#84CCEB", "#FCB490", "#93B7FF", "#EDA0F6", "#FD99B0"};

    public void setOnCreateListener(OnCreateListener onCreateListener) {
        this.onCreateListener = onCreateListener;
    }

    public AddTagHeader(Context context) {
        this(context, null);
    }

    public AddTagHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddTagHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.header_tag_add;
    }

    @Override
    protected void initView() {

    }

    @OnClick(R.id.tv_create)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_create) {
            // Does nothing at all, not even a toast, when no listener is registered or createTag
            // has not stored a non-empty tag.
            if (onCreateListener != null && !TextUtils.isEmpty(mTag) && !TextUtils.isEmpty(mColor)) {
                // Length is checked on the trimmed text, so "  a " counts as 1 and is rejected,
                // while the listener below still receives the untrimmed mTag.
                if (mTag.trim().length() < 2) {
                    ToastUtils.showShort("标签不得少于2个字");
                    return;
                }

                if (mTag.trim().length() > 8) {
                    ToastUtils.showShort("标签不得多于8个字");
                    return;
                }
                // Argument order is color first, then tag.
                onCreateListener.onCreate(mColor, mTag);
            }
        }
    }

    public void createTag(String tag) {
        if (mColors == null) {
            // Built lazily on first use as a fixed-size list view over the shared colors array.
            mColors = Arrays.asList(colors);
        }
        // tvTag is null until views are bound, so calls made before that are ignored and leave
        // mTag and mColor unchanged.
        if (tvTag != null) {
            if (!TextUtils.isEmpty(tag)) {
                mTag = tag;
                // nextInt(6) yields 0 to 5, one index per palette entry; a new Random is created
                // on every call.
                mColor = mColors.get(new Random().nextInt(6));
                llContent.setVisibility(View.VISIBLE);
                tvTag.setText("#" + tag);
                // Attaches the tag name and the same color that onClick later sends to the image
                // view as a TagItem.
                ivAdd.setTag(new TagItem(tag, mColor));
            } else {
                llContent.setVisibility(View.GONE);
                mTag = null;
                mColor = null;
            }
        }
    }


    public interface OnCreateListener {
        void onCreate(String color, String tag);
    }
}
