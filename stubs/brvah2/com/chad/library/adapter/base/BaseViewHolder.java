/*
 * Stand-in for the 2.x BaseViewHolder of BaseRecyclerViewAdapterHelper (JitPack only, not served):
 * the 3.x holder that the build uses, under the 2.x name.
 */
package com.chad.library.adapter.base;

import android.view.View;

public class BaseViewHolder extends com.chad.library.adapter.base.viewholder.BaseViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
