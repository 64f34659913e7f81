/*
 * Shows answer categories as tabs over a ViewPager, with one AnswerFragment per category that
 * carries the search keyword. onCreate reads the keyword from the "DYStr" extra. initView then
 * attaches a pager adapter built from the still-empty mFragment and nameList lists, and links the
 * tabs to the pager. initData fetches the category list. When the code is 200, tabData appends
 * titles and fragments to those same lists and notifies the adapter so the pages appear. If the
 * list is empty, a placeholder image is shown instead of the pager.
 */
package com.jalvobex.nw.activity;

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
import com.jalvobex.nw.adapter.RankingPagerAdapter;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.bean.AnswerTabBean;
import com.jalvobex.nw.fragment.fragment.AnswerFragment;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AnswerSearchActivity extends BaseActivity {

    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout titleBgColor;
    TabLayout tab;
    ImageView noContent;
    ViewPager vp;

    private RankingPagerAdapter myPagerAdapter;
    /**
     * Given to the pager adapter in initView. tabData fills both lists from the same category list
     * in the same order, so index i of mFragment and index i of nameList describe the same
     * category.
     */
    private ArrayList<Fragment> mFragment = new ArrayList<>();
    private ArrayList<String> nameList = new ArrayList<>();
    private ArrayList<AnswerTabBean.DataBean> list = new ArrayList<>();
    private Bundle bundle;
    private boolean vip;
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_answer_search );
        ButterKnife.bind( this );

        // The keyword is later passed to every tab fragment under "dystr1".
        keyword = getIntent().getExtras().getString("DYStr");
        initView();
        initData();
    }

    // 初始化视图
    private void initView() {

        myPagerAdapter = new RankingPagerAdapter( getSupportFragmentManager(), mFragment, nameList );
        vp.setAdapter( myPagerAdapter );

        tab.setupWithViewPager( vp );

        // Both lists are still empty at this point; the tabs appear only after tabData fills them
        // and notifies again.
        myPagerAdapter.notifyDataSetChanged();

    }

    //联网请求数据
    private void initData() {
        // The request sends no parameters, so the tab set does not depend on the user or the
        // keyword.
        OkHttpUtils.post()
                .url( "http://api.example/api/answer/my_answer_head" )
                .build()
                .execute( new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //失败
                        Log.e( "TAG", "失败" );
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //成功
                        Log.e( "TAG", "成功" + response );
                        JSONObject o = JSON.parseObject( response );
                        if (o.getIntValue( "code" ) == 200) {
                            tabData(response);
                        }

                    }
                } );
    }

    private void tabData(String response) {

        List<AnswerTabBean.DataBean> data = tabJson( response ).getData();
        // Null or empty data shows the placeholder and hides the pager; the loops below then add
        // nothing.
        if (data != null && data.size() > 0) {
            noContent.setVisibility( View.GONE );
            vp.setVisibility( View.VISIBLE );
            list.addAll( data );
        } else {
            noContent.setVisibility( View.VISIBLE );
            vp.setVisibility( View.GONE );
        }

        for (int i = 0; i < list.size(); i++) {
            nameList.add( list.get( i ).getTitle() );
        }
        Log.e( "======", "loadDataHttpSucess: " + nameList.toString() );

        try {
            for (int i = 0; i < list.size(); i++) {
                // Each fragment receives its category's type_id under "Type" and the search
                // keyword under "dystr1".
                AnswerFragment answerFragment = new AnswerFragment();
                Bundle bundle = new Bundle();
                bundle.putString( "Type", list.get( i ).getType_id() );
                bundle.putString("dystr1",keyword);
                answerFragment.setArguments( bundle );
                mFragment.add( answerFragment );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapter is notified only after both lists are filled, so the pager builds its tabs
        // from the full set at once.
        myPagerAdapter.notifyDataSetChanged();

    }

    /**
     * Plain Gson parse of the whole response into AnswerTabBean; tabData reads only its data list.
     */
    private AnswerTabBean tabJson(String response) {
        Gson gson = new Gson();
        return gson.fromJson( response, AnswerTabBean.class );
    }

    public void onViewClicked() {
        finish();
    }
}
