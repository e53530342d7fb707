/*
 * Looks up a UserBlogFragment's list and state views in its inflated layout and stores them in the
 * fragment's fields, then clears those fields on unbind. The constructor runs once against the
 * root view, and unbind may follow only once.
 */
package com.garrolin.appcommunity.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class UserBlogFragment_ViewBinding implements Unbinder {
    private UserBlogFragment target;

    public UserBlogFragment_ViewBinding(UserBlogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another class, so
        // layout mismatches fail at bind time.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    }

    @Override
    public void unbind() {
        UserBlogFragment target = this.target;
        // A second unbind fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.stateView = null;
    }
}
