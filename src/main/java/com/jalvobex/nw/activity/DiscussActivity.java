/*
 * Shows a paged list of online answer entries fetched from a server, and lets VIP users open an
 * entry's answer screen. onCreate binds views, registers with EventBus and loads page one if the
 * network is up. Pull-to-refresh resets page to 1 and load-more advances it, and both call
 * getDataFromNet. The response handler replaces the adapter's data for page 1, appends it for
 * later pages, and rolls page back when a page comes back empty.
 */
package com.jalvobex.nw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.GsonBuilder;
import com.jalvobex.nw.EventBusMsg.EventRefreshDis;
import com.jalvobex.nw.R;
import com.jalvobex.nw.UserMessage;
import com.jalvobex.nw.adapter.DiscussAdapter;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.bean.DiscussBean;
import com.jalvobex.nw.utils.NetUtils;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**在线答疑*/
public class DiscussActivity extends BaseActivity {

    private DiscussAdapter adapter;
    private boolean vip;
    /**
     * Page index sent to the server; refresh and load-more share it and set it before each
     * request.
     */
    private int page = 1;
    ImageView ivBack;
    RecyclerView rvDis;
    TextView tvQuestion;
    SmartRefreshLayout refresh;
    /**
     * Set only from page-1 responses; item clicks look up entries here by position.
     */
    List<DiscussBean.DataBean> dataBeanList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disscuss);
        ButterKnife.bind(this);
        // Matched by unregister in onDestroy, so refreshData receives events only between the two.
        EventBus.getDefault().register(this);

        initView();

        if (NetUtils.isNetworkConnected(this)) {
            getDataFromNet();
        }else {
            ToastUtil.show(R.string.check_network,1500);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventRefreshDis eventRefreshDis) {
        // autoRefresh runs the refresh listener set in initView, so an incoming event reloads from
        // page 1.
        refresh.autoRefresh();
    }
    private void initView() {
        adapter = new DiscussAdapter(R.layout.item_discuss,this);
        rvDis.setLayoutManager(new LinearLayoutManager(this));
        rvDis.setAdapter(adapter);
        rvDis.setNestedScrollingEnabled(false);

        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getDataFromNet();
            refresh.finishRefresh();
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request; if that page comes back empty the response handler
            // decrements it, so the next load-more asks for the same page again.
            page++;
            getDataFromNet();
            refresh.finishLoadMore();
        });

    }

    private void getDataFromNet() {
        OkHttpUtils
                .post()
                .url("http://api.example/api/answer/online_answer")
                .addParams("channel",""+ PreferencesUtil.getInstance().getParam("channel","0"))
                .addParams("uid",""+ PreferencesUtil.getInstance().getParam("uid",""))
                .addParams("page",""+page)
                .addParams("pagesize","20")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "失败" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("DiscussActivity", "成功" + response);
                        JSONObject jsonObject = JSON.parseObject(response);
                        int code = jsonObject.getIntValue("code");
                        // Only code 200 is handled; any other code, like a failure reaching
                        // onError, leaves the list as it was.
                        if (code == 200) {
                            DiscussBean discussBean = new GsonBuilder().serializeNulls().create().fromJson(response, DiscussBean.class);
                            // An empty page undoes the increment and leaves the adapter's items
                            // untouched.
                            if (discussBean.getData().size()==0){
                                page--;
                                return;
                            }
                            // Page 1 replaces the adapter's items, and later pages are appended to
                            // them.
                            if (page == 1){
                                dataBeanList = discussBean.getData();
                                adapter.setNewData(discussBean.getData());
                            }else {
                                adapter.addData(discussBean.getData());
                            }
                            // The listener is set again after every non-empty successful response;
                            // taps from non-VIP users do nothing.
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (!UserMessage.isVip()) {
                                        return;
                                    }
                                    // The entry's id is passed as a string along with the entry
                                    // itself.
                                    AnswerActivity.StartAction(DiscussActivity.this,""+dataBeanList.get(position).getId(),dataBeanList.get(position));
                                }
                            });


                        }
                    }
                });

    }


    public void onClick(View view) {
        switch (view
                .getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvQuestion:
                // Non-VIP users' taps are ignored; VIP users open QuestionActivity with type "0".
                vip = UserMessage.isVip();
                if (!vip) return;
                Intent intent = new Intent(this, QuestionActivity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
        }
    }
}
