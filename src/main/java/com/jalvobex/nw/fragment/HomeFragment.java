/*
 * Builds the home screen. initView inflates the layout, registers with EventBus and binds views;
 * when online it posts the stored channel and uid to the home-info and update-token endpoints and
 * refreshes VIP status. A response with code 200 is cached in homeResponse and rendered by
 * processData into a banner or video header, four menu slots and two grids whose column count
 * follows orientation. The channel preference is the shared state: getSetting and changeName
 * derive the header label from it, and the grade popup writes it and posts EventPopNianji so
 * changeName reloads. onViewClicked gates most navigation on UserMessage VIP and student checks,
 * and some targets receive the channel taken from the label.
 */
package com.jalvobex.nw.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jalvobex.nw.EventBusMsg.EventPopNianji;
import com.jalvobex.nw.MainActivity;
import com.jalvobex.nw.R;
import com.jalvobex.nw.UserMessage;
import com.jalvobex.nw.activity.DifficultyMoreActivity;
import com.jalvobex.nw.activity.DiscussActivity;
import com.jalvobex.nw.activity.MyCourseActivity;
import com.jalvobex.nw.activity.SearchActivity;
import com.jalvobex.nw.activity.TeacherActivity;
import com.jalvobex.nw.activity.VipActivity;
import com.jalvobex.nw.adapter.DifficultyAdapter;
import com.jalvobex.nw.adapter.OptimizationAdapter;
import com.jalvobex.nw.base.BaseFragment;
import com.jalvobex.nw.base.MyApplication;
import com.jalvobex.nw.bean.HomeBean;
import com.jalvobex.nw.bean.PersonBean;
import com.jalvobex.nw.bean.TokenBean;
import com.jalvobex.nw.utils.GlideEngine;
import com.jalvobex.nw.utils.NetUtils;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.StatusBarUtils;
import com.jalvobex.nw.utils.ToastUtil;
import com.jalvobex.nw.view.MyCircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面
 */

