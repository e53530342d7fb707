/*
 * Composes and submits a community post made of text from the header view, up to nine images, a
 * tag list and one linked book. Each picked image is added to the photo grid at once, then
 * compressed and uploaded, and it gains its remote address only on success. The publish button
 * stays disabled while any image lacks that address, while a publish is in flight, or when there
 * is neither text nor an image. Tag and book choices come back from other screens as event-bus
 * messages, and the presenter reports the outcome through onPublishSucc or onPublishFailed.
 */
package com.garrolin.appcommunity.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.manager.UploadManager;
import com.garrolin.appcommunity.presenter.PublishPresenter;
import com.garrolin.appcommunity.server.entity.PublishBuilder;
import com.garrolin.appcommunity.server.entity.UploadItem;
import com.garrolin.appcommunity.ui.adapter.PhotoAdapter;
import com.garrolin.appcommunity.ui.adapter.PublishTagAdapter;
import com.garrolin.appcommunity.ui.adapter.deco.AttachmentDecoration;
import com.garrolin.appcommunity.ui.contract.PublishContract;
import com.garrolin.appcommunity.ui.header.AddBlogHeader;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.helper.manager.OssConfigManager;
import com.garrolin.libservice.server.entity.read.NovelFrame;
import com.garrolin.libservice.server.entity.read.TagItem;
import com.garrolin.libservice.util.Glide4Engine;
import com.garrolin.libservice.util.event.EventBusHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 发帖：文字、最多九张图片（压缩后上传）、最多三个标签、关联一本书
 */
@Route(path = "/community/publish")
public class PublishActivity extends BasePresenterActivity<PublishPresenter> implements PublishContract.IView {
    /**
     * Identifies the album picker's result in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 1002;
    /**
     * Caps the photo grid. Both the add-button check and the picker's selectable count are derived
     * from it.
     */
    private static final int MAX_PHOTOS = 9;

