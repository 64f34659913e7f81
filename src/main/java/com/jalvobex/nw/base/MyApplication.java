/*
 * Sets up process-wide state at startup: the singleton instance, the application context and the
 * client that OkHttpUtils requests use. It also offers helpers to reload user data through
 * UserMessage and to refresh the stored token.
 */
package com.jalvobex.nw.base;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.jalvobex.nw.UserMessage;
import com.jalvobex.nw.bean.TokenBean;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class MyApplication extends Application {

    public static Context context;
    /**
     * Set to true only by a successful token refresh in settoken; nothing in this class resets it.
     */
    public static boolean cankickoff;
    private static MyApplication instance;

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        // Connect and read timeouts are both 10 seconds; initClient must run before OkHttpUtils
        // sends any request for this client to apply.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS);
        // When the nw.api system property is set, each request keeps its path and query but takes
        // that base's scheme, host and port: with a base of http on port 8080, a request built for
        // https on port 443 goes over http to the base host on port 8080. A malformed value makes
        // HttpUrl.get throw and stops onCreate.
        String api = System.getProperty("nw.api");
        if (api != null) {
            HttpUrl base = HttpUrl.get(api);
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl url = request.url().newBuilder()
                        .scheme(base.scheme()).host(base.host()).port(base.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            });
        }
        OkHttpUtils.initClient(builder.build());
    }

    /**
     * 重新拉取用户资料（会员状态、二级密码）
     */
    public void getMoreFromNet(String type) {
        UserMessage.getVip();
    }

    /**
     * 更新token
     */
    public void settoken() {
        OkHttpUtils.post().url("https://api.example/api/member/update_token")
                .addParams("channel", PreferencesUtil.getInstance().getParam("channel", "0") + "")
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "") + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "失败");
            }

            @Override
            public void onResponse(String response, int id) {
                TokenBean tokenBean = new Gson().fromJson(response, TokenBean.class);
                // Only code 200 sets cankickoff and saves the token as text; any other code
                // changes neither.
                if (tokenBean.getCode() == 200) {
                    cankickoff = true;
                    PreferencesUtil.getInstance().saveParam("token", tokenBean.getData().getToken() + "");
                }
            }
        });
    }
}
