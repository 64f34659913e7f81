/*
 * Shows a list of messages for the question id taken from the "question_id" intent extra, fetched
 * from the message_info endpoint with a page size of 20. Each response sets the title from its
 * "msg" field. On code 200, the body is parsed with Gson into PushBean and its list is appended to
 * listBeans, which the adapter renders. Pull-to-refresh resets to page 1, empties the list and
 * fetches again. Between onCreate and onDestroy the activity listens on EventBus for
 * EventRefreshDis, which PushActivity posts after a successful reply, and answers it with an
 * automatic refresh. The bottom bar opens PushActivity for the same question.
 */
package com.jalvobex.nw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jalvobex.nw.EventBusMsg.EventRefreshDis;
import com.jalvobex.nw.R;
import com.jalvobex.nw.adapter.PushNewsAdapter;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.bean.PushBean;
import com.jalvobex.nw.utils.NetUtils;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PushNewsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.title_bg_color)
    RelativeLayout titleBgColor;
    @BindView(R.id.llBOTTOm)
    LinearLayout llBOTTOm;
    @BindView(R.id.rvPhoto)
    RecyclerView rvPhoto;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Page number sent with each request; the refresh listener sets it back to 1 and nothing here
     * advances it.
     */
    private int page=1;
    private PushNewsAdapter adapter;
    private String is_reply="0";
    /**
     * Rows shown by the adapter; initView creates this list before the first request, and each
     * successful response appends to it.
     */
    private ArrayList<PushBean.DataBean.ListBean> listBeans;
    private String question_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_news);
        ButterKnife.bind(this);
        // Registered before the first request and unregistered in onDestroy; refreshData is the
        // subscriber.
        EventBus.getDefault().register(this);
        question_id = getIntent().getStringExtra("question_id");
        initView();
        // Without a connection the first page is not requested, and only a later refresh fetches
        // it.
        if (NetUtils.isNetworkConnected(this)){
            getDataFromNet();
        }else {
            ToastUtil.show("请检查网络",1500);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // The rows are cleared before the request so the fresh first page is not appended after
        // the old rows; finishRefresh ends the spinner at once instead of waiting for the
        // response.
        refresh.setOnRefreshListener(refreshLayout -> {
            page=1;
            listBeans.clear();
            adapter.notifyDataSetChanged();
            getDataFromNet();
            refresh.finishRefresh();
        });
        // Load more only ends its indicator and requests nothing.
        refresh.setOnLoadMoreListener(refreshLayout -> {
            refresh.finishLoadMore();
        });
        rvPhoto.setLayoutManager(new LinearLayoutManager(this));
        listBeans = new ArrayList<>();
        adapter = new PushNewsAdapter(this, listBeans);
        rvPhoto.setAdapter(adapter);
    }

    private void getDataFromNet() {
        OkHttpUtils.post()
                .url("http://apidev.lessons.example/api/answer/message_info")
                .addParams("channel", "" + PreferencesUtil.getInstance().getParam("channel", ""))
                .addParams("uid", "" + PreferencesUtil.getInstance().getParam("uid", ""))
                .addParams("nr_id", question_id)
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
                        Log.e("AnswerActivity", "成功" + response);
                        JSONObject jsonObject = JSON.parseObject(response);
                        // The title takes the server's msg even when the code is not 200; rows are
                        // added only for code 200.
                        tvTitle.setText(jsonObject.getString("msg"));
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            processData(response);
                        }
                    }
                });
    }

    private void processData(String response){
        // Rows are appended, not replaced, so a caller that wants a fresh list clears listBeans
        // first, as the refresh listener does.
        List<PushBean.DataBean.ListBean> list = processJson(response).getData().getList();
        listBeans.addAll(list);
        adapter.notifyDataSetChanged();
    }
    private PushBean processJson(String json){
        Gson gson = new Gson();
        return gson.fromJson(json,PushBean.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventRefreshDis eventRefreshDis){
        // autoRefresh shows the refresh animation and triggers the refresh listener set in
        // initView, which reloads page 1 so the new reply appears.
        refresh.autoRefresh();
    }

    @OnClick({R.id.iv_back, R.id.llBOTTOm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llBOTTOm:
                Intent intent = new Intent(this, PushActivity.class);
                // Forwards the same question id so PushActivity posts its reply to this question.
                intent.putExtra("question_id",getIntent().getStringExtra("question_id"));
                startActivity(intent);
                break;
        }
    }
}
