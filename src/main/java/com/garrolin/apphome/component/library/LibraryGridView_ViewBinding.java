/*
 * Binds rv_list to LibraryGridView's rvList field and clears it on unbind.
 */
package com.garrolin.apphome.component.library;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class LibraryGridView_ViewBinding implements Unbinder {
  private LibraryGridView target;

  public LibraryGridView_ViewBinding(LibraryGridView target) {
    // Uses the view itself as the search root.
    this(target, target);
  }

  public LibraryGridView_ViewBinding(LibraryGridView target, View source) {
    this.target = target;

    // Throws when rv_list is missing or is not a MyRecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    LibraryGridView target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
