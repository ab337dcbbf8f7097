/*
 * Supplies pages and tab titles from two parallel lists, and getItem and getPageTitle index them
 * by the same position. mTitleList must therefore be at least as long as listFragments.
 * destroyItem is left empty, so pages that scroll out of range are not detached and fragments that
 * were created stay attached.
 */
package com.seldenix.space.zh3721.supplier.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment 分页适配器
 */

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> listFragments;
    private List<String> mTitleList = new ArrayList<>();

    public SimpleFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> listFragments, List<String> mTitleList) {
        super(fm);
        this.listFragments = listFragments;
        // Replaces the empty default title list with the caller's list, which is held by
        // reference.
        this.mTitleList = mTitleList;
    }

    @Override
    public Fragment getItem(int position) {
        return listFragments.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return super.isViewFromObject(view, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // pages are kept, never destroyed
    }

    @Override
    public int getCount() {
        // Only the fragment list sets the page count; the titles list does not change it.
        return listFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }
}
