/*
 * Runs the phone and verification-code sign-in screen. Tapping the get-code text checks the phone
 * field and the network, starts a 60-second countdown that disables that text, and requests a
 * code. Tapping login checks the phone, the code and the agreement checkbox in that order, then
 * posts the credentials; on a 200 reply it saves the user's profile in PreferencesUtil and opens
 * MainActivity. The countdown is kept in a field so onDestroyView can cancel it.
 */
package com.jalvobex.nw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jalvobex.nw.MainActivity;
import com.jalvobex.nw.R;
import com.jalvobex.nw.activity.AgreementActivity;
import com.jalvobex.nw.bean.CodeBean;
import com.jalvobex.nw.itembase.base.BaseFragment;
import com.jalvobex.nw.utils.NetUtils;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 手机验证码登录
 */
public class CodeLoginFragment extends BaseFragment {
    EditText etPhone;
    EditText etCode;
    TextView tvGetCode;
    Button butLogin;
    TextView tvPwdLogin;
    CheckBox check;
    TextView textView;
    /**
     * Mirrors the agreement checkbox and starts false, so login stays blocked until the box is
     * checked.
     */
    private boolean canLogin;
    /**
     * Held only so onDestroyView can cancel a running countdown.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getFragmentResLayoutId() {
        return R.layout.fragment_code_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvGetCode.setOnClickListener(v -> {
            if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                ToastUtil.showShort("手机号码不能为空");
                return;
            }
            if (!NetUtils.isNetworkConnected(getActivity())) {
                ToastUtil.showShort("请检查网络");
                return;
            }
            // The countdown starts before the request and runs its full minute whatever the reply,
            // so a failed send still locks the text for 60 seconds.
            countDown();
            sendCode();
        });
        butLogin.setOnClickListener(v -> {
            // Only the first failing check shows a toast; login runs only when the phone, the code
            // and the agreement all pass.
            if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                ToastUtil.showShort("手机号码不能为空");
            } else if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                ToastUtil.showShort("验证码不能为空");
            } else if (!canLogin) {
                ToastUtil.showShort("请先勾选用户协议和隐私声明");
            } else {
                login();
            }
        });
        check.setOnCheckedChangeListener((buttonView, isChecked) -> canLogin = isChecked);
        textView.setOnClickListener(v -> startActivity(new Intent(getActivity(), AgreementActivity.class)));
        // Replaces this fragment without adding to the back stack, so Back does not return to the
        // code login screen.
        tvPwdLogin.setOnClickListener(v -> getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new NameLoginFragment()).commit());
    }

    private void countDown() {
        // Counts down 60000 ms in 1000 ms steps; each tick shows whole seconds left, so 59500 ms
        // remaining reads as 59.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText((millisUntilFinished / 1000) + "秒后重试");
                // Disabling on each tick keeps repeated taps from starting a second timer and
                // request while the countdown runs.
                tvGetCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // Restores the label and re-enables the text once the minute is up.
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
            }
        }.start();
    }

    private void sendCode() {
        OkHttpUtils.post()
                .url("https://api.example/api/login/Sendverify")
                .addParams("phone", etPhone.getText().toString().trim())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed send is only logged; the user sees no toast.
                        Log.e("TAG", "失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Shows the server's msg whatever its code, so success and failure both
                        // appear only as that text.
                        ToastUtil.show(JSON.parseObject(response).getString("msg") + "", Toast.LENGTH_LONG);
                    }
                });
    }

    private void login() {
        OkHttpUtils.post()
                .url("https://api.example/api/login/code_login")
                .addParams("phone", etPhone.getText().toString().trim())
                .addParams("code", etCode.getText().toString().trim())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort("登录失败，请检查网络");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CodeBean codeBean = new Gson().fromJson(response, CodeBean.class);
                        // The reply can arrive after the fragment is detached; returning here
                        // avoids using a null activity for the toast or navigation.
                        if (getActivity() == null) return;
                        Toast.makeText(getActivity(), codeBean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (codeBean.getCode() == 200) {
                            CodeBean.DataBean data = codeBean.getData();
                            // Each value is stored as text through + "", so a null field is saved
                            // as the string "null".
                            PreferencesUtil.getInstance().saveParam("uid", data.getId() + "");
                            PreferencesUtil.getInstance().saveParam("username", data.getUsername() + "");
                            PreferencesUtil.getInstance().saveParam("integral", data.getIntegral() + "");
                            PreferencesUtil.getInstance().saveParam("avatar", data.getAvatar() + "");
                            PreferencesUtil.getInstance().saveParam("last_login_key", data.getLast_login_key() + "");
                            PreferencesUtil.getInstance().saveParam("create_time", data.getCreate_time() + "");
                            PreferencesUtil.getInstance().saveParam("vip_start_time", data.getVip_start_time() + "");
                            PreferencesUtil.getInstance().saveParam("is_vip", data.getIs_vip() + "");
                            PreferencesUtil.getInstance().saveParam("vip_end_time", data.getVip_end_time() + "");
                            PreferencesUtil.getInstance().saveParam("junior_vip_start_time", data.getJunior_vip_start_time() + "");
                            PreferencesUtil.getInstance().saveParam("is_junior_vip", data.getIs_junior_vip() + "");
                            PreferencesUtil.getInstance().saveParam("junior_vip_end_time", data.getJunior_vip_end_time() + "");
                            PreferencesUtil.getInstance().saveParam("grade_id", data.getGrade_id() + "");
                            PreferencesUtil.getInstance().saveParam("gname", data.getGname() + "");
                            PreferencesUtil.getInstance().saveParam("level_name", data.getLevel_name() + "");
                            PreferencesUtil.getInstance().saveParam("Class_id", data.getClass_id() + "");
                            PreferencesUtil.getInstance().saveParam("channel", data.getChannel() + "");
                            PreferencesUtil.getInstance().saveParam("phone", data.getPhone() + "");
                            // The token is saved from the same last_login_key stored above.
                            PreferencesUtil.getInstance().saveParam("token", data.getLast_login_key() + "");

                            startActivity(new Intent(getActivity(), MainActivity.class));
                            // Finishing the host activity removes the login screen, so Back from
                            // MainActivity does not return to it.
                            getActivity().finish();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops later ticks from touching views after they are destroyed; the null
        // check covers a view destroyed before any code was requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
