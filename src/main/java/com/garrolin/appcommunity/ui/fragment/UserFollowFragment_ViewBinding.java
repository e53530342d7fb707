/*
 * Binds a UserFollowFragment's list, refresh layout and state view from its inflated layout into
 * the fragment's fields. Calling unbind later sets all three back to null, so the fragment no
 * longer holds the views.
 */
package com.garrolin.appcommunity.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;

public class UserFollowFragment_ViewBinding implements Unbinder {
    private UserFollowFragment target;

    public UserFollowFragment_ViewBinding(UserFollowFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
        // Each lookup throws if its id is absent or the view has another class.
        target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    }

    @Override
    public void unbind() {
        UserFollowFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind throw instead of running twice.
        this.target = null;

        target.rvList = null;
        target.mFreshView = null;
        target.stateView = null;
    }
}
