/*
 * Shows the guide page: a banner of images fetched from the server and two buttons that choose the
 * parent or student role. isPad picks between the phone and tablet requests, and the current
 * orientation picks between each one's portrait and landscape variant. Both requests build the
 * same list of image URLs and start the banner without autoplay. The banner is fetched again
 * whenever the configuration changes. Each button saves the role under IsStudent, which
 * GoodBookActivity reads, then closes this page and opens LoginActivity.
 */
package com.jalvobex.nw.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalvobex.nw.R;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.bean.GuideBean;
import com.jalvobex.nw.utils.GlideImageLoader;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.youth.banner.Banner;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 引导页 （家长和学生）
 */
public class GuidePageActivity extends BaseActivity {

    /**
     * Buttons and banner wired in initData and the network callbacks; ButterKnife.bind runs before
     * either.
     */
    Button butPatriarch;
    Button butStudent;
    Banner banner;
    private ArrayList<View> list;

    /*
     * 判断是否为平板
     * */
    public static boolean isPad(Context context) {
        // Masks out the screen-size bits; large and xlarge screens count as a pad, small and
        // normal ones do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);
        ButterKnife.bind(this);

        // Listeners are set before the requests, so the role buttons work even if the banner never
        // loads.
        initData();
        int screen = getResources().getConfiguration().orientation;

        if (isPad(this)) {
            getPadHomeFromNet(screen);            //平板
        } else {
            getHomeFromNet(screen);
        }


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Refetches the banner for the new orientation, so a rotation delivered here swaps in the
        // matching images.
        super.onConfigurationChanged(newConfig);

        int screen = getResources().getConfiguration().orientation;

        if (isPad(this)) {
            getPadHomeFromNet(screen);            //平板
        } else {
            getHomeFromNet(screen);
        }
    }

    /*
    * 拿首页引导数据---------手机
    * */
    private void getHomeFromNet(int screen) {

        // Portrait uses the phone banner endpoint; landscape uses the same landscape endpoint as
        // tablets.
        OkHttpUtils
                .post()
                .url(screen == Configuration.ORIENTATION_PORTRAIT ? "http://api.learning-site.example/api/home/app_banner"
                        : "http://api.learning-site.example/api/home/app_banner_h")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "手机" + response);
                        GuideBean homeBean = new Gson().fromJson(response, GuideBean.class);
                        // A non-200 code or an empty data list leaves the banner untouched;
                        // otherwise only the image URLs are kept, in server order.
                        if (homeBean.getCode() == 200 && homeBean.getData().size() > 0) {
                            List<GuideBean.DataBean> data = homeBean.getData();
                            List<String> list = new ArrayList<>();

                            for (int i = 0; i < data.size(); i++) {
                                list.add(data.get(i).getBanner_url());
                            }

                            Log.e("TAG", new Gson().toJson(list));
                            banner.setImageLoader(new GlideImageLoader());
                            banner.setImages(list);
                            // Autoplay is off, so the user moves through the images by hand.
                            banner.isAutoPlay(false);
                            banner.start();
                        }


                    }
                });

    }

    /*
     * 拿首页引导数据
     * 平板
     * */
    private void getPadHomeFromNet(int screen) {

        // Only the tablet portrait endpoint differs from the phone one; landscape is shared.
        OkHttpUtils
                .post()
                .url(screen == Configuration.ORIENTATION_PORTRAIT ? "http://api.learning-site.example/api/home/app_banner_s"
                        : "http://api.learning-site.example/api/home/app_banner_h")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "平板" + response);

                        GuideBean homeBean = new Gson().fromJson(response, GuideBean.class);
                        // Same filter as the phone path: code 200 and at least one entry are
                        // required before the banner is filled.
                        if (homeBean.getCode() == 200 && homeBean.getData().size() > 0) {
                            List<GuideBean.DataBean> data = homeBean.getData();
                            List<String> list = new ArrayList<>();

                            for (int i = 0; i < data.size(); i++) {
                                list.add(data.get(i).getBanner_url());
                            }
                            banner.setImageLoader(new GlideImageLoader());
                            banner.setImages(list);
                            banner.isAutoPlay(false);
                            banner.start();
                        }

                    }
                });

    }


    /**
     * Both buttons follow the same order: close this page, store the role, open login; the role is
     * saved before LoginActivity starts.
     */
    private void initData() {
        butPatriarch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // This "家长" value is what GoodBookActivity compares against to show its Manage
                // button.
                PreferencesUtil.getInstance().saveParam("IsStudent", "家长");
                startActivity(new Intent(GuidePageActivity.this, LoginActivity.class));
            }
        });

        butStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                PreferencesUtil.getInstance().saveParam("IsStudent", "学生");
                startActivity(new Intent(GuidePageActivity.this, LoginActivity.class));
            }
        });
    }

}
