/*
 * Shows the detail screen for one exam. StartAction starts it with ex_id, type and knowledge_id
 * extras. onCreate posts ex_id with the stored uid and channel, and a code 200 reply fills in the
 * title, time, count and rich-text content and wires the start and learn buttons. The print button
 * downloads the reply's print_url file into the external download folder and hands it to the
 * system print service through MyPrintAdapter. printUrl is set only by a successful reply, so
 * print does nothing before one arrives.
 */
package com.jalvobex.nw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalvobex.nw.R;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.bean.ExamInfo;
import com.jalvobex.nw.utils.MyPrintAdapter;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zzhoujay.richtext.RichText;

import java.io.File;

import okhttp3.Call;

public class CupDetailActivity extends BaseActivity {

    /**
     * Every download is saved here as test.pdf, so each print overwrites the file from the one
     * before.
     */
    private static String filepath = Environment.getExternalStorageDirectory() + "/download/";
    ImageView ivBack;
    TextView tvTitle;
    ImageView print;
    TextView tvExamDetailTitle;
    TextView tvExamDetailTime;
    TextView tvExamDetailCount;
    LinearLayout llText;
    TextView tvExamDetailContent;
    Button btnStart;
    Button btnLearn;
    LinearLayout bottom;
    /**
     * printUrl stays null until a code 200 reply arrives, and onClick checks it before
     * downloading.
     */
    private String printUrl;
    private String pdfPath = "";

    /**
     * These extra keys are read back through getIntent when the exam is fetched and when the
     * buttons are clicked.
     */
    public static void StartAction(Context context, String id, String ex_type, String knowledge_id) {
        Intent intent = new Intent(context, CupDetailActivity.class);
        intent.putExtra("ex_id", id);
        intent.putExtra("type", ex_type);
        intent.putExtra("knowledge_id", knowledge_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cup_detail);
        ButterKnife.bind(this);
        initView();
        // 获取试卷信息
        getExamModule();
    }

    private void initView() {
        tvTitle.setText("考试");
    }

    /**
     * The reply is parsed twice: fastjson reads only the code, and Gson maps the whole body onto
     * ExamInfo. If the code is anything but 200, or the call fails, the reply is only logged, the
     * views stay empty and neither button gets a listener.
     */
    private void getExamModule() {
        OkHttpUtils.post().url("https://api.classroom.example/api/cup/cup_info")
                .addParams("cup_id", getIntent().getStringExtra("ex_id"))
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "") + "")
                .addParams("channel", PreferencesUtil.getInstance().getParam("channel", "0") + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("ExamDetailActivity", "成功" + response);
                JSONObject jsonObject = JSON.parseObject(response);
                // fastjson's getIntValue returns 0 when code is missing, which counts as a failure
                // here.
                int status = jsonObject.getIntValue("code");
                if (status == 200) {
                    final ExamInfo examModule = new GsonBuilder()
                            .serializeNulls()
                            .create()
                            .fromJson(response, ExamInfo.class);
                    // Renders the content string as rich text into the content view.
                    RichText.from(examModule.getData().getContent()).bind(this).showBorder(false).size(Integer.MAX_VALUE, Integer.MIN_VALUE).into(tvExamDetailContent);
                    printUrl = examModule.getData().getPrint_url();

                    tvExamDetailTime.setText(examModule.getData().getTotal_time());
                    tvExamDetailTitle.setText(examModule.getData().getTitle());
                    tvExamDetailCount.setText(examModule.getData().getTotal_amount());
                    // The listeners are attached only after a successful load, and they capture
                    // examModule. Start passes the loaded exam id, total time and title along with
                    // the original ex_id, type and knowledge_id.
                    btnStart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ExamActivity.StartAction(CupDetailActivity.this,
                                    examModule.getData().getId() + "",
                                    examModule.getData().getTotal_time(),
                                    getIntent().getStringExtra("ex_id") + "",
                                    getIntent().getStringExtra("type"),
                                    examModule.getData().getTitle(),
                                    getIntent().getStringExtra("knowledge_id")

                            );
                        }
                    });
                    btnLearn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Learn passes ex_id and a fixed "1" on to KnowLedgeActivity.
                            KnowLedgeActivity.StartAction(
                                    CupDetailActivity.this, getIntent().getStringExtra("ex_id"), "1"
                            );
                        }
                    });
                }
            }
        });
    }
    /**
     * Acts on the view's id: back closes the screen, and print starts the download.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.print:
                // A tap before the exam info has loaded is ignored.
                if (printUrl == null) break;
                ToastUtil.show("打印加载中", Toast.LENGTH_LONG);
                downFile(printUrl);
                break;
        }
    }
    private void downFile(String url) {
        // FileCallBack writes the body to filepath plus test.pdf, then passes the saved File to
        // onResponse.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(filepath, "test.pdf")
        {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "onError :" + e.getMessage());
            }

            @Override
            public void onResponse(File o, int id) {
                Log.e("TAG", "下载成功" + new Gson().toJson(o));
                pdfPath = o.getPath();
                // Printing starts only once the download has finished.
                onPrintPdf(pdfPath);
            }
        });
    }
    /**
     * Hands the saved PDF to MyPrintAdapter and asks the system print service for a colour job;
     * any exception while starting it is caught here.
     */
    private void onPrintPdf(String pdfPath) {
        try {
            //启动打印
            PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);//获得打印服务对象
            // This name is the print job's title.
            String jobName = "classroom print";
            PrintDocumentAdapter printAdapter = new MyPrintAdapter(getApplicationContext(), pdfPath);
            PrintAttributes.Builder builder = new PrintAttributes.Builder();
            builder.setColorMode(PrintAttributes.COLOR_MODE_COLOR);//彩色打印
            printManager.print(jobName, printAdapter, builder.build()); //开始打印
        } catch (Exception er) {
        }
    }

}
