/*
 * Runs a timed exam screen: it loads the questions through the ViewModel, builds one answer page
 * per question in a pager, and runs a countdown. It also keeps an answer-card popup in step with
 * which questions have answers. The page counter is 1-based while pager items, card entries and
 * answer-map keys are 0-based, so each use subtracts one. Moving forward needs the current
 * question's static fill flag. Submitting needs the ViewModel's answer map to hold one entry per
 * question, and then the elapsed time goes to the ViewModel and a result popup appears.
 */
package com.jalvobex.nw.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvobex.nw.ExaminationViewModel;
import com.jalvobex.nw.R;
import com.jalvobex.nw.adapter.ExamPopAdapter;
import com.jalvobex.nw.adapter.MyPagerAdapter;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.base.BaseFragment;
import com.jalvobex.nw.bean.CardBean;
import com.jalvobex.nw.bean.ExamResultBean;
import com.jalvobex.nw.bean.ExamTest;
import com.jalvobex.nw.fragment.ExaminationMultipleFragment;
import com.jalvobex.nw.fragment.ExaminationSingleFragment;
import com.jalvobex.nw.fragment.fragment.ExaminationBlankFragment;
import com.jalvobex.nw.utils.NoScrollViewPager;
import com.jalvobex.nw.utils.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 试卷答题页面
 */

