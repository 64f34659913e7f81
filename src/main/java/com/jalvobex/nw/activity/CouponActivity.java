/*
 * Shows coupons in two swipeable pages, usable and expired, with a sliding tab strip above them.
 * ButterKnife binding supplies the pager and the tab layout, and the back icon finishes the
 * activity through onClick.
 */
package com.jalvobex.nw.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalvobex.nw.R;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.fragment.CouponUnusedFragment;
import com.jalvobex.nw.fragment.CouponUsedFragment;

import java.util.ArrayList;

public class CouponActivity extends BaseActivity {

    ImageView ivFinish;
    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;

    private ArrayList<Fragment> mFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);

        mFragments = new ArrayList<>();
        mFragments.add(new CouponUnusedFragment());
        mFragments.add(new CouponUsedFragment());
        // The offscreen limit equals the page count, so both fragments stay alive while switching
        // tabs instead of being rebuilt.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mTabLayout.setViewPager(mViewPager, new String[]{"可用券", "已失效"},this, mFragments);
    }

    public void onClick() {
        finish();
    }
}
