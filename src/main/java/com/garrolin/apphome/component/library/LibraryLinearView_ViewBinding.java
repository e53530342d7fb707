/*
 * Looks up the view's title and list children by id, stores them in its fields, and clears those
 * fields on unbind. A missing id or a view of the wrong type fails with an error naming the field.
 * A second unbind throws, because the first one already nulled target.
 */
package com.garrolin.apphome.component.library;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class LibraryLinearView_ViewBinding implements Unbinder {
  private LibraryLinearView target;

  @UiThread
  public LibraryLinearView_ViewBinding(LibraryLinearView target) {
    // Passes the target itself as the root to search for child ids.
    this(target, target);
  }

  @UiThread
  public LibraryLinearView_ViewBinding(LibraryLinearView target, View source) {
    this.target = target;

    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", LibraryTitleView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryLinearView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitle = null;
    target.rvList = null;
  }
}
