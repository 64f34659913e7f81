/*
 * Shows the user's answer categories as tabs over a ViewPager, with one AnswerFragment per
 * category. onCreate binds the views, builds the pager adapter over the shared mFragment and
 * nameList lists, and then posts a request. When the response code is 200, tabData parses the body
 * with Gson, fills both lists in step and notifies the adapter. An empty category list hides the
 * pager and shows the empty-page image. onViewClicked handles the back and search views wired by
 * the view binding.
 */
package com.jalvobex.nw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jalvobex.nw.R;
import com.jalvobex.nw.UserMessage;
import com.jalvobex.nw.adapter.RankingPagerAdapter;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.bean.AnswerTabBean;
import com.jalvobex.nw.fragment.fragment.AnswerFragment;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyAnswerActivity extends BaseActivity {

    /**
     * These view fields are assigned by ButterKnife.bind in onCreate and are null before that.
     */
    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout titleBgColor;
    ImageView searchSrc;
    RelativeLayout rlSearch;
    TabLayout tab;
    ViewPager vp;
    ImageView noContent;//空页面
    /**
     * Holds the result of the last VIP check made on a search click.
     */
    private boolean vip;
    private Bundle bundle;
    /**
     * Shared by reference with myPagerAdapter, as is nameList, so index i of each list must
     * describe the same tab.
     */
    private ArrayList<Fragment> mFragment = new ArrayList<>();
    private RankingPagerAdapter myPagerAdapter;
    private ArrayList<String> nameList = new ArrayList<>();
    /**
     * Categories parsed from the response; titles and type ids are read from it by index.
     */
    private ArrayList<AnswerTabBean.DataBean> list = new ArrayList<>(); //题库标题

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_answer);
        // Must come before initView, which uses the vp and tab fields this binding assigns.
        ButterKnife.bind(this);
        initView();
        // Runs after initView so that myPagerAdapter already exists when tabData notifies it.
        initData();
    }

    private void initView() {
        //fragment嵌套viewpager布局
        myPagerAdapter = new RankingPagerAdapter(getSupportFragmentManager(), mFragment, nameList);
        vp.setAdapter(myPagerAdapter);
        tab.setupWithViewPager(vp);
        myPagerAdapter.notifyDataSetChanged();
    }

    private void initData() {
        OkHttpUtils.post()
                .url("http://api.course-backend.example/api/answer/my_answer_head")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "失败");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.e("TAG", "成功" + s);
                        // The code field is checked with fastjson before the full Gson parse. Any
                        // other code, or a network failure reaching onError, leaves the lists
                        // empty and no fragments are added.
                        JSONObject jsonObject = JSON.parseObject(s);
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            tabData(s);
                        }
                    }
                });
    }


    //tabLayout数据
    private void tabData(String s) {
        AnswerTabBean tabList = tabJson(s);
        List<AnswerTabBean.DataBean> data = tabList.getData();

        // Example: three categories make the pager visible and add three entries. A null or empty
        // data list shows the empty-page image instead, so the loops below run zero times.
        if (data != null && data.size() > 0) {
            noContent.setVisibility(View.GONE);
            vp.setVisibility(View.VISIBLE);
            list.addAll(data);
        } else {
            noContent.setVisibility(View.VISIBLE);
            vp.setVisibility(View.GONE);
        }
        //获取题库标题名称，作为顶部标签名称
        for (int i = 0; i < list.size(); i++) {
            nameList.add(list.get(i).getTitle());
        }
        Log.e("======", "loadDataHttpSucess: " + nameList.toString());

        try {
            for (int i = 0; i < list.size(); i++) {
                Fragment fragment = new AnswerFragment();
                Bundle bundle = new Bundle();
                // Each fragment receives its category's type id in its arguments under the key
                // Type.
                bundle.putString("Type", list.get(i).getType_id());
                fragment.setArguments(bundle); // 传值
                mFragment.add(fragment);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Needed so the adapter picks up the fragments and titles just added to its shared lists.
        myPagerAdapter.notifyDataSetChanged();
    }


    //============解析===============
    private AnswerTabBean tabJson(String json) {
        return new Gson().fromJson(json, AnswerTabBean.class);
    }


    /**
     * Called through the listeners set by MyAnswerActivity_ViewBinding with the clicked view; the
     * view id selects the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_search:  //搜索
                vip = UserMessage.isVip();
                 // For a non-VIP user the search click does nothing.
                 if (vip==false){
                    return;
                }
                Intent intent =new Intent(this,SearchActivity.class);
                 bundle = new Bundle();
                 // SearchActivity receives a DY extra whose value is also DY.
                 bundle.putString("DY","DY");
                 intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
