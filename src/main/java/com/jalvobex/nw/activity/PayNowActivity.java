/*
 * Shows a paged list of coupons for a package and lets the user pick one to lower the price, then
 * starts payment through WXPayUtil. The "money" extra sets the base price, and each coupon's
 * getJian amount is subtracted from that base. The refresh and load-more listeners, the network
 * callback, the item click and the pay button all share page, money, newMoney and coupons_id. A
 * reload of page one replaces the list, clears the selection and restores the base price.
 */
package com.jalvobex.nw.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.GsonBuilder;
import com.jalvobex.nw.R;
import com.jalvobex.nw.adapter.PayNowAdapter;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.bean.PayNowBean;
import com.jalvobex.nw.pay.WXPayUtil;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;

import okhttp3.Call;

public class PayNowActivity extends BaseActivity {

    ImageView ivFinish;
    RecyclerView rv;
    SmartRefreshLayout refresh;
    TextView payMoney;
    Button pay;
    private PayNowAdapter adapter;
    /**
     * 1-based page of the coupon list. Load-more raises it before the request, and an empty reply
     * lowers it again.
     */
    private int page = 1;
    private String money;
   /**
    * Amount shown and sent to payment. It starts as the parsed money and is recomputed whenever a
    * coupon is chosen.
    */
   private Double newMoney;
   private String package_id="";
    /**
     * Stays empty until a coupon is tapped. It is then passed as-is to the payment call.
     */
    private String coupons_id="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_now);
        ButterKnife.bind(this);
        //刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The request is asynchronous, so finishRefresh ends the spinner at once rather
                // than waiting for the reply.
                page=1;
                initApi();
                refresh.finishRefresh();
            }
        });
        //加载
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. onResponse undoes this when the page
                // comes back empty.
                page++;
                initApi();
                refresh.finishLoadMore();
            }
        });
        adapter = new PayNowAdapter(R.layout.paynow_item, UIUtils.getContext());
        rv.setLayoutManager(new LinearLayoutManager(UIUtils.getContext()));
        rv.setAdapter(adapter);

        money = getIntent().getStringExtra("money");
        // A non-numeric extra makes parseDouble throw. finish only schedules the close, so the
        // rest of onCreate still runs.
        if(!TextUtils.isEmpty(money)){
            newMoney=Double.parseDouble(money);
        }else{
            finish();
        }
        package_id=getIntent().getStringExtra("packageid");
        payMoney.setText("实际支付:"+money+"元");
        initApi();
        //设置Item单选
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PayNowActivity.this.adapter.singleChoose(position);
                // The discount is always taken from the original money, not the current newMoney,
                // so switching coupons never stacks discounts. For example, money "50" with a
                // coupon whose jian is 10 gives 40.0. BigDecimal keeps the subtraction exact
                // before converting back to double.
                newMoney=new BigDecimal(money).subtract(new BigDecimal(PayNowActivity.this.adapter.getData().get(position).getJian())).doubleValue();
                payMoney.setText("实际支付:"+String.valueOf(newMoney)+"元");
                coupons_id=PayNowActivity.this.adapter.getData().get(position).getId()+"";
            }
        });

    }



    public void onClick() {
      finish();
    }



    /**
     * Sends the stored uid and channel (defaulting to "0") with the page and package id. Only a
     * reply with code 200 changes the list, so errors and other codes leave the list and page as
     * they were.
     */
    private void initApi() {
        OkHttpUtils
                .post()
                .url("http://apidev.example/api/vip/members_coupons")
                .addParams("uid", "" + PreferencesUtil.getInstance().getParam("uid", ""))
                .addParams("channel", "" + PreferencesUtil.getInstance().getParam("channel", "0"))
                .addParams("page", page+"")
                .addParams("package_id",package_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "失败" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("DiscussActivity", "成功" + response);

                        if (JSON.parseObject(response).getIntValue("code") == 200) {
                            PayNowBean PayNowBean = new GsonBuilder().serializeNulls().create().fromJson(response, PayNowBean.class);
                            Log.e("TAG",""+page);
                            // An empty page undoes the page increment, so the next load-more asks
                            // for the same page again. For example, if page 3 is empty, page drops
                            // back to 2. On page 1 it drops to 0, and the next load-more then
                            // requests page 1 and replaces the list.
                            if (PayNowBean.getData().size() == 0) {
                                //首先判断page=1，如果page=1，就新数据没有内容就是当前整个数据值为0，也就是说需要设置空布局，否则只是没有更多数据
                                if (page == 1){
                                    adapter.setEmptyView(R.layout.emptyview2, rv);
                                }
                                page--;
                                return;
                            }
                            if (page == 1) {
                                // A fresh first page invalidates any earlier choice. The selection
                                // is cleared with -1, and the displayed price goes back to the
                                // full money.
                                adapter.setNewData(PayNowBean.getData());
                                adapter.singleChoose(-1);
                                newMoney=Double.parseDouble(money);
                                payMoney.setText("实际支付:"+String.valueOf(newMoney)+"元");
                            } else {
                                adapter.addData(PayNowBean.getData());

                            }
                        }
                    }
                });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivFinish:
                finish();
                break;
            case R.id.pay:
                // newMoney is sent as its double text, e.g. "40.0", together with the package id
                // and the chosen coupon id.
                new WXPayUtil(this).WXpaySignature(""+newMoney,""+package_id,coupons_id);
                break;
        }
    }
}
