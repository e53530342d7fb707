/*
 * Binds the ivBanner field of BannerGalleryAdapter.ViewHolder to the image view in a banner page
 * and clears it on unbind. Only one unbind is allowed per object; the next one finds target null
 * and throws IllegalStateException.
 */
package com.garrolin.apphome.ui.adapter.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class BannerGalleryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BannerGalleryAdapter.ViewHolder target;

  @UiThread
  public BannerGalleryAdapter$ViewHolder_ViewBinding(BannerGalleryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerGalleryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
  }
}
