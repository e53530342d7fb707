/*
 * Fills the view's two bound fields from its layout and clears them on unbind. Each lookup fails
 * with an error naming the field if the id is missing or the view has another type. unbind may run
 * only once: it nulls target first, so a second call throws.
 */
package com.garrolin.apphome.component.library;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class LibraryLineView_ViewBinding implements Unbinder {
  private LibraryLineView target;

  @UiThread
  public LibraryLineView_ViewBinding(LibraryLineView target) {
    this(target, target);
  }

  @UiThread
  public LibraryLineView_ViewBinding(LibraryLineView target, View source) {
    this.target = target;

    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", LibraryTitleView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryLineView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitle = null;
    target.rvList = null;
  }
}
