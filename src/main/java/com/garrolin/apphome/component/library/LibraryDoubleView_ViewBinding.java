/*
 * Finds rv_list in the source view for LibraryDoubleView and clears the field on unbind.
 */
package com.garrolin.apphome.component.library;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class LibraryDoubleView_ViewBinding implements Unbinder {
  private LibraryDoubleView target;

  /**
   * Searches the view's own hierarchy.
   */
  public LibraryDoubleView_ViewBinding(LibraryDoubleView target) {
    this(target, target);
  }

  public LibraryDoubleView_ViewBinding(LibraryDoubleView target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a MyRecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    LibraryDoubleView target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
