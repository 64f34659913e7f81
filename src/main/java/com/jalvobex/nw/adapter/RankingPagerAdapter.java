/*
 * Serves a fixed set of fragments as pager pages, pairing each fragment with the title at the same
 * index in nameList.
 */
package com.jalvobex.nw.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class RankingPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> mFragment;
    private ArrayList<String> nameList;

    public RankingPagerAdapter(@NonNull FragmentManager fm, ArrayList<Fragment> mFragment,ArrayList<String> nameList) {
        super(fm);
        this.mFragment = mFragment;
        this.nameList = nameList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position);
    }

    /**
     * The page count comes from nameList, so mFragment needs at least as many entries or getItem
     * goes out of range.
     */
    @Override
    public int getCount() {
        return nameList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return nameList.get(position);
    }
}
