/*
 * Opens RankActivity through its route and checks the ranked novel list and its filters.
 * firstNovel() reads the novel name from the first laid-out row. One test starts with a
 * preselected rank and count type and then picks a category from the parameter row. The other
 * opens the count-type dialog and picks a value from it.
 */
package com.garrolin.apphome.ui;

import static com.garrolin.apphome.Screens.await;
import static com.garrolin.apphome.Screens.click;
import static com.garrolin.apphome.Screens.open;
import static com.garrolin.apphome.Screens.popup;
import static com.garrolin.apphome.Screens.route;
import static com.garrolin.apphome.Screens.texts;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.apphome.R;
import com.garrolin.apphome.ui.activity.RankActivity;
import com.garrolin.apphome.ui.adapter.SortNovelAdapter;
import com.garrolin.apphome.ui.dialog.SortValueDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rank screen: a preselected rank, the category filter and the count-type dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class RankTest {

    private static String firstNovel(RankActivity rank) {
        RecyclerView list = rank.findViewById(R.id.rv_list);
        // Reads child 0, the first row laid out, which is not necessarily adapter position 0. At
        // least one row must be laid out, or getChildAt returns null and the cast call fails.
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_novel)).getText().toString();
    }

    @Test
    public void aRankCodeOpensItsRankOrderedByItsCount() {
        RankActivity rank = open(route("/home/rank").withString("rankCode", "fans").withString("countType", "总榜"));
        // A count value appearing in the screen text shows the rank data has arrived before the
        // first row is read.
        await(() -> texts(rank).contains("812"));
        assertEquals("山河剑录", firstNovel(rank));
        assertEquals("总榜", ((TextView) rank.findViewById(R.id.tv_value)).getText().toString());

        RecyclerView params = rank.findViewById(R.id.rv_params);
        await(() -> params.getChildCount() == 5);
        // Child 1 is the second of the five parameter entries. After picking it, the list must
        // show a different first novel and hold exactly one item.
        click(params.getChildAt(1));
        await(() -> "雾港来信".equals(firstNovel(rank))
                && ((SortNovelAdapter) ((RecyclerView) rank.findViewById(R.id.rv_list)).getAdapter()).getData().size() == 1);
    }

    @Test
    public void theCountTypeDialogPicksAnotherCountType() {
        RankActivity rank = open(route("/home/rank"));
        await(() -> texts(rank).contains("周榜"));
        click(rank.findViewById(R.id.tv_value));
        SortValueDialog dialog = popup(SortValueDialog.class);
        RecyclerView values = dialog.findViewById(R.id.rv_list);
        await(() -> values.getChildCount() == 3);
        // Picking the second of the three values updates the label at once, while the dialog
        // closes later, so its dismissal is awaited separately.
        click(values.getChildAt(1));
        assertEquals("月榜", ((TextView) rank.findViewById(R.id.tv_value)).getText().toString());
        await(() -> popup(SortValueDialog.class) == null);
    }
}
