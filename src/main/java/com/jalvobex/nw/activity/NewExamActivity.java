/*
 * Shows one saved quiz question from a wrong-answer or good-question list and lets the user answer
 * it again. initView reads the question bean and mode strings from the launching Intent.
 * showHideView turns the title into the canEdit and isOld flags, then showType1, showType2 or
 * showType3 fills the matching panel and attaches listeners that keep isAnswerCorrect current as
 * the user selects labels or types. On submit, onClick reports the result in a dialog; a correct
 * answer calls getNext, which can chain into gonext2 to load the following question and redraw
 * through showHideView. The fields dataBean, isAnswerCorrect and isNext are shared between the UI
 * listeners and these asynchronous network callbacks.
 */
package com.jalvobex.nw.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalvobex.nw.EventBusMsg.EventRefreshWrong;
import com.jalvobex.nw.R;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.bean.ErrorListBean;
import com.jalvobex.nw.bean.ErrorListBean2;
import com.jalvobex.nw.bean.ExamAns;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.ToastUtil;
import com.jalvobex.nw.view.HtmlView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class NewExamActivity extends BaseActivity {

    /**
     * Written by the label click listeners and text watchers, read by the submit dialog, and reset
     * to false whenever showHideView redraws a question.
     */
    private boolean isAnswerCorrect = false;
    private ErrorListBean.DataBean dataBean;
    /**
     * type picks the dialog branch in onClick and the type parameter sent to the server; status is
     * forwarded unchanged to the next-question request.
     */
    private String titlename, type, status, id;
    /**
     * canEdit is true only for the answering title and isOld only for the snapshot title; isOld
     * makes the showType methods read the _k variants of each field.
     */
    private boolean canEdit = false,isOld=false;
    /**
     * Read inside getNext's response handler, so it must be set before each getNext call to decide
     * whether a following question is fetched.
     */
    private boolean isNext = false;
    /**
     * The four extra keys must match the ones initView reads, and data travels as a Serializable
     * extra because initView reads it with getSerializableExtra.
     */
    public static void StartAction(Context context, ErrorListBean.DataBean data, String name, String type, String status) {
        Intent intent = new Intent(context, NewExamActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("name", name);
        intent.putExtra("type", type);
        intent.putExtra("status", status);


        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_exam);
        ButterKnife.bind(this);
        // initView writes to the view fields, so it has to run after the layout is set and bound.
        initView();
    }

    private void initView() {
        // The bean must be present in the Intent, since getId is called on it directly.
        dataBean = (ErrorListBean.DataBean) getIntent().getSerializableExtra("data");
        id = "" + dataBean.getId();
        if (TextUtils.isEmpty(id))
            finish();

        titlename = getIntent().getStringExtra("name");
        type = getIntent().getStringExtra("type");
        status = getIntent().getStringExtra("status");
        tvName.setText(titlename);
        // Passes the launch title, so the mode chosen here depends on the name extra matching one
        // of the three titles in showHideView.
        showHideView(titlename, dataBean);


    }

    private void showHideView(String titlename, ErrorListBean.DataBean dataBean) {
        // Clearing the flag keeps an earlier answer from counting for a freshly drawn question,
        // for example after gonext2 swaps in a new bean.
        isAnswerCorrect = false;
        // Each of the three titles sets both flags. The first is a read-only explanation view, the
        // second is editable with a submit button, and the third is a read-only snapshot that also
        // hides the time row. Any other title leaves the flags and the visibility of those views
        // as they were.
        switch (titlename) {
            case "题目解析":
                canEdit = false;
                isOld = false;
                llExplain.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.GONE);
                break;
            case "答题":
                canEdit = true;
                isOld = false;
                llExplain.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.VISIBLE);
                break;
            case "快照":
                canEdit = false;
                isOld = true;
                llTime.setVisibility(View.GONE);
                llExplain.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.GONE);
                break;
        }
        Log.e("LOG", "" + dataBean.getQuestion_type());
        // Prefixing "" lets the switch run on the string form of the type. Types 1, 2 and 3 show
        // examType7, examType8 and examType9; any other value leaves all three panels unchanged.
        switch ("" + dataBean.getQuestion_type()) {
            case "1":
                examType7.setVisibility(View.VISIBLE);
                examType8.setVisibility(View.GONE);
                examType9.setVisibility(View.GONE);
                break;
            case "2":
                examType7.setVisibility(View.GONE);
                examType8.setVisibility(View.VISIBLE);
                examType9.setVisibility(View.GONE);
                break;
            case "3":
                examType7.setVisibility(View.GONE);
                examType8.setVisibility(View.GONE);
                examType9.setVisibility(View.VISIBLE);
                break;
        }
        showTestContent();
    }

    /**
     * Also the retry path from the submit dialog, so each showType method sets panel visibility
     * again itself and rebuilds its panel from dataBean.
     */
    private void showTestContent() {


        switch ("" + dataBean.getQuestion_type()) {
            case "1":
                showType1(dataBean);
                break;
            case "2":
                showType2(dataBean);
                break;
            case "3":
                showType3(dataBean);
                break;
        }

    }

    ImageView ivFinish;
    LinearLayout llTOP;
    RelativeLayout topRl;
    LinearLayout llExplain;
    LinearLayout llTime;
    TextView tvWrong;
    HtmlView tvExplain;
    Button btnSubmit;
    ScrollView examType7;
    ScrollView examType8;
    ScrollView examType9;
    TextView tvCorrectAns;
    TextView tvTitle;
    TextView tvName;
    TextView tvTime;


    /**
     * Handles the close icon and the submit button; submit shows a dialog only when type is "1" or
     * "2", and any other type does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivFinish:
                finish();
                break;
            case R.id.btnSubmit:
                if (type.equals("1")) {
                    // The positive button moves on when the answer is correct, setting isNext so
                    // that getNext continues into gonext2. When the answer is wrong, it redraws
                    // the same question for a retry.
                    new AlertDialog.Builder(this).setMessage(isAnswerCorrect ? "回答正确 加一星" : "回答错误").setPositiveButton(isAnswerCorrect ? "  下一题  " : "重新做题", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (isAnswerCorrect) {
                                isNext = true;
                                getNext();
                            } else
                                showTestContent();

                        }
                    }).setNegativeButton("返回错题本", new DialogInterface.OnClickListener() {
                        // The negative button records the change without loading another question
                        // when the answer was correct, posts a refresh event and closes. finish
                        // runs right away, without waiting for the request.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (isAnswerCorrect) {
                                isNext = false;
                                getNext();
                                EventBus.getDefault().post(new EventRefreshWrong());
                            }
                            finish();
                        }
                    }).show();
                } else if (type.equals("2")) {

                    // Follows the same flow as the type "1" branch, with different message and
                    // button texts.
                    new AlertDialog.Builder(this).setMessage(isAnswerCorrect ? "回答正确" : "回答错误").setPositiveButton(isAnswerCorrect ? "  下一题  " : "重新做题", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (isAnswerCorrect) {
                                isNext = true;
                                getNext();
                            } else
                                showTestContent();

                        }
                    }).setNegativeButton("返回好题本", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (isAnswerCorrect) {
                                isNext = false;
                                getNext();
                                EventBus.getDefault().post(new EventRefreshWrong());

                            }
                            finish();
                        }
                    }).show();

                }
                break;
        }
    }

    LabelsView lvSingle;
    HtmlView tvSingleContent;

    LabelsView lvMulti;
    HtmlView tvMultiContent;

    LinearLayout llEdit;
    TextView tvEmptyEx;
    HtmlView tvEmptyContent;

    /**
     * Single choice. Both answer fields arrive as JSON-like array text and are reduced to plain
     * lists by unescaping and stripping quotes, backslashes and brackets, then splitting on
     * commas. For example, options ["A","B","C"] become [A, B, C], and a correct answer of ["1"]
     * becomes ["1"].
     */
    private void showType1(ErrorListBean.DataBean dataBean) {


        // In the two read-only modes the label view is switched into its indicator setting.
        if (!canEdit)
            lvSingle.setIndicator(true);

        examType7.setVisibility(View.VISIBLE);
        examType8.setVisibility(View.GONE);
        examType9.setVisibility(View.GONE);
        tvTitle.setText(dataBean.getQuestion_nav());
        List<String> labels = null;
        List<String> ansList = null;

        if (isOld) {

            tvSingleContent.setHtml(dataBean.getQuestion_title_k());

            // Splitting on commas means no option text may itself contain a comma, or it would
            // turn into two labels.
            labels = Arrays.asList(StringEscapeUtils.unescapeJava(dataBean.getExercises_answer_k()).replace("\"", "").replace("\\", "").replace("[", "").replace("]", "").split(","));
            tvExplain.setHtml(dataBean.getExplain_ex_k());

            ansList = Arrays.asList(StringEscapeUtils.unescapeJava(dataBean.getCorrect_answer_k()).replace("\"", "").replace("[", "").replace("\\", "").replace("]", "").split(","));
        } else {

            ansList = Arrays.asList(StringEscapeUtils.unescapeJava(dataBean.getCorrect_answer()).replace("\"", "").replace("[", "").replace("\\", "").replace("]", "").split(","));
            tvSingleContent.setHtml(dataBean.getQuestion_title());
            labels = Arrays.asList(StringEscapeUtils.unescapeJava(dataBean.getExercises_answer()).replace("\"", "").replace("\\", "").replace("[", "").replace("]", "").split(","));
            tvExplain.setHtml(dataBean.getExplain_ex());
        }


        lvSingle.setLabels(labels);
        StringBuffer buffer = new StringBuffer();

        // Each correct-answer entry must be integer text used as a zero-based index into the
        // labels. With labels [A, B, C] and ansList ["1"], the shown answer is "B". Several
        // indexes are concatenated with no separator.
        for (int i = 0; i < ansList.size(); i++) {
            int index = Integer.parseInt(ansList.get(i));
            if (isOld) {
                buffer.append(lvSingle.getLabels().get(index));
            } else
                buffer.append(lvSingle.getLabels().get(index));
        }


        tvCorrectAns.setText("正确答案为:" + buffer);
        // wrong and subtime are shown as given by the bean, in every mode.
        tvWrong.setText("错误答案: " + dataBean.getWrong());

        tvTime.setText(dataBean.getSubtime());
        // The lambda needs an effectively final variable, and ansList is assigned more than once
        // above, so a second reference is captured instead.
        List<String> ansList2 = ansList;
        lvSingle.setOnLabelClickListener((label, data, position) -> {

            List<String> selectedList = new ArrayList<>();//选择的答案
            ExamAns examAns = new ExamAns();
            examAns.setAnswer(StringUtils.join(lvSingle.getSelectLabels(), "^&"));

            for (int i = 0; i < lvSingle.getSelectLabels().size(); i++) {
                selectedList.add("" + lvSingle.getSelectLabels().get(i));
            }
            // Selected positions are turned into strings so they can be compared with the
            // correct-answer index strings. Selecting the label at position 1 yields ["1"], which
            // is then checked against ansList2 by isListEqual.
            if (isListEqual(ansList2, selectedList)) {
                Log.e("TAG", "正确");
                isAnswerCorrect = true;
            } else {
                isAnswerCorrect = false;
                Log.e("TAG", "错误");
            }
        });
    }

    /**
     * Multiple choice. It parses and displays fields exactly as showType1 does, with the same
     * comma and index rules.
     */
    private void showType2(ErrorListBean.DataBean dataBean) {

        if (!canEdit)
            lvMulti.setIndicator(true);

        examType7.setVisibility(View.GONE);
        examType8.setVisibility(View.VISIBLE);
        examType9.setVisibility(View.GONE);
        tvTitle.setText(dataBean.getQuestion_nav());
        List<String> labels = null;
        List<String> ansList = null;
        if (isOld) {

            labels = Arrays.asList(StringEscapeUtils.unescapeJava(dataBean.getExercises_answer_k()).replace("\"", "").replace("\\", "").replace("[", "").replace("]", "").split(","));
            tvMultiContent.setHtml(dataBean.getQuestion_title_k());
            tvExplain.setHtml(dataBean.getExplain_ex_k());
            ansList = Arrays.asList(StringEscapeUtils.unescapeJava(dataBean.getCorrect_answer_k()).replace("\"", "").replace("[", "").replace("\\", "").replace("]", "").split(","));
        } else {
            ansList = Arrays.asList(StringEscapeUtils.unescapeJava(dataBean.getCorrect_answer()).replace("\"", "").replace("[", "").replace("\\", "").replace("]", "").split(","));
            labels = Arrays.asList(StringEscapeUtils.unescapeJava(dataBean.getExercises_answer()).replace("\"", "").replace("\\", "").replace("[", "").replace("]", "").split(","));
            tvMultiContent.setHtml(dataBean.getQuestion_title());
            tvExplain.setHtml(dataBean.getExplain_ex());
        }
        lvMulti.setLabels(labels);
        tvWrong.setText("错误答案: " + dataBean.getWrong());

        tvTime.setText(dataBean.getSubtime());

        StringBuffer buffer = new StringBuffer();

        // Each correct label is written on its own line. With labels [A, B, C] and ansList
        // ["0","2"], the text becomes "A\nC\n".
        for (int i = 0; i < ansList.size(); i++) {
            int index = Integer.parseInt(ansList.get(i));
            if (isOld)
                buffer.append(lvMulti.getLabels().get(index) + "\n");
            else
                buffer.append(lvMulti.getLabels().get(index) + "\n");
        }

        tvCorrectAns.setText("正确答案为:" + buffer);
        List<String> ansList2 = ansList;
        lvMulti.setOnLabelClickListener((label, data, position) -> {

            List<String> selectedList = new ArrayList<>();//选择的答案
            ExamAns examAns = new ExamAns();
            examAns.setAnswer(StringUtils.join(lvMulti.getSelectLabels(), "^&"));

            for (int i = 0; i < lvMulti.getSelectLabels().size(); i++) {
                selectedList.add("" + lvMulti.getSelectLabels().get(i));
            }

            // Recomputed on every click, so the flag always reflects the current set of
            // selections, not just the last one toggled.
            isAnswerCorrect = isListEqual(ansList2, selectedList);
        });
    }

    /**
     * Fill-in-the-blank. editmap is created anew on each call and is shared only by the watchers
     * built in this call.
     */
    private void showType3(ErrorListBean.DataBean dataBean) {

        Map<Integer, String> editmap = new HashMap<>();
        // Removing the old boxes keeps a retry or a newly loaded question from stacking input
        // fields under earlier ones.
        llEdit.removeAllViews();
        examType7.setVisibility(View.GONE);
        examType8.setVisibility(View.GONE);
        examType9.setVisibility(View.VISIBLE);
        tvTitle.setText(dataBean.getQuestion_nav());

        List<String> answerList = null;
        String[] answer = null;
        if (isOld) {
            tvEmptyContent.setHtml(dataBean.getQuestion_title_k());
            tvExplain.setHtml(dataBean.getExplain_ex_k());
            answer = (StringEscapeUtils.unescapeJava(dataBean.getCorrect_answer_k()).replace("\"", "").replace("[", "").replace("\\", "").replace("]", "")).split(",");
            answerList = Arrays.asList(answer);
            // Gson re-encodes the parsed array and the quotes and brackets are stripped again, so
            // a correct answer of ["x","y"] is shown as x,y.
            tvCorrectAns.setText("正确答案为：" + new Gson().toJson(answer).replace("\"", "").replace("[", "").replace("]", ""));
        } else {
            tvEmptyContent.setHtml(dataBean.getQuestion_title());
            tvExplain.setHtml(dataBean.getExplain_ex());
            answer = (StringEscapeUtils.unescapeJava(dataBean.getCorrect_answer()).replace("\"", "").replace("[", "").replace("\\", "").replace("]", "")).split(",");
            answerList = Arrays.asList(answer);
            tvCorrectAns.setText("正确答案为：" + new Gson().toJson(answer).replace("\"", "").replace("[", "").replace("]", ""));
        }

        tvTime.setText(dataBean.getSubtime());

        // Input boxes are built only when the titlename field holds the answering title; the other
        // modes show the question, explanation and answers without inputs.
        if (titlename.equals("答题")) {
            for (int i = 0; i < dataBean.getSpace_num(); i++) {
                EditText editText = new EditText(this);
                editText.setEnabled(canEdit);
                // The ids 0 to space_num - 1 serve as editmap keys, giving one entry per blank. A
                // space_num of 0 builds no boxes.
                editText.setId(i);
                editText.setHint("请输入答案");
                editText.setMaxLines(1);
                editText.setTextColor(getResources().getColor(R.color.colorBlack));
                editText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.editpic), null, null, null);
                // A final copy is needed because the anonymous watcher cannot capture answerList,
                // which is assigned more than once.
                List<String> finalAnswerList = answerList;

                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        List<String> inputList = new ArrayList<>(); //用户输入的数组
                        // Stores the latest trimmed text for this box. Boxes never edited have no
                        // entry, so with three blanks and two of them typed in, inputList holds
                        // only two values.
                        editmap.put(editText.getId(), s.toString().trim());
                        for (Map.Entry<Integer, String> entry : editmap.entrySet()) {
                            inputList.add(entry.getValue());
                        }

                        // Correctness is recomputed after every keystroke in any box, from the
                        // current contents of all edited boxes.
                        isAnswerCorrect = isListEqual(finalAnswerList, inputList);
                    }
                });

                llEdit.addView(editText);
            }
        }


    }

    /**
     * Sends the stored uid, the current question id and a type mapped from "1" to "0" and from
     * anything else to "1". The request is asynchronous, and a failure is only logged.
     */
    private void getNext() {

        String type2 = type.equals("1") ? "0" : "1";
        OkHttpUtils
                .post()
                .url("http://api.quiz.example/api/member/wrong_change")
                .addParams("uid", "" + PreferencesUtil.getInstance().getParam("uid", ""))
                .addParams("id", "" + dataBean.getId())
                .addParams("type", type2)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "成功" + response);
                        Log.e("MyCourseActivity", "成功" + response);
                        // Only a code of 200 counts as success. fastjson's getIntValue yields 0
                        // when code is absent, so such a response is treated as not successful.
                        JSONObject jsonObject = JSON.parseObject(response);
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {

                            // isNext is read when the response arrives, not when the request was
                            // sent.
                            if (isNext){
                                gonext2();
                            }
                        }
                    }
                });
    }

    /**
     * Asks for the question after the current one, with the same parameters as getNext plus
     * status. A code of 201 means there is no next question and the current one stays on screen.
     */
    private void gonext2() {
        String type2 = type.equals("1") ? "0" : "1";
        OkHttpUtils
                .post()
                .url("http://api.quiz.example/api/member/wrong_next")
                .addParams("uid", "" + PreferencesUtil.getInstance().getParam("uid", ""))
                .addParams("id", "" + dataBean.getId())
                .addParams("type", type2)
                .addParams("status", status)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "成功" + response);
                        JSONObject jsonObject = JSON.parseObject(response);
                        int code = jsonObject.getIntValue("code");
                        if (code == 201)
                            ToastUtil.show("没有  下一题  了", Toast.LENGTH_LONG);
                        else {

                            // The list screen is told to refresh before the new question is parsed
                            // and drawn.
                            EventBus.getDefault().post(new EventRefreshWrong());
                            // serializeNulls affects only serialization, so here it does not
                            // change how the response is read.
                            Gson gson=new GsonBuilder().serializeNulls().create();

                            ErrorListBean2.DataBean data = gson.fromJson(response,ErrorListBean2.class).getData();
                            // Only the listed non-_k fields are copied into the new bean. That is
                            // enough because the redraw below uses the answering title, which sets
                            // isOld to false.
                            dataBean = new ErrorListBean.DataBean();
                            dataBean.setId(data.getId());
                            dataBean.setGenre(data.getGenre());
                            dataBean.setQuestion_nav(data.getQuestion_nav());
                            dataBean.setQuestion_title(data.getQuestion_title());
                            dataBean.setWrong(data.getWrong());
                            dataBean.setExercises_answer(data.getExercises_answer());
                            dataBean.setCorrect_answer(data.getCorrect_answer());
                            dataBean.setExplain_ex(data.getExplain_ex());
                            dataBean.setQuestion_type(data.getQuestion_type());
                            dataBean.setSpace_num(data.getSpace_num());
                            // Redraws in answering mode, which resets isAnswerCorrect, enables
                            // editing, hides the explanation and shows the submit button for the
                            // new question.
                            showHideView("答题", dataBean);
                        }
                    }
                });
    }

}
