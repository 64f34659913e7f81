/*
 * Shows a list of class-hour entries of one type, fetched from the server for the current user,
 * and lets the user redeem an entry by tapping it. initData reads the type, sets up the adapter
 * over a list owned by this fragment, loads the first batch and wires the listeners. Every reload
 * clears that list before getDataFromNet appends the new response through processData. Network
 * callbacks stop early once the fragment's view is gone, because they touch views.
 */
package com.jalvobex.nw.fragment.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jalvobex.nw.R;
import com.jalvobex.nw.adapter.HourContentAdapter;
import com.jalvobex.nw.bean.HourBean;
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

import okhttp3.Call;

/**
 * 课时列表
 */
public class HourContentFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_content)
    ImageView noContent;
    private HourContentAdapter adapter;
    /**
     * List passed to the adapter; this fragment clears and refills it in place and then notifies
     * the adapter.
     */
    private ArrayList<HourBean.DataBean> list;
    /**
     * Entry type sent as the type parameter of each list request.
     */
    private int hourType;

    @Override
    protected int getFragmentResLayoutId() {
        return R.layout.fragment_hour_content;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getArguments must be non-null here; a missing "Hour" key yields 0.
        hourType = getArguments().getInt("Hour");
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        list = new ArrayList<>();
        adapter = new HourContentAdapter(getActivity(), list);
        rv.setAdapter(adapter);

        getDataFromNet();
        setListen();
        // A tap posts that entry's id with the uid and channel from preferences; on a 200 code the
        // list is emptied and reloaded so the changed state appears.
        adapter.setOnItemClickListener(new HourContentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                OkHttpUtils
                        .post()
                        .url("http://api.example/api/vip/use_class_notes")
                        .addParams("uid", "" + PreferencesUtil.getInstance().getParam("uid", ""))
                        .addParams("id", String.valueOf(list.get(i).getId()))
                        .addParams("channel", "" + PreferencesUtil.getInstance().getParam("channel", ""))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int i) {
                                Log.e("TAG", "失败");
                                ToastUtil.showShort("您还不是会员");
                            }

                            @Override
                            public void onResponse(String s, int i) {
                                Log.e("TAG", "成功" + s);
                                if (getView() == null) return;
                                JSONObject jsonObject =JSON.parseObject(s);
                                // Any code other than 200 is ignored without feedback to the user.
                                if (jsonObject.getIntValue("code") == 200) {
                                    Toast.makeText(getActivity(),"使用成功",Toast.LENGTH_SHORT).show();
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                    getDataFromNet();
                                    refreshLayout.finishRefresh();
                                }
                            }
                        });

            }
        });
    }

    //初始化请求数据
    private void getDataFromNet() {
        OkHttpUtils
                .post()
                .url("http://api.example/api/member/class_notes")
                .addParams("uid", "" + PreferencesUtil.getInstance().getParam("uid", ""))
                .addParams("type", String.valueOf(hourType))
                .addParams("channel", "" + PreferencesUtil.getInstance().getParam("channel", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "失败");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.e("TAG", "成功" + s);
                        if (getView() == null) return;
                        JSONObject jsonObject =JSON.parseObject(s);
                        if (jsonObject.getIntValue("code") == 200) {
                            processData(s);
                        }
                    }
                });


    }

    //完成数据的处理
    private void processData(String s) {
        //拿到解析Json的集合
        HourBean hourBean = parsedJson(s);
        // An empty data array shows the no-content image and leaves the list as it is. A non-empty
        // one hides the image and appends, so callers must clear first to avoid duplicate rows.
        List<HourBean.DataBean> data = hourBean.getData();
        if (data.size() != 0) {
            noContent.setVisibility(View.GONE);
            list.addAll(data);
        } else {
            noContent.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    //解析json
    private HourBean parsedJson(String s) {
        return new Gson().fromJson(s, HourBean.class);
    }

    private void setListen() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing before the fetch makes the new response replace the rows instead of
                // duplicating them; the refresh indicator is finished right away, not when the
                // reply arrives.
                list.clear();
                adapter.notifyDataSetChanged();
                getDataFromNet();
                HourContentFragment.this.refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more has no paging here; it only stops the indicator.
                refreshLayout.finishLoadMore();
            }
        });
    }
}
