/*
 * Shows a paged list of items fetched by POST for the type and channel passed in the launching
 * intent, with pull-to-refresh and load-more. The first load and both gestures go through
 * getMoreFromNet, which sends the shared page counter. A page 1 response replaces the data list
 * and builds a new adapter, and later pages are appended to the same list. Tapping an item opens
 * one of two detail screens, chosen by type.
 */
package com.jalvobex.nw.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jalvobex.nw.R;
import com.jalvobex.nw.adapter.MoreAdapter;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.base.MyApplication;
import com.jalvobex.nw.bean.DifficultyMoreBean;
import com.jalvobex.nw.utils.NetUtils;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**难点更多*/
public class DifficultyMoreActivity extends BaseActivity {

    private Context context;
    private int type;
    private int channel;
    /**
     * Page sent with each request: it starts at 1, is reset to 1 on refresh, is raised by
     * load-more, and is stepped back when a later page fails or comes back empty.
     */
    private int page = 1;
    /**
     * Items shown in the list, indexed by position on item click; page 1 replaces this list and
     * later pages grow it in place.
     */
    private List<DifficultyMoreBean.DataBean> data;
    private MoreAdapter moreAdapter;
    ImageView ivBack;
    TextView tvTitle;
    ListView lv;
    SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_difficulty_more);
        ButterKnife.bind(this);
        context = this;
        Bundle bundle = getIntent().getExtras();
        // A type of 0 selects the first title here and the knowledge screen on click; any other
        // value selects the second title and the cup detail screen.
        type = bundle.getInt("type");
        channel = bundle.getInt("channel");
        if (type == 0) {
            tvTitle.setText("难点提升");
        }else {
            tvTitle.setText("优选真题");
        }
        setListen();
        // Without a network only a 1500 ms toast appears, and the list stays empty until a
        // refresh.
        if (NetUtils.isNetworkConnected(MyApplication.context)) {
            getMoreFromNet();
        }else {
            UIUtils.showToast(context,"请检查网络",1500L);
        }
    }

    private void setListen() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting the page to 1 makes the response handler replace the list instead of
                // appending to it.
                page = 1;
                getMoreFromNet();
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For example, after pages 1 and 2 are loaded, page becomes 3; if page 3 returns
                // no items, the handler steps it back to 2, so the next load-more asks for 3
                // again.
                page += 1;
                getMoreFromNet();
                refreshlayout.finishLoadMore();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int aid = data.get(position).getId();
                if (type == 0) {
                    KnowLedgeActivity.StartAction(DifficultyMoreActivity.this,aid+"","0");
                }else{
                    CupDetailActivity.StartAction(DifficultyMoreActivity.this,""+aid,"2",""+aid);
                }

            }
        });
    }

    private void getMoreFromNet(){
        Log.e("===", "getMoreFromNet: "+ PreferencesUtil.getInstance().getParam("uid",""));
        // Sends form fields: channel and type from the intent, the stored uid (empty string if
        // none), and the current page.
        OkHttpUtils
                .post()
                .url("http://api.example/api/knowledge/hot_knowledge")
                .addParams("channel", String.valueOf(channel))
                .addParams("uid", (String) PreferencesUtil.getInstance().getParam("uid",""))
                .addParams("type", String.valueOf(type))
                .addParams("page", ""+page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "失败" + e);
                        // Undoes the load-more increment so the failed page is asked for again;
                        // page 1 is left as it is.
                        if (page > 1) page -= 1;
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Log.e("TAG", "成功" + response);
                        JSONObject jsonObject = JSON.parseObject(response);
                        // Only code 200 is handled; any other code leaves the list and page
                        // unchanged.
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            // The body is read twice: fastjson for the code, then Gson into
                            // DifficultyMoreBean for the items.
                            DifficultyMoreBean difficultyMoreBean = processJson(response);
                            if (page == 1) {
                                if (difficultyMoreBean != null) {
                                    data = difficultyMoreBean.getData();
                                    moreAdapter = new MoreAdapter(DifficultyMoreActivity.this, data);
                                    lv.setAdapter(moreAdapter);
                                }

                            }else {
                                // no more pages: step the page counter back
                                if (difficultyMoreBean.getData().size() == 0) {
                                    page -= 1;
                                    return;
                                }
                                data.addAll(difficultyMoreBean.getData());
                                moreAdapter.setData(data);
                            }
                        }

                    }
                });
    }

    private DifficultyMoreBean processJson(String result) {
        Gson gson = new Gson();
        // Gson maps the whole body onto DifficultyMoreBean and ignores JSON fields the bean does
        // not declare.
        return gson.fromJson(result, DifficultyMoreBean.class);
    }

    /**
     * Only finishes the activity, returning to the previous screen.
     */
    public void onViewClicked() {
        finish();
    }
}
