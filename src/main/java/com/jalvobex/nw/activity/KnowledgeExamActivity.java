/*
 * Runs one knowledge section: a video, an animation or HTML page, and a quiz of single-choice,
 * multiple-choice and fill-in questions, shown in the order the server lists them, then moves on
 * through the sections passed in the Intent. getData loads the section whose id is in `id` and
 * fills typelist, videoBean, dongBean and infoList. It then labels the card strip and opens the
 * first part; the card labels and the continue buttons step labelPos through typelist and, past
 * its end, Allpos through infoListBeanList. Quiz answers live in ansHashMap, keyed by question
 * index; the check methods and text watchers write them, and each question reads its entry back
 * when redrawn. updateResult posts the answers and switches to review mode through canEdit and
 * isCheck. EventBus messages from the video player drive video resizing, watch reports and problem
 * reports.
 */
package com.jalvobex.nw.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalvobex.nw.EventBusMsg.VideoFinish;
import com.jalvobex.nw.EventBusMsg.VideoProblem;
import com.jalvobex.nw.EventBusMsg.VideoStart;
import com.jalvobex.nw.EventBusMsg.VideoState;
import com.jalvobex.nw.R;
import com.jalvobex.nw.adapter.ExamResultAdapter;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.bean.ExamAns;
import com.jalvobex.nw.bean.ExamResultBean;
import com.jalvobex.nw.bean.KCDongBean;
import com.jalvobex.nw.bean.KCExamBean;
import com.jalvobex.nw.bean.KCVideoBean;
import com.jalvobex.nw.bean.KnowLedgeInfoBean;
import com.jalvobex.nw.utils.MyPrintAdapter;
import com.jalvobex.nw.utils.NetUtils;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.ToastUtil;
import com.jalvobex.nw.view.HalfProgressBar;
import com.jalvobex.nw.view.HtmlView;
import com.jalvobex.nw.view.JzvdStdShowShareButtonAfterFullscreen;
import com.just.agentweb.AgentWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on hideSoftKeyboard and isListEqual, which this class calls but does not define, so they
 * come from BaseActivity or its ancestors.
 */
