/*
 * Checks the message home screen and its notice lists through ARouter routes. Before each test the
 * server is reset to its seed and a token is set, so unread counts and items start from known
 * values. click() calls the list adapter's item listener directly instead of tapping a row. One
 * test loads a notice list and then reopens home to see that channel's unread count cleared, so
 * the order inside it matters.
 */
package com.garrolin.appmsg;

import static com.garrolin.appcommunity.Screens.await;
import static com.garrolin.appcommunity.Screens.list;
import static com.garrolin.appcommunity.Screens.open;
import static com.garrolin.appcommunity.Screens.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.appmsg.server.entity.MsgChannel;
import com.garrolin.appmsg.server.entity.MsgItem;
import com.garrolin.appmsg.ui.activity.MsgActivity;
import com.garrolin.appmsg.ui.activity.MsgListActivity;
import com.garrolin.libbase.prefs.UserPrefs;

import java.util.List;

import stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Message home and the notice lists, through the routes, presenters and the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgTest {

    @Before
    public void login() throws Exception {
        // The reset runs first so that changes from an earlier test, such as notices marked read,
        // do not carry over.
        StubServer.reset();
        UserPrefs.getInstance().setToken("token-10001");
    }

    private static void click(android.app.Activity activity, int position) {
        // This bypasses layout, so the position need not be on screen. The adapter must have an
        // item click listener set, or the call fails with a NullPointerException.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, new View(activity), position);
    }

    @Test
    public void homeShowsTheChannelsWithUnreadCountsAndOpensAList() throws Exception {
        MsgActivity home = open(ARouter.getInstance().build("/msg/home"));
        List<MsgChannel> channels = list(home, R.id.rv_list);
        await(() -> channels.size() == 5);
        // Channel index 1 has one unread notice and index 2 none. Clicking index 1 must open the
        // comment list for channel id 2.
        assertEquals(1, channels.get(1).getUnreadNum());
        assertEquals("我也觉得灯塔守人知道更多。", channels.get(1).getLatestMsgContent());
        assertEquals(0, channels.get(2).getUnreadNum());
        click(home, 1);
        Intent intent = started();
        assertEquals("com.garrolin.appmsg.ui.activity.MsgCommentActivity", intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("channelId", 0));
    }

    @Test
    public void listingNoticesMarksThemRead() throws Exception {
        MsgListActivity<?> likes = open(ARouter.getInstance().build("/msg/like").withInt("channelId", 1));
        List<MsgItem> items = list(likes, R.id.rv_list);
        await(() -> items.size() == 1);
        assertEquals("夜读人", items.get(0).getNickName());
        // Reopening home after the like list has loaded checks that listing it marked channel 0's
        // notices read, leaving 0 unread.
        MsgActivity home = open(ARouter.getInstance().build("/msg/home"));
        List<MsgChannel> channels = list(home, R.id.rv_list);
        await(() -> channels.size() == 5);
        assertEquals(0, channels.get(0).getUnreadNum());
    }

    @Test
    public void aCommentNoticeOpensItsPostAtTheComment() throws Exception {
        MsgListActivity<?> comments = open(ARouter.getInstance().build("/msg/comment").withInt("channelId", 2));
        List<MsgItem> items = list(comments, R.id.rv_list);
        await(() -> items.size() == 1);
        click(comments, 0);
        Intent[] detail = new Intent[1];
        // started() is polled inside await through a one-slot array, because the lambda cannot
        // assign a local variable.
        await(() -> (detail[0] = started()) != null);
        assertEquals(1, detail[0].getIntExtra("postId", 0));
        assertEquals("1", detail[0].getStringExtra("commentId"));
        assertEquals("2", detail[0].getStringExtra("levelCode"));
    }

    @Test
    public void aNoticeWhoseCommentIsGoneDoesNotJump() throws Exception {
        MsgListActivity<?> comments = open(ARouter.getInstance().build("/msg/comment").withInt("channelId", 2));
        // checkJump gets comment id 999, which the seed does not hold. A toast must appear and no
        // activity may start.
        comments.getPresenter().checkJump(999, "2", "10002");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(null, started());
    }

    @Test
    public void anEventNoticeJumpsByItsType() throws Exception {
        // Channel 5 uses the cc route. Its one item is expected to jump to a screen whose url
        // extra is the event path.
        MsgListActivity<?> events = open(ARouter.getInstance().build("/msg/cc").withInt("channelId", 5));
        List<MsgItem> items = list(events, R.id.rv_list);
        await(() -> items.size() == 1);
        assertEquals("进行中", items.get(0).getStatusTag());
        click(events, 0);
        Intent web = started();
        assertEquals("/event/summer", web.getStringExtra("url"));
    }
}