    @BindView(R.id.viewHeader)
    AddBlogHeader viewHeader;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.rv_photos)
    MyRecyclerView rvPhotos;
    @BindView(R.id.rv_tags)
    MyRecyclerView rvTags;
    @BindView(R.id.tv_book)
    TextView tvBook;
    /**
     * Null when the screen is opened without a preset tag.
     */
    @Autowired(name = "fromTag")
    TagItem fromTag;

    private PhotoAdapter photoAdapter;
    private PublishTagAdapter tagAdapter;
    /**
     * Starts empty rather than null so that updatePublish can trim it before any text arrives.
     */
    private String content = "";
    /**
     * Null until a book is chosen, and passed on as it is when publishing.
     */
    private String bookId;
    /**
     * Set when a publish request is sent and cleared only on failure, which keeps the button
     * disabled while the request is pending.
     */
    private boolean publishing;

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_publish;
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Turned on so that onEventMessage receives the tag list and the book picked on other
        // screens.
        return true;
    }

    @Override
    protected void initViews() {
        photoAdapter = new PhotoAdapter(this);
        rvPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhotos.setAdapter(photoAdapter);
        tagAdapter = new PublishTagAdapter(this);
        rvTags.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvTags.setAdapter(tagAdapter);
        rvTags.addItemDecoration(new AttachmentDecoration());
        // A preset tag is placed according to its kind: a book fills the book line, and anything
        // else becomes the first selected tag.
        if (fromTag != null) {
            if (fromTag.isBook()) {
                setBook(fromTag.getTagId(), fromTag.getOriginName());
            } else {
                tagAdapter.addData(fromTag);
            }
        }
        // Sets the starting button state. With no text and no photos, the button starts disabled
        // at half opacity.
        updatePublish();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Every text change re-evaluates the button, since text made only of whitespace counts as
        // empty.
        viewHeader.setOnTextChangeListener(text -> {
            content = text;
            updatePublish();
        });
        // The delete icon is the only child view this adapter reports, so any child click removes
        // that photo. Removing a photo that was still uploading can re-enable publishing.
        photoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            photoAdapter.removeAt(position);
            updatePublish();
        });
        // Removing a tag needs no button update because tags play no part in whether a post can be
        // sent.
        tagAdapter.setOnItemChildClickListener((adapter, view, position) -> tagAdapter.removeAt(position));
    }

    /**
     * Called by the binding for the cancel, add-photo, tag, book and publish views.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.iv_photo_add) {
            // For example, with 9 photos the picker is not opened, and with 6 it opens allowing 3
            // more.
            if (photoAdapter.getData().size() >= MAX_PHOTOS) {
                ToastUtils.showShort("最多选择九张图片");
            } else {
                openAlbum();
            }
        } else if (id == R.id.tv_tag) {
            // Sends a copy of the current tag list. The chosen list comes back as event tag 9.
            ARouter.getInstance().build("/community/blog/tag")
                    .withObject("tags", new ArrayList<>(tagAdapter.getData()))
                    .navigation();
        } else if (id == R.id.tv_book) {
            // The picked book comes back as event tag 10, carrying a NovelFrame.
            ARouter.getInstance().build("/community/blog/book").navigation();
        } else if (id == R.id.tv_publish) {
            publish();
        }
    }

    /**
     * Overwrites any earlier book, and shows the name in book-title brackets.
     */
    private void setBook(String id, String name) {
        bookId = id;
        tvBook.setText("《" + name + "》");
    }

    /**
     * A photo counts as still uploading while its file path is null. Failed photos are removed
     * from the grid, so they do not hold the button off for good.
     */
    private boolean uploading() {
        for (UploadItem item : photoAdapter.getData()) {
            if (item.getFile_path() == null) {
                return true;
            }
        }
        return false;
    }

    private void updatePublish() {
        // Examples: whitespace-only text with one uploaded photo enables the button, the text "hi"
        // with a photo still uploading disables it, and no text with no photos disables it.
        boolean enable = !publishing && !uploading() && (!content.trim().isEmpty() || !photoAdapter.getData().isEmpty());
        tvPublish.setEnabled(enable);
        tvPublish.setAlpha(enable ? 1f : 0.5f);
    }

    private void publish() {
        // The flag and the button state are set before the request, so a second tap cannot start
        // another publish.
        publishing = true;
        updatePublish();
        // The text is trimmed, and bookId may be null when no book was linked.
        getPresenter().publish(new PublishBuilder()
                .setContent(content.trim())
                .setTags(tagAdapter.getData())
                .setImages(photoAdapter.getData())
                .setBookId(bookId));
    }

    @Override
    protected void onEventMessage(TaggedValue event) {
        super.onEventMessage(event);
        // Tag 9 replaces the whole tag list with a copy of the returned list. The instanceof check
        // only confirms a List, and its elements are taken as TagItem.
        if (event.getTag() == 9 && event.getValue() instanceof List) {
            tagAdapter.setList(new ArrayList<>((List<TagItem>) event.getValue()));
        } else if (event.getTag() == 10 && event.getValue() instanceof NovelFrame) {
            NovelFrame book = (NovelFrame) event.getValue();
            setBook(String.valueOf(book.getBookId()), book.getBookName());
        }
    }

    @Override
    public void onPublishSucc(boolean isFoul) {
        ToastUtils.showShort(isFoul ? "帖子已提交，审核通过后展示" : "发布成功");
        EventBusHelper.post(new TaggedValue<>(16));
        finish();
    }

    @Override
    public void onPublishFailed() {
        publishing = false;
        updatePublish();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    private void openAlbum() {
        // Both storage permissions must be granted. A denial shows a message and opens nothing,
        // and errors from the request are ignored.
        @SuppressLint("CheckResult") RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (!granted) {
                        ToastUtils.showShort("需要存储权限才能选择图片");
                        return;
                    }
                    // The picker allows only JPEG and PNG, and at most the remaining slots; for
                    // example, 9 minus 4 already chosen allows 5.
                    Matisse.from(PublishActivity.this)
                        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG), false)
                        .countable(true)
                        .maxSelectable(MAX_PHOTOS - photoAdapter.getData().size())
                        .imageEngine(new Glide4Engine())
                        .showSingleMediaType(true)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .forResult(REQUEST_CODE_CHOOSE);
                }, throwable -> {
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results for other requests and cancelled picks.
        if (resultCode != RESULT_OK || requestCode != REQUEST_CODE_CHOOSE) {
            return;
        }
        // Paths are added in picker order until the grid holds nine, and each one starts uploading
        // as soon as it is added.
        for (String path : Matisse.obtainPathResult(data)) {
            if (photoAdapter.getData().size() >= MAX_PHOTOS) {
                break;
            }
            // The position is the grid size before adding, so the first photo gets 0 and the next
            // gets 1.
            UploadItem item = new UploadItem(path, photoAdapter.getData().size());
            photoAdapter.addData(item);
            upload(item);
        }
        // Runs after the loop so that the new photos, still uploading, disable publishing.
        updatePublish();
    }

    /**
     * 压缩后上传，完成后记下图片地址
     */
    private void upload(UploadItem item) {
        // Images of 100 KB or less skip compression, and compressed output goes to the app's cache
        // directory.
        Luban.with(this)
                .load(item.getPath())
                .ignoreBy(100)
                .setTargetDir(getCacheDir().getAbsolutePath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Uploads the compressed file under the item's position. The callbacks
                        // below switch to the UI thread before touching the adapter or the button.
                        UploadManager.getInstance().uploadPic(BaseApplication.getContext(), item.getPosition(), file,
                                new UploadManager.OnUploadListener() {
                                    @Override
                                    public void onSuccess(int position, String path, String key) {
                                        runOnUiThread(() -> {
                                            // The stored address is the configured image host
                                            // followed by the returned key. Setting it marks the
                                            // photo as uploaded, which makes it opaque and may
                                            // enable publishing.
                                            item.setFile_path(OssConfigManager.getInstance().getImageHost() + key);
                                            photoAdapter.notifyDataSetChanged();
                                            updatePublish();
                                        });
                                    }

                                    @Override
                                    public void onFailure(int position) {
                                        runOnUiThread(() -> {
                                            ToastUtils.showShort("图片上传失败");
                                            // A failed upload drops the photo so it no longer
                                            // blocks publishing, and the user has to pick it
                                            // again.
                                            photoAdapter.remove(item);
                                            updatePublish();
                                        });
                                    }

                                    @Override
                                    public void onProgress(int position, long currentSize, long totalSize) {
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure also drops the photo, but shows no message.
                        runOnUiThread(() -> {
                            photoAdapter.remove(item);
                            updatePublish();
                        });
                    }
                }).launch();
    }
}