public class KnowledgeExamActivity extends BaseActivity {
    RelativeLayout include;
    TextView tvResult;
    TextView tvResultName;
    TextView tvResultTime;
    ImageView iv_resultBack;
    RecyclerView ivResult;
    TextView tvResultTotal;
    TextView tvTitle;
    ImageView ivClose;
    TextView tvReTest;
    TextView TextView1;
    LinearLayout llRv;
    LinearLayout llwhite;
    //单选模版
    LinearLayout llSimpleA;
    /**
     * Answer-feedback row for single choice; while answering it is made INVISIBLE when the
     * question's iszg value is 0.
     */
    LinearLayout llsimple;
    TextView tvSimpleTitle;
    ImageView ivSimpleProblem;
    TextView tvSimpleAns1;
    TextView tvSimpleAns2;
    HtmlView tvSimpleExplain;
    TextView tvSimpleCorrectAns;
    TextView btnSimpleLearn;
    Button btnSingleNextTest;
    TextView btnSimpleAdd;
    /**
     * Option labels for single choice; selections are label positions, and those positions, not
     * the option texts, are what gets stored as the answer.
     */
    LabelsView lvSingle;
    TextView tvSimpleRate;
    Button btnSingleSumbit;
    RelativeLayout examType1;
    //多选模版
    LinearLayout llMulti;
    /**
     * Answer-feedback row for multiple choice, hidden as INVISIBLE while answering when iszg is 0.
     */
    LinearLayout llmuti;
    TextView tvMultiTitle;
    LabelsView lvMulti;
    Button btnMultiNextTest;
    ImageView ivMultiProblem;
    TextView tvMultiAns1;
    TextView tvMultiAns2;
    HtmlView tvMultiExplain;
    TextView tvMultiCorrectAns;
    TextView btnMultiLearn;
    Button btnMultiSumbit;
    TextView btnMultiAdd;
    TextView tvMultiCorrectRate;
    HtmlView tvMultiContent;
    RelativeLayout examType2;
    //填空模版
    TextView tvEmptyTitle;
    ImageView ivEmptyProblem;
    HtmlView tvEmptyExplain;
    TextView tvEmptyAns1;
    TextView tvEmptyAns2;
    TextView tvEmptyCorrectAns;
    TextView btnEmptyLearn;
    Button btnEmptyNextTest;
    TextView btnEmptyAdd;
    /**
     * Explanation panel for fill-in questions; showing it also hides ll_edit so the blanks cannot
     * be edited while the solution is on screen.
     */
    LinearLayout llEmpty;
    LinearLayout llempty;
    Button btnEmptySubmit;
    TextView tvEmptyEx;
    TextView tvEmptyCorrectRate;
    HtmlView tvEmptyContent;
    LinearLayout llMarkTop;
    LinearLayout llMark;
    LinearLayout llMid;
    LinearLayout llBottomBot;
    /**
     * Holds the EditTexts that showType3 creates, one per blank, with view ids 0 to n-1 that match
     * the answer positions.
     */
    LinearLayout ll_edit;
    RelativeLayout examType6;
    /**
     * Result overlay with the score and the per-question grid, shown after the last question or
     * when the result button is pressed in review.
     */
    ScrollView examResult;
    //视频界面
    RelativeLayout exam_video;
    ImageView ivTop;
    HtmlView tvVideoDes;
    Button btnVideoAddStar;
    ImageView ivVideoProblem;
    TextView tvVideoAdd;
    Button btnVideoNextTest;
    /**
     * Overlay shown after the server accepts a finished-video report in addStar; btnVideoAddStar
     * hides it again.
     */
    RelativeLayout examLoading2;
    /**
     * Video player whose height changelayout recomputes on rotation and on full-screen changes.
     */
    JzvdStdShowShareButtonAfterFullscreen jzVideo;
    TextView tvNow;
    /**
     * Container into which setDong attaches an AgentWeb view when the animation part is given as a
     * URL.
     */
    LinearLayout webview;
    //卡片列表
    LabelsView lvCard;
    TextView tvCard2Name;
    ImageView ivCard;
    LinearLayout examCard;
    /**
     * Shows the score (achiev) returned by the submit request.
     */
    HalfProgressBar progressbar;
    //纯动画界面
    RelativeLayout examDong;
    TextView tvaddCourse;
    HtmlView htmlDong;
    ImageView ivprint;
    Button btnfinish;
    Button btnDongNext;
    Button btnReTest;
    /**
     * Also the key of the current question's entry in ansHashMap.
     */
    private int tempTestNum = 0;//当前考试页码
    /**
     * Insertion-ordered so updateResult sends answers in question order 0..n-1; initView fills it
     * with one blank entry per question before any question is drawn.
     */
    private LinkedHashMap<Integer, ExamAns> ansHashMap = new LinkedHashMap<>();
    private KCExamBean kcExamBean = null;//试题实体类
    private KCVideoBean videoBean = null;//视频实体类
    private KCDongBean dongBean = null;//动态图实体类
    private String examName = "";//小节名称
    /**
     * Index into infoListBeanList of the section on screen; onCreate replaces -1 with the Intent's
     * position, defaulting to 0.
     */
    private int Allpos = -1;//判断第几小节
    /**
     * Section id sent to the server as id, k_id, l_id or course_id depending on the request.
     */
    private String id = "0";//小节id
    /**
     * Id of the section's video, sent with the play-start and play-finish reports.
     */
    private String videoId = "";//小视频id
    private String card2Name = "";//第二卡片名字
    private List<KCExamBean.InfoBean> infoList = new ArrayList<>();
    private boolean canEdit = true;//能否编辑（true-做题 false-答完后查看答案）
    private boolean isEditfill = false;//填空题是否已作答
    private boolean videoFirst = false;
    private boolean dongFirst = false;
    /**
     * Index into typelist (and lvCard) of the part on screen; the continue buttons compare
     * labelPos + 1 with typelist.size() to decide between the next part and the next section.
     */
    private int labelPos = 0;
    /**
     * Set by getData when typelist contains a video (1), an animation (2) or anything else, which
     * counts as a quiz; the continue buttons use them to choose the next part.
     */
    private boolean hasVideo = false, hasTest = false, hasDong = false;
    /**
     * nr_type of each data entry in server order; null until the first successful getData, so the
     * continue buttons depend on that response having arrived.
     */
    List<Integer> typelist;
    private boolean testFirst = false;
    /**
     * Becomes true after the server accepts the answers; showType1, showType2 and showType3 then
     * draw the review layout instead of the answering one.
     */
    private boolean isCheck = false;//是否已提交答案
    private List<KnowLedgeInfoBean.DataBean.InfoListBean> infoListBeanList;
    private String pdfPath = "";
    HtmlView tvSingleContent;
    TextView tvAddName;
    private boolean isVideoPlaying = false;
    /**
     * isfull value from the latest VideoState event; changelayout only resizes the player while it
     * equals "0", so the initial empty value leaves the layout untouched.
     */
    private String playstate = "";
    /**
     * Its layout-params height is reused as the player height in portrait.
     */
    View touming;
    RelativeLayout lltitle;
    LinearLayout video_bottom;
    /**
     * Taken from the msg field of the section response; ivprint downloads it as a PDF and sends it
     * to the printer.
     */
    private String printUrl;
    /**
     * Download folder on external storage; every download is written as test.pdf in it.
     */
    private static String filepath = Environment.getExternalStorageDirectory()+"/download/";
    /**
     * Converts dp to pixels, rounding to the nearest pixel by adding 0.5 before truncating: at
     * density 1.5, 15dp gives 22.5 + 0.5 = 23.0, so 23 px.
     */
    public static int dip2px(Context context, float dipValue) {
        float m = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * m + 0.5f);
    }
    /**
     * The list must be Serializable because it travels as a single extra; position must be a valid
     * index into it, knowledgeName is shown in the header and result title, and knowledgeId is
     * forwarded to ProblemActivity.
     */
    public static void StartAction(Context context,List<KnowLedgeInfoBean.DataBean.InfoListBean> list,String knowledgeName,int position,String knowledgeId) {
        Intent intent = new Intent(context, KnowledgeExamActivity.class);
        intent.putExtra("id1", (Serializable) list);
        intent.putExtra("name", knowledgeName);
        intent.putExtra("position", position);
        intent.putExtra("Knowledge_id", knowledgeId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_exam);
        ButterKnife.bind(this);
        // Registered before anything loads so the player events (VideoState, VideoStart,
        // VideoFinish, VideoProblem) reach the @Subscribe methods; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Unchecked cast of the list put in by StartAction; the section id and title are read from
        // it at Allpos.
        infoListBeanList = (List<KnowLedgeInfoBean.DataBean.InfoListBean>) getIntent().getSerializableExtra("id1");
        Allpos = getIntent().getIntExtra("position",0);
        Log.e("ALLPOS==",""+Allpos);
        id = "" + infoListBeanList.get(Allpos).getId();
        Log.e("TAGA",id);
        card2Name = "" + infoListBeanList.get(Allpos).getTitle();
        // Hides the three explanation panels so the first question starts in answering mode.
        showHideAns(false);
        tvNow.setText(getIntent().getStringExtra("name"));

        // Without a network nothing is requested, so the screen stays empty apart from the toast.
        if (NetUtils.isNetworkConnected(this)) {
            getData();
        } else {
            ToastUtil.show("请检查网络", 1500);
        }
        // Applies the initial player sizing; with playstate still empty this has no effect until a
        // VideoState event arrives.
        changelayout();
    }


    /**
     * Returns every flag and counter to the start of a section and hides all parts; getData calls
     * it first, so a newly loaded section opens at its first card and first question. ansHashMap
     * is not touched here; initView rebuilds it.
     */
    private void resetdata() {
        showHideAns(false);
        canEdit = true;
        isEditfill = false;
        videoFirst = false;
        dongFirst = false;
        labelPos = 0;
        tempTestNum = 0;
        hasVideo = false;
        hasTest = false;
        hasDong = false;
        testFirst = false;
        isCheck = false;
        examDong.setVisibility(View.GONE);
        exam_video.setVisibility(View.GONE);
        examType1.setVisibility(View.GONE);
        examType2.setVisibility(View.GONE);
        examType6.setVisibility(View.GONE);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        changelayout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changestate(VideoState state) {
        playstate = state.getIsfull();
        changelayout();
    }

    /**
     * Portrait copies the height of touming; landscape fills the screen minus the title bar, the
     * bottom bar and the status bar. Example: screen height 1080, title 120, bottom bar 150,
     * status bar 60 gives 1080 - 120 - 150 - 60 = 750 px. It reads the heights set in the layout
     * params, not measured heights.
     */
    private void changelayout() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏幕
            if (playstate.equals("0")) {
                int height = touming.getLayoutParams().height;
                ViewGroup.LayoutParams params = jzVideo.getLayoutParams();
                params.height = height;
                jzVideo.setLayoutParams(params);
            }
            Log.e("TAG", "状态栏高度" + jzVideo.getHeight());
        } else {//横屏幕
            if (playstate.equals("0")) {
                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                Point size = new Point();
                wm.getDefaultDisplay().getSize(size);
                int mScreenHeight = size.y;
                Resources resources = getResources();
                // Looks up the platform's status_bar_height dimension by name in the android
                // package to get the status bar height in pixels.
                int statusBarHeightId = resources.getIdentifier("status_bar_height","dimen","android");
                int statusBarHeight = resources.getDimensionPixelSize(statusBarHeightId); //屏幕状态栏高度
                ViewGroup.LayoutParams params = jzVideo.getLayoutParams();
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) video_bottom.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) lltitle.getLayoutParams();
                int height =mScreenHeight - params2.height - params1.height - statusBarHeight;
                params.height = height;
                jzVideo.setLayoutParams(params);
                Log.e("TAG","状态栏高度-"+mScreenHeight+"\njz高度="+params.height+"\n底部高度="+params1.height+"\n"+exam_video.getTop());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * true shows all three explanation panels and disables every blank in ll_edit for review;
     * false only hides the panels and leaves the blanks as they are, because showType3 rebuilds
     * them with setEnabled(canEdit) anyway.
     */
    private void showHideAns(boolean isShow) {
        if (isShow) {
            llSimpleA.setVisibility(View.VISIBLE);
            llMulti.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.VISIBLE);
            for (int i = 0; i < ll_edit.getChildCount(); i++) {
                ll_edit.getChildAt(i).setEnabled(false);
            }
        } else {
            llSimpleA.setVisibility(View.GONE);
            llMulti.setVisibility(View.GONE);
            llEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Continue text depends on whether another part follows in this section: with typelist [1, 3]
     * and labelPos 0, 0 + 1 < 2 gives the continue label, and at labelPos 1 it offers the next
     * section. The player gets the video URL with a blank title, and the thumbnail loads through
     * Glide; load errors are ignored.
     */
    private void setVideoView() {
        ivprint.setVisibility(View.VISIBLE);
        if (labelPos + 1 < typelist.size()) {
            btnVideoNextTest.setText("  继续>>  ");
        } else {
            btnVideoNextTest.setText("进入下一小节>>");
        }
        jzVideo.setUp(videoBean.getVideo_url(), " ");

        try {
            Glide.with(this).load(videoBean.getVideo_pic()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    jzVideo.thumbImageView.setImageDrawable(resource);
                }
            });
        } catch (Exception e) {
        }
        // The video's description is rendered as HTML below the player.
        tvVideoDes.setHtml(videoBean.getExercises_content());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videofinish(VideoFinish videoFinish) {
        addStar();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoStart(VideoStart videoStart) {
        videoStartPlay();
        isVideoPlaying = true;
    }

    /**
     * Discards all answers and gives every question a blank entry keyed 0..n-1, then draws the
     * current question. The blank "" entries let updateResult refuse to submit until every
     * question has an answer, and the showType methods read the entry for tempTestNum, so this
     * must run after infoList changes and before a question is drawn.
     */
    private void initView() {
        ansHashMap.clear();
        for (int i = 0; i < infoList.size(); i++) {
            ExamAns ans = new ExamAns();
            ans.setIs_correct(0);
            ans.setAnswer("");
            ans.setId(0);
            ansHashMap.put(i, ans);
        }
        showTestContent(tempTestNum);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Jzvd.releaseAllVideos();
    }

    @OnClick({R.id.exam_card, R.id.ivCard, R.id.ivDongProblem, R.id.tvaddCourse, R.id.btnDongNext, R.id.ivEmptyProblem, R.id.ivprint, R.id.btnfinish, R.id.iv_resultBack, R.id.btnMultiAdd, R.id.ivClose, R.id.btnVideoNextTest, R.id.btnVideoAddStar, R.id.tvVideoAdd, R.id.ivVideoProblem, R.id.ivMultiProblem, R.id.ivSimpleProblem, R.id.tvReTest, R.id.btnEmptyNextTest, R.id.btnMultiLearn, R.id.btnMultiNextTest, R.id.btnMultiSumbit, R.id.btnSimpleAdd, R.id.btnEmptyAdd, R.id.btnEmptySubmit, R.id.btnSingleSumbit, R.id.btnSingleNextTest, R.id.btnSimpleLearn, R.id.btnReTest})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivprint:
                // printUrl is set only by a successful getData, so before then the print icon does
                // nothing.
                if (printUrl == null) break;
                downFile(printUrl);
                break;
            case R.id.ivDongProblem:
                // Opens a problem report for the animation part, passing the knowledge id from the
                // Intent and the current section id.
                ProblemActivity.StartAction(this, "1", "1", null, "" + dongBean.getId(),
                        getIntent().getStringExtra("Knowledge_id"), "" + infoListBeanList.get(Allpos).getId(), "");
                break;
            case R.id.btnfinish:
                finish();
                break;
            case R.id.btnDongNext:
                // Last part of the last section: nothing follows, so the screen closes.
                if (labelPos + 1 == typelist.size() && Allpos + 1 == infoListBeanList.size()) {
                    ToastUtil.show("无更多小节", Toast.LENGTH_LONG);
                    finish();
                    return;
                }
                // Another part follows: the animation is hidden and the next card selected; a
                // video takes priority over the quiz.
                if (labelPos + 1 < typelist.size()) {
                    examDong.setVisibility(View.GONE);
                    lvCard.setSelects(++labelPos);
                    if (hasVideo) {
                        exam_video.setVisibility(View.VISIBLE);
                        setVideoView();
                    } else if (hasTest) {
                        initView();
                        showTestContent(tempTestNum);
                    }
                } else {
                    // Past the last part: loads the next section if there is one.
                    if ((Allpos + 1) < infoListBeanList.size()) {
                        id = "" + infoListBeanList.get(++Allpos).getId();
                        card2Name = "" + infoListBeanList.get(Allpos).getTitle();
                        tvCard2Name.setText(card2Name);
                        getData();
                    }
                }
                break;
            case R.id.tvaddCourse:
                addCourse();
                break;
            case R.id.btnEmptyAdd:
            case R.id.btnMultiAdd:
            case R.id.btnSimpleAdd:
                // Guarded because the add buttons can be pressed when the section has no
                // questions.
                if (infoList.size() > 0)
                    JoinGood("" + infoList.get(tempTestNum).getId());
                break;
            case R.id.btnEmptyNextTest:
                // hideSoftKeyboard is inherited; the keyboard may be open from a fill-in blank.
                hideSoftKeyboard(KnowledgeExamActivity.this);
                // The button shows the result label only in review on the last question, where it
                // just reopens the result overlay.
                if (btnEmptyNextTest.getText().equals("答题结果")) {
                    examResult.setVisibility(View.VISIBLE);
                    return;
                }
                // While answering, at least one blank must hold non-blank text (isEditfill) before
                // moving on; in review this check is skipped.
                if (!isEditfill && canEdit) {
                    ToastUtil.show("请先作答", Toast.LENGTH_LONG);
                    return;
                }
                // Last question: submits, shows the results and switches to review; the continue
                // label on btnReTest is used when the section has more than one part.
                if (tempTestNum + 1 == infoList.size()) {
                    updateResult();
                    examResult.setVisibility(View.VISIBLE);
                    if (typelist.size() > 1) {
                        btnReTest.setText("  继续>>  ");
                    }
                    canEdit = false;
                    showHideAns(true);
                } else {
                    // Next fill-in question: the filled flag is reset and the explanation hidden
                    // so the new blanks are visible and editable.
                    tempTestNum++;
                    isEditfill = false;
                    llEmpty.setVisibility(View.GONE);
                    ll_edit.setVisibility(View.VISIBLE);
                    btnEmptyLearn.setText("查看解析");
                    showTestContent(tempTestNum);
                }
                break;
            case R.id.btnMultiSumbit:
            case R.id.btnEmptySubmit:
            case R.id.btnSingleSumbit:
                // Each submit button sends the whole answer set; updateResult refuses while any
                // question is still blank.
                updateResult();
                break;
            case R.id.btnMultiLearn:
                llMulti.setVisibility(View.VISIBLE);
                break;
            case R.id.btnMultiNextTest:
                hideSoftKeyboard(KnowledgeExamActivity.this);
                if (btnMultiNextTest.getText().equals("答题结果")) {
                    examResult.setVisibility(View.VISIBLE);
                    return;
                }
                // A selection is required before moving on while answering; in review it is not.
                if (lvMulti.getSelectLabels().size() == 0 && canEdit) {
                    ToastUtil.show("请先作答", Toast.LENGTH_LONG);
                    return;
                }
                if (tempTestNum + 1 == infoList.size()) {
                    updateResult();
                    examResult.setVisibility(View.VISIBLE);
                    if (typelist.size() > 1) {
                        btnReTest.setText("  继续>>  ");
                    }
                    canEdit = false;
                    showHideAns(true);
                } else {
                    showTestContent(++tempTestNum);
                }
                break;
            case R.id.btnReTest:
                // Moves to the next section after the results; on the last section the screen
                // closes instead.
                if ((Allpos + 1) == infoListBeanList.size()) {
                    ToastUtil.show("无更多小节", Toast.LENGTH_LONG);
                    finish();
                    return;
                }
                if ((Allpos + 1) < infoListBeanList.size()) {
                    examResult.setVisibility(View.GONE);
                    id = "" + infoListBeanList.get(++Allpos).getId();
                    card2Name = "" + infoListBeanList.get(Allpos).getTitle();
                    tvCard2Name.setText(card2Name);
                    // Old answers are dropped before loading; initView rebuilds the map once the
                    // new questions arrive.
                    ansHashMap.clear();
                    getData();
                    // Restores the next buttons that the last question of the previous section
                    // hid.
                    btnEmptyNextTest.setVisibility(View.VISIBLE);
                    btnSingleNextTest.setVisibility(View.VISIBLE);
                    btnMultiNextTest.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ivClose:
            case R.id.iv_resultBack:
                finish();
                break;
            case R.id.btnSimpleLearn:
                llSimpleA.setVisibility(View.VISIBLE);
                break;
            case R.id.btnSingleNextTest:
                hideSoftKeyboard(KnowledgeExamActivity.this);
                if (btnSingleNextTest.getText().equals("答题结果")) {
                    examResult.setVisibility(View.VISIBLE);
                    return;
                }
                if (lvSingle.getSelectLabels().size() == 0 && canEdit) {
                    ToastUtil.show("请先作答", Toast.LENGTH_LONG);
                    return;
                }
                if (tempTestNum + 1 == infoList.size()) {
                    updateResult();
                    examResult.setVisibility(View.VISIBLE);
                    if (typelist.size() > 1) {
                        btnReTest.setText("  继续>>  ");
                    }
                    canEdit = false;
                    showHideAns(true);
                } else {
                    showTestContent(++tempTestNum);
                }
                break;
            case R.id.btnVideoNextTest:
                // Next part within the section: the quiz takes priority over the animation, then
                // the video is hidden and stopped.
                if (labelPos + 1 < typelist.size()) {
                    lvCard.setSelects(++labelPos);
                    if (hasTest) {
                        initView();
                        showTestContent(tempTestNum);
                    } else if (hasDong) {
                        setDong();
                    }
                    exam_video.setVisibility(View.GONE);
                    Jzvd.releaseAllVideos();
                } else {
                    if ((Allpos + 1) == infoListBeanList.size()) {
                        ToastUtil.show("无更多小节", Toast.LENGTH_LONG);
                        finish();
                        return;
                    }
                    // Past the last part: the next section is loaded from its first card; getData
                    // resets labelPos as well through resetdata.
                    Allpos = Allpos + 1;
                    labelPos = 0;
                    id = "" + infoListBeanList.get(Allpos).getId();
                    card2Name = "" + infoListBeanList.get(Allpos).getTitle();
                    tvCard2Name.setText(card2Name);
                    getData();
                }
                break;
            case R.id.btnVideoAddStar:
                // Closes the overlay that addStar shows after a finished video.
                examLoading2.setVisibility(View.GONE);
                break;
            case R.id.tvVideoAdd:
                // Sends the video's ex_id, not its id, to JoinGood.
                JoinGood("" + videoBean.getEx_id());
                break;
            case R.id.ivVideoProblem:
                // Problem report for the video part, identified by ex_id.
                ProblemActivity.StartAction(this, "1", "4", null, "" + videoBean.getEx_id(), getIntent().getStringExtra("Knowledge_id"), "" + infoListBeanList.get(Allpos).getId(), "");
                break;
            case R.id.ivMultiProblem:
            case R.id.ivSimpleProblem:
            case R.id.ivEmptyProblem:
                // Problem report for the question on screen, identified by its id.
                ProblemActivity.StartAction(this, "1", "2", "", "" + infoList.get(tempTestNum).getId(), getIntent().getStringExtra("Knowledge_id"), "" + infoListBeanList.get(Allpos).getId(), "");
                break;
            case R.id.exam_card:
                // Tapping the card overlay closes it; ivCard below toggles it open and closed.
                examCard.setVisibility(View.GONE);
                break;
            case R.id.ivCard:
                if (examCard.getVisibility() == View.VISIBLE) {
                    examCard.setVisibility(View.GONE);
                } else {
                    examCard.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvReTest:
                // Reloads the same section in answering mode; resetdata also clears isCheck and
                // returns to the first question.
                canEdit = true;
                examResult.setVisibility(View.GONE);
                getData();
                break;
            default:
                break;
        }
    }

    /**
     * Posts the user id, the given exercise id, the current section id and genre 1, then shows the
     * server's msg as a toast; a failed request is only logged.
     */
    private void JoinGood(String exId) {
        OkHttpUtils.post().url("http://apidev.course-app.example/api/member/joingood")
                .addParams("uid", "" + PreferencesUtil.getInstance().getParam("uid", ""))
                .addParams("ex_id", exId)
                .addParams("k_id", "" + infoListBeanList.get(Allpos).getId())
                .addParams("genre", "1")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", e.getMessage() + "///");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", response + "///");
                JSONObject jsonObject = JSON.parseObject(response);
                ToastUtil.show(jsonObject.getString("msg"), 2000);
            }
        });

    }

    /**
     * Hides the video and animation parts, stops playback and records the index, then draws the
     * question by answer type "1", "2" or "3". The concatenation with "" turns the type into a
     * string for the switch. An index past the list or another type leaves the screen unchanged.
     */
    private void showTestContent(final int tempTestNum) {
        examDong.setVisibility(View.GONE);
        exam_video.setVisibility(View.GONE);
        Jzvd.releaseAllVideos();
        this.tempTestNum = tempTestNum;
        if (infoList != null) {
            if (infoList.size() > tempTestNum) {
                switch ("" + infoList.get(tempTestNum).getExercises_answer_type()) {
                    case "1"://单选
                        showType1(infoList.get(tempTestNum));
                        break;
                    case "2"://多选
                        showType2(infoList.get(tempTestNum));
                        break;
                    case "3"://填空
                        showType3(infoList.get(tempTestNum));
                        break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTextView1(VideoProblem test) {
        ProblemActivity.StartAction(this, "1", "3", null, "" + videoBean.getId(), getIntent().getStringExtra("Knowledge_id"), "" + infoListBeanList.get(Allpos).getId(), "");
    }

    /**
     * Hands the PDF at the given path to the system print service through MyPrintAdapter, in
     * colour; any exception is swallowed, so a failure shows nothing.
     */
    private void onPrintPdf(String pdfPath) {
        try {
            PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
            PrintAttributes.Builder builder = new PrintAttributes.Builder();
            builder.setColorMode(PrintAttributes.COLOR_MODE_COLOR);
            printManager.print("course print", new MyPrintAdapter(getApplicationContext(), pdfPath), builder.build());
        } catch (Exception e) {

        }
    }



    /**
     * Downloads the URL to test.pdf in the download folder and prints it once the file is written;
     * errors are only logged.
     */
    public void downFile(String url) {
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(filepath, "test.pdf") {

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "onError :" + e.getMessage());
            }

            @Override
            public void onResponse(File file, int id) {
                Log.e("TAG", "下载成功" + new Gson().toJson(file));
                pdfPath = file.getPath();
                onPrintPdf(pdfPath);
            }

        });
    }

    /**
     * While answering, the submit and learn buttons are shown and the feedback row depends on
     * iszg; in review (isCheck) the learn and submit buttons are hidden and the feedback row is
     * always shown. Options, the saved answer and the correct answer are then parsed, and
     * listeners are attached.
     */
    private void showType1(final KCExamBean.InfoBean dataBean) {
        if (isCheck) {
            btnSimpleLearn.setVisibility(View.INVISIBLE);
            btnSingleSumbit.setVisibility(View.GONE);
            llsimple.setVisibility(View.VISIBLE);
            tvSimpleAns1.setText("您的答案是：");
            ivSimpleProblem.setVisibility(View.VISIBLE);
            btnSingleNextTest.setVisibility(View.VISIBLE);
            btnSingleSumbit.setVisibility(View.GONE);
        } else {
            btnSingleNextTest.setVisibility(View.VISIBLE);
            btnSimpleLearn.setVisibility(View.VISIBLE);
            btnSingleSumbit.setVisibility(View.VISIBLE);
            // iszg 0 hides the feedback row and problem icon while answering; any other value
            // shows them.
            if (dataBean.getIszg() == 0) {
                llsimple.setVisibility(View.INVISIBLE);
                ivSimpleProblem.setVisibility(View.INVISIBLE);
            } else {
                llsimple.setVisibility(View.VISIBLE);
                ivSimpleProblem.setVisibility(View.VISIBLE);
                tvSimpleAns1.setText("您的答案是：");
            }
        }
        ivprint.setVisibility(View.VISIBLE);
        tvSimpleTitle.setText(dataBean.getExercises_title());
        examType1.setVisibility(View.VISIBLE);
        examType2.setVisibility(View.GONE);
        examType6.setVisibility(View.GONE);
        // The button text follows the explanation panel's visibility, which can still be open from
        // the previous question.
        if (llSimpleA.getVisibility() == View.GONE)
            btnSimpleLearn.setText("查看解析");
        else
            btnSimpleLearn.setText("重新做题");

        tvSingleContent.setHtml(dataBean.getExercises_content());
        // Option texts arrive as an escaped JSON-like list: after unescaping, quotes and brackets
        // are stripped and the rest split on commas, so ["A","B"] becomes [A, B]. An option
        // containing a comma would therefore be split in two.
        String sanswer = StringEscapeUtils.unescapeJava(dataBean.getExercises_answer()).replace("\"", "").replace("[", "").replace("]", "");
        final List<String> strings = Arrays.asList(sanswer.split(","));
        lvSingle.setLabels(strings);
        // Saved answers are label positions joined by "^&"; "1^&3" becomes "1,3" and then ["1",
        // "3"].
        String[] savedAnswers = ansHashMap.get(tempTestNum).getAnswer().replace("^&", ",").split(",");
        // Correct answers are label positions too; e.g. ["2"] becomes "2" and selects the third
        // option text.
        List<String> correctList = Arrays.asList(dataBean.getCorrect_answer().replace("\"", "").replace("[", "").replace("\\", "").replace("]", "").split(","));
        // Restores the saved selection and re-checks it, so the feedback text matches when the
        // user comes back to a question.
        if (!TextUtils.isEmpty(ansHashMap.get(tempTestNum).getAnswer())) {
            Log.e("TAG1", new Gson().toJson(savedAnswers));
            Integer[] integers = new Integer[savedAnswers.length];
            for (int i = 0; i < savedAnswers.length; i++) {
                integers[i] = Integer.valueOf(savedAnswers[i]);
            }
            Log.e("TAG2", new Gson().toJson(integers));
            List<Integer> selectList = Arrays.asList(integers);
            lvSingle.setSelects(selectList);
            checksimpleanswer(correctList, dataBean);
        }
        // Each tap re-evaluates the selection and overwrites the stored answer, so ansHashMap
        // always follows what is selected.
        lvSingle.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                checksimpleanswer(correctList, dataBean);
            }
        });

        // Shows the server's counts of people who answered and who answered correctly, and the
        // rate as a percentage.
        tvSimpleRate.setText(dataBean.getAnswer_number() + "人答题" + dataBean.getCorrect_number() + "人回答正确"
                + " 正确率：" + dataBean.getCorrect_rate() + "%");
        tvSimpleExplain.setHtml(dataBean.getExplain_ex());
        StringBuffer stringBuffer = new StringBuffer();
        // Each correct position is mapped to its option text, one per line.
        for (int i = 0; i < correctList.size(); i++) {
            int j = Integer.parseInt(correctList.get(i));
            stringBuffer.append(lvSingle.getLabels().get(j) + "\n");
            Log.e("TAG", "" + stringBuffer);
        }
        tvSimpleCorrectAns.setText("正确答案为：" + "\n" + stringBuffer);
        // On the last question the next button is hidden while answering, leaving the submit
        // button; in review it reopens the results.
        if (tempTestNum + 1 == infoList.size()) {
            if (canEdit) {
                btnSingleNextTest.setText("提交答案");
                btnSingleNextTest.setVisibility(View.GONE);
            } else btnSingleNextTest.setText("答题结果");
        } else {
            btnSingleNextTest.setText("  下一题  ");
        }
        // The indicator marks the answers in review and stays off while answering.
        if (!canEdit) {
            lvSingle.setIndicator(true);
        } else lvSingle.setIndicator(false);
        // Opening the explanation locks the selection (SelectType NONE) and turns on the
        // indicator; closing it restores single selection so the user can answer again.
        btnSimpleLearn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (llSimpleA.getVisibility() == View.GONE) {
                    llSimpleA.setVisibility(View.VISIBLE);
                    lvSingle.setSelectType(LabelsView.SelectType.NONE);
                    lvSingle.setIndicator(true);
                    btnSimpleLearn.setText("重新做题");
                } else {
                    llSimpleA.setVisibility(View.GONE);
                    lvSingle.setSelectType(LabelsView.SelectType.SINGLE);
                    lvSingle.setIndicator(false);
                    btnSimpleLearn.setText("查看解析");
                }
            }
        });
    }

    /**
     * Rebuilds the single-choice answer from the current selection: positions joined by "^&", e.g.
     * [2] gives "2". is_correct becomes 1 when isListEqual reports the positions equal to
     * correctList, otherwise 0. The entry is saved under tempTestNum, replacing the blank one from
     * initView.
     */
    private void checksimpleanswer(List<String> correctList, KCExamBean.InfoBean dataBean) {
        List<String> user = new ArrayList<>();
        ExamAns ans = new ExamAns();

        ans.setAnswer(StringUtils.join(lvSingle.getSelectLabels(), "^&"));
        for (int i = 0; i < lvSingle.getSelectLabels().size(); i++) {
            user.add("" + lvSingle.getSelectLabels().get(i));
        }
        String resultText;
        if (isListEqual(correctList, user)) {
            resultText = "回答正确";
            ans.setIs_correct(1);
        } else {
            resultText = "回答错误";
            ans.setIs_correct(0);
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < lvSingle.getSelectLabels().size(); i++) {
            stringBuffer.append(lvSingle.getLabels().get(lvSingle.getSelectLabels().get(i)) + "\n");
        }
        // In review the selected label data is shown; while answering, the option texts are looked
        // up by position.
        if (isCheck) {
            tvSimpleAns1.setText("您的答案是：" + lvSingle.getSelectLabelDatas().toString().replace("[", "").replace("]", ""));
        } else {
            tvSimpleAns1.setText("您的答案是：" + stringBuffer.toString());
        }
        tvSimpleAns2.setText(resultText);
        ans.setId(dataBean.getId());
        ansHashMap.put(tempTestNum, ans);
    }

    /**
     * Multiple-choice version of showType1: same review and answering layouts and iszg rule, with
     * options shown in lvMulti and answers stored as label positions.
     */
    private void showType2(final KCExamBean.InfoBean dataBean) {
        if (isCheck) {
            btnMultiLearn.setVisibility(View.INVISIBLE);
            btnMultiNextTest.setVisibility(View.GONE);
            llmuti.setVisibility(View.VISIBLE);
            tvMultiAns1.setText("您的答案是：");
            ivMultiProblem.setVisibility(View.VISIBLE);
            btnMultiSumbit.setVisibility(View.GONE);
            btnMultiNextTest.setVisibility(View.VISIBLE);
        } else {
            btnMultiLearn.setVisibility(View.VISIBLE);
            btnMultiNextTest.setVisibility(View.VISIBLE);
            btnMultiSumbit.setVisibility(View.VISIBLE);
            if (dataBean.getIszg() == 0) {
                llmuti.setVisibility(View.INVISIBLE);
                ivMultiProblem.setVisibility(View.INVISIBLE);
            } else {
                llmuti.setVisibility(View.VISIBLE);
                tvMultiAns1.setText("您的答案是：");
                ivMultiProblem.setVisibility(View.VISIBLE);
            }
        }
        ivprint.setVisibility(View.VISIBLE);
        if (!canEdit) {
            lvMulti.setIndicator(true);
        } else lvMulti.setIndicator(false);
        tvMultiTitle.setText(dataBean.getExercises_title());
        examType1.setVisibility(View.GONE);
        examType2.setVisibility(View.VISIBLE);
        examType6.setVisibility(View.GONE);
        if (llMulti.getVisibility() == View.VISIBLE) {
            btnMultiLearn.setText("重新做题");
        } else
            btnMultiLearn.setText("查看解析");
        tvMultiContent.setHtml(dataBean.getExercises_content());
        // Besides quotes and brackets, backslashes are also removed from the option list before
        // splitting on commas.
        final List<String> strings = Arrays.asList(StringEscapeUtils.unescapeJava(dataBean.getExercises_answer()).replace("\"", "").replace("\\", "").replace("[", "").replace("]", "").split(","));
        lvMulti.setLabels(strings);
        // On the last question the next button is hidden while answering and shows the result
        // label in review.
        if (tempTestNum + 1 == infoList.size()) {
            if (canEdit) {
                btnMultiNextTest.setText("提交答案");
                btnMultiNextTest.setVisibility(View.GONE);
            } else
                btnMultiNextTest.setText("答题结果");
        } else {
            btnMultiNextTest.setText("  下一题  ");
        }
        // Correct positions, e.g. ["0","2"] gives [0, 2], used both for checking and for the
        // correct-answer text.
        List<String> correctList = Arrays.asList(dataBean.getCorrect_answer().replace("\"", "").replace("[", "").replace("]", "").split(","));
        // Restores the saved positions the same way as single choice: "0^&2" becomes [0, 2].
        String[] savedAnswers = ansHashMap.get(tempTestNum).getAnswer().replace("^&", ",").split(",");
        if (!TextUtils.isEmpty(ansHashMap.get(tempTestNum).getAnswer())) {
            Log.e("TAG1", new Gson().toJson(savedAnswers));
            Integer[] integers = new Integer[savedAnswers.length];
            for (int i = 0; i < savedAnswers.length; i++) {
                integers[i] = Integer.valueOf(savedAnswers[i]);
            }
            Log.e("TAG2", new Gson().toJson(integers));
            List<Integer> selectList = Arrays.asList(integers);
            lvMulti.setSelects(selectList);
            checkmutians(correctList, dataBean);
        }
        // Every tap re-checks and re-saves the whole selection.
        lvMulti.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                checkmutians(correctList, dataBean);
            }
        });
        tvMultiCorrectRate.setText(dataBean.getAnswer_number() + "人答题" + dataBean.getCorrect_number() + "人回答正确"
                + " 正确率：" + dataBean.getCorrect_rate() + "%");
        tvMultiExplain.setHtml(dataBean.getExplain_ex());
        // Closing the explanation restores MULTI selection; opening it locks the labels.
        btnMultiLearn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (llMulti.getVisibility() == View.GONE) {
                    llMulti.setVisibility(View.VISIBLE);
                    lvMulti.setSelectType(LabelsView.SelectType.NONE);
                    lvMulti.setIndicator(true);
                    btnMultiLearn.setText("重新做题");
                } else {
                    llMulti.setVisibility(View.GONE);
                    lvMulti.setSelectType(LabelsView.SelectType.MULTI);
                    lvMulti.setIndicator(false);
                    btnMultiLearn.setText("查看解析");
                }
            }
        });
        // Maps each correct position to its option text, one per line.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < correctList.size(); i++) {
            int j = Integer.parseInt(correctList.get(i));
            stringBuffer.append(lvMulti.getLabels().get(j) + "\n");
            Log.e("TAG", "" + stringBuffer);
        }
        tvMultiCorrectAns.setText("正确答案为：" + stringBuffer);
    }

    /**
     * Same as checksimpleanswer for lvMulti: positions joined by "^&", e.g. [0, 2] gives "0^&2",
     * correctness from isListEqual against correctList, saved under tempTestNum.
     */
    private void checkmutians(List<String> correctList, KCExamBean.InfoBean dataBean) {
        List<String> user = new ArrayList<>();
        ExamAns ans = new ExamAns();
        ans.setAnswer(StringUtils.join(lvMulti.getSelectLabels(), "^&"));
        for (int i = 0; i < lvMulti.getSelectLabels().size(); i++) {
            user.add("" + lvMulti.getSelectLabels().get(i));
        }
        String resultText;
        if (isListEqual(correctList, user)) {
            resultText = "回答正确";
            ans.setIs_correct(1);
        } else {
            resultText = "回答错误";
            ans.setIs_correct(0);
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < lvMulti.getSelectLabels().size(); i++) {
            Log.e("进来了", new Gson().toJson(lvMulti.getSelectLabels()));
            stringBuffer.append(lvMulti.getLabels().get(lvMulti.getSelectLabels().get(i)) + "\n");
        }
        if (isCheck) {
            tvMultiAns1.setText("您的答案是：" + lvMulti.getSelectLabelDatas().toString().replace("[", "").replace("]", ""));
        } else {
            tvMultiAns1.setText("您的答案是：" + stringBuffer.toString());
        }
        tvMultiAns2.setText(resultText);
        ans.setId(dataBean.getId());
        ansHashMap.put(tempTestNum, ans);
    }

    /**
     * Rebuilds the fill-in blanks from scratch on each draw: one EditText per space_num with ids
     * 0..n-1, each feeding a shared editmap, and restores saved text from the answer stored for
     * this question.
     */
    private void showType3(final KCExamBean.InfoBean dataBean) {
        ivprint.setVisibility(View.VISIBLE);
        if (isCheck) {
            llEmpty.setVisibility(View.VISIBLE);
            btnEmptyLearn.setVisibility(View.INVISIBLE);
            btnEmptySubmit.setVisibility(View.GONE);
            llempty.setVisibility(View.VISIBLE);
            ivEmptyProblem.setVisibility(View.VISIBLE);
            btnEmptyNextTest.setVisibility(View.VISIBLE);
            btnEmptySubmit.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            btnEmptyLearn.setVisibility(View.VISIBLE);
            btnEmptySubmit.setVisibility(View.VISIBLE);
            if (dataBean.getIszg() == 0) {
                llempty.setVisibility(View.INVISIBLE);
                ivEmptyProblem.setVisibility(View.INVISIBLE);
            } else {
                llempty.setVisibility(View.VISIBLE);
                ivEmptyProblem.setVisibility(View.VISIBLE);
            }
        }
        // Shared by all blanks of this question and rebuilt on every draw; it holds only blanks
        // whose text has changed since.
        final HashMap<Integer, String> editmap = new HashMap<>();
        tvEmptyAns1.setText("");
        tvEmptyAns2.setText("");
        ll_edit.removeAllViews();
        // An open explanation hides the blanks; a closed one shows them.
        if (llEmpty.getVisibility() == View.VISIBLE) {
            btnEmptyLearn.setText("重新做题");
            ll_edit.setVisibility(View.GONE);
        } else {
            btnEmptyLearn.setText("查看解析");
            ll_edit.setVisibility(View.VISIBLE);
        }
        examType1.setVisibility(View.GONE);
        examType2.setVisibility(View.GONE);
        examType6.setVisibility(View.VISIBLE);
        tvEmptyTitle.setText(dataBean.getExercises_title());

        tvEmptyExplain.setHtml(dataBean.getExplain_ex());

        tvEmptyContent.setHtml(dataBean.getExercises_content());
        // Correct answers are unescaped, stripped of quotes, brackets and backslashes, and split
        // on commas, e.g. ["x","y"] gives [x, y].
        final List<String> correctList = Arrays.asList(StringEscapeUtils.unescapeJava(dataBean.getCorrect_answer()).replace("\"", "").replace("[", "").replace("\\", "").replace("]", "").split(","));

        // Saved text per blank, in order, from the "^&"-joined answer.
        String[] savedAnswers = ansHashMap.get(tempTestNum).getAnswer().replace("^&", ",").split(",");
        for (int i = 0; i < dataBean.getSpace_num(); i++) {
            final EditText editText = new EditText(KnowledgeExamActivity.this);
            // Blanks are read-only in review because canEdit is false then.
            editText.setEnabled(canEdit);
            // The view id ties the blank to its key in editmap and to its index in savedAnswers.
            editText.setId(i);
            editText.setHint("请输入答案");
            editText.setMaxLines(1);
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            editText.setBackground(getResources().getDrawable(R.drawable.blue_button_wrong3));
            editText.setPadding(20, 10, 20, 10);
            editText.setTextColor(getResources().getColor(R.color.colorBlack));
            editText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.editpic), null, null, null);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    StringBuffer stringBuffer = new StringBuffer();
                    List<String> stringList = new ArrayList<>();
                    // Records this blank and rebuilds the answer from editmap in its iteration
                    // order, joined by "^&". isEditfill is true when any blank holds text: blanks
                    // "a" and "" give "a^&", stripped to "a", so true.
                    editmap.put(editText.getId(), s.toString().trim());
                    for (Map.Entry<Integer, String> entry : editmap.entrySet()) {
                        stringList.add(entry.getValue());
                    }
                    ExamAns ans = new ExamAns();
                    String answer = StringUtils.join(stringList, "^&");
                    isEditfill = !TextUtils.isEmpty(answer.replace("^&", "").trim());
                    ans.setAnswer(answer);
                    String resultText;
                    // is_correct is 1 when isListEqual accepts the entered list against
                    // correctList.
                    if (isListEqual(correctList, stringList)) {
                        resultText = "正确";
                        ans.setIs_correct(1);
                    } else {
                        resultText = "错误";
                        ans.setIs_correct(0);
                    }
                    // Displays the entries with a trailing comma each, e.g. "a,b,".
                    for (int i = 0; i < stringList.size(); i++) {
                        stringBuffer.append(stringList.get(i) + ",");
                    }
                    tvEmptyAns1.setText("您的答案是：" + stringBuffer + "  回答");
                    tvEmptyAns2.setText(resultText);
                    ans.setId(dataBean.getId());
                    ansHashMap.put(tempTestNum, ans);
                }
            });

            ll_edit.addView(editText);
            // Restored with setText after the watcher is attached, so the watcher runs and refills
            // editmap and the stored answer from the restored text.
            if (!TextUtils.isEmpty(ansHashMap.get(tempTestNum).getAnswer())) {
                for (int j = 0; j < savedAnswers.length; j++) {
                    if (editText.getId() == j) {
                        editText.setText("" + savedAnswers[j]);
                    }
                }
            }
        }
        // Only attached while answering; in review the learn button is invisible.
        if (!isCheck) {
            btnEmptyLearn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (llEmpty.getVisibility() == View.GONE) {
                        // Blanks are disabled while the explanation is open and enabled again when
                        // it closes.
                        for (int i = 0; i < ll_edit.getChildCount(); i++) {
                            ll_edit.getChildAt(i).setEnabled(false);
                        }
                        llEmpty.setVisibility(View.VISIBLE);
                        ll_edit.setVisibility(View.GONE);
                        btnEmptyLearn.setText("重新做题");
                    } else {
                        for (int i = 0; i < ll_edit.getChildCount(); i++) {
                            ll_edit.getChildAt(i).setEnabled(true);
                        }
                        llEmpty.setVisibility(View.GONE);
                        ll_edit.setVisibility(View.VISIBLE);
                        btnEmptyLearn.setText("查看解析");
                    }
                }
            });
        }
        tvEmptyCorrectRate.setText(dataBean.getAnswer_number() + "人答题" + dataBean.getCorrect_number() + "人回答正确" + " 正确率：" + dataBean.getCorrect_rate() + "%");
        // Correct answer shown as the unescaped list without brackets or quotes.
        tvEmptyCorrectAns.setText("正确答案为：" + StringEscapeUtils.unescapeJava(dataBean.getCorrect_answer()).replace("[", "").replace("]", "").replace("\"", ""));
        // Same last-question rule as the other types: hidden while answering, result label in
        // review.
        if (tempTestNum + 1 == infoList.size()) {
            if (canEdit) {
                btnEmptyNextTest.setText("提交答案");
                btnEmptyNextTest.setVisibility(View.GONE);
            } else btnEmptyNextTest.setText("答题结果");
        } else {
            btnEmptyNextTest.setText(" 下一题");
        }

    }

    /**
     * Collects the answers in question order and refuses with a toast if any is still the blank ""
     * from initView, so nothing is sent. Otherwise posts them as a Gson JSON array with the
     * section id. On code 200 it enters review mode and fills the result overlay.
     */
    private void updateResult() {
        List<ExamAns> list = new ArrayList<>();
        for (Map.Entry<Integer, ExamAns> entry : ansHashMap.entrySet()) {
            list.add(entry.getValue());
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAnswer().equals("")) {
                ToastUtil.show("请完成试卷", Toast.LENGTH_LONG);
                return;
            }
        }
        OkHttpUtils.post().url("http://apidev.course-app.example/api/knowledge/submit_answers")
                .addParams("uid", "" + PreferencesUtil.getInstance().getParam("uid", ""))
                .addParams("k_id", id)
                .addParams("from_type", "0")
                .addParams("exercise_info", new Gson().toJson(list))
                .addParams("channel", "" + PreferencesUtil.getInstance().getParam("channel", "0"))
                .addParams("ystime", "")
                .addParams("kstime", "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", e.getMessage() + "///");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        int code = jsonObject.getIntValue("code");
                        // Any code other than 200 leaves the screen as it was.
                        if (code == 200) {
                            examResult.setVisibility(View.VISIBLE);
                            canEdit = false;
                            showHideAns(true);
                            // From here on the showType methods draw the review layout.
                            isCheck = true;
                            ExamResultBean bean = new Gson().fromJson(response, ExamResultBean.class);
                            tvResult.setText(bean.getData().getAchiev() + "");
                            progressbar.setProgress(bean.getData().getAchiev());
                            tvResultName.setText((getIntent().getStringExtra("name")) + "---" + infoListBeanList.get(Allpos).getTitle());
                            tvResultTime.setText("共计" + infoList.size() + "道题");
                            // Result grid with 7 columns, one cell per submitted answer.
                            ivResult.setLayoutManager(new GridLayoutManager(KnowledgeExamActivity.this, 7));
                            ExamResultAdapter adapter = new ExamResultAdapter(R.layout.exam_item_result, list, KnowledgeExamActivity.this);
                            ivResult.setAdapter(adapter);
                            adapter.setOnItemClickListener((adapterT, view1, position) -> {
                                // Tapping a cell opens that question in review, and
                                // setOnClickListener replaces the existing listener on ivClose, so
                                // later close taps reopen the overlay instead of finishing.
                                if (position < infoList.size()) {
                                    showTestContent(position);

                                }
                                tempTestNum = position;
                                examResult.setVisibility(View.GONE);
                                ivClose.setOnClickListener(v -> examResult.setVisibility(View.VISIBLE));
                            });
                        }
                    }
                });
    }

    /**
     * Resets state, then requests the section for `id`; a failed request closes the screen. A 200
     * response builds typelist and the part objects, labels the card strip and opens the first
     * part; an empty data array only shows a toast.
     */
    private void getData() {
        resetdata();
        OkHttpUtils.post().url("http://apidev.course-app.example/api/knowledge/knowledge_info")
                .addParams("uid", "" + PreferencesUtil.getInstance().getParam("uid", ""))
                .addParams("id", id)
                .addParams("channel", "" + PreferencesUtil.getInstance().getParam("channel", "0"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "失败");
                finish();

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("KnowLedgeActivity", "成功" + response);
                JSONObject jsonObject = JSON.parseObject(response);
                int code = jsonObject.getIntValue("code");
                if (code == 200) {
                    // The msg field holds the print URL for this section.
                    printUrl = jsonObject.getString("msg");
                    Log.e("PRINT",printUrl);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // With no entries every part stays hidden from resetdata.
                    if (jsonArray.size() == 0) {
                        ToastUtil.show("该小节暂无内容", Toast.LENGTH_LONG);
                    } else {
                        typelist = new ArrayList<>();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            int nr_type = jsonObject1.getInteger("nr_type");
                            typelist.add(nr_type);
                            Log.e("TAG", new Gson().toJson(typelist));
                            String by_type = jsonObject1.getString("by_type");
                            // by_type is checked per entry, so the last entry decides whether
                            // tvVideoAdd is visible.
                            if (by_type.equals("1")) {
                                tvVideoAdd.setVisibility(View.GONE);
                            } else {
                                tvVideoAdd.setVisibility(View.VISIBLE);
                            }
                            if (nr_type == 3) {
                                // The quiz entries are wrapped as {"info": [...]} and passed
                                // through Gson into KCExamBean; serializeNulls keeps null fields
                                // in the intermediate JSON.
                                JSONArray infojsonArray = jsonObject1.getJSONArray("info");
                                List<Object> infoList = new ArrayList<>();
                                for (int t = 0; t < infojsonArray.size(); t++) {
                                    Object info = infojsonArray.get(t);
                                    infoList.add(info);
                                }
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("info", infoList);
                                kcExamBean = new GsonBuilder().serializeNulls().create().fromJson(new Gson().toJson(map), KCExamBean.class);
                                // Qualified because the local infoList above shadows the field.
                                KnowledgeExamActivity.this.infoList = kcExamBean.getInfo();
                            } else if (nr_type == 1) {
                                String info = jsonObject1.getString("info");
                                videoBean = new GsonBuilder().serializeNulls().create().fromJson(info, KCVideoBean.class);
                                // Kept for the play-start and play-finish reports.
                                videoId = "" + videoBean.getId();
                            } else if (nr_type == 2) {
                                String info = jsonObject1.getString("info");
                                dongBean = new GsonBuilder().serializeNulls().create().fromJson(info, KCDongBean.class);

                            }
                        }

                        List<String> list = new ArrayList<>();
                        // Type 1 is the video, 2 the animation, and any other value is treated as
                        // the quiz.
                        for (int a = 0; a < typelist.size(); a++) {
                            if (typelist.get(a) == 1) {
                                list.add("视频描述\n视频讲解");
                                hasVideo = true;
                            } else if (typelist.get(a) == 2) {
                                list.add("动态图实验");
                                hasDong = true;
                            } else {
                                list.add("随堂演练");
                                hasTest = true;
                            }
                        }
                        // The first entry decides the opening part; a quiz opens through initView,
                        // which also resets its answers.
                        if (typelist.size() > 0 && typelist.get(0) == 1) {
                            videoFirst = true;
                            exam_video.setVisibility(View.VISIBLE);
                            examType1.setVisibility(View.GONE);
                            examType2.setVisibility(View.GONE);
                            examType6.setVisibility(View.GONE);
                            examDong.setVisibility(View.GONE);
                            setVideoView();
                        } else if (typelist.size() > 0 && typelist.get(0) == 2) {
                            dongFirst = true;
                            setDong();
                        } else {
                            initView();
                            testFirst = true;
                        }
                        tvCard2Name.setText(card2Name);
                        lvCard.setLabels(list);
                        // The part is chosen by label text: the quiz label calls initView, which
                        // drops answers entered so far; the video label shows the player; anything
                        // else shows the animation.
                        lvCard.setOnLabelClickListener((TextView label, Object data, int position) -> {
                            labelPos = position;
                            if (label.getText().equals("随堂演练")) {
                                initView();
                                exam_video.setVisibility(View.GONE);
                                Jzvd.releaseAllVideos();
                                examDong.setVisibility(View.GONE);
                            } else if (label.getText().equals("视频描述\n视频讲解")) {
                                exam_video.setVisibility(View.VISIBLE);
                                examType1.setVisibility(View.GONE);
                                examType2.setVisibility(View.GONE);
                                examType6.setVisibility(View.GONE);
                                examDong.setVisibility(View.GONE);
                                setVideoView();
                            } else {
                                exam_video.setVisibility(View.GONE);
                                Jzvd.releaseAllVideos();
                                examType1.setVisibility(View.GONE);
                                examType2.setVisibility(View.GONE);
                                examType6.setVisibility(View.GONE);
                                setDong();
                            }
                        });
                    }

                }
            }
        });
    }

    /**
     * Hides the print icon and shows the animation part. A display_type of 1 loads test_url into a
     * new AgentWeb view inside webview; any other value renders test_content as HTML.
     */
    private void setDong() {
        ivprint.setVisibility(View.GONE);
        examDong.setVisibility(View.VISIBLE);
        // Shows the continue label when another part follows in this section.
        if (labelPos + 1 < typelist.size()) {
            btnDongNext.setText("  继续>>  ");
        } else if (labelPos == typelist.size()) {
            btnDongNext.setText("进入下一小节>>");
        }
        if (dongBean.getDisplay_type() == 1) {
            webview.setVisibility(View.VISIBLE);
            htmlDong.setVisibility(View.GONE);
            AgentWeb agentWeb = AgentWeb.with(this)
                    .setAgentWebParent(webview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)).useDefaultIndicator().createAgentWeb().ready().go(dongBean.getTest_url());
            // Wide viewport with overview mode fits the page to the screen width.
            agentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
            agentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
        } else {
            webview.setVisibility(View.GONE);
            htmlDong.setVisibility(View.VISIBLE);
            htmlDong.setHtml(dongBean.getTest_content());
        }
    }

    /**
     * Posts the current section id as course_id and shows the server's msg; a failed request is
     * only logged.
     */
    private void addCourse() {
        OkHttpUtils.post().url("http://apidev.course-app.example/api/member/join_my_course")
                .addParams("uid", "" + PreferencesUtil.getInstance().getParam("uid", ""))
                .addParams("course_id", id)
                .addParams("channel", "" + PreferencesUtil.getInstance().getParam("channel", "0"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("KnowLedgeActivity", "成功" + response);
                JSONObject jsonObject = JSON.parseObject(response);
                ToastUtil.show(jsonObject.getString("msg"), Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Reports a finished video with its video id and section id; when the returned code reads
     * "200", the examLoading2 overlay is shown.
     */
    private void addStar() {
        OkHttpUtils.post().url("http://apidev.course-app.example/api/knowledge/video_player")
                .addParams("channel", "" + PreferencesUtil.getInstance().getParam("channel", "0"))
                .addParams("uid", "" + PreferencesUtil.getInstance().getParam("uid", ""))
                .addParams("video_id", videoId)
                .addParams("k_id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        Log.e("TAG", "失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Log.e("addStar", "成功" + response);
                        JSONObject jsonObject = JSON.parseObject(response);
                        String code = jsonObject.getString("code");
                        if (code.equals("200")) {
                            examLoading2.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Reports the start of playback with the video id and the section id as l_id; the response is
     * logged and otherwise unused.
     */
    private void videoStartPlay() {
        OkHttpUtils.post().url("http://apidev.course-app.example/api/knowledge/video_playing")
                .addParams("channel", "" + PreferencesUtil.getInstance().getParam("channel", "0"))
                .addParams("uid", "" + PreferencesUtil.getInstance().getParam("uid", ""))
                .addParams("video_id", videoId)
                .addParams("l_id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        Log.e("TAG", "失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Log.e("addStar", "成功" + response);
                        JSONObject jsonObject = JSON.parseObject(response);
                        String code = jsonObject.getString("code");
                        if (code.equals("200")) {
                        }
                    }
                });
    }

}
