/*
 * Shows a pager of tabs, one per category that the server returns for the stored user id, and each
 * tab holds a HourContentFragment for that category. onCreate binds the views, starts the POST
 * request, then builds the pager adapter over the mFragment and nameList lists. The request
 * callback fills those same lists and notifies the adapter. onViewClicked, wired by the binding
 * class, either closes the screen or opens the rules page in WebViewActivity.
 */
package com.jalvobex.nw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jalvobex.nw.R;
import com.jalvobex.nw.adapter.RankingPagerAdapter;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.bean.HourTabBean;
import com.jalvobex.nw.fragment.fragment.HourContentFragment;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 课时卷
 */
public class HourActivity extends BaseActivity {
    ImageView ivShis;
    TextView tvName;
    RelativeLayout topRl;
    TabLayout tab;
    ViewPager vp;
    TextView gz;
    /**
     * This list and nameList are handed to the adapter in onCreate and only filled later by
     * tabData, so they must keep the same index order: fragment i belongs to title i.
     */
    private ArrayList<Fragment> mFragment = new ArrayList<>();
    private ArrayList<String> nameList = new ArrayList<>();
    private RankingPagerAdapter myPagerAdapter;
    /**
     * Holds the parsed categories; tabData appends to it and then rebuilds titles and fragments
     * from the whole list.
     */
    private ArrayList <HourTabBean.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hour);
        ButterKnife.bind(this);
        nameList.clear();
        // Only starts the request; tabData, which needs myPagerAdapter, runs later from the
        // callback.
        initTabData();
        myPagerAdapter = new RankingPagerAdapter(getSupportFragmentManager(), mFragment, nameList);
        vp.setAdapter(myPagerAdapter);
        tab.setupWithViewPager(vp);
        myPagerAdapter.notifyDataSetChanged();
    }

    private void initTabData() {
        OkHttpUtils.post()
                .url("http://apidev.niuwaketang.com/api/member/class_notes_num")
                .addParams("uid", "" + PreferencesUtil.getInstance().getParam("uid", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only logs, so the pager stays empty.
                        Log.e("TAG", "失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "成功" + response);
                        JSONObject jsonObject = JSON.parseObject(response);
                        int code = jsonObject.getIntValue("code");
                        // Any code other than 200 leaves the tabs empty without telling the user.
                        if (code == 200) {
                            tabData(response);
                        }

                    }
                });
    }

    private void tabData(String response) {
        HourTabBean tabBean = tabJson(response);
        List <HourTabBean.DataBean> data = tabBean.getData();
        list.addAll(data);
        for (int i = 0; i < list.size(); i++) {
            // Each label is the title followed by the count in parentheses, e.g. title "Math" with
            // num 3 gives "Math(3)".
            nameList.add(list.get(i).getTitle() + "(" + list.get(i).getNum() + ")");
        }
        Log.e("======", "loadDataHttpSucess: " + nameList.toString());
        try {
            for (int i = 0; i < list.size(); i++) {
                HourContentFragment fragment = new HourContentFragment();
                Bundle bundle = new Bundle();
                // The fragment reads the category id under the key "Hour".
                bundle.putInt("Hour", list.get(i).getId());
                Log.e("==========", "tabData: " + list.get(i).getId());
                fragment.setArguments(bundle);
                mFragment.add(fragment);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Needed so the adapter sees the fragments and titles added after it was attached to the
        // pager.
        myPagerAdapter.notifyDataSetChanged();
    }

    private HourTabBean tabJson(String response) {
        Gson gson = new Gson();
        return gson.fromJson(response, HourTabBean.class);
    }


    /**
     * Called by the binding's click listeners for the back icon and the rules text.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shis:
                finish();
                break;
            case R.id.gz:
                Intent intent =new Intent(this,WebViewActivity.class);
                intent.putExtra("webs","http://apidev.niuwaketang.com/h5/classTicketRule");
                intent.putExtra("webname","课时卷规则");
                startActivity(intent);
                break;
        }
    }
}
