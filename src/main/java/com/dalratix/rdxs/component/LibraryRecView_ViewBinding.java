/*
 * Links LibraryRecView to its layout. The constructor looks up the title view and the list by id
 * and stores them; unbind clears them.
 */
package com.dalratix.rdxs.component;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalratix.rdxs.R;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

/**********************
 * @Package: com.dalratix.rdxs.component
 * @Description: 每一行4个书籍
 *
 **********************/
public class LibraryRecView_ViewBinding implements Unbinder {
  private LibraryRecView target;

  public LibraryRecView_ViewBinding(LibraryRecView target) {
    // The view itself is the root for the id lookups.
    this(target, target);
  }

  public LibraryRecView_ViewBinding(LibraryRecView target, View source) {
    this.target = target;

    // Throws if an id is missing or the found view has the wrong type.
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", LibraryTitleView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    LibraryRecView target = this.target;
    // unbind may run only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitle = null;
    target.rvList = null;
  }
}
