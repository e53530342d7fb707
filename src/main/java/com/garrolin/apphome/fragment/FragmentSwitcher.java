/*
 * Keeps one fragment per tag visible in a container and hides the rest. Each tag serves both as a
 * FragmentManager tag and as an ARouter path that creates the fragment the first time. The
 * constructor hides every fragment the manager already holds and shows index 1. selectTab then
 * hides the current fragment, creates the target if needed, shows it and records its index.
 */
package com.garrolin.apphome.fragment;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class FragmentSwitcher {
    private FragmentManager fragmentManager;
    private int containerId;
    private List<String> tags;
    /**
     * Index 1 is the default tab, matching initFragments, so tags needs at least two entries.
     */
    private int currentIndex = 1;

    public FragmentSwitcher(FragmentManager fragmentManager, @IdRes int containerId, List<String> tags) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.tags = tags;

        initFragments();
    }

    /**
     * Hiding everything first covers fragments the manager restored after recreation, so that only
     * the default one ends up showing.
     */
    private void initFragments() {
        // 获取已有的 Fragment 列表
        List<Fragment> fragments = fragmentManager.getFragments();
        // 默认隐藏所有 Fragment
        for (Fragment fragment : fragments) {
            hideFragment(fragment);
        }
        // 显示默认 Fragment
        showFragment(getOrCreateFragment(1));
    }

    /**
     * 获取当前显示的 Fragment
     */
    public Fragment getCurrentFragment() {
        // This can create and add the fragment if it does not exist yet, and it returns null when
        // ARouter yields none.
        return getOrCreateFragment(currentIndex);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * 切换到指定位置的 Fragment
     *
     * @param position 目标 Tab 位置
     */
    public Fragment selectTab(int position) {
        // 隐藏当前 Fragment
        hideFragment(getOrCreateFragment(currentIndex));
        // 显示目标 Fragment
        Fragment target = getOrCreateFragment(position);
        // Selecting the current position hides and then shows the same fragment, so it stays
        // visible.
        showFragment(target);
        // currentIndex changes even when the target came back null.
        currentIndex = position;
        return target;
    }

    /**
     * position must be a valid index into tags, or tags.get throws. An existing or restored
     * fragment is reused by tag. Otherwise one is built from the route and added synchronously, so
     * the next findFragmentByTag finds it.
     */
    private Fragment getOrCreateFragment(int position) {
        String tag = tags.get(position);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = (Fragment) ARouter.getInstance().build(tag).navigation();
            if (fragment == null) return null;
            // commitNowAllowingStateLoss does not throw after state is saved, but the change may then
            // be lost on restore.
            fragmentManager.beginTransaction().add(containerId, fragment, tag).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    private void showFragment(Fragment fragment) {
        if (fragment == null) return;
        // commitAllowingStateLoss schedules the change to run later rather than immediately, and
        // does not throw after state has been saved.
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    private void hideFragment(Fragment fragment) {
        if (fragment == null) return;
        fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }
}
