/*
 * Shows a paged list of coupons fetched by POST with type "2", using the same layout as the type
 * "1" list. initView binds views, attaches refresh and load-more listeners that reset or advance
 * page, and requests the first page. The response handler replaces the adapter's rows on page 1
 * and appends them afterwards. It decrements page when the call fails or the data list is empty.
 */
package com.jalvobex.nw.fragment;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalvobex.nw.R;
import com.jalvobex.nw.adapter.CouponAdapter;
import com.jalvobex.nw.base.BaseFragment;
import com.jalvobex.nw.bean.CouponBean;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class CouponUsedFragment extends BaseFragment {


    RecyclerView rv;
    Unbinder unbinder;
    SmartRefreshLayout refresh;
    /**
     * The current page, starting at 1. Refresh resets it to 1 and load-more increments it before
     * calling initApi. The callback lowers it again when no rows come back.
     */
    private int page = 1;
    private CouponAdapter adapter;

    @Override
    public View initView() {


        View view = View.inflate(mContext, R.layout.fragment_coupon_used, null);
        // ButterKnife fills rv and refresh here, so this call must come before they are used
        // below.
        unbinder = ButterKnife.bind(this, view);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {


                page = 1;
                initApi();

                // The call is made just after the asynchronous request starts, so the spinner
                // stops without waiting for data.
                refresh.finishRefresh();

            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                initApi();
                refresh.finishLoadMore();

            }
        });

        // Uses "2", the same value initApi sends as type.
        adapter = new CouponAdapter(R.layout.coupon_item, getContext(), "2");
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        initApi();


        return view;

    }

    private void initApi() {
        OkHttpUtils
                .post()
                .url("https://apidev.coupons.example/api/member/my_coupons")
                .addParams("uid", "" + PreferencesUtil.getInstance().getParam("uid", ""))
                .addParams("type", "2")
                .addParams("page", "" + page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "失败" + e);
                        page--;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("DiscussActivity", "成功" + response);
                        JSONObject jsonObject = JSON.parseObject(response);
                        // A response with a code other than 200 changes neither the list nor page.
                        if (jsonObject.getIntValue("code") == 200){
                            Gson gson=new GsonBuilder().serializeNulls().create();
                            CouponBean bean=gson.fromJson(response,CouponBean.class);
                            // With no rows, page 1 empties the list, while a later page only rolls
                            // the counter back. For example, page 4 empty returns page to 3.
                            if (bean.getData().size() == 0){
                                if (page == 1) adapter.setNewData(null);
                                page--;
                                return;
                            }

                            // A first page replaces the current rows, and any later page is
                            // appended after them.
                            if (page == 1){
                                adapter.setNewData(bean.getData());
                            }else{
                                adapter.addData(bean.getData());
                            }
                        }
                    }
                });
    }

}
