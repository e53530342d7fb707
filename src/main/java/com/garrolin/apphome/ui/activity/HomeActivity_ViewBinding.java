/*
 * Binds HomeActivity's views: it finds the message dot and the five tab views in a source view and
 * sends each tab's clicks to target.onClick through a debouncing listener. It also fills
 * target.mTabViews in the fixed order shelf, library, bonus, sort, mine. unbind may run only once:
 * it clears the target's bound fields and the tab listeners, and a second call throws.
 */
package com.garrolin.apphome.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    private View tabShelfView;
    private View tabLibraryView;
    private View tabSortView;
    private View tabBonusView;
    private View tabMineView;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target) {
        // Views are looked up from the window's decor view, so the content layout must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when an id is missing, so every id used here must exist in the
        // layout.
        target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_shelf, "method 'onClick'");
        // Each tab view is kept in a field so unbind can remove its listener; the debouncing
        // listener ignores rapid repeat clicks.
        tabShelfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_library, "method 'onClick'");
        tabLibraryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sort, "method 'onClick'");
        tabSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bonus, "method 'onClick'");
        tabBonusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine, "method 'onClick'");
        tabMineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This array order gives list indices 0 to 4, which selectTab and the initTabs paths rely
        // on; the order of the click bindings above does not matter.
        target.mTabViews = Utils.listFilteringNull(new View[]{
                Utils.findRequiredView(source, R.id.tv_shelf, "field 'mTabViews'"),
                Utils.findRequiredView(source, R.id.tv_library, "field 'mTabViews'"),
                Utils.findRequiredView(source, R.id.tv_bonus, "field 'mTabViews'"),
                Utils.findRequiredView(source, R.id.tv_sort, "field 'mTabViews'"),
                Utils.findRequiredView(source, R.id.tv_mine, "field 'mTabViews'")});
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeActivity target = this.target;
        // Reading and clearing target first makes a second unbind fail here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDot = null;
        target.mTabViews = null;

        // Removing the listeners drops their captured reference to the activity.
        tabShelfView.setOnClickListener(null);
        tabShelfView = null;
        tabLibraryView.setOnClickListener(null);
        tabLibraryView = null;
        tabSortView.setOnClickListener(null);
        tabSortView = null;
        tabBonusView.setOnClickListener(null);
        tabBonusView = null;
        tabMineView.setOnClickListener(null);
        tabMineView = null;
    }
}
