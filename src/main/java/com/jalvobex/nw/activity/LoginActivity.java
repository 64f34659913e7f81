/*
 * Login screen that, on a fresh start only, adds a CodeLoginFragment into fragment_container.
 */
package com.jalvobex.nw.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.jalvobex.nw.R;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.fragment.CodeLoginFragment;

public class LoginActivity extends BaseActivity {
    FrameLayout fragmentContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtiy_login);
        // A non-null saved state means the fragment manager restores the earlier fragment itself,
        // so adding another here would stack a second login fragment.
        if (savedInstanceState == null) initData();
    }



    private void initData(){
        Fragment fragment = new CodeLoginFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
    }
}
