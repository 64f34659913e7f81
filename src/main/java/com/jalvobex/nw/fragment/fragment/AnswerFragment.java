/*
 * Shows a list of answer entries for one type in a RecyclerView, fetched from the server once when
 * the fragment's data is set up. initData calls initView first, which reads the "Type" and
 * "dystr1" arguments and wires the adapter and refresh listeners. It then calls getDataFromNet
 * only if NetUtils reports a connection. getDataFromNet posts channel, uid and type_id, plus
 * search when present. On a 200 code it parses the body with Gson and either replaces or appends
 * the adapter data, depending on page. Item clicks open AnswerActivity with the entry at the
 * clicked position in dataBeanList.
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
import com.google.gson.GsonBuilder;
import com.jalvobex.nw.R;
import com.jalvobex.nw.activity.AnswerActivity;
import com.jalvobex.nw.adapter.DiscussAdapter;
import com.jalvobex.nw.bean.DiscussBean;
import com.jalvobex.nw.itembase.base.BaseFragment;
import com.jalvobex.nw.utils.NetUtils;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class AnswerFragment extends BaseFragment {
    /**
     * These view fields are package-private and not assigned in this class, so they must be filled
     * in from outside before initData runs; initView dereferences rvDis and refresh immediately.
     */
    RecyclerView rvDis;
    SmartRefreshLayout refresh;
    ImageView noContent;
    private DiscussAdapter adapter;
    /**
     * Holds the list from the most recent page-1 response. The item click handler indexes into it
     * by adapter position, so its order must match the adapter's rows.
     */
    private List<DiscussBean.DataBean> dataBeanList;
    /**
     * type is sent as type_id. search comes from the "dystr1" argument, and a non-null value
     * selects the request that also sends a search parameter.
     */
    private String type;
    private String search;

    @Override
    protected int getFragmentResLayoutId() {
        return R.layout.fragment_answer;
    }

    /**
     * Tested in both response handlers: 1 means replace the adapter data and anything else means
     * append. An empty response decrements it, so from 1 it becomes 0. The request itself does not
     * send it.
     */
    private int page = 1;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before the request so that type, search and the adapter exist when the callback
        // uses them.
        initView();
        // 判断是否有网络
        if (NetUtils.isNetworkConnected(getActivity())) {
            getDataFromNet();
        } else {
            ToastUtil.show("请检查网络", 1500);
        }
    }

    private void initView() {
        // getArguments() is dereferenced without a check, so the fragment needs an arguments
        // Bundle. A missing "dystr1" key yields null and selects the request without search.
        type = getArguments().getString("Type");
        search = getArguments().getString("dystr1");
        adapter = new DiscussAdapter(R.layout.item_discuss, getActivity());
        rvDis.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDis.setAdapter(adapter);
        // Both listeners only close their indicator at once; neither sends a request or changes
        // page.
        refresh.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh();
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore();
        });
    }

    private void getDataFromNet() {
        // Both branches build the same POST with identical response handlers. The only difference
        // is the extra search parameter when search is non-null.
        if (search!=null) {
            OkHttpUtils.post().url("http://apidev.course-app.example/api/answer/my_answer")
                    .addParams("channel", PreferencesUtil.getInstance().getParam("channel", "0") + "")
                    .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "") + "")
                    .addParams("type_id", type)
                    .addParams("search",search)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("TAG", "失败" + e);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("AnswerFragment", "成功" + response);
                            // Drops the response if the fragment's view is gone, since the code
                            // below touches noContent and the adapter.
                            if (getView() == null) return;
                            // fastjson is used only to read code. Any other code, or a failed
                            // request that only logs, leaves the list as it was.
                            if (JSON.parseObject(response).getIntValue("code") == 200) {
                                GsonBuilder gsonBuilder = new GsonBuilder();
                                // serializeNulls only affects serialisation, so for fromJson this
                                // Gson behaves like a default instance.
                                Gson gson = gsonBuilder.serializeNulls().create();
                                DiscussBean discussBean = gson.fromJson(response, DiscussBean.class);
                                // An empty data list steps page back and returns before noContent
                                // is touched. So an empty first page leaves the placeholder at
                                // whatever visibility it already had.
                                if (discussBean.getData().size() == 0) {
                                    page--;
                                    return;
                                }

                                // On page 1, dataBeanList is pointed at the new list and the
                                // adapter's data is replaced. Later pages are appended to the
                                // adapter only.
                                if (page == 1) {
                                    dataBeanList = discussBean.getData();
                                    // The empty case already returned above, so with data present
                                    // this branch hides noContent and shows the list.
                                    if (discussBean.getData().size() > 0 && discussBean.getData() != null) {
                                        noContent.setVisibility(View.GONE);
                                        adapter.setNewData(discussBean.getData());
                                    } else {
                                        noContent.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    adapter.addData(discussBean.getData());
                                }
                                // The listener is set again on every 200 response. It looks up the
                                // entry by position in dataBeanList and passes its id as a string,
                                // plus the bean, to AnswerActivity.StartAction.
                                adapter.setOnItemClickListener((adapter1, view, position) -> {
                                    AnswerActivity.StartAction(getActivity(),
                                            dataBeanList.get(position).getId() + "", dataBeanList.get(position));
                                });
                            }
                        }

                    });
        } else {
            // Same request and handler as above, without the search parameter.
            OkHttpUtils.post().url("http://apidev.course-app.example/api/answer/my_answer")
                    .addParams("channel", PreferencesUtil.getInstance().getParam("channel", "0") + "")
                    .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "") + "")
                    .addParams("type_id", type)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("TAG", "失败" + e);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("AnswerFragment", "成功" + response);
                            if (getView() == null) return;
                            if (JSON.parseObject(response).getIntValue("code") == 200) {
                                GsonBuilder gsonBuilder = new GsonBuilder();
                                Gson gson = gsonBuilder.serializeNulls().create();
                                DiscussBean discussBean = gson.fromJson(response, DiscussBean.class);
                                if (discussBean.getData().size() == 0) {
                                    page--;
                                    return;
                                }

                                if (page == 1) {
                                    dataBeanList = discussBean.getData();
                                    if (discussBean.getData().size() > 0 && discussBean.getData() != null) {
                                        noContent.setVisibility(View.GONE);
                                        adapter.setNewData(discussBean.getData());
                                    } else {
                                        noContent.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    adapter.addData(discussBean.getData());
                                }
                                adapter.setOnItemClickListener((adapter1, view, position) -> {
                                    AnswerActivity.StartAction(getActivity(),
                                            dataBeanList.get(position).getId() + "", dataBeanList.get(position));
                                });
                            }
                        }

                    });
        }
    }
}
