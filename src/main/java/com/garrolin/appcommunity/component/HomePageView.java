/*
 * Header view of a user's home page. It is filled from one UserPage, shows or hides the follow
 * button and edit link, and routes taps to listeners or to other screens through ARouter. setUser
 * keeps the page, so later setFollow and onClick calls act on it; before setUser runs, both do
 * nothing. A follow tap only reports the wanted state to OnFollowListener. The button itself
 * changes only when setFollow is called.
 */
package com.garrolin.appcommunity.component;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libservice.server.entity.user.UserPage;
import com.garrolin.libservice.service.path.RouterPath;
import com.garrolin.libservice.util.text.TextFormatUtils;

/**
 * 用户主页头部：头像、昵称、简介、粉丝/关注/勋章数和关注按钮
 */
public class HomePageView extends BaseView {
    @BindView(R2.id.iv_head)
    ImageView ivHead;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_author)
    TextView tvAuthor;
    @BindView(R2.id.tv_desc)
    TextView tvDesc;
    @BindView(R2.id.tv_fans)
    TextView tvFans;
    @BindView(R2.id.tv_follow)
    TextView tvFollow;
    @BindView(R2.id.tv_medal)
    TextView tvMedal;
    @BindView(R2.id.view_follow)
    FollowButton viewFollow;
    @BindView(R2.id.tv_edit)
    TextView tvEdit;

    /**
     * Last page passed to setUser. It stays null until then, which turns onClick and setFollow
     * into no-ops.
     */
    private UserPage userPage;
    /**
     * setUser reads this when deciding the follow button's visibility. Calling setSelf(false)
     * after setUser makes the follow button visible again, even on an author's page.
     */
    private boolean self;
    private OnHeaderClickListener onHeaderClickListener;
    private OnFollowListener onFollowListener;

    public HomePageView(Context context) {
        this(context, null);
    }

    public HomePageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomePageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_view_home_page;
    }

    @Override
    protected void initView() {
    }

    public void setOnHeaderClickListener(OnHeaderClickListener onHeaderClickListener) {
        this.onHeaderClickListener = onHeaderClickListener;
    }

    public void setOnFollowListener(OnFollowListener onFollowListener) {
        this.onFollowListener = onFollowListener;
    }

    public void setSelf(boolean self) {
        this.self = self;
        viewFollow.setVisibility(self ? GONE : VISIBLE);
        tvEdit.setVisibility(self ? VISIBLE : GONE);
    }

    public void setUser(UserPage page) {
        this.userPage = page;
        Glide.with(getContext()).load(page.getImgUrl()).apply(RequestOptions.circleCropTransform()).into(ivHead);
        tvName.setText(page.getNickName());
        // Authors get the author badge and never a follow button. The follow button is also hidden
        // when the page is one's own.
        tvAuthor.setVisibility(page.isAuthor() ? VISIBLE : GONE);
        // A null or empty profile note shows a fixed placeholder line instead.
        tvDesc.setText(TextUtils.isEmpty(page.getNotes()) ? "这个人很懒，什么都没有写" : page.getNotes());
        // Each count goes through TextFormatUtils.formatCount before its label suffix is appended.
        tvFans.setText(TextFormatUtils.formatCount(page.getFansNum()) + " 粉丝");
        tvFollow.setText(TextFormatUtils.formatCount(page.getAttNum()) + " 关注");
        tvMedal.setText(TextFormatUtils.formatCount(page.getMedalNum()) + " 勋章");
        viewFollow.setVisibility(self || page.isAuthor() ? GONE : VISIBLE);
        viewFollow.setFollow(page);
    }

    public void setFollow(boolean follow) {
        if (userPage != null) {
            // The follow flag is stored on the page as the string "1" or "0" through setIsAtt. The
            // button is then redrawn from the updated page, so the fan flag still decides the
            // mutual label.
            userPage.setIsAtt(follow ? "1" : "0");
            viewFollow.setFollow(userPage);
        }
    }

    @OnClick({R2.id.iv_head, R2.id.view_follow, R2.id.tv_fans, R2.id.tv_follow, R2.id.tv_medal, R2.id.tv_edit})
    public void onClick(View view) {
        if (userPage == null) {
            return;
        }
        int id = view.getId();
        // Comparisons use R ids because view.getId() returns the runtime resource id; R2 appears
        // only in the annotations.
        if (id == R.id.tv_edit) {
            ARouter.getInstance().build(RouterPath.editPath).navigation();
        } else if (id == R.id.iv_head) {
            // Needs both a listener and a non-empty image URL. The head's on-screen rectangle is
            // measured at tap time and passed along with the URL.
            if (onHeaderClickListener != null && !TextUtils.isEmpty(userPage.getImgUrl())) {
                Rect rect = new Rect();
                ivHead.getGlobalVisibleRect(rect);
                onHeaderClickListener.onHeaderClick(rect, userPage.getImgUrl());
            }
        } else if (id == R.id.view_follow) {
            if (onFollowListener != null) {
                // Sends the opposite of the current state: tapping a followed user asks for an
                // unfollow.
                onFollowListener.onFollow(!userPage.isFollow());
            }
        } else if (id == R.id.tv_fans) {
            // The fans, follow and medal routes all pass the page's cmUserId as user_id. The medal
            // route also passes the medal count.
            ARouter.getInstance().build("/community/fans").withInt("user_id", userPage.getCmUserId()).navigation();
        } else if (id == R.id.tv_follow) {
            ARouter.getInstance().build("/community/follow").withInt("user_id", userPage.getCmUserId()).navigation();
        } else if (id == R.id.tv_medal) {
            ARouter.getInstance().build("/community/user/medal").withInt("user_id", userPage.getCmUserId())
                    .withInt("count", userPage.getMedalNum()).navigation();
        }
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(Rect rect, String url);
    }

    public interface OnFollowListener {
        void onFollow(boolean follow);
    }
}
