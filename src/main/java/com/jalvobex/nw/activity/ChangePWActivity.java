/*
 * The first step of the reset flow. It fills the phone field from the stored "phone" preference
 * and lets the user request a verification code. On submit it hands the typed phone number to
 * ChangeNewPassActivity and finishes. Requesting a code starts a 60-second CountDownTimer that
 * disables the get-code view, then posts the phone to the send-verify endpoint. The timer is kept
 * in a field so onDestroy can cancel it. On submit the entered code is checked only for emptiness
 * before moving on. ChangePWActivity_ViewBinding supplies the view fields and the onClick wiring
 * through ButterKnife.bind.
 */
package com.jalvobex.nw.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalvobex.nw.R;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.utils.NetUtils;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ChangePWActivity extends BaseActivity {
    ImageView ivFinish;
    EditText etPhone;
    EditText etCode;
    TextView getCode;
    Button btnSubmit;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pw);
        ButterKnife.bind(this);
        // The stored value is appended to "" so a non-string preference still becomes text; when
        // getParam returns null the field is left empty.
        etPhone.setText(PreferencesUtil.getInstance().getParam("phone", "") != null ? "" + PreferencesUtil.getInstance().getParam("phone", "") : "");
    }


    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ivFinish:
                finish();
                break;
            case R.id.tvGetCode:
                // Only the trimmed length is checked here, so any non-blank text is accepted as a
                // phone number.
                if (etPhone.getText().toString().trim().length() == 0) {
                    ToastUtil.show("手机号不能为空", Toast.LENGTH_LONG);
                    return;
                }
                // CountDown runs before the request, so the view is disabled at once whether or
                // not the request later succeeds.
                if (NetUtils.isNetworkConnected(this)) {
                    /**
                     * 发送验证码 1分钟
                     */
                    CountDown();
                    getCodeFromNet();

                } else {
                    // 1500 is passed straight to ToastUtil as its duration argument, unlike the
                    // Toast constants used elsewhere.
                    ToastUtil.show("请检查网络", 1500);
                }
                break;
            case R.id.btnSubmit:
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtil.show("手机号不能为空", Toast.LENGTH_LONG);
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtil.show("验证码不能为空", Toast.LENGTH_LONG);
                    return;
                }
                // The untrimmed phone text becomes the extra. Finishing here removes this screen
                // from the back stack, so going back from the next screen skips it.
                ChangeNewPassActivity.StartAction(this,etPhone.getText().toString());
                finish();

                break;
        }
    }

    private void CountDown() {
        // Runs for 60000 ms with 1000 ms ticks. The label uses integer division, so 59400 ms
        // remaining shows as 59. Re-enabling happens only in onFinish, which also blocks further
        // get-code clicks until then.
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                getCode.setTextColor(getResources().getColor(R.color.cardtextnormal));
                getCode.setText((millisUntilFinished / 1000) + "秒后重试");
                //设置不能点击
                getCode.setEnabled(false);
            }

            //设置结束后的内容
            @Override
            public void onFinish() {
                getCode.setTextColor(getResources().getColor(R.color.button_background));
                getCode.setText("获取验证码");
                //设置可点击
                getCode.setEnabled(true);
            }
        }.start();

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching the views of a destroyed activity.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void getCodeFromNet() {
        OkHttpUtils
                .post()
                .url("http://api.example/api/login/Sendverify")
                .addParams("phone", etPhone.getText().toString().trim())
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
                        // The server's msg is shown whatever its code; network errors are only
                        // logged.
                        ToastUtil.show(jsonObject.getString("msg") + "", Toast.LENGTH_LONG);
                    }
                });

    }
}
