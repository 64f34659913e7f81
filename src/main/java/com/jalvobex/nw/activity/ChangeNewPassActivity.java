/*
 * The second step of a password reset. It receives a phone number from the launching intent and
 * checks that two password fields are non-empty and equal. It then posts the phone and the new
 * password to the update endpoint, and closes itself when the reply's code is 200. StartAction
 * stores the "phone" extra that updatePasswordFromNet later reads back through getIntent(), so the
 * screen needs that extra to send a phone value. ButterKnife.bind in onCreate fills the view
 * fields, and onClick handles both the close icon and the submit button.
 */
package com.jalvobex.nw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.jalvobex.nw.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ChangeNewPassActivity extends BaseActivity {
    ImageView ivFinish;
    TextView tvName;
    RelativeLayout topRl;
    EditText etPw;
    EditText etNewPw;
    Button btnSubmit;

    /**
     * Static entry point; the phone string travels only as the "phone" intent extra, not as a
     * field.
     */
    public static void StartAction(Context context, String phone) {
        Intent intent = new Intent(context, ChangeNewPassActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_new_pass);
        // Must run after setContentView, because the views it looks up exist only once the layout
        // is inflated.
        ButterKnife.bind(this);
    }

    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ivFinish:
                finish();
                break;
            case R.id.btnSubmit:
                // Emptiness is judged on trimmed text, so a field holding only spaces counts as
                // empty.
                if (TextUtils.isEmpty(etPw.getText().toString().trim())) {
                    ToastUtil.show("密码不能为空", Toast.LENGTH_LONG);
                    return;
                }
                if (TextUtils.isEmpty(etNewPw.getText().toString().trim())) {
                    ToastUtil.show("确认密码不能为空", Toast.LENGTH_LONG);
                    return;
                }
                // Equality compares the untrimmed text, so "ab " and "ab" fail here even though
                // the trimmed value is what gets sent.
                if (!etPw.getText().toString().equals(etNewPw.getText().toString())) {
                    ToastUtil.show("两次密码需要相同", Toast.LENGTH_LONG);
                    return;
                }
                updatePasswordFromNet();

                break;
        }
    }

    private void updatePasswordFromNet() {
        OkHttpUtils
                .post()
                .url("https://api.example/api/member/updatepassword")
                .addParams("phone", getIntent().getStringExtra("phone"))
                .addParams("password", etPw.getText().toString().trim())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only logged; the user sees no toast and the screen
                        // stays open.
                        Log.e("TAG", "失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "成功" + response);
                        JSONObject jsonObject = JSON.parseObject(response);
                        // Only code 200 closes the screen. The server's msg is toasted in every
                        // case, and appending "" turns a missing msg into the text "null".
                        if (jsonObject.getIntValue("code") == 200) {
                            finish();
                        }
                        ToastUtil.show(jsonObject.getString("msg") + "", Toast.LENGTH_LONG);
                    }
                });

    }
}
