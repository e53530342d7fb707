/*
 * Looks up the dialog's text input, picture and send views inside a root view and stores them in
 * the dialog's fields. Clicks on the album icon, the picture and the send view all go to the
 * dialog's single onClick. unbind detaches those listeners and nulls the fields, and it may run
 * only once.
 */
package com.garrolin.appcommunity.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;

public class BlogCommentDialog_ViewBinding implements Unbinder {
  private BlogCommentDialog target;

  private View[] clickViews;

  public BlogCommentDialog_ViewBinding(BlogCommentDialog target) {
    // The dialog itself is the root view that is searched.
    this(target, target);
  }

  public BlogCommentDialog_ViewBinding(final BlogCommentDialog target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    // The album icon has no field in the dialog, so this array is the only reference unbind has
    // for removing its listener.
    clickViews = new View[]{Utils.findRequiredView(source, R.id.iv_album, "method 'onClick'"), target.ivPic, target.tvSend};
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    BlogCommentDialog target = this.target;
    // Nulling target first makes a second unbind throw here instead of working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
    target.etContent = null;
    target.ivPic = null;
    target.tvSend = null;
  }
}
