/*
 * ButterKnife binding for AddTagHeader. The constructor looks up the four annotated views in the
 * source view and assigns them to the header's fields. It also routes clicks on the create button
 * to the header's onClick through a debouncing listener. unbind clears those fields and the
 * listener, and may be called only once.
 */
package com.garrolin.appcommunity.component.header;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.TagImageView;

public class AddTagHeader_ViewBinding implements Unbinder {
  private AddTagHeader target;

  /**
   * Kept so unbind can remove the click listener set on the create button.
   */
  private View view7f08092a;

  public AddTagHeader_ViewBinding(AddTagHeader target) {
    this(target, target);
  }

  public AddTagHeader_ViewBinding(final AddTagHeader target, View source) {
    this.target = target;

    View view;
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", TagImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    // Looked up as a plain View first because it is both stored in a field and given a click
    // listener; a missing id makes the lookup throw.
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onClick'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    view7f08092a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddTagHeader target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdd = null;
    target.tvTag = null;
    target.tvCreate = null;
    target.llContent = null;

    // Removing the listener drops the anonymous listener's reference to target.
    view7f08092a.setOnClickListener(null);
    view7f08092a = null;
  }
}
