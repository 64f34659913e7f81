/*
 * Shows paged search results for a keyword passed in the launching intent, fetched by POST from
 * the home search endpoint. StartAction packs the keyword, and onCreate reads it, sets up the list
 * and refresh handlers, then loads page 1 if the network is up. Pull-to-refresh resets the page to
 * 1 and replaces the rows; load-more increments the page and appends. Each response is checked for
 * code 200 before being mapped to SearchBean rows, and tapping a row opens KnowLedgeActivity with
 * that row's id and type.
 */
package com.jalvobex.nw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jalvobex.nw.R;
import com.jalvobex.nw.adapter.SearchAdapter;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.bean.SearchBean;
import com.jalvobex.nw.utils.NetUtils;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SearchDetailActivity extends BaseActivity {


    ImageView ivBack;
    TextView tvTitle;
    RecyclerView rv;
    SmartRefreshLayout refresh;

    private String keyword;
    /**
     * Holds the rows the click handler indexes into; it is replaced by page 1's list so positions
     * match the data handed to the adapter.
     */
    private List<SearchBean.DataBean> list = new ArrayList<>();
    private SearchAdapter searchAdapter;

    /**
     * One-based page number sent with each request; refresh sets it to 1, load-more increments it,
     * and an empty later page steps it back.
     */
    private int page = 1;


    public static void StartAction(Context context,String keyword) {
        Intent intent = new Intent(context, SearchDetailActivity.class);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_detail);
        ButterKnife.bind(this);

        keyword = getIntent().getStringExtra("keyword");
        // The adapter and listeners must exist before the first fetch, because the response
        // callback writes to searchAdapter and refresh.
        initView();

        if (NetUtils.isNetworkConnected(this)) {
            getDataFromNet();
        } else {
            ToastUtil.show("请检查网络", 1500);
        }
    }

    private void initView() {
        tvTitle.setText("搜索结果");
        rv.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SearchAdapter(R.layout.item_search_detail, this, list);
        rv.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener((adapter, view, position) -> KnowLedgeActivity.StartAction(this, "" + list.get(position).getId(), "" + list.get(position).getType()));
        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getDataFromNet();
            refresh.finishRefresh();
        });

        refresh.setOnLoadMoreListener(refreshLayout -> {
            // Example: from page 2, load-more requests page 3; if that comes back empty, page
            // returns to 2, so the next load-more asks for 3 again.
            page++;
            getDataFromNet();
            refresh.finishLoadMore();
        });
    }


    public void onClick() {
        finish();

    }



    private void getDataFromNet(){

        // Without a keyword no request is sent, and the list stays empty.
        if(keyword==null){
            return;
        }

        // Channel falls back to "0" and uid to an empty string when they are not stored in
        // preferences.
        OkHttpUtils.post()
                .url("http://api.example/api/home/home_search")
                .addParams("channel",""+ PreferencesUtil.getInstance().getParam("channel","0"))
                .addParams("uid",""+PreferencesUtil.getInstance().getParam("uid",""))
                .addParams("page",""+page)
                .addParams("keyword",keyword)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "失败"+e);

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("MyCourseActivity", "成功"+response);
                JSONObject jsonObject = JSON.parseObject(response);
                int code = jsonObject.getIntValue("code");
                // Only code 200 is handled; other codes and onError leave the current rows as they
                // were.
                if(code==200){

                    // The body is parsed twice: fastjson for the status code, then Gson to map the
                    // whole SearchBean.
                    SearchBean searchBean = new Gson().fromJson(response, SearchBean.class);

                    if(page==1){
                        if(searchBean.getData().size()!=0){
                            list=searchBean.getData();
                            searchAdapter.setNewData(searchBean.getData());
                        }else{
                            // An empty first page shows the empty layout inside the refresh
                            // container instead of rows.
                            if(refresh.getContext()!=null){
                                searchAdapter.setEmptyView(R.layout.emptyview,refresh);
                            }
                        }
                    }else{
                        if(searchBean.getData().size()!=0){
                            searchAdapter.addData(searchBean.getData());
                        }else{
                            --page;
                        }
                    }
                }
            }
        });
    }
}
