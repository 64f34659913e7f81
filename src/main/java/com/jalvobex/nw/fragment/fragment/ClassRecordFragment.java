/*
 * Shows a paged list of class records for the type read from the "Ids" argument. initData connects
 * the RecyclerView to a ClassRecordAdapter built on the fragment's list, requests the first page
 * if the network is up, and installs the refresh and load-more listeners. Each request posts uid,
 * channel, type and page. A 200 response is parsed with Gson in processData, appended to list, and
 * the adapter is told to redraw.
 */
package com.jalvobex.nw.fragment.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jalvobex.nw.R;
import com.jalvobex.nw.adapter.ClassRecordAdapter;
import com.jalvobex.nw.bean.ClassRecordBean;
import com.jalvobex.nw.itembase.base.BaseFragment;
import com.jalvobex.nw.utils.NetUtils;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ClassRecordFragment extends BaseFragment {
    RecyclerView rv;
    SmartRefreshLayout refreshLayout;
    /**
     * This is the list handed to the adapter constructor. Refresh clears it, processData appends
     * to it, and notifyDataSetChanged follows each change.
     */
    private ArrayList<ClassRecordBean.DataBean> list;
    private ClassRecordAdapter adapter;
    private int type;
    ImageView noContent;
    /**
     * 1-based page number sent with every request. Refresh resets it to 1, load-more increments
     * it, and an empty later page steps it back.
     */
    private int page = 1;


    @Override
    protected int getFragmentResLayoutId() {
        return R.layout.fragment_class_record;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Bundle.getInt returns 0 when "Ids" is absent, so the request then sends type 0.
        type = getArguments().getInt("Ids");
        Log.e("===", "initData: " + type);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // list must exist before the adapter is built and before any response arrives, since
        // processData appends to it.
        list = new ArrayList<>();

        adapter = new ClassRecordAdapter(getActivity(), list);
        rv.setAdapter(adapter);
        if(NetUtils.isNetworkConnected(getActivity())){
            getRecordsFromNet();
        }else {
            ToastUtil.showShort("请检查网络");
        }

        setListen();
    }

    private void setListen() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page and clearing list first makes the new first page replace the old
                // rows instead of being appended. The indicator is closed at once, not when the
                // response arrives.
                page = 1;
                list.clear();
                getRecordsFromNet();
                ClassRecordFragment.this.refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with pages 1 and 2 loaded, page becomes 3. If page 3 comes back empty,
                // processData sets it back to 2, so the next load-more asks for 3 again.
                page++;
                getRecordsFromNet();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void getRecordsFromNet() {
        Log.e("===", "initData: " + type);
        OkHttpUtils.post()
                .url("http://apidev.course-app.example/api/vip/class_change")
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "0") + "")
                .addParams("channel", PreferencesUtil.getInstance().getParam("channel", "0") + "")
                .addParams("type", type + "")
                .addParams("page", page + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "成功" + response);
                // Non-200 codes and request errors leave list untouched and do not redraw.
                if (JSON.parseObject(response).getIntValue("code") == 200) {
                    processData(response);
                }
            }
        });
    }

    private void processData(String response) {
        ClassRecordBean recordBean = parsedJson(response);
        List<ClassRecordBean.DataBean> records = recordBean.getData();
        // An empty first page shows noContent. An empty later page undoes the load-more increment
        // and returns without redrawing.
        if (records.size() == 0&&page==1) {
            noContent.setVisibility(View.VISIBLE);
        } else {
            // no more data: step the page back
            if (records.size() == 0) {
                page--;
                return;
            }
            list.addAll(records);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Maps the whole response body, including its code field, onto ClassRecordBean.
     */
    private ClassRecordBean parsedJson(String response) {
        Gson gson = new Gson();
        return gson.fromJson(response, ClassRecordBean.class);
    }
}
