/*
 * Fills TagDetailHeader's four view fields from a source view and sends follow-button taps, with
 * the tapped view, to the header's onClick via a debouncing listener. unbind reverses this once:
 * it nulls the fields, removes the listener and throws on a repeat call. The image's own click
 * listener is set by the header, not here.
 */
package com.garrolin.appcommunity.component.header;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.FollowButton;
import com.garrolin.appcommunity.component.TagImageView;

public class TagDetailHeader_ViewBinding implements Unbinder {
  private TagDetailHeader target;

  private View followButtonClickView;

  public TagDetailHeader_ViewBinding(TagDetailHeader target) {
    this(target, target);
  }

  public TagDetailHeader_ViewBinding(final TagDetailHeader target, View source) {
    this.target = target;

    View view;
    target.viewTag = Utils.findRequiredViewAsType(source, R.id.view_tag, "field 'viewTag'",
        TagImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'tvTag'",
        TextView.class);
    // Reuses the found view for both the field and the listener; castView throws if the view is
    // not a FollowButton.
    view = Utils.findRequiredView(source, R.id.follow_button, "field 'followButton' and method 'onClick'");
    target.followButton = Utils.castView(view, R.id.follow_button, "field 'followButton'", FollowButton.class);
    followButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvDesc is looked up after the listener is attached, so a missing tv_desc throws with the
    // listener already on the button.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'",
        TextView.class);
  }

  @Override
  public void unbind() {
    TagDetailHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTag = null;
    target.tvTag = null;
    target.followButton = null;
    target.tvDesc = null;

    // Clearing the listener stops a debounced tap from reaching a header whose followButton is now
    // null.
    followButtonClickView.setOnClickListener(null);
    followButtonClickView = null;
  }
}
