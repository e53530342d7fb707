/*
 * Opens RepoActivity through its route and checks the category header and the filter rows against
 * the server's book data.
 */
package com.garrolin.apphome.ui;

import static com.garrolin.apphome.Screens.await;
import static com.garrolin.apphome.Screens.awaitStarted;
import static com.garrolin.apphome.Screens.settle;
import static com.garrolin.apphome.Screens.click;
import static com.garrolin.apphome.Screens.open;
import static com.garrolin.apphome.Screens.route;
import static com.garrolin.apphome.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.apphome.R;
import com.garrolin.apphome.ui.activity.RepoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The book repo and its filter rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class RepoTest {

    @Test
    public void theCategoriesReachTheHeaderWhenTheyArriveBeforeItsFirstLayout() {
        // Only create() runs before settle(), so the category reply can arrive before the header's
        // first layout. Start, resume and visible come afterwards, and the categories must still
        // reach the header.
        route("/home/repo").navigation();
        ActivityController<RepoActivity> controller = Robolectric.buildActivity(RepoActivity.class, awaitStarted()).create();
        settle();
        RepoActivity repo = controller.start().resume().visible().get();
        RecyclerView types = repo.findViewById(R.id.rv_type);
        await(() -> texts(types).contains("全部") && texts(types).contains("悬疑"));
    }

    @Test
    public void theFiltersNarrowTheBooks() {
        // The state extra is passed as the string "1". The list must then hold two named books and
        // exclude a third.
        RepoActivity repo = open(route("/home/repo").withString("state", "1"));
        RecyclerView list = repo.findViewById(R.id.rv_list);
        // finished books, most read first
        await(() -> texts(list).contains("山河剑录") && texts(list).contains("小城食记"));
        assertFalse(texts(list).contains("雾港来信"));

        RecyclerView free = repo.findViewById(R.id.rv_free);
        // Child 1 of the free row picks its second option. The list then drops a book, and the
        // parameter line joins the three chosen labels with dots.
        click(free.getChildAt(1));
        await(() -> !texts(list).contains("山河剑录"));
        assertEquals("完本.免费.人气最高", ((android.widget.TextView) repo.findViewById(R.id.tv_params)).getText().toString());
    }
}
