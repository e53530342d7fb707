/*
 * Header for writing a post: it shows a text field with a character counter. After every edit it
 * updates the counter, recolours it by whether the text is empty, and passes the full text to an
 * optional listener.
 */
package com.garrolin.appcommunity.ui.header;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.garrolin.appcommunity.R;
import com.garrolin.libbase.base.view.BaseView;

/**
 * 添加帖子——头部文本
 */
public class AddBlogHeader extends BaseView {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * Optional; while null, edits only update the counter.
     */
    private OnTextChangeListener onTextChangeListener;

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    public AddBlogHeader(Context context) {
        this(context, null);
    }

    public AddBlogHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddBlogHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.header_add_blog;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        super.initListener();
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length counts UTF-16 units, so "abc" shows 3 while a single emoji may show 2.
                String content=s.toString();
                tvCount.setText(String.valueOf(content.length()));
                // Empty text takes the dark colour and any other text the second colour, so the
                // colour switches back when the user deletes everything.
                if (content.length()==0){
                    tvCount.setTextColor(ContextCompat.getColor(getContext(),R.color.color_text_dark));
                }else{
                    tvCount.setTextColor(ContextCompat.getColor(getContext(),R.color.color_111111));
                }
                // Receives the whole current text, not just the changed range.
                if (onTextChangeListener!=null){
                    onTextChangeListener.onTextChange(content);
                }
            }
        });
    }

    /**
     * The host implements this to get the text after each change, including the empty string when
     * the field is cleared.
     */
    public interface OnTextChangeListener{
        void onTextChange(String content);
    }
}
