/*
 * Password login presenter. startLoadData posts every entry of the params map given at
 * construction to the login endpoint and parses the reply with Gson into a NameLoginBean. It
 * reports that bean, or a failure message, to the attached IView. attachView and detachView set
 * and clear the view, and each callback checks for null, so a reply that arrives after detachView
 * is dropped.
 */
package com.jalvobex.nw.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jalvobex.nw.bean.NameLoginBean;
import com.jalvobex.nw.itembase.base.IPresenter;
import com.jalvobex.nw.itembase.base.IView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

/**
 * 账号密码登录
 */
public class NamePresenter implements IPresenter<IView> {

    private IView view;
    private Map<String, String> params;

    public NamePresenter(IView view, Map<String, String> params) {
        attachView(view);
        this.params = params;
    }

    @Override
    public void attachView(IView view) {
        this.view = view;
    }

    @Override
    public void startLoadData() {
        PostFormBuilder builder = OkHttpUtils.post().url("https://api.example/api/login/login");
        // Entries are added in the map's iteration order; an empty map posts an empty form.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addParams(entry.getKey(), entry.getValue());
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (view != null) view.loadDataFaile("登录失败，请检查网络");
            }

            @Override
            public void onResponse(String response, int id) {
                NameLoginBean bean;
                try {
                    bean = new Gson().fromJson(response, NameLoginBean.class);
                } catch (JsonParseException e) {
                    // A reply Gson cannot parse goes through onError with a null Call, so the view
                    // gets the same message as a network failure.
                    onError(null, e, id);
                    return;
                }
                // Success here means only that the reply parsed; any failure code inside the bean
                // is left to the view.
                if (view != null) view.loadDataHttpSucess(bean);
            }
        });
    }

    @Override
    public IView obtainView() {
        return view;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
