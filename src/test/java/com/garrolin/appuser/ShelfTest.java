/*
 * Checks the shelf tab and the shelf-removal screen against what the server holds, for a user
 * signed in fresh before each test. addToShelf and shelf() call the server directly and block
 * until it answers, so the screen can be compared with the server's own list. The tab is hosted
 * through show and the removal screen built through open, while await and click run the main
 * looper until the list or dialog reaches the asserted state.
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appread.ui.activity.ReadingActivity;
import com.garrolin.appuser.server.api.ShelfApiServer;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.server.request.ShelfRequest;
import com.garrolin.appuser.ui.fragment.ShelfFragment;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.libbase.prefs.UiPrefs;
import com.garrolin.libservice.server.api.ServiceApiServer;
import com.garrolin.libservice.server.request.PopRequest;
import com.garrolin.libservice.server.request.ShelfManageRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The shelf tab and shelf management, on a new user's own shelf. */
@RunWith(RobolectricTestRunner.class)
public class ShelfTest {

    /**
     * A new account for every test keeps shelf contents and popup history from carrying over
     * between tests; the row counts below start from the shelf a new account is given.
     */
    @Before
    public void signIn() throws Exception {
        UserTesting.signInNewUser();
    }

    /**
     * Sends the ids as one JSON array with "0" as the second argument and waits for the answer;
     * get turns a failed call into an AssertionError, so a refused add fails the test here.
     */
    private static void addToShelf(Integer... bookIds) throws Exception {
        get(ServiceApiServer.get().manageShell(new ShelfManageRequest(new JSONArray(bookIds), "0")));
    }

    /**
     * Requests page 1 with a page size of 9999 so the whole shelf arrives in one page, in the
     * server's order; the removal test relies on that order matching the list positions.
     */
    private static List<Integer> shelf() throws Exception {
        List<Integer> ids = new ArrayList<>();
        for (Shelf shelf : get(ShelfApiServer.get().getShelf(new ShelfRequest(1, 9999))).getBookRackList()) {
            ids.add(shelf.getBookId());
        }
        return ids;
    }

    @Test
    public void shelfTabListsTheBooksAndReadTimeSwitchesLayoutAndOpensABook() throws Exception {
        addToShelf(1, 2);
        ShelfFragment tab = show("/user/fragment/shelf");
        RecyclerView list = tab.getView().findViewById(R.id.rv_list);
        // Two added books give three rows, so this count includes the book the new account already
        // has.
        await(() -> rows(list) == 3);
        assertEquals("0", text(tab.getView(), R.id.tv_read_time));
        boolean vertical = UiPrefs.getInstance().isShellVertical();
        click(tab.getView().findViewById(R.id.iv_more));
        click(inDialog(R.id.tv_layout));
        // The layout item flips the stored preference, and afterwards the list is a grid only if
        // the preference was vertical before the tap: true becomes false and a GridLayoutManager
        // is set.
        assertEquals(!vertical, UiPrefs.getInstance().isShellVertical());
        assertEquals(vertical, list.getLayoutManager() instanceof GridLayoutManager);
        // Changing the layout manager re-lays out the list, so the first row's holder can be
        // missing until the looper has run.
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        // peek leaves the intent queued, so the getNextStartedActivity call below still reads it.
        await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(ReadingActivity.class.getName(),
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Counts only shown dialogs holding an iv_ad view, so the more menu's dialog and other dialogs
     * without that view are left out.
     */
    private static int popupsShown() {
        int shown = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            shown += dialog.findViewById(R.id.iv_ad) != null ? 1 : 0;
        }
        return shown;
    }

    @Test
    public void theShelfPopupShowsOncePerItsPeriod() throws Exception {
        show("/user/fragment/shelf");
        await(() -> popupsShown() == 1);
        show("/user/fragment/shelf");
        get(ShelfApiServer.get().getPop(new PopRequest(1)));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, popupsShown());
    }

    @Test
    public void theShelfTabReloadsWhenABookIsAddedElsewhere() throws Exception {
        ShelfFragment tab = show("/user/fragment/shelf");
        RecyclerView list = tab.getView().findViewById(R.id.rv_list);
        // A new account's list reports two adapter items but one data row, because rows leaves out
        // non-data items such as the footer.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(1, rows(list));
        // Adding on the server alone does not update the tab; the TaggedValue posted on the
        // default EventBus is what makes it reload and show the second row.
        addToShelf(3);
        EventBus.getDefault().post(new TaggedValue<>(3));
        await(() -> rows(list) == 2);
    }

    @Test
    public void shelfRemoveTakesOffExactlyTheChosenBooks() throws Exception {
        addToShelf(1, 2, 3, 4);
        List<Integer> before = shelf();
        Activity screen = open(ARouter.getInstance().build("/user/shelf_remove").withInt("index", 0));
        RecyclerView list = screen.findViewById(R.id.rv_list);
        await(() -> rows(list) == 4);
        // The screen opens with position 0 already selected (index 0), so tapping position 2 makes
        // the count two.
        click(list.findViewHolderForAdapterPosition(2).itemView);
        assertEquals("已选择2本", text(screen.getWindow().getDecorView(), R.id.tv_selected));
        click(screen.findViewById(R.id.rl_remove));
        click(inDialog(R.id.tv_confirm));
        List<Integer> expected = new ArrayList<>(before);
        // Integer arguments select remove(Object), so these calls remove by value rather than by
        // index, and the second removal is not shifted by the first.
        expected.remove(before.get(2));
        expected.remove(before.get(0));
        await(() -> rows(list) == 2);
        assertEquals(expected, shelf());
        // Removing books leaves the screen open and resets the selection count to zero.
        assertFalse(screen.isFinishing());
        assertTrue(text(screen.getWindow().getDecorView(), R.id.tv_selected).startsWith("已选择0"));
    }
}
