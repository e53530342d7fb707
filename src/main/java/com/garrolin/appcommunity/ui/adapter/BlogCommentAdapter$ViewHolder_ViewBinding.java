/*
 * Connects the eleven view fields of BlogCommentAdapter.ViewHolder to views in the top-level
 * comment layout, and nulls those same eleven on unbind. ViewHolder's constructor triggers this
 * through ButterKnife.bind(this, view), passing the item view as source. Unlike the reply binding,
 * it looks up no reply-target or expand views, so those ids need not exist in this layout.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.libservice.component.HeaderView;

/**
 * Fills ViewHolder's fields by id. A missing view or a type mismatch throws while the holder is
 * being built.
 */
public class BlogCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared by the first unbind.
   */
  private BlogCommentAdapter.ViewHolder target;

  public BlogCommentAdapter$ViewHolder_ViewBinding(BlogCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // viewLine is declared as a plain View, so no type check applies.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // Each line needs its id in item_blog_comment. A lookup that throws leaves the earlier fields
    // already set, and the exception propagates from the holder constructor.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tv_owner, "field 'tvOwner'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.ivOption = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'ivOption'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivCommentExtra = Utils.findRequiredViewAsType(source, R.id.iv_comment_extra, "field 'ivCommentExtra'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the holder reachable after this.target is cleared, so its fields can
    // still be nulled.
    BlogCommentAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvOwner = null;
    target.tvAuthor = null;
    target.ivOption = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvReply = null;
    target.tvCount = null;
    target.ivCommentExtra = null;
  }
}
