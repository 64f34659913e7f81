/*
 * Shows the content items of one lesson section, picked from a list passed in the launch intent.
 * The chosen entry's id and title come from the intent. A POST then returns the section's items,
 * and each item's nr_type is stored in typelist while its "info" is parsed into a video,
 * animated-image or exercise bean. One fragment and one label are then built per item in the same
 * order, so label n in lvCard always maps to fragment n in fragmentList. switchFragment shows that
 * fragment and records it in mContent.
 */
package com.jalvobex.nw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalvobex.nw.R;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.bean.KCDongBean;
import com.jalvobex.nw.bean.KCExamBean;
import com.jalvobex.nw.bean.KCVideoBean;
import com.jalvobex.nw.bean.KnowLedgeInfoBean;
import com.jalvobex.nw.fragment.fragment.GifFragment;
import com.jalvobex.nw.fragment.fragment.TestFragment;
import com.jalvobex.nw.fragment.fragment.VideoFragment;
import com.jalvobex.nw.utils.NetUtils;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class NewKnowledgeExamActivity extends BaseActivity {
    private int typePos = 0;
    private KCExamBean kcExamBean = null;
    private KCVideoBean videoBean = null;
    private KCDongBean dongBean = null;
    private List<KCExamBean.InfoBean> infoList = new ArrayList<>();
    private List<Integer> typelist=new ArrayList<>();//试题格式，1为视频，2为动态图，3为练习题
    /**
     * Index into infoListBeanList, read from the "position" extra, which defaults to 0.
     */
    private int Allpos = -1;
    private String id="0";
    private String card2Name="";
    /**
     * Holds one fragment per entry of typelist, in the same order, and is rebuilt on every
     * successful response.
     */
    private List<Fragment> fragmentList=new ArrayList<>();
    /**
     * The fragment currently shown; it stays null until the first switch, so the first switch
     * hides nothing.
     */
    private Fragment mContent;
    private Fragment toFragment;
    ImageView ivClose;
    TextView tvNow;
    ImageView ivCard;
    LinearLayout lltitle;
    TextView tvCard2Name;
    TextView tvaddCourse;
    LabelsView lvCard;
    LinearLayout examCard;
    FrameLayout fragmentContainer;

    private boolean isTest=false;//是否为随堂演练
    private String Knowledge_id="";
    private List<KnowLedgeInfoBean.DataBean.InfoListBean> infoListBeanList;

    /**
     * The list is cast to Serializable for the extra, so the caller's list must be serializable at
     * runtime or the cast throws ClassCastException.
     */
    public static void StartAction(Context context, List<KnowLedgeInfoBean.DataBean.InfoListBean> infoListBeans, String name, int pos,String knowledge_id) {
        Intent intent = new Intent(context, NewKnowledgeExamActivity.class);
        intent.putExtra("id1", (Serializable) infoListBeans);
        intent.putExtra("name", name);
        intent.putExtra("position", pos);
        intent.putExtra("Knowledge_id",knowledge_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_exam2);
        ButterKnife.bind(this);
        initView();
        // initView has already filled in the title texts, so with no network the screen keeps the
        // titles, shows a toast and gets no content fragments.
        if (NetUtils.isNetworkConnected(this)) {
            getData();
        }else{
            ToastUtil.show("请检查网络", 1500);
        }
    }

    private void initView(){
        // Allpos must be a valid index of the passed list or get throws. The entry's id is later
        // sent both as the section id and as course_id.
        infoListBeanList= (List<KnowLedgeInfoBean.DataBean.InfoListBean>) getIntent().getSerializableExtra("id1");
        Allpos=getIntent().getIntExtra("position",0);
        Knowledge_id=getIntent().getStringExtra("Knowledge_id");
        id=infoListBeanList.get(Allpos).getId()+"";
        card2Name=infoListBeanList.get(Allpos).getTitle()+"";
        tvCard2Name.setText(card2Name);
        tvNow.setText(getIntent().getStringExtra("name"));
    }

    private void getData() {
        OkHttpUtils.post()
                .url("https://api.lessons.example/api/knowledge/knowledge_info")
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "") + "")
                .addParams("id", id)
                .addParams("channel",PreferencesUtil.getInstance().getParam("channel","0")+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "失败");
                        // Any request failure closes the screen.
                        finish();
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        // Lists are reset first so that a repeated response rebuilds them instead
                        // of appending to them.
                        cleardata();
                        JSONObject jsonObject = JSON.parseObject(s);
                        // A code other than 200 leaves the screen without fragments or a message.
                        if (jsonObject.getIntValue("code") == 200) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // An empty data array shows a toast and returns before any fragment or
                            // label is created.
                            if (jsonArray.size()==0){
                                ToastUtil.show("该小节暂无内容",Toast.LENGTH_LONG);
                                return;
                            }
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject jsonObjectChild = jsonArray.getJSONObject(i);
                                // Each element needs an nr_type, because getInteger's Integer
                                // result is unboxed to int here.
                                int nr_type = jsonObjectChild.getInteger("nr_type");
                                typelist.add(nr_type);
                                Log.e("TAG_typelist", new Gson().toJson(typelist));
                                // Exercise items carry a JSON array. It is wrapped as
                                // {"info":[...]} and re-serialized with Gson so that it matches
                                // the shape of KCExamBean.
                                if (nr_type == 3) {
                                    JSONArray array = jsonObjectChild.getJSONArray("info");
                                    List<Object> list = new ArrayList<>();
                                    for (int j = 0; j < array.size(); j++) {
                                        list.add(array.get(j));
                                    }
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("info", list);

                                    kcExamBean = new GsonBuilder().serializeNulls().create().fromJson(new Gson().toJson(map), KCExamBean.class);
                                    infoList = kcExamBean.getInfo();
                                }else if (nr_type == 1) {
                                    String video = jsonObjectChild.getString("info");
                                    videoBean=new GsonBuilder().serializeNulls().create().fromJson(video,KCVideoBean.class);
                                }else if (nr_type == 2){
                                    String gif=jsonObjectChild.getString("info");
                                    dongBean=new GsonBuilder().serializeNulls().create().fromJson(gif,KCDongBean.class);
                                }
                            }
                            List<String> stringList=new ArrayList<>();
                            // Example: typelist [1,3,2] gives VideoFragment, TestFragment(1) and
                            // GifFragment, with the labels "视频描述\n视频讲解", "随堂演练" and "动态图实验". Any
                            // type other than 1 or 2 becomes a TestFragment that receives its own
                            // index.
                            for (int i = 0; i < typelist.size(); i++) {
                                if (typelist.get(i)==1) {
                                    // The section id is converted to int, and the fragment is also
                                    // given the total item count.
                                    fragmentList.add(VideoFragment.newInstance(videoBean,typelist.size(),Integer.parseInt(NewKnowledgeExamActivity.this.id),Knowledge_id));
                                    stringList.add("视频描述\n视频讲解");
                                }else if (typelist.get(i)==2){
                                    stringList.add("动态图实验");
                                    fragmentList.add(GifFragment.newInstance(dongBean,typelist.size(),Integer.parseInt(NewKnowledgeExamActivity.this.id),Knowledge_id));
                                }else{
                                    stringList.add("随堂演练");
                                    fragmentList.add(TestFragment.newInstance(i));
                                }
                            }
                            //添加Fragment
                            toFragment = getFragment(0);
                            // Shows the first item. mContent is null here on the first load, so
                            // nothing is hidden.
                            switchFragment(mContent, toFragment);

                            //设置labelsview
                            lvCard.setLabels(stringList);
                            // The clicked label's position picks the fragment with the same index,
                            // and the card panel is closed after the switch.
                            lvCard.setOnLabelClickListener((label, data, position)-> {
                                    typePos=position;
                                    toFragment = getFragment(position);
                                    switchFragment(mContent, toFragment);
                                    examCard.setVisibility(View.GONE);
                            });

                            // Marks label 0 as selected so that it matches fragment 0, which is
                            // already shown.
                            lvCard.setSelects(0);
                        }
                    }
                });

    }
    /**
     * Resets per-response state. It only empties the lists; fragments already added to the
     * fragment manager are not removed here.
     */
    private void cleardata(){
        fragmentList.clear();
        typelist.clear();
        isTest=false;
        typePos=0;
    }

    /**
     * Does nothing when the target is already current. mContent is updated before the null check,
     * so a null target clears it without running a transaction. A fragment is added to
     * fragment_container2 on its first display and only shown or hidden after that, which keeps
     * its state across label switches.
     */
    private void switchFragment(Fragment from, Fragment to) {
        if (mContent != to) {
            mContent = to;
            if (to != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (!to.isAdded()) { // 先判断是否被add过
                    if (from != null) {
                        transaction.hide(from);
                    }
                    transaction.add(R.id.fragment_container2, to).commit();// 隐藏当前的fragment，add下一个到Activity中
                } else {
                    if (from != null) {
                        transaction.hide(from);
                    }
                    transaction.show(to).commit();// 隐藏当前的fragment，显示下一个
                }
            }
        }

    }
    /**
     * Returns null for an empty list. A position outside a non-empty list throws from get.
     */
    private Fragment getFragment(int titlePos) {
        if (fragmentList!=null&&fragmentList.size()>0){
            return fragmentList.get(titlePos);
        }else {
            return null;
        }
    }

    /**
     * Sends the section id as course_id and shows the server's "msg" field as a toast. Failures
     * are only logged.
     */
    private void addCourse() {
        OkHttpUtils.post()
                .url("https://api.lessons.example/api/member/join_my_course")
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "") + "")
                .addParams("course_id", id)
                .addParams("channel",PreferencesUtil.getInstance().getParam("channel","0")+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "失败");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        Log.e("KnowLedgeActivity", "成功" + s);
                        ToastUtil.show(JSON.parseObject(s).getString("msg"), Toast.LENGTH_LONG);
                    }
                });
    }

    /**
     * Dispatches button taps: ivCard toggles the card panel, ivClose closes the screen and
     * tvaddCourse sends the add-course request.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                finish();
                break;
            case R.id.ivCard:
                if (examCard.getVisibility() == View.VISIBLE) {
                    examCard.setVisibility(View.GONE);
                } else {
                    examCard.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvaddCourse:
                addCourse();
                break;
        }
    }
}
