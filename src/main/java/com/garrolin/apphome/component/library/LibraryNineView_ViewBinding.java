/*
 * Assigns the view's title and list fields from its layout and nulls them on unbind. Each lookup
 * throws an error naming the field if the id is absent or the type does not match. unbind may be
 * called once; a repeat throws since target is already cleared.
 */
package com.garrolin.apphome.component.library;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class LibraryNineView_ViewBinding implements Unbinder {
  private LibraryNineView target;

  @UiThread
  public LibraryNineView_ViewBinding(LibraryNineView target) {
    // Searches within the target view itself for the bound ids.
    this(target, target);
  }

  @UiThread
  public LibraryNineView_ViewBinding(LibraryNineView target, View source) {
    this.target = target;

    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", LibraryTitleView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryNineView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitle = null;
    target.rvList = null;
  }
}
