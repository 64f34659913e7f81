/*
 * Runs a timed quiz screen: it fetches the questions for one test, shows them one at a time as
 * single-choice, multiple-choice or fill-in-the-blank views, and records each answer as the user
 * works. The fetched questions, the answer map and the answer-card list share one index,
 * tempTestNum, which showTestContent sets before any type-specific view reads or writes the answer
 * for that question. Submitting, either by button or when the countdown ends, posts all answers,
 * shows the score panel and star rating, and sets ischeckresult. After that flag is set, every
 * question view opens in review mode with its explanation shown.
 */
package com.jalvobex.nw.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.jalvobex.nw.EventBusMsg.FinishDetailA;
import com.jalvobex.nw.R;
import com.jalvobex.nw.adapter.ExamPopAdapter;
import com.jalvobex.nw.adapter.ExamPopAdapter2;
import com.jalvobex.nw.adapter.ExamResultAdapter;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.bean.CardBean;
import com.jalvobex.nw.bean.ExamAns;
import com.jalvobex.nw.bean.ExamResultBean;
import com.jalvobex.nw.bean.ExamTest;
import com.jalvobex.nw.utils.NetUtils;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.ToastUtil;
import com.jalvobex.nw.view.HalfProgressBar;
import com.jalvobex.nw.view.HtmlView;
import com.just.agentweb.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.NumberFormat;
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

