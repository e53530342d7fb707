/*
 * ButterKnife binder for VideoLayout. Its constructor finds the three child views by id and stores
 * them in the layout's fields, and unbind clears them again.
 */
package com.dalratix.rdxs.reading.ad;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalratix.rdxs.R;

public class VideoLayout_ViewBinding implements Unbinder {
  private VideoLayout target;

  @UiThread
  public VideoLayout_ViewBinding(VideoLayout target) {
    // The layout itself is the view tree that is searched.
    this(target, target);
  }

  @UiThread
  public VideoLayout_ViewBinding(VideoLayout target, View source) {
    this.target = target;

    // This throws if the id is missing or the view has another type, and the quoted text names the
    // field in that error.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoLayout target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.flVideo = null;
    target.tvFree = null;
  }
}
