/*
 * Opens SearchActivity through its route and checks the recommendation tabs with their rank
 * colouring and a keyword search with its results, empty view and stored history. It also checks
 * SearchHistory's rules for size, order, repeats and commas. The history test calls SearchHistory
 * directly without opening any screen.
 */
package com.garrolin.apphome.ui;

import static com.garrolin.apphome.Screens.await;
import static com.garrolin.apphome.Screens.click;
import static com.garrolin.apphome.Screens.awaitStarted;
import static com.garrolin.apphome.Screens.open;
import static com.garrolin.apphome.Screens.route;
import static com.garrolin.apphome.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.apphome.R;
import com.garrolin.apphome.history.SearchHistory;
import com.garrolin.apphome.ui.activity.RankActivity;
import com.garrolin.apphome.ui.activity.SearchActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Search: the recommendation tabs, a keyword search with its history, and the rank entry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SearchTest {

    @Test
    public void theRecommendationTabsListTheirRegionWithTheTopThreeColoured() {
        SearchActivity search = open(route("/home/search").withString("from", "书城"));
        await(() -> texts(search).containsAll(Arrays.asList("热搜榜", "新书榜", "山河剑录", "小城食记")));
        // The list is looked up inside the view pager. Children 0 and 3 are the first and fourth
        // rows laid out.
        RecyclerView list = (RecyclerView) search.findViewById(R.id.viewPager).findViewById(R.id.rv_list);
        TextView first = list.getChildAt(0).findViewById(R.id.tv_index);
        TextView fourth = list.getChildAt(3).findViewById(R.id.tv_index);
        // The first index uses the rank colour and the fourth the plain title colour; the test
        // samples one row from each group.
        assertEquals(ContextCompat.getColor(search, R.color.color_rank_one), first.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(search, R.color.text_title), fourth.getCurrentTextColor());
    }

    @Test
    public void aKeywordSearchListsItsHitsAndKeepsTheKeywordInTheHistory() {
        SearchActivity search = open(route("/home/search"));
        ((EditText) search.findViewById(R.id.et_search)).setText("山河");
        click(search.findViewById(R.id.tv_search));
        // the results list lies over the recommendation tabs, which have lists of their own
        RecyclerView results = (RecyclerView) ((ViewGroup) search.findViewById(R.id.ll_empty).getParent()).getChildAt(1);
        await(() -> results.getVisibility() == View.VISIBLE && texts(results).contains("山河剑录"));
        // After one search, the history holds exactly that keyword.
        assertEquals(Arrays.asList("山河"), SearchHistory.getInstance().getHistory());

        ((EditText) search.findViewById(R.id.et_search)).setText("没有这本书");
        click(search.findViewById(R.id.tv_search));
        await(() -> search.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);

        // Deleting the history empties it and hides the history section.
        click(search.findViewById(R.id.iv_delete));
        assertTrue(SearchHistory.getInstance().getHistory().isEmpty());
        assertFalse(search.findViewById(R.id.ll_history).isShown());

        click(search.findViewById(R.id.rl_go));
        assertEquals(RankActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void theHistoryKeepsTenTermsNewestFirstWithoutRepeats() {
        SearchHistory history = SearchHistory.getInstance();
        // Trace: after 书1 to 书11 the history is 书11 down to 书2, ten terms. Re-adding 书5 moves it
        // to the front instead of storing a copy. a,b is stored as ab and pushes 书2 off the end.
        for (int i = 1; i <= 11; i++) {
            history.addHistory("书" + i);
        }
        history.addHistory("书5");
        history.addHistory("a,b");
        assertEquals(Arrays.asList("ab", "书5", "书11", "书10", "书9", "书8", "书7", "书6", "书4", "书3"), history.getHistory());
    }
}
