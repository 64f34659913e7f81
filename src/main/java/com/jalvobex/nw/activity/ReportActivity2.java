/*
 * Study report. It first fetches the user's exam types and adds one titled row per type, then
 * sends one statistics request per type that fills that row's content when it returns. Responses
 * arrive independently, so rows may be filled in any order, but each request holds its own row's
 * TextView, so a result always lands in the row for its type. An empty type list shows one
 * placeholder row instead.
 */
package com.jalvobex.nw.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jalvobex.nw.R;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.bean.MyExamBean;
import com.jalvobex.nw.bean.MyExamTopBean;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

//学习报告: 每类考试的统计
public class ReportActivity2 extends BaseActivity {
    @BindView(R.id.iv_shis)
    ImageView ivShis;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.top_rl)
    RelativeLayout topRl;
    @BindView(R.id.llReport)
    LinearLayout llReport;

    /**
     * Labels for the first four statistics entries, matched by position to the server's result
     * list.
     */
    private static final String[] LABELS = {"考试次数", "平均分", "最高分", "最近得分"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the wrong-question report layout; only the title and the rows differ.
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        tvName.setText("学习报告");
        initData();
    }

    private void initData() {
        // Only the uid is sent here; the channel is added later, in the per-type statistics
        // request.
        OkHttpUtils.post().url("http://api.example/api/onlinetest/mytest_type")
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "") + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "失败" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                if (JSON.parseObject(response).getIntValue("code") != 200) {
                    return;
                }
                List<MyExamBean.DataBean> data = new Gson().fromJson(response, MyExamBean.class).getData();
                // The placeholder row's content view is not filled and stays as inflated.
                if (data.size() == 0) {
                    addRow("暂无考试记录");
                }
                for (MyExamBean.DataBean dataBean : data) {
                    // addRow runs before the request, so rows appear in type order even before
                    // their statistics arrive.
                    getStatistical(dataBean.getType_id(), addRow(dataBean.getTitle()));
                }
            }
        });
    }

    private TextView addRow(String title) {
        View row = getLayoutInflater().inflate(R.layout.item_report, llReport, false);
        ((TextView) row.findViewById(R.id.tvTitle)).setText(title);
        llReport.addView(row);
        // Returned so the caller can fill this row later from an asynchronous response.
        return row.findViewById(R.id.tvContent);
    }

    private void getStatistical(int typeId, TextView tvContent) {
        OkHttpUtils.post().url("http://api.example/api/onlinetest/mytest_statistical")
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "") + "")
                .addParams("type_id", typeId + "")
                .addParams("channel", PreferencesUtil.getInstance().getParam("channel", "") + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "失败" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                if (JSON.parseObject(response).getIntValue("code") != 200) {
                    return;
                }
                List<MyExamTopBean.DataBean.ResultBean> result = new Gson().fromJson(response, MyExamTopBean.class).getData().getResult();
                StringBuilder builder = new StringBuilder();
                // Stops at whichever is shorter, labels or results; for example, two results give
                // only the 考试次数 and 平均分 lines, and results past four are ignored.
                for (int i = 0; i < LABELS.length && i < result.size(); i++) {
                    // A newline goes only between entries, so the text has no leading blank line.
                    builder.append(i == 0 ? "" : "\n").append(LABELS[i]).append("：").append(result.get(i).getNumber());
                }
                tvContent.setText(builder);
            }
        });
    }

    /**
     * Called by the view binding class when the back icon is clicked.
     */
    public void onViewClicked() {
        finish();
    }
}
