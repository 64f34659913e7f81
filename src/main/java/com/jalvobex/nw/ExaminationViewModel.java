/*
 * Holds one exam session for the UI: it fetches the question list once, collects the user's answer
 * per question position, submits them, and exposes the submission result. getExam must run before
 * updateResult or getResult, because it stores the exam id that the submission sends as k_id. The
 * type, k_id and knowledge_id setters feed JoinGood and the submission, not the fetch. Replies
 * arrive in OkHttpUtils callbacks and reach observers through postValue.
 */
package com.jalvobex.nw;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jalvobex.nw.bean.ExamAns;
import com.jalvobex.nw.bean.ExamResultBean;
import com.jalvobex.nw.bean.ExamTest;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

//试卷答题数据: 题目、答案、提交结果
public class ExaminationViewModel extends ViewModel {

    /**
     * type picks the genre sent by JoinGood, k_id is sent by JoinGood, knowledge_id becomes
     * main_id on submit, and ex_id is kept from the first getExam call.
     */
    private String type, k_id, knowledge_id, ex_id;
    private MutableLiveData<List<ExamTest.DataBean>> examData;
    private final MutableLiveData<ExamResultBean> result = new MutableLiveData<>();
    /**
     * TreeMap keyed by question position, so values iterate in ascending position order: answers
     * stored at 2 and then 0 submit as [answer0, answer2]. Storing the same position again
     * replaces the earlier answer.
     */
    private final Map<Integer, ExamAns> answers = new TreeMap<>();

    public void setType(String type) {
        this.type = type;
    }

    public void setK_id(String k_id) {
        this.k_id = k_id;
    }

    public void setKnowledge_id(String knowledge_id) {
        this.knowledge_id = knowledge_id;
    }

    public LiveData<List<ExamTest.DataBean>> getExam(String ex_id, String k_id) {
        // Only the first call fetches; later calls return the cached LiveData and ignore their
        // arguments. If getExamData ran first, examData already exists, so no fetch happens and
        // ex_id stays unset.
        if (examData == null) {
            examData = new MutableLiveData<>();
            this.ex_id = ex_id;
            OkHttpUtils.post()
                    .url("http://api.example/api/onlinetest/test_info_list")
                    .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "") + "")
                    .addParams("ex_id", ex_id)
                    .addParams("k_id", k_id)
                    .addParams("channel", PreferencesUtil.getInstance().getParam("channel", "0") + "")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed request posts an empty list rather than null, so observers
                            // never receive null from this fetch.
                            examData.postValue(new ArrayList<>());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            ExamTest examTest = null;
                            // Only code 200 is parsed with Gson; any other code leaves examTest
                            // null and posts the empty list below.
                            if (JSON.parseObject(response).getIntValue("code") == 200) {
                                examTest = new Gson().fromJson(response, ExamTest.class);
                            }
                            examData.postValue(examTest == null || examTest.getData() == null ? new ArrayList<>() : examTest.getData());
                        }
                    });
        }
        return examData;
    }

    /**
     * Returns the shared question LiveData without fetching; it holds no value until getExam's
     * request posts one.
     */
    public LiveData<List<ExamTest.DataBean>> getExamData() {
        if (examData == null) {
            examData = new MutableLiveData<>();
        }
        return examData;
    }

    public Map<Integer, ExamAns> getAnsList() {
        return answers;
    }

    public void setAnsList(int pos, ExamAns ans) {
        answers.put(pos, ans);
    }

    public void updateResult(String type, String ystime, String kstime) {
        // Types "0" and "3" send an empty main_id; any other type sends knowledge_id, or an empty
        // string when setKnowledge_id was never called.
        String main_id = type.equals("0") || type.equals("3") ? "" : knowledge_id;
        // Sends the getExam ex_id as k_id, the answers as a JSON array in position order, and
        // ystime divided by 1000 with integer division: "5999" becomes "5". A non-numeric ystime
        // throws NumberFormatException before the request is built.
        OkHttpUtils.post()
                .url("http://api.example/api/knowledge/submit_answers")
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "") + "")
                .addParams("k_id", ex_id)
                .addParams("from_type", type)
                .addParams("main_id", main_id == null ? "" : main_id)
                .addParams("exercise_info", new Gson().toJson(new ArrayList<>(answers.values())))
                .addParams("channel", PreferencesUtil.getInstance().getParam("channel", "0") + "")
                .addParams("ystime", Long.parseLong(ystime) / 1000 + "")
                .addParams("kstime", kstime)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("ExaminationViewModel", e.getMessage() + "");
                        ToastUtil.showShort("提交失败，请检查网络");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        // Only code 200 updates result; any other code shows the server's msg and
                        // leaves the previous result value in place.
                        if (jsonObject.getIntValue("code") == 200) {
                            result.postValue(new Gson().fromJson(response, ExamResultBean.class));
                        } else {
                            ToastUtil.show(jsonObject.getString("msg"), 2000);
                        }
                    }
                });
    }

    /**
     * Starts a new submission on every call and returns the one shared result LiveData, so a new
     * observer may first see the result of an earlier submission.
     */
    public LiveData<ExamResultBean> getResult(String type, String ystime, String kstime) {
        updateResult(type, ystime, kstime);
        return result;
    }

    public void JoinGood(String id) {
        String genre;
        // Maps type to genre: "2" gives "3", "1" gives "2", and anything else, including null,
        // gives "4".
        if ("2".equals(type)) {
            genre = "3";
        } else if ("1".equals(type)) {
            genre = "2";
        } else {
            genre = "4";
        }
        OkHttpUtils.post()
                .url("http://api.example/api/member/joingood")
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "") + "")
                .addParams("ex_id", id)
                .addParams("k_id", k_id)
                .addParams("genre", genre)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("ExaminationViewModel", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        // The server's msg is shown whatever the code, so success and failure both
                        // surface only as that text.
                        ToastUtil.show(jsonObject.getString("msg"), 2000);
                    }
                });
    }
}
