/*
 * Binds the RecyclerView and StateView of a SearchRecFragment layout into its fields, failing at
 * construction if either id is missing or has the wrong type. unbind nulls both fields.
 */
package com.garrolin.apphome.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.component.common.StateView;

public class SearchRecFragment_ViewBinding implements Unbinder {
    private SearchRecFragment target;

    @UiThread
    public SearchRecFragment_ViewBinding(SearchRecFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchRecFragment target = this.target;
        // unbind may run only once, because target is cleared right after this check and a repeat
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.stateView = null;
    }
}
