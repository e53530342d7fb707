/*
 * Binds a LibrarySixView's list and title views from a source view when constructed, and clears
 * them again on unbind, following ButterKnife's Unbinder contract.
 */
package com.garrolin.apphome.component.library;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class LibrarySixView_ViewBinding implements Unbinder {
    private LibrarySixView target;

    @UiThread
    public LibrarySixView_ViewBinding(LibrarySixView target) {
        // Passing the target as its own source means the child views are looked up inside the
        // target's own hierarchy.
        this(target, target);
    }

    @UiThread
    public LibrarySixView_ViewBinding(LibrarySixView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
        target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", LibraryTitleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LibrarySixView target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.viewTitle = null;
    }
}
