/*
 * Keeps an ordered list of fragment and title pairs that a ViewPager shows page by page. Each add
 * or clear calls notifyDataSetChanged, so the pager asks again for count, titles and positions.
 * add, addTab and addFragment are the same operation, as are clear and clearFragments, and the
 * three list getters return the same list.
 */
package com.garrolin.libservice.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 带标题的Fragment分页适配器，增删页面后自动刷新。
 */
public class FragmentPagerTabAdapter<F extends Fragment> extends FragmentStatePagerAdapter {

    private final List<TabInfo<F>> mTabs = new ArrayList<>();

    public FragmentPagerTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(F fragment, String title) {
        mTabs.add(new TabInfo<>(fragment, title));
        notifyDataSetChanged();
    }

    public void add(F fragment, String title) {
        addFragment(fragment, title);
    }

    public void addTab(F fragment, String title) {
        addFragment(fragment, title);
    }

    public void clear() {
        mTabs.clear();
        notifyDataSetChanged();
    }

    public void clearFragments() {
        clear();
    }

    public List<TabInfo<F>> getTabs() {
        // This is the backing list itself, so changing it directly skips notifyDataSetChanged, and
        // the pager sees the change only at the next add or clear.
        return mTabs;
    }

    public List<TabInfo<F>> getTabList() {
        return mTabs;
    }

    public List<TabInfo<F>> getTitles() {
        return mTabs;
    }

    @NonNull
    @Override
    public F getItem(int position) {
        return mTabs.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position).getTabTitle();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Fragments are matched by identity. A fragment still in the list keeps its index, while
        // one dropped by clear gets POSITION_NONE, which tells the pager to remove its page.
        for (int i = 0; i < mTabs.size(); i++) {
            if (mTabs.get(i).getFragment() == object) {
                return i;
            }
        }
        return POSITION_NONE;
    }

    public static class TabInfo<F extends Fragment> {
        private final F fragment;
        private final String tabTitle;

        public TabInfo(F fragment, String tabTitle) {
            this.fragment = fragment;
            this.tabTitle = tabTitle;
        }

        public F getFragment() {
            return fragment;
        }

        public String getTabTitle() {
            return tabTitle;
        }
    }
}
