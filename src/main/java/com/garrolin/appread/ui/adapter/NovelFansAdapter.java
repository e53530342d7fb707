/*
 * Fills each row of a fans ranking list from a UserFans entry: name, avatar, fan value, gender,
 * VIP, reader level and fan rank views, plus a badge for the first three places. The row's views
 * are bound into ViewHolder fields when the holder is built, and convertItem then writes one entry
 * into them. Tapping the name opens the user page for that entry.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.component.FansRankView;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.component.user.SmallGender;
import com.garrolin.libservice.component.user.SmallLevel;
import com.garrolin.libservice.component.user.SmallVip;
import com.garrolin.libservice.server.entity.community.UserFans;

public class NovelFansAdapter extends BaseAdapter<UserFans, NovelFansAdapter.ViewHolder> {

    public NovelFansAdapter(@NonNull Context context) {
        // Every row inflates the same fans-item layout.
        super(context, R.layout.read_item_novel_fans);
    }

    @Override
    protected void convertItem(ViewHolder helper, UserFans item) {
        helper.tvName.setText(item.getNickName());
        // The numeric user id is passed as a string, along with the entry's fromAuthor flag.
        helper.ivHead.setAvatar(item.getImgUrl(), item.getFrame(), String.valueOf(item.getCmUserId()), true, item.fromAuthor());
        // The first three places get their own rank badge
        if (helper.getLayoutPosition() == 0) {
            helper.ivRank.setImageResource(R.drawable.read_fans_rank_one);
        } else if (helper.getLayoutPosition() == 1) {
            helper.ivRank.setImageResource(R.drawable.read_fans_rank_two);
        } else if (helper.getLayoutPosition() == 2) {
            helper.ivRank.setImageResource(R.drawable.read_fans_rank_three);
        } else {
            // Rows from position 3 onward clear the image, because a recycled holder may still
            // show a top-three badge.
            helper.ivRank.setImageDrawable(null);
        }
        // The value is turned into text first, because passing a bare int to setText would be read
        // as a string resource id.
        helper.tvValue.setText(String.valueOf(item.getFansValue()));
        helper.viewGender.setGender(item.getSex());
        helper.viewVip.setVip(item.getVipLevelCode());
        helper.viewLevel.setLevel(item.getReaderLevelCode());
        helper.viewFans.setRank(item.getFansLevelName(), item.getFansLevelCode());
        // The listener is replaced on every bind, so it captures the current item and not the one
        // a recycled row showed before.
        helper.tvName.setOnClickListener(v -> {
            ARouter.getInstance().build("/community/user/page")
                    .withString("user_id", String.valueOf(item.getCmUserId()))
                    .withBoolean("fromAuthor", item.fromAuthor())
                    .navigation();
        });
    }

    /**
     * Fields are package-private so the binding class in the same package can assign them.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_rank)
        ImageView ivRank;
        @BindView(R2.id.iv_head)
        HeaderView ivHead;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.viewFans)
        FansRankView viewFans;
        @BindView(R2.id.viewGender)
        SmallGender viewGender;
        @BindView(R2.id.viewVip)
        SmallVip viewVip;
        @BindView(R2.id.viewLevel)
        SmallLevel viewLevel;
        @BindView(R2.id.tv_value)
        TextView tvValue;

        public ViewHolder(View view) {
            super(view);
            // Assigns all eight annotated fields at construction, so they are set before any
            // convertItem call.
            ButterKnife.bind(this, view);
        }
    }

}
