/*
 * Opens the more list for region 12 through its route and checks three things: the rows the server
 * returns, the title passed in, and the end-of-list footer.
 */
package com.garrolin.apphome.ui;

import static com.garrolin.apphome.Screens.await;
import static com.garrolin.apphome.Screens.open;
import static com.garrolin.apphome.Screens.route;
import static com.garrolin.apphome.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.apphome.R;
import com.garrolin.apphome.ui.activity.MoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The more list of a library region.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MoreTest {

    @Test
    public void aShortPageListsTheRegionAndEndsWithTheFooter() {
        MoreActivity more = open(route("/home/more").withInt("regionId", 12).withString("title", "主编力荐"));
        RecyclerView list = more.findViewById(R.id.rv_list);
        await(() -> texts(more).contains("小城食记"));
        assertTrue(texts(more).contains("主编力荐"));
        // four books and the end footer: a page under 15 rows is the last
        assertEquals(5, list.getAdapter().getItemCount());
        // The footer's text appearing on screen confirms that the footer row was actually bound.
        assertTrue(texts(more).contains("没有更多了"));
    }
}
