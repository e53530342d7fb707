/*
 * Links LibraryNineView to its layout. The constructor finds the title and the list by id and
 * stores them; unbind nulls them.
 */
package com.dalratix.rdxs.component;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalratix.rdxs.R;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

/**********************
 * @Package: com.dalratix.rdxs.component
 * @Description: 单页多个列表的框架（3个为一行）
 *
 **********************/
public class LibraryNineView_ViewBinding implements Unbinder {
  private LibraryNineView target;

  public LibraryNineView_ViewBinding(LibraryNineView target) {
    // The view itself serves as the search root for its children.
    this(target, target);
  }

  public LibraryNineView_ViewBinding(LibraryNineView target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type.
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", LibraryTitleView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    LibraryNineView target = this.target;
    // Only one unbind is allowed; the next throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitle = null;
    target.rvList = null;
  }
}
