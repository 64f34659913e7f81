/*
 * Shows a server-fetched list of knowledge items that the user filters by a type id (k_id) and a
 * module id (km_id), and switches between two channels. initData reads the saved channel and
 * layout, then requests the list, the type labels and the module labels. The type and module
 * popups change k_id/km_id and request the list again. The channel popup saves the channel,
 * refreshes the token and posts EventPopNianji; changeName receives it, resets both filters and
 * reloads everything. One popupWindow field is shared, so only one popup opens at a time, and the
 * list/grid choice persists under "ClayoutFlag".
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalvobex.nw.EventBusMsg.EventPopNianji;
import com.jalvobex.nw.R;
import com.jalvobex.nw.UserMessage;
import com.jalvobex.nw.activity.SearchActivity;
import com.jalvobex.nw.adapter.KnowLedgeListAdapter;
import com.jalvobex.nw.base.BaseFragment;
import com.jalvobex.nw.base.MyApplication;
import com.jalvobex.nw.bean.ExamModule;
import com.jalvobex.nw.bean.ExamType;
import com.jalvobex.nw.bean.KnowBean;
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

/**
 * 考试列表主界面
 */
public class CurriculaFragment extends BaseFragment {

    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.cu_rv)
    RecyclerView cuRv;
    /**
     * Set by ButterKnife.bind in initView and released in onDestroyView, where the bound views
     * stop being usable.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_home_name)
    LinearLayout tvHomeName;
    @BindView(R.id.tv_nianji)
    TextView tvNianji;
    @BindView(R.id.topRL)
    RelativeLayout topRL;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_module)
    LinearLayout llModule;
    @BindView(R.id.iv_list_gridding)
    ImageView ivListGridding;
    @BindView(R.id.ll_knowledge)
    LinearLayout llKnowledge;
    @BindView(R.id.ll_top2)
    LinearLayout ll_top2;
    @BindView(R.id.topbar)
    LinearLayout topbar;
    /**
     * Refreshed from UserMessage.isVip() each time the search area is clicked; not read anywhere
     * else.
     */
    private boolean vip;
    /**
     * The single popup slot used by the channel, type and module pickers; each show method returns
     * early while it is showing, and their buttons dismiss it through this field.
     */
    private PopupWindow popupWindow;
    /**
     * True gives the list icon and false the grid icon; the value is passed to every new adapter
     * and saved under "ClayoutFlag".
     */
    private boolean layoutFlag = true;
    /**
     * Text of the radio button last checked in the channel popup; it stays empty until a check
     * change happens and keeps its value between popups.
     */
    private String pickedGrade = "";
    /**
     * Sent with both the list and module requests; getExamType replaces "0" with the first type's
     * id once types arrive.
     */
    private String k_id = "0";//默认是 "0" ：全部超纲     点选标签之后改变
    private String km_id = "0";//默认是 "0" ：全部模块 点选标签之后改变
    /**
     * Replaced with a new adapter on each list load, layout toggle or configuration change rather
     * than updated in place.
     */
    private KnowLedgeListAdapter examListAdapter;
    /**
     * Replaced by the response data on each successful list load, and cleared in place by
     * changeName.
     */
    private List<KnowBean.DataBean> exListBeanList;
    /**
     * Null until getExamType succeeds; showTypeWindow builds its labels from it and maps selected
     * positions back through it.
     */
    private List<ExamType.DataBean> examTypeList;
    /**
     * Hot and full module lists from getExamModule, null until its response; showModuleWindow
     * shows them as two label groups.
     */
    private List<ExamModule.DataBean.HotListBean> hotListBeanList;
    private List<ExamModule.DataBean.AllListBean> allListBeanList;

    /**
     * Inflates the layout and binds views, then registers for EventBus only if not already
     * registered, because the view can be inflated again while the instance stays registered.
     */
    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_exam, null);
        unbinder = ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        StatusBarUtils.setPaddingSmart(getActivity(), topbar);
        // Restores the saved list/grid choice, defaulting to list.
        layoutFlag = (boolean) PreferencesUtil.getInstance().getParam("ClayoutFlag", true);
        return view;
    }

    /**
     * Unregisters here rather than in onDestroyView, so changeName keeps receiving channel events
     * across view recreation until the fragment itself goes away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * While resumed, builds a fresh adapter over the current list and layoutFlag so rows are
     * inflated again for the new configuration.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isResumed()) {
            examListAdapter = new KnowLedgeListAdapter(R.layout.exam_list_layout, getContext(), exListBeanList, layoutFlag);
            cuRv.setAdapter(examListAdapter);
        }
    }
    /**
     * getSetting runs first so the channel stored in preferences is set before the requests below
     * read it.
     */
    @Override
    public void initData() {
        super.initData();
        getSetting();
        // Starts with an empty list so changeName's clear and any early adapter see a non-null
        // list before the first response.
        exListBeanList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        cuRv.setLayoutManager(layoutManager);
        // Without a connection only a toast is shown, and the list, types and modules stay
        // unloaded until a refresh or channel change.
        if (NetUtils.isNetworkConnected(getContext())) {
            k_id = "0";
            km_id = "0";
            getExamListFromNet();//获取考试列表
            getExamType();//获取年级 k_id
            // Builds its request with k_id as it is now; getExamType answers asynchronously, so
            // this first call sends "0".
            getExamModule();
            UserMessage.getVip();
            updateToken();
        } else {
            ToastUtil.showShort("请检查网络");
        }

        // Pull-to-refresh requests the list again with the current filters and VIP state;
        // finishRefresh runs at once instead of waiting for the response.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getExamListFromNet();
                UserMessage.getVip();
                refresh.finishRefresh();
            }
        });

        // Clears the load-more listener, so the list loads in one request without paging.
        refresh.setOnLoadMoreListener(null);


    }

    /**
     * Channel "0", or no saved value, shows "小学奥数"; any other value shows "初中数学" and is stored
     * back as "1". For example, a stored "2" displays "初中数学" and becomes "1".
     */
    private void getSetting() {
        Object channel = PreferencesUtil.getInstance().getParam("channel", "0");
        if (channel.equals("0")) {
            tvNianji.setText("小学奥数");
            PreferencesUtil.getInstance().saveParam("channel", "0");
        } else {
            tvNianji.setText("初中数学");
            PreferencesUtil.getInstance().saveParam("channel", "1");
        }

        // Sets the toggle icon from the saved layout choice, falling back to the current
        // layoutFlag.
        if ((boolean) PreferencesUtil.getInstance().getParam("ClayoutFlag", layoutFlag))
            ivListGridding.setImageDrawable(getResources().getDrawable(R.mipmap.list));
        else
            ivListGridding.setImageDrawable(getResources().getDrawable(R.mipmap.grid));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    /**
     * Dispatches the five bound click targets; the type and module popups drop below ll_top2, the
     * channel popup below topRL.
     */
    @OnClick({R.id.rl_search, R.id.tv_home_name, R.id.ll_module, R.id.iv_list_gridding, R.id.ll_knowledge})

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_knowledge:
                showTypeWindow(ll_top2);
                break;
            case R.id.ll_module:
                showModuleWindow(ll_top2);
                break;
            // Opens search only for a user who is both VIP and a student; otherwise the click does
            // nothing.
            case R.id.rl_search:
                vip = UserMessage.isVip();
                if (!vip)
                    return;
                if (!UserMessage.isStudent())
                    return;
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            // Flips layoutFlag, swaps the icon, saves the choice and rebuilds the adapter with the
            // current data. For example, true shows the grid icon, saves false and reloads rows in
            // the false layout.
            case R.id.iv_list_gridding:
                if (layoutFlag) {
                    ivListGridding.setImageDrawable(getResources().getDrawable(R.mipmap.grid));
                    layoutFlag = false;
                } else {
                    ivListGridding.setImageDrawable(getResources().getDrawable(R.mipmap.list));
                    layoutFlag = true;
                }
                PreferencesUtil.getInstance().saveParam("ClayoutFlag", layoutFlag);
                examListAdapter = new KnowLedgeListAdapter(R.layout.exam_list_layout, getContext(), exListBeanList, layoutFlag);
                cuRv.setAdapter(examListAdapter);
                break;
            case R.id.tv_home_name:
                showExamWindow(topRL);
                break;
        }
    }

    /**
     * Posts the stored uid, the current k_id and km_id, pid "3" and the channel. On code 200 it
     * replaces exListBeanList and installs a new adapter; other codes and errors leave the list as
     * it was.
     */
    private void getExamListFromNet() {
        OkHttpUtils.post()
                .url("http://api.example/api/knowledge/knowledge_list")
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "") + "")
                .addParams("k_id", k_id)
                .addParams("km_id", km_id)
                .addParams("pid", "3")
                .addParams("channel", PreferencesUtil.getInstance().getParam("channel", "0") + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Skips the response if the view is gone, since cuRv would no longer be
                        // bound.
                        if (getView() == null) return;
                        Log.e("CurriculaFragment", "成功" + response);
                        // fastjson reads only the code field; Gson parses the full body into
                        // KnowBean only when it is 200.
                        int code = JSON.parseObject(response).getIntValue("code");
                        if (code == 200) {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            KnowBean examList = gson.fromJson(response, KnowBean.class);
                            exListBeanList = examList.getData();
                            examListAdapter = new KnowLedgeListAdapter(R.layout.exam_list_layout, getContext(), exListBeanList, layoutFlag);
                            cuRv.setAdapter(examListAdapter);
                        }
                    }
                });
    }

    /**
     * Loads the type labels for the current channel. If no type is chosen yet, k_id takes the
     * first id; for types with ids 12 and 15 it becomes "12". No list or module request follows
     * here, so the new k_id is sent with the next one.
     */
    private void getExamType() {
        OkHttpUtils.post()
                .url("http://api.example/api/type/knowledge_type")
                .addParams("pid", "3")
                .addParams("channel", PreferencesUtil.getInstance().getParam("channel", "0") + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("CurriculaFragment", "成功" + response);
                        int code = JSON.parseObject(response).getIntValue("code");
                        if (code == 200) {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            ExamType examType = gson.fromJson(response, ExamType.class);
                            examTypeList = examType.getData();
                            if (k_id.equals("0") && !examTypeList.isEmpty())
                                k_id = examTypeList.get(0).getId() + "";
                        }
                    }
                });
    }

    /**
     * Loads the hot and full module lists for the k_id current at call time, replacing both fields
     * on code 200.
     */
    private void getExamModule() {
        OkHttpUtils.post()
                .url("http://api.example/api/type/module_type")
                .addParams("id", k_id)
                .addParams("pid", "3")
                .addParams("channel", PreferencesUtil.getInstance().getParam("channel", "0") + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("CurriculaFragment", "成功" + response);
                        int code = JSON.parseObject(response).getIntValue("code");
                        if (code == 200) {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            ExamModule module = gson.fromJson(response, ExamModule.class);
                            allListBeanList = module.getData().getAll_list();
                            hotListBeanList = module.getData().getHot_list();
                        }
                    }
                });
    }

    /**
     * Channel picker; the radio button whose text matches the current label starts checked.
     */
    private void showExamWindow(View view) {
        if (popupWindow != null && popupWindow.isShowing())
            return;
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.new_pop_switcher, null);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view, 0, 0, Gravity.RIGHT);
        RadioGroup radioGroup = layout.findViewById(R.id.rg_RadioGroup);
        RadioButton rb_1 = layout.findViewById(R.id.rb_1);
        RadioButton rb_2 = layout.findViewById(R.id.rb_2);
        if (rb_1.getText().toString().equals(tvNianji.getText().toString())) {
            rb_1.setChecked(true);
            rb_2.setChecked(false);
        } else {
            rb_1.setChecked(false);
            rb_2.setChecked(true);
        }
        TextView tv_yes = layout.findViewById(R.id.tv_yes);
        // Tracks the newly checked button's text so the confirm button can apply it.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = layout.findViewById(group.getCheckedRadioButtonId());
                pickedGrade = rb.getText().toString();
            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no check change was made, pickedGrade is empty, so the label stays as it is
                // but the channel save, token update and event below still run.
                if (tvNianji.getText().toString().equals(pickedGrade)) { //防止重复请求
                    popupWindow.dismiss();
                    return;
                }

                if (!TextUtils.isEmpty(pickedGrade))
                    tvNianji.setText(pickedGrade);
                popupWindow.dismiss();
                // Maps the label text back to the channel value that getSetting and changeName
                // read.
                if (tvNianji.getText().toString().equals("小学奥数"))
                    PreferencesUtil.getInstance().saveParam("channel", "0");
                else if (tvNianji.getText().toString().equals("初中数学"))
                    PreferencesUtil.getInstance().saveParam("channel", "1");
                updateToken();
                // Handled by changeName in this fragment, which reloads data for the new channel.
                EventBus.getDefault().post(new EventPopNianji());

            }
        });
    }

    /**
     * Posts channel and uid. On code 200 it sets MyApplication.cankickoff and stores the returned
     * token under "token"; other responses leave both unchanged.
     */
    private void updateToken() {
        if (PreferencesUtil.getInstance().getParam("uid", "") == null) return;
        OkHttpUtils.post()
                .url("https://api.example/api/member/update_token")
                .addParams("channel", PreferencesUtil.getInstance().getParam("channel", "0") + "")
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "") + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "成功TOKEN");
                        TokenBean tokenBean = new Gson().fromJson(response, TokenBean.class);
                        if (tokenBean.getCode() == 200) {
                            MyApplication.cankickoff = true;
                            PreferencesUtil.getInstance().saveParam("token", tokenBean.getData().getToken() + "");
                        }
                    }
                });
    }

    /**
     * Runs on the main thread because it updates views. It sets the label from the saved channel,
     * resets both filters and requests the VIP state, list, types and modules again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeName(EventPopNianji popNianji) {
        Object channel = PreferencesUtil.getInstance().getParam("channel", "0");
        if (channel.equals("0")) {
            tvNianji.setText("小学奥数");
        } else {
            tvNianji.setText("初中数学");
        }
        // Clearing before notifying removes the old channel's rows while the new list request is
        // pending.
        exListBeanList.clear();
        if (examListAdapter != null) examListAdapter.notifyDataSetChanged();

        k_id = "0";
        km_id = "0";
        UserMessage.getVip();
        getExamListFromNet();
        getExamType();
        getExamModule();

    }


    /**
     * 考试类型
     */
    private void showTypeWindow(View view) {
        // Shows the type labels built from examTypeList; the confirm and reset buttons change k_id
        // and reload the list and modules.
        if (popupWindow != null && popupWindow.isShowing())
            return;
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.list_pop_switcher, null);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view, 0, 0, Gravity.RIGHT);
        LabelsView labeled1 = layout.findViewById(R.id.labeled1);
        TextView no = layout.findViewById(R.id.tv_no);
        TextView yes = layout.findViewById(R.id.tv_yes);
        labeled1.setLabels(examTypeList, new LabelsView.LabelTextProvider<ExamType.DataBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, ExamType.DataBean data) {
                return data.getType_name();
            }
        });
        // Restores the last confirmed type position, -1 meaning none. It indexes examTypeList, so
        // it only marks the same type while the list order holds.
        int typePosCurr = (int) PreferencesUtil.getInstance().getParam("typePosCurr", -1);
        if (typePosCurr != -1)
            labeled1.setSelects(new int[]{(int) PreferencesUtil.getInstance().getParam("typePosCurr", -1)});

        // Reset selects all types and modules, forgets the saved position and reloads the list and
        // module labels.
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k_id = "0";
                km_id = "0";
                PreferencesUtil.getInstance().saveParam("typePosCurr", -1);
                getExamListFromNet();
                getExamModule();
                popupWindow.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected the popup closes without changing any filter.
                if (labeled1.getSelectLabels().size() == 0 || labeled1.getSelectLabels().size() > examTypeList.size()) {
                    popupWindow.dismiss();
                    return;
                }
                // The first selected position maps to a type id, and km_id resets because modules
                // depend on the type. For example, position 1 in ids 12 and 15 gives k_id "15" and
                // saves position 1.
                k_id = examTypeList.get(labeled1.getSelectLabels().get(0)).getId() + "";
                km_id = "0";
                PreferencesUtil.getInstance().saveParam("typePosCurr", labeled1.getSelectLabels().get(0));
                getExamListFromNet();
                getExamModule();
                popupWindow.dismiss();
            }
        });

    }

    /**
     * 显示模块的切换
     */
    private void showModuleWindow(View view) {
        // Shows hot modules and all modules as two label groups; confirming sets km_id and reloads
        // only the list, keeping k_id.
        if (popupWindow != null && popupWindow.isShowing())
            return;
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.list_pop_switcher2, null);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view, 0, 0, Gravity.RIGHT);
        LabelsView labeled1 = layout.findViewById(R.id.labeled1);
        LabelsView labeled2 = layout.findViewById(R.id.labeled2);
        TextView no = layout.findViewById(R.id.tv_no);
        TextView yes = layout.findViewById(R.id.tv_yes);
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
        // Clicking a label in one group clears the other group, so a selection comes from at most
        // one group.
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
        // Reset returns to all modules under the current type and reloads the list.
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                km_id = "0";
                getExamListFromNet();
                popupWindow.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hot group is checked first, then the full group; a hot label at position 0
                // with id 7 gives km_id "7". With no selection the popup closes without reloading.
                if (labeled1.getSelectLabels().size() > 0) {
                    km_id = hotListBeanList.get(labeled1.getSelectLabels().get(0)).getId() + "";
                } else if (labeled2.getSelectLabels().size() > 0) {
                    km_id = allListBeanList.get(labeled2.getSelectLabels().get(0)).getId() + "";
                } else {
                    popupWindow.dismiss();
                    return;
                }
                getExamListFromNet();
                popupWindow.dismiss();
            }
        });
    }
}
