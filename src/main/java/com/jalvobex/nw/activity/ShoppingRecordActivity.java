/*
 * Fetches the signed-in user's order records from the server and shows them in a vertical list
 * with pull-to-refresh. onCreate binds the views, then builds an empty list and adapter in
 * initView, sends the request in initData and finally attaches the refresh listeners. The activity
 * and ShoppingRecordAdapter share one dataBeans list: a successful reply is parsed with Gson,
 * appended to that list, and the adapter is notified. The request carries the channel and uid
 * values read from PreferencesUtil.
 */
package com.jalvobex.nw.activity;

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
import com.jalvobex.nw.adapter.ShoppingRecordAdapter;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.bean.ShoppingRecordBean;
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

public class ShoppingRecordActivity extends BaseActivity {

    ImageView ivShis;
    TextView tvName;
    RelativeLayout topRl;
    ImageView noContent;
    RecyclerView rv;
    SmartRefreshLayout refreshLayout;
    /**
     * This same list instance is given to the adapter and is only changed in place, so new rows
     * show up only after notifyDataSetChanged.
     */
    private ArrayList<ShoppingRecordBean.DataBean> dataBeans;
    private ShoppingRecordAdapter shoppingRecordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_record);
        ButterKnife.bind(this);
        // initView must run before initData and setListen, because the response handler and the
        // refresh listener both use dataBeans and shoppingRecordAdapter.
        initView();
        initData();
        setListen();
    }

    private void setListen() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Old rows are removed first so that the new reply is not appended after the
                // previous one.
                dataBeans.clear();
                shoppingRecordAdapter.notifyDataSetChanged();
                // initData only sends the request, and the new rows are added later in
                // processData.
                initData();
                ShoppingRecordActivity.this.refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                  // Load-more only stops the indicator and does not request any further records.
                  refreshLayout.finishLoadMore();
            }
        });
    }

    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        dataBeans = new ArrayList<>();
        shoppingRecordAdapter = new ShoppingRecordAdapter(getApplicationContext(), dataBeans);
        rv.setAdapter(shoppingRecordAdapter);
    }

    private void initData() {
        OkHttpUtils.post()
                .url("http://api.example/api/member/my_order")
                .addParams("channel", PreferencesUtil.getInstance().getParam("channel", "")+"")
                .addParams("uid",  PreferencesUtil.getInstance().getParam("uid","")+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG","失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG","成功"+response);
                        JSONObject jsonObject = JSON.parseObject(response);
                        // getIntValue gives 0 when "code" is absent, so that case is treated like
                        // any other non-200 code and the list stays as it is.
                        int code = jsonObject.getIntValue("code");
                        if(code==200){
                            processData(response);
                        }
                    }
                });
    }

    private void processData(String response) {
        ShoppingRecordBean shoppingRecordBean = parsedJson(response);
        List<ShoppingRecordBean.DataBean> records = shoppingRecordBean.getData();
        // A non-empty reply hides the placeholder and appends its rows, while an empty one shows
        // the placeholder and adds nothing.
        if(records.size()!=0){
            noContent.setVisibility(View.GONE);
            dataBeans.addAll(records);
        }else {
            noContent.setVisibility(View.VISIBLE);
        }
        // The adapter is notified in both branches so that a list emptied by a refresh is redrawn.
        shoppingRecordAdapter.notifyDataSetChanged();
    }

    private ShoppingRecordBean parsedJson(String response) {
        Gson gson = new Gson();
        return gson.fromJson(response, ShoppingRecordBean.class);
    }

    public void onViewClicked() {
        finish();
    }
}
