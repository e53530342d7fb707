/*
 * A closing view for the library list that inflates home_library_end and needs no setup; it has
 * only a Context constructor, with no attributes or style.
 */
package com.garrolin.apphome.component.library;

import android.content.Context;

import com.garrolin.apphome.R;
import com.garrolin.libbase.base.view.BaseView;

/**
 * 描述：书城底部
 */
public class LibraryEndView extends BaseView {

    public LibraryEndView(Context context) {
        super(context, null, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_library_end;
    }

    @Override
    protected void initView() {
    }
}
