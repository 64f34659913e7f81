/*
 * Shows one multiple-choice question, picked by its position in the exam data of the
 * ExaminationViewModel shared with the activity, and saves the user's picks back into that model.
 * newInstance stores the position in the arguments, and initView reads it back. Each time new exam
 * data arrives, initSingle runs again for that index. initSingle fills the texts, builds lettered
 * labels, parses the correct answer indexes and sets a click listener that grades and stores the
 * current selection; then it restores any saved selection. onClick uses the id set by the latest
 * initSingle.
 */
package com.jalvobex.nw.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.jalvobex.nw.ExaminationViewModel;
import com.jalvobex.nw.R;
import com.jalvobex.nw.activity.ExaminationActivity;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.base.BaseFragment;
import com.jalvobex.nw.bean.ExamAns;
import com.jalvobex.nw.bean.ExamTest;
import com.jalvobex.nw.view.HtmlView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

public class ExaminationMultipleFragment extends BaseFragment {
    TextView tv1;
    HtmlView tvContent;
    LabelsView lvMulti;
    TextView tvEmptyCorrectRate;
    TextView tvEmptyAns1;
    TextView tvEmptyAns2;
    LinearLayout llXQ;
    HtmlView tvEmptyExplain;
    TextView tvEmptyCorrectAns;
    LinearLayout llJX;
    Button btnEmptyAdd;
    Button btnEmptyLearn;
    LinearLayout llISZG;


    /**
     * Key that newInstance writes the position under and initView reads it from; both must use the
     * same key.
     */
    private static final String ARG_PARAM1 = "param1";
    private String id;
    private int pos = 0;
    private ExaminationViewModel viewModel;
    /**
     * Turns a zero-based option index into its letter, so at most eleven options or answer indexes
     * can be shown; a higher index throws ArrayIndexOutOfBoundsException.
     */
    private String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K"};

