/*
 * Shows one question, with its header details and a paged list of replies. onCreate reads the
 * question id from the launching intent and sets up pull-to-refresh and load-more in initView. If
 * the device is online it then sends two independent POST requests. getTopDataFromNet fills the
 * header views and decides whether the reply bar is shown, and getDataFromNet fills the reply
 * adapter one page at a time. The page field is shared between the refresh listeners and the reply
 * callback, which steps it back when a page fails or comes back empty. An EventRefreshDis posted
 * on the EventBus starts a refresh that reloads the replies from page one.
 */
package com.jalvobex.nw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.GsonBuilder;
import com.jalvobex.nw.EventBusMsg.EventRefreshDis;
import com.jalvobex.nw.R;
import com.jalvobex.nw.adapter.AnswerAdapter;
import com.jalvobex.nw.adapter.DiscussPhotoAdapter;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.bean.AnswerBean;
import com.jalvobex.nw.bean.DiscussBean;
import com.jalvobex.nw.utils.GlideEngine;
import com.jalvobex.nw.utils.NetUtils;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.ToastUtil;
import com.jalvobex.nw.view.MyCircleImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnswerActivity extends BaseActivity {

    ImageView ivBack;
    MyCircleImageView ivPhoto;
    TextView tvName;
    TextView tvTime;
    TextView tvType;
    TextView tvTitle;
    TextView tvContent;
    RecyclerView rvPhoto;
    RecyclerView rvDis;
    SmartRefreshLayout refresh;
    LinearLayout llBOTTOm;

    /**
     * 1-based page number sent with each reply request. Refresh resets it to 1 and load-more
     * increments it before the request. The callback decrements it on an error (only above 1) and
     * on an empty result, so the next load-more asks for the same page again. Example: at page 2,
     * load-more sets 3; if page 3 returns no items, page goes back to 2.
     */
    private int page = 1;
    private String question_id;
    private AnswerAdapter adapter;
    /**
     * Set from the header response; "1" shows the bottom reply bar, and any other value hides it.
     */
    private String is_reply = "0";

    /**
     * Puts the question id and the discuss bean into the intent extras; initView reads the bean
     * back with getSerializableExtra.
     */
    public static void StartAction(Context context,String question_id,DiscussBean.DataBean discussBean){
        Intent intent = new Intent(context, AnswerActivity.class);
        intent.putExtra("question_id",question_id);
        intent.putExtra("discussBean", discussBean );
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_answer );
        ButterKnife.bind( this );
        // Registration is needed for refreshData to receive events; onDestroy undoes it.
        EventBus.getDefault().register( this );

        question_id = getIntent().getStringExtra( "question_id" );

        initView();

        // Connectivity is checked only here. When offline, a toast is shown and no request is
        // sent, so the screen stays empty until the user pulls to refresh.
        if (NetUtils.isNetworkConnected( this )) {
            //联网
            // 顶部数据
            getTopDataFromNet();
            getDataFromNet();
        } else {
            //没有联网
            ToastUtil.show("请检查网络",1500);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);


    }

    private void initView() {
        DiscussBean.DataBean discussBean = (DiscussBean.DataBean) getIntent().getSerializableExtra( "discussBean" );

        refresh.setOnRefreshListener( new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response replace the adapter's data through setNewData
                // instead of appending to it.
                page = 1;
                getDataFromNet();
                // The request is asynchronous, so the indicator closes as soon as the call is
                // issued, not when the replies arrive.
                refresh.finishRefresh();
            }
        } );
        refresh.setOnLoadMoreListener( new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getDataFromNet();
                refresh.finishLoadMore();
            }
        } );


        // This single adapter receives every reply page; page 1 replaces its contents and later
        // pages are appended.
        adapter = new AnswerAdapter(R.layout.item_answer, this);
        rvDis.setLayoutManager( new LinearLayoutManager( this ) );
        rvDis.setAdapter( adapter );

    }

    /**
     * Posts channel and uid from preferences (concatenated with "" to turn them into strings),
     * plus question_id, the current page and a fixed page size of 20.
     */
    private void getDataFromNet() {
        OkHttpUtils.post()
                .url("http://api.example/api/answer/answer_reply")
                .addParams("channel",  PreferencesUtil.getInstance().getParam("channel", "")+"")
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "")+"")
                .addParams("question_id", question_id)
                .addParams("page", page+"")
                .addParams("pagesize", "20")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //失败
                        Log.e("TAG", "失败" + e);
                        // Undoes the load-more increment so that a retry requests the same page;
                        // page 1 is left as it is.
                        if (page > 1) page--;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //成功
                        Log.e( "AnswerActivity","成功" + response);
                        // fastjson is used only to check the code. Gson parses the full AnswerBean
                        // only when the code is 200, and other codes are dropped without a
                        // message.
                        JSONObject o = JSON.parseObject( response );
                        if (o.getIntValue( "code" ) == 200) {
                            AnswerBean bean = new GsonBuilder().serializeNulls().create().fromJson( response,AnswerBean.class );
                            // An empty page rolls the counter back, so further load-more gestures
                            // keep asking for the same page instead of moving past the end.
                            if (bean.getData().size() == 0) {
                                page--;
                            } else {
                                if (page == 1) {
                                    adapter.setNewData(bean.getData());
                                } else {
                                    adapter.addData(bean.getData());
                                }
                            }

                        }

                    }
                });
    }

    // 顶部数据
    private void getTopDataFromNet() {
        Log.e( "===", "getTopDataFromNet: " + question_id);
        // Fetches the question header with the same channel, uid and question_id parameters, but
        // sends no page.
        OkHttpUtils.post()
                .url("http://api.example/api/answer/answer_info")
                .addParams("channel",  PreferencesUtil.getInstance().getParam("channel", "")+"")
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "")+"")
                .addParams("question_id", question_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //失败
                        Log.e("TAG", "失败" + e);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //成功
                        Log.e( "AnswerActivity","成功" + response);
                        JSONObject o = JSON.parseObject( response );
                        if (o.getIntValue( "code" ) == 200) {
                            // Header fields come from the "data" object, but the title is taken
                            // from the top-level "msg" field.
                            JSONObject data = o.getJSONObject( "data" );
                            tvTitle.setText( o.getString( "msg" ) );
                            tvName.setText( data.getString( "nicename" ) );
                            tvType.setText( data.getString( "question_nav" ) );
                            tvContent.setText( data.getString( "question_info" ) );
                            tvTime.setText( data.getString( "add_time" ) );
                            // 加载头像
                            GlideEngine.createGlideEngine().loadImage( AnswerActivity.this,data.getString( "avatar" ),ivPhoto );
                            // question_img holds comma-separated image paths. If it is empty or
                            // missing, the gallery is hidden; "a.jpg,b.jpg" would give two items.
                            if (TextUtils.isEmpty( data.getString( "question_img" ) )){
                                rvPhoto.setVisibility( View.GONE );
                            }else{
                                rvPhoto.setVisibility( View.VISIBLE );
                                List<String> imageList = Arrays.asList( ( data.getString( "question_img" ).split( "," ) ) );
                                // This local adapter shadows the reply adapter field, and a new
                                // one is built each time the header loads.
                                DiscussPhotoAdapter adapter = new DiscussPhotoAdapter( R.layout.item_photo2, AnswerActivity.this );
                                rvPhoto.setLayoutManager( new LinearLayoutManager( AnswerActivity.this ) );
                                rvPhoto.setAdapter( adapter );
                                adapter.setNewData( imageList );
                                // On a tap, a LocalMedia list is built from every image path, and
                                // PictureSelector's external preview opens at the tapped position.
                                adapter.setOnItemClickListener( (adapter1, view, position) -> {
                                    List<LocalMedia> localMedia = new ArrayList<>();
                                    for (int i = 0; i < imageList.size(); i++) {
                                        LocalMedia localMedial = new LocalMedia();
                                        localMedial.setPath(imageList.get(i));
                                        localMedia.add(localMedial);
                                    }
                                    PictureSelector.create( AnswerActivity.this )
                                            .themeStyle( R.style.picture_default_style )
                                            .isNotPreviewDownload( true )
                                            .loadImageEngine( GlideEngine.createGlideEngine() )
                                            .openExternalPreview( position, localMedia );
                                } );
                            }
                            is_reply = data.getString( "is_reply" );
                            if (is_reply.equals("1")){
                                llBOTTOm.setVisibility( View.VISIBLE );
                            }else{
                                llBOTTOm.setVisibility( View.GONE );
                            }
                        }

                    }
                });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventRefreshDis eventRefreshDis){
        // autoRefresh fires the OnRefreshListener set in initView, so only the replies are
        // reloaded from page 1; the header is not fetched again.
        refresh.autoRefresh();
    }


    /**
     * The bottom bar opens ReplyActivity and passes on the question_id that this activity was
     * started with.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llBOTTOm:
                Intent intent = new Intent(this, ReplyActivity.class);
                intent.putExtra("question_id",getIntent().getStringExtra( "question_id" ));
                startActivity(intent);
                break;
        }
    }
}
