/*
 * Search screen that shows a saved history of keywords as labels. A "DY" extra switches it to
 * question-answer mode, which uses a separate history key and opens AnswerSearchActivity;
 * otherwise SearchDetailActivity opens. Typing a keyword and tapping a history label both go
 * through search, which moves the keyword to the front of the history and saves it before opening
 * the next screen.
 */
package com.jalvobex.nw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.donkingliang.labels.LabelsView;
import com.jalvobex.nw.R;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

//搜索页面: 课程搜索, 带"DY"时为问答搜索
public class SearchActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.search_src)
    ImageView searchSrc;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.lv)
    LabelsView lv;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;

    /**
     * In-memory history, newest first; replaced by the saved list when one exists.
     */
    private List<String> stringList = new ArrayList<>();
    private boolean dy;
    private String historyKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Answer mode is on only when extras exist and DY holds exactly "DY".
        dy = getIntent().getExtras() != null && "DY".equals(getIntent().getExtras().getString("DY"));
        // Separate keys keep the course history and the answer history apart.
        historyKey = dy ? "history_answer" : "history_search";
        if (PreferencesUtil.getInstance().getObject(historyKey) != null) {
            stringList = (List<String>) PreferencesUtil.getInstance().getObject(historyKey);
        }
        lv.setLabels(stringList);
        // Tapping a label searches its text again, which moves that label to the front.
        lv.setOnLabelClickListener((label, data, position) -> search(label.getText().toString()));
    }

    private void search(String keyword) {
        // Empty input neither changes the history nor opens a screen.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Removing first and then inserting at 0 keeps a single copy: for example, [a, b, c]
        // searched for b becomes [b, a, c].
        stringList.remove(keyword);
        stringList.add(0, keyword);
        // Saved before leaving, so the new order persists on the next visit.
        PreferencesUtil.getInstance().saveParam(historyKey, stringList);
        lv.setLabels(stringList);
        if (dy) {
            Intent intent = new Intent(this, AnswerSearchActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("DYStr", keyword);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            SearchDetailActivity.StartAction(this, keyword);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvSearch:
                // The input is trimmed, so text made only of spaces counts as empty; the box is
                // cleared after each search.
                search(etSearch.getText().toString().trim());
                etSearch.setText("");
                break;
            case R.id.ivDelete:
                // Clears both the stored and the shown history, for the current mode only.
                PreferencesUtil.getInstance().remove(historyKey);
                stringList.clear();
                lv.setLabels(stringList);
                break;
        }
    }
}
