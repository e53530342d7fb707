/*
 * Binds the title and list children into the view's fields and clears them on unbind. A lookup
 * with a missing id or a mismatched type throws an error naming the field. Calling unbind a second
 * time throws, since target was nulled by the first call.
 */
package com.garrolin.apphome.component.library;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class LibraryRecView_ViewBinding implements Unbinder {
  private LibraryRecView target;

  @UiThread
  public LibraryRecView_ViewBinding(LibraryRecView target) {
    // The target serves as its own root for finding child views.
    this(target, target);
  }

  @UiThread
  public LibraryRecView_ViewBinding(LibraryRecView target, View source) {
    this.target = target;

    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", LibraryTitleView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryRecView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitle = null;
    target.rvList = null;
  }
}
