/*
 * Lists the user's past online tests of one type page by page, opens a test's result page on tap,
 * and supports deleting several tests at once. initData registers on EventBus, builds the adapter
 * over dataBeans and loads page 1. Pull-to-refresh resets to page 1 and clears the rows, load-more
 * moves to the next page, and both go through getDataFromNet, which appends the parsed rows. A
 * ShowCheck event turns delete mode on or off. In delete mode the bottom bar either clears the
 * selection or gathers the selected ids, sends the deletion and refreshes when the reply comes
 * back.
 */
package com.jalvobex.nw.fragment.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jalvobex.nw.EventBusMsg.ErrorBookDelete;
import com.jalvobex.nw.EventBusMsg.EventRefreshWrong;
import com.jalvobex.nw.EventBusMsg.ShowCheck;
import com.jalvobex.nw.R;
import com.jalvobex.nw.UserMessage;
import com.jalvobex.nw.activity.WebViewActivity;
import com.jalvobex.nw.adapter.ExamListsAdapter;
import com.jalvobex.nw.bean.ExamListBean;
import com.jalvobex.nw.itembase.base.BaseFragment;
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
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的考试
 */
public class MyExamFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.deleteAll)
    TextView deleteAll;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    private ExamListsAdapter examListsAdapter;
    private ArrayList<ExamListBean.DataBean> dataBeans;
    /**
     * 1-based page number sent with each list request; only pull-to-refresh resets it to 1.
     */
    private int page=1;
    /**
     * The "MyExamId" int argument as a string, sent as type_id.
     */
    private String myExamId;

    @Override
    protected int getFragmentResLayoutId() {
        return R.layout.fragment_my_exam;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The guard keeps a repeated initData from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        myExamId = String.valueOf(getArguments().getInt("MyExamId"));
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        dataBeans = new ArrayList<>();
        examListsAdapter = new ExamListsAdapter(getActivity(), dataBeans);
        rv.setAdapter(examListsAdapter);
        getDataFromNet();
        examListsAdapter.notifyDataSetChanged();
        examListsAdapter.setOnItemClickListener(new ExamListsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                Intent intent=new Intent(getActivity(),WebViewActivity.class);
                // The result page address carries the tapped test's id and the stored uid; webname
                // is passed as a single space.
                intent.putExtra("webs","http://api.example/h5/test_log_result?id="+dataBeans.get(i).getId()+"&uid="+ PreferencesUtil.getInstance().getParam("uid","") );
                intent.putExtra("webname"," ");
                startActivity(intent);
            }
        });
        setListen();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initData, so events stop arriving once the bound widgets
        // are gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showcheck(ShowCheck showCheck) {
        Log.e("===", "showcheck: " + showCheck);
        // Refresh and load-more are disabled in delete mode so dataBeans is neither cleared nor
        // extended while selections refer to row positions.
        if (showCheck.isShow()) {
            bottom.setVisibility(View.VISIBLE);
            UserMessage.mIsDeleteMode = true;
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        } else {
            UserMessage.mIsDeleteMode = false;
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableRefresh(true);
            bottom.setVisibility(View.GONE);
        }

        // Every row is redrawn so the adapter can show or hide selection state for the new mode.
        examListsAdapter.notifyDataSetChanged();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshwrong(EventRefreshWrong eventRefresh) {
        refreshLayout.autoRefresh();
    }
    private void setListen() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page resets to 1 and the rows are cleared, so page 1 replaces the list instead
                // of being appended to it.
                page=1;
                dataBeans.clear();
                examListsAdapter.notifyDataSetChanged();
                getDataFromNet();
                MyExamFragment.this.refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page; processData appends that response to the existing rows.
                page++;
                getDataFromNet();
                refreshLayout.finishLoadMore();
            }
        });
    }

    //初始化请求数据
    private void getDataFromNet() {

        OkHttpUtils
                .post()
                .url("https://api.example/api/onlinetest/mytest_list")
                .addParams("uid", "" + PreferencesUtil.getInstance().getParam("uid", ""))
                .addParams("channel", "" + PreferencesUtil.getInstance().getParam("channel", ""))
                .addParams("page", String.valueOf(page))
                .addParams("type_id", myExamId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "失败"+e);
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.e("TAG", "成功"+s);
                        JSONObject jsonObject =JSON.parseObject(s);
                        // Only a code of 200 adds rows; other codes and failures leave the list
                        // and the page number as they were.
                        if (jsonObject.getIntValue("code")==200){
                            processData(s);
                        }
                    }
                });
    }

    private void processData(String s) {
        ExamListBean examListBean = parsedJson(s);
        List<ExamListBean.DataBean> data = examListBean.getData();
        // Rows build up across pages; for example, two pages of 10 give 20 entries, and setData
        // then hands the same list to the adapter.
        dataBeans.addAll(data);
        examListsAdapter.setData(dataBeans);
    }

    private ExamListBean parsedJson(String s) {
        return new Gson().fromJson(s, ExamListBean.class);

    }

    @OnClick({R.id.deleteAll, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.deleteAll:
                // Resets the adapter's selection state and redraws the rows.
                examListsAdapter.initSelection();
                examListsAdapter.notifyDataSetChanged();
                break;
            case R.id.delete:
                String ids = getSelectedIds();
                // getSelectedIds has already reset the selection, so an empty result here means
                // nothing was chosen.
                if (TextUtils.isEmpty(ids)) {
                    ToastUtil.show("请先选择您要删除的题目", Toast.LENGTH_LONG);
                    return;
                }
                DeleteK(ids);
                // The ErrorBookDelete event is posted as soon as the request is sent, before its
                // reply arrives.
                EventBus.getDefault().post(new ErrorBookDelete("!"));
                break;
        }
    }
    private void DeleteK(String ids) {
        Log.e("===", "DeleteK: " + ids);
        OkHttpUtils
                .post()
                .url("https://api.example/api/onlinetest/mytest_del")
                .addParams("uid", "" + PreferencesUtil.getInstance().getParam("uid", ""))
                .addParams("id", ids)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "失败");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.e("TAG", s);
                        // Any reply, whatever its code, triggers a refresh so deleted tests drop
                        // out of the list; it is skipped once the view is gone.
                        if (getView() != null) refreshLayout.autoRefresh();
                    }
                });
    }
    private String getSelectedIds() {
        StringBuilder builder = new StringBuilder();
        List<Integer> positions = new ArrayList<>();

        // Collects the positions flagged true in the adapter's selection map, then looks up the
        // row id at each of those indexes in dataBeans.
        for (Map.Entry<Integer, Boolean> entry : examListsAdapter.getIsSelected().entrySet()) {
            if (entry.getValue()) {
                positions.add(entry.getKey());
            }
        }
        for (int i = 0; i < positions.size(); i++) {
            int index = positions.get(i);
            String id = dataBeans.get(index).getId()+"";
            // Each id is followed by a comma; for example, positions 0 and 2 with ids 5 and 9 give
            // "5,9,", which is trimmed to "5,9" below.
            builder.append(id + ",");
        }
        // The selection is cleared whether or not anything was selected, so a second tap on delete
        // finds nothing.
        examListsAdapter.initSelection();
        // With nothing selected the builder is empty and substring would get -1 as its end, so the
        // empty string is returned instead.
        if (builder.length() == 0) {
            return builder.toString();
        }
        return builder.toString().substring(0, builder.length() - 1);
    }
}
