/*
 * Feeds a fragment pager the fragments added to it, in the order they were added, with optional
 * titles. The page count is the number of fragments, and a page title is taken from the titles
 * list at the same index.
 */
package com.selbevex.qh.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles;

    public MainPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void addFragment(Fragment fragment) {
        // Null fragments are dropped, so every counted page has a fragment for getItem to return.
        if (fragment == null) {
            return;
        }
        mFragments.add(fragment);
    }

    public void setTitles(List<String> titles) {
        mTitles = titles;
    }

    @Nullable
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Once titles are set, the list needs at least as many entries as there are fragments, or
        // get throws for the extra positions. With no titles set, the base title is used.
        if (mTitles != null) {
            return mTitles.get(position);
        }
        return super.getPageTitle(position);
    }
}
