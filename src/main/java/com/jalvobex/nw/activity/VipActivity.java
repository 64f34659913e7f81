/*
 * Shows a membership screen. On creation it checks connectivity, then posts the stored channel and
 * uid to the VIP home endpoint. When the reply's code is 200, Gson parses it into a VipBean. The
 * package entries are appended to the list that VipAdapter shows in a vertical RecyclerView. The
 * user part fills the nickname, a circle-cropped avatar, a member badge and an expiry or
 * not-a-member line. refresh empties the list and repeats the same request.
 */
package com.jalvobex.nw.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jalvobex.nw.R;
import com.jalvobex.nw.adapter.VipAdapter;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.base.MyApplication;
import com.jalvobex.nw.bean.VipBean;
import com.jalvobex.nw.utils.NetUtils;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class VipActivity extends BaseActivity {


    ImageView ivBack;
    TextView tvTitle;
    View view;
    RelativeLayout titleBgColor;
    ImageView ivHeadImg;
    TextView tvNicename;
    ImageView ivVip;
    LinearLayout LLVip;
    TextView tvVipEnd;
    RelativeLayout RL1;
    RecyclerView vipRv;
    private Context context;
    private VipAdapter adapter;
    /**
     * The adapter is built around this same list object, so additions and clears made here appear
     * once notifyDataSetChanged is called.
     */
    private ArrayList<VipBean.DataBean.PackageBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_vip);
        // Binding has to happen before tvTitle or any other view field is used below.
        ButterKnife.bind(this);
        tvTitle.setText("会员中心");
        context = this;
        //判断网络是否连接
        if (NetUtils.isNetworkConnected(MyApplication.context)) {
            initData();
        } else {
            UIUtils.showToast((Activity) context, "请检查网络", 1500L);           //弹出提示
        }
        // The request started above reports through its callback, and processData appends into
        // this list.
        list = new ArrayList<>();
        vipRv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new VipAdapter(context, list);
        vipRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void initData() {
        // Both parameters come from preferences with an empty default and are turned into strings
        // by the + "". A failure only logs, and any code other than 200 leaves the screen
        // unchanged.
        OkHttpUtils.post().url("http://api.example/api/vip/vip_home")
                .addParams("channel", PreferencesUtil.getInstance().getParam("channel", "") + "")
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "") + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "失败" + e);

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "成功" + response);
                // fastjson reads only the code field here; the full reply is parsed again with
                // Gson in processData.
                int code = JSON.parseObject(response).getIntValue("code");
                if (code == 200) {
                    processData(response);
                }

            }
        });
    }

    /**
     * Clearing and notifying first empties the screen until the new reply arrives. Without the
     * clear, each refresh would append the packages a second time.
     */
    public void refresh() {
        list.clear();
        adapter.notifyDataSetChanged();
        initData();
    }

    private void processData(String bean) {
        VipBean vipBean = processJson(bean);
        if (vipBean != null) {
            Log.e("===", "processData: "+list);
            list.addAll(vipBean.getData().getPackageX());
            VipBean.DataBean.UserBean user = vipBean.getData().getUser();
            // Only an is_vip value of 1 counts as a member; any other value shows the not-opened
            // message instead of an expiry date.
            if (user.getIs_vip() == 1) {
                tvVipEnd.setText("会员到期时间:"  + user.getVip_end());
            } else {
                tvVipEnd.setText("暂未开通会员，无法享受会员权益");
            }
            tvNicename.setText(user.getNicename() + "");
            // Image-loading exceptions are swallowed so the nickname, badge and list refresh still
            // complete.
            try {
                Glide.with(context).load(user.getHead_img())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(ivHeadImg);
            } catch (Exception e) {
            }
            // The badge is loaded only for members; for others ivVip keeps whatever the layout
            // gives it.
            if (user.getIs_vip() == 1) {
                try {
                    Glide.with(context).load(R.mipmap.my_member).into(ivVip);
                } catch (Exception e) {

                }
            }
            Log.d("VipBean", "loadDataHttpSucess: " + vipBean.toString());
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Gson returns null for an empty string, which processData skips. Malformed JSON throws
     * instead.
     */
    private VipBean processJson(String json) {
        Gson gson = new Gson();
        VipBean bean = gson.fromJson(json, VipBean.class);
        return bean;
    }

    /**
     * Closes this screen and returns to the previous one.
     */
    public void onViewClicked() {
        finish();
    }
}
