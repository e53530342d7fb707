/*
 * Header view that only inflates its layout through BaseView; initView is empty and it has no
 * fields, so whatever it shows comes from the layout resource alone.
 */
package com.garrolin.appcommunity.component.header;

import android.content.Context;
import android.util.AttributeSet;

import com.garrolin.appcommunity.R;
import com.garrolin.libbase.base.view.BaseView;

public class BlogBookHeader extends BaseView {


    public BlogBookHeader(Context context) {
        this(context, null);
    }

    public BlogBookHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlogBookHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.header_blog_book;
    }

    @Override
    protected void initView() {

    }

}
