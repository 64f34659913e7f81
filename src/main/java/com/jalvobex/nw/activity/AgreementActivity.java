/*
 * Shows a fixed agreement layout whose back icon finishes the screen.
 */
package com.jalvobex.nw.activity;

import android.os.Bundle;

import com.jalvobex.nw.R;
import com.jalvobex.nw.base.BaseActivity;

/**
 * 用户协议和隐私声明
 */
public class AgreementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        // The click is wired directly here rather than through a binding class.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
