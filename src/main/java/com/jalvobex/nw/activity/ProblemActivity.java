/*
 * Lists the discussion answers for one knowledge item, fetched page by page with pull-to-refresh
 * and load-more. StartAction packs seven id strings into the Intent, and initView reads them back
 * into fields before the first request. Tapping an answer opens AnswerActivity, and the question
 * button forwards the same context to QuestionActivity. An EventRefreshDis posted on EventBus
 * triggers an automatic refresh. The activity registers for it in onCreate and unregisters in
 * onDestroy, so events reach it only while it exists.
 */
package com.jalvobex.nw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.GsonBuilder;
import com.jalvobex.nw.EventBusMsg.EventRefreshDis;
import com.jalvobex.nw.R;
import com.jalvobex.nw.adapter.DiscussAdapter;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.bean.DiscussBean;
import com.jalvobex.nw.utils.NetUtils;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProblemActivity extends BaseActivity {

    ImageView ivBack;
    RecyclerView rvDis;
    TextView tvQuestion;
    SmartRefreshLayout refresh;
    private String type;
    private String answer_type;
    private String test_id;
    private String nr_id;
    private String knowledge_id;
    private String knowledge_list_id;
    private String main_id;
    private DiscussAdapter adapter;
    /**
     * 1-based answer page. Load-more raises it before the request, and an empty reply lowers it
     * again.
     */
    private int page=1;
    /**
     * The extra keys written here must match the ones initView reads. Each value is stored as a
     * String, and a null argument arrives as a null extra.
     */
    public static void StartAction(Context ctx,String type,String answer_type,String test_id,String nr_id,String knowledge_id,String knowledge_list_id,String main_id){
        Intent intent=new Intent(ctx,ProblemActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("answer_type",answer_type);
        intent.putExtra("test_id",test_id);
        intent.putExtra("nr_id",nr_id);
        intent.putExtra("knowledge_id",knowledge_id);
        intent.putExtra("knowledge_list_id",knowledge_list_id);
        intent.putExtra("main_id",main_id);
        Log.e("Problem","type="+type+"\nanswer_type="+answer_type+"\ntest_id=="+test_id+"\nnr_id=="+nr_id+"\nknowledge_id=="+
        knowledge_id+"\nknowledge_list_id=="+knowledge_list_id);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem);
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy. Without that pair, the bus
        // would keep delivering to a destroyed activity.
        EventBus.getDefault().register(this);
        initView();
        // Only this first load checks connectivity. Later refreshes and load-mores send the
        // request regardless.
        if (NetUtils.isNetworkConnected(this)){
            getDataFromNet();
        }else{
        ToastUtil.show("请检查网络", 1500);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    // 注册订阅方法，用于刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventRefreshDis eventRefreshDis) {
       // ThreadMode.MAIN delivers the event on the main thread, so the layout call is allowed
       // whichever thread posted it. autoRefresh then runs the refresh listener set in initView,
       // which reloads page 1.
       refresh.autoRefresh();
    }



    private void initView() {
        // The extras must be read before getDataFromNet runs, because the request uses these
        // fields. A missing extra leaves its field null.
        type=getIntent().getStringExtra("type");
        answer_type=getIntent().getStringExtra("answer_type");
        test_id=getIntent().getStringExtra("test_id");
        nr_id=getIntent().getStringExtra("nr_id");
        knowledge_list_id=getIntent().getStringExtra("knowledge_list_id");
        knowledge_id=getIntent().getStringExtra("knowledge_id");
        main_id=getIntent().getStringExtra("main_id");
        adapter=new DiscussAdapter(R.layout.item_discuss,this);
        rvDis.setLayoutManager(new LinearLayoutManager(this));
        rvDis.setAdapter(adapter);

        // The request is asynchronous, so finishRefresh ends the animation before the reply
        // arrives.
        refresh.setOnRefreshListener(refreshLayout -> {
            page=1;
            getDataFromNet();
            refresh.finishRefresh();
        });

        // The page is advanced first. An empty reply in onResponse steps it back.
        refresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromNet();
            refresh.finishLoadMore();
        });

    }

    /**
     * Of the seven ids, only knowledge_id, knowledge_list_id, answer_type and nr_id are sent,
     * along with channel, uid and page. type, test_id and main_id are only forwarded to
     * QuestionActivity.
     */
    private void getDataFromNet() {
        OkHttpUtils
                .post()
                .url("http://apidev.example/api/answer/knowledge_answer")
                .addParams("channel", "" + PreferencesUtil.getInstance().getParam("channel", "0"))
                .addParams("uid", "" + PreferencesUtil.getInstance().getParam("uid", ""))
                .addParams("knowledge_id", knowledge_id)
                .addParams("knowledge_list_id", knowledge_list_id)
                .addParams("answer_type", answer_type)
                .addParams("nr_id", nr_id)
                .addParams("page",page+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "失败" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("DiscussActivity", "成功" + response);

                        if (JSON.parseObject(response).getIntValue("code") == 200) {
                            DiscussBean discussBean = new GsonBuilder().serializeNulls().create().fromJson(response, DiscussBean.class);
                            // No empty view is set here. A refresh that returns no rows leaves the
                            // previous rows on screen, and page drops to 0 until the next refresh
                            // or load-more.
                            if (discussBean.getData().size() == 0) {
                                page--;
                                return;
                            }
                            if (page == 1) {
                                adapter.setNewData(discussBean.getData());
                            } else {
                                adapter.addData(discussBean.getData());

                            }

                            // The listener is set again after every successful reply. It reads the
                            // adapter's data when the tap happens, so a position always refers to
                            // the accumulated list, including appended pages.
                            adapter.setOnItemClickListener((adapter1, view, position) -> {
                                AnswerActivity.StartAction(ProblemActivity.this,adapter.getData().get(position).getId()+"",adapter.getData().get(position));
                            });
                        }
                    }
                });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvQuestion:
                // QuestionActivity receives the same context as this screen, except knowledge_id,
                // which is not forwarded.
                Intent intent=new Intent(ProblemActivity.this,QuestionActivity.class);
                intent.putExtra("type",type);
                intent.putExtra("answer_type",answer_type);
                intent.putExtra("test_id",test_id);
                intent.putExtra("nr_id",nr_id);
                intent.putExtra("knowledge_list_id",knowledge_list_id);
                intent.putExtra("main_id",main_id);
                startActivity(intent);
                break;
        }
    }
}
