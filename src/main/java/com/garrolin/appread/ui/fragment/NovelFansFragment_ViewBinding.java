/*
 * Binds the fragment's four view fields by id when constructed and clears them in unbind. The
 * constructor needs the inflated layout as source, and each lookup fails if its id is missing or
 * the view has another type. unbind may run only once: it nulls target first, so a second call
 * throws IllegalStateException.
 */
package com.garrolin.appread.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.garrolin.appread.R;
import com.garrolin.appread.component.header.RankHeader;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class NovelFansFragment_ViewBinding implements Unbinder {
  private NovelFansFragment target;

  @UiThread
  public NovelFansFragment_ViewBinding(NovelFansFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.mHeader, "field 'mHeader'", RankHeader.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NovelFansFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the fragment.
    this.target = null;

    target.rvList = null;
    target.mHeader = null;
    target.appBarLayout = null;
    target.rlEmpty = null;
  }
}
