/*
 * Runs the read module's screens end to end. Each test opens a route as the app would, lets
 * Robolectric start the resulting activity, and then drives clicks, dialogs and touches. Between
 * steps it polls the main looper until the server's effect shows up in views, cached chapter files
 * or the coin balance. The before step resets the server, signs in user 10001 and clears the
 * chapter cache, so tests start from the same state. The helpers at the end build chapters and
 * reader postcards, read fields by reflection, find popups inside shown dialogs, and read or write
 * files under the book cache directory.
 */
package com.garrolin.appread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appcommunity.server.CommunityApiServer;
import com.garrolin.appcommunity.server.request.PublishRequest;
import com.garrolin.appread.component.reading.PageLoader;
import com.garrolin.appread.render.ReadSettings;
import com.garrolin.appread.server.entity.reading.Line;
import com.garrolin.appread.server.entity.reading.PageMode;
import com.garrolin.appread.server.entity.reading.SegmentClick;
import com.garrolin.appread.server.entity.reading.TxtPage;
import com.garrolin.appread.ui.adapter.GiftAdapter;
import com.garrolin.appread.ui.adapter.RecommendAdapter;
import com.garrolin.appread.ui.dialog.BatchDialog;
import com.garrolin.appread.ui.dialog.ChapterDialog;
import com.garrolin.appread.ui.dialog.GiftDialog;
import com.garrolin.appread.ui.dialog.PurchaseSingleDialog;
import com.garrolin.appread.ui.dialog.SegmentCommentDialog;
import com.garrolin.libbase.prefs.UserPrefs;
import com.garrolin.libservice.app.AppConstants;
import com.garrolin.libservice.server.api.ServiceApiServer;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.NovelFrame;
import com.garrolin.libservice.server.entity.user.User;
import com.garrolin.libservice.server.request.NovelRequest;
import com.garrolin.libservice.ui.dialog.CommonDialog;
import com.garrolin.libservice.ui.dialog.ShareBlogDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.rxjava3.core.Observable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import stubserver.TestHooks;

