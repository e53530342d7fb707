/*
 * Binds like and comment messages into msg_item_comment rows: avatar, nickname, main text, quoted
 * source and time. Implementing LoadMoreModule gives the adapter the load-more module that
 * MsgListActivity attaches its listener to.
 */
package com.garrolin.appmsg.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.server.entity.MsgItem;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoader;

/**
 * 点赞、评论消息：头像、昵称、内容、被赞或被评论的原文、时间
 */
public class MsgCommentAdapter extends BaseAdapter<MsgItem, BaseViewHolder> implements LoadMoreModule {

    public MsgCommentAdapter(@NonNull Context context) {
        super(context, R.layout.msg_item_comment);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, MsgItem item) {
        ImageLoader.with(context).load(item.getUserImgUrl()).into((ImageView) holder.getView(R.id.iv_avatar));
        holder.setText(R.id.tv_name, item.getNickName());
        // Uses the notice text when the comment text is null or empty.
        holder.setText(R.id.tv_content, TextUtils.isEmpty(item.getCommentContent()) ? item.getNoticeContent() : item.getCommentContent());
        // With a book name, the quoted text is prefixed by the name in book-title marks and a
        // space; without one, the quoted comment shows alone.
        holder.setText(R.id.tv_source, TextUtils.isEmpty(item.getBookName()) ? item.getLastCommentContent()
                : "《" + item.getBookName() + "》 " + item.getLastCommentContent());
        holder.setText(R.id.tv_time, item.getCreateTime());
    }
}
