/*
 * Connects a CircleDetailHeader's four view fields to child views of a source view, and clears
 * them again later. The constructor fills the fields by resource id, and unbind may be called only
 * once after that.
 */
package com.garrolin.appcommunity.component.header;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.FollowButton;

public class CircleDetailHeader_ViewBinding implements Unbinder {
  private CircleDetailHeader target;

  /**
   * With one argument, the header itself is the view searched for its children.
   */
  public CircleDetailHeader_ViewBinding(CircleDetailHeader target) {
    this(target, target);
  }

  /**
   * findRequiredViewAsType throws if an id is missing or the view has the wrong type, so a layout
   * lacking any of these four children fails here rather than at first use.
   */
  public CircleDetailHeader_ViewBinding(CircleDetailHeader target, View source) {
    this.target = target;

    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'",
        TextView.class);
    target.followButton = Utils.findRequiredViewAsType(source, R.id.follow_button, "field 'followButton'", FollowButton.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'",
        TextView.class);
    target.viewTag = Utils.findRequiredViewAsType(source, R.id.view_tag, "field 'viewTag'",
        ImageView.class);
  }

  @Override
  public void unbind() {
    CircleDetailHeader target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTag = null;
    target.followButton = null;
    target.tvDesc = null;
    target.viewTag = null;
  }
}
