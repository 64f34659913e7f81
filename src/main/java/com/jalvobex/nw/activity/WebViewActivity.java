/*
 * Loads the URL passed in the webs extra under the title from webname, with back navigating
 * through the page history before the screen closes.
 */
package com.jalvobex.nw.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvobex.nw.R;
import com.jalvobex.nw.base.BaseActivity;

//网页页面
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.iv_shis)
    ImageView ivShis;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.top_rl)
    RelativeLayout topRl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        tvName.setText(getIntent().getStringExtra("webname"));
        ivShis.setOnClickListener(v -> finish());
        // JavaScript is enabled so that scripted pages work inside this view.
        web.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(getIntent().getStringExtra("webs"));
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first; the screen closes only when no history is
        // left.
        if (web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