public class HomeFragment extends BaseFragment {
    TextView etShusuobutton;
    Banner banner;
    ImageView searchSrc;
    TextView tvMenuTitle1;
    TextView tvMenuTitle2;
    TextView tvMenuTitle3;
    TextView tvMenuTitle4;
    ImageView ivMenuIcon1;
    ImageView ivMenuIcon2;
    ImageView ivMenuIcon3;
    ImageView ivMenuIcon4;
    RecyclerView rv1;
    RecyclerView rv2;
    SmartRefreshLayout refresh;
    Unbinder unbinder;
    Unbinder unbinder1;
    LinearLayout hemeCourseOnline;
    LinearLayout myExam;
    LinearLayout myGoodBook;
    LinearLayout myErrorBook;
    private int type = 0;
    /**
     * Last body whose code was 200; onConfigurationChanged redraws from it instead of refetching,
     * and it stays null until the first success.
     */
    private String homeResponse = null;
    RelativeLayout rlOut;
    TextView tvNianJi;
    TextView homeTv1;
    LinearLayout LLTo1;
    TextView homeTv2;
    LinearLayout LLTo2;
    ImageView ivJin;
    MyCircleImageView ivWrite;
    JzvdStd vid;
    RelativeLayout rlSearch;
    LinearLayout topbar;
    LinearLayout rlTypeName;
    NestedScrollView sv;
    private PopupWindow popupWindow;
    /**
     * Text of the radio button last checked in the grade popup; it stays empty if the user
     * confirms without changing the selection.
     */
    private String pickedGrade = "";
    private PersonBean.DataBean data;
    /**
     * Reassigned from UserMessage.isVip at the start of each gated click and read only within that
     * click.
     */
    private boolean vip;
    /**
     * intent and bundle are rebuilt on every navigating click, so no state carries over between
     * clicks.
     */
    private Intent intent;
    private Bundle bundle;

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_home, null);
        // The isRegistered check prevents a second registration, which EventBus rejects by
        // throwing, if the view is inflated again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, view);
        StatusBarUtils.setPaddingSmart(getActivity(), topbar);
        // Nested scrolling is off so both grids scroll as part of the outer NestedScrollView
        // rather than on their own.
        rv1.setNestedScrollingEnabled(false);
        rv2.setNestedScrollingEnabled(false);

        // Pull-to-refresh repeats the startup loads. finishRefresh is called at once rather than
        // when the asynchronous requests return, so the spinner closes before the new data
        // arrives.
        refresh.setOnRefreshListener(refreshlayout -> {
            if (NetUtils.isNetworkConnected(getContext())) {
                getHomeFromNet();
                UserMessage.getVip();
                updateToken();
            } else {
                ToastUtil.showShort("请检查网络");
            }
            refresh.finishRefresh();
        });
        refresh.setEnableLoadMore(false);
        // The label is set from the stored channel before any request, because the click handlers
        // later read the channel back from tvNianJi's text.
        getSetting();
        if (NetUtils.isNetworkConnected(getContext())) {
            getHomeFromNet();
            UserMessage.getVip();
            updateToken();
        } else {
            ToastUtil.showShort("请检查网络");
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the EventBus registration in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Maps the channel preference to the header label. "0", which is also the default when nothing
     * is stored, gives the first label; any other stored value gives the second.
     */
    private void getSetting() {
        if (PreferencesUtil.getInstance().getParam("channel", "0").equals("0")) {
            tvNianJi.setText("小学奥数");
        } else {
            tvNianJi.setText("初中数学");
        }
    }

    /**
     * Runs on the main thread when the grade popup posts EventPopNianji, so the label and home
     * data follow the newly saved channel; the popup has already refreshed the token before
     * posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeName(EventPopNianji nianji) {
        if (PreferencesUtil.getInstance().getParam("channel", "0").equals("0")) {
            tvNianJi.setText("小学奥数");
        } else {
            tvNianJi.setText("初中数学");
        }
        //网络检测
        if (NetUtils.isNetworkConnected(getContext())) {
            getHomeFromNet();
            UserMessage.getVip();
        } else {
            ToastUtil.showShort("请检查网络");
        }
    }

    @Override
    public void initData() {
        super.initData();

    }

    /**
     * 联网请求
     */

    private void getHomeFromNet() {
        if (PreferencesUtil.getInstance().getParam("uid", "") == null) {
            return;
        }
        String url = "https://api.example/api/home/home_info";
        // Sends channel and uid as form parameters; the + "" turns each preference value into a
        // string.
        OkHttpUtils.post().url(url)
                .addParams("channel", PreferencesUtil.getInstance().getParam("channel", "0") + "")
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "") + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "失败");

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "成功" + response);
                // The callback can arrive after the view is destroyed; a null getView stops it
                // before any views are touched.
                if (getView() == null) return;
                JSONObject json = JSON.parseObject(response);
                int code = json.getIntValue("code");
                // Only a body whose code field is 200 is cached and drawn; other codes and onError
                // leave both the screen and the cache as they were.
                if (code == 200) {
                    homeResponse = response;
                    processData(response);
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Handled only while resumed. It scrolls to the top and redraws so the grids pick up the
        // new column count, reusing the cached body when one exists.
        if (isResumed()) {
            sv.smoothScrollTo(0, 0);
            //横竖屏切换刷新 刷新全部数据

            if (homeResponse != null) {
                processData(homeResponse);
            } else {
                getHomeFromNet();
            }

        }

    }

    /**
     * Gson parses the body into HomeBean. A data type of 2 shows the first shuffling item's URL as
     * a video in vid, with the same URL loaded as its rounded thumbnail. Any other type hides vid
     * and shows the whole list as an image carousel that advances every 3000 ms.
     */
    private void processData(String response) {
        HomeBean homeBean = parsedJson(response);
        if (homeBean != null) {
            List<HomeBean.DataBean.ShufflingListBean> shuffling_list = homeBean.getData().getShuffling_list();
            int bannerType = homeBean.getData().getType();

            if (bannerType != 2) {
                if (vid != null) {
                    vid.setVisibility(View.GONE);
                }
                banner.setVisibility(View.VISIBLE);
                banner.setImages(shuffling_list);
                banner.setDelayTime(3000);
                banner.setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object o, ImageView imageView) {
                        HomeBean.DataBean.ShufflingListBean item = (HomeBean.DataBean.ShufflingListBean) o;
                        // RoundedCorners(20) clips each banner image with a 20-pixel corner
                        // radius.
                        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20)).override(0, 0);

                        Glide.with(context).load(item.getBanner_url()).apply(options).into(imageView);
                    }
                });
                banner.start();
            } else {
                banner.setVisibility(View.GONE);
                vid.setVisibility(View.VISIBLE);
                vid.setUp(shuffling_list.get(0).getBanner_url(), " ");
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20)).override(0, 0);
                Glide.with(this).load(shuffling_list.get(0).getBanner_url()).apply(options).into(vid.thumbImageView);

            }

            // After either branch, the banner is given the list again with a loader that swallows
            // load exceptions, and is started. This runs even when the banner was just hidden for
            // the video case.
            banner.setImages(shuffling_list);
            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    try {
                        HomeBean.DataBean.ShufflingListBean item = (HomeBean.DataBean.ShufflingListBean) path;
                        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
                        Glide.with(context).load(item.getBanner_url()).apply(options).into(imageView);
                    } catch (Exception e) {

                    }
                }
            });
            banner.start();
            List<HomeBean.DataBean.MenuListBean> menu_list = homeBean.getData().getMenu_list();

            // Requires at least four menu entries: indexes 0 to 3 fill the four icon and title
            // slots in order, and a shorter list throws IndexOutOfBoundsException.
            GlideEngine.createGlideEngine().loadImage(getActivity(), menu_list.get(0).getMenu_icon(), ivMenuIcon1);
            GlideEngine.createGlideEngine().loadImage(getActivity(), menu_list.get(1).getMenu_icon(), ivMenuIcon2);
            GlideEngine.createGlideEngine().loadImage(getActivity(), menu_list.get(2).getMenu_icon(), ivMenuIcon3);
            GlideEngine.createGlideEngine().loadImage(getActivity(), menu_list.get(3).getMenu_icon(), ivMenuIcon4);
            tvMenuTitle1.setText(menu_list.get(0).getMenu_title());
            tvMenuTitle2.setText(menu_list.get(1).getMenu_title());
            tvMenuTitle3.setText(menu_list.get(2).getMenu_title());
            tvMenuTitle4.setText(menu_list.get(3).getMenu_title());

            // Both grids use 2 columns in portrait and 3 otherwise. For example, after a rotation
            // to landscape, the redraw builds new managers with 3 spans and new adapters that
            // replace the old ones.
            int orientation = getResources().getConfiguration().orientation;
            //RecyclerView1
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),
                    orientation == Configuration.ORIENTATION_PORTRAIT ? 2 : 3);
            DifficultyAdapter difficultyAdapter = new DifficultyAdapter(getContext(), homeBean.getData().getDiff_list());
            rv1.setLayoutManager(gridLayoutManager);
            rv1.setAdapter(difficultyAdapter); //设置重难点条目界面

            //RecyclerView2
            GridLayoutManager gridLayoutManager01 = new GridLayoutManager(getContext(),
                    orientation == Configuration.ORIENTATION_PORTRAIT ? 2 : 3);
            OptimizationAdapter optimizationAdapter = new OptimizationAdapter(getContext(), homeBean.getData().getOpt_list());
            rv2.setLayoutManager(gridLayoutManager01);
            rv2.setAdapter(optimizationAdapter); //设置优化条目界面

        }
    }

    /**
     * The body has already been parsed once by fastjson to read its code; this second pass with
     * Gson builds the typed bean that processData reads.
     */
    private HomeBean parsedJson(String response) {
        return new Gson().fromJson(response, HomeBean.class);

    }

    /**
     * Dispatches on the clicked view's id. Failed VIP or student checks return early with no
     * message, so the user sees nothing happen. The channel placed in bundles comes from the label
     * text, and a label matching neither string leaves channel unset.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Delegates to MainActivity.setRb; the cast requires the fragment to be hosted by
            // MainActivity.
            case R.id.heme_course_online:
                ((MainActivity) getActivity()).setRb();


                break;
            case R.id.my_exam:
                //查看考试模考
                intent = new Intent(getActivity(), VipActivity.class);
                bundle = new Bundle();
                // Channel 0 goes with the first label and 1 with the second, mirroring the values
                // stored in the preference.
                if ("小学奥数".equals(tvNianJi.getText().toString())) {
                    bundle.putInt("channel", 0);
                } else if ("初中数学".equals(tvNianJi.getText().toString())) {
                    bundle.putInt("channel", 1);
                }
                intent.putExtras(bundle);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.leftin, R.anim.leftout);
                break;
            case R.id.my_good_book:
                vip = UserMessage.isVip();
                if (!vip) {
                    return;
                }
                boolean student = UserMessage.isStudent();
                if (!student) {
                    return;
                }

                startActivity(new Intent(getContext(), MyCourseActivity.class));
                break;
            // This target checks only for a student, not for VIP.
            case R.id.my_error_book:

                boolean isStudent = UserMessage.isStudent();
                if (!isStudent) {
                    return;
                }
                startActivity(new Intent(getContext(), TeacherActivity.class));

                break;
            case R.id.rl_type_name:
                //弹出窗口更换年级
                showExamWindow(rlOut);
                break;

            case R.id.LL_to1:
                //数奥竞赛课更多
                vip = UserMessage.isVip();
                if (!vip) {
                    return;
                }
                boolean student1 = UserMessage.isStudent();
                if (!student1) {
                    return;
                }
                // LL_to1 sends type 0 and LL_to2 sends type 1 to DifficultyMoreActivity, each with
                // the channel derived from the label.
                intent = new Intent(getActivity(), DifficultyMoreActivity.class);
                bundle = new Bundle();
                if ("小学奥数".equals(tvNianJi.getText().toString())) {
                    bundle.putInt("type", 0);
                    bundle.putInt("channel", 0);
                } else if ("初中数学".equals(tvNianJi.getText().toString())) {
                    bundle.putInt("type", 0);
                    bundle.putInt("channel", 1);
                }
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.LL_to2:
                //优化作业更多
                vip = UserMessage.isVip();
                if (!vip) {
                    return;
                }
                boolean student2 = UserMessage.isStudent();
                if (!student2) {
                    return;
                }
                intent = new Intent(getActivity(), DifficultyMoreActivity.class);
                bundle = new Bundle();
                if ("小学奥数".equals(tvNianJi.getText().toString())) {
                    bundle.putInt("type", 1);
                    bundle.putInt("channel", 0);
                } else if ("初中数学".equals(tvNianJi.getText().toString())) {
                    bundle.putInt("type", 1);
                    bundle.putInt("channel", 1);
                }
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rl_search:
                //跳转到搜索界面
                vip = UserMessage.isVip();
                if (!vip) {
                    return;
                }
                boolean student3 = UserMessage.isStudent();
                if (!student3) {
                    return;
                }
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    /**
     * Shows the grade popup below the anchor. While a popup is already showing it returns at once,
     * so repeated taps cannot stack windows.
     */
    private void showExamWindow(View view) {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                return;
            }
        }
        LayoutInflater inflater = getLayoutInflater();
        LinearLayout layout = (LinearLayout) inflater
                .inflate(R.layout.new_pop_switcher, null);
        popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);

        popupWindow.showAsDropDown(view, 0, 0, Gravity.RIGHT);
        RadioGroup group = layout.findViewById(R.id.rg_RadioGroup);
        RadioButton rb_1 = layout.findViewById(R.id.rb_1);
        RadioButton rb_2 = layout.findViewById(R.id.rb_2);
        // Preselects the radio button whose text equals the current label; if the first does not
        // match, the second is checked.
        if (rb_1.getText().toString().equals(tvNianJi.getText().toString())) {
            rb_1.setChecked(true);
            rb_2.setChecked(false);
        } else {
            rb_1.setChecked(false);
            rb_2.setChecked(true);
        }
        TextView tv_yes = layout.findViewById(R.id.tv_yes);
        // Only records the checked button's text; the label and preference change only when tv_yes
        // is tapped.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = layout.findViewById(group
                        .getCheckedRadioButtonId());
                pickedGrade = checkedRadioButton.getText().toString();
            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming the current label just closes the popup, with no save or post.
                // Example: the label shows the first option and the user picks the second; the
                // label changes, channel "1" is saved, the token is updated and the event is
                // posted.
                if (tvNianJi.getText().toString().equals(pickedGrade)) {
                    popupWindow.dismiss();
                    return;
                }
                // An empty pickedGrade keeps the current label, but the save, token update and
                // post below still run.
                if (!TextUtils.isEmpty(pickedGrade)) {
                    tvNianJi.setText(pickedGrade);
                }

                popupWindow.dismiss();
                // Stores the channel matching the label, so later requests and getSetting read the
                // new value.
                if (tvNianJi.getText().toString().equals("小学奥数")) {
                    PreferencesUtil.getInstance().saveParam("channel", "0");
                } else if (tvNianJi.getText().toString().equals("初中数学")) {
                    PreferencesUtil.getInstance().saveParam("channel", "1");

                }
                // Refreshes the token for the new channel, then EventPopNianji makes changeName
                // reload the home data.
                updateToken();
                //修改条件
                EventBus.getDefault().post(new EventPopNianji());

            }
        });
    }

    /**
     * 更新token
     */
    private void updateToken() {
        if (PreferencesUtil.getInstance().getParam("uid", "") == null) {
            return;
        }
        String url = "https://api.example/api/member/update_token";
        OkHttpUtils.post().url(url)
                .addParams("channel", PreferencesUtil.getInstance().getParam("channel", "0") + "")
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "") + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "失败");

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "成功TOKEN");
                // Gson parses the body before the code check, so a body that is not valid JSON
                // throws here. On code 200 it sets MyApplication.cankickoff and stores the
                // returned token under "token"; other codes leave the stored token unchanged.
                TokenBean tokenBean = new Gson().fromJson(response, TokenBean.class);
                int code = tokenBean.getCode();
                if (code == 200) {
                    MyApplication.cankickoff = true;
                    PreferencesUtil.getInstance().saveParam("token", tokenBean.getData().getToken() + "");
                }
            }
        });
    }

    /**
     * Adds FLAG_DIM_BEHIND and sets the whole activity window's alpha, where 1.0 is fully opaque
     * and smaller values fade the window.
     */
    public void backgroundAlpha(float alpha) {
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        layoutParams.alpha = alpha;
        window.setAttributes(layoutParams);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds on the view returned by BaseFragment and keeps the Unbinder, which onDestroyView
        // uses to clear the bound views.
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown to release the bindings held in unbinder1.
        unbinder1.unbind();

    }

    /**
     * Opens DiscussActivity; it takes no view argument and is not reached through onViewClicked.
     */
    public void onClick() {
        startActivity(new Intent(getContext(), DiscussActivity.class));
    }
}
