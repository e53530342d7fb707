package com.garrolin.appcommunity;

import static com.garrolin.appcommunity.Screens.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garrolin.appcommunity.model.BlogDetailModel;
import com.garrolin.appcommunity.model.CommunityFansModel;
import com.garrolin.appcommunity.model.PublishModel;
import com.garrolin.appcommunity.model.UserBlogModel;
import com.garrolin.appcommunity.server.entity.PublishBuilder;
import com.garrolin.appmsg.model.MsgListModel;
import com.garrolin.libbase.prefs.UserPrefs;
import com.garrolin.libservice.server.entity.community.Blog;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the community screens rest on, asked of the stand-in server through the app's models.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityRulesTest {

    @Before
    public void reset() throws Exception {
        StubServer.reset();
    }

    private static void as(String token) {
        UserPrefs.getInstance().setToken(token);
    }

    private static String refused(Observable<?> call) throws Exception {
        try {
            result(call);
        } catch (AssertionError e) {
            return e.getCause().getMessage();
        }
        fail("the server took it");
        return null;
    }

    @Test
    public void aLikeTogglesAndLeavesTheWriterOneNotice() throws Exception {
        as("token-10002");
        BlogDetailModel model = new BlogDetailModel();
        result(model.likeComment(1, 1));
        assertEquals(3, result(model.blogDetail(1, 2, 1)).getThumbNum());
        result(model.likeComment(1, 1));
        assertFalse(result(model.blogDetail(1, 2, 1)).isLike());
        as("token-10001");
        assertEquals(2, result(new MsgListModel().getLike(1, 1)).getData().size());
    }

    @Test
    public void onlyThePostsWriterPinsOrDeletesIt() throws Exception {
        as("token-10002");
        BlogDetailModel model = new BlogDetailModel();
        assertEquals("只有楼主可以置顶", refused(model.setTop(1)));
        assertEquals("无权删除", refused(model.deleteComment(1, 1, 0)));
        as("token-10001");
        result(model.setTop(1));
        assertTrue(result(model.getComment(1, 2, 1)).getData().get(0).isTop());
        result(model.deleteComment(1, 1, 0));
        assertEquals("帖子已删除", refused(model.blogDetail(1, 2, 1)));
    }

    @Test
    public void aFoulPostWaitsForReviewSeenOnlyByItsWriter() throws Exception {
        as("token-10002");
        assertTrue(result(new PublishModel().publish(new PublishBuilder().setContent("加微信领书币"))).isFoul());
        assertEquals(3, result(new UserBlogModel().getUserBlog(10002, 1)).getData().size());
        as("token-10001");
        List<Blog> seen = result(new UserBlogModel().getUserBlog(10002, 1)).getData();
        assertEquals(2, seen.size());
    }

    @Test
    public void aUserFollowsOthersOnceAndNeverThemselves() throws Exception {
        as("token-10001");
        CommunityFansModel model = new CommunityFansModel();
        assertEquals("不能关注自己", refused(model.follow(10001)));
        result(model.follow(10002));
        result(model.follow(10002));
        assertEquals(1, result(model.getFans(1, 10002)).getData().size());
    }

    @Test
    public void aUserReportsATargetOnce() throws Exception {
        as("token-10001");
        BlogDetailModel model = new BlogDetailModel();
        result(model.report(2, 1, 0, 3));
        assertEquals("您已举报过，请等待处理", refused(model.report(2, 1, 0, 1)));
    }
}
