/*
 * Shows ranking categories from the server as tabs, with one ContentFragment page per category in
 * a ViewPager. onCreate registers with EventBus, sends the category request, then wires
 * RankingPagerAdapter over mFragment and nameList while both are still empty. When the reply
 * arrives, tabData fills the two lists, notifies the adapter and selects the tab named "周排行", or
 * the first tab if none has that name. The back icon, background and title change between portrait
 * and landscape. FinishLoading events show or hide the loading indicator. onDestroy unregisters
 * from EventBus and cancels requests tagged with this activity.
 */
package com.jalvobex.nw.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalvobex.nw.EventBusMsg.FinishLoading;
import com.jalvobex.nw.R;
import com.jalvobex.nw.adapter.RankingPagerAdapter;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.bean.RankingTabBean;
import com.jalvobex.nw.fragment.fragment.ContentFragment;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StarActivity extends BaseActivity {
    ImageView ivShis;
    TabLayout rankingTab;
    ViewPager vp;
    ImageView ivbackground;
    TextView tvName;
    private RankingPagerAdapter myPagerAdapter;
    /**
     * mFragment and nameList are shared with the pager adapter and filled in the same order, so
     * position i in each refers to the same category.
     */
    private ArrayList<Fragment> mFragment = new ArrayList<>();
    private ArrayList<String> nameList = new ArrayList<>();
    /**
     * Holds every category received, and both loops in tabData walk it to build the titles and
     * pages.
     */
    private ArrayList<RankingTabBean.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star);
        ButterKnife.bind(this);
        //第一步 在需要订阅的地方注册EventBus
        EventBus.getDefault().register(this);
        nameList.clear();
        // The request is asynchronous, so the adapter created next starts with no pages and gets
        // its content later in tabData.
        initTabData();
        myPagerAdapter = new RankingPagerAdapter(getSupportFragmentManager(), mFragment, nameList);
        vp.setAdapter(myPagerAdapter);
        // The tabs are built from the adapter's pages and titles, so they appear only once tabData
        // notifies the adapter.
        rankingTab.setupWithViewPager(vp);
        // This portrait/landscape branch is repeated in onConfigurationChanged, so both copies
        // must be kept the same.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            ivbackground.setVisibility(View.VISIBLE);
            ivShis.setImageDrawable(getResources().getDrawable(R.drawable.back1));
            tvName.setVisibility(View.GONE);
        } else {
            ivbackground.setVisibility(View.GONE);
            tvName.setVisibility(View.VISIBLE);
            ivShis.setImageDrawable(getResources().getDrawable(R.drawable.returns));
            //横屏
        }

        rankingTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            //tab选中时
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            //tab未选中时
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishLoading(FinishLoading finishLoading){
        // A num of 0 hides the loading indicator, and any other value shows it.
        if (finishLoading.getNum()==0){
            hideLoading();
        }else {
            showLoading(StarActivity.this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling by tag drops the pending category request, which was tagged with this
        // activity in initTabData.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs when the configuration change is delivered to this activity, so the pages and tabs
        // stay in place and only the header is switched.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            ivbackground.setVisibility(View.VISIBLE);
            ivShis.setImageDrawable(getResources().getDrawable(R.drawable.back1));
            tvName.setVisibility(View.GONE);
        } else {
            ivbackground.setVisibility(View.GONE);
            tvName.setVisibility(View.VISIBLE);
            ivShis.setImageDrawable(getResources().getDrawable(R.drawable.returns));//横屏
        }
    }


    //初始化 tab
    private void initTabData() {
        OkHttpUtils.post()
                .url("http://api.example/api/member/ranking_type")
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("TAG", "失败");
            }

            @Override
            public void onResponse(String response, int i) {
                Log.e("TAG", "成功"+response);
                JSONObject jsonObject = JSON.parseObject(response);
                int code = jsonObject.getIntValue("code");
                if(code==200){
                    tabData(response);
                }
            }
        });
    }

    private void tabData(String response) {
        RankingTabBean tabBean = tabJson(response);
        List<RankingTabBean.DataBean> data = tabBean.getData();
        list.addAll(data);
        // index stays 0 when no category is named "周排行", which selects the first tab; for example,
        // with names [A, 周排行, B] the loop sets index to 1.
        int index=0;
        for (int i = 0; i < list.size(); i++) {
            nameList.add(list.get(i).getList_name());
        }
        Log.e("======", "loadDataHttpSucess: " + nameList.toString());

        try {
            for (int i = 0; i < list.size(); i++) {
                ContentFragment fragment = new ContentFragment();
                Bundle bundle = new Bundle();
                // Each page gets its category id under the key "111", and that key is how the id
                // reaches the fragment.
                bundle.putInt("111", list.get(i).getId());
                Log.e("==", "initView: " + list.get(i).getId());
                fragment.setArguments(bundle);
                mFragment.add(fragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only this reply's data is searched, so the index found is its position within this
        // reply.
        for (int i = 0; i < data.size(); i++) {
            if(data.get(i).getList_name().equals("周排行")){
                index = i;
                break;
            }
        }
        Log.e("TAG", index+"");
        // Notifying first makes the TabLayout rebuild its tabs from the new pages, so that
        // getTabAt(index) can find the tab to select.
        myPagerAdapter.notifyDataSetChanged();
        rankingTab.getTabAt(index).select();
    }

    private RankingTabBean tabJson(String response) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        return gson.fromJson(response, RankingTabBean.class);
    }


    /**
     * Closes this screen and returns to the previous one.
     */
    public void onViewClicked() {
        finish();
    }
}
