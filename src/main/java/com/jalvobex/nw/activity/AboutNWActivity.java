/*
 * Shows the app's label and version name, and closes when its back icon is clicked.
 */
package com.jalvobex.nw.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvobex.nw.R;
import com.jalvobex.nw.base.BaseActivity;

//关于我们
public class AboutNWActivity extends BaseActivity {
    @BindView(R.id.ivFinish)
    ImageView ivFinish;
    @BindView(R.id.tvAppName)
    TextView tvAppName;
    @BindView(R.id.tvVersion)
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_nw);
        ButterKnife.bind(this);
        // The label comes from the application info, so it follows the app name declared for this
        // package.
        tvAppName.setText(getApplicationInfo().loadLabel(getPackageManager()));
        try {
            // Looks up this app's own package info; a NameNotFoundException is only logged, and
            // the version text stays as laid out.
            tvVersion.setText("版本号：" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the view binding class when ivFinish is clicked.
     */
    public void onClick() {
        finish();
    }
}
