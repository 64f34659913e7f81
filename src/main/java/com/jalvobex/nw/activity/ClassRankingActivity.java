/*
 * Shows a class leaderboard. StartAction opens the screen with a grade id. onCreate binds the
 * views and, when a network is available, getContentFromNet posts the stored channel, uid and
 * class id along with that grade id. A successful reply is parsed into classBean, and initView
 * then fills the user's own rank row and the ranking list. initView depends on classBean, so it
 * only runs from the response callback after classBean is assigned.
 */
package com.jalvobex.nw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.GsonBuilder;
import com.jalvobex.nw.R;
import com.jalvobex.nw.adapter.ClassRankingAdapter;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.bean.ClassRaningBean;
import com.jalvobex.nw.utils.GlideEngine;
import com.jalvobex.nw.utils.NetUtils;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.ToastUtil;
import com.jalvobex.nw.view.MyCircleImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ClassRankingActivity extends BaseActivity {

    ImageView ivBack;
    TextView tvTitle;
    TextView rank;
    MyCircleImageView avatar;
    TextView nicename;
    TextView levelName;
    TextView zpoint;
    TextView answerAmount;
    RecyclerView rv;
    private String grade_id;
    private ClassRaningBean classBean;

    /**
     * The grade id travels as the "grade_id" extra, the same key onCreate reads back.
     */
    public static void StartAction(Context context, String grade_id) {
        Intent intent = new Intent(context, ClassRankingActivity.class);
        intent.putExtra("grade_id", grade_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_ranking);
        // Binding must follow setContentView because the views are looked up in the layout it
        // inflates; it also makes the back button call onClick.
        ButterKnife.bind(this);
        grade_id = getIntent().getStringExtra("grade_id") + "";
        // Without a connection no request is made, so the screen shows only the message and the
        // unfilled layout.
        if (NetUtils.isNetworkConnected(this)) {
            getContentFromNet();
        } else {
            ToastUtil.show("请检查网络", 1500);
        }
    }

    /**
     * 获取数据
     */
    private void getContentFromNet() {
        Log.e("grade_id", grade_id);
        // An empty grade id closes the screen before any request is sent.
        if (TextUtils.isEmpty(grade_id)) {
            finish();
            return;
        }
        OkHttpUtils.post().url("http://api.classroom.example/api/member/class_ranking")
                .addParams("channel", PreferencesUtil.getInstance().getParam("channel", "0") + "")
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "") + "")
                .addParams("class_id", PreferencesUtil.getInstance().getParam("Class_id", "") + "")
                .addParams("grade_id", grade_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged, so the views keep their layout defaults.
                Log.e("TAG", "失败" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("ClassActivity", "成功" + response);
                JSONObject jsonObject = JSON.parseObject(response);
                int code = jsonObject.getIntValue("code");
                // fastjson reads the reply first so the code and the presence of data can be
                // checked before Gson maps the whole reply onto ClassRaningBean; any other code
                // leaves the screen unfilled.
                if (code == 200 && jsonObject.getString("data") != null) {
                    classBean = new GsonBuilder()
                            .serializeNulls()
                            .create()
                            .fromJson(response, ClassRaningBean.class);
                    initView();
                }
            }
        });
    }

    /**
     * 初次设置数据
     */
    private void initView() {
        // myrank is the entry the server returns for the requesting uid, shown above the list.
        ClassRaningBean.DataBean.MyrankBean myrank = classBean.getData().getMyrank();
        tvTitle.setText("班级排行榜");
        rank.setText(myrank.getRank());

        GlideEngine.createGlideEngine().loadImage(this, myrank.getAvatar(), avatar);
        nicename.setText(myrank.getNicename());
        levelName.setText(myrank.getLevel_name());
        zpoint.setText(myrank.getZpoint());
        // The answer count is shown followed by a fixed suffix label.
        answerAmount.setText(myrank.getAnswer_amount() + "答题");
        // The adapter receives the parsed ranking list and uses the ranking row layout for each
        // entry.
        ClassRankingAdapter rankingAdapter = new ClassRankingAdapter(R.layout.item_ranking_class, classBean.getData().getRanking_list(), this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(rankingAdapter);
    }

    /**
     * Called by the binding's listener when the back button is tapped.
     */
    public void onClick() {
        finish();
    }
}
