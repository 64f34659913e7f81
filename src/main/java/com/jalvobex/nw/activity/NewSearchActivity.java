/*
 * Search screen that keeps a recent-search history and opens either the error book or the good
 * book with the chosen term, depending on the type extra. initView loads the saved history and
 * shows it as labels; tapping a label reruns that term, while onViewClicked handles back, search
 * and clearing the history. A search moves the trimmed term to the front of the list, saves it
 * under one preferences key shared by both book types, then starts the matching screen.
 */
package com.jalvobex.nw.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.donkingliang.labels.LabelsView;
import com.jalvobex.nw.R;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class NewSearchActivity extends BaseActivity  {
    ImageView ivBack;
    ImageView searchSrc;
    EditText etSearch;
    TextView tvSearch;
    LabelsView lv;
    ImageView ivDelete;

    /**
     * In-memory copy of the history, most recent first; replaced by the stored list in initView
     * when one exists.
     */
    private List<String> stringList=new ArrayList<>();
    private String type="";//1为错题本，其他为好题本

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        initView();
    }
    private void initView(){
        if (PreferencesUtil.getInstance().getObject("history_wrong")!=null){
            stringList= (List<String>) PreferencesUtil.getInstance().getObject("history_wrong");
        }
        // type comes from the launching intent; the checks below compare it with "1", so any other
        // string opens the good book.
        type=getIntent().getStringExtra("type");
        lv.setLabels(stringList);
        lv.setOnLabelClickListener((label, data, position) -> {
            // Empty labels are ignored so no blank search is started.
            if (TextUtils.isEmpty(label.getText().toString())){
                return;
            }
            if (type.equals("1")){
                ErrorBookActivity.StartAction(NewSearchActivity.this,label.getText().toString());
            }else{
                GoodBookActivity.StartAction(NewSearchActivity.this,label.getText().toString());
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvSearch:
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    return;
                }
                // Removes every copy of the term, stepping i back after each removal so the
                // element shifted into slot i is checked too; with ["a","b","a"] and term "a" this
                // leaves ["b"], and the insert below gives ["a","b"].
                for (int i = 0; i < stringList.size(); i++) {
                    if (stringList.get(i).equals(etSearch.getText().toString().trim())) {
                        stringList.remove(i);
                        i--;
                    }
                }
                stringList.add(0, etSearch.getText().toString().trim());
                // The whole list is saved on each search, so the stored history matches the labels
                // shown.
                PreferencesUtil.getInstance().saveParam("history_wrong", stringList);
                lv.setLabels(stringList);
                if (type.equals("1")){
                    ErrorBookActivity.StartAction(this,etSearch.getText().toString());
                }else{
                    GoodBookActivity.StartAction(this,etSearch.getText().toString());
                }
                etSearch.setText("");
                break;
            case R.id.ivDelete:
                // Clears both the stored key and the in-memory list, so a later search does not
                // write the old entries back.
                PreferencesUtil.getInstance().remove("history_wrong");
                stringList.clear();
                lv.setLabels(stringList);
                break;
        }
    }


}
