/*
 * Shares a book to QQ, WeChat or WeChat Moments through the Umeng share SDK. Each platform button
 * calls share with its platform, and the cancel button only dismisses.
 */
package com.garrolin.appread.ui.dialog;

import android.app.Activity;
import android.content.Context;

import com.garrolin.appread.R;
import com.garrolin.appread.server.entity.NovelDetail;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.server.ServerConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享作品到 QQ、微信、朋友圈
 */
public class ShareNovelDialog extends BaseBottomDialog {
    private final NovelDetail novel;
    /**
     * Kept separately because ShareAction and UMImage are built from this Activity, not from the
     * dialog's Context.
     */
    private final Activity activity;

    public ShareNovelDialog(Context context, NovelDetail novel, Activity activity) {
        super(context);
        this.novel = novel;
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.read_dialog_share_novel;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_qq).setOnClickListener(v -> share(SHARE_MEDIA.QQ));
        findViewById(R.id.tv_wechat).setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN));
        findViewById(R.id.tv_circle).setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN_CIRCLE));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    @Override
    public void initData() {
    }

    private void share(SHARE_MEDIA media) {
        // Dismisses first, then builds a web card that links to the book's share page on the
        // configured H5 host. The book's name, notes and cover become the card's title,
        // description and thumbnail.
        dismiss();
        UMWeb web = new UMWeb(ServerConfig.get().getUrlH5() + "/share/novel?bookId=" + novel.getBookId());
        web.setTitle(novel.getBookName());
        web.setDescription(novel.getNotes());
        web.setThumb(new UMImage(activity, novel.getImgUrl()));
        new ShareAction(activity).withMedia(web).setPlatform(media).share();
    }
}
