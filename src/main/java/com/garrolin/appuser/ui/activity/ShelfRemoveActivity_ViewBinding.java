/*
 * Connects ShelfRemoveActivity to its layout. The constructor finds each required view by id,
 * assigns it to the activity's fields and sends clicks on four of them to
 * ShelfRemoveActivity.onClick; unbind clears the fields and those listeners. The one-argument
 * constructor binds against the window's decor view, so the content view has to be set first. The
 * clickable views are also kept in this object, because unbind nulls the activity's fields before
 * it detaches the listeners.
 */
package com.garrolin.appuser.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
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

public class ShelfRemoveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses that to refuse a second call.
   */
  private ShelfRemoveActivity target;

  private View allView;

  private View doneView;

  private View viewView;

  private View removeView;

  @UiThread
  public ShelfRemoveActivity_ViewBinding(ShelfRemoveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShelfRemoveActivity_ViewBinding(final ShelfRemoveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the message names the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    allView = view;
    // Clicks pass through a debouncing listener, so a quick double tap on select-all reaches
    // onClick once instead of toggling twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views such as the counter, the list and the refresh layout are assigned without
    // a click handler.
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onClick'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_view, "field 'tvView' and method 'onClick'");
    target.tvView = Utils.castView(view, R.id.tv_view, "field 'tvView'", TextView.class);
    viewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // tv_remove only shows the active state; the tap that starts removal is bound on rl_remove
    // below.
    target.tvRemove = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_remove, "field 'rlRemove' and method 'onClick'");
    target.rlRemove = Utils.castView(view, R.id.rl_remove, "field 'rlRemove'", RelativeLayout.class);
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfRemoveActivity target = this.target;
    // Calling unbind twice throws instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.tvSelected = null;
    target.tvDone = null;
    target.rvList = null;
    target.mFreshView = null;
    target.tvView = null;
    target.llEmpty = null;
    target.tvRemove = null;
    target.rlRemove = null;

    // Detaching the listeners drops their references to the activity.
    allView.setOnClickListener(null);
    allView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    viewView.setOnClickListener(null);
    viewView = null;
    removeView.setOnClickListener(null);
    removeView = null;
  }
}
