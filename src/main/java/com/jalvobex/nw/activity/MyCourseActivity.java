/*
 * Lists the user's courses from the my_course endpoint in a paged RecyclerView and lets the user
 * select and delete them. A pull-to-refresh layout drives paging: refresh reloads page 1 and
 * rebuilds the adapter, while load-more fetches the next page and appends it. The manage button
 * toggles a delete mode held in a static flag, which turns off the paging gestures and shows the
 * bottom bar. The delete actions collect selected course ids from the adapter, post them to
 * del_my_course, and then trigger a refresh so the list reloads from page 1.
 */
package com.jalvobex.nw.activity;

import android.os.Bundle;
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
import com.google.gson.Gson;
import com.jalvobex.nw.R;
import com.jalvobex.nw.adapter.MyCourseAdapter;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.base.MyApplication;
import com.jalvobex.nw.bean.CourseBean;
import com.jalvobex.nw.utils.NetUtils;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyCourseActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvManage;
    TextView deleteAll;
    TextView delete;
    LinearLayout bottom;
    RecyclerView rvCourse;
    SmartRefreshLayout refresh;
    /**
     * Static, so it is shared across instances and exposed through isDeleteMode; it is reset in
     * onCreate and onDestroy so each new screen starts outside delete mode.
     */
    private static boolean mIsDeleteMode = false;
    /**
     * One-based page number sent with each list request.
     */
    private int page = 1;
    private MyCourseAdapter adapter;
    private List<CourseBean.DataBean> dataBeanList;

    public static boolean isDeleteMode() {
        return mIsDeleteMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course);
        ButterKnife.bind(this);


        // The network is checked only here at startup; with no connection a toast shows and the
        // list stays empty until the user pulls to refresh.
        if (NetUtils.isNetworkConnected(MyApplication.context)) {
            //有网络
            getDataFromNet();
        } else {
            //无网络
            UIUtils.showToast(this, "请检查网络", 1500);
        }
        initView();
        mIsDeleteMode = false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsDeleteMode = false;
    }

    private void initView() {
        // Load-more bumps page before requesting, and the response handler steps it back if that
        // page comes back empty, so the next scroll retries the same page. The indicator is
        // stopped at once, not when the response arrives.
        refresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromNet();
            refresh.finishLoadMore();
        });
        refresh.setOnRefreshListener(refreshLayout -> {
            // Resetting to page 1 makes the response handler replace the list and adapter instead
            // of appending.
            page = 1;
            getDataFromNet();
            refresh.finishRefresh();
        });
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: //返回
                finish();
                break;
            case R.id.tvManage: //管理
                // Passing the current mode makes this a toggle: true leaves delete mode, false
                // enters it.
                ChangeDeleteMode(mIsDeleteMode);
                break;
            case R.id.deleteAll://全部删除
                // Passing true leaves delete mode before the request; type "2" with an empty id
                // string asks the server to delete all courses.
                ChangeDeleteMode(true);
                DeleteAll("2","");
                break;
            case R.id.delete:
                ChangeDeleteMode(true);
                String delet = getDelet();
                // An empty result means nothing was selected, so no request is sent; otherwise the
                // trailing comma is cut, e.g. "5,9," becomes "5,9", and sent with type "1".
                if (delet.length() > 0) {
                    DeleteAll("1",delet.substring(0,delet.length()-1));
                }
                break;
        }
    }

    /**
     * The parameter shadows the static field, so the field is written through this.
     */
    private void ChangeDeleteMode(boolean mIsDeleteMode) {
        if (mIsDeleteMode) {
            bottom.setVisibility(View.GONE);
            this.mIsDeleteMode = false;
            tvManage.setText("管理");
            refresh.setEnableLoadMore(true);
            refresh.setEnableRefresh(true);
            if (adapter != null) adapter.notifyDataSetChanged();
        } else {
            this.mIsDeleteMode = true;
            bottom.setVisibility(View.VISIBLE);
            refresh.setEnableLoadMore(false);
            refresh.setEnableRefresh(false);
            tvManage.setText("取消");
            if (adapter != null) adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a comma-terminated list of course ids for each position the adapter marks selected,
     * e.g. positions 0 and 2 with ids 5 and 9 give "5,9,". Selected positions index into
     * dataBeanList, and the adapter's selection is then reset through initSelection.
     */
    public String getDelet(){
        if (adapter == null) return "";
        StringBuilder builder=new StringBuilder();
        List<Integer> delete = new ArrayList<>();
        for (Map.Entry<Integer, Boolean> m : adapter.getIsSelected().entrySet()) {
            if (m.getValue()){
                delete.add(m.getKey());
            }
        }
        for (int i = 0; i < delete.size(); i++) {
            builder.append(dataBeanList.get(delete.get(i)).getCourse_id()+",");
        }
        adapter.initSelection();
        return builder.toString();
    }


    private void getDataFromNet() {
        // Sends channel, uid and page read from preferences, with "0" and "" as the fallbacks
        // passed to getParam.
        OkHttpUtils.post()
                .url("https://api.course-backend.example/api/member/my_course")
                .addParams("channel", "" + PreferencesUtil.getInstance().getParam("channel", "0"))
                .addParams("uid", "" + PreferencesUtil.getInstance().getParam("uid", ""))
                .addParams("page", "" + page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "失败" + e);
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.e("MyCourseActivity", "成功" + s);
                        JSONObject object = JSON.parseObject(s);
                        // Only code 200 is handled; any other code leaves the current list
                        // unchanged.
                        int code = object.getIntValue("code");
                        if (code == 200) {
                            CourseBean courseBean = new Gson().fromJson(s, CourseBean.class);
                            // Page 1 creates a new adapter over the returned list and rewires the
                            // layout manager and click handler; an item click opens
                            // KnowLedgeActivity with that row's course id and type.
                            if (page == 1) {
                                dataBeanList = courseBean.getData();
                                adapter = new MyCourseAdapter(R.layout.my_course_list_item, MyCourseActivity.this, dataBeanList);
                                rvCourse.setLayoutManager(new LinearLayoutManager(MyCourseActivity.this));
                                rvCourse.setAdapter(adapter);
                                adapter.setOnItemClickListener((quickAdapter, view, position) -> {
                                    KnowLedgeActivity.StartAction(MyCourseActivity.this, dataBeanList.get(position).getCourse_id(), dataBeanList.get(position).getType());
                                });
                            } else {
                                // An empty later page means no more data, so page is stepped back
                                // to the last page that had items.
                                if (courseBean.getData().size() == 0) {
                                    page--;
                                } else {
                                    adapter.addData(courseBean.getData());
                                }
                            }

                        }
                    }
                });
    }

    //删除
    private void DeleteAll(String type,String ID) {
        OkHttpUtils.post()
                .url("https://api.course-backend.example/api/member/del_my_course")
                .addParams("channel", "" + PreferencesUtil.getInstance().getParam("channel", "0"))
                .addParams("uid", "" + PreferencesUtil.getInstance().getParam("uid", ""))
                .addParams("type",type)
                .addParams("course_str",ID)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "失败" + e);
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.e("MyCourseActivity", "成功" + s);
                        JSONObject object = JSON.parseObject(s);
                        object.getIntValue("code");
                        // Whatever the response code, autoRefresh fires the refresh listener,
                        // which reloads page 1 and rebuilds the list.
                        refresh.autoRefresh();
                    }
                });
    }


}
