package com.jalvobex.nw.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class RankingPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> mFragment;
    private ArrayList<String> nameLsit;

    public RankingPagerAdapter(@NonNull FragmentManager fm, ArrayList<Fragment> mFragment,ArrayList<String> nameLsit) {
        super(fm);
        this.mFragment = mFragment;
        this.nameLsit = nameLsit;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position);
    }

    @Override
    public int getCount() {
        return nameLsit.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return nameLsit.get(position);
    }
}