//拖卷页面
public class ExamActivity extends BaseActivity {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.lvSingle)
    LabelsView lvSingle;
    @BindView(R.id.llSimpleA)
    LinearLayout llSimpleA;
    @BindView(R.id.tvCorrectAns)
    TextView tvSimpleCorrectAns;
    @BindView(R.id.tvSimpleExplain)
    HtmlView tvSimpleExplain;
    @BindView(R.id.tvSingleContent)
    HtmlView tvSingleContent;
    @BindView(R.id.btnSingleSumbit)
    Button btnSingleSumbit;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvNow)
    TextView tvNow;
    @BindView(R.id.ivCard)
    ImageView ivCard;
    @BindView(R.id.btnSingleNextTest)
    Button btnSingleNextTest;
    @BindView(R.id.btnSimpleLearn)
    TextView btnSimpleLearn;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.btnContinue)
    Button btnContinue;

    @BindView(R.id.exam_card)
    LinearLayout examCard;
    @BindView(R.id.rvCard)
    RecyclerView rvCard;

    @BindView(R.id.exam_exit)
    LinearLayout examExit;
    @BindView(R.id.exam_loading)
    LinearLayout examLoading;

    @BindView(R.id.exam_result) //成绩页面
            RelativeLayout examResult;
    @BindView(R.id.ivResult) //结果的列表
            RecyclerView ivResult;
    @BindView(R.id.btnReTest) //重新学习
            Button btnReTest;
    @BindView(R.id.btnExit)
    Button btnExit;//退出
    @BindView(R.id.tvResult)
    TextView tvResult;//成绩
    @BindView(R.id.tvResultTime)
    TextView tvResultTime; //用时

    @BindView(R.id.tvResultName)
    TextView tvResultName; //试卷名
    @BindView(R.id.tvResultNum)
    TextView tvResultNum; //答对题数
    @BindView(R.id.tvResultWin)
    TextView tvResultWin; //击败陌生人
    @BindView(R.id.tvResultPer)
    TextView tvResultPer; //通过率
    @BindView(R.id.tvResultTotal)
    TextView tvResultTotal;
    @BindView(R.id.lltop)
    LinearLayout lltop;

    @BindView(R.id.tvTimeCountDown)
    TextView tvTimeCountDown;
    @BindView(R.id.tvExitName)
    TextView tvExitName;


    @BindView(R.id.exam_type1)
    RelativeLayout examType1;
    @BindView(R.id.exam_type2)
    RelativeLayout examType2;
    @BindView(R.id.exam_type3)
    RelativeLayout examType3;
    @BindView(R.id.ivSimpleProblem)
    ImageView ivSimpleProblem;
    @BindView(R.id.ivMultiProblem)
    ImageView ivMultiProblem;
    @BindView(R.id.ivEmptyProblem)
    ImageView ivEmptyProblem;
    @BindView(R.id.btnSimpleAdd)
    TextView btnSimpleAdd;
    @BindView(R.id.btnMultiAdd)
    TextView btnMultiAdd;
    @BindView(R.id.btnEmptyAdd)
    TextView btnEmptyAdd;

    @BindView(R.id.ivStar1)
    ImageView ivStar1;
    @BindView(R.id.ivStar2)
    ImageView ivStar2;
    @BindView(R.id.ivStar3)
    ImageView ivStar3;


    @BindView(R.id.progressbar)
    HalfProgressBar progressbar;

    @BindView(R.id.llEMPTYISZG)
    LinearLayout llEMPTYISZG;
    @BindView(R.id.llSIMPLEISZG)
    LinearLayout llSIMPLEISZG;

    @BindView(R.id.tvSimpleRate)
    TextView tvSimpleRate;
    @BindView(R.id.examMark)
    LinearLayout examMark;
    @BindView(R.id.tvSimpleAns1)
    TextView tvSimpleAns1;
    @BindView(R.id.tvSimpleAns2)
    TextView tvSimpleAns2;
    @BindView(R.id.btn_result)
    Button btnResult;

    @BindView(R.id.llmutiXq)
    LinearLayout llmutiXq;
    @BindView(R.id.llsimpleXq)
    LinearLayout llsimpleXq;
    @BindView(R.id.llemptyXq)
    LinearLayout llemptyXq;

    @BindView(R.id.btnfinish)//成绩生成页面完成学习
            Button btnfinish;
    @BindView(R.id.llMulti) //多选题显示
            LinearLayout llMulti;

    @BindView(R.id.lvMulti)//多选题
            LabelsView lvMulti;
    @BindView(R.id.btnMultiNextTest) //多选题下一题 被设置成交卷
            Button btnMultiNextTest;
    @BindView(R.id.btnMultiLearn)  //多选题查看解析
            TextView btnMultiLearn;
    @BindView(R.id.btnMultiSumbit) //多选题交卷
            Button btnMultiSumbit;

    @BindView(R.id.tvMultiAns1) //多选题解析1
            TextView tvMultiAns1;
    @BindView(R.id.tvMultiAns2)//多选题解析2
    TextView tvMultiAns2;
    @BindView(R.id.tvMultiCorrectRate)  //多选题正确率
            TextView tvMultiCorrectRate;
    @BindView(R.id.tvMultiExplain)  //多选题解析
    HtmlView tvMultiExplain;
    @BindView(R.id.tvMultiCorrectAns) //多选题正确答案
    TextView tvMultiCorrectAns;
    @BindView(R.id.tvMultiContent)  //多选题内容
    HtmlView tvMultiContent;


    @BindView(R.id.llEmpty) //填空题解析
            LinearLayout llEmpty;

    @BindView(R.id.btnEmptyNextTest) //填空题下一题 被设置成交卷
            Button btnEmptyNextTest;


    @BindView(R.id.btnEmptySubmit) //填空题交卷
            Button btnEmptySubmit;
    @BindView(R.id.tvEmptyEx)
            TextView tvEmptyEx;
    @BindView(R.id.tvEmptyContent) //填空题内容
            HtmlView tvEmptyContent;
    @BindView(R.id.tvEmptyAns1) //填空题解析1
            TextView tvEmptyAns1;
    @BindView(R.id.tvEmptyAns2) //填空题解析2
            TextView tvEmptyAns2;
    @BindView(R.id.tvEmptyCorrectRate) //填空题正确率
            TextView tvEmptyCorrectRate;
    @BindView(R.id.tvEmptyExplain) //填空题解析
            HtmlView tvEmptyExplain;
    @BindView(R.id.tvEmptyCorrectAns) //填空题正确答案
            TextView tvEmptyCorrectAns;
    @BindView(R.id.btnEmptyLearn)  //填空题查看解析
            TextView btnEmptyLearn;
    @BindView(R.id.ll_edit)  //填空题输入区域
            LinearLayout ll_edit;


    //下面是全局变量

    private List<ExamTest.DataBean> dataBeanList;//接受所有该卷的题
    /**
     * Holds one answer-card entry per question, in question order. Its state string drives the
     * card's look: "1" at creation, "0" for the question on screen, "2" once answered and "3" when
     * passed over unanswered.
     */
    private List<CardBean> cardBeanList; //用于存储答题卡的对象
    /**
     * Keys run from 0 to question count minus 1 and are all filled in initView, so
     * get(tempTestNum) always finds an entry. Because this is a LinkedHashMap, putting a new
     * ExamAns under an existing key keeps that key's original position, so the submitted list
     * stays in question order.
     */
    private LinkedHashMap<Integer,ExamAns> ansHashMap; //存储答案
    private ExamPopAdapter popAdapter;



    @BindView(R.id.llMutiISZG)
    LinearLayout llMutiISZG;


    /**
     * Index of the question on screen. It is shared by showTestContent, every showType and check
     * method, and the next-question buttons.
     */
    private int tempTestNum =0; //当前题
    /**
     * Set only by the fill-in text watcher. It is true when at least one blank has non-space text,
     * and the fill-in next button checks it.
     */
    private boolean isEditfill =false; //答了题才能点击下一题按钮
    /**
     * Set to false only by the "view result" button. After that, the next buttons skip the
     * must-answer check, and the last question's button reads as the result button rather than
     * submit.
     */
    private boolean canEdit =true;    //true 可以答题 false 显示所有答案
    private CountDownTimer countDownTimer;
    /**
     * Lets updateResult submit even when some answers are still empty.
     */
    private boolean timeUp =false;    //倒计时结束 未答的题也交卷

    private String examName = ""; //试卷名称


    /**
     * Milliseconds from kstime until submission. It is divided by 1000 before it is sent.
     */
    private long ystime =0;//用时毫秒
    /**
     * Start time in whole seconds, truncated from the millisecond clock in initView.
     */
    private long kstime =0;//开始时长 ＝时间戳/1000

    private String Knowledge_id;

    /**
     * Card index that was current before the last card tap. The card click handler uses it to mark
     * that question as skipped if it was left empty.
     */
    private int temppos = 0; //记录上一个答题卡的位置
    /**
     * Practice type code from the launching intent. It picks the request's from_type, the
     * report-problem category and the join-good genre.
     */
    private String type = "0";//练习类型
    /**
     * Starts as the Knowledge_id extra. updateResult blanks it for type "0" and type "3" before
     * sending it as main_id.
     */
    private String main_id = "";//主考点id
    private String title = "";//试卷标题

    /**
     * Every extra is passed as a String. initView parses total_time as a whole number of minutes,
     * so a non-numeric value throws there. ex_id and k_id are read again when the request is
     * built.
     */
    public static void StartAction(Context context, String ex_id, String total_time, String k_id
            , String type, String title, String knowledge_id){
        Intent intent = new Intent(context, ExamActivity.class);
        intent.putExtra("ex_id",ex_id);
        intent.putExtra("total_time",total_time);
        intent.putExtra("k_id",k_id); //test_info_list的K_id 考试id
        intent.putExtra("type",type);
        intent.putExtra("title",title);
        intent.putExtra("Knowledge_id",knowledge_id); //知识点id
        context.startActivity(intent);

        }


        /**
         * Only delegates to changelayout, which reads the current orientation.
         */
        @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        changelayout();
    }

    private void changelayout(){
        int i = this.getResources().getConfiguration().orientation;
    }


    /**
     * The intent extras are read before the request starts, because the request and its handlers
     * use type and main_id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam);
        ButterKnife.bind(this);
        // main_id is set twice from the extras, so the Knowledge_id value is the one that stays.
        type=getIntent().getStringExtra("type");
        main_id=getIntent().getStringExtra("k_id");
        title=getIntent().getStringExtra("title");
        main_id=getIntent().getStringExtra("Knowledge_id");

        tvExitName.setText(title);

        // Hides every explanation and analysis panel before any question is drawn.
        showHideAns(false);
        // Without a connection, only a toast is shown, no questions are loaded, and the activity
        // stays open.
        if (NetUtils.isNetworkConnected(this)) {
            showLoading(this);
            getExamTest();
        } else {
            ToastUtil.show("请检查网络", 1500);
        }
        changelayout();
    }

    /**
     * Cancelling the timer here stops a later onFinish from calling updateResult on a destroyed
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
    }

    /**
     * Loads the question list. initView runs only after a code-200 response with at least one
     * question, so dataBeanList is never null by the time the timer or a card is used. A network
     * error, a non-200 code or an empty list each close the activity.
     */
    private void getExamTest() {
        OkHttpUtils.post()
                .url("http://apidev.classroom.example/api/onlinetest/test_info_list")
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid","")+"")
                .addParams("ex_id", getIntent().getStringExtra("ex_id"))
                .addParams("k_id", getIntent().getStringExtra("k_id"))
                .addParams("channel",PreferencesUtil.getInstance().getParam("channel", "0")+"")
                .build()
                .execute(new StringCallback() {
                    // On a failed request, the loading view is dismissed and the screen closes, so
                    // the user never sees an empty exam.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        Log.e("TAG", "失败");
                        hideLoading();
                        finish();
                    }

                    // The code is checked with fastjson first, and the full body is then mapped
                    // with Gson into ExamTest.
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ExamActivity", "成功" + response);
                        JSONObject jsonObject = JSON.parseObject(response);
                       
                        hideLoading();

                        if (jsonObject.getIntValue("code") == 200) {
                            ExamTest examTest = new Gson().fromJson(response, ExamTest.class);
                            // An empty question list would leave nothing to show and no answers to
                            // submit, so the screen closes with a toast.
                            if (examTest.getData().size()==0){
                                ToastUtil.show("该小节暂无内容", Toast.LENGTH_LONG);
                                finish();
                                return;
                            }
                            // This must be assigned before initView, which sizes the card list,
                            // the answer map and the total label from it.
                            dataBeanList = examTest.getData();

                            examName =examTest.getMsg();
                            initView();
                        }else {
                            finish();
                        }


                    }
                });
    }

    /**
     * With true, it opens every answer panel and analysis block for all three question types. It
     * also disables each fill-in EditText currently in ll_edit, so answers can't be changed during
     * review. With false, it only hides the panels.
     */
    private void showHideAns(boolean summit) {
        if (summit){
            llSimpleA.setVisibility(View.VISIBLE);
            llMulti.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.VISIBLE);

            llsimpleXq.setVisibility(View.VISIBLE);
            llmutiXq.setVisibility(View.VISIBLE);
            llemptyXq.setVisibility(View.VISIBLE);


            for (int i = 0; i < ll_edit.getChildCount(); i++) {
                ll_edit.getChildAt(i).setEnabled(false);
            }
        }else {
            llSimpleA.setVisibility(View.GONE);
            llMulti.setVisibility(View.GONE);
            llEmpty.setVisibility(View.GONE);


            llsimpleXq.setVisibility(View.GONE);
            llmutiXq.setVisibility(View.GONE);
            llemptyXq.setVisibility(View.GONE);
        }
    }


    /**
     * Starts the countdown, builds one card and one blank answer per question, wires the
     * answer-card grid, and shows the first question. It runs once per successful load.
     */
    private void initView() {
        tvTitle.setText("答题结果");
        ivBack.setImageDrawable(getResources().getDrawable(R.mipmap.close));

        // kstime is stored in seconds, so updateResult multiplies it back by 1000 to measure the
        // elapsed time.
        kstime = System.currentTimeMillis()/1000;
        // total_time is in minutes. The timer runs for total_time*60-1 seconds and ticks once a
        // second. For example, "30" gives (1800-1)*1000 = 1,799,000 ms.
        Long totaltime = Long.parseLong(getIntent().getStringExtra("total_time")) ;
        //倒计时
        countDownTimer =new CountDownTimer((totaltime*60-1) * 1000, 1000) {

            // Each tick writes the remaining time through timeParse with ":" as the separator.
            @Override
            public void onTick(long millisUntilFinished) {
                    tvTimeCountDown.setText(timeParse(millisUntilFinished,":"));

            }

            // When time runs out, timeUp is set before updateResult is called, so the check for
            // unanswered questions is skipped and the exam is submitted as it stands.
            @Override
            public void onFinish() {
                timeUp =true;
                updateResult(type);
            }
        }.start();

        tvTotal.setText(" /" + dataBeanList.size());

        // Every question starts with state "1", an empty answer, is_correct 0 and id 0. The empty
        // answer is what the next buttons and updateResult treat as unanswered.
        cardBeanList = new ArrayList<CardBean>();
        ansHashMap = new LinkedHashMap<Integer,ExamAns>();
        for (int i = 0; i < dataBeanList.size(); i++) {
            CardBean cardBean = new CardBean();
            cardBean.setPos(i+1+"");
            cardBean.setState("1");
            cardBeanList.add(cardBean);

            ExamAns ans = new ExamAns();
            ans.setIs_correct(0);
            ans.setAnswer("");
            ans.setId(0);
            ansHashMap.put(i,ans);

        }

        popAdapter = new ExamPopAdapter(R.layout.item_card, cardBeanList, this);
        rvCard.setLayoutManager(new GridLayoutManager(ExamActivity.this, 6));
        rvCard.setAdapter(popAdapter);
        // A card tap jumps to that question, closes the card panel, and then updates the card
        // states from the saved answers.
        popAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showTestContent(position);

                tvNow.setText(position + 1 + "");


                examCard.setVisibility(View.GONE);

                List<ExamAns> examAnsList = new ArrayList<>();

                // Copies the answers into a list in key order, so list index i matches question i.
                for (Map.Entry<Integer,ExamAns> entry:ansHashMap.entrySet()) {
                    examAnsList.add(entry.getValue());
                }
                // If the previously shown question is still empty, the first branch matches on
                // every pass and only that card is set to "3". Otherwise, earlier empty questions
                // become "3" and answered ones become "2".
                for (int i = 0; i < examAnsList.size(); i++) {
                    if (TextUtils.isEmpty(examAnsList.get(temppos).getAnswer())){//上一题未回答
                        cardBeanList.get(temppos).setState("3");
                    }else if (i<position&& TextUtils.isEmpty(examAnsList.get(i).getAnswer())){//前面有未回答的
                        cardBeanList.get(i).setState("3");
                    }
                    else if (!TextUtils.isEmpty(examAnsList.get(i).getAnswer())){//已经作答
                        cardBeanList.get(i).setState("2");
                    }

                }
                // The tapped card is marked "0" after the loop, so it shows as current even if the
                // loop set it to "2" or "3". Its index becomes the new temppos.
                cardBeanList.get(position).setState("0");
                temppos = position;
                popAdapter.notifyDataSetChanged();

                //判断是否到最后一道题
                if (position==cardBeanList.size()-1){
                    // On the last question, only the three submit buttons show. On any other
                    // question, both submit and next show, with next labelled as the next-question
                    // button.
                    btnSingleSumbit.setVisibility(View.VISIBLE);
                    btnSingleNextTest.setVisibility(View.GONE);
                    btnSingleSumbit.setText("交卷");

                    btnMultiSumbit.setVisibility(View.VISIBLE);
                    btnMultiNextTest.setVisibility(View.GONE);
                    btnMultiSumbit.setText("交卷");

                    btnEmptySubmit.setVisibility(View.VISIBLE);
                    btnEmptyNextTest.setVisibility(View.GONE);
                    btnEmptySubmit.setText("交卷");

                }else {
                    btnSingleSumbit.setVisibility(View.VISIBLE);
                    btnSingleNextTest.setVisibility(View.VISIBLE);
                    btnSingleNextTest.setText("下一题");

                    btnMultiSumbit.setVisibility(View.VISIBLE);
                    btnMultiNextTest.setVisibility(View.VISIBLE);
                    btnMultiNextTest.setText("下一题");

                    btnEmptySubmit.setVisibility(View.VISIBLE);
                    btnEmptyNextTest.setVisibility(View.VISIBLE);
                    btnEmptyNextTest.setText("下一题");
                }
            }
        });



        // The first question shown is index 0, and the counter is 1-based.
        tvNow.setText(tempTestNum+1+"");
        showTestContent(tempTestNum);

    }

    /**
     * Handles every clickable control on the screen through one switch on the view id.
     */
    @OnClick({R.id.ivSimpleProblem,R.id.ivMultiProblem,R.id.ivEmptyProblem,R.id.btnSimpleAdd,R.id.btnMultiAdd
            ,R.id.btnEmptyAdd,R.id.iv_back,R.id.btnEmptyNextTest,R.id.btnMultiNextTest,R.id.btnSingleNextTest
    ,R.id.btnContinue,R.id.ivClose,R.id.btn_result,R.id.exam_card,R.id.ivCard
    ,R.id.btnSimpleLearn,R.id.btnMultiLearn,R.id.btnEmptyLearn,R.id.btnEmptySubmit
    ,R.id.btnMultiSumbit,R.id.btnSingleSumbit,R.id.btnfinish,R.id.btnExit
    ,R.id.btnReTest})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back, retest and exit all just close the activity, with nothing submitted.
            case R.id.iv_back:
            case R.id.btnReTest:
            case R.id.btnExit:
                finish();
                break;
            // Closes the exit prompt and redraws the current question. The redraw restores the
            // type panel that ivClose hid.
            case R.id.btnContinue:
                examExit.setVisibility(View.GONE);
                showTestContent(tempTestNum);
                break;

            // Posts FinishDetailA to the default EventBus before closing, so subscribers elsewhere
            // can react when the exam is finished.
            case R.id.btnfinish:
                EventBus.getDefault().post(new FinishDetailA());
                finish();
              
                break;

            // Moves from the score overlay to the result panel and switches on review. canEdit
            // goes false, and all analysis panels open with the fill-in fields disabled.
            case R.id.btn_result:
                examMark.setVisibility(View.GONE);
                examResult.setVisibility(View.VISIBLE);
                canEdit   =false;
                showHideAns(true);
                break;
            // Toggles the answer-card panel. Tapping the panel's own background closes it.
            case R.id.ivCard:
                if (examCard.getVisibility()==View.VISIBLE){
                    examCard.setVisibility(View.GONE);
                }else {
                    examCard.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.exam_card:
                examCard.setVisibility(View.GONE);
                break;
            // The keyboard is hidden and all three question panels are hidden, so only the exit
            // prompt is visible.
            case R.id.ivClose:
                hideSoftKeyboard(this);
                examExit.setVisibility(View.VISIBLE);

                examType1.setVisibility(View.GONE);
                examType2.setVisibility(View.GONE);
                examType3.setVisibility(View.GONE);
                break;
            case R.id.ivSimpleProblem:
            case R.id.ivMultiProblem:
            case R.id.ivEmptyProblem:

                // Practice types 1, 2 and 3 map to report categories 4, 5 and 3. Any other type,
                // including "0", leaves type_pro null.
                String type_pro = null;
                Log.e("Problem","||type==||"+type);
                if (type.equals("1")){//文件阅读
                    type_pro = "4";
                }else if (type.equals("2")){ //模拟考试
                    type_pro = "5";
                }else if (type.equals("3")){ //历年真题
                    type_pro = "3";
                }
                // Reports a problem with the question on screen, passing its self_id and id along
                // with main_id.
                ProblemActivity.StartAction(this,type_pro,"0",dataBeanList.get(tempTestNum).getSelf_id(),""+dataBeanList.get(tempTestNum).getId(),"","",main_id);
                break;
            case R.id.btnSimpleAdd:
            case R.id.btnMultiAdd:
            case R.id.btnEmptyAdd:
                // Sends the current question's id to joingood. The server's message comes back as
                // a toast.
                JoinGood(dataBeanList.get(tempTestNum).getId()+"");
                break;
            // The same flow is shared by all three next buttons. It checks whether the button is
            // in result mode, requires an answer while editing, submits on the last question, and
            // otherwise advances one question.
            case R.id.btnSingleNextTest:
                hideSoftKeyboard(this);
                // After review starts, the last question's button reads as the result button, so a
                // tap only reopens the result panel.
                if (btnSingleNextTest.getText().equals("答题结果")){
                    examResult.setVisibility(View.VISIBLE);
                    return;
                }
                // LabelsView reports no selection while the user hasn't picked an option. The
                // check is skipped once canEdit is false, so review can move forward freely.
                if (lvSingle.getSelectLabels().size()==0&&canEdit){
                    ToastUtil.show("请先作答", Toast.LENGTH_LONG);
                   return;
                }

                // On the last question, next acts as submit. updateResult still refuses while any
                // question is empty, unless time is up.
                if (tempTestNum + 1 == dataBeanList.size()) {
                    updateResult(type);
                    return;
                }

                // Marks the question being left as answered, then makes the following card current
                // before the card list is drawn again.
                cardBeanList.get(tempTestNum).setState("2");
                popAdapter.setData(cardBeanList);


                tempTestNum++;
                cardBeanList.get(tempTestNum).setState("0");

                tvNow.setText(tempTestNum + 1 + "");

                showTestContent(tempTestNum);
                break;

            // Same flow as the single-choice next button, using the multiple-choice label view's
            // selection.
            case R.id.btnMultiNextTest:
                hideSoftKeyboard(this);
                if (btnMultiNextTest.getText().equals("答题结果")){
                    examResult.setVisibility(View.VISIBLE);
                    return;
                }
                if (lvMulti.getSelectLabels().size()==0&&canEdit){
                    ToastUtil.show("请先作答", Toast.LENGTH_LONG);
                    return;
                }

                if (tempTestNum + 1 == dataBeanList.size()) {
                    updateResult(type);
                    return;
                }

                cardBeanList.get(tempTestNum).setState("2");
                popAdapter.setData(cardBeanList);


                tempTestNum++;
                cardBeanList.get(tempTestNum).setState("0");


                tvNow.setText(tempTestNum + 1 + "");

                showTestContent(tempTestNum);
                break;

            // Fill-in questions use isEditfill instead of a label selection to decide whether the
            // user has answered.
            case R.id.btnEmptyNextTest:
                hideSoftKeyboard(this);
                if (btnEmptyNextTest.getText().equals("答题结果")){
                    examResult.setVisibility(View.VISIBLE);
                    return;
                }
                // isEditfill is not reset on navigation, so it reflects the last text change made
                // on any fill-in question.
                if (!isEditfill &&canEdit) {
                    ToastUtil.show("请先作答", Toast.LENGTH_LONG);
                    return;
                }



                if (tempTestNum + 1 == dataBeanList.size()) {
                    updateResult(type);
                    return;
                }

                cardBeanList.get(tempTestNum).setState("2");
                popAdapter.setData(cardBeanList);


                tempTestNum++;
                cardBeanList.get(tempTestNum).setState("0");


                tvNow.setText(tempTestNum + 1 + "");
                // The analysis panel is closed and the input area reopened before the next
                // question is drawn, so showType3 starts in answer mode.
                llEmpty.setVisibility(View.GONE);
                ll_edit.setVisibility(View.VISIBLE);
                btnEmptyLearn.setText("查看解析");
                showTestContent(tempTestNum);
                break;

            // All three submit buttons send the whole exam. updateResult decides whether it is
            // complete enough to send.
            case R.id.btnSingleSumbit:
            case R.id.btnMultiSumbit:
            case R.id.btnEmptySubmit:
                updateResult(type);


                break;

            // These three only open the analysis panel. The learn buttons are also given toggle
            // listeners in each showType method, and those replace this handler once a question of
            // that type has been shown.
            case R.id.btnSimpleLearn:
                llSimpleA.setVisibility(View.VISIBLE);
                break;

            case R.id.btnMultiLearn:
                llMulti.setVisibility(View.VISIBLE);
                break;

            case R.id.btnEmptyLearn:
                llEmpty.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Sends the question to joingood with a genre picked from the practice type: "2" sends "3",
     * "1" sends "2", and any other type sends "4".
     */
    private void JoinGood(String Ex_id) {
        String test_type="2";
        if (type.equals("2")){
            test_type="3";
        }else  if (type.equals("1")){
            test_type="2";
        }else {
            test_type="4";
        }
        // k_id comes straight from the launching intent, unlike the submit call, which sends ex_id
        // as k_id.
        OkHttpUtils.post()
                .url("http://apidev.classroom.example/api/member/joingood")
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid","")+"")
                .addParams("ex_id", Ex_id)
                .addParams("k_id", getIntent().getStringExtra("k_id"))
                .addParams("genre", test_type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", e.getMessage()+"///");
                        examLoading.setVisibility(View.GONE);
                    }

                    // Whatever msg the server returns is shown for two seconds, whether the call
                    // succeeded or not.
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", response+"///");
                        JSONObject jsonObject = JSON.parseObject(response);
                        ToastUtil.show(jsonObject.getString("msg"),2000);


                    }
                });
    }


    private void updateResult(String type) {
        // Giving examMark a click listener makes it clickable, so taps on the score overlay are
        // taken by it and don't reach the views underneath.
        examMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Snapshots the answers in question order. This list is sent to the server and also backs
        // both result grids.
        List<ExamAns> examAnsList = new ArrayList<>();
        for (Map.Entry<Integer,ExamAns> entry:ansHashMap.entrySet()) {
            examAnsList.add(entry.getValue());
        }


        // For practice types "0" and "3", main_id is sent blank.
        if (type.equals("0")||type.equals("3")){ //居内章节 历年真题没有知识点
            main_id="";
        }

        // Any empty answer stops submission with a toast while time remains, and the countdown
        // keeps running. After time runs out, empty answers are sent as they are.
        for (int i = 0; i < examAnsList.size(); i++) {
            if (examAnsList.get(i).getAnswer().equals("")&&!timeUp){
                ToastUtil.show("请完成试卷", Toast.LENGTH_LONG);
                return;
            }

        }

        // The timer is stopped only after submission is allowed, so a refused submit doesn't end
        // the countdown.
        countDownTimer.cancel();
        tvTimeCountDown.setVisibility(View.GONE);


        // Elapsed time is now minus the start time. For example, a start at 1,000 s and a submit
        // at 1,090,500 ms gives 90,500 ms, which is sent as 90 seconds.
        ystime =System.currentTimeMillis()-kstime*1000;//用时毫秒
        examLoading.setVisibility(View.VISIBLE);
        Log.e("TIME",new Gson().toJson(examAnsList));
        // exercise_info is the answer list as Gson JSON. Each entry carries id, answer (option
        // indices or blanks joined by "^&") and is_correct.
        OkHttpUtils.post()
                .url("http://apidev.classroom.example/api/knowledge/submit_answers")
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid","")+"")
                .addParams("k_id", getIntent().getStringExtra("ex_id"))
                .addParams("from_type",type)
                .addParams("main_id",main_id)//主考点id
                .addParams("exercise_info",new Gson().toJson(examAnsList))
                .addParams("channel", PreferencesUtil.getInstance().getParam("channel", "0")+"")
                .addParams("ystime",ystime/1000+"") //用时秒
                .addParams("kstime",kstime+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", e.getMessage()+"///");
                        examLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        // Only a code-200 reply fills the server score, switches to review mode
                        // and replaces both grids. The overlay and the locally computed stars
                        // further down are shown for any reply that arrives.
                        if (jsonObject.getIntValue("code") == 200) {
                            // From here on, each showType method opens its question in review
                            // layout.
                            ischeckresult =true;
                            ExamResultBean resultBean = new Gson().fromJson(response, ExamResultBean.class);

                            tvResult.setText(resultBean.getData().getAchiev()+"");
                            tvResultNum.setText(resultBean.getData().getAnswer_number()+"");
                            tvResultWin.setText(resultBean.getData().getBeat_number()+"%");
                            tvResultPer.setText(resultBean.getData().getPass_rate()+"%");

                            progressbar.setProgress(resultBean.getData().getAchiev());


                            tvResultName.setText(examName);
                            tvResultTime.setText("共计"+dataBeanList.size()+"道题 用时"+ timeParse(ystime,"分")+"秒");
                            // The result grid shows seven answers per row. Tapping one opens that
                            // question for review.
                            ivResult.setLayoutManager(new GridLayoutManager(ExamActivity.this, 7));
                            ExamResultAdapter resultAdapter = new ExamResultAdapter(R.layout.exam_item_result, examAnsList, ExamActivity.this);
                            ivResult.setAdapter(resultAdapter);
                            resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    showTestContent(position);
                                    tempTestNum=position;
                                    tvNow.setText(tempTestNum + 1 + "");
                                    examResult.setVisibility(View.GONE);

                                    // While a question is being reviewed from the result grid,
                                    // ivClose is rebound so it returns to the result panel instead
                                    // of opening the exit prompt.
                                    ivClose.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            examResult.setVisibility(View.VISIBLE);

                                        }
                                    });
                                }
                            });
                            // The answer-card grid switches to the result style, built from the
                            // same answer list. A tap there jumps straight to that question.
                            ExamPopAdapter2 popAdapter2 = new ExamPopAdapter2(R.layout.exam_item_result2, examAnsList, ExamActivity.this);
                            rvCard.setAdapter(popAdapter2);
                            popAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    showTestContent(position);
                                    tempTestNum=position;
                                    tvNow.setText(tempTestNum + 1 + "");
                                    examResult.setVisibility(View.GONE);
                                    examCard.setVisibility(View.GONE);
                                }
                            });
                        }

                        Log.e("ExamActivity", "成功" + response);
                        examLoading.setVisibility(View.GONE);
                        examMark.setVisibility(View.VISIBLE);

                        // Counts correct answers locally from the is_correct flags set while
                        // answering.
                        int answer_num =0;
                        for (int i = 0; i < examAnsList.size(); i++) {
                            if (examAnsList.get(i).getIs_correct()==1){
                                answer_num++;
                            }
                        }
                        NumberFormat numberFormat=NumberFormat.getInstance();
                        numberFormat.setMaximumFractionDigits(0);
                        // The score is a percentage of questions. For example, 7 correct out of 10
                        // gives 70.
                        float strper=(float)answer_num/(float)examAnsList.size()*100;
                        String result=numberFormat.format(strper);
                        // Star rating by percentage: under 30 gives none, 30 to under 61 gives
                        // one, 61 to under 100 gives two, and 100 gives three. So 70 gives two
                        // stars.
                        if (strper<30){
                            ivStar1.setImageDrawable(getResources().getDrawable(R.drawable.star1no));
                            ivStar2.setImageDrawable(getResources().getDrawable(R.drawable.star2no));
                            ivStar3.setImageDrawable(getResources().getDrawable(R.drawable.star3no));
                        }else if (strper<61){
                            ivStar1.setImageDrawable(getResources().getDrawable(R.drawable.star1yes));
                            ivStar2.setImageDrawable(getResources().getDrawable(R.drawable.star2no));
                            ivStar3.setImageDrawable(getResources().getDrawable(R.drawable.star3no));
                        }else if (strper<100){
                            ivStar1.setImageDrawable(getResources().getDrawable(R.drawable.star1yes));
                            ivStar2.setImageDrawable(getResources().getDrawable(R.drawable.star2yes));
                            ivStar3.setImageDrawable(getResources().getDrawable(R.drawable.star3no));
                        }else {
                            ivStar1.setImageDrawable(getResources().getDrawable(R.drawable.star1yes));
                            ivStar2.setImageDrawable(getResources().getDrawable(R.drawable.star2yes));
                            ivStar3.setImageDrawable(getResources().getDrawable(R.drawable.star3yes));
                        }
                        // The same percentage is shown as a whole number, because NumberFormat is
                        // limited to zero fraction digits.
                        tvExamResult.setText("您获得了"+result+"分，再接再厉！");

                    }
                });


    }

    @BindView(R.id.tvExamResult)
    TextView tvExamResult;


    /**
     * Becomes true only after a successful submission. The showType and check methods then use
     * their review layouts.
     */
    private boolean ischeckresult =false;
    /**
     * The entry point for drawing any question.
     */
    private void showTestContent(int position) {
        // Must be set first, because the showType and check methods read and write ansHashMap at
        // tempTestNum.
        tempTestNum =position;
        // Code 1 draws the single-choice view, 2 the multiple-choice view and 3 the fill-in view.
        // Any other code leaves the previous question's view on screen.
        String type = "" + dataBeanList.get(position).getExercises_answer_type();//问题分类
        if (type.equals("1")){ //单选
            showType1(dataBeanList.get(position));
        }else if (type.equals("2")){ //多选
            showType2(dataBeanList.get(position));
        }else if (type.equals("3")){ //填空
            showType3(dataBeanList.get(position));
        }
    }

    /**
     * In review mode, the analysis, your-answer line and report icon always show, and the submit
     * button is hidden. While answering, the report area shows only when iszg is "1".
     */
    private void showType1(ExamTest.DataBean dataBean) {
        if (ischeckresult){
            llSimpleA.setVisibility(View.VISIBLE);
            btnSingleSumbit.setVisibility(View.GONE);
            btnSimpleLearn.setVisibility(View.INVISIBLE);
            llSIMPLEISZG.setVisibility(View.VISIBLE);
            tvSimpleAns1.setText("您的答案是：");
            ivSimpleProblem.setVisibility(View.VISIBLE);
            btnSingleSumbit.setVisibility(View.GONE);
            btnSingleNextTest.setVisibility(View.VISIBLE);
        }else {
            llSimpleA.setVisibility(View.GONE);
            btnSingleSumbit.setVisibility(View.VISIBLE);
            btnSimpleLearn.setVisibility(View.VISIBLE);
            if (dataBean.getIszg().equals("1")){
                llSIMPLEISZG.setVisibility(View.VISIBLE);
                tvSimpleAns1.setText("您的答案是：");
                ivSimpleProblem.setVisibility(View.VISIBLE);
            }else {
                llSIMPLEISZG.setVisibility(View.GONE);
                ivSimpleProblem.setVisibility(View.INVISIBLE);
            }
        }

        examType1.setVisibility(View.VISIBLE);
        examType2.setVisibility(View.GONE);
        examType3.setVisibility(View.GONE);
        // The question body is HTML and is rendered by HtmlView.
        tvSingleContent.setHtml(dataBean.getExercises_content());

        // Options arrive as a JSON-like array string. It is unescaped, stripped of quotes and
        // brackets, and split on commas, so a value such as ["A","B"] gives the labels A and B.
        List<String> labelList = Arrays.asList(StringEscapeUtils.unescapeJava(dataBean.getExercises_answer())
                .replace("\"", "")
                .replace("[", "")
                .replace("]", "").split(","));

        lvSingle.setLabels(labelList);

        // Correct answers are option indices and are parsed the same way, with backslashes also
        // removed. For example, ["2"] gives a list holding "2".
        List<String> correctList = Arrays.asList(StringEscapeUtils.unescapeJava(dataBean.getCorrect_answer())
                .replace("\"", "")
                .replace("[", "").replace("\\","")
                .replace("]", "").split(","));
        // Saved answers are option indices joined by "^&". Turning them back into a comma list
        // lets them be split, so "0^&2" becomes the indices 0 and 2.
        String testansStr = ansHashMap.get(tempTestNum).getAnswer().replace("^&",",");

        String[] testansStrar = testansStr.split(",");

        // An answer is restored only if one was saved. Reselecting the labels and grading them
        // again rebuilds the your-answer text and writes a fresh ExamAns for this index.
        if (!TextUtils.isEmpty(ansHashMap.get(tempTestNum).getAnswer())){
            Log.e("TAG1", (new Gson().toJson(testansStrar)));
            Integer[] b = new Integer[testansStrar.length];
            for (int i = 0; i < testansStrar.length; i++) {
                b[i] = Integer.valueOf(testansStrar[i]);
            }

            Log.e("TAG2", (new Gson().toJson(b)));
            List<Integer> numberList = Arrays.asList(b);

            lvSingle.setSelects(numberList);
            checksimpleanswer(correctList,dataBean);
        }
        // Every label tap grades the current selection again and overwrites this question's saved
        // answer. The saved answer always matches what is selected on screen.
        lvSingle.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                checksimpleanswer(correctList,dataBean);
            }
        });

        tvSimpleRate.setText(dataBean.getAnswer_number()+"人答题"+dataBean.getCorrect_number()+"人回答正确 正确率："+dataBean.getCorrect_rate()+"%");
        tvSimpleExplain.setHtml(dataBean.getExplain_ex());
        StringBuffer buffer = new StringBuffer();
        // Turns each correct index into its option text. For example, correct index 2 shows the
        // third label.
        for (int j = 0; j < correctList.size(); j++) {

            //选择答案
            int keynum = Integer.parseInt(correctList.get(j));
            buffer.append(lvSingle.getLabels().get(keynum)+"\n");
            Log.e("TAG",""+buffer);

        }
        tvSimpleCorrectAns.setText("正确答案为："+buffer);

        // On the last question, while still answering, the next button is hidden so only submit
        // shows. In review, it becomes the result button.
        if (tempTestNum + 1 == dataBeanList.size()) {
            if (canEdit){
                btnSingleNextTest.setText("交卷");
                btnSingleNextTest.setVisibility(View.GONE);
            }else {
                btnSingleNextTest.setText("答题结果");
            }

        } else {
            btnSingleNextTest.setText("下一题");
        }


        // In review, the label view's indicator is switched on. The learn button below toggles the
        // same indicator together with the selection mode.
        if (!canEdit){
            lvSingle.setIndicator(true);
        }


        // Opening the analysis locks the options and turns the indicator on. Closing it restores
        // single selection.
        btnSimpleLearn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (llSimpleA.getVisibility()==View.GONE){
                    llSimpleA.setVisibility(View.VISIBLE);
                    lvSingle.setSelectType(LabelsView.SelectType.NONE);
                    lvSingle.setIndicator(true);
                    btnSimpleLearn.setText("重新做题");
                }else {
                    llSimpleA.setVisibility(View.GONE);
                    lvSingle.setSelectType(LabelsView.SelectType.SINGLE);
                    lvSingle.setIndicator(false);
                    btnSimpleLearn.setText("查看解析");
                }
            }
        });
}

    /**
     * Grades the single-choice selection and saves it for tempTestNum. The answer string is the
     * selected indices joined by "^&", and isListEqual decides between is_correct 1 and 0.
     */
    private void checksimpleanswer(List<String> correctList,ExamTest.DataBean dataBean) {
        final List<String> uData = new ArrayList<>();

        //保存答案
        ExamAns examAns = new ExamAns();


        // For example, selecting the first and third options stores "0^&2". showType1 turns that
        // string back into indices.
        String answer = StringUtils.join(lvSingle.getSelectLabels(), "^&");

        examAns.setAnswer(answer);

        for (int i = 0; i < lvSingle.getSelectLabels().size(); i++) {
            uData.add(""+lvSingle.getSelectLabels().get(i));
        }

        String resultText;
        // Both lists hold index strings, so correctness is decided by comparing selected indices
        // with the correct indices, not option text.
        if (isListEqual(correctList,uData)){
            examAns.setIs_correct(1);
            resultText = ",回答正确";
        }else {
            examAns.setIs_correct(0);
            resultText = ",回答错误";
        }

        StringBuffer buffer = new StringBuffer();
        lvSingle.getSelectLabelDatas();
        // Builds the answer text by looking up each selected index in the label list.
        for (int j = 0; j < lvSingle.getSelectLabels().size(); j++) {

            //选择答案
            buffer.append(lvSingle.getLabels().get(lvSingle.getSelectLabels().get(j))+"\n");

        }
        // Review mode shows the selected label data from LabelsView. Answer mode shows the text
        // built from the label list.
        if (ischeckresult){
            tvSimpleAns1.setText("您的答案是："+lvSingle.getSelectLabelDatas().toString().replace("[","").replace("]",""));
        }else {
            tvSimpleAns1.setText("您的答案是："+buffer);
        }

        tvSimpleAns2.setText(resultText);
        // The question id is stored with the answer, because the server receives only this list.
        examAns.setId(dataBean.getId());
        ansHashMap.put(tempTestNum,examAns);


    }

    /**
     * Mirrors showType1 for multiple choice, using lvMulti, checkmutians and multi selection when
     * the analysis is closed.
     */
    private void showType2(ExamTest.DataBean dataBean) {
        if (ischeckresult){
            llMulti.setVisibility(View.VISIBLE);
            btnMultiSumbit.setVisibility(View.GONE);
            btnMultiLearn.setVisibility(View.INVISIBLE);
            llMutiISZG.setVisibility(View.VISIBLE);
            tvMultiAns1.setText("您的答案是：");
            ivMultiProblem.setVisibility(View.VISIBLE);
            btnMultiNextTest.setVisibility(View.VISIBLE);
            btnMultiSumbit.setVisibility(View.GONE);
        }else {
            llMulti.setVisibility(View.GONE);
            btnMultiSumbit.setVisibility(View.VISIBLE);
            btnMultiLearn.setVisibility(View.VISIBLE);
            if (dataBean.getIszg().equals("1")){
                llMutiISZG.setVisibility(View.VISIBLE);
                tvMultiAns1.setText("您的答案是：");
                ivMultiProblem.setVisibility(View.VISIBLE);
            }else {
                llMutiISZG.setVisibility(View.GONE);
                ivMultiProblem.setVisibility(View.INVISIBLE);
            }

        }

        // In review, the multiple-choice options show their indicator from the start.
        if (!canEdit){
            lvMulti.setIndicator(true);
        }



        examType1.setVisibility(View.GONE);
        examType2.setVisibility(View.VISIBLE);
        examType3.setVisibility(View.GONE);
        tvMultiContent.setHtml(dataBean.getExercises_content());

        List<String> labelList = Arrays.asList(StringEscapeUtils.unescapeJava(dataBean.getExercises_answer())
                .replace("\"", "")
                .replace("[", "")
                .replace("]", "").split(","));
        lvMulti.setLabels(labelList);
        // Same "^&" to comma conversion as in showType1, used to restore saved selections.
        String testansStr = ansHashMap.get(tempTestNum).getAnswer().replace("^&",",");

        String[] testansStrar = testansStr.split(",");
        // The last-question button rules match the single-choice view.
        if (tempTestNum + 1 == dataBeanList.size()) {
            if (canEdit){
                btnMultiNextTest.setText("交卷");
                btnMultiNextTest.setVisibility(View.GONE);
            }else {
                btnMultiNextTest.setText("答题结果");
            }

        } else {
            btnMultiNextTest.setText("下一题");
        }
        // Correct indices for multiple choice. They are trimmed before parsing below, so spaces
        // after commas don't break Integer.parseInt.
        List<String> correctList = Arrays.asList(StringEscapeUtils.unescapeJava(dataBean.getCorrect_answer())
                .replace("\"", "")
                .replace("[", "").replace("\\","")
                .replace("]", "").split(","));
        // Restoring saved selections also grades them again and saves the answer.
        if (!TextUtils.isEmpty(ansHashMap.get(tempTestNum).getAnswer())){
            Log.e("TAG1", (new Gson().toJson(testansStrar)));
            Integer[] b = new Integer[testansStrar.length];
            for (int i = 0; i < testansStrar.length; i++) {
                b[i] = Integer.valueOf(testansStrar[i]);
            }

            Log.e("TAG2", (new Gson().toJson(b)));
            List<Integer> numberList = Arrays.asList(b);

            lvMulti.setSelects(numberList);
            checkmutians(correctList,dataBean);
        }


        // Each tap grades the whole current selection again, so adding or removing an option
        // immediately updates is_correct.
        lvMulti.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                checkmutians(correctList,dataBean);

            }
        });


        tvMultiCorrectRate.setText(dataBean.getAnswer_number()+"人答题"+dataBean.getCorrect_number()+"人回答正确 正确率："+dataBean.getCorrect_rate()+"%");
        tvMultiExplain.setHtml(dataBean.getExplain_ex());

        StringBuffer buffer = new StringBuffer();
        // For example, correct indices "0" and " 3" list the first and fourth option texts, one
        // per line.
        if (correctList.size()>0){
            for (int j = 0; j < correctList.size(); j++) {

                //选择答案
                int keynum = Integer.parseInt(correctList.get(j).trim());
                buffer.append(lvMulti.getLabels().get(keynum)+"\n");
                Log.e("TAG",""+buffer);


            }

            tvMultiCorrectAns.setText("正确答案为：\n"+buffer);
        }



        // Opening the analysis locks the options. Closing it brings back multi selection.
        btnMultiLearn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (llMulti.getVisibility()==View.GONE){
                    llMulti.setVisibility(View.VISIBLE);
                    lvMulti.setSelectType(LabelsView.SelectType.NONE);
                    lvMulti.setIndicator(true);
                    btnMultiLearn.setText("重新做题");
                }else {
                    llMulti.setVisibility(View.GONE);
                    lvMulti.setSelectType(LabelsView.SelectType.MULTI);
                    lvMulti.setIndicator(false);
                    btnMultiLearn.setText("查看解析");
                }
            }
        });
}

    /**
     * Same grading and saving as checksimpleanswer, but for lvMulti. Its result text has no
     * leading comma.
     */
    private void checkmutians(List<String> correctList,ExamTest.DataBean dataBean) {
        final List<String> uData = new ArrayList<>();

        //保存答案
        ExamAns examAns = new ExamAns();

        // Multiple selected indices are joined by "^&". For example, options 1 and 3 give "1^&3".
        String answer = StringUtils.join(lvMulti.getSelectLabels(), "^&");
        examAns.setAnswer(answer);

        for (int i = 0; i < lvMulti.getSelectLabels().size(); i++) {
            uData.add(""+lvMulti.getSelectLabels().get(i));
        }

        String resultText;
        if (isListEqual(correctList,uData)){
            examAns.setIs_correct(1);
            resultText = "回答正确";
        }else {
            examAns.setIs_correct(0);
            resultText = "回答错误";
        }
        StringBuffer buffer = new StringBuffer();
        for (int j = 0; j < lvMulti.getSelectLabels().size(); j++) {

            //选择答案
            buffer.append(lvMulti.getLabels().get(lvMulti.getSelectLabels().get(j))+"\n");

        }

        // In review, the selected label data is printed. Otherwise, the texts are looked up from
        // the label list.
        if (ischeckresult){
            tvMultiAns1.setText("您的答案是："+lvMulti.getSelectLabelDatas().toString().replace("[","").replace("]",""));
        }else {
            tvMultiAns1.setText("您的答案是："+buffer);
        }

        tvMultiAns2.setText(resultText);
        examAns.setId(dataBean.getId());
        ansHashMap.put(tempTestNum,examAns);
}

    /**
     * Builds one EditText per blank. Each edit saves all the blanks as one "^&"-joined answer for
     * tempTestNum and grades it against the correct list.
     */
    private void showType3(ExamTest.DataBean dataBean) {
        if (ischeckresult){
            llEmpty.setVisibility(View.VISIBLE);
            btnEmptySubmit.setVisibility(View.GONE);
            btnEmptyLearn.setVisibility(View.INVISIBLE);
            llEMPTYISZG.setVisibility(View.VISIBLE);
            ivEmptyProblem.setVisibility(View.VISIBLE);
            btnEmptyNextTest.setVisibility(View.VISIBLE);
            btnEmptySubmit.setVisibility(View.GONE);
        }else {
            llEmpty.setVisibility(View.GONE);
            btnEmptySubmit.setVisibility(View.VISIBLE);
            btnEmptyLearn.setVisibility(View.VISIBLE);
            if (dataBean.getIszg().equals("1")){
                llEMPTYISZG.setVisibility(View.VISIBLE);
                ivEmptyProblem.setVisibility(View.VISIBLE);
            }else {
                llEMPTYISZG.setVisibility(View.GONE);
                ivEmptyProblem.setVisibility(View.INVISIBLE);
            }
        }


        // The input area and the analysis panel are never shown together. In review, the analysis
        // is open, so the fields are hidden.
        if (llEmpty.getVisibility()==View.VISIBLE){
            btnEmptyLearn.setText("重新做题");
            ll_edit.setVisibility(View.GONE);
        }else {
            btnEmptyLearn.setText("查看解析");
            ll_edit.setVisibility(View.VISIBLE);
        }


        examType1.setVisibility(View.GONE);
        examType2.setVisibility(View.GONE);
        examType3.setVisibility(View.VISIBLE);
        tvEmptyContent.setHtml(dataBean.getExercises_content()); //填空题的题目

        // Expected blank values in order. For example, ["x","y"] gives x and y, which isListEqual
        // compares with the typed values.
        List<String> correctList = Arrays.asList(StringEscapeUtils.unescapeJava(dataBean.getCorrect_answer())
                .replace("\"", "")
                .replace("[", "").replace("\\","")
                .replace("]", "").split(","));

        // Maps each field's id to its trimmed text. It is created fresh on every draw, so values
        // from another question never mix in.
        final HashMap<Integer, String> editmap = new HashMap<>();
        // Old fields are removed first. Otherwise, each visit would add another set of blanks.
        ll_edit.removeAllViews();


        // Saved blanks are split back apart. For example, "x^&y" becomes x for field 0 and y for
        // field 1.
        String testansStr = ansHashMap.get(tempTestNum).getAnswer().replace("^&",",");

        String[] testansStrar = testansStr.split(",");

        // space_num decides how many fields are built. With zero, no field is added and no answer
        // is saved from this view.
        for (int i = 0; i < dataBean.getSpace_num(); i++) {
            EditText editText = new EditText(ExamActivity.this);
            // Fields are read-only once canEdit is false, so answers can't change in review.
            editText.setEnabled(canEdit);
            // The field id is its blank index. Both editmap and the restore loop rely on it to put
            // each value in the right place.
            editText.setId(i);
            editText.setHint("请输入答案");
            editText.setMaxLines(1);
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            Drawable background = getResources().getDrawable(R.drawable.blue_button_wrong3);
            editText.setBackground(background);
            editText.setPadding(20, 10, 20, 10);
            editText.setTextColor(getResources().getColor(R.color.colorBlack));
            Drawable editpic = getResources().getDrawable(R.drawable.editpic);
            editText.setCompoundDrawablesWithIntrinsicBounds(editpic, null, null, null);

            // Only afterTextChanged does any work. It runs on every keystroke and also when a
            // saved value is put back with setText.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    StringBuffer buffer = new StringBuffer();
                    List<String> node =new ArrayList();
                    // Only fields that have changed so far are in editmap. The saved answer
                    // therefore lists only those blanks.
                    editmap.put(editText.getId(), editable.toString().trim());

                    for (Map.Entry<Integer,String>entry:editmap.entrySet()) {
                        node.add(entry.getValue());
                    }
                    String resultText;
                    //保存答案
                    ExamAns examAns = new ExamAns();

                    String answer = StringUtils.join(node, "^&");
                    // Counts as answered only if some blank has non-space text. For example, "^&"
                    // alone leaves isEditfill false.
                    isEditfill = !TextUtils.isEmpty(answer.replace("^&","").trim());
                    examAns.setAnswer(answer);


                    // Grading compares the typed values with the correct list in map order.
                    if (isListEqual(correctList,node)){
                        resultText = "正确";
                        examAns.setIs_correct(1);
                    }else {
                        resultText = "错误";
                        examAns.setIs_correct(0);
                    }

                    for (int k = 0; k < node.size(); k++) {
                        buffer.append(node.get(k)+",");
                    }

                    tvEmptyAns1.setText("您的答案是："+buffer+"  回答");
                    tvEmptyAns2.setText(resultText);
                    examAns.setId(dataBean.getId());
                    // The answer for this index is replaced on every keystroke, so it always
                    // matches the fields.
                    ansHashMap.put(tempTestNum,examAns);
                    LogUtils.e("111",tempTestNum+"=="+new Gson().toJson(ansHashMap));


                }
            });

            ll_edit.addView(editText);
            // Restoring fills field j with saved value j. Each setText runs the watcher, so the
            // saved answer is written again as the fields fill.
            if (!TextUtils.isEmpty(ansHashMap.get(tempTestNum).getAnswer())){
                for (int j = 0; j < testansStrar.length; j++) {
                    if (editText.getId()==j){
                        editText.setText(""+testansStrar[j]);
                        LogUtils.e("TAG",""+testansStrar[j]);
                    }
                }

            }
        }

        // The analysis toggle is set only while answering. Opening the analysis disables the
        // fields and hides them, and closing it turns them back on.
        if (!ischeckresult){
            btnEmptyLearn.setOnClickListener(v -> {

                if (llEmpty.getVisibility()==View.GONE){
                    for (int i = 0; i < ll_edit.getChildCount(); i++) {
                        ll_edit.getChildAt(i).setEnabled(false);//禁止所有EditText编辑
                    }
                    llEmpty.setVisibility(View.VISIBLE);
                    ll_edit.setVisibility(View.GONE);
                    btnEmptyLearn.setText("重新做题");
                }else {
                    for (int i = 0; i < ll_edit.getChildCount(); i++) {
                        ll_edit.getChildAt(i).setEnabled(true);
                    }
                    llEmpty.setVisibility(View.GONE);
                    ll_edit.setVisibility(View.VISIBLE);
                    btnEmptyLearn.setText("查看解析");
                }
            });
        }




        tvEmptyCorrectRate.setText(dataBean.getAnswer_number()+"人答题"+dataBean.getCorrect_number()+"人回答正确 正确率："+dataBean.getCorrect_rate()+"%");
        tvEmptyExplain.setHtml(dataBean.getExplain_ex());
        // The correct answer is shown as the unescaped array text with brackets and quotes
        // removed, without splitting it up.
        tvEmptyCorrectAns.setText("正确答案为："+StringEscapeUtils.unescapeJava(dataBean.getCorrect_answer()).replace("[","").replace("]","").replace("\"",""));

        // The last-question rules match the other two views. On other questions, the next button's
        // label has spaces around it.
        if (tempTestNum + 1 == dataBeanList.size()) {
            if (canEdit){
                btnEmptyNextTest.setText("交卷");
                btnEmptyNextTest.setVisibility(View.GONE);
            }else {
                btnEmptyNextTest.setText("答题结果");
            }

        } else {
            btnEmptyNextTest.setText("  下一题  ");
        }

    }

    /**
     * super is not called, so the system back key does nothing here. The screen can be left
     * through the back icon, the exit and retest buttons, the finish button, or a failed load.
     */
    @Override
    public void onBackPressed() {
    }
}
