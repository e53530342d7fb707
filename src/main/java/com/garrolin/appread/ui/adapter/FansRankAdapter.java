/*
 * Binds UserFans rows to read_item_fans_rank, showing rank, nickname, fan value, avatar with frame
 * and fan level. The rank text is the item's position plus 4, so position 0 shows 4. Tapping the
 * nickname opens the community user page through ARouter, and loadMoreEndGone hands the load-more
 * end state to callers.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.component.FansRankView;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.server.entity.community.UserFans;

/**
 * 粉丝榜第四名起的列表
 */
public class FansRankAdapter extends BaseAdapter<UserFans, BaseViewHolder> implements LoadMoreModule {

    public FansRankAdapter(@NonNull Context context) {
        super(context, R.layout.read_item_fans_rank);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, UserFans item) {
        // the first three places are in the header
        holder.setText(R.id.tv_rank, String.valueOf(getItemPosition(item) + 4));
        holder.setText(R.id.tv_name, item.getNickName());
        holder.setText(R.id.tv_value, String.valueOf(item.getFansValue()));
        ((HeaderView) holder.getView(R.id.iv_head)).setHeader(item.getImgUrl(), item.getFrame(), String.valueOf(item.getCmUserId()), true);
        ((FansRankView) holder.getView(R.id.viewFans)).setRank(item.getFansLevelName(), item.getFansLevelCode());
        // The user id and author flag are captured from this item at bind time, so a recycled row
        // opens the user it currently shows.
        holder.getView(R.id.tv_name).setOnClickListener(v -> ARouter.getInstance().build("/community/user/page")
                .withString("user_id", String.valueOf(item.getCmUserId()))
                .withBoolean("fromAuthor", item.fromAuthor())
                .navigation());
    }

    public void loadMoreEndGone(boolean gone) {
        // Passing true hides the load-more footer once the end is reached; passing false keeps the
        // end footer visible.
        getLoadMoreModule().loadMoreEnd(gone);
    }
}
