/*
 * Binds LibraryFragment's annotated view fields to views found by id in the given root and sends
 * clicks on the search row to the fragment's onClick. The constructor does every lookup, so a
 * missing view or wrong type fails there. unbind undoes it once by nulling the fields and
 * detaching the listener.
 */
package com.dalratix.rdxs.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.rdxs.R;
import com.dalratix.rdxs.component.StateView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LibraryFragment_ViewBinding implements Unbinder {
  private LibraryFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's field is cleared.
   */
  private View rlSearchView;

  public LibraryFragment_ViewBinding(final LibraryFragment target, View source) {
    this.target = target;

    target.vpShop = Utils.findRequiredViewAsType(source, R.id.vp_shop, "field 'vpShop'", ViewPager.class);
    target.tabShop = Utils.findRequiredViewAsType(source, R.id.tab_shop, "field 'tabShop'", MagicIndicator.class);
    target.tvSearchOption = Utils.findRequiredViewAsType(source, R.id.tv_search_option, "field 'tvSearchOption'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    // The debouncing listener drops rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
  }

  @Override
  public void unbind() {
    LibraryFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpShop = null;
    target.tabShop = null;
    target.tvSearchOption = null;
    target.rlSearch = null;
    target.llTop = null;
    target.mFreshView = null;
    target.stateView = null;

    // Removing the listener drops its reference to the fragment.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
