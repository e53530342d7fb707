/*
 * Links LibrarySixView to its layout. It finds the list and title by id, stores them in the view,
 * and clears them on unbind.
 */
package com.dalratix.rdxs.component;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalratix.rdxs.R;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

public class LibrarySixView_ViewBinding implements Unbinder {
  private LibrarySixView target;

  public LibrarySixView_ViewBinding(LibrarySixView target) {
    // The view itself is searched for the child ids.
    this(target, target);
  }

  public LibrarySixView_ViewBinding(LibrarySixView target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the type does not match.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", LibraryTitleView.class);
  }

  @Override
  public void unbind() {
    LibrarySixView target = this.target;
    // unbind can run once; afterwards target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.viewTitle = null;
  }
}
