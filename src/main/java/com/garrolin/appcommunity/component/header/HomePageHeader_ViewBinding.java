/*
 * Binds HomePageHeader's four views from a source view and sends taps on the follow button to the
 * header's onClick through a debouncing listener. The tapped view is kept so unbind can detach
 * that listener. unbind clears the header's fields and the listener, and may run only once.
 */
package com.garrolin.appcommunity.component.header;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.FollowButton;
import com.garrolin.libservice.component.HeaderView;

public class HomePageHeader_ViewBinding implements Unbinder {
  private HomePageHeader target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View followBarClickView;

  public HomePageHeader_ViewBinding(HomePageHeader target) {
    this(target, target);
  }

  public HomePageHeader_ViewBinding(final HomePageHeader target, View source) {
    this.target = target;

    View view;
    target.ivHeadBar = Utils.findRequiredViewAsType(source, R.id.iv_head_bar, "field 'ivHeadBar'", HeaderView.class);
    target.tvNameBar = Utils.findRequiredViewAsType(source, R.id.tv_name_bar, "field 'tvNameBar'",
        TextView.class);
    target.tvAuthorBar = Utils.findRequiredViewAsType(source, R.id.tv_author_bar,
        "field 'tvAuthorBar'", TextView.class);
    // One lookup serves both as the field and as the click source. castView throws if the view is
    // not a FollowButton.
    view = Utils.findRequiredView(source, R.id.viewFollowBar, "field 'viewFollowBar' and method 'onClick'");
    target.viewFollowBar = Utils.castView(view, R.id.viewFollowBar, "field 'viewFollowBar'", FollowButton.class);
    followBarClickView = view;
    // DebouncingOnClickListener suppresses repeated taps arriving in quick succession, so rapid
    // taps lead to a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomePageHeader target = this.target;
    // A second call throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadBar = null;
    target.tvNameBar = null;
    target.tvAuthorBar = null;
    target.viewFollowBar = null;

    // Removing the listener stops a retained view from calling onClick on a header whose fields
    // are now null.
    followBarClickView.setOnClickListener(null);
    followBarClickView = null;
  }
}
