/*
 * Links LibraryPlusOneView to its layout. The constructor finds every header view, the list and
 * the content block by id and stores them in the view's fields. It also hooks the header
 * container's click to the view's onClick. unbind nulls all fields and removes that click
 * listener.
 */
package com.dalratix.rdxs.component;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.rdxs.R;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

public class LibraryPlusOneView_ViewBinding implements Unbinder {
  private LibraryPlusOneView target;

  private View llOneView;

  public LibraryPlusOneView_ViewBinding(LibraryPlusOneView target) {
    // The view itself is the root searched for every id.
    this(target, target);
  }

  public LibraryPlusOneView_ViewBinding(LibraryPlusOneView target, View source) {
    this.target = target;

    View view;
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", LibraryTitleView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // The container is found as a plain View first, so the same reference can be cast into llOne,
    // kept for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onClick'");
    target.llOne = Utils.castView(view, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    llOneView = view;
    // The debouncing listener drops rapid repeated taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // This uses the constructor's target parameter, not the field, so the listener keeps the
        // view reachable until it is removed in unbind.
        target.onClick(clicked);
      }
    });
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LibraryPlusOneView target = this.target;
    // A second unbind throws, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitle = null;
    target.rvList = null;
    target.ivPoster = null;
    target.tvFree = null;
    target.tvBook = null;
    target.tvDesc = null;
    target.tvInfo = null;
    target.llOne = null;
    target.rlContent = null;

    // Removing the listener here is what breaks the link that the anonymous listener holds to the
    // view.
    llOneView.setOnClickListener(null);
    llOneView = null;
  }
}
