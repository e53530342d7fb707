/*
 * Binds the content container, the scroll view and the state view into the library child
 * fragment's fields, and unbind nulls them again. A lookup throws if an id is missing or the view
 * has another type. A second unbind throws IllegalStateException because target is already null.
 */
package com.dalratix.rdxs.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalratix.rdxs.R;
import com.dalratix.rdxs.component.StateView;
import com.dalratix.rdxs.ui.widget.MyNestedScrollView;

public class LibraryChildFragment_ViewBinding implements Unbinder {
  private LibraryChildFragment target;

  public LibraryChildFragment_ViewBinding(LibraryChildFragment target, View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.scContent = Utils.findRequiredViewAsType(source, R.id.sc_content, "field 'scContent'", MyNestedScrollView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
  }

  @Override
  public void unbind() {
    LibraryChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.scContent = null;
    target.stateView = null;
  }
}
