/*
 * Binds the single list view of a UserShellFragment into its field and clears that field on
 * unbind, which throws if called a second time.
 */
package com.garrolin.appcommunity.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class UserShellFragment_ViewBinding implements Unbinder {
    private UserShellFragment target;

    public UserShellFragment_ViewBinding(UserShellFragment target, View source) {
        this.target = target;

        // This layout uses the id rvList rather than rv_list as in the other fragments; a missing
        // or mistyped view throws here.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", MyRecyclerView.class);
    }

    @Override
    public void unbind() {
        UserShellFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
    }
}
