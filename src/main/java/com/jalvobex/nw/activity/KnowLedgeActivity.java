/*
 * Shows one knowledge item with its info entries and its exercises, fetched from the server by
 * k_id and type. StartAction puts those two extras on the intent. When a network is connected,
 * onCreate reads type, shows a loading indicator and requests the data. A 200 response fills
 * infoList and exList, then initView sets the header views and both lists, and the returned
 * knowledge id is saved to preferences as Main_id. Taps on list rows open the exam or exercise
 * screens only when UserMessage.isVip is true, and the add-course action posts k_id as a course
 * id.
 */
package com.jalvobex.nw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jalvobex.nw.R;
import com.jalvobex.nw.UserMessage;
import com.jalvobex.nw.adapter.KnowledgeExAdapter;
import com.jalvobex.nw.adapter.KnowledgeListInfoAdapter;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.bean.KnowLedgeInfoBean;
import com.jalvobex.nw.utils.GlideEngine;
import com.jalvobex.nw.utils.NetUtils;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class KnowLedgeActivity extends BaseActivity {

    ImageView ivBack;
    TextView tvDescribe;
    TextView tvName;
    RecyclerView rvInfo;
    ImageView ivTop;
    TextView tvType;
    RatingBar rbStar;
    TextView tvScore;
    RecyclerView rvEx;
    ImageView ivAddCourse;

    /**
     * Overwritten in onCreate with the type extra, which is then sent as the type parameter of the
     * info request.
     */
    private String type = "1";

    public static void StartAction(Context mContext, String k_id, String type) {
        Intent intent = new Intent(mContext, KnowLedgeActivity.class);
        intent.putExtra("k_id", k_id);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, not only after creation.
        UserMessage.getVip();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_know_ledge);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        // Without a network only a toast appears: no request is made and the views stay empty.
        if (NetUtils.isNetworkConnected(this)) {
            showLoading(this);
            getData();
        } else {
            ToastUtil.show("请检查网络", 1500);
        }
    }

    private void getData() {
        // Posts uid, type, k_id and channel, with channel falling back to "0" when none is saved.
        OkHttpUtils.post()
                .url("https://apidev.niuwaketang.com/api/knowledge/knowledge_info_list")
                .addParams("uid", "" + PreferencesUtil.getInstance().getParam("uid", ""))
                .addParams("type", type)
                .addParams("k_id", getIntent().getStringExtra("k_id"))
                .addParams("channel", "" + PreferencesUtil.getInstance().getParam("channel", "0"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "失败");
                        // On failure the loading indicator is hidden and the screen closes.
                        hideLoading();
                        finish();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("KnowLedgeActivity", "成功" + response);
                        // Hidden before parsing so that it also disappears when the code is not
                        // 200.
                        hideLoading();
                        JSONObject object = JSON.parseObject(response);
                        int code = object.getIntValue("code");
                        if (code == 200) {
                            Gson gson = new Gson();
                            KnowLedgeInfoBean infoBean = gson.fromJson(response, KnowLedgeInfoBean.class);
                            // Both lists must be stored before initView, whose adapters and click
                            // handlers read these fields.
                            infoList = infoBean.getData().getInfo_list();
                            exList = infoBean.getData().getEx_list();
                            initView(infoBean.getData());
                            // Set after initView, but the click handlers read Knowledge_id at tap
                            // time, so they see this value.
                            Knowledge_id = infoBean.getData().getKnowledge_id();
                            PreferencesUtil.getInstance().saveParam("Main_id", Knowledge_id);
                        }
                    }
                });
    }

    public void onClick(View view) {
        // Only ivAddCourse and iv_back are handled; any other ID does nothing.
        switch (view.getId()) {
            case R.id.ivAddCourse:
                addCourse();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void addCourse() {
        // Sends k_id as course_id and shows the server's msg field as a toast whatever the code
        // is; a network error is only logged.
        OkHttpUtils.post()
                .url("https://apidev.niuwaketang.com/api/member/join_my_course")
                .addParams("uid", "" + PreferencesUtil.getInstance().getParam("uid", ""))
                .addParams("course_id", getIntent().getStringExtra("k_id"))
                .addParams("channel", "" + PreferencesUtil.getInstance().getParam("channel", "0"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("KnowLedgeActivity", "成功" + response);
                        JSONObject object = JSON.parseObject(response);
                        ToastUtil.show(object.getString("msg"), Toast.LENGTH_LONG);
                    }
                });
    }

    /**
     * Filled from the info response. The same list goes to KnowledgeListInfoAdapter and is also
     * passed whole to KnowledgeExamActivity along with the tapped position.
     */
    private List <KnowLedgeInfoBean.DataBean.InfoListBean> infoList;
    /**
     * Empty until the info response arrives; after that it is sent along with every row tap.
     */
    private String Knowledge_id = "";

    private void initView(KnowLedgeInfoBean.DataBean bean) {
        if (bean == null) return;
        GlideEngine.createGlideEngine()
                .loadImage(this,
                        bean.getK_img(),
                        ivTop);
        tvDescribe.setText(bean.getK_describe());
        tvName.setText(bean.getK_name());
        tvType.setText(bean.getKnowledge_type());
        rbStar.setRating(bean.getDiff_star());
        // Study status "0" shows not studied, and "1" shows the percent, so knowledge_bfb 40 gives
        // "学习40%". "2" shows studied in cardtextblue, and any other value leaves tvScore
        // unchanged.
        switch (bean.getKnowledge_study()) {
            case "0":
                tvScore.setText("未学习");
                break;
            case "1":
                tvScore.setText("学习" + bean.getKnowledge_bfb() + "%");
                break;
            case "2":
                tvScore.setText("已学");
                tvScore.setTextColor(getResources().getColor(R.color.cardtextblue));
                break;
        }
        rvInfo.setLayoutManager(new LinearLayoutManager(this));
        KnowledgeListInfoAdapter infoListAdapter = new KnowledgeListInfoAdapter(R.layout.item_knowledge_infolist,
                infoList, this);
        rvInfo.setAdapter(infoListAdapter);
        // Nested scrolling is turned off for rvInfo only; rvEx keeps its default.
        rvInfo.setNestedScrollingEnabled(false);
        infoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps by non-VIP users are ignored with no message.
                if (UserMessage.isVip()) {
                    KnowledgeExamActivity.StartAction(KnowLedgeActivity.this, infoList, bean.getK_name(), position, Knowledge_id);
                }
            }
        });

        rvEx.setLayoutManager(new LinearLayoutManager(this));
        // Exercise rows reuse the info-list row layout.
        KnowledgeExAdapter knowledgeExAdapter = new KnowledgeExAdapter(R.layout.item_knowledge_infolist, exList, this);
        rvEx.setAdapter(knowledgeExAdapter);
        knowledgeExAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Log.e("TAGe", new Gson().toJson(exList));
                // Passes the row's id as a string, the fixed type "1" and Knowledge_id to
                // ExamDetailActivity.
                if (UserMessage.isVip())
                    ExamDetailActivity.StartAction(KnowLedgeActivity.this, exList.get(i).getId() + "", "1", Knowledge_id);
            }
        });
    }

    /**
     * Filled from the same response as infoList; exercise rows are looked up in it by tapped
     * index.
     */
    private List <KnowLedgeInfoBean.DataBean.ExListBean> exList;
}