    public static ExaminationMultipleFragment newInstance(int position) {
        ExaminationMultipleFragment fragment = new ExaminationMultipleFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_mutli_examination, null);
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            pos = getArguments().getInt(ARG_PARAM1);
            viewModel = new ViewModelProvider(getActivity()).get(ExaminationViewModel.class);
            // The observer follows this fragment's lifecycle and reruns initSingle for each new
            // list; pos must be a valid index into that list, else get throws.
            viewModel.getExamData().observe(this, dataBeans -> {

                initSingle(dataBeans.get(pos));
            });
        }
        return view;
    }

    private void initSingle(ExamTest.DataBean dataBean) {
        id = dataBean.getId() + "";

        // In answer review mode, read from ExaminationActivity, the explanation and details panels
        // show and the learn button is hidden; otherwise it is the reverse.
        if (ExaminationActivity.getCheckResult()) {
            llJX.setVisibility(View.VISIBLE);
            llXQ.setVisibility(View.VISIBLE);
            btnEmptyLearn.setVisibility(View.INVISIBLE);
        } else {
            llJX.setVisibility(View.GONE);
            llXQ.setVisibility(View.GONE);
            btnEmptyLearn.setVisibility(View.VISIBLE);
        }
        if (dataBean.getIszg().equals("1")) {
            llISZG.setVisibility(View.VISIBLE);
        } else {
            llISZG.setVisibility(View.GONE);
        }
        //题目
        tvContent.setHtml(dataBean.getExercises_content());
        //正确率
        tvEmptyCorrectRate.setText(dataBean.getAnswer_number() + "人答题" + dataBean.getCorrect_number() + "人回答正确 正确率：" + dataBean.getCorrect_rate()+"%");
        //解析
        tvEmptyExplain.setHtml(dataBean.getExplain_ex());

        // Options arrive as an array-like string that is unescaped, stripped of quotes and
        // brackets and split on commas: ["x","y"] gives the labels A.x and B.y. An option whose
        // text contains a comma becomes two labels.
        String[] options = StringEscapeUtils.unescapeJava(dataBean.getExercises_answer()).replace("\"", "").replace("[", "").replace("]", "").split(",");
        for (int i = 0; i < options.length; i++) {
            options[i] = letters[i] + "." + options[i];
        }
        lvMulti.setLabels(Arrays.asList(options));//选择题
        // Correct answers are zero-based option indexes in the same array form: ["0","2"] gives
        // [0, 2] and the text AC. An empty array string leaves one empty part, which StringToInt
        // cannot parse.
        String[] ansArray = StringEscapeUtils.unescapeJava(dataBean.getCorrect_answer()).replace("\"", "").replace("[", "").replace("\\","").replace("]", "").split(",");
        List<Integer> correctAnswers = StringToInt(ansArray);

        StringBuilder builderCorrectAnswer = new StringBuilder();
        for (int i = 0; i < correctAnswers.size(); i++) {
            builderCorrectAnswer.append(letters[correctAnswers.get(i)]);
        }
        tvEmptyCorrectAns.setText("正确答案为："+builderCorrectAnswer);



        // Runs after each label click and grades the whole current selection again, replacing the
        // stored answer for pos.
        lvMulti.setOnLabelClickListener((label, data, position) -> {
            ExamAns ans = new ExamAns();
            String verdict;
            if (BaseActivity.isListEqual(correctAnswers, lvMulti.getSelectLabels())) {
                ans.setIs_correct(1);
                verdict = "正确";
            } else {
                ans.setIs_correct(0);
                verdict = "错误";
            }
            // Selected indexes are joined by ^&, so [0, 2] becomes 0^&2; with nothing selected the
            // string is empty and the question is marked unfinished.
            String answer = StringUtils.join(lvMulti.getSelectLabels(), "^&");
            ExaminationActivity.setIsFinishFill(pos, !TextUtils.isEmpty(answer.replace("^&", "").trim()));
            ans.setAnswer(answer);

            StringBuffer builder = new StringBuffer();
            for (int i = 0; i < lvMulti.getSelectLabels().size(); i++) {
                builder.append(letters[lvMulti.getSelectLabels().get(i)]);
            }
            tvEmptyAns1.setText("您的答案是：" + builder + ", 回答");
            tvEmptyAns2.setText(verdict);
            ans.setId(dataBean.getId());
            viewModel.setAnsList(pos, ans);
            Log.e("TAG", new Gson().toJson(ans));
        });
        //设置选择
        if (viewModel.getAnsList().get(pos) != null && !TextUtils.isEmpty(viewModel.getAnsList().get(pos).getAnswer())) {
            String savedAnswer = viewModel.getAnsList().get(pos).getAnswer();

            String[] ansStr = savedAnswer.replace("^&", ",").split(",");
            lvMulti.setSelects(StringToInt(ansStr));
        }
    }

    /**
     * btnEmptyAdd sends the id from the latest initSingle, which is null until data has arrived
     * once. btnEmptyLearn uses the explanation panel's visibility as its state, toggling the
     * panel, the label indicator and the button text.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnEmptyAdd:
                viewModel.JoinGood(id);
                break;
            case R.id.btnEmptyLearn:
                if (llJX.getVisibility() == View.GONE) {
                    lvMulti.setIndicator(false);
                    llJX.setVisibility(View.VISIBLE);
                    btnEmptyLearn.setText("重新做题");
                } else {
                    lvMulti.setIndicator(true);
                    llJX.setVisibility(View.GONE);
                    btnEmptyLearn.setText("查看解析");
                }
                break;
        }
    }


    /**
     * Parses each string in order with Integer.parseInt; an empty part, spaces or any non-integer
     * text throws NumberFormatException.
     */
    public List<Integer> StringToInt(String[] s) {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < s.length; i++) {
            list.add(Integer.parseInt(s[i]));
        }
        return list;
    }
}
