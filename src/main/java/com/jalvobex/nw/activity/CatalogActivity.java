/*
 * Catalog screen for one knowledge item, identified by an int id read from the "id" extra.
 * onCreate sets the fixed title and checks connectivity once. When online, it posts the id as k_id
 * together with the uid from preferences. A response with code 200 is parsed into a KnowledgeBean
 * by processData and processJson, and other codes are only logged.
 */
package com.jalvobex.nw.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jalvobex.nw.R;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.base.MyApplication;
import com.jalvobex.nw.bean.KnowledgeBean;
import com.jalvobex.nw.utils.NetUtils;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class CatalogActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvTitle;

    /**
     * Knowledge item id sent as k_id; Bundle.getInt returns 0 when the extra is absent.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_catalog );
        ButterKnife.bind( this );

        id = getIntent().getExtras().getInt("id");
        tvTitle.setText( "目录" );

        // Connectivity is checked with the application context; when offline a toast is shown and
        // no request is made.
        if (NetUtils.isNetworkConnected( MyApplication.context )) {
            // 联网
            getMoreFromNet();
        } else {
            // 没有联网
            UIUtils.showToast(this,"请检查网络",1500L);
        }
    }

    private void getMoreFromNet() {
        // channel and type are fixed at "0" here, while uid comes from preferences with "" as its
        // fallback.
        OkHttpUtils.post()
                .url( "http://api.example/api/knowledge/knowledge_info_liste" )
                .addParams("channel","0")
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "")+"")
                .addParams("type","0")
                .addParams("k_id",String.valueOf( id ))
                .build()
                .execute( new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //失败
                        Log.e( "TAG", "失败" + e );
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //成功
                        Log.e( "TAG", "成功" + response );
                        JSONObject o = JSON.parseObject( response );
                        if (o.getIntValue( "code" ) == 200) {
                            processData(response);
                        }

                    }
                } );

    }

    /**
     * Parses the response with processJson and checks it for null before reading its data list.
     */
    private void processData(String response) {
        KnowledgeBean knowledgeBean = processJson(response);
        if (knowledgeBean!=null){
            knowledgeBean.getData();
        }

    }

    private KnowledgeBean processJson(String response) {
        Gson gson = new Gson();
        return gson.fromJson( response, KnowledgeBean.class );
    }

    public void onViewClicked() {
        finish();
    }
}
