package com.jalvobex.nw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jalvobex.nw.R;
import com.jalvobex.nw.UserMessage;
import com.jalvobex.nw.activity.ClassActivity;
import com.jalvobex.nw.activity.ClassRecordActivity;
import com.jalvobex.nw.activity.CouponActivity;
import com.jalvobex.nw.activity.ErrorBookActivity;
import com.jalvobex.nw.activity.GoodBookActivity;
import com.jalvobex.nw.activity.HourActivity;
import com.jalvobex.nw.activity.InformActivity;
import com.jalvobex.nw.activity.MyAnswerActivity;
import com.jalvobex.nw.activity.MyExamActivity;
import com.jalvobex.nw.activity.RecommendActivity;
import com.jalvobex.nw.activity.ReportActivity;
import com.jalvobex.nw.activity.ReportActivity2;
import com.jalvobex.nw.activity.SetActivity;
import com.jalvobex.nw.activity.SetMessageActivity;
import com.jalvobex.nw.activity.ShoppingRecordActivity;
import com.jalvobex.nw.activity.StarActivity;
import com.jalvobex.nw.activity.VipActivity;
import com.jalvobex.nw.activity.WebViewActivity;
import com.jalvobex.nw.base.BaseFragment;
import com.jalvobex.nw.bean.NoticeAmountBean;
import com.jalvobex.nw.bean.PersonBean;
import com.jalvobex.nw.utils.NetUtils;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.StatusBarUtils;
import com.jalvobex.nw.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class MyFragment extends BaseFragment {


    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.headimg)
    ImageView headimg;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.star)
    TextView star;
    @BindView(R.id.frag_my_im)
    ImageView fragMyIm;
    @BindView(R.id.grade)
    TextView grade;
    @BindView(R.id.stars)
    TextView stars;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.my_answer)
    LinearLayout myAnswer;
    @BindView(R.id.xing_tv)
    TextView xingTv;
    @BindView(R.id.xing_iv)
    ImageView xingIv;
    @BindView(R.id.my_award)
    RelativeLayout myAward;
    @BindView(R.id.keshi_iv)
    ImageView keshiIv;
    @BindView(R.id.my_consume)
    RelativeLayout myConsume;
    @BindView(R.id.my_coupon)
    RelativeLayout myCoupon;
    @BindView(R.id.my_set)
    RelativeLayout mySet;
    @BindView(R.id.my_share)
    RelativeLayout myShare;
    @BindView(R.id.my_set_grade)
    RelativeLayout mySetGrade;
    Unbinder unbinder;
    @BindView(R.id.inform)
    ImageView inform;
    @BindView(R.id.informs)
    TextView informs;
    @BindView(R.id.my_exam)
    LinearLayout myExam;
    @BindView(R.id.tui_iv)
    ImageView tuiIv;
    @BindView(R.id.my_reel)
    RelativeLayout myReel;
    @BindView(R.id.xiao_iv)
    ImageView xiaoIv;
    @BindView(R.id.my_error_book)
    LinearLayout myErrorBook;
    @BindView(R.id.keshijuan_iv)
    ImageView keshijuanIv;
    @BindView(R.id.keshijuan_iv2)
    ImageView keshijuanIv2;
    @BindView(R.id.ban_iv)
    ImageView banIv;
    @BindView(R.id.my_good_book)
    LinearLayout myGoodBook;
    @BindView(R.id.keshijuan_iv4)
    ImageView keshijuanIv4;
    @BindView(R.id.my_VIP)
    LinearLayout myVIP;
    @BindView(R.id.she_iv)
    ImageView sheIv;
    @BindView(R.id.my_report)
    RelativeLayout my_report;
    @BindView(R.id.my_report2)
    RelativeLayout my_report2;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private PersonBean.DataBean data;
    private Bundle bundle;
    private boolean vip;
    private Intent intent;
    private boolean isGetData;


    /**
     * Binding must run before any bound field such as refresh or toolbar is touched below.
     */
    @Override
    public View initView() {

        View view = View.inflate(mContext, R.layout.fragment_my, null);
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtils.setPaddingSmart(getActivity(), toolbar);

        // Pull-down refresh reloads both the profile and the unread count.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (NetUtils.isNetworkConnected(getContext())) {
                    getInfoFromNet(0);
                    UserMessage.getVip();
                } else {
                    ToastUtil.showShort("请检查网络");
                }
                // Runs right after the requests are sent, so the indicator closes without waiting
                // for their results.
                refresh.finishRefresh();  //传入false表示刷新失败
            }
        });

        // Only pull-down is used; pull-up load-more stays off.
        refresh.setEnableLoadMore(false);
        return view;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // load once per entering animation; any other call resets the flag
        if (enter && !isGetData) {
            // Stays true until onPause or a non-entering animation clears it, so repeated enter
            // animations do not refetch.
            isGetData = true;
            if (NetUtils.isNetworkConnected(getContext())) {
                getInfoFromNet(0);
            } else {
                ToastUtil.showShort("请检查网络");
            }
        } else {
            isGetData = false;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag lets the next entering animation load again.
        isGetData = false;
    }

    /**
     * Sends two independent requests, for the profile and for the unread notice count; their
     * responses may arrive in either order.
     */
    private void getInfoFromNet(int id) {
        if (PreferencesUtil.getInstance().getParam("channel", "") != null && PreferencesUtil.getInstance().getParam("uid", "") != null) {
            OkHttpUtils.post()

                    .url("https://api.school.example/api/member/my_info")


                    .addParams("channel", PreferencesUtil.getInstance().getParam("channel", "") + "")
                    .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "") + "")


                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("TAG", "失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("TAG", "成功" + response);
                            // The response can arrive after onDestroyView has unbound the views,
                            // leaving the bound fields null; bail out so no view is touched.
                            if (getView() == null) return;
                            // The code is read first with fastjson; Gson maps the full bean only
                            // on 200, and any other code leaves the screen as it was.
                            JSONObject jsonObject = JSON.parseObject(response);
                            int code = jsonObject.getIntValue("code");
                            if (code == 200) {
                                processData(response);
                            }
                        }
                    });
        }

        if (PreferencesUtil.getInstance().getParam("channel", "") != null && PreferencesUtil.getInstance().getParam("uid", "") + "" != null) {
            OkHttpUtils.post()

                    .url("https://api.school.example/api/member/message_num")

                    .addParams("channel", PreferencesUtil.getInstance().getParam("channel", "") + "")
                    .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "") + "")

                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("TAG", "失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("TAG", "成功" + response);
                            Log.e("TAG", "uid" + "-" + PreferencesUtil.getInstance().getParam("uid", ""));
                            // Same guard as the profile request: skip when the view is gone.
                            if (getView() == null) return;
                            JSONObject jsonObject = JSON.parseObject(response);
                            int code = jsonObject.getIntValue("code");
                            if (code == 200) {
                                amountData(response);
                            }
                        }
                    });
        }

    }

    /**
     * Badge is shown only for a nonzero count; GONE also removes its space from the layout.
     */
    private void amountData(String response) {
        NoticeAmountBean noticeAmountBean = amountJson(response);
        if (noticeAmountBean.getData() != 0) {

            informs.setVisibility(View.VISIBLE);
            informs.setText(String.valueOf(noticeAmountBean.getData()));
        } else {
            informs.setVisibility(View.GONE);
        }

    }

    private PersonBean parsedJson(String response) {
        Gson gson = new Gson();
        return gson.fromJson(response, PersonBean.class);
    }

    private NoticeAmountBean amountJson(String response) {
        Gson gson = new Gson();
        return gson.fromJson(response, NoticeAmountBean.class);
    }


    /**
     * Called only for a 200 response while the view exists.
     */
    private void processData(String response) {
        PersonBean personBean = parsedJson(response);
        data = personBean.getData();

        // A missing secpw keeps whatever value was stored earlier.
        if (data.getSecpw() != null) {
            PreferencesUtil.getInstance().saveParam("secondpw", data.getSecpw());
        }
        // The placeholder shows while loading; the image is cropped to a circle.
        Glide.with(getActivity()).load(data.getHead_img()).placeholder(R.mipmap.mr_head_img).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headimg);
        tvGrade.setText(data.getLevel_name());
        // Stored as a string, for example "true" or "false".
        PreferencesUtil.getInstance().saveParam("is_vip", data.getIs_vip() + "");
        username.setText(String.valueOf(data.getNice_name()));
        star.setText(String.valueOf(data.getIntegral()));
        stars.setText("距升级还需" + data.getS_integral() + "星");
        grade.setText(data.getGrade());
        // Max is the sum of earned stars and stars still needed, so the bar shows progress toward
        // the next level. Example: integral 30 and s_integral 70 give max 100 and progress 30, a
        // bar 30% full.
        progressBar.setMax(data.getIntegral() + data.getS_integral());
        progressBar.setProgress(data.getIntegral());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which is why the network callbacks check
        // getView().
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, for example after returning from an opened
        // screen.
        getInfoFromNet(0);
        UserMessage.getVip();
        Log.e("===", "onStart: 刷新");

    }


    /**
     * Most entries open a screen with the same left slide transition.
     */
    public void onViewClicked(View view) {

        // Entries gated by UserMessage.isVip() return silently when it is false, with no message
        // and no screen opened.
        switch (view.getId()) {
            case R.id.my_set:
            case R.id.she_iv:

                Log.e("===", "onViewClicked: 设置");
                startActivity(new Intent(getActivity(), SetActivity.class));
                // The transition applies only when called right after startActivity.
                getActivity().overridePendingTransition(R.anim.leftin, R.anim.leftout);
                break;

            case R.id.my_good_book:
                vip = UserMessage.isVip();
                 if (!vip) return;
                startActivity(new Intent(getActivity(), GoodBookActivity.class));
                getActivity().overridePendingTransition(R.anim.leftin, R.anim.leftout);
                break;

            case R.id.my_error_book:
                vip = UserMessage.isVip();
                 if (!vip) return;
                startActivity(new Intent(getActivity(), ErrorBookActivity.class));
                getActivity().overridePendingTransition(R.anim.leftin, R.anim.leftout);
                break;

            case R.id.my_share:
                startActivity(new Intent(getActivity(), RecommendActivity.class));
                getActivity().overridePendingTransition(R.anim.leftin, R.anim.leftout);
                break;
            case R.id.my_answer:
                intent = new Intent(getActivity(), MyAnswerActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.leftin, R.anim.leftout);
                break;
            case R.id.my_set_grade:
                vip = UserMessage.isVip();
                 if (!vip) return;
                // Both "0" and an empty Class_id mean no class, so the toast is shown instead.
                if (!PreferencesUtil.getInstance().getParam("Class_id", "").equals("0") && !PreferencesUtil.getInstance().getParam("Class_id", "").equals("")) {
                    startActivity(new Intent(getActivity(), ClassActivity.class));
                    getActivity().overridePendingTransition(R.anim.leftin, R.anim.leftout);
                } else {
                    ToastUtil.show("暂时还没有班级", 2);
                }
                break;
            case R.id.my_consume:
                vip = UserMessage.isVip();
                 if (!vip) return;
                startActivity(new Intent(getActivity(), ShoppingRecordActivity.class));
                getActivity().overridePendingTransition(R.anim.leftin, R.anim.leftout);
                break;
            case R.id.my_award:
                startActivity(new Intent(getActivity(), ClassRecordActivity.class));
                getActivity().overridePendingTransition(R.anim.leftin, R.anim.leftout);
                break;

            case R.id.my_coupon:
                startActivity(new Intent(getActivity(), CouponActivity.class));
                getActivity().overridePendingTransition(R.anim.leftin, R.anim.leftout);

                break;
            case R.id.my_exam:
                vip = UserMessage.isVip();
                 if (!vip) return;
                startActivity(new Intent(getActivity(), MyExamActivity.class));
                getActivity().overridePendingTransition(R.anim.leftin, R.anim.leftout);
                break;
            case R.id.frag_my_im:
            case R.id.my_VIP:
                intent = new Intent(getActivity(), VipActivity.class);

                bundle = new Bundle();

                // Only channel "0" or "1" is passed on; any other value leaves the extra absent.
                if (PreferencesUtil.getInstance().getParam("channel", "").equals("0")) {
                    bundle.putInt("channel", 0);
                } else if (PreferencesUtil.getInstance().getParam("channel", "").equals("1")) {
                    bundle.putInt("channel", 1);

                }
                intent.putExtras(bundle);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.leftin, R.anim.leftout);
                break;
            case R.id.inform:
            case R.id.informs:
                intent = new Intent(getActivity(), InformActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.leftin, R.anim.leftout);
                break;
            case R.id.username:
            case R.id.grade:
            case R.id.headimg:
                vip = UserMessage.isVip();
                 if (!vip) return;
                intent = new Intent(getActivity(), SetMessageActivity.class);
                // The result comes back with request code 1.
                startActivityForResult(intent, 1);
                getActivity().overridePendingTransition(R.anim.leftin, R.anim.leftout);
                break;
            case R.id.xing_iv:
            case R.id.xing_tv:
                intent = new Intent(getActivity(), StarActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.leftin, R.anim.leftout);
                break;
            case R.id.xiao_iv:

                vip = UserMessage.isVip();
                 if (!vip) return;
                startActivity(new Intent(getActivity(), ShoppingRecordActivity.class));
                getActivity().overridePendingTransition(R.anim.leftin, R.anim.leftout);

                break;
            case R.id.keshi_iv:

                startActivity(new Intent(getActivity(), ClassRecordActivity.class));
                getActivity().overridePendingTransition(R.anim.leftin, R.anim.leftout);
                break;
            case R.id.keshijuan_iv:
            case R.id.my_reel:

                startActivity(new Intent(getActivity(), HourActivity.class));
                getActivity().overridePendingTransition(R.anim.leftin, R.anim.leftout);
                break;

            case R.id.my_report:

                vip = UserMessage.isVip();
                 if (!vip) return;
                intent = new Intent(getActivity(), ReportActivity2.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.leftin, R.anim.leftout);
                break;
            case R.id.my_report2:
                vip = UserMessage.isVip();
                 if (!vip) return;
                intent = new Intent(getActivity(), ReportActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.leftin, R.anim.leftout);
                break;
            // The braces scope a local intent that shadows the field, so this case does not
            // overwrite the shared one.
            case R.id.tv_grade: {

                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("webs", "http://api.school.example/h5/levelRule");
                intent.putExtra("webname", "等级规则");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.leftin, R.anim.leftout);
                break;
            }
            default:
                break;
        }
    }


}
