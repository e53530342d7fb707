/*
 * Opens the home activity on its default library tab and checks three things. The channel names
 * and the first channel's region titles must arrive from the server, and the content column must
 * hold the region views closed by an end view. A region's more link must start MoreActivity with
 * that region's id and title.
 */
package com.garrolin.apphome.ui;

import static com.garrolin.apphome.Screens.await;
import static com.garrolin.apphome.Screens.click;
import static com.garrolin.apphome.Screens.awaitStarted;
import static com.garrolin.apphome.Screens.find;
import static com.garrolin.apphome.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;

import com.garrolin.apphome.R;
import com.garrolin.apphome.component.library.LibraryEndView;
import com.garrolin.apphome.component.library.LibraryTitleView;
import com.garrolin.apphome.ui.activity.HomeActivity;
import com.garrolin.apphome.ui.activity.MoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The library tab: channel tabs from the server, the first channel's components, and their links.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class LibraryTest {

    @Test
    public void theLibraryShowsTheChannelsAndTheFirstChannelsComponents() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup().get();
        await(() -> texts(home).containsAll(java.util.Arrays.asList("精选", "男生", "女生", "主编力荐", "热门连载")));
        LinearLayout content = home.findViewById(R.id.ll_content);
        // channel 1 has three regions: banner, nine, linear; the end view closes the page
        assertEquals(4, content.getChildCount());
        assertTrue(content.getChildAt(3) instanceof LibraryEndView);
        assertTrue(texts(content).contains("雾港来信"));

        // Child 1 is the second region. Its title view's more link is clicked, and the intent must
        // carry region id 12 and that region's title.
        LibraryTitleView title = find(content.getChildAt(1), LibraryTitleView.class);
        click(title.findViewById(R.id.tv_more));
        Intent more = awaitStarted();
        assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(12, more.getIntExtra("regionId", 0));
        assertEquals("主编力荐", more.getStringExtra("title"));
    }
}
