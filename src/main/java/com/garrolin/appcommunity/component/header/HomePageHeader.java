/*
 * Top bar for a user's home page, filled from a UserPage: avatar, nickname, an author label and a
 * follow button. setUserPage must run before setFollow, because setFollow writes into the stored
 * page. Follow-button clicks reach the registered OnFollowClickListener only after a page has been
 * stored. getLayoutId names the layout whose children the @BindView fields refer to.
 */
package com.garrolin.appcommunity.component.header;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.FollowButton;
import com.garrolin.appcommunity.ui.interfaces.OnFollowClickListener;
import com.garrolin.libservice.server.entity.user.UserPage;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.component.HeaderView;
import com.garrolin.libbase.base.view.BaseView;

/**
 * 主页顶部信息,topbar部分
 */
public class HomePageHeader extends BaseView {

    @BindView(R.id.iv_head_bar)
    HeaderView ivHeadBar;
    @BindView(R.id.tv_name_bar)
    TextView tvNameBar;
    @BindView(R.id.tv_author_bar)
    TextView tvAuthorBar;
    @BindView(R.id.viewFollowBar)
    FollowButton viewFollowBar;
    private OnFollowClickListener onFollowClickListener;

    public void setOnFollowClickListener(OnFollowClickListener onFollowClickListener) {
        this.onFollowClickListener = onFollowClickListener;
    }

    /**
     * Holds the page from the last setUserPage call; setFollow edits it in place and onClick
     * checks it before notifying.
     */
    private UserPage mUserPage;

    public HomePageHeader(Context context) {
        this(context, null);
    }

    public HomePageHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomePageHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.header_home_page;
    }

    @Override
    protected void initView() {

    }

    /**
     * The avatar gets the user id as a string, the same string compared with the current user's id
     * below. The author label is visible only when isAuthor is true, and the whole page is passed
     * to the follow button last.
     */
    public void setUserPage(UserPage pageMsg) {
        this.mUserPage = pageMsg;
        ivHeadBar.setUrl(pageMsg.getImgUrl(), pageMsg.getFrame(), String.valueOf(pageMsg.getCmUserId()), false);
        tvNameBar.setText(pageMsg.getNickName());
        // hide the follow button on the user's own page
        if(TextUtils.equals(String.valueOf(pageMsg.getCmUserId()), UserInfoManager.getInstance().getCmUserId2())){
            viewFollowBar.setVisibility(View.GONE);
        }else{
            viewFollowBar.setVisibility(View.VISIBLE);
        }
        tvAuthorBar.setVisibility(pageMsg.isAuthor() ? View.VISIBLE : View.GONE);
        viewFollowBar.setFollow(pageMsg);
    }

    /**
     * Stores "1" in the page's isAtt when followed and "0" otherwise, then hands the updated page
     * back to the button so both agree; needs setUserPage to have run first.
     */
    public void setFollow(boolean followed) {
        if (followed) {
            mUserPage.setIsAtt("1");
        } else {
            mUserPage.setIsAtt("0");
        }
        viewFollowBar.setFollow(mUserPage);
    }

    /**
     * The listener gets an empty id and 0 rather than the page's user id, and is not called before
     * setUserPage has stored a page.
     */
    @OnClick(R.id.viewFollowBar)
    public void onClick() {
        if (onFollowClickListener != null && mUserPage != null) {
            onFollowClickListener.onListenClick("", 0);
        }
    }
}
