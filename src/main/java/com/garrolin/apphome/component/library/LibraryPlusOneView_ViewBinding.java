/*
 * Fills the header card's nine bound fields from the layout, routes clicks on the ll_one row to
 * the view's onClick, and undoes both on unbind. Each required lookup fails with an error naming
 * the field if the id is missing or the view has another type. unbind may run only once: it nulls
 * target first, so a second call throws.
 */
package com.garrolin.apphome.component.library;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.MyImageView;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class LibraryPlusOneView_ViewBinding implements Unbinder {
  private LibraryPlusOneView target;

  /**
   * Kept so that unbind can detach the click listener, which captures target.
   */
  private View llOneView;

  @UiThread
  public LibraryPlusOneView_ViewBinding(LibraryPlusOneView target) {
    // Uses the target view as the root for every id lookup.
    this(target, target);
  }

  @UiThread
  public LibraryPlusOneView_ViewBinding(final LibraryPlusOneView target, View source) {
    this.target = target;

    View view;
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", LibraryTitleView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
    target.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tvOriginal'", TextView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // Found as a plain View first, because the same view is both cast into llOne and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onClick'");
    target.llOne = Utils.castView(view, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    llOneView = view;
    // The debouncing listener ignores a tap that arrives before the previous tap's re-enable step
    // has run on the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryPlusOneView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitle = null;
    target.rvList = null;
    target.ivPoster = null;
    target.tvOriginal = null;
    target.tvBook = null;
    target.tvDesc = null;
    target.tvInfo = null;
    target.llOne = null;
    target.rlContent = null;

    // Removing the listener drops the row's reference to the old target.
    llOneView.setOnClickListener(null);
    llOneView = null;
  }
}
