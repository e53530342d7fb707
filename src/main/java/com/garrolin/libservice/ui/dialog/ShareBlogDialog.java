/*
 * Bottom sheet that shares one blog post as a web link to the chosen platform. The three platform
 * buttons all go through share, and cancel closes the sheet and calls onCancel. The listener lives
 * in the inherited onCommonListener field and may be null.
 */
package com.garrolin.libservice.ui.dialog;

import android.app.Activity;
import android.content.Context;

import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libservice.R;
import com.garrolin.libservice.server.entity.community.Blog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享帖子到微信、朋友圈、QQ；分享后回调onConfirm
 */
public class ShareBlogDialog extends BaseBottomDialog {
    private final Blog blog;
    private final Activity activity;

    public ShareBlogDialog(Context context, Blog blog, Activity activity, OnCommonListener listener) {
        super(context);
        this.blog = blog;
        this.activity = activity;
        this.onCommonListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share_blog;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_wechat).setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN));
        findViewById(R.id.tv_circle).setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN_CIRCLE));
        findViewById(R.id.tv_qq).setOnClickListener(v -> share(SHARE_MEDIA.QQ));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (onCommonListener != null) {
                onCommonListener.onCancel();
            }
        });
    }

    @Override
    public void initData() {
    }

    private void share(SHARE_MEDIA media) {
        dismiss();
        // The link is the H5 base URL plus the post's id, so postId 42 gives base +
        // "/share/blog?postId=42". The card shows the author's nickname, the post text and the
        // author's avatar.
        UMWeb web = new UMWeb(ServerConfig.get().getUrlH5() + "/share/blog?postId=" + blog.getPostId());
        web.setTitle(blog.getNickName());
        web.setDescription(blog.getPostContent());
        web.setThumb(new UMImage(activity, blog.getUserImgUrl()));
        new ShareAction(activity).withMedia(web).setPlatform(media).share();
        // onConfirm runs straight after share() is called, not on a share result, since no
        // callback is set on the ShareAction.
        if (onCommonListener != null) {
            onCommonListener.onConfirm();
        }
    }
}
