/*
 * Links LibraryLineView to its layout. The constructor finds the title view and the list by id and
 * writes them into the view's fields; unbind sets those fields back to null.
 */
package com.dalratix.rdxs.component;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalratix.rdxs.R;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

/**********************
 * @Package: com.dalratix.rdxs.component
 * @Description: 推荐横排
 *
 **********************/
public class LibraryLineView_ViewBinding implements Unbinder {
  private LibraryLineView target;

  public LibraryLineView_ViewBinding(LibraryLineView target) {
    // The view itself is the root searched for the child ids.
    this(target, target);
  }

  public LibraryLineView_ViewBinding(LibraryLineView target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw instead of leaving the field
    // null.
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", LibraryTitleView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    LibraryLineView target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitle = null;
    target.rvList = null;
  }
}
