/*
 * Lets the user choose a head portrait from a server list. initData starts the list request and
 * sets up a four-column grid over dataBeans; a 200 response goes to processData, which appends the
 * parsed items, refreshes the adapter and installs the item click handler. A tap posts the stored
 * uid and the item's img_url to the update endpoint, and on a 200 reply returns the item's
 * img_url_str under the "result" extra and finishes.
 */
package com.jalvobex.nw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jalvobex.nw.R;
import com.jalvobex.nw.adapter.SetHeadPortraitAdapter;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.bean.HeadTheListBean;
import com.jalvobex.nw.utils.NetUtils;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SetHeadPortraitActivity extends BaseActivity {


    ImageView ivShis;
    RelativeLayout topRl;
    TextView tvName;
    RecyclerView rv;
    private SetHeadPortraitAdapter adapter;
    private ArrayList<HeadTheListBean.DataBean> dataBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_head_portrait);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The request is sent before dataBeans and adapter exist; processData uses both, so this
        // relies on the response arriving after initData has finished.
        if (NetUtils.isNetworkConnected(SetHeadPortraitActivity.this)) {
            getHeadImagesFromNet(0);

        } else {
            // Offline, only a toast is shown; the grid below is still set up, empty.
            UIUtils.showToast(SetHeadPortraitActivity.this, "请检查网络", 1500);
        }
        rv.setLayoutManager(new GridLayoutManager(this,4));
        dataBeans = new ArrayList<>();

        adapter = new SetHeadPortraitAdapter(SetHeadPortraitActivity.this,dataBeans);
        rv.setAdapter(adapter);


    }

    private void getHeadImagesFromNet(int page) {
        OkHttpUtils
                .post()
                .url("https://api.example/api/member/head_imgs")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "成功" + response);
                        JSONObject jsonObject = JSON.parseObject(response);
                        // getIntValue yields 0 when code is absent, so such replies, like any
                        // other non-200 code, are dropped without a message.
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            processData(response);
                        }
                    }
                });
    }

    private void processData(String response) {
        HeadTheListBean headListBean = parsedJson(response);
        List<HeadTheListBean.DataBean> data = headListBean.getData();
        // addAll appends, so a second processData call would list the items twice.
        dataBeans.addAll(data);
        Log.e("===", "processData: dataBeans"+dataBeans );
        adapter.notifyDataSetChanged();
        // The listener is replaced on each response and reads dataBeans by the tapped position.
        adapter.setOnItemClickListener(new SetHeadPortraitAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                OkHttpUtils
                        .post()
                        .url("https://api.example/api/member/update_head_img")
                        .addParams("uid", ""+PreferencesUtil.getInstance().getParam("uid",""))
                        .addParams("img_url", String.valueOf(dataBeans.get(position).getImg_url()))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Log.e("TAG", "失败");
                                // Only request failures toast here; a reply with a non-200 code
                                // leaves the screen open silently.
                                Toast.makeText(SetHeadPortraitActivity.this, "修改失败，请重试", Toast.LENGTH_SHORT).show();

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Log.e("TAG", "成功" + response);
                                JSONObject jsonObject = JSON.parseObject(response);
                                int code = jsonObject.getIntValue("code");
                                if (code == 200) {
                                    Toast.makeText(SetHeadPortraitActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                    Intent mIntent = new Intent();
                                    mIntent.putExtra("result",String.valueOf(dataBeans.get(position).getImg_url_str()));
                                    // The server code, always 200 in this branch, becomes the
                                    // result code; the caller gets img_url_str, not the img_url
                                    // that was sent.
                                    setResult(code,mIntent);
                                    finish();
                                }
                            }
                        });




            }
        });

    }


    private HeadTheListBean parsedJson(String response) {
        // Gson maps the whole reply, code included, onto HeadTheListBean; a new Gson is built per
        // call.
        return new Gson().fromJson(response, HeadTheListBean.class);
    }








    public void onViewClicked(View v) {
        switch (v.getId()){
            // Leaving here sets no result, so the caller sees the default canceled result and no
            // extra.
            case R.id.iv_shis:
                finish();
                break;
        }

    }
}
