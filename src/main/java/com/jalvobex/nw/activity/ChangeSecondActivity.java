/*
 * Sets a secondary password. It reuses the activity_change_new_pass layout under a new title, and
 * lets the user request a verification code and submit a password typed twice. Both requests read
 * the phone from PreferencesUtil rather than from the screen, and the submit request also sends
 * the stored uid. Submit checks that the two passwords are non-empty and equal, checks
 * connectivity, then posts the password, phone, uid and typed code; a reply code of 200 closes the
 * screen. The code request uses the same 60-second CountDownTimer pattern as ChangePWActivity, and
 * onDestroy cancels it. ChangeSecondActivity_ViewBinding fills all eight view fields, including
 * etCode and getCode.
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
import android.widget.RelativeLayout;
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

public class ChangeSecondActivity extends BaseActivity {
    ImageView ivFinish;
    TextView tvName;
    RelativeLayout topRl;
    EditText etPw;
    EditText etNewPw;
    Button btnSubmit;
    EditText etCode;
    TextView getCode;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_new_pass);
        ButterKnife.bind(this);
        // Set after bind, because tvName is null until binding has run.
        tvName.setText("设置二级密码");
    }

    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ivFinish:
                finish();
                break;
            case R.id.tvGetCode:
                // No phone check here, since the request uses the stored preference value and not
                // a typed field.
                if (NetUtils.isNetworkConnected(this)) {

                    CountDown();
                    getCodeFromNet();

                } else {
                    ToastUtil.show("请检查网络", 1500);
                }
                break;
            case R.id.btnSubmit:
                // Trimmed text decides emptiness, while the equality check below compares the
                // untrimmed text.
                if (TextUtils.isEmpty(etPw.getText().toString().trim())) {
                    ToastUtil.show("密码不能为空", Toast.LENGTH_LONG);
                    return;
                }
                if (TextUtils.isEmpty(etNewPw.getText().toString().trim())) {
                    ToastUtil.show("确认密码不能为空", Toast.LENGTH_LONG);
                    return;
                }
                if (!etPw.getText().toString().equals(etNewPw.getText().toString())) {
                    ToastUtil.show("两次密码需要相同", Toast.LENGTH_LONG);
                    return;
                }
                // Connectivity is checked again before sending; when offline the submit only shows
                // a toast.
                if (NetUtils.isNetworkConnected(this)) {
                    setSecondPasswordFromNet();
                } else {
                    ToastUtil.show("请检查网络", 1500);
                }


                break;
        }
    }

    private void setSecondPasswordFromNet() {
        OkHttpUtils
                .post()
                .url("https://api.example/api/member/setsecondary_password")
                .addParams("secondary_password", etPw.getText().toString().trim())
                .addParams("phone", PreferencesUtil.getInstance().getParam("phone", "") + "")
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "") + "")
                .addParams("verify", etCode.getText().toString().trim())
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
                        // Only code 200 closes the screen; the msg is toasted either way.
                        if (jsonObject.getIntValue("code") == 200) {
                            finish();
                        }
                        ToastUtil.show(jsonObject.getString("msg") + "", Toast.LENGTH_LONG);
                    }
                });

    }

    private void CountDown() {
        // Same timing as ChangePWActivity: 60000 ms in 1000 ms ticks, with the label showing whole
        // seconds left.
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
        super.onDestroy();
        // Stops pending ticks from updating the views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void getCodeFromNet() {
        OkHttpUtils
                .post()
                .url("https://api.example/api/login/Sendverify_password")
                .addParams("phone", PreferencesUtil.getInstance().getParam("phone", "") + "")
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
                        ToastUtil.show(jsonObject.getString("msg") + "", Toast.LENGTH_LONG);
                    }
                });

    }
}