public class ExaminationActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvTimeCountDown)
    TextView tvTimeCountDown;
    @BindView(R.id.tvNow)
    TextView tvNow;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.ivCard)
    ImageView ivCard;
    @BindView(R.id.vp)
    NoScrollViewPager vp;
    @BindView(R.id.ivproblem)
    ImageView ivproblem;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.rootView)
    LinearLayout rootView;

    /**
     * Copied from the launching intent in onCreate; total_time must parse as whole minutes, or the
     * countdown setup throws.
     */
    private String ex_id, k_id, type, Knowledge_id, totalTime;

    private String title;

    /**
     * One fragment per supported answer type; each fragment gets its 0-based question index.
     */
    private LinkedList<BaseFragment> fragmentList = new LinkedList<>();
    private ExaminationViewModel mainViewModel;

    /**
     * The 1-based number of the question on screen.
     */
    private int page = 1;

    /**
     * kstime is the start time in whole seconds; ystime is the elapsed time in milliseconds,
     * derived from it.
     */
    private long kstime = 0, ystime = 0;

    private int totalSize = 0;

    /**
     * Parallel to the question list: card i stands for question i and shows its number i + 1.
     */
    private LinkedList<CardBean> cardBeanList = new LinkedList<>();
    private PopupWindow mPopUpWindow;


    private ExamPopAdapter popAdapter;

    /**
     * Not read anywhere in this class.
     */
    private int popStatePos = 0;
    private PopupWindow loadingView;
    private PopupWindow ResultView;
    private CountDownTimer countDownTimer;

    private List<ExamTest.DataBean> dataList;

    private static boolean ischeckresult;//是否检查结果

    public static boolean getCheckResult() {
        return ischeckresult;
    }

    /**
     * Static, so the question fragments can report completion through setIsFinishFill. The entry
     * at an index must already exist, because LinkedList.set throws for an index past the end.
     */
    private static LinkedList<Boolean> isFinishFill = new LinkedList<>();

    public static void setIsFinishFill(int pos, boolean b) {
        isFinishFill.set(pos, b);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination);
        ButterKnife.bind(this);
        ex_id = getIntent().getStringExtra("ex_id");
        k_id = getIntent().getStringExtra("k_id");
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        Knowledge_id = getIntent().getStringExtra("Knowledge_id");
        //获取总时间
        totalTime = getIntent().getStringExtra("total_time");
        mainViewModel = new ViewModelProvider(this).get(ExaminationViewModel.class);
        mainViewModel.setType(type);
        mainViewModel.setK_id(k_id);
        mainViewModel.setKnowledge_id(Knowledge_id);
        // initFragment runs on every emission of the exam data, and it also records the list size
        // and keeps the list for the problem-report button.
        mainViewModel.getExam(ex_id, k_id).observe(this, dataList -> {
            totalSize = dataList.size();
            this.dataList = dataList;
            initFragment(dataList);
        });
    }

    private void initFragment(List<ExamTest.DataBean> dataList) {
        // An empty paper shows a toast saying it cannot be loaded and closes the screen before any
        // pager, timer or popup is created.
        if (dataList.size() == 0) {
            ToastUtil.showShort("无法加载试卷,请稍后重试");
            finish();
            return;
        }
        tvTotal.setText(" /" + totalSize);
        tvNow.setText("" + page);
        for (int i = 0; i < dataList.size(); i++) {
            String answerType = dataList.get(i).getExercises_answer_type();
            // Type "1" gets a single-choice page, "2" a multiple-choice page and "3" a fill-in
            // page.
            if (answerType.equals("1")) {
                fragmentList.add(ExaminationSingleFragment.newInstance(i));
            } else if (answerType.equals("2")) {
                fragmentList.add(ExaminationMultipleFragment.newInstance(i));
            } else if (answerType.equals("3")) {
                fragmentList.add(ExaminationBlankFragment.newInstance(i));
            }
            // Each question starts unfilled and its card starts in state "1".
            isFinishFill.add(i, false);
            CardBean cardBean = new CardBean();
            cardBean.setPos("" + (i + 1));
            cardBean.setState("1");
            cardBeanList.add(cardBean);
        }

        // With this behaviour only the visible fragment reaches the resumed state; the others stop
        // at started.
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList));
        initPopWindow();
        //获取开始时间
        kstime = System.currentTimeMillis() / 1000;
        // Minutes become milliseconds with one second taken off: "30" gives (1800 - 1) * 1000 =
        // 1,799,000 ms, ticking once per second.
        countDownTimer = new CountDownTimer((Long.parseLong(totalTime) * 60 - 1) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTimeCountDown.setText(timeParse(millisUntilFinished, ":"));
            }

            @Override
            public void onFinish() {
                // Because kstime is in seconds, this is milliseconds with up to a second of
                // truncation. Starting at 1000.7 s and ending at 1060.2 s gives 1,060,200 -
                // 1,000,000 = 60,200 ms.
                ystime = System.currentTimeMillis() - kstime * 1000;
                mainViewModel.updateResult(type, ystime + "", kstime + "");
            }
        }.start();
        // Installed after the adapter, so the button label only changes on later page changes.
        vp.setOnPageChangeListener(this);
        initLoading();
    }

    private void initPopWindow() {
        View popView = LayoutInflater.from(this).inflate(R.layout.exam_card, null, false);
        popAdapter = new ExamPopAdapter(R.layout.item_card, cardBeanList, this);
        RecyclerView rvCard = popView.findViewById(R.id.rvCard);
        // Answer cards are laid out six per row.
        rvCard.setLayoutManager(new GridLayoutManager(this, 6));
        rvCard.setAdapter(popAdapter);
        mPopUpWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopUpWindow.setOutsideTouchable(true);
        mPopUpWindow.setFocusable(true);
        mPopUpWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A card tap jumps straight to that question without the fill-flag check the next
                // button applies, and marks the card as current.
                page = position + 1;
                vp.setCurrentItem(position, false);
                tvNow.setText("" + page);
                cardBeanList.get(position).setState("0");
                mPopUpWindow.dismiss();
            }
        });
    }

    private void initLoading() {
        View loadView = LayoutInflater.from(this).inflate(R.layout.exam_loading, null, false);
        loadingView = new PopupWindow(loadView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingView.setOutsideTouchable(true);
        loadingView.setFocusable(true);
        loadingView.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Builds a new result popup on each call and shows it below the root layout.
     */
    private void initMark() {

        View resultView = LayoutInflater.from(this).inflate(R.layout.exam_mark, null, false);
        ResultView = new PopupWindow(resultView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ResultView.setOutsideTouchable(true);
        ResultView.setFocusable(true);
        ResultView.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ResultView.showAsDropDown(rootView);
    }

    @OnClick({R.id.ivClose, R.id.ivCard, R.id.btnNext, R.id.ivproblem})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                finish();
                break;
            case R.id.ivCard:
                setAdapterColor();
                mPopUpWindow.showAsDropDown(view);
                break;
            case R.id.btnNext:
                // Forward movement needs the current question (index page - 1) to be flagged
                // filled. For example, page 2 becomes 3 and pager item 2 is shown.
                if (page < totalSize && isFinishFill.get(page - 1)) {
                    vp.setCurrentItem(++page - 1);
                    tvNow.setText("" + page);
                } else if (page == totalSize && totalSize == mainViewModel.getAnsList().size()) {
                    initLoading();
                    loadingView.showAsDropDown(rootView);
                    //计算用时
                    ystime = System.currentTimeMillis() - kstime * 1000;
                    LiveData<ExamResultBean> result = mainViewModel.getResult(type, ystime + "", kstime + "");
                    // If the ViewModel hands back the same LiveData on a repeated tap, this check
                    // stops a second observer, so the loading popup is not dismissed and the mark
                    // popup not shown twice.
                    if (!result.hasObservers()) result.observe(this, new Observer<ExamResultBean>() {
                        @Override
                        public void onChanged(ExamResultBean bean) {
                            loadingView.dismiss();
                            initMark();
                        }
                    });
                } else {
                    ToastUtil.showShort("请完成答题!");
                }
                break;
            case R.id.ivproblem:
                // Maps the exam type to the problem-report type: "1" to "4", "2" to "5", "3" to
                // "3". Any other type leaves it null.
                String ppType = null;
                if (type.equals("1")) {
                    ppType = "4";
                } else if (type.equals("2")) {
                    ppType = "5";
                } else if (type.equals("3")) {
                    ppType = "3";
                }
                // Reports on the question now shown, using its self id and numeric id.
                ProblemActivity.StartAction(this, ppType, "0", dataList.get(page - 1).getSelf_id(), dataList.get(page - 1).getId() + "", "", "", Knowledge_id);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from posting a result after the screen is gone; the timer is
        // null if the paper never loaded.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Recomputes every card state before the popup opens. An answered question shows "2", even
     * when it is current. An unanswered question before the current one shows "3", the current one
     * "0", and any later one "1".
     */
    private void setAdapterColor() {
        List<Integer> answered = new ArrayList<>();
        // Answer-map keys are compared with 0-based card indices.
        for (Map.Entry<Integer, com.jalvobex.nw.bean.ExamAns> entry : mainViewModel.getAnsList().entrySet()) {
            answered.add(entry.getKey());
        }
        for (int i = 0; i < cardBeanList.size(); i++) {
            if (answered.contains(i)) {
                cardBeanList.get(i).setState("2");
            } else if (i < page - 1 && !answered.contains(i)) {
                cardBeanList.get(i).setState("3");
            } else if (i == page - 1) {
                cardBeanList.get(i).setState("0");
            } else {
                cardBeanList.get(i).setState("1");
            }
        }
        popAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The last question's button reads "提交试卷" (submit paper); every other question's reads
        // "下一题" (next question).
        if (dataList.size() == position + 1) {
            btnNext.setText("提交试卷");
        } else {
            btnNext.setText("下一题");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
