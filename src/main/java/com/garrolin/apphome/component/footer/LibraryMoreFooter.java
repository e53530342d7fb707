/*
 * A footer view that inflates home_footer_more and needs no further setup; it has only a Context
 * constructor, with no attributes or style.
 */
package com.garrolin.apphome.component.footer;

import android.content.Context;

import com.garrolin.apphome.R;
import com.garrolin.libbase.base.view.BaseView;

/**
 * 描述：二级书城列表底部
 */
public class LibraryMoreFooter extends BaseView {

    public LibraryMoreFooter(Context context) {
        super(context, null, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_footer_more;
    }

    @Override
    protected void initView() {
    }
}
