/*
 * Bottom dialog for writing a comment or a reply, with at most one image. It keeps the reply id,
 * type, position and nickname given at construction and passes them back unchanged, along with the
 * text and image, when send is tapped. Picking an image is left to the listener, which then
 * supplies the image through setPic.
 */
package com.garrolin.appcommunity.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.appcommunity.server.entity.UploadItem;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;

/**
 * 评论输入框：文字、一张图片，回复时提示回复对象
 */
public class BlogCommentDialog extends BaseBottomDialog {
    @BindView(R2.id.et_content)
    EditText etContent;
    @BindView(R2.id.iv_pic)
    ImageView ivPic;
    @BindView(R2.id.tv_send)
    TextView tvSend;

    /**
     * Passed back unchanged in onComment, together with pos and type.
     */
    private final int replyId;
    private final String type;
    private final int pos;
    private final String nickName;
    private final OnInputListener listener;
    /**
     * Null when no image is attached. setPic sets it, and tapping the preview clears it.
     */
    private UploadItem uploadItem;

    public BlogCommentDialog(@NonNull Context context, int replyId, String type, int pos, String nickName, OnInputListener listener) {
        super(context);
        this.replyId = replyId;
        this.type = type;
        this.pos = pos;
        this.nickName = nickName;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_blog_comment;
    }

    @Override
    public void initView() {
        // A nickname turns the hint into a reply prompt, and a null or empty one gives a plain
        // comment prompt.
        etContent.setHint(TextUtils.isEmpty(nickName) ? "说说你的想法" : "回复 " + nickName);
        // Starts with no image preview.
        ivPic.setVisibility(GONE);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    /**
     * 上传完成的图片
     */
    public void setPic(UploadItem item) {
        // Replaces any earlier image, and the preview loads from the item's local path.
        uploadItem = item;
        ivPic.setVisibility(VISIBLE);
        Glide.with(getContext()).load(item.getPath()).into(ivPic);
    }

    @OnClick({R2.id.iv_album, R2.id.iv_pic, R2.id.tv_send})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_album) {
            // Only asks the listener to start an upload; the image arrives later through setPic.
            listener.upload();
        } else if (id == R.id.iv_pic) {
            // Tapping the preview removes the attachment.
            uploadItem = null;
            ivPic.setVisibility(GONE);
        } else if (id == R.id.tv_send) {
            String msg = etContent.getText().toString().trim();
            // Sending needs trimmed text or an image. An image on its own sends an empty string as
            // the message.
            if (TextUtils.isEmpty(msg) && uploadItem == null) {
                ToastUtils.showShort("请输入评论内容");
                return;
            }
            // The dialog does not dismiss itself here, so closing it is left to the listener.
            listener.onComment(msg, uploadItem, replyId, pos, type);
        }
    }

    /**
     * Implemented by the caller to send the comment and to pick and upload an image.
     */
    public interface OnInputListener {
        void onComment(String msg, UploadItem item, int replyId, int pos, String type);

        void upload();
    }
}
