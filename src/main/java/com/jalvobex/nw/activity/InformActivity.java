/*
 * Shows the current user's notices in a pull-to-refresh list and opens the matching screen when
 * one is tapped. onCreate binds the views and builds an empty list that it shares with
 * InformAdapter. It then installs the refresh listeners and requests page one. A response whose
 * code is 200 is parsed by Gson and appended to that shared list. Refreshing resets the page to 1,
 * empties the list and requests again, while a tap routes by notice type and then asks the server
 * to mark that notice as read.
 */
package com.jalvobex.nw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jalvobex.nw.R;
import com.jalvobex.nw.adapter.InformAdapter;
import com.jalvobex.nw.adapter.SetHeadPortraitAdapter;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.bean.InformBean;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 消息列表
 */
public class InformActivity extends BaseActivity {

    /**
     * InformActivity_ViewBinding fills these view fields when ButterKnife.bind runs in onCreate;
     * before that they are null.
     */
    ImageView ivShis;
    TextView tvName;
    RelativeLayout topRl;
    RecyclerView rv;
    ImageView noContent;
    SmartRefreshLayout refreshLayout;
    private InformAdapter informAdapter;
    /**
     * Page number sent with each notice request; refresh sets it back to 1.
     */
    private int page = 1;
    /**
     * The same list object is handed to InformAdapter, so rows appear only after items are added
     * here and notifyDataSetChanged is called.
     */
    private ArrayList <InformBean.DataBean> dataBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inform);
        // Binding must come before initView and setListen, which use rv and refreshLayout.
        ButterKnife.bind(this);
        initView();
        setListen();
        initData();
    }

    private void initView() {

        rv.setLayoutManager(new LinearLayoutManager(this));
        dataBeans = new ArrayList <>();
        informAdapter = new InformAdapter(this, dataBeans);
        rv.setAdapter(informAdapter);
    }

    private void initData() {
        // Sends channel and uid from preferences (an empty string when unset) plus the page. The
        // callback parses the body only when its code field is 200, so other codes and network
        // errors leave the list as it is.
        OkHttpUtils.post()
                .url("http://apidev.niuwaketang.com/api/member/notice")
                .addParams("channel", "" + PreferencesUtil.getInstance().getParam("channel", ""))
                .addParams("uid", "" + PreferencesUtil.getInstance().getParam("uid", ""))
                .addParams("page", "" + page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "成功" + response);
                        JSONObject jsonObject = JSON.parseObject(response);
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            processData(response);
                        }
                    }
                });

    }

    private void setListen() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing and notifying before the new request removes the old rows at once, so
                // the reloaded page is not appended after them.
                page = 1;
                dataBeans.clear();
                informAdapter.notifyDataSetChanged();
                initData();
                refreshLayout.finishRefresh();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore();
            }
        });
    }

    private void processData(String response) {
        InformBean bean = parsedJson(response);
        List <InformBean.DataBean> data = bean.getData();
        Log.e("===", "processData: " + data);
        // An empty page shows the noContent image; rows already in the list are left in place.
        if (data.size() != 0) {
            noContent.setVisibility(View.GONE);
            dataBeans.addAll(data);
            informAdapter.notifyDataSetChanged();
            // The listener is set again on every non-empty response, and it looks up positions in
            // data, the list parsed from this response.
            informAdapter.setOnItemClickListener(new SetHeadPortraitAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    int messageId = data.get(position).getId();
                    int nrId = data.get(position).getNr_id();
                    int type = data.get(position).getType();
                    // Type 1 opens AnswerActivity and type 2 opens PushNewsActivity, each given
                    // nr_id as the question_id string extra; any other type opens nothing but is
                    // still marked read below.
                    if (type == 1) {
                        Intent intent = new Intent(InformActivity.this, AnswerActivity.class);
                        intent.putExtra("question_id", String.valueOf(nrId));
                        startActivity(intent);
                    } else if (type == 2) {
                        Intent intent = new Intent(InformActivity.this, PushNewsActivity.class);
                        intent.putExtra("question_id", String.valueOf(nrId));
                        startActivity(intent);
                    }
                    // Reports this notice id as read for the uid. The reply is only logged, so the
                    // list does not change when the request succeeds.
                    OkHttpUtils.post()
                            .url("http://apidev.niuwaketang.com/api/member/message_read")
                            .addParams("uid", "" + PreferencesUtil.getInstance().getParam("uid", ""))
                            .addParams("id", String.valueOf(messageId))
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Log.e("TAG", "失败");
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    Log.e("TAG", "成功" + response);
                                    JSONObject jsonObject = JSON.parseObject(response);
                                    Log.e("===", "onResponse: " + "已读" + id);
                                }
                            });
                }
            });
        } else {
            noContent.setVisibility(View.VISIBLE);
        }
    }

    private InformBean parsedJson(String response) {
        Gson gson = new Gson();
        return gson.fromJson(response, InformBean.class);
    }

    /**
     * Called from the debounced click listener that InformActivity_ViewBinding puts on ivShis.
     */
    public void onViewClicked() {
        finish();
    }
}
