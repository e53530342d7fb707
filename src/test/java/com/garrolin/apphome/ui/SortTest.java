/*
 * Opens the sort tab of the home activity and the type grid. It checks that the category grid and
 * rank tabs load from the server, and that a type opens the repo for its category.
 */
package com.garrolin.apphome.ui;

import static com.garrolin.apphome.Screens.await;
import static com.garrolin.apphome.Screens.click;
import static com.garrolin.apphome.Screens.awaitStarted;
import static com.garrolin.apphome.Screens.open;
import static com.garrolin.apphome.Screens.route;
import static com.garrolin.apphome.Screens.texts;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.apphome.R;
import com.garrolin.apphome.ui.activity.HomeActivity;
import com.garrolin.apphome.ui.activity.RepoActivity;
import com.garrolin.apphome.ui.activity.TypeActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The sort tab (category grid and rank tabs) and the type grid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SortTest {

    @Test
    public void theSortTabShowsTheCategoryGridThenARanksNovels() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup().get();
        click(home.findViewById(R.id.tv_sort));
        await(() -> home.findViewById(R.id.rv_tab) != null);
        // The root view is used so the text search covers the whole window, not just the tab list.
        View sort = home.findViewById(R.id.rv_tab).getRootView();
        RecyclerView tabs = home.findViewById(R.id.rv_tab);
        await(() -> texts(sort).containsAll(Arrays.asList("分类", "人气榜", "悬疑", "武侠", "科幻", "都市")));
        // While the first tab, the category grid, is showing, the sort header stays gone. Picking
        // tab 1 loads a rank's novels and makes the header visible.
        assertEquals(View.GONE, home.findViewById(R.id.headerSort).getVisibility());

        click(tabs.getChildAt(1));
        await(() -> texts(sort).contains("20500"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.headerSort).getVisibility());
    }

    @Test
    public void aTypeOpensTheRepoOfItsCategory() {
        TypeActivity type = open(route("/home/type"));
        RecyclerView grid = type.findViewById(R.id.rv_list);
        // The grid must have laid out all four types before child 1 is clicked. The repo intent
        // carries the second type's id as the string "2".
        await(() -> grid.getChildCount() == 4);
        click(grid.getChildAt(1));
        Intent repo = awaitStarted();
        assertEquals(RepoActivity.class.getName(), repo.getComponent().getClassName());
        assertEquals("2", repo.getStringExtra("type"));
    }
}
