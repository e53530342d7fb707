/*
 * Tests writing a post under Robolectric, collecting EventBus events in a list. The pickers hand
 * back their choice by posting a TaggedValue: the tag picker posts tag 9 with the chosen tags, and
 * the book picker posts tag 10 with a NovelFrame. The publish test posts that tag-10 event itself
 * to set the book, and feeds a picture back through the image picker's result. It then reads user
 * 10002's posts through UserBlogModel to check what the server stored.
 */
package com.garrolin.appcommunity;

import static com.garrolin.appcommunity.Screens.await;
import static com.garrolin.appcommunity.Screens.list;
import static com.garrolin.appcommunity.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.appcommunity.server.entity.UploadItem;
import com.garrolin.appcommunity.ui.activity.BlogBookActivity;
import com.garrolin.appcommunity.ui.activity.BlogTagActivity;
import com.garrolin.appcommunity.ui.activity.PublishActivity;
import com.garrolin.appcommunity.model.UserBlogModel;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.libbase.prefs.UserPrefs;
import com.garrolin.libservice.helper.manager.OssConfigManager;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.entity.read.NovelFrame;
import com.garrolin.libservice.server.entity.read.TagItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Writing a post: the tag and book pickers, pictures uploaded to the stand-in OSS, and the post
 * reaching the writer's list.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    /**
     * JUnit makes a new instance for each test, so this list starts empty and events.get(0) is the
     * first event of that test.
     */
    private final List<TaggedValue<?>> events = new ArrayList<>();

    /**
     * With EventBus's default posting mode this runs on the poster's thread. An event posted
     * during a click is therefore recorded before the click returns.
     */
    @Subscribe
    public void onEvent(TaggedValue<?> event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        StubServer.reset();
        UserPrefs.getInstance().setToken("token-10002");
        // The default bus is shared across tests, so each registration here needs the unregister
        // in tearDown, or instances from earlier tests would keep receiving events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Calls the adapter's item-click listener directly with a bare view, the way a tapped row
     * would reach it; it requires that listener to be set.
     */
    private static void click(Activity activity, int listId, int position) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(listId)).getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, new View(activity), position);
    }

    @Test
    public void tagPickerSearchesCreatesAndHandsBackTheTags() throws Exception {
        BlogTagActivity picker = open(ARouter.getInstance().build("/community/blog/tag"));
        ((EditText) picker.findViewById(R.id.et_search)).setText("推");
        List<TagItem> found = list(picker, R.id.rv_list);
        await(() -> found.size() == 1);
        ((EditText) picker.findViewById(R.id.et_search)).setText("灯塔");
        // Searching a name with no match empties the result list before the tag is created.
        await(found::isEmpty);
        // Creating the tag through the presenter adds it to the chosen list (rv_tags), not to the
        // search results.
        picker.getPresenter().createTag2("灯塔", "#AC9FFD");
        List<TagItem> chosen = list(picker, R.id.rv_tags);
        await(() -> chosen.size() == 1);
        assertEquals("灯塔", chosen.get(0).getOriginName());
        picker.onClick(picker.findViewById(R.id.tv_done));
        // Pressing done posts tag 9 with the one chosen tag, synchronously, as the subscriber
        // shows.
        assertEquals(9, events.get(0).getTag());
        assertEquals(1, ((List<?>) events.get(0).getValue()).size());
    }

    @Test
    public void bookPickerSearchesAndHandsBackTheBook() throws Exception {
        BlogBookActivity picker = open(ARouter.getInstance().build("/community/blog/book"));
        ((EditText) picker.findViewById(R.id.et_search)).setText("雾港");
        List<NovelFrame> books = list(picker, R.id.rv_list);
        await(() -> books.size() == 1);
        click(picker, R.id.rv_list, 0);
        // Choosing row 0 posts tag 10 with that book and finishes the picker.
        assertEquals(10, events.get(0).getTag());
        assertEquals("雾港来信", ((NovelFrame) events.get(0).getValue()).getBookName());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void publishUploadsThePictureAndPostsWithTagAndBook() throws Exception {
        OssConfigManager.getInstance().fetchOss();
        // The OSS configuration has to be loaded first, because the picture upload below waits on
        // it.
        await(() -> OssConfigManager.getInstance().getConfig() != null);
        // fromTag preselects tag "1", which is checked later on the stored post.
        PublishActivity publish = open(ARouter.getInstance().build("/community/publish")
                .withSerializable("fromTag", new TagItem("1", "推理", "2")));
        ((EditText) publish.findViewById(R.id.et_content)).setText("灯塔那章写得真好");
        NovelFrame book = new NovelFrame();
        book.setBookId(1);
        book.setBookName("雾港来信");
        // Posting tag 10 does what the book picker would do, setting the post's book.
        EventBus.getDefault().post(new TaggedValue<>(10, book));
        File picture = new File(publish.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The storage permissions are granted before the add-photo click so that tapping it can
        // start the picker for a result.
        Shadows.shadowOf(publish.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        publish.onClick(publish.findViewById(R.id.iv_photo_add));
        Intent pick = Shadows.shadowOf(publish).getNextStartedActivityForResult().intent;
        // The picker's intent is answered with RESULT_OK and the file URI, as if the user had
        // chosen the PNG.
        Shadows.shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        List<UploadItem> photos = list(publish, R.id.rv_photos);
        // The row appears first, and file_path is filled only after the upload, so the wait needs
        // both.
        await(() -> photos.size() == 1 && photos.get(0).getFile_path() != null);
        publish.onClick(publish.findViewById(R.id.tv_publish));
        // The activity finishing marks a successful publish, and only after that is the stored
        // post read back.
        await(publish::isFinishing);
        // Screens.result waits for page 1 of user 10002's posts and expects the new post at index
        // 0.
        Blog post = Screens.result(new UserBlogModel().getUserBlog(10002, 1)).getData().get(0);
        assertEquals("灯塔那章写得真好", post.getPostContent());
        assertEquals("雾港来信", post.getBookName());
        assertEquals("1", post.getTagList().get(0).getTagId());
        // The stored post's first URL must equal the uploaded path on the photo row.
        assertEquals(photos.get(0).getFile_path(), post.getUrls().get(0).getFileUrl());
    }
}
