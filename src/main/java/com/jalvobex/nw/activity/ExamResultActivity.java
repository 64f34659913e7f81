/*
 * Shows the exam result screen. onCreate inflates the result layout and binds its views into the
 * package-private fields below through ButterKnife. The generated binding sends taps on the back
 * image and the retest button to onClick.
 */
package com.jalvobex.nw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jalvobex.nw.R;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.view.HalfProgressBar;

public class ExamResultActivity extends BaseActivity {


    /**
     * These fields stay non-private because ExamResultActivity_ViewBinding assigns them during
     * bind and sets them back to null in unbind.
     */
    ImageView ivBack;
    TextView tvTitle;
    Button btnReTest;


    LinearLayout llBottomBot;
    LinearLayout llMarkTop;
    ImageView ivTop;
    HalfProgressBar progressbar;
    TextView tvResult;
    LinearLayout llMark;
    TextView tvResultTotal;
    TextView tvResultName;
    TextView tvResultTime;
    LinearLayout llMid;
    TextView tvResultNum;
    TextView tvResultWin;
    TextView tvResultPer;
    LinearLayout llBottom;
    TextView TextView1;
    RecyclerView ivResult;
    LinearLayout llRv;
    RelativeLayout examResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_result);

        // Binding has to follow setContentView, because the lookups search the inflated layout and
        // a missing required id throws.
        ButterKnife.bind(this);
    }

    /**
     * The generated debouncing listeners for the back image and the retest button call this
     * method, and it dispatches on the clicked view's id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                break;
            case R.id.btnReTest:
                break;
        }
    }

}
