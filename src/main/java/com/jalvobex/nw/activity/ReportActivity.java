/*
 * Wrong-question report. It posts the user's uid and channel to the summary endpoint, and on code
 * 200 it adds three rows to llReport in a fixed order: all, this week and today. Each row shows
 * the number of wrong questions and the number already corrected. The title is set before the
 * request starts, so the screen shows it while the data loads.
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
import com.jalvobex.nw.bean.ErrorTabBean;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

//错题报告: 错题本的错题与订正统计
public class ReportActivity extends BaseActivity {
    @BindView(R.id.iv_shis)
    ImageView ivShis;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.top_rl)
    RelativeLayout topRl;
    @BindView(R.id.llReport)
    LinearLayout llReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        tvName.setText("错题报告");
        initData();
    }

    private void initData() {
        // The type is fixed to "0", and uid and channel fall back to empty text when not stored;
        // the result is handled in the callback.
        OkHttpUtils.post().url("http://api.example/api/member/wrong_question_head")
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "") + "")
                .addParams("channel", PreferencesUtil.getInstance().getParam("channel", "") + "")
                .addParams("type", "0")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "失败" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                // The response is parsed with fastjson just to check the code, then again with
                // Gson into beans; any code other than 200 leaves the list empty.
                if (JSON.parseObject(response).getIntValue("code") != 200) {
                    return;
                }
                ErrorTabBean.DataBean.HeadInfoBean head = new Gson().fromJson(response, ErrorTabBean.class).getData().getHead_info();
                // Example: all_amount "12" and all_dz "5" show as 错题：12道 and 已订正：5道 on two lines.
                addRow("全部", head.getAll_amount(), head.getAll_dz());
                addRow("本周", head.getWeek_amount(), head.getWeek_dz());
                addRow("今日", head.getToday_amount(), head.getToday_dz());
            }
        });
    }

    private void addRow(String title, String amount, String dz) {
        // Inflated against llReport without attaching, so the row gets the parent's layout params
        // but is added explicitly.
        View row = getLayoutInflater().inflate(R.layout.item_report, llReport, false);
        ((TextView) row.findViewById(R.id.tvTitle)).setText(title);
        ((TextView) row.findViewById(R.id.tvContent)).setText("错题：" + amount + "道\n已订正：" + dz + "道");
        llReport.addView(row);
    }

    /**
     * Called by the view binding class when the back icon is clicked.
     */
    public void onViewClicked() {
        finish();
    }
}
