/*
 * Account and security screen: it shows the stored phone number and, depending on which bound view
 * is clicked, finishes or opens the change-password or second-password screen.
 */
package com.jalvobex.nw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvobex.nw.R;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.utils.PreferencesUtil;

//账号与安全
public class AccountActivity extends BaseActivity {
    @BindView(R.id.ivFinish)
    ImageView ivFinish;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.rlChangePw)
    RelativeLayout rlChangePw;
    @BindView(R.id.rlChangeSecond)
    RelativeLayout rlChangeSecond;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);
        // The empty-string prefix turns the stored object into text, so a missing phone shows as
        // empty.
        tvPhone.setText("" + PreferencesUtil.getInstance().getParam("phone", ""));
    }

    /**
     * Dispatches on the clicked view's id; the binding class routes ivFinish, rlChangePw and
     * rlChangeSecond here, and other ids do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivFinish:
                finish();
                break;
            case R.id.rlChangePw:
                // This screen stays on the back stack, so leaving the change screen returns here.
                startActivity(new Intent(this, ChangePWActivity.class));
                break;
            case R.id.rlChangeSecond:
                startActivity(new Intent(this, ChangeSecondActivity.class));
                break;
        }
    }
}
