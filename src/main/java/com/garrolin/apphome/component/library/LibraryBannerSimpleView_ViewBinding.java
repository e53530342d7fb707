/*
 * Looks up the banner by id in the source view for LibraryBannerSimpleView and nulls the field on
 * unbind.
 */
package com.garrolin.apphome.component.library;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.youth.banner.Banner;

public class LibraryBannerSimpleView_ViewBinding implements Unbinder {
  private LibraryBannerSimpleView target;

  public LibraryBannerSimpleView_ViewBinding(LibraryBannerSimpleView target) {
    this(target, target);
  }

  public LibraryBannerSimpleView_ViewBinding(LibraryBannerSimpleView target, View source) {
    this.target = target;

    // Throws if R.id.banner is missing or is not a Banner.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  public void unbind() {
    LibraryBannerSimpleView target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
  }
}