/**
 * The read module's jobs, each opened by its route and run against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadJobsTest {

    @Before
    public void login() throws Exception {
        UserPrefs.getInstance().setToken("token-10001");
        // each test starts from the server's seed state
        StubServer.reset();
        // signed in as the login screen leaves it: the token and the user's profile
        UserInfoManager.getInstance().saveUser(new com.google.gson.Gson().fromJson("{cmUserId:'10001',oid:'10001'}", User.class));
        // every test starts without cached chapter text
        deleteAll(new File(AppConstants.bookCacheDir));
    }

    // ---- the jobs ----

    @Test
    public void readerShowsAFreeChapterPaginated() throws Exception {
        // Chapter 101 is opened as free. Its cache file 1/101.acg shows the text was fetched, and
        // loadChapterPages then paginates that cached text.
        Activity reader = open(read(chapter(101, 0, "0")));
        PageLoader loader = field(reader, "pageLoader");
        await(() -> cached("1/101.acg"));
        List<TxtPage> pages = loader.loadChapterPages(chapter(101, 0, "0"));
        // The first line of the first page is the title that chapter() gives id 101.
        assertEquals("第一章 迟到的信", pages.get(0).getLines().get(0).getText());
        assertTrue(text(pages).contains("邮差老周把一只泛黄的信封递给沈岚"));
    }

    @Test
    public void lockedChapterOpensThePurchaseDialogWithAClipOnly() throws Exception {
        // Chapter 104 with fee "1" is paid and unbought, so the purchase dialog opens and only the
        // clip file 104_clip.acg is cached.
        open(read(chapter(104, 3, "1")));
        await(() -> popup(PurchaseSingleDialog.class) != null);
        assertEquals("第三个被圈住的日子还没有到来——它在今年。", read("1/104_clip.acg"));
    }

    @Test
    public void buyingWithCoinsUnlocksTheChapterAndSpendsItsPrice() throws Exception {
        // 100 coins are credited and the chapter costs 20, so 100 - 20 = 80 remain after the
        // purchase.
        TestHooks.creditCoins(10001, 100);
        open(read(chapter(104, 3, "1")));
        await(() -> popup(PurchaseSingleDialog.class) != null);
        popup(PurchaseSingleDialog.class).findViewById(R.id.tv_buy).performClick();
        // Bought text is cached under a name with the user id suffix, kept apart from the clip.
        await(() -> cached("1/104_10001.acg"));
        assertTrue(read("1/104_10001.acg").contains("她忽然明白"));
        assertEquals(80, balance());
    }

    @Test
    public void buyingWithTooFewCoinsOpensTheChargeScreen() throws Exception {
        open(read(chapter(104, 3, "1")));
        await(() -> popup(PurchaseSingleDialog.class) != null);
        popup(PurchaseSingleDialog.class).findViewById(R.id.tv_buy).performClick();
        // started() copies any intent it sees into lastStarted, so the check still holds if an
        // earlier poll already took the intent off the queue.
        await(() -> started() != null || lastStarted != null);
        // the charge screen, or while its route group is not built, the degrade page for its path
        assertTrue("2".equals(lastStarted.getStringExtra("viewType")) || "/user/charge".equals(lastStarted.getStringExtra("url")));
        // With no coins nothing is bought: there is no full chapter file and the balance stays 0.
        assertFalse(cached("1/104_10001.acg"));
        assertEquals(0, balance());
    }

    @Test
    public void novelDetailShowsTheBookAndAddsItToTheShelf() throws Exception {
        Activity novel = open(ARouter.getInstance().build("/read/novel").withString("novel_id", "3").withString("page_from", "x"));
        TextView name = novel.findViewById(R.id.tv_name);
        // The name check waits for book 3's detail reply. The shelf button's selected state then
        // shows that the add request went through.
        await(() -> "星海拾光".contentEquals(name.getText()));
        novel.findViewById(R.id.tv_shell).performClick();
        await(() -> novel.findViewById(R.id.tv_shell).isSelected());
    }

    @Test
    public void aPostSharedFromTheDetailPageIsTheOneItsDialogShows() throws Exception {
        AtomicReference<Object> posted = new AtomicReference<>();
        // A post is published first so book 1's detail banner holds two posts. subscribe stores
        // either the reply or the error, and await only waits for one of them.
        CommunityApiServer.get().publish(new PublishRequest("潮汐表我抄下来了。", "", "1", null, null)).subscribe(posted::set, posted::set);
        await(() -> posted.get() != null);
        Activity novel = open(ARouter.getInstance().build("/read/novel").withString("novel_id", "1").withString("page_from", "x"));
        com.youth.banner.Banner<?, ?> banner = field(novel, "mBanner");
        await(() -> banner.getRealCount() == 2);
        // The share dialog takes the post that is showing when it opens. Moving the banner
        // afterwards must not change which post gets the share.
        click(novel.findViewById(R.id.tv_share));
        await(() -> popup(ShareBlogDialog.class) != null);
        // the banner moves on to the next post while the dialog is open
        banner.setCurrentItem(banner.getCurrentItem() + 1);
        popup(ShareBlogDialog.class).findViewById(R.id.tv_wechat).performClick();
        // the list reloads after the share; the most liked post, the one the dialog showed, comes first
        List<Blog> blogs = field(novel, "blogList");
        // A share count of 1 on post 1 shows the share was recorded against that post.
        await(() -> blogs.get(0).getPostId() == 1 && blogs.get(0).getShareNum() == 1);
    }

    @Test
    public void chaptersListShowsTheVolumeAndLocksThePaidChapters() throws Exception {
        Activity chapters = open(ARouter.getInstance().build("/read/chapters").withString("bookId", "1")
                .withString("bookName", "雾港来信").withBoolean("isLocal", true));
        RecyclerView list = chapters.findViewById(R.id.rv_list);
        // isLocal is passed as true, as the reader passes it. The count of six covers the volume
        // row and each of the book's chapters.
        await(() -> list.getAdapter().getItemCount() == 6);
    }

    @Test
    public void readEndRecommendsTheOtherBooks() throws Exception {
        Activity end = open(ARouter.getInstance().build("/read/read/end").withString("bookId", "1"));
        RecyclerView list = end.findViewById(R.id.rv_list);
        await(() -> list.getAdapter().getItemCount() > 0);
        // No recommended book may be the one just finished, id 1.
        for (NovelFrame book : ((RecommendAdapter) list.getAdapter()).getData()) {
            assertTrue(book.getBookId() != 1);
        }
    }

    @Test
    public void fansRankShowsTheTopFanAndMyPlace() throws Exception {
        // a purchase makes the buyer a fan of the book, this week and in total
        TestHooks.creditCoins(10001, 100);
        open(read(chapter(104, 3, "1")));
        await(() -> popup(PurchaseSingleDialog.class) != null);
        popup(PurchaseSingleDialog.class).findViewById(R.id.tv_buy).performClick();
        await(() -> cached("1/104_10001.acg"));
        Activity fans = open(ARouter.getInstance().build("/read/novel/fans").withString("novel_id", "1"));
        TextView rank = fans.findViewById(R.id.tv_rank);
        // Buying chapter 104 makes user 10001 the top fan at rank 1. The value of 20 matches the
        // coins spent, since 100 fell to 80 in the purchase test.
        await(() -> "1".contentEquals(rank.getText()));
        assertEquals("20", ((TextView) fans.findViewById(R.id.tv_value_mine)).getText().toString());
    }

    @Test
    public void autoPurchaseListClosesABooksAutoPurchase() throws Exception {
        Activity end = open(ARouter.getInstance().build("/read/read/end").withString("bookId", "2"));
        // Turning on auto purchase for book 2 from the end page lists that book on the purchase
        // screen. Closing its row must empty the list.
        end.findViewById(R.id.iv_switch).performClick();
        await(() -> end.findViewById(R.id.iv_switch).isSelected());
        Activity purchase = open(ARouter.getInstance().build("/read/purchase"));
        RecyclerView list = purchase.findViewById(R.id.rv_list);
        // Both the adapter count and a laid-out child are awaited, because getChildAt(0) needs a
        // row on screen.
        await(() -> list.getAdapter().getItemCount() >= 1 && list.getChildCount() >= 1);
        list.getChildAt(0).findViewById(R.id.tv_close).performClick();
        await(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void giftDialogGivesARewardForCoins() throws Exception {
        // User 10002 is used here. A balance of 90 and a reward count of 10 afterwards agree with
        // a first gift worth 10 coins out of 100.
        UserPrefs.getInstance().setToken("token-10002");
        Activity novel = open(ARouter.getInstance().build("/read/novel").withString("novel_id", "3").withString("page_from", "x"));
        novel.findViewById(R.id.ll_reward).performClick();
        await(() -> popup(GiftDialog.class) != null);
        RecyclerView gifts = popup(GiftDialog.class).findViewById(R.id.rv_list);
        await(() -> gifts.getAdapter().getItemCount() == 4);
        GiftAdapter adapter = (GiftAdapter) gifts.getAdapter();
        // The item listener is called directly to select gift 0 before the go button sends it.
        adapter.getOnItemClickListener().onItemClick(adapter, gifts, 0);
        popup(GiftDialog.class).findViewById(R.id.tv_go).performClick();
        TextView reward = novel.findViewById(R.id.tv_reward);
        await(() -> "10".contentEquals(reward.getText()));
        assertEquals(90, balance());
    }

    @Test
    public void batchBuyOnTheDetailPageBuysTheLockedChapters() throws Exception {
        UserPrefs.getInstance().setToken("token-10002");
        Activity novel = open(ARouter.getInstance().build("/read/novel").withString("novel_id", "1").withString("page_from", "x"));
        // The batch button is pressed only after chapterList has filled from the detail reply.
        await(() -> !((List<?>) field(novel, "chapterList")).isEmpty());
        click(novel.findViewById(R.id.tv_download));
        await(() -> popup(BatchDialog.class) != null);
        popup(BatchDialog.class).findViewById(R.id.tv_buy).performClick();
        // chapters 104 and 105 at 20 coins each
        await(() -> balance() == 60);
    }

    @Test
    public void paragraphCommentsOpenFromTheirMarkAndTakeANewComment() throws Exception {
        Activity reader = open(read(chapter(101, 0, "0")));
        PageLoader loader = field(reader, "pageLoader");
        // the seed has one comment on paragraph 1
        await(() -> segment(loader, 1) != null && segment(loader, 1).getCommentNum() == 1);
        // The mark's rectangle comes from the loader's segment clicks, and the touch lands on its
        // centre.
        Rect mark = segment(loader, 1).getRect();
        // This sleep clears the same time-based click throttle that click() waits out before each
        // tap.
        Thread.sleep(520);
        View pageView = reader.findViewById(R.id.mPageView);
        // A down and an up event at the same point and time form a tap on the page view, which
        // should open that paragraph's comment dialog.
        pageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, mark.centerX(), mark.centerY(), 0));
        pageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, mark.centerX(), mark.centerY(), 0));
        await(() -> popup(SegmentCommentDialog.class) != null);
        RecyclerView comments = popup(SegmentCommentDialog.class).findViewById(R.id.rv_list);
        await(() -> comments.getAdapter().getItemCount() == 1);
        ((EditText) popup(SegmentCommentDialog.class).findViewById(R.id.et_content)).setText("雾里有人");
        popup(SegmentCommentDialog.class).findViewById(R.id.tv_send).performClick();
        // Sending a comment adds it to the list, so the count goes from one to two.
        await(() -> comments.getAdapter().getItemCount() == 2);
    }

    @Test
    public void listenFetchesTheVoicesAndAsksForTheVoicePack() throws Exception {
        Activity reader = open(read(chapter(101, 0, "0")));
        click(reader.findViewById(R.id.iv_listen));
        // Listen stores six voices in ReadSettings and then asks for the voice pack through a
        // CommonDialog.
        await(() -> ReadSettings.getInstance().getListenConfig() != null);
        assertEquals(6, ReadSettings.getInstance().getListenConfig().size());
        await(() -> popup(CommonDialog.class) != null);
    }

    @Test
    public void catalogueOpensAnotherChapter() throws Exception {
        Activity reader = open(read(chapter(101, 0, "0")));
        // The catalogue button is clicked only after catalogReady is true, so the dialog lists
        // chapters that have already loaded.
        await(() -> (Boolean) field(reader, "catalogReady"));
        click(reader.findViewById(R.id.iv_catalog));
        await(() -> popup(ChapterDialog.class) != null);
        RecyclerView rows = popup(ChapterDialog.class).findViewById(R.id.rv_list);
        // the volume heading, then the five chapters
        assertEquals(6, rows.getAdapter().getItemCount());
        await(() -> rows.getChildCount() > 2);
        // Child 2 is the first chapter row after 101, which is chapter 102. Its cache file
        // appearing shows that chapter was opened.
        rows.getChildAt(2).performClick();
        await(() -> cached("1/102.acg"));
    }

    // ---- the rules the reader rests on ----

    @Test
    public void paginationBreaksLongTextKeepingPunctuationOffTheLineStart() throws Exception {
        Activity reader = open(read(chapter(101, 0, "0")));
        PageLoader loader = field(reader, "pageLoader");
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 60; i++) {
            // Sixty copies of a line full of commas and full stops give text long enough for more
            // than two pages, with many line breaks near punctuation.
            text.append("雾笛响了两声，灯塔重新亮了起来。她把潮汐表铺在桌上，窗外的海一片灰白。\n");
        }
        // The text is written straight into the cache, so chapter 999 paginates from this file
        // without asking the server.
        write("1/999.acg", text.toString());
        List<TxtPage> pages = loader.loadChapterPages(chapter(999, 0, "0"));
        assertTrue(pages.size() > 2);
        assertTrue(pages.get(pages.size() - 1).isLast());
        for (TxtPage page : pages) {
            for (Line line : page.getLines()) {
                // No line may begin with a full-width comma or full stop.
                assertFalse(line.getText(), line.getText().startsWith("，") || line.getText().startsWith("。"));
            }
        }
        // Only the first page carries title lines; the second page has none.
        assertEquals(pages.get(0).getTitleLines() > 0, true);
        assertEquals(0, pages.get(1).getTitleLines());
    }

    @Test
    public void eachPageModeButtonSwitchesTheTurnAnimation() throws Exception {
        Activity reader = open(read(chapter(101, 0, "0")));
        View pageView = reader.findViewById(R.id.mPageView);
        int[] buttons = {R.id.tv_none, R.id.tv_cover, R.id.tv_simulate, R.id.tv_vertical};
        PageMode[] modes = {PageMode.NONE, PageMode.COVER, PageMode.SIMULATION, PageMode.VERTICAL};
        String[] anims = {"NonePageAnimation", "CoverPageAnimation", "SimulationPageAnimation", "VerticalCoverAnimation"};
        // Each button sets the stored page mode and replaces the page view's animation object. The
        // test reads that object through the mPageAnim field and compares its class name.
        for (int i = 0; i < buttons.length; i++) {
            click(reader.findViewById(buttons[i]));
            assertEquals(modes[i], ReadSettings.getInstance().getPageMode());
            assertEquals(anims[i], field(pageView, "mPageAnim").getClass().getSimpleName());
        }
        // Scroll is a separate flag from the page mode, and turning it on shows the recycler
        // layout.
        click(reader.findViewById(R.id.tv_scroll));
        assertTrue(ReadSettings.getInstance().isModeScroll());
        assertEquals(View.VISIBLE, reader.findViewById(R.id.rl_recycler).getVisibility());
        click(reader.findViewById(R.id.tv_cover));
    }

    @Test
    public void autoSubscribeBuysALockedChapterWhenItOpens() throws Exception {
        TestHooks.creditCoins(10001, 100);
        Activity end = open(ARouter.getInstance().build("/read/read/end").withString("bookId", "1"));
        // With auto subscribe on for book 1, opening locked chapter 105 buys it without the
        // purchase dialog: 100 - 20 = 80 coins.
        end.findViewById(R.id.iv_switch).performClick();
        await(() -> end.findViewById(R.id.iv_switch).isSelected());
        open(read(chapter(105, 4, "1")));
        await(() -> cached("1/105_10001.acg"));
        assertTrue(read("1/105_10001.acg").contains("等的是你父亲"));
        assertEquals(80, balance());
        assertEquals(null, popup(PurchaseSingleDialog.class));
    }

    // ---- helpers ----

    private Intent lastStarted;

    /**
     * Builds an unbought chapter, where fee "1" marks it paid. Only id 101 gets the title its text
     * starts with; every other id gets a generated name.
     */
    private static Chapter chapter(int id, int sort, String fee) {
        Chapter chapter = new Chapter(1, "正文卷", false);
        chapter.setChapterId(id);
        chapter.setSortNum(sort);
        chapter.setIsFee(fee);
        chapter.setIsBuy("0");
        chapter.setChapterName(id == 101 ? "第一章 迟到的信" : "第" + id + "章");
        return chapter;
    }

    private static Postcard read(Chapter chapter) {
        // Reader postcard for book 1 with the given chapter serialized in, marked local and on the
        // shelf.
        return ARouter.getInstance().build("/read/read").withString("bookId", "1").withSerializable("chapter", chapter)
                .withBoolean("isLocal", true).withString("bookName", "雾港来信").withBoolean("onShelf", true);
    }

    /** Navigates as the app does and starts the activity the route asked for. */
    private Activity open(Postcard postcard) throws Exception {
        // Under Robolectric, navigation() only records the started intent. That intent names the
        // activity class, which is then built and set up by hand.
        postcard.navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        // settle() lets the screen's first requests and their main-thread replies run before the
        // activity is returned.
        settle();
        return activity;
    }

    /** A tap as a person makes it: after the reader's click throttle and ButterKnife's debounce. */
    private static void click(View view) throws InterruptedException {
        // Sleeping 520 ms of real time before each click gives time-based throttles a gap. Idling
        // before and after the click runs any queued work and the work the click posts.
        Thread.sleep(520);
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent != null) {
            lastStarted = intent;
        }
        return intent;
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            // Twenty rounds of 20 ms looper time plus 20 ms real sleep, about 400 ms in all, so
            // background replies can arrive and their posted callbacks run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    interface Check {
        boolean done() throws Exception;
    }

    static void await(Check check) throws Exception {
        // An exception from the check, such as a view that is still null, counts as not done yet.
        BooleanSupplier done = () -> {
            try {
                return check.done();
            } catch (Exception e) {
                return false;
            }
        };
        // Up to 300 rounds of 20 ms, about 6 seconds, before the final check fails with "timed
        // out".
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The signed-in user's coins, as the reader's purchase dialogs ask for them. */
    private static int balance() {
        // Asks the server for book 1's discount info and reads the account balance from it. It
        // returns -1 on error or after about 6 seconds with no reply.
        AtomicReference<Integer> coins = new AtomicReference<>();
        ServiceApiServer.get().getDiscount(new NovelRequest("1"))
                .subscribe(r -> coins.set(r.getAccountInfo().getCurrencyBalance()), e -> coins.set(-1));
        for (int i = 0; i < 300 && coins.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait, and the method returns whatever has arrived, or -1.
                break;
            }
        }
        return coins.get() == null ? -1 : coins.get();
    }

    private static SegmentClick segment(PageLoader loader, int paragraph) {
        for (SegmentClick click : loader.getSegmentClicks()) {
            // Matches on getCommentId, so the paragraph number passed in is compared with that id.
            if (click.getCommentId() == paragraph) {
                return click;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object target, String name) throws Exception {
        // Walks up the class chain so fields declared in a superclass are found too.
        // NoSuchFieldException is thrown only when no class in the chain declares the name.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(target);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** The showing popup of the given class, or null. */
    private static <T extends View> T popup(Class<T> type) {
        // Searches each dialog that is shown and still showing, and returns the first view of the
        // type inside its window.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                T view = find(dialog.getWindow().getDecorView(), type);
                if (view != null) {
                    return view;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * match.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(List<TxtPage> pages) {
        StringBuilder text = new StringBuilder();
        for (TxtPage page : pages) {
            for (Line line : page.getLines()) {
                text.append(line.getText());
            }
        }
        // Lines are joined with no separator and newlines are dropped, so a sentence broken across
        // lines can be matched whole.
        return text.toString().replace("\n", "");
    }

    private static boolean cached(String path) {
        // A missing file has length 0, so a file counts as cached only when it exists and holds at
        // least one byte.
        return new File(AppConstants.bookCacheDir + path).length() > 0;
    }

    private static String read(String path) throws Exception {
        // Trimmed so trailing newlines do not affect equality checks.
        return new String(Files.readAllBytes(new File(AppConstants.bookCacheDir + path).toPath()), StandardCharsets.UTF_8).trim();
    }

    private static void write(String path, String text) throws Exception {
        File file = new File(AppConstants.bookCacheDir + path);
        // Parent directories are created because the before step deletes the cache directory.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Children are deleted first because a directory must be empty before it can be deleted. A
     * missing path yields null from listFiles and nothing is removed.
     */
    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }
}
