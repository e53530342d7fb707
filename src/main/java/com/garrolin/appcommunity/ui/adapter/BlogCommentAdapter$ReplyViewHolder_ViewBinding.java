/*
 * Wires each view field of BlogCommentAdapter.ReplyViewHolder to its view in the reply item
 * layout, and clears them again on unbind. The constructor runs when ReplyViewHolder's constructor
 * calls ButterKnife.bind(this, view), which passes the item view as source. Each lookup searches
 * only inside that view, so ids shared with the top-level comment layout do not clash. unbind must
 * come after construction and may run only once.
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
 * Fills ReplyViewHolder's fields by view id. findRequiredViewAsType throws if a view is missing
 * from the layout or has the wrong type.
 */
public class BlogCommentAdapter$ReplyViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private BlogCommentAdapter.ReplyViewHolder target;

  public BlogCommentAdapter$ReplyViewHolder_ViewBinding(BlogCommentAdapter.ReplyViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in field order. If one throws, the fields set before it stay assigned and the
    // exception leaves the holder's constructor. The quoted string names the field in that
    // exception's message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivReplyTo = Utils.findRequiredViewAsType(source, R.id.iv_reply_to, "field 'ivReplyTo'", ImageView.class);
    target.tvReplyTo = Utils.findRequiredViewAsType(source, R.id.tv_reply_to, "field 'tvReplyTo'", TextView.class);
    target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tv_owner, "field 'tvOwner'", TextView.class);
    target.ivOption = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'ivOption'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    // Every id here must exist in item_blog_reply, the layout this holder is inflated from.
    target.ivCommentExtra = Utils.findRequiredViewAsType(source, R.id.iv_comment_extra, "field 'ivCommentExtra'", ImageView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so that this.target can be cleared before the fields are nulled.
    BlogCommentAdapter.ReplyViewHolder target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's view references after unbinding.
    target.ivHead = null;
    target.tvName = null;
    target.ivReplyTo = null;
    target.tvReplyTo = null;
    target.tvOwner = null;
    target.ivOption = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvReply = null;
    target.tvCount = null;
    target.tvExpand = null;
    target.ivCommentExtra = null;
    target.tvAuthor = null;
  }
}
