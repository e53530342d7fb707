/*
 * Pager adapter backed by a plain list of fragments. The count and items come straight from the
 * list, and add, remove and clear edit that list in place.
 */
package com.garrolin.rb.libbase.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:FragmentStatePagerAdapter的封装
 */
public class FragmentPagerAdapter<F extends Fragment> extends FragmentStatePagerAdapter {

    private List<F> mFragments;

    public FragmentPagerAdapter(FragmentManager fm) {
        this(fm, null);
    }

    public FragmentPagerAdapter(FragmentManager fm, List<F> data) {
        super(fm);
        // A list passed in is kept as-is, not copied, so the caller's later changes to it show up
        // in the pager.
        mFragments = data == null ? new ArrayList<>() : data;
    }

    @Override
    public final int getCount() {
        return mFragments.size();
    }

    @Override
    public final F getItem(int position) {
        // Throws for a position outside 0 to size minus 1, as List.get does.
        return mFragments.get(position);
    }

    /**
     * None of the edit methods calls notifyDataSetChanged, so the caller must call it after
     * changing the list.
     */
    public void add(F data) {
        mFragments.add(data);
    }

    public void remove(int position) {
        mFragments.remove(position);
    }

    public List<F> getList() {
        return mFragments;
    }

    public void clear() {
        mFragments.clear();
    }
}
