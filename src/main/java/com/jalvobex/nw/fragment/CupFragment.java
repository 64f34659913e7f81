/*
 * Shows a pull-to-refresh list of knowledge items filtered by a knowledge-type id (k_id) and a
 * module id (km_id), for one of two channels kept in preferences under "channel". initView binds
 * the views, registers for EventBus and reads the list/grid flag. initData then fires independent
 * asynchronous requests for the item list, the type labels, the module labels and a token refresh.
 * Three popups share the popupWindow field: two change k_id or km_id and reload, and the third
 * changes the channel and posts EventPopNianji, which changeName handles by resetting both filters
 * and reloading everything. The list adapter is rebuilt whenever the item list or the layout flag
 * changes.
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalvobex.nw.EventBusMsg.EventPopNianji;
import com.jalvobex.nw.R;
import com.jalvobex.nw.UserMessage;
import com.jalvobex.nw.activity.SearchActivity;
import com.jalvobex.nw.adapter.CupListAdapter;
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

public class CupFragment extends BaseFragment {
    /**
     * 年级
     */
    TextView tvNianji;
    /**
     * Despite the name this is a LinearLayout; clicking it opens the channel popup anchored under
     * topRL.
     */
    LinearLayout tvHomeName;
    /**
     * 图标
     */
    ImageView ivListGridding;
    /**
     * 知识点分类
     */
    LinearLayout llKnowledge;
    /**
     * 模块
     */
    LinearLayout llModule;
    /**
     * Holds the item list; its adapter is swapped, not updated, on most changes.
     */
    RecyclerView cuRv;
    RelativeLayout topRL;
    RelativeLayout rlSearch;
    LinearLayout topbar;
    /**
     * Pull-to-refresh container; load-more is switched off in initData.
     */
    SmartRefreshLayout refresh;
    /**
     * Anchor that the type and module popups drop down under.
     */
    LinearLayout ll_top2;
    /**
     * Null until the first non-empty list response, a layout toggle or a configuration change
     * while resumed.
     */
    private CupListAdapter examListAdapter;
    /**
     * Set in initView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * 是否是列表类型
     */
    private boolean layoutFlag=true;
    /**
     * Holds the VIP result read on the last search click.
     */
    private boolean vip;


    /**
     * 存放知识点的内容对象列表
     */
    private List<KnowBean.DataBean> exListBeanList;
    /**
     * 存放知识点分类列表
     */
    private List<ExamType.DataBean> examTypeList;
    /**
     * 存放全部模块列表
     */
    private List<ExamModule.DataBean.AllListBean> allListBeanList;
    /**
     * 存放热门模块列表
     */
    private List<ExamModule.DataBean.HotListBean> hotListBeanList;


    /**
     * 当前显示的弹出窗口
     */
    private PopupWindow popupWindow;

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_cup, null);
        unbinder = ButterKnife.bind(this, view);
        // The isRegistered check stops a second register call when the view is created again,
        // since registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        StatusBarUtils.setPaddingSmart(getActivity(), topbar);
        // Missing preference defaults to list layout (true); the same key is written by the layout
        // toggle in onClick.
        layoutFlag = (boolean) PreferencesUtil.getInstance().getParam("ClayoutFlag2", true);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here, not in onDestroyView, matches the isRegistered guard in initView.
        EventBus.getDefault().unregister(this);


    }

    @Override
    public void initData() {
        super.initData();
        // Runs first so the channel label and layout icon reflect preferences before any data
        // arrives.
        getSetting();
        // Gives adapter rebuilds and changeName a non-null list before the first response.
        exListBeanList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        cuRv.setLayoutManager(linearLayoutManager);

        if (NetUtils.isNetworkConnected(getContext())) {
            getExamListFromNet();
            getExamType();
            // Sends k_id while it is still "0", since getExamType has not answered yet.
            getExamModule();
            updateToken();
        } else {
            // Offline start loads nothing; a later pull-to-refresh retries only the item list.
            ToastUtil.showShort("请检查网络");
        }
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getExamListFromNet();
                UserMessage.getVip();
                // finishRefresh is called right away, not when the list response arrives.
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the adapter with the current list and layout flag, only when the fragment is
        // resumed.
        if (isResumed()) {
            examListAdapter = new CupListAdapter(R.layout.exam_list_layout, getContext(), exListBeanList, layoutFlag);
            cuRv.setAdapter(examListAdapter);

        }
    }


    /**
     * 获取 年级 样式 习惯设置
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
        // The icon shows the layout in use: list icon when the flag is true, grid icon when false.
        boolean listLayout = (boolean) PreferencesUtil.getInstance().getParam("ClayoutFlag2", layoutFlag);
        if (listLayout) {
            ivListGridding.setImageDrawable(getResources().getDrawable(R.mipmap.list));
        } else {
            ivListGridding.setImageDrawable(getResources().getDrawable(R.mipmap.grid));
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field and click listener; a second unbind throws.
        unbinder.unbind();
    }

    /**
     * Reached from the five click listeners set up by CupFragment_ViewBinding.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_knowledge:
                //知识点分类
                showTypeWindow(ll_top2);
                break;
            case R.id.ll_module:
                //模块标签
                showModuleWindow(ll_top2);
                break;
            case R.id.rl_search:
                //搜索
                vip = UserMessage.isVip();
                if (vip == false) return;
                boolean student = UserMessage.isStudent();
                if (student == false) return;
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.iv_list_gridding:
                // Flips the flag and its icon, saves the flag under the key initView reads, then
                // rebuilds the adapter so the list is drawn in the new layout.
                if (layoutFlag) {
                    ivListGridding.setImageDrawable(getResources().getDrawable(R.mipmap.grid));
                    layoutFlag=false;
                } else {
                    ivListGridding.setImageDrawable(getResources().getDrawable(R.mipmap.list));
                    layoutFlag=true;
                }
                PreferencesUtil.getInstance().saveParam("ClayoutFlag2", layoutFlag);
                examListAdapter = new CupListAdapter(R.layout.exam_list_layout, getContext(), exListBeanList, layoutFlag);
                cuRv.setAdapter(examListAdapter);
                break;
            case R.id.tv_home_name:
                showExamWindow(topRL);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread after the channel popup posts EventPopNianji; re-reads the saved
     * channel, empties the visible list, resets both filters to "0" and reloads list, types,
     * modules and VIP status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeName(EventPopNianji event) {
        Object channel = PreferencesUtil.getInstance().getParam("channel", "0");
        if (channel.equals("0")) {
            tvNianji.setText("小学奥数");
        } else {
            tvNianji.setText("初中数学");
        }
        exListBeanList.clear();
        if (examListAdapter != null) examListAdapter.notifyDataSetChanged();
        k_id = "0";
        km_id = "0";
        // The list request goes out with k_id "0"; getExamType may set k_id afterwards, but that
        // only affects later requests.
        getExamListFromNet();
        getExamType();
        getExamModule();
        UserMessage.getVip();
    }

    /**
     * Text of the radio button last checked in the channel popup; stays empty until the first
     * change and keeps its value between popups.
     */
    private String pickedGrade = "";
    /**
     * "0" is the reset value used by the popups' cancel buttons and by changeName; getExamType
     * replaces a "0" k_id with the first type's id.
     */
    private String k_id = "0";
    private String km_id = "0";

    /**
     * Posts uid, k_id, km_id, pid "1" and the channel; failures are only logged and leave the
     * current list on screen.
     */
    private void getExamListFromNet() {
        OkHttpUtils.post().url("https://apidev.example/api/knowledge/knowledge_list")
                .addParams("uid", "" + PreferencesUtil.getInstance().getParam("uid", ""))
                .addParams("k_id", k_id)
                .addParams("km_id", km_id)
                .addParams("pid", "1")
                .addParams("channel", "" + PreferencesUtil.getInstance().getParam("channel", "0"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The response can arrive after onDestroyView has nulled the bound views,
                        // so it is dropped when the view is gone.
                        if (getView() == null) return;
                        Log.e("CurriculaFragment", "成功" + response);
                        // fastjson reads only the status code; Gson then maps the whole body into
                        // KnowBean.
                        JSONObject result = JSON.parseObject(response);
                        int code = result.getIntValue("code");
                        if (code == 200) {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            KnowBean knowBean = gson.fromJson(response, KnowBean.class);
                            exListBeanList = knowBean.getData();
                            // A non-empty result gets a new adapter; an empty one is handed to the
                            // existing adapter, and if none exists yet nothing is shown.
                            if (exListBeanList.size() > 0) {
                                examListAdapter = new CupListAdapter(R.layout.exam_list_layout, getContext(), exListBeanList, layoutFlag);
                                cuRv.setAdapter(examListAdapter);
                            } else if (examListAdapter != null) {
                                examListAdapter.setNewData(exListBeanList);
                            }
                        }

                    }
                });

    }

    /**
     * 获取 知识点分类 接口
     */
    private void getExamType() {
        OkHttpUtils.post().url("https://apidev.example/api/type/knowledge_type")
                .addParams("pid", "1")
                .addParams("channel", "" + PreferencesUtil.getInstance().getParam("channel", "0"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("CurriculaFragment", "成功" + response);
                        JSONObject result = JSON.parseObject(response);
                        int code = result.getIntValue("code");
                        if (code == 200) {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            ExamType bean = gson.fromJson(response, ExamType.class);
                            examTypeList = bean.getData();
                            // Example: k_id is "0" and the first type has id 7, so k_id becomes
                            // "7" and later list and module requests filter by it.
                            if (k_id.equals("0") && !examTypeList.isEmpty()) k_id = "" + examTypeList.get(0).getId();
                        }

                    }
                });
    }

    /**
     * 获取 试卷模块标签 接口
     */
    private void getExamModule() {
        OkHttpUtils.post().url("https://apidev.example/api/type/module_type")
                .addParams("id", k_id)
                .addParams("pid", "1")
                .addParams("channel", "" + PreferencesUtil.getInstance().getParam("channel", "0"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "失败");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("CurriculaFragment", "成功" + response);
                        JSONObject result = JSON.parseObject(response);
                        int code = result.getIntValue("code");
                        if (code == 200) {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            ExamModule examModule = gson.fromJson(response, ExamModule.class);
                            allListBeanList = examModule.getData().getAll_list();
                            hotListBeanList = examModule.getData().getHot_list();
                        }
                    }
                });
    }

    /**
     * 知识点分类 popupwindow
     */
    private void showTypeWindow(View view) {
        // Any popup already showing blocks a new one.
        if (popupWindow != null && popupWindow.isShowing()) return;
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.list_pop_switcher, null);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view, 0, 0, Gravity.RIGHT); //在 view 下方弹出
        LabelsView labeled = layout.findViewById(R.id.labeled1);
        TextView tv_no = layout.findViewById(R.id.tv_no);
        TextView tv_yes = layout.findViewById(R.id.tv_yes);
        // Labels appear in examTypeList order, so a label position is also an index into that
        // list.
        labeled.setLabels(examTypeList, new LabelsView.LabelTextProvider<ExamType.DataBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, ExamType.DataBean data) {
                return data.getType_name();
            }
        });
        // -1 means no saved choice; otherwise the position confirmed last time is shown as
        // selected.
        int typePos = (int) PreferencesUtil.getInstance().getParam("typePosCup", -1);
        if (typePos != -1) {
            labeled.setSelects(new int[]{(int) PreferencesUtil.getInstance().getParam("typePosCup", -1)});
        }
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears both filters and the saved position, then reloads the list and the
                // modules for k_id "0".
                k_id = "0";
                km_id = "0";
                PreferencesUtil.getInstance().saveParam("typePosCup", -1);
                getExamListFromNet();
                getExamModule();
                popupWindow.dismiss();
            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected the popup just closes and the filters stay as they were.
                if (labeled.getSelectLabels().size() == 0) {
                    popupWindow.dismiss();
                    return;
                } else if (labeled.getSelectLabels().size() > examTypeList.size()) {
                    popupWindow.dismiss();
                    return;
                } else {
                    // Takes the first selected position; km_id is reset because the module lists
                    // belong to the previous type, and the position is saved for the next opening.
                    k_id = "" + examTypeList.get(labeled.getSelectLabels().get(0)).getId();
                    km_id = "0";
                    PreferencesUtil.getInstance().saveParam("typePosCup", labeled.getSelectLabels().get(0));
                    getExamListFromNet();
                    getExamModule();
                    popupWindow.dismiss();
                    return;
                }
            }
        });

    }

    /**
     * 模块标签 popupwindow
     */
    private void showModuleWindow(View view) {
        if (popupWindow != null && popupWindow.isShowing()) return;
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.list_pop_switcher2, null);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view, 0, 0, Gravity.RIGHT); //在 view 下方弹出
        LabelsView labeled1 = layout.findViewById(R.id.labeled1);
        LabelsView labeled2 = layout.findViewById(R.id.labeled2);
        TextView tv_no = layout.findViewById(R.id.tv_no);
        TextView tv_yes = layout.findViewById(R.id.tv_yes);
        // The first group shows hot modules and the second all modules; each label position
        // indexes its own list.
        labeled1.setLabels(hotListBeanList, new LabelsView.LabelTextProvider<ExamModule.DataBean.HotListBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, ExamModule.DataBean.HotListBean hotData) {
                return hotData.getType_name();
            }
        });
        labeled2.setLabels(allListBeanList, new LabelsView.LabelTextProvider<ExamModule.DataBean.AllListBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, ExamModule.DataBean.AllListBean allData) {
                return allData.getType_name();
            }
        });
        // Selecting in one group clears the other, so at most one group holds a selection when
        // confirming.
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
                // Cancel clears only the module filter; k_id is kept.
                km_id = "0";
                getExamListFromNet();
                popupWindow.dismiss();
            }
        });

        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A hot selection wins over an all-modules selection; with neither selected the
                // popup closes without reloading.
                if (labeled1.getSelectLabels().size() > 0) {
                    km_id = "" + hotListBeanList.get(labeled1.getSelectLabels().get(0)).getId();
                } else if (labeled2.getSelectLabels().size() > 0) {
                    km_id = "" + allListBeanList.get(labeled2.getSelectLabels().get(0)).getId();
                } else {
                    popupWindow.dismiss();
                    return;
                }

                getExamListFromNet();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 年级 popupwindow
     */
    private void showExamWindow(View view) {
        if (popupWindow != null && popupWindow.isShowing()) return;
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.new_pop_switcher, null);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view, 0, 0, Gravity.RIGHT); //在 view 下方弹出
        RadioGroup radioGroup = layout.findViewById(R.id.rg_RadioGroup);
        RadioButton rd1 = layout.findViewById(R.id.rb_1);
        RadioButton rd2 = layout.findViewById(R.id.rb_2);
        // Pre-checks the radio whose text equals the current label, so the layout's radio texts
        // must match the labels set in getSetting.
        if (rd1.getText().toString().equals(tvNianji.getText().toString())) {
            rd1.setChecked(true);
            rd2.setChecked(false);
        } else {
            rd1.setChecked(false);
            rd2.setChecked(true);
        }
        TextView tv_yes = layout.findViewById(R.id.tv_yes);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // pickedGrade changes only when the checked radio changes, not when the popup
                // opens.
                RadioButton radioButton = layout.findViewById(group.getCheckedRadioButtonId());
                pickedGrade = radioButton.getText().toString();
            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking the current label just closes the popup.
                if (tvNianji.getText().toString().equals(pickedGrade)) {
                    popupWindow.dismiss();
                    return;
                } else {
                    // If pickedGrade is still empty the label stays, but the branch still re-saves
                    // the channel, refreshes the token and posts the reload event.
                    if (!TextUtils.isEmpty(pickedGrade)) tvNianji.setText(pickedGrade);
                    popupWindow.dismiss();
                    // The channel is derived from the label text; text matching neither label
                    // leaves the saved channel unchanged.
                    if (tvNianji.getText().toString().equals("小学奥数")) {
                        PreferencesUtil.getInstance().saveParam("channel", "0");
                    } else if (tvNianji.getText().toString().equals("初中数学")) {
                        PreferencesUtil.getInstance().saveParam("channel", "1");
                    }
                    updateToken();
                    // changeName in this fragment receives this and reloads the data for the new
                    // channel.
                    EventBus.getDefault().post(new EventPopNianji());
                }
            }
        });

    }

    /**
     * 内部更新 TOKEN
     */
    private void updateToken() {
        // Returns early only when the stored uid is null; otherwise posts channel and uid.
        if (PreferencesUtil.getInstance().getParam("uid", "") == null) return;
        OkHttpUtils.post().url("https://apidev.example/api/member/update_token")
                .addParams("channel", "" + PreferencesUtil.getInstance().getParam("channel", "0"))
                .addParams("uid", "" + PreferencesUtil.getInstance().getParam("uid", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "成功TOKEN");

                        // On code 200 sets MyApplication.cankickoff and stores the returned token
                        // as a string; errors are only logged.
                        TokenBean bean = new Gson().fromJson(response, TokenBean.class);
                        if (bean.getCode() == 200) {
                            MyApplication.cankickoff = true;
                            PreferencesUtil.getInstance().saveParam("token", "" + bean.getData().getToken());
                        }
                    }
                });
    }


}
