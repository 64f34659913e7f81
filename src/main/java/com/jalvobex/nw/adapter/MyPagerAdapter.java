/*
 * Serves a fixed list of fragments to a ViewPager by position, with the page count equal to the
 * list size.
 */
package com.jalvobex.nw.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalvobex.nw.base.BaseFragment;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> mFragment;

    /**
     * behavior goes straight to FragmentPagerAdapter and sets which lifecycle state off-screen
     * pages reach. The list is kept by reference, so changing it needs notifyDataSetChanged.
     */
    public MyPagerAdapter(@NonNull FragmentManager fm, int behavior, List<BaseFragment> mFragment) {
        super(fm, behavior);
        this.mFragment = mFragment;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position);
    }

    @Override
    public int getCount() {
        return mFragment.size();
    }
}
