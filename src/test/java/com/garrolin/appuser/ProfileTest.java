/*
 * Robolectric tests for the mine tab and the screens it opens: settings, about, feedback, reading
 * history, profile edits, avatar frames and bound accounts. Before each test a new user signs in
 * and is stored in UserInfoManager, so screens that read the cached user find one; some tests then
 * switch to the seeded token-10001 or token-10002 accounts. Edits are made through the UI, and
 * me() fetches the user again so each check reads what the server stored, not what the screen
 * shows. Screens are opened by route, and the activity or result each click starts is taken from
 * Robolectric's shadows or UserTesting.started.
 */
package com.garrolin.appuser;

import static com.garrolin.appuser.UserTesting.await;
import static com.garrolin.appuser.UserTesting.click;
import static com.garrolin.appuser.UserTesting.get;
import static com.garrolin.appuser.UserTesting.inDialog;
import static com.garrolin.appuser.UserTesting.open;
import static com.garrolin.appuser.UserTesting.rows;
import static com.garrolin.appuser.UserTesting.show;
import static com.garrolin.appuser.UserTesting.text;
import static com.garrolin.appuser.UserTesting.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appuser.server.api.UserApiServer;
import com.garrolin.appuser.server.entity.ReadHistory;
import com.garrolin.appuser.ui.activity.EditActivity;
import com.garrolin.appuser.ui.fragment.MineFragment;
import com.garrolin.libbase.error.CodedException;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.libbase.prefs.UserPrefs;
import com.garrolin.libservice.app.AppConstants;
import com.garrolin.libservice.helper.manager.OssConfigManager;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.api.ServiceApiServer;
import com.garrolin.libservice.server.entity.user.User;
import com.garrolin.libservice.server.request.PageRequest;
import com.garrolin.libservice.server.request.ShelfManageRequest;
import com.garrolin.libservice.server.request.UserPageRequest;
import com.garrolin.libservice.ui.activity.QQLoginActivity;
import com.garrolin.libservice.util.text.TextFormatUtils;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** The mine tab and the screens it leads to: settings, about, feedback, history, profile edits, bound accounts. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Caching the fetched user matters because the edit and info screens read it instead of asking
     * the server.
     */
    @Before
    public void signIn() throws Exception {
        UserTesting.signInNewUser();
        UserInfoManager.getInstance().saveUser(get(UserApiServer.get().getUserInfo()).getCmUser());
    }

    /**
     * Fetches the user anew on every call, so assertions see the server's copy after each save.
     */
    private static User me() throws Exception {
        return get(UserApiServer.get().getUserInfo()).getCmUser();
    }

    @Test
    public void mineTabShowsTheUserAndBalances() throws Exception {
        UserPrefs.getInstance().setToken("token-10002");
        MineFragment tab = show("/user/fragment/mine");
        // the user and the account come in separate answers, in either order
        await(() -> text(tab.getView(), R.id.tv_name).equals("夜读人")
                && text(tab.getView(), R.id.tv_coupon).equals("20"));
        assertEquals("ID:10002", text(tab.getView(), R.id.tv_id));
    }

    @Test
    public void settingsClearTheCacheAndLogOut() throws Exception {
        // An empty file in the cache directory makes clearing observable: the test waits for the
        // file to be deleted.
        File cached = new File(AppConstants.cacheDir, "page.tmp");
        cached.getParentFile().mkdirs();
        new FileOutputStream(cached).close();
        Activity settings = open("/user/settings");
        click(settings.findViewById(R.id.tv_clear));
        click(inDialog(R.id.tv_confirm));
        await(() -> !cached.exists());
        // The token is kept so it can be replayed after logout.
        String token = UserPrefs.getInstance().getToken();
        click(settings.findViewById(R.id.tv_out));
        click(inDialog(R.id.tv_confirm));
        await(settings::isFinishing);
        assertFalse(UserPrefs.getInstance().isLogin());
        // Replaying the old token and getting error 512 shows logout invalidated it on the server,
        // not only in local prefs.
        UserPrefs.getInstance().setToken(token);
        AtomicReference<Throwable> refused = new AtomicReference<>();
        UserApiServer.get().getUserInfo().subscribe(user -> { }, refused::set);
        await(() -> refused.get() != null);
        assertEquals(512, ((CodedException) refused.get()).getCode());
    }

    @Test
    public void aboutShowsTheVersionState() throws Exception {
        Activity about = open("/user/about");
        // The version state fills in after a request, so the test waits for it; the version text
        // is then expected to be filled too.
        await(() -> !text(about.getWindow().getDecorView(), R.id.tv_state).isEmpty());
        assertFalse(text(about.getWindow().getDecorView(), R.id.tv_version).isEmpty());
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() throws Exception {
        Activity suggest = open("/user/suggest");
        ((EditText) suggest.findViewById(R.id.et_suggest)).setText("夜间模式太暗");
        ((EditText) suggest.findViewById(R.id.et_contact)).setText("reader@example.com");
        // Submitting must show the thanks toast and then close the screen; both are awaited
        // because the send is asynchronous.
        click(suggest.findViewById(R.id.tv_submit));
        await(() -> "感谢您的反馈".equals(toast()));
        await(suggest::isFinishing);
    }

    @Test
    public void historyListsTheReadBooksAndPutsOneOnTheShelf() throws Exception {
        UserPrefs.getInstance().setToken("token-10001");
        List<ReadHistory> records = get(UserApiServer.get().readHistory(new PageRequest(1))).getReadRecordList();
        // Finds the first record not yet on the shelf; the seeded history must hold at least one,
        // otherwise the index runs past the list.
        int off = 0;
        while (records.get(off).isShelf()) {
            off++;
        }
        // Copies the index into an effectively final variable so the lambdas below can use it.
        int index = off;
        Activity history = open("/user/history");
        RecyclerView list = history.findViewById(R.id.rv_list);
        // Every record of page 1 must appear as a row before a row is clicked.
        await(() -> rows(list) == records.size());
        click(list.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.tv_shelf));
        // Polls the server until that record reports isShelf, then the row button must read
        // "已在书架".
        await(() -> get(UserApiServer.get().readHistory(new PageRequest(1))).getReadRecordList().get(index).isShelf());
        assertEquals("已在书架", text(list.findViewHolderForAdapterPosition(index).itemView, R.id.tv_shelf));
        get(ServiceApiServer.get().manageShell(new ShelfManageRequest(new JSONArray().put(records.get(index).getBookId()), "1")));
    }

    @Test
    public void profileGenderNameAndSignAreEdited() throws Exception {
        Activity edit = open("/user/edit");
        await(() -> !text(edit.getWindow().getDecorView(), R.id.tv_id).isEmpty());
        // The sex button opens a dialog; its tv_other choice shows "女" and is stored as "2".
        click(edit.findViewById(R.id.tv_sex));
        click(inDialog(R.id.tv_other));
        await(() -> text(edit.getWindow().getDecorView(), R.id.tv_sex).equals("女"));
        assertEquals("2", me().getSex());

        // The name editor is prefilled with the current nickname; the typed " 雾港读者 " is saved
        // trimmed as "雾港读者".
        Activity name = open(ARouter.getInstance().build("/user/edit/name").withString("name", me().getNickName()));
        ((EditText) name.findViewById(R.id.etName)).setText(" 雾港读者 ");
        click(name.findViewById(R.id.tv_save));
        await(name::isFinishing);
        assertEquals("雾港读者", me().getNickName());

        // The sign editor starts empty; saving closes it and stores the text as the user's notes.
        Activity sign = open(ARouter.getInstance().build("/user/edit/sign").withString("sign", ""));
        ((EditText) sign.findViewById(R.id.et_sign)).setText("只读推理");
        click(sign.findViewById(R.id.tv_save));
        await(sign::isFinishing);
        assertEquals("只读推理", me().getNotes());
    }

    @Test
    public void profileBackgroundIsPickedCroppedAndUploaded() throws Exception {
        // Storage permissions are granted first so the image pick is not stopped by a permission
        // request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The upload needs the OSS config, so it is fetched and awaited before the editor opens.
        OssConfigManager.getInstance().fetchOss();
        await(() -> OssConfigManager.getInstance().getConfig() != null);
        Activity edit = open("/user/edit");
        await(() -> !text(edit.getWindow().getDecorView(), R.id.tv_id).isEmpty());
        click(edit.findViewById(R.id.iv_bg));
        // A 400 by 300 PNG in the cache directory serves as the picked image.
        File picked = new File(edit.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity screen = Shadows.shadowOf(edit);
        // Answers the picker the editor started with the file's uri; the editor then starts a crop
        // for result.
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = screen.getNextStartedActivityForResult().intent;
        // Runs the real UCropActivity on the crop intent and forwards its result code and intent
        // back to the editor.
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        await(cropper::isFinishing);
        screen.receiveResult(crop, Shadows.shadowOf(cropper).getResultCode(), Shadows.shadowOf(cropper).getResultIntent());
        String userId = me().getCmUserId();
        // The background counts as uploaded once the user page reports a non-empty background.
        await(() -> !TextUtils.isEmpty(get(UserApiServer.get().userPage(new UserPageRequest(userId))).getBackground()));
    }

    @Test
    public void onlyAFrameTheUserHasCanBeWorn() throws Exception {
        Activity frames = open("/user/edit/frame");
        RecyclerView list = frames.findViewById(R.id.rv_list);
        // Three frames are listed; row 1 is one the user lacks, so saving is refused at once with
        // a toast, without a request.
        await(() -> rows(list) == 3);
        click(list.findViewHolderForAdapterPosition(1).itemView);
        click(frames.findViewById(R.id.tv_save));
        assertEquals("尚未获得该头像框", toast());
        // Row 0 is owned; saving goes to the server, so the success toast is awaited and the
        // stored frame path is checked.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        click(frames.findViewById(R.id.tv_save));
        await(() -> "头像框已更换".equals(toast()));
        assertTrue(me().getFrame().endsWith("img/frame-1.png"));
    }

    @Test
    public void infoShowsTheBoundAccountsAndBindsQq() throws Exception {
        Activity info = open("/user/info");
        // The expected phone comes from the bound-accounts answer the info screen also loads.
        String phone = get(ServiceApiServer.get().getThirdInfo()).getOtherAccount().getPhone();
        await(() -> text(info.getWindow().getDecorView(), R.id.tv_phone).equals(phone));
        assertEquals("去绑定", text(info.getWindow().getDecorView(), R.id.tv_qq));
        // Clicking tv_wx leaves WeChat unbound, as the last assertion checks; tv_qq starts
        // QQLoginActivity.
        click(info.findViewById(R.id.tv_wx));
        click(info.findViewById(R.id.tv_qq));
        assertEquals(QQLoginActivity.class.getName(),
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Posting the QQ access token on the default EventBus with tag 38 finishes the bind; the
        // QQ entry then reads "已绑定".
        EventBus.getDefault().post(new TaggedValue<>(38, "qq-access-token"));
        await(() -> text(info.getWindow().getDecorView(), R.id.tv_qq).equals("已绑定"));
        assertEquals("去绑定", text(info.getWindow().getDecorView(), R.id.tv_wx));
    }

    @Test
    public void changePhoneFromTheInfoScreenShowsTheBoundNumberAndTextsItACode() throws Exception {
        Activity info = open("/user/info");
        String phone = get(ServiceApiServer.get().getThirdInfo()).getOtherAccount().getPhone();
        await(() -> text(info.getWindow().getDecorView(), R.id.tv_phone).equals(phone));
        click(info.findViewById(R.id.tv_phone));
        Activity change = UserTesting.started();
        // The change screen shows the bound number masked by TextFormatUtils.maskPhoneNumber, not
        // in full.
        assertEquals(TextFormatUtils.maskPhoneNumber(phone), text(change.getWindow().getDecorView(), com.garrolin.libservice.R.id.et_phone));
        click(change.findViewById(com.garrolin.libservice.R.id.tv_code));
        // Requesting a code succeeds once the stub server has recorded an SMS code for that
        // number.
        await(() -> stubserver.ServiceApi.smsCode(phone) != null);
    }

    @Test
    public void theEditEntryOfTheOwnPageFromTheMineTabOpensTheProfileEditor() throws Exception {
        MineFragment tab = show("/user/fragment/mine");
        // The edit icon opens the user's own page in the community module.
        click(tab.getView().findViewById(R.id.iv_edit));
        Activity page = UserTesting.started();
        View edit = page.findViewById(com.garrolin.appcommunity.R.id.tv_edit);
        // The fans count loads asynchronously; waiting for it lets the page show its own-page
        // controls before tv_edit is checked.
        await(() -> !text(page.getWindow().getDecorView(), com.garrolin.appcommunity.R.id.tv_fans).isEmpty());
        assertTrue(edit.isShown());
        // On the own page the edit entry is visible and starts EditActivity.
        click(edit);
        assertEquals(EditActivity.class.getName(), Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
