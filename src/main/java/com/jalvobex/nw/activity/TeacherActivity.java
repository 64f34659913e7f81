/*
 * Shows three fragment pages under a sliding tab bar and requests institute data once from
 * onCreate. The data is not passed to the fragments directly. On code 200 the JSON is parsed into
 * a TeacherBean and posted on the default EventBus as an EventTeachBean for any subscriber. A
 * loading indicator shown before the request is hidden on both success and error.
 */
package com.jalvobex.nw.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.jalvobex.nw.EventBusMsg.EventTeachBean;
import com.jalvobex.nw.R;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.bean.TeacherBean;
import com.jalvobex.nw.fragment.ContactFragment;
import com.jalvobex.nw.fragment.ResearchFragment;
import com.jalvobex.nw.fragment.TeacherFragment;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class TeacherActivity extends BaseActivity {


    ImageView ivBack;
    TextView tvTitle;
    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;
    private ArrayList<Fragment> mFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher);
        ButterKnife.bind(this);

        mFragments = new ArrayList<>();
        mFragments.add(new ResearchFragment());
        mFragments.add(new TeacherFragment());
        mFragments.add(new ContactFragment());

        // With three pages the furthest page is two away, so a limit of 3 keeps every page alive
        // while the user swipes.
        mViewPager.setOffscreenPageLimit(3);
        // Titles pair with mFragments by index, so this array's order must match the add order
        // above.
        mTabLayout.setViewPager(mViewPager, new String[]{"研究院介绍", "教师介绍", "联系我们"}, this, mFragments);

        // Paired with hideLoading in both callbacks, so the indicator clears whether or not the
        // request succeeds.
        showLoading(this);
        getDataFromNet();

    }


    public void onClick() {
        finish();
    }


    private void getDataFromNet() {
        OkHttpUtils.post()
                .url("http://api.example/api/home/institute")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // On failure the error is only logged and no event is posted, so the pages get no
                // data.
                hideLoading();
                Log.e("TAG", "失败"+e);
            }

            @Override
            public void onResponse(String response, int i) {
                Log.e("MyCourseActivity", "成功" + response);
                hideLoading();
                // fastjson is used only to read code, and Gson then parses the same string again
                // into the full bean.
                JSONObject jsonObject = JSON.parseObject(response);
                int code = jsonObject.getIntValue("code");
                // Any other code is ignored silently, with no event and no message.
                if (code == 200) {
                    Gson gson = new Gson();
                    TeacherBean teacherBean = gson.fromJson(response, TeacherBean.class);
                    // A plain post reaches only subscribers registered at this moment, and nothing
                    // is kept for later registrants.
                    EventBus.getDefault().post(new EventTeachBean(teacherBean));
                }
            }
        });
    }
}
