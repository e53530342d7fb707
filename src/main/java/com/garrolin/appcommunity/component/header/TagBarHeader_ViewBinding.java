/*
 * Looks up TagBarHeader's four child views by id and wires the follow button to the header's
 * onClick with a debounced listener, passing the tapped view along. unbind nulls the fields,
 * detaches that listener and throws if called again.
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

public class TagBarHeader_ViewBinding implements Unbinder {
  private TagBarHeader target;

  private View followTinyClickView;

  public TagBarHeader_ViewBinding(TagBarHeader target) {
    this(target, target);
  }

  public TagBarHeader_ViewBinding(final TagBarHeader target, View source) {
    this.target = target;

    View view;
    target.viewTag = Utils.findRequiredViewAsType(source, R.id.view_tag_bar, "field 'viewTag'",
        TagImageView.class);
    target.tvTagBar = Utils.findRequiredViewAsType(source, R.id.tv_tag_bar, "field 'tvTagBar'",
        TextView.class);
    target.tvDescBar = Utils.findRequiredViewAsType(source, R.id.tv_desc_bar, "field 'tvDescBar'",
        TextView.class);
    // One lookup serves as both the field and the click source; castView throws if follow_tiny is
    // not a FollowButton.
    view = Utils.findRequiredView(source, R.id.follow_tiny, "field 'followTiny' and method 'onClick'");
    target.followTiny = Utils.castView(view, R.id.follow_tiny, "field 'followTiny'", FollowButton.class);
    followTinyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is forwarded so that the header's id check sees follow_tiny.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TagBarHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTag = null;
    target.tvTagBar = null;
    target.tvDescBar = null;
    target.followTiny = null;

    // Detaching keeps the retained button from calling into a header whose fields were cleared.
    followTinyClickView.setOnClickListener(null);
    followTinyClickView = null;
  }
}
