/*
 * Shows the details of one exam, picked by the "ex_id" extra, and lets the user start that exam or
 * print it. onCreate registers with EventBus, binds the views and posts the exam id and the stored
 * channel to the online_info endpoint. When the reply's code is 200, it is parsed into ExamInfo,
 * which fills the title, count, time and rich-text content, stores the print URL and wires the
 * start button to ExamActivity. Tapping the share icon downloads the file at that print URL into
 * the external download directory and passes its path to the Android print service. A
 * FinishDetailA event closes the screen, and onDestroy unregisters from EventBus.
 */
package com.jalvobex.nw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.print.PrintAttributes;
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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalvobex.nw.EventBusMsg.FinishDetailA;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamDetailActivity extends BaseActivity {

    ImageView ivBack;
    TextView tvTitle;
    Button btnStart;
    TextView tvExamDetailTitle;
    TextView tvExamDetailCount;
    TextView tvExamDetailTime;
    TextView tvExamDetailContent;
    ImageView iv_share;
    LinearLayout llText;

    private static final int PERMISSION_STORAGE_CODE = 10001;
    String PERMISSION_STORAGE_MSG = "请授予权限，否则影响打印功能";
    private String pdfPath = "";
    /**
     * Computed once when the class loads, so every download goes to the same directory under the
     * same name, "test.pdf", and replaces the previous file.
     */
    private static String filepath = Environment.getExternalStorageDirectory() + "/download/";
    private String printUrl;


    /**
     * Stores the three values as extras. "ex_id" is read again for the request and the start
     * button, while "type" and "Knowledge_id" are only handed on to ExamActivity.
     */
    public static void StartAction(Context context, String exid, String type, String Knowledge_id) {
        Intent intent = new Intent(context, ExamDetailActivity.class);
        intent.putExtra("ex_id", exid);
        intent.putExtra("type", type);
        intent.putExtra("Knowledge_id", Knowledge_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_detail);
        // The check stops the same activity from being registered with EventBus twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding happens before initView because initView writes to tvTitle.
        ButterKnife.bind(this);
        initView();
        getExamModule();
    }

    private void initView() {
        tvTitle.setText("考试");
    }

    private void getExamModule() {
        OkHttpUtils.post().url("http://api.example/api/onlinetest/online_info")
                .addParams("ex_id", getIntent().getStringExtra("ex_id"))
                .addParams("channel",PreferencesUtil.getInstance().getParam("channel","0") + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "失败");
                    }

                    @Override
                    public void onResponse(String response, final int id) {
                        Log.e("ExamDetailActivity", "成功" + response);
                        // Only the status code is read with fastjson here, so the full Gson
                        // mapping into ExamInfo runs only for a 200 reply.
                        int code= JSON.parseObject(response).getIntValue("code");
                        if(code==200){
                            GsonBuilder builder = new GsonBuilder();
                            Gson gson = builder.serializeNulls().create();
                            final ExamInfo data=gson.fromJson(response,ExamInfo.class);
                            printUrl = data.getData().getPrint_url();
                            RichText.from(data.getData().getContent()).bind(this).showBorder(false).size(Integer.MAX_VALUE, Integer.MIN_VALUE).into(tvExamDetailContent);
                            tvExamDetailTime.setText(data.getData().getTotal_time());
                            tvExamDetailTitle.setText(data.getData().getTitle());
                            tvExamDetailCount.setText(data.getData().getTotal_amount());

                            // The listener is attached only after a successful reply, so the start
                            // button does nothing until the exam data has arrived. It then uses
                            // the final data captured above.
                            btnStart.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ExamActivity.StartAction(ExamDetailActivity.this,getIntent().getStringExtra("ex_id"),data.getData().getTotal_time(),data.getData().getId()+"",getIntent().getStringExtra("type"),data.getData().getTitle(),getIntent().getStringExtra("Knowledge_id"));
                                }
                            });
                        }

                    }
                });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // printUrl stays null until a 200 reply sets it, so tapping share before that is
                // ignored and no toast is shown.
                if (printUrl == null) break;
                ToastUtil.show("打印加载中", Toast.LENGTH_LONG);
                downFile(printUrl);
                break;
        }
    }

    private void onPrintPdf(String pdfFilePath) {
        try {
            PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
            //设置打印参数
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                    .build();
            // MyPrintAdapter gets the local PDF path. Any exception is caught and dropped, so a
            // failed print shows the user nothing.
            printManager.print("niuwa print", new MyPrintAdapter(getApplicationContext(), pdfFilePath),
                    attributes);
        } catch (Exception e) {
        }
    }

    /**
     * 收到事件后，关闭该界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishExamDetailActivity(FinishDetailA finishDetailA) {
        // ThreadMode.MAIN delivers the event on the main thread, so finish is called from the UI
        // thread.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus drops its reference to this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 下载打印文件
     */
    private void downFile(String url){
        // FileCallBack saves the body as test.pdf in filepath and passes the saved File to
        // onResponse. A failed download is only logged.
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FileCallBack(filepath,"test.pdf") {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "onError :" + e.getMessage());
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        Log.e("TAG", "下载成功" + new Gson().toJson(response));
                        // The path of the saved file is kept in pdfPath and printed at once.
                        pdfPath = response.getPath();
                        onPrintPdf(pdfPath);
                    }
                });
    }
}
