/*
 * Builds an exam screen that loads exam categories from a server into a tab-and-pager layout, then
 * fetches a four-number summary for whichever tab is selected. The category request fills two
 * lists that the pager adapter already holds, so the tabs and fragments appear when the adapter is
 * notified. The manage button switches a shared delete mode stored in UserMessage, and each change
 * is broadcast as a ShowCheck event. A password popup has to succeed once, setting
 * UserMessage.showSecond, before later manage clicks toggle the mode directly.
 */
package com.jalvobex.nw.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jalvobex.nw.EventBusMsg.CloseManager;
import com.jalvobex.nw.EventBusMsg.ErrorBookDelete;
import com.jalvobex.nw.EventBusMsg.ShowCheck;
import com.jalvobex.nw.R;
import com.jalvobex.nw.UserMessage;
import com.jalvobex.nw.adapter.RankingPagerAdapter;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.bean.MyExamBean;
import com.jalvobex.nw.bean.MyExamTopBean;
import com.jalvobex.nw.fragment.fragment.MyExamFragment;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的考试
 */

public class MyExamActivity extends BaseActivity {
    ImageView ivShis;
    TextView tvName;
    RelativeLayout topRl;
    TabLayout tab;
    ViewPager vp;
    TextView title;
    View xian;
    TextView fen1;
    TextView fen2;
    TextView fen3;
    TextView fen4;
    RelativeLayout rl;
    TextView manage;
    /**
     * Pages for the pager, one MyExamFragment per category, kept in the same order as nameList and
     * list.
     */
    private ArrayList<Fragment> mFragment = new ArrayList<>();
    private RankingPagerAdapter myPagerAdapter;
    private ArrayList<String> nameList = new ArrayList<>();
    /**
     * Gate for the summary request: it is 0 until a tab selection fetches, then 1 until that tab
     * is unselected.
     */
    private int geshu;
    /**
     * Categories from the server; an index into this list matches the tab position, because
     * nameList is built from it in the same order.
     */
    private ArrayList<MyExamBean.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_exam);
        ButterKnife.bind(this);
        // Registration is needed so closeDe and DeleteDone receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        nameList.clear();
        // The manage button is shown only when the stored "IsStudent" value equals "家长".
        if ((PreferencesUtil.getInstance().getParam("IsStudent", "") + "").equals("家长")) {
            manage.setVisibility(View.VISIBLE);
        } else {
            manage.setVisibility(View.GONE);
        }
        //初始化tab
        initTabData();
        // The adapter gets the same list objects that tabData fills later, rather than copies.
        myPagerAdapter = new RankingPagerAdapter(getSupportFragmentManager(), mFragment, nameList);
        vp.setAdapter(myPagerAdapter);
        tab.setupWithViewPager(vp);
        //添加监听器
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabs) {
                vp.setCurrentItem(tabs.getPosition());
                // When switching tabs, TabLayout reports the old tab as unselected before it
                // reports the new one, so geshu is back at 0 and each new selection fetches once.
                // Selecting tab 0 sets geshu to 1, and moving to tab 1 resets it, then fetches
                // again.
                if (geshu == 0) {
                    //初始化头部数据
                    initTopData();
                    geshu = geshu + 1;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                geshu = 0;
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab));
        myPagerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shis:
                finish();
                break;
            case R.id.manage:
                // The first use needs the second password; once the popup succeeds, showSecond is
                // set and later clicks only toggle the mode.
                if (UserMessage.showSecond == null) {
                    alert_edit(view);
                } else {
                    ChangeDeleteMode(UserMessage.mIsDeleteMode);
                }
                break;
        }
    }

    // 删除模式切换 true 切换为 非删除模式。false 切换到 删除模式
    private void ChangeDeleteMode(boolean isDeleteMode) {
        if (isDeleteMode) {
            UserMessage.mIsDeleteMode = false;
            manage.setText("管理");
        } else {
            UserMessage.mIsDeleteMode = true;
            manage.setText("取消");
        }
        // Subscribers get the new mode value, not the old one.
        EventBus.getDefault().post(new ShowCheck(UserMessage.mIsDeleteMode));
    }

    /**
     * Reads the mode flag shared through UserMessage, so other classes can check it without a
     * reference to this activity.
     */
    public static boolean isDeleteMode() {
        return UserMessage.mIsDeleteMode;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeDe(CloseManager closeManager) {
        // Closing the manager forces non-delete mode whatever the current state is.
        ChangeDeleteMode(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DeleteDone(ErrorBookDelete errorBookDelete) {
        ChangeDeleteMode(true);
    }


    //初始化头部数据
    private void initTopData() {
        OkHttpUtils.post().url("https://api.example/api/onlinetest/mytest_statistical")
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "") + "")
                .addParams("type_id", list.get(tab.getSelectedTabPosition()).getType_id() + "")
                .addParams("channel", PreferencesUtil.getInstance().getParam("channel", "") + "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "成功" + response);
                JSONObject object = JSON.parseObject(response);
                // Responses with any code other than 200 are ignored, so the summary fields keep
                // their earlier text.
                if (object.getIntValue("code") == 200) {
                    TopData(response);
                }
            }
        });
    }

    private void initTabData() {
        OkHttpUtils.post().url("https://api.example/api/onlinetest/mytest_type")
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "") + "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "失败");
                // Only the category request tells the user about a network failure; the summary
                // request only logs it.
                ToastUtil.show("请检查网络", Toast.LENGTH_LONG);
            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject object = JSON.parseObject(response);
                if (object.getIntValue("code") == 200) {
                    tabData(response);
                }
            }
        });
    }

    // 初始化头部数据
    private void TopData(String response) {
        MyExamTopBean.DataBean dataBean = TopJson(response).getData();
        title.setText(dataBean.getTitle());
        // Result entries 0 to 3 go to fen1 to fen4, so the response has to carry at least four
        // entries.
        fen1.setText(String.valueOf(dataBean.getResult().get(0).getNumber()));
        fen2.setText(String.valueOf(dataBean.getResult().get(1).getNumber()));
        fen3.setText(String.valueOf(dataBean.getResult().get(2).getNumber()));
        fen4.setText(String.valueOf(dataBean.getResult().get(3).getNumber()));
        myPagerAdapter.notifyDataSetChanged();
    }


    private MyExamTopBean TopJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, MyExamTopBean.class);
    }

    private MyExamBean tabJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, MyExamBean.class);
    }

    private void tabData(String response) {
        List<MyExamBean.DataBean> data = tabJson(response).getData();
        // New categories are appended, and the loops below walk the whole list. A second response
        // would add its titles and fragments after the existing ones.
        list.addAll(data);
        for (int i = 0; i < list.size(); i++) {
            nameList.add(list.get(i).getTitle());
        }
        Log.e("======", "loadDataHttpSucess: " + nameList.toString());
        try {
            for (int i = 0; i < list.size(); i++) {
                MyExamFragment myExamFragment = new MyExamFragment();
                Bundle bundle = new Bundle();
                // Each fragment receives its category id and title as arguments under "MyExamId"
                // and "MyExamName".
                bundle.putInt("MyExamId", list.get(i).getType_id());
                bundle.putString("MyExamName", list.get(i).getTitle());
                myExamFragment.setArguments(bundle);
                mFragment.add(myExamFragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This refresh is what makes the tabs and pages appear once the lists are filled.
        myPagerAdapter.notifyDataSetChanged();
    }

    private void alert_edit(View v) {
        Log.e("GUANBI", "创建");
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.secondpw_layout, null);
        EditText etPw = contentView.findViewById(R.id.etPw);
        TextView tvCancel = contentView.findViewById(R.id.tvCancel);
        TextView tvSure = contentView.findViewById(R.id.tvSure);
        // The popup fills the screen, and it is made focusable so the EditText can take keyboard
        // input. The resize mode lets the layout shrink when the keyboard opens.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        tvCancel.setOnClickListener(view -> popupWindow.dismiss());
        tvSure.setOnClickListener(view -> {
            String secondpw = (String) PreferencesUtil.getInstance().getParam("secondpw", "");
            // An empty stored password never matches, so an empty secondpw always ends in the
            // "密码错误" toast.
            if (!secondpw.equals("") && secondpw.equals(etPw.getText().toString())) {
                popupWindow.dismiss();
                if (etPw.getText().toString().equals(secondpw)) {
                    ChangeDeleteMode(false);
                    // Setting showSecond means onViewClicked skips this popup from then on.
                    UserMessage.showSecond = "1";
                }
            } else {
                ToastUtil.showShort("密码错误");
            }
        });
    }
}
