/*
 * Shows a tabbed pager of record lists. initView builds one ClassRecordFragment per entry of
 * tabTitles and tells each one its tab index through the "Ids" argument. It binds the TabLayout to
 * the ViewPager so that titles and pages stay in step. onCreate must run ButterKnife.bind before
 * initView, because vp and tab are assigned by the binding and are null until then.
 */
package com.jalvobex.nw.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.jalvobex.nw.R;
import com.jalvobex.nw.adapter.RankingPagerAdapter;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.fragment.fragment.ClassRecordFragment;

import java.util.ArrayList;

public class ClassRecordActivity extends BaseActivity {
    ImageView ivShis;
    TextView tvName;
    RelativeLayout topRl;
    TabLayout tab;
    ViewPager vp;

    /**
     * This array sets both the tab labels and the number of pages, so adding a title here also
     * adds a page.
     */
    String[] tabTitles = {"全部", "赠送", "冻结", "开启",};
    private RankingPagerAdapter myPagerAdapter;
    /**
     * Both lists start empty and are filled in initView only after the adapter has been built with
     * them.
     */
    private ArrayList<Fragment> mFragment = new ArrayList<>();
    private ArrayList<String> nameList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_record);
        // This must follow setContentView, so the views exist to be found, and precede initView,
        // which uses vp and tab.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        myPagerAdapter = new RankingPagerAdapter(getSupportFragmentManager(), mFragment, nameList);
        vp.setAdapter(myPagerAdapter);
        tab.setupWithViewPager(vp);
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab));
        myPagerAdapter.notifyDataSetChanged();
        vp.setAdapter(myPagerAdapter);
        tab.setupWithViewPager(vp);
        // Titles are added in the same order as the fragments below, so title i labels fragment i.
        for (int i = 0; i < tabTitles.length; i++) {
            nameList.add(tabTitles[i]);
        }
        try {
            for (int i = 0; i < tabTitles.length; i++) {
                ClassRecordFragment classRecordFragment = new ClassRecordFragment();
                Bundle mBundle = new Bundle();
                // Each fragment gets its tab position; for example, the second title gets 1 and
                // the last of the four gets 3.
                mBundle.putInt("Ids", i);
                classRecordFragment.setArguments(mBundle);
                mFragment.add(classRecordFragment);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        // This runs after both lists are filled, so the adapter is told about all the pages and
        // titles at once.
        myPagerAdapter.notifyDataSetChanged();
    }

    /**
     * The binding calls this when ivShis is clicked, so that icon closes the screen.
     */
    public void onViewClicked() {
        finish();
    }

    private void initData() {
    }
}
