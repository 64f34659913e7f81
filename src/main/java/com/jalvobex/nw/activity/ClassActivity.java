/*
 * Shows one class's notices and its details. On creation, when a network is present, it either
 * uses the stored class id or first asks the server for one and saves it. Once the class details
 * arrive, it sets the title, slides in an announcement banner and wires pull-to-refresh and
 * load-more. Notices are then fetched page by page into a ListView. The page counter and notice
 * list are shared by the refresh, load-more and EventClass handlers and by the response callback,
 * all of which run on the main thread.
 */
package com.jalvobex.nw.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalvobex.nw.EventBusMsg.EventClass;
import com.jalvobex.nw.R;
import com.jalvobex.nw.adapter.ClassAdapter;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.bean.ClassBean;
import com.jalvobex.nw.bean.ClassInfoBean;
import com.jalvobex.nw.utils.NetUtils;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassActivity extends BaseActivity {


    ImageView ivBack;
    TextView tvTitle;
    ImageView ivAddCourse;
    ListView rv;
    SmartRefreshLayout refresh;
    LinearLayout llContent;
    private List<ClassBean.DataBean> list;
    private ClassAdapter adapter;
    /**
     * One-based page of notices to request next; the response callback lowers it again when a page
     * comes back empty.
     */
    private int page = 1;
    private ClassInfoBean classInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class);
        ButterKnife.bind(this);
        // Registration lets posted EventClass messages reach refreshData; it must be undone in
        // onDestroy so a finished activity stops receiving them.
        EventBus.getDefault().register(this);

        if (NetUtils.isNetworkConnected(this)) {
            // Only a null value or the text "0" triggers a fetch of the class id first; any other
            // stored value, including the default for a missing key, is sent as the class id
            // directly.
            if (PreferencesUtil.getInstance().getParam("Class_id", "") != null &&
                    !PreferencesUtil.getInstance().getParam("Class_id", "").equals("0")) {
                getClassInfoFromNet();
            } else {
                getClassIdFromNet();
            }

        } else {

            // Without a network nothing is requested and there is no retry; the screen stays empty
            // until it is reopened.
            ToastUtil.show("请检查网络", 1500);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventClass m) {
        // Resetting to page 1 makes the response replace the list and adapter instead of appending
        // to them.
        page = 1;
        getContentFromNet();
    }

    /**
     * Dispatches on the clicked view's id; ids other than these two are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ivAddCourse:
                //班级详情
                if (classInfo == null) break;
                // classInfo stays null until the details response succeeds, so a tap before then
                // does nothing.
                ClassInfoActivity.StartAction(this, classInfo.getData());
                break;
        }
    }

    private void getContentFromNet() {
        OkHttpUtils
                .post()
                .url("http://api.example/api/member/ClassNotice")
                .addParams("channel", "" + PreferencesUtil.getInstance().getParam("channel", "0"))
                .addParams("uid", "" + PreferencesUtil.getInstance().getParam("uid", ""))
                .addParams("class_id", "" + PreferencesUtil.getInstance().getParam("Class_id", ""))
                .addParams("type", "0")
                .addParams("page", "" + page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "失败" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ClassActivity1", "成功" + response);
                        // Only code 200 is handled; any other code and every network error leave
                        // the list as it was.
                        if (JSON.parseObject(response).getIntValue("code") == 200) {
                            ClassBean classBean = new Gson().fromJson(response, ClassBean.class);
                            // An empty page undoes the increment made by load-more: if page 3 is
                            // empty, page goes back to 2 and the next load-more requests 3 again.
                            if (classBean.getData().size() == 0) {
                                page--;
                                return;
                            }
                            // A first page, or no list yet, builds a new adapter; later pages are
                            // appended to the same list, which is then handed back to the adapter.
                            if (page == 1 || list == null) {
                                list = classBean.getData();
                                Log.e("TAGM", new Gson().toJson(list));
                                adapter = new ClassAdapter(list, ClassActivity.this);
                                rv.setAdapter(adapter);
                            } else {
                                list.addAll(classBean.getData());
                                adapter.setData(list);
                            }
                        }
                    }
                });
    }

    private void getClassInfoFromNet() {
        OkHttpUtils
                .post()
                .url("http://api.example/api/member/class_information")
                .addParams("uid", "" + PreferencesUtil.getInstance().getParam("uid", ""))
                .addParams("class_id", "" + PreferencesUtil.getInstance().getParam("Class_id", ""))
                .addParams("type", "0")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "失败" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ClassActivity2", "成功" + response);
                        if (JSON.parseObject(response).getIntValue("code") == 200) {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            classInfo = gson.fromJson(response, ClassInfoBean.class);
                            // Each successful details response runs initView again, adding another
                            // banner and replacing the refresh listeners.
                            initView();
                            getContentFromNet();
                        }
                    }
                });
    }

    private void initView() {
        // Title is the class name followed by getP_num in parentheses, for example "Math(30)".
        tvTitle.setText(classInfo.getData().getClass_name() + "(" + classInfo.getData().getP_num() + ")");
        createAndStart(classInfo.getData());

        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getContentFromNet();
            // The refresh indicator is closed as soon as the request is sent, not when its
            // response arrives.
            refresh.finishRefresh();
        });

        refresh.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request; an empty result lowers it again in the
            // response callback.
            page++;
            getContentFromNet();
            refresh.finishLoadMore();
        });
    }

    private void getClassIdFromNet() {
        OkHttpUtils
                .post()
                .url("http://api.example/api/member/getclass_id")
                .addParams("uid", "" + PreferencesUtil.getInstance().getParam("uid", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "失败" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ClassActivity3", "成功" + response);
                        JSONObject jsonObject = JSON.parseObject(response);
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            // Stores the returned id as text so that the later requests, which
                            // read "Class_id" from preferences, use it.
                            PreferencesUtil.getInstance().saveParam("Class_id", "" + jsonObject.getString("data"));
                            // Both requests go out at once with the new id. getClassInfoFromNet
                            // requests page 1 again after its own response, so notices can load
                            // twice.
                            getClassInfoFromNet();
                            getContentFromNet();
                        }
                    }
                });
    }

    private void createAndStart(ClassInfoBean.DataBean bean) {
        Log.e("TAG", "!21311");
        // Inflated without a parent, so its layout parameters come from llContent when it is added
        // below.
        View v = LayoutInflater.from(this).inflate(R.layout.view_top_msg2, null);
        TextView textView = v.findViewById(R.id.tvGonggao);
        textView.setText("公告:" + bean.getClass_message());


        // Slides the banner from dp2px(40) above its resting place down to it over 1000 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationY", -dp2px(40), 0).setDuration(1000);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator);
        llContent.addView(v);
        animatorSet.start();

    }

    private void hideView(View v) {
        // indexOfChild returns -1 for a view that is not a child of llContent, so passing an
        // absent view does nothing.
        if (llContent.indexOfChild(v) != -1) {
            llContent.removeView(v);
        }
    }
}
