/*
 * Settings screen: on creation it shows the current cache size and the stored role label, then
 * onClick routes each row's id to another screen, a toast, cache clearing, the logout dialog or
 * the role-switch dialog. The role lives in PreferencesUtil under IsStudent; the switch dialog
 * reads it to pick the other role, writes it back and updates tvPatriarch. Logout clears the uid
 * and Class_id preferences and two UserMessage fields before opening the guide page.
 */
package com.jalvobex.nw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.jalvobex.nw.EventBusMsg.EventFinish;
import com.jalvobex.nw.R;
import com.jalvobex.nw.UserMessage;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.base.MyApplication;
import com.jalvobex.nw.utils.CacheClear;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置界面
 */
public class SetActivity extends BaseActivity {


    ImageView ivFinish;
    RelativeLayout account;
    RelativeLayout sysSetting;
    RelativeLayout star;
    RelativeLayout checkNew;
    RelativeLayout about;
    TextView tvCache;
    RelativeLayout clear;
    RelativeLayout switchover;
    TextView tvLogOut;
    TextView tvPatriarch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        // initView reads tvCache and tvPatriarch, so it must run after setContentView and binding.
        ButterKnife.bind(this);
        initView();
    }
    private void initView() {

        // A failure reading the size is only printed, leaving tvCache with its layout text.
        try {
            tvCache.setText(CacheClear.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // String concatenation binds tighter than ==, so the left side is a non-null String and
        // the test is always false; the label always shows the stored IsStudent value as text, or
        // the "" default.
        tvPatriarch.setText(""+PreferencesUtil.getInstance().getParam("IsStudent","")==null?"学生":""+PreferencesUtil.getInstance().getParam("IsStudent",""));



    }

    public void onClick(View v) {
        // Ids without a case fall through with no action.
        switch (v.getId()) {
            case R.id.ivFinish:
                finish();
                break;
            case R.id.account:
                startActivity(new Intent(SetActivity.this, AccountActivity.class));
                break;
            case R.id.sysSetting:
                startActivity(new Intent(SetActivity.this, SystemSettingActivity.class));

                break;
            case R.id.checkNew:

                // Fixed message; no version lookup is made.
                ToastUtil.show("已是最新版本", Toast.LENGTH_LONG);

                break;
            case R.id.about:
                Intent intent = new Intent(SetActivity.this, AboutNWActivity.class);
                startActivity(intent);
                break;
            case R.id.clear:
                try {
                    CacheClear.clearAllCache(SetActivity.this);
                    // The size is re-read after clearing; if either call throws, the success toast
                    // is skipped.
                    tvCache.setText(CacheClear.getTotalCacheSize(SetActivity.this));
                    ToastUtil.show("清除成功", Toast.LENGTH_LONG);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tvLogOut:
                showFinishDialog();
                break;
            case R.id.switchover:
                showSwitchDialog();
                break;

        }
    }




    private void showFinishDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("退出登录？");
        builder.setPositiveButton("退出", (dialog, which) -> {

            UserMessage.showSecond=null;
            UserMessage.kick=null;
            PreferencesUtil.getInstance().remove("uid");
            PreferencesUtil.getInstance().remove("Class_id");
            Intent intent = new Intent(SetActivity.this, GuidePageActivity.class);
            startActivity(intent);
            // Posted after starting the guide page so any EventFinish subscriber can react, before
            // this screen finishes itself.
            EventBus.getDefault().post(new EventFinish());
            finish();

        });
        builder.setNeutralButton("取消", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.show();
    }

    private void showSwitchDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);


        // As in initView, the null test is always true, so the choice rests on equals alone: a
        // stored "学生" gives "家长", anything else, including the "" default, gives "学生".
        String sw =  ""+PreferencesUtil.getInstance().getParam("IsStudent","")!=null&&!PreferencesUtil.getInstance().getParam("IsStudent","").equals("学生")?"学生":"家长";

        builder.setMessage("是否切换到"+sw);
        builder.setTitle("提示");
        builder.setPositiveButton("确定", (dialog, which) -> {

            tvPatriarch.setText(sw);
            // Label and preference change first; the application calls then run in this order,
            // with "2" before settoken and "1" after it.
            PreferencesUtil.getInstance().saveParam("IsStudent",sw);
            MyApplication.getInstance().getMoreFromNet("2");
            MyApplication.getInstance().settoken();
            MyApplication.getInstance().getMoreFromNet("1");


        });
        builder.setNeutralButton("取消", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.show();

    }

}
