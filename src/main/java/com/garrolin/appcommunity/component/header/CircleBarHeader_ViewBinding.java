/*
 * ButterKnife binding for CircleBarHeader that finds its four annotated views in the source view
 * and assigns them to the header's fields. No click handlers are bound here; the header sets its
 * follow listener itself in initView. unbind nulls the fields once and throws if called again.
 */
package com.garrolin.appcommunity.component.header;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.FollowButton;

public class CircleBarHeader_ViewBinding implements Unbinder {
  private CircleBarHeader target;

  public CircleBarHeader_ViewBinding(CircleBarHeader target) {
    this(target, target);
  }

  /**
   * Each lookup throws if the id is missing from the layout or the view has another type.
   */
  public CircleBarHeader_ViewBinding(CircleBarHeader target, View source) {
    this.target = target;

    target.tvTagBar = Utils.findRequiredViewAsType(source, R.id.tv_tag_bar, "field 'tvTagBar'", TextView.class);
    target.tvDescBar = Utils.findRequiredViewAsType(source, R.id.tv_desc_bar, "field 'tvDescBar'", TextView.class);
    target.followTiny = Utils.findRequiredViewAsType(source, R.id.follow_tiny, "field 'followTiny'", FollowButton.class);
    target.viewTag = Utils.findRequiredViewAsType(source, R.id.view_tag, "field 'viewTag'", ImageView.class);
  }

  @Override
  public void unbind() {
    CircleBarHeader target = this.target;
    // target is cleared first so a second unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTagBar = null;
    target.tvDescBar = null;
    target.followTiny = null;
    target.viewTag = null;
  }
}
