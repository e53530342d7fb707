/*
 * Attaches a UserNovelFragment's list and state views from its layout to its fields on
 * construction and detaches them on unbind. Unbind must follow the constructor and may run only
 * once.
 */
package com.garrolin.appcommunity.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class UserNovelFragment_ViewBinding implements Unbinder {
    private UserNovelFragment target;

    public UserNovelFragment_ViewBinding(UserNovelFragment target, View source) {
        this.target = target;

        // Fails at bind time with an exception naming the field if rv_list is missing or is not a
        // MyRecyclerView.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    }

    @Override
    public void unbind() {
        UserNovelFragment target = this.target;
        // A null target here means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.stateView = null;
    }
}
