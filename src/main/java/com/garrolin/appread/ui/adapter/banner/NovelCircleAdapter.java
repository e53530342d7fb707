/*
 * Feeds Blog posts to a banner carousel. Each page is inflated from the read_item_novel_circle
 * layout, and ButterKnife binds its views inside the holder. onBindView then fills in the author's
 * head, the nickname, the post text and an optional poster image. The context passed at
 * construction is used only for image loading.
 */
package com.garrolin.appread.ui.adapter.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.libbase.util.image.ImageLoader;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.entity.community.BlogUrl;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class NovelCircleAdapter extends BannerAdapter<Blog, NovelCircleAdapter.TopLineHolder> {
    private Context context;

    public NovelCircleAdapter(Context context) {
        // The adapter passes null to BannerAdapter as its initial data list, so posts have to be
        // supplied through the banner's own API before any page appears.
        super(null);
        this.context = context;
    }

    @Override
    public void onBindView(TopLineHolder holder, Blog data, int position, int size) {
        holder.tvContent.setText(data.getPostContent());
        holder.tvName.setText(data.getNickName());
        // The numeric user id is turned into a string here because setHead takes it as text
        // alongside the avatar URL, the frame and the fromAuthor flag.
        holder.ivHead.setHead(data.getUserImgUrl(), data.getFrame(), String.valueOf(data.getCmUserId()), true, data.fromAuthor());
        List<BlogUrl> urlBeans = data.getUrls();
        // A post with a null or empty url list hides the poster with GONE, which frees its space.
        // Otherwise only index 0 is loaded, so a post with three images shows just the first one.
        if (urlBeans == null || urlBeans.isEmpty()) {
            holder.ivPoster.setVisibility(View.GONE);
        } else {
            // Visibility is set again on every bind because holders are reused. Without this line,
            // a holder that once hid its poster would stay hidden for a later post that has
            // images.
            holder.ivPoster.setVisibility(View.VISIBLE);
            // show the first attached image as the poster
            ImageLoader.with(context)
                    .load(urlBeans.get(0).getFileUrl(), 3)
                    .into(holder.ivPoster);
        }
    }

    @Override
    public TopLineHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new TopLineHolder(BannerUtils.getView(parent, R.layout.read_item_novel_circle));
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, so they are ready as soon as
     * onCreateHolder returns a holder.
     */
    class TopLineHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_head)
        HeaderView ivHead;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.tv_content)
        TextView tvContent;
        @BindView(R2.id.iv_poster)
        ImageView ivPoster;

        public TopLineHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
