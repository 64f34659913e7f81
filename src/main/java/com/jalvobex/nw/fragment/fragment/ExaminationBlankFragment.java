/*
 * Shows one fill-in-the-blank question, chosen by position from the exam list held in the
 * activity-scoped ExaminationViewModel. Each blank gets its own EditText. After every edit, the
 * watcher joins the trimmed texts with "^&", grades them against the parsed correct answer and
 * stores an ExamAns back into the view model at the same position. Answers saved earlier are
 * written back into the fields, which runs the watcher again. onClick switches between editing and
 * the explanation, or sends the question id to the view model's JoinGood.
 */
package com.jalvobex.nw.fragment.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

public class ExaminationBlankFragment extends BaseFragment {
    HtmlView tvContent;
    TextView tvEmptyCorrectRate;
    HtmlView tvEmptyExplain;
    LinearLayout llEdit;
    Button btnEmptyLearn;
    TextView tvEmptyAns1;
    TextView tvEmptyAns2;
    LinearLayout llXQ;
    LinearLayout llJX;
    LinearLayout llISZG;
    TextView tvEmptyCorrectAns;
    Button btnEmptyAdd;
    private String id;

    private static final String ARG_PARAM1 = "position";
    private ExaminationViewModel viewModel;
    /**
     * Index into both the exam data list and the answer list; stays 0 when no arguments are given.
     */
    private int pos = 0;


    public static ExaminationBlankFragment newInstance(int position) {
        ExaminationBlankFragment fragment = new ExaminationBlankFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_blank, null);

        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            pos = getArguments().getInt(ARG_PARAM1);
            // The activity is the scope, so every question fragment of the exam shares one view
            // model.
            viewModel = new ViewModelProvider(getActivity()).get(ExaminationViewModel.class);
            // Each emission of exam data calls initBlank again for this position.
            viewModel.getExamData().observe(this, dataEntities -> {
                ExamTest.DataBean data = dataEntities.get(pos);
                initBlank(data);
            });
        }
        return view;
    }


    private void initBlank(final ExamTest.DataBean dataBean) {
        id = dataBean.getId() + "";
        // When results are being checked, the explanation and detail sections are shown and the
        // learn button is hidden.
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
        tvContent.setHtml(dataBean.getExercises_content());
        tvEmptyCorrectRate.setText(dataBean.getAnswer_number() + "人答题" + dataBean.getCorrect_number()
                + "人回答正确" + " 正确率：" + dataBean.getCorrect_rate() + "%");
        tvEmptyExplain.setHtml(dataBean.getExplain_ex());
        // Strips escapes, quotes, brackets and backslashes, then splits on commas; e.g. ["A","B"]
        // becomes the list [A, B].
        final List<String> correctAnswers = Arrays.asList(StringEscapeUtils.unescapeJava(dataBean.getCorrect_answer())
                .replace("\"", "").replace("[", "").replace("\\", "").replace("]", "").split(","));
        tvEmptyCorrectAns.setText("正确答案为：" + StringEscapeUtils.unescapeJava(dataBean.getCorrect_answer())
                .replace("[", "").replace("]", "")
                .replace("\"", ""));

        // Maps blank index to its latest trimmed text; a blank gets an entry only after its first
        // text change.
        final HashMap<Integer, String> editmap = new HashMap<>();
        // Null when this question has no stored answer yet.
        final ExamAns saved = viewModel.getAnsList().get(pos);
        for (int i = 0; i < dataBean.getSpace_num(); i++) {
            final EditText editText = new EditText(getContext());
            // The id doubles as the key in editmap and as the index into the saved answer's parts.
            editText.setId(i);
            editText.setHint("请输入答案");
            editText.setMaxLines(1);
            editText.setTextColor(getResources().getColor(R.color.colorBlack));
            editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            Drawable drawable = getResources().getDrawable(R.drawable.editpic);
            editText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                @Override
                public void afterTextChanged(Editable s) {
                    StringBuffer sb = new StringBuffer();
                    List<String> list = new ArrayList();
                    editmap.put(editText.getId(), s.toString().trim());

                    Set<Map.Entry<Integer, String>> entries = editmap.entrySet();
                    for (Map.Entry<Integer, String> entry : entries) {
                        list.add(entry.getValue());
                    }
                    ExamAns examAns = new ExamAns();
                    // Example: blanks "A" and "B" give "A^&B"; if only blank 0 was ever edited,
                    // the result is just "A".
                    String result = StringUtils.join(list, "^&");
                    // Marks the position as filled if any blank has non-blank text, e.g. "A^&"
                    // reduces to "A" and counts as filled.
                    ExaminationActivity.setIsFinishFill(pos, !TextUtils.isEmpty(result.replace("^&", "").trim()));
                    examAns.setAnswer(result);
                    String verdict;
                    // The correctness flag is set from BaseActivity.isListEqual applied to the
                    // correct answers and the entered texts, in map iteration order.
                    if (BaseActivity.isListEqual(correctAnswers, list)) {
                        examAns.setIs_correct(1);
                        verdict = "正确";
                    } else {
                        examAns.setIs_correct(0);
                        verdict = "错误";
                    }


                    // Each entry gets a trailing comma, so "A" and "B" display as "A,B,".
                    for (int j = 0; j < list.size(); j++) {
                        sb.append(list.get(j) + ",");
                    }
                    tvEmptyAns1.setText("您的答案是：" + sb + "  回答");
                    tvEmptyAns2.setText(verdict);
                    examAns.setId(dataBean.getId());
                    // Overwrites the stored answer for this position on every keystroke.
                    viewModel.setAnsList(pos, examAns);

                }
            });
            llEdit.addView(editText);
            if (saved != null) {
                // "A^&B" becomes "A,B" and then [A, B]; part j goes to the field whose id is j.
                String[] split = saved.getAnswer().replace("^&", ",").split(",");
                if (!TextUtils.isEmpty(saved.getAnswer())) {
                    for (int j = 0; j < split.length; j++) {
                        if (editText.getId() == j) {
                            // setText runs the watcher added above, so restoring also refills
                            // editmap and stores the answer again.
                            editText.setText("" + split[j]);
                            // Puts the cursor after the restored text.
                            editText.setSelection(editText.getText().length());
                        }
                    }
                }
            }
        }
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnEmptyLearn:
                // llJX's visibility tells which state is showing: if it is gone, the fields are
                // disabled and the explanation replaces them; otherwise the editing state comes
                // back.
                if (llJX.getVisibility() == View.GONE) {

                    for (int i = 0; i < llEdit.getChildCount(); i++) {
                        llEdit.getChildAt(i).setEnabled(false);
                    }
                    llJX.setVisibility(View.VISIBLE);
                    llEdit.setVisibility(View.GONE);
                    btnEmptyLearn.setText("重新做题");
                } else {
                    for (int i = 0; i < llEdit.getChildCount(); i++) {
                        llEdit.getChildAt(i).setEnabled(true);
                    }
                    llJX.setVisibility(View.GONE);
                    llEdit.setVisibility(View.VISIBLE);
                    btnEmptyLearn.setText("查看解析");
                }

                break;
            case R.id.btnEmptyAdd:
                // Uses the id saved by the last initBlank call.
                viewModel.JoinGood(id);
                break;
        }
    }
}
