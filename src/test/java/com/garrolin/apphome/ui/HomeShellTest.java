/*
 * Drives the home activity from launch through its popups, jump handling and tab bar. Each test
 * builds a fresh HomeActivity through home() and then waits on views, dialogs, started intents or
 * stored Hawk and UserPrefs values. shown() reports which tab fragment is visible. Two tests open
 * home twice and expect the second instance to show no popup, so they rely on what the first
 * instance stored during the same test.
 */
package com.garrolin.apphome.ui;

import static com.garrolin.apphome.Screens.await;
import static com.garrolin.apphome.Screens.click;
import static com.garrolin.apphome.Screens.settle;
import static com.garrolin.apphome.Screens.awaitStarted;
import static com.garrolin.apphome.Screens.popup;
import static com.garrolin.apphome.Screens.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.garrolin.apphome.R;
import com.garrolin.apphome.ui.activity.HomeActivity;
import com.garrolin.apphome.ui.activity.RankActivity;
import com.garrolin.apphome.ui.fragment.LibraryFragment;
import com.garrolin.apphome.ui.fragment.SortFragment;
import com.garrolin.libbase.prefs.UserPrefs;
import com.garrolin.libservice.component.dialog.AdDialog;
import com.garrolin.libservice.component.dialog.UpdateDialog;
import com.garrolin.libservice.helper.manager.AdManager;
import com.garrolin.libservice.helper.manager.JumpManager;
import com.garrolin.libservice.server.entity.common.PopJump;
import com.garrolin.libservice.ui.activity.LoginTest;
import com.garrolin.libservice.ui.activity.WelcomeActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;

import stubserver.TestHooks;

/**
 * The home shell from the app's start, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {

    /** The tab fragment shown (FragmentSwitcher tags each tab with its route). */
    private static Fragment shown(HomeActivity home) {
        // Only fragments whose tag starts with a slash count as tabs, and the first one that is
        // not hidden wins. Any other fragments the manager holds are skipped, and null comes back
        // before any tab fragment has been added.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment.getTag() != null && fragment.getTag().startsWith("/") && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    private static HomeActivity home(Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so the requests
        // made while it starts are already issued when the activity is returned.
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    @Test
    public void theLauncherReachesHomeOnTheLibraryTab() {
        // The welcome screen is set up but not kept. The test follows the intent it starts next
        // and shows that activity instead.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent next = awaitStarted();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = show(next);
        assertTrue(home.findViewById(R.id.tv_library).isSelected());
        assertTrue(shown(home) instanceof LibraryFragment);
        // The ad ratio reaches Hawk asynchronously, so the check polls until the stored value
        // equals the ratio string the server sends.
        await(() -> "5:5".equals(Hawk.get(AdManager.RATIO_KEY)));
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialogOncePerPeriod() {
        home(new Intent());
        await(() -> popup(UpdateDialog.class) != null);
        // Dismissing the dialog and opening a second home tests the once-per-period rule: the
        // second instance must not show the dialog again.
        popup(UpdateDialog.class).dismiss();
        home(new Intent());
        settle();
        assertNull(popup(UpdateDialog.class));
    }

    @Test
    public void confirmingTheUpdateDownloadsThePackageAndHandsItToTheInstaller() {
        // The shadow package manager is given install permission and an activity that handles VIEW
        // intents for APK files. This lets the update flow find an installer to hand the
        // downloaded file to.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.setCanRequestPackageInstalls(true);
        ComponentName installer = new ComponentName("com.android.packageinstaller", "Installer");
        pm.addActivityIfNotPresent(installer);
        pm.addIntentFilterForActivity(installer, IntentFilter.create(Intent.ACTION_VIEW, "application/vnd.android.package-archive"));
        home(new Intent());
        await(() -> popup(UpdateDialog.class) != null);
        click(popup(UpdateDialog.class).findViewById(com.garrolin.libservice.R.id.tv_yes));
        Intent install = awaitStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install URI goes through the app's FileProvider authority. The downloaded APK must
        // exist, non-empty, under the external files apk directory with the versioned file name.
        assertEquals("com.dalratix.rdxs.fileprovider", install.getData().getAuthority());
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("") + "/apk", "热读小说_v_1.2.0.apk");
        assertTrue(apk.length() > 0);
    }

    @Test
    public void aFailedUpdateDownloadIsToldToTheUser() {
        // The 1.2.0 package path is pointed at a URL under gone/, which the test expects the
        // download to fail on. The failure toast is then awaited.
        TestHooks.setPackagePath("1.2.0", System.getProperty("rdxs.server") + "gone/app-1.2.0.apk");
        home(new Intent());
        await(() -> popup(UpdateDialog.class) != null);
        click(popup(UpdateDialog.class).findViewById(com.garrolin.libservice.R.id.tv_yes));
        await(() -> "下载失败".equals(LoginTest.toast()));
    }

    @Test
    public void theCurrentVersionShowsNoUpdateButThePopupAdOncePerPeriod() {
        // Setting the installed versionName to 1.2.0 matches the server's version, so no update
        // dialog should appear and the popup ad shows instead.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.2.0";
        home(new Intent());
        await(() -> popup(AdDialog.class) != null);
        assertNull(popup(UpdateDialog.class));
        popup(AdDialog.class).dismiss();
        home(new Intent());
        settle();
        assertNull(popup(AdDialog.class));
    }

    @Test
    public void aJumpExtraOpensTheRouteJumpManagerMapsItToAndActivatesTheLogin() {
        // The jump runs with a signed-in token, so the login-side work that follows the jump is
        // exercised as well.
        UserPrefs.getInstance().setToken("token-10002");
        PopJump jump = new PopJump();
        jump.setIsJump("1");
        // Connection type 9 with a rankCode parameter is expected to route to RankActivity,
        // carrying that code as a string extra.
        jump.setConnType("9");
        jump.setJumpParam("{\"rankCode\":\"fans\"}");
        home(new Intent().putExtra("jump", jump));
        Intent next = awaitStarted();
        assertEquals(RankActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("fans", next.getStringExtra("rankCode"));
        // the push stand-in refuses the alias, so the user is not recorded as bound
        settle();
        assertEquals("", UserPrefs.getInstance().getPush());
    }

    @Test
    public void aReadJumpWithoutABookLeavesTheNextReadJumpWorking() {
        // The first read jump has an empty parameter string. The second must still start the
        // reader with bookId 1, so a jump that goes nowhere must not block the next one.
        JumpManager.getInstance().handleJump("4", "", null, "", "");
        JumpManager.getInstance().handleJump("4", "{\"bookId\":\"1\"}", null, "", "");
        assertEquals("1", awaitStarted().getStringExtra("bookId"));
    }

    @Test
    public void tabsSwitchAndBackTwiceExits() {
        HomeActivity home = home(new Intent());
        click(home.findViewById(R.id.tv_sort));
        await(() -> shown(home) instanceof SortFragment);
        assertTrue(home.findViewById(R.id.tv_sort).isSelected());
        // the mine tab shows its fragment, or stays empty while the user module is not built
        click(home.findViewById(R.id.tv_mine));
        await(() -> !(shown(home) instanceof SortFragment));
        assertTrue(home.findViewById(R.id.tv_mine).isSelected());
        // Tab index 4 is the mine tab selected just above.
        assertEquals(4, home.getCurrentTab());
        // The first back press must not finish the activity; a second press right after it does.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }
}
