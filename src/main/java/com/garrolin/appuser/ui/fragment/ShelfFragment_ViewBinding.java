/*
 * Connects ShelfFragment's annotated view fields to views in an inflated layout and sends clicks
 * on the more, search and sign views to target.onClick. The constructor looks up and casts every
 * view at once, and a missing id throws. unbind reverses the work: it nulls the fragment's fields
 * and detaches the three click listeners. A second unbind call throws.
 */
package com.garrolin.appuser.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;

public class ShelfFragment_ViewBinding implements Unbinder {
  /**
   * A null value marks the bindings as already cleared, and unbind checks it.
   */
  private ShelfFragment target;

  /**
   * The clickable views are held so unbind can detach their listeners.
   */
  private View moreView;
  private View searchView;
  private View signView;

  @UiThread
  public ShelfFragment_ViewBinding(final ShelfFragment target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    int moreId = R.id.iv_more;
    // The description string names the field and the method, and is used in the exception message
    // if the view is missing.
    View moreClick = Utils.findRequiredView(source, moreId,"field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(moreClick, moreId,"field 'ivMore'", ImageView.class);
    moreView = moreClick;
    // DebouncingOnClickListener drops rapid repeat clicks; all three listeners forward to the same
    // onClick, which branches on the view id.
    moreClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    int searchId = R.id.iv_search;
    View searchClick = Utils.findRequiredView(source, searchId,"field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(searchClick, searchId,"field 'ivSearch'", ImageView.class);
    searchView = searchClick;
    searchClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.tvReadTime = Utils.findRequiredViewAsType(source, R.id.tv_read_time, "field 'tvReadTime'", TextView.class);
    // viewDot is bound as a plain View, so no cast is made.
    target.viewDot = Utils.findRequiredView(source, R.id.view_dot, "field 'viewDot'");
    int signId = R.id.rl_sign;
    View signClick = Utils.findRequiredView(source, signId,"field 'rlSign' and method 'onClick'");
    target.rlSign = Utils.castView(signClick, signId,"field 'rlSign'", RelativeLayout.class);
    signView = signClick;
    signClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfFragment target = this.target;
    // Throws on a second call, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to these views.
    target.ivBg = null;
    target.ivMore = null;
    target.ivSearch = null;
    target.rlBar = null;
    target.tvReadTime = null;
    target.viewDot = null;
    target.rlSign = null;
    target.rvList = null;
    target.mFreshView = null;

    // Clearing the listeners lets the views drop their references to target.
    moreView.setOnClickListener(null);
    moreView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    signView.setOnClickListener(null);
    signView = null;
  }
}
