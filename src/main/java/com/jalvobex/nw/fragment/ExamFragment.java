/*
 * Shows a list of online tests that the user can filter by channel (grade), knowledge type and
 * module, and lets them switch between two list layouts. initView binds the views and registers
 * with EventBus. initData sets the label and layout icon, then fires requests whose responses fill
 * the test list, the type list and the two module lists. The filters live in the shared strings
 * k_id and km_id; three popups sharing one popupWindow field change them and request the list
 * again. Changing the channel saves it, refreshes the token and posts EventPopNianji, whose
 * handler here resets both filters and reloads everything.
 */
package com.jalvobex.nw.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalvobex.nw.EventBusMsg.EventPopNianji;
import com.jalvobex.nw.R;
import com.jalvobex.nw.UserMessage;
import com.jalvobex.nw.activity.SearchActivity;
import com.jalvobex.nw.adapter.ExamListAdapter;
import com.jalvobex.nw.base.BaseFragment;
import com.jalvobex.nw.base.MyApplication;
import com.jalvobex.nw.bean.ExamBean;
import com.jalvobex.nw.bean.ExamModule;
import com.jalvobex.nw.bean.ExamType;
import com.jalvobex.nw.bean.TokenBean;
import com.jalvobex.nw.utils.NetUtils;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.StatusBarUtils;
import com.jalvobex.nw.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamFragment extends BaseFragment {


    @BindView(R.id.tv_home_name)
    LinearLayout tvHomeName;
    @BindView(R.id.iv_list_gridding)
    ImageView ivListGridding;
    @BindView(R.id.ll_knowledge)
    LinearLayout llKnowledge;
    @BindView(R.id.ll_top2)
    LinearLayout ll_top2;
    @BindView(R.id.ll_module)
    LinearLayout llModule;
    @BindView(R.id.cu_rv)
    RecyclerView cuRv;
    @BindView(R.id.tv_nianji)
    TextView tvNianji;
    @BindView(R.id.top_RL)
    RelativeLayout topRL;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.topbar)
    LinearLayout topbar;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Test rows shown by the adapter. Each successful list response replaces this list with the
     * server's list, so the adapter is rebuilt each time rather than notified.
     */
    private List<ExamBean.DataBean> exListBeanList;
    /**
     * Knowledge types from getExamType. Null until that response arrives; read by showTypeWindow
     * and by getExamType itself when picking a default k_id.
     */
    private List<ExamType.DataBean> examTypeList;
    /**
     * Module lists from getExamModule, shown as two label groups in showModuleWindow; each is
     * indexed by the position of the label selected in its group.
     */
    private List<ExamModule.DataBean.AllListBean> allListBeanList;
    private List<ExamModule.DataBean.HotListBean> hotListBeanList;
    /**
     * True selects the layout shown with the list icon. It is persisted under "layoutFlag" and
     * passed to every new ExamListAdapter.
     */
    private boolean layoutFlag=true;
    /**
     * Label picked in the grade popup. Only the radio group's change listener sets it, so if the
     * user confirms without changing the choice it keeps its last value, which starts empty.
     */
    private String pickedGrade="";
    private ExamListAdapter examListAdapter;
    private boolean vip;
    Unbinder unbinder;
    /**
     * One field serves all three popups. Each show method returns early while it is showing, and
     * the button handlers dismiss through it.
     */
    private PopupWindow popupWindow;
    /**
     * Knowledge type and module filters sent with the list request. "0" means no filter, and km_id
     * is reset whenever k_id changes because modules are fetched per type.
     */
    private String k_id="0";
    private String km_id="0";

    @Override
    public View initView() {

        View view = View.inflate(mContext,R.layout.fragment_exam,null);
        unbinder = ButterKnife.bind(this, view);
        // The isRegistered check stops a repeated initView from registering this fragment twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        StatusBarUtils.setPaddingSmart(getActivity(), topbar);
        // layoutFlag is read here, before initData, so getSetting and the first adapter use the
        // saved layout.
        layoutFlag= (boolean) PreferencesUtil.getInstance().getParam("layoutFlag", true);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in initView; registration lasts until the fragment itself is
        // destroyed, not just its view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {

        super.initData();
        // getSetting writes to bound views, which initView has already set.
        getSetting();

        exListBeanList = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        cuRv.setLayoutManager(linearLayoutManager);
        // Without a connection nothing is requested and the list stays empty until a
        // pull-to-refresh.
        if (NetUtils.isNetworkConnected(getContext())){

            // These requests run concurrently. The list and module requests go out with k_id as it
            // is now. getExamType only replaces a "0" k_id with the first type's id once its
            // response arrives.
            getExamListFromNet();
            getExamType();
            UserMessage.getVip();
            getExamModule();
        }else {

            ToastUtil.showShort("请检查网络");
        }


        // A refresh reloads only the test list and the VIP status. finishRefresh is called at
        // once, not after the response arrives.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getExamListFromNet();
                UserMessage.getVip();
                refresh.finishRefresh();
            }
        });
        // Passing null leaves no load-more listener, so the list is never paged.
        refresh.setOnLoadMoreListener(null);

    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The adapter is rebuilt only while the fragment is resumed, using the current list and
        // layout flag, so the rows are inflated again for the new configuration.
        if(isResumed()) {

            examListAdapter = new ExamListAdapter(R.layout.exam_list_layout, getContext(), exListBeanList, layoutFlag);
            cuRv.setAdapter(examListAdapter);
        }

    }
    private void getSetting() {

        // The channel is stored as a string. "0" shows the first label, and any other value shows
        // the second.
        Object channel = PreferencesUtil.getInstance().getParam("channel", "0");

            if(channel.equals("0"))
            {
                tvNianji.setText("小学奥数");
            }else
            {
                tvNianji.setText("初中数学");
            }
            // The icon tracks the layout in use: list when the flag is true, grid otherwise.
            // onClick flips both together.
            if((boolean)PreferencesUtil.getInstance().getParam("layoutFlag", layoutFlag))
            {
                ivListGridding.setImageDrawable(getResources().getDrawable(R.mipmap.list));
            }else {
                ivListGridding.setImageDrawable(getResources().getDrawable(R.mipmap.grid));

            }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    @OnClick({R.id.tv_home_name, R.id.iv_list_gridding,R.id.rl_search,R.id.ll_knowledge,R.id.ll_module})
    public void onClick(View view){
        // One handler serves all five bound views, chosen by id.
        switch (view.getId()){

            case R.id.rl_search:

                // Search opens only for a user who is both VIP and a student; otherwise the tap is
                // ignored without any message.
                vip = UserMessage.isVip();
                if(!vip){
                    return;
                }
                if(!UserMessage.isStudent()){

                    return;
                }
                Intent intent = new Intent(getContext(), SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_home_name:

                showExamWindow(topRL);
                break;
            case R.id.iv_list_gridding:

                // Each tap flips layoutFlag and its icon and saves the flag. A new adapter is then
                // set, because the flag is passed to the adapter's constructor.
                if(layoutFlag){
                    ivListGridding.setImageDrawable(getResources().getDrawable(R.mipmap.grid));

                    layoutFlag =false;
                }else {
                    ivListGridding.setImageDrawable(getResources().getDrawable(R.mipmap.list));

                    layoutFlag =true;
                }
                PreferencesUtil.getInstance().saveParam("layoutFlag", layoutFlag);

                examListAdapter =new ExamListAdapter(R.layout.exam_list_layout,getContext(),exListBeanList,layoutFlag);
                cuRv.setAdapter(examListAdapter);
                break;

            case R.id.ll_knowledge:

                // The type and module popups drop down from the second top bar; the grade popup
                // anchors to topRL.
                showTypeWindow(ll_top2);
                break;
            case R.id.ll_module:
                showModuleWindow(ll_top2);
                break;


        }
    }
    /**
     * Runs on the main thread after the grade popup saves a channel. This includes this same
     * fragment, which posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeName(EventPopNianji event){

        Object channel = PreferencesUtil.getInstance().getParam("channel", "0");
        if(channel.equals("0"))
        {
            tvNianji.setText("小学奥数");
        }else
        {
            tvNianji.setText("初中数学");
        }
        // The old channel's rows are cleared at once so they don't stay on screen while the new
        // list loads.
        exListBeanList.clear();
        if (examListAdapter != null) examListAdapter.notifyDataSetChanged();
        // Filters from the old channel are dropped. getExamType below then picks the new channel's
        // first type as k_id once it responds.
        k_id="0";
        km_id="0";
        UserMessage.getVip();
        getExamListFromNet();
        getExamType();
        getExamModule();

    }
    private void getExamListFromNet() {


        String url = "https://api.example/api/onlinetest/online_list";
        // Sends the user id, both filters, pid "2" and the channel. The stored uid and channel
        // become strings by concatenation with "".
        OkHttpUtils.post().url(url)
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid","")+"")
                .addParams("k_id", k_id)
                .addParams("km_id", km_id)
                .addParams("pid","2")
                .addParams("channel",PreferencesUtil.getInstance().getParam("channel","0")+"")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e,  int id)
            {
                // On failure the error is only logged and the current list stays on screen.
                Log.e("TAG","失败");
            }

            @Override
            public void onResponse(String response, int id)
            {
                // The response can arrive after the view is destroyed; the method returns then,
                // before cuRv is touched.
                if (getView() == null) return;
                Log.e("ExamFragment", "成功"+response);
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(response);
                // getIntValue reads a missing code as 0, so such a response is ignored like any
                // other code that isn't 200.
                int status = jsonObject.getIntValue("code");

                if (status== 200)
                {
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    ExamBean examBean = gson.fromJson(response, ExamBean.class);

                    // The list field is replaced rather than filled, so a new adapter is set
                    // instead of notifying the old one.
                    exListBeanList = examBean.getData();
                    examListAdapter =new ExamListAdapter(R.layout.exam_list_layout,getContext(),exListBeanList,layoutFlag);
                    cuRv.setAdapter(examListAdapter);
                }



            }
        });

    }
    private void getExamType() {


        String url = "https://api.example/api/type/knowledge_type";

        OkHttpUtils.post().url(url)
                .addParams("pid","2")
                .addParams("channel",PreferencesUtil.getInstance().getParam("channel","0")+"")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e,  int id)
            {
                Log.e("TAG","失败");
            }

            @Override
            public void onResponse(String response, int id)
            {
                Log.e("ExamFragment", "成功"+response);
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(response);
                int status = jsonObject.getIntValue("code");

                if (status== 200)
                {
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    ExamType examType = gson.fromJson(response, ExamType.class);

                    examTypeList = examType.getData();
                    // The first type becomes the filter only when no type is chosen yet. For
                    // example, types with ids 7 and 9 set k_id to "7". This does not request the
                    // list or modules again.
                    if(k_id.equals("0") && !examTypeList.isEmpty())
                    {
                        k_id = examTypeList.get(0).getId()+"";
                    }

                }



            }
        });

    }
    private void getExamModule() {


        String url = "https://api.example/api/type/module_type";
        OkHttpUtils.post().url(url)
                .addParams("id",k_id)
                .addParams("pid","2")
                .addParams("channel",PreferencesUtil.getInstance().getParam("channel","0")+"")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e,  int id)
            {
                Log.e("TAG","失败");
            }

            @Override
            public void onResponse(String response, int id)
            {
                Log.e("getExamModule", "成功"+response);
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(response);
                int status = jsonObject.getIntValue("code");

                if (status== 200)
                {
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    ExamModule examModule = gson.fromJson(response, ExamModule.class);

                    // Both lists are replaced as a whole and are read only when showModuleWindow
                    // is next opened.
                    allListBeanList = examModule.getData().getAll_list();
                    hotListBeanList = examModule.getData().getHot_list();

                }



            }
        });

    }

    /**
     *  用于弹出选择年纪的popupWindow
     * @param view
     */
    private void showExamWindow(View view) {
        // Only one popup shows at a time: a tap while any popup is open does nothing.
        if(popupWindow!=null && popupWindow.isShowing()){
            return;
        }
        final LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.new_pop_switcher, null);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view,0,0, Gravity.RIGHT);
        final RadioGroup rg_RadioGroup = layout.findViewById(R.id.rg_RadioGroup);

        RadioButton radioButton1 = layout.findViewById(R.id.rb_1);
        RadioButton radioButton2 = layout.findViewById(R.id.rb_2);
        // The radio matching the current label is pre-checked. Any label that doesn't match the
        // first radio checks the second.
        if (radioButton1.getText().toString().equals(tvNianji.getText().toString())){
            radioButton1.setChecked(true);
            radioButton2.setChecked(false);
        }
        else {
            radioButton1.setChecked(false);
            radioButton2.setChecked(true);
        }
        TextView button = layout.findViewById(R.id.tv_yes);

        rg_RadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = layout.findViewById(rg_RadioGroup.getCheckedRadioButtonId());
                pickedGrade = radioButton.getText().toString();
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Confirming the label already shown just closes the popup. An empty pickedGrade
                // keeps the label, but the handler still saves the channel, refreshes the token
                // and posts the event.
                if(tvNianji.getText().toString().equals(pickedGrade)){
                    popupWindow.dismiss();
                    return;
                }else if(!TextUtils.isEmpty(pickedGrade)){
                    tvNianji.setText(pickedGrade);
                }

                popupWindow.dismiss();
                // The channel is derived from the label text, so a label other than these two
                // leaves the stored channel unchanged.
                if(tvNianji.getText().toString().equals("小学奥数"))
                {
                    PreferencesUtil.getInstance().saveParam("channel", "0");
                }else if(tvNianji.getText().toString().equals("初中数学"))
                {
                    PreferencesUtil.getInstance().saveParam("channel", "1");
                }

                // The token is refreshed for the new channel, and the event makes changeName
                // reload the data.
                updateToken();
                EventBus.getDefault().post(new EventPopNianji());

            }
        });
    }
    /**
     * 用于刷新TOKEN
     */

    private void updateToken() {
        Object uid = PreferencesUtil.getInstance().getParam("uid", "");
        // The request is skipped only when the stored uid comes back null.
        if(uid==null){
            return;
        }
        OkHttpUtils.post().url("https://api.example/api/member/update_token")
                .addParams("channel",PreferencesUtil.getInstance().getParam("channel","0")+"")
                .addParams("uid",PreferencesUtil.getInstance().getParam("uid","")+"")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "成功TOKEN");
                TokenBean token = new Gson().fromJson(response, TokenBean.class);
                // On code 200 the new token is stored and MyApplication.cankickoff is set; any
                // other code leaves both as they were.
                if (token.getCode() == 200) {
                    MyApplication.cankickoff = true;
                    PreferencesUtil.getInstance().saveParam("token",token.getData().getToken()+"");
                }
            }
        });
    }

    /**
     * 用于弹出知识点popupWindow
     * @param view
     */
    private void showTypeWindow(View view) {
        if(popupWindow!=null && popupWindow.isShowing()){
            return;
        }
        final LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.list_pop_switcher, null);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view,0,0, Gravity.RIGHT);
        final LabelsView labeled1 = layout.findViewById(R.id.labeled1);
        TextView tv_no = layout.findViewById(R.id.tv_no);
        final TextView tv_yes = layout.findViewById(R.id.tv_yes);
        // Labels are built from examTypeList in order, so a label's position indexes that list.
        labeled1.setLabels(examTypeList, new LabelsView.LabelTextProvider<ExamType.DataBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, ExamType.DataBean data) {

                    return data.getType_name();
            }

        });
        // The last confirmed position, saved under "typePosExam" with -1 for none, is selected in
        // advance.
        if((Integer)PreferencesUtil.getInstance().getParam("typePosExam",-1)!=-1){
            labeled1.setSelects(new int[]{(Integer) PreferencesUtil.getInstance().getParam("typePosExam",-1)});
        }

        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // Clearing resets both filters and the saved position, then reloads the list
                    // and the modules with no type chosen.
                    k_id="0";
                    km_id="0";
                    PreferencesUtil.getInstance().saveParam("typePosExam", -1);
                    getExamListFromNet();
                    getExamModule();
                    popupWindow.dismiss();


            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The first selected position is used. For example, position 1 sets k_id to the id
                // at index 1, resets km_id because modules belong to a type, saves 1, and reloads
                // the list and modules. With nothing selected the popup only closes.
                if(labeled1.getSelectLabels().size()!=0&&labeled1.getSelectLabels().size()<=examTypeList.size())
                {
                    k_id=examTypeList.get(labeled1.getSelectLabels().get(0)).getId()+"";
                    km_id="0";
                    PreferencesUtil.getInstance().saveParam("typePosExam", labeled1.getSelectLabels().get(0));
                    getExamListFromNet();
                    getExamModule();
                    popupWindow.dismiss();
                }else {
                    popupWindow.dismiss();
                }

            }
        });

    }

    /**
     * 用于选择专题popupWindow
     * @param view
     */
    private void showModuleWindow(View view) {
        if(popupWindow!=null && popupWindow.isShowing()){
            return;
        }
        final LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.list_pop_switcher2, null);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view,0,0, Gravity.RIGHT);
        final LabelsView labeled1 = layout.findViewById(R.id.labeled1);
        final LabelsView labeled2 = layout.findViewById(R.id.labeled2);
        TextView tv_no = layout.findViewById(R.id.tv_no);
        final TextView tv_yes = layout.findViewById(R.id.tv_yes);

        // Hot modules fill the first group and all modules the second; positions in each group
        // index hotListBeanList and allListBeanList respectively.
        labeled1.setLabels(hotListBeanList, new LabelsView.LabelTextProvider<ExamModule.DataBean.HotListBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, ExamModule.DataBean.HotListBean data) {

                    return data.getType_name();
            }

        });
        labeled2.setLabels(allListBeanList, new LabelsView.LabelTextProvider<ExamModule.DataBean.AllListBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, ExamModule.DataBean.AllListBean data) {

                    return data.getType_name();
            }

        });
        // Tapping a label in one group clears the other, so at most one group holds a selection.
        labeled1.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                labeled2.clearAllSelect();
            }
        });
        labeled2.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                labeled1.clearAllSelect();
            }
        });

        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing drops only the module filter; k_id is kept.
                km_id="0";
                getExamListFromNet();
                popupWindow.dismiss();
            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A hot selection wins over one in the full list. For example, hot position 0 sets
                // km_id to the id at index 0 of hotListBeanList. With neither selected the popup
                // closes and km_id stays as it was.
                if(labeled1.getSelectLabels().size()>0)
                {
                    km_id=hotListBeanList.get(labeled1.getSelectLabels().get(0)).getId()+"";
                }else if(labeled2.getSelectLabels().size()>0){
                    km_id=allListBeanList.get(labeled2.getSelectLabels().get(0)).getId()+"";
                }else{
                    popupWindow.dismiss();
                    return;
                }


                    getExamListFromNet();
                popupWindow.dismiss();
            }
        });

    }
}
