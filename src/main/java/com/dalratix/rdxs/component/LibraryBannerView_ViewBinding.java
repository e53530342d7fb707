/*
 * Binds LibraryBannerView's three view fields by id from a source view, and clears them again on
 * unbind.
 */
package com.dalratix.rdxs.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalratix.rdxs.R;
import com.youth.banner.Banner;

public class LibraryBannerView_ViewBinding implements Unbinder {
  private LibraryBannerView target;

  /**
   * Uses the view itself as the root that is searched for the ids.
   */
  public LibraryBannerView_ViewBinding(LibraryBannerView target) {
    this(target, target);
  }

  public LibraryBannerView_ViewBinding(LibraryBannerView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  public void unbind() {
    LibraryBannerView target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.rlBg = null;
    target.mBanner = null;
  }
}
