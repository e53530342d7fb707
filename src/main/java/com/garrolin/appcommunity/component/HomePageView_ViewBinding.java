/*
 * Binds HomePageView's view fields and click handling from a source view, and clears them again in
 * unbind. The constructor looks up each field by id and fails if a view is missing or has another
 * type. It then gives the six clickable views debouncing listeners that forward to target.onClick.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.garrolin.appcommunity.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;

public class HomePageView_ViewBinding implements Unbinder {
  private HomePageView target;

  private View[] clickViews;

  public HomePageView_ViewBinding(HomePageView target) {
    // The single-argument form searches for views inside the target itself.
    this(target, target);
  }

  public HomePageView_ViewBinding(final HomePageView target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvMedal = Utils.findRequiredViewAsType(source, R.id.tv_medal, "field 'tvMedal'", TextView.class);
    target.viewFollow = Utils.findRequiredViewAsType(source, R.id.view_follow, "field 'viewFollow'", FollowButton.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    // The clickable views are kept in an array so unbind can detach the same listeners later.
    clickViews = new View[]{target.ivHead, target.viewFollow, target.tvFans, target.tvFollow, target.tvMedal, target.tvEdit};
    for (View view : clickViews) {
      // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
      // one has been handled, so a quick double tap runs onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    HomePageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so a repeat call fails at the null check above.
    this.target = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvAuthor = null;
    target.tvDesc = null;
    target.tvFans = null;
    target.tvFollow = null;
    target.tvMedal = null;
    target.viewFollow = null;
    target.tvEdit = null;
  }
}
