/*
 * Shows a referral screen: on create, if the device is online, it posts the user id to the
 * recommend endpoint and loads the returned image path into ivShare. The same URL is kept in
 * imgUrl for the share button, which sends it with a logo thumbnail through WxShareUtils.shareWeb.
 * Without a network only a toast appears, and imgUrl stays null.
 */
package com.jalvobex.nw.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalvobex.nw.R;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.utils.GlideEngine;
import com.jalvobex.nw.utils.NetUtils;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.ToastUtil;
import com.jalvobex.nw.utils.WxShareUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 推荐有礼
 */
public class RecommendActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvTitle;
    TextView tvShare;
    ImageView ivShare;
    TextView tvRuleContent;
    /**
     * Set only after a 200 response and read by the share button; until then it is null.
     */
    private String imgUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        ButterKnife.bind(this);
        // Checks connectivity once, at creation; the image is not fetched again when the network
        // comes back.
        if (NetUtils.isNetworkConnected(this)) {
            RecommendInfo();
        } else {
            // 1500 is passed straight to ToastUtil as the duration argument.
            ToastUtil.show("请检查网络", 1500);
        }
        tvTitle.setText("推荐有礼");

    }

    //获取推荐有礼图片
    private void RecommendInfo() {
        OkHttpUtils.post()
                .url("http://api.example/api/member/recommend")
                .addParams("uid", "" + PreferencesUtil.getInstance().getParam("uid", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "失败" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ClassActivity", "成功" + response);
                        JSONObject json = JSON.parseObject(response);
                        if (json.getIntValue("code") == 200) {
                            JSONObject data = json.getJSONObject("data");
                            // Reads data.path; the response must contain a data object or this
                            // line fails on null.
                            imgUrl = data.getString("path");
                            Log.e("URL=", imgUrl);
                            // Loads into ivShare from the network callback, using this activity as
                            // the Glide context.
                            GlideEngine.createGlideEngine().loadImageFitCenter(RecommendActivity.this, imgUrl, ivShare);

                        }
                    }
                });

    }
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvShare:
                // The app logo is decoded on each tap to serve as the share thumbnail.
                Bitmap thump = BitmapFactory.decodeResource(getResources(), R.drawable.logo1024);
                WxShareUtils.shareWeb(this, "YOUR_WECHAT_APP_ID", imgUrl, "示例学院", "全程", thump);
                break;
            default:
                break;
        }

    }
}
