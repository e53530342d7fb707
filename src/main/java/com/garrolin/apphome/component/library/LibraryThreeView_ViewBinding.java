/*
 * Finds a LibraryThreeView's grid by id in a source view, assigns it to the view's rvList field,
 * and clears that field again on unbind.
 */
package com.garrolin.apphome.component.library;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class LibraryThreeView_ViewBinding implements Unbinder {
    private LibraryThreeView target;

    @UiThread
    public LibraryThreeView_ViewBinding(LibraryThreeView target) {
        this(target, target);
    }

    @UiThread
    public LibraryThreeView_ViewBinding(LibraryThreeView target, View source) {
        this.target = target;

        // A missing view or a wrong type fails here, with an error that names rvList.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LibraryThreeView target = this.target;
        // A second unbind throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
    }
}
