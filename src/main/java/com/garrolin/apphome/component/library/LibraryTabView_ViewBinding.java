/*
 * Looks up a LibraryTabView's grid by id in a source view and stores it in the view's rvList
 * field, then sets that field to null again on unbind.
 */
package com.garrolin.apphome.component.library;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class LibraryTabView_ViewBinding implements Unbinder {
    private LibraryTabView target;

    @UiThread
    public LibraryTabView_ViewBinding(LibraryTabView target) {
        this(target, target);
    }

    @UiThread
    public LibraryTabView_ViewBinding(LibraryTabView target, View source) {
        this.target = target;

        // A missing view or a wrong type fails here, with an error that names rvList.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LibraryTabView target = this.target;
        // Unbinding twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
    }
}
