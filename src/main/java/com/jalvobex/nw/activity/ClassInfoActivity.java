/*
 * Shows one class's details taken from the launching intent: a member count, a five-column grid of
 * members, the class name and its message. StartAction stores the bean under the "classInfoBean"
 * key and initView reads it back, so both must use the same key. onCreate binds the views before
 * calling initView, because initView writes into the bound fields. Back, ranking and "more" clicks
 * arrive through onClick, which opens the ranking page or the full member list only when the
 * needed data is present.
 */
package com.jalvobex.nw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalvobex.nw.R;
import com.jalvobex.nw.adapter.ClassInfoAdapter;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.bean.ClassInfoBean;
import com.jalvobex.nw.utils.ToastUtil;

public class ClassInfoActivity extends BaseActivity {


    ImageView ivBack;
    TextView tvTitle;
    TextView tvClassNum;
    TextView tvPaiHang;
    RecyclerView rv;
    TextView tvMore;
    TextView tvClassName;
    TextView tvClassMessage;

    private ClassInfoAdapter adapter;
    private ClassInfoBean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_info);
        ButterKnife.bind(this);
        initView();


    }

    public static void StartAction(Context context, ClassInfoBean.DataBean bean) {
        Intent intent = new Intent(context, ClassInfoActivity.class);
        intent.putExtra("classInfoBean", bean);
        context.startActivity(intent);
    }

    private void initView() {
        dataBean = (ClassInfoBean.DataBean) getIntent().getSerializableExtra("classInfoBean");
        Log.e("TAG,", "ad" + new Gson().toJson(dataBean));
        // With a class_num of 12, the label reads 班级成员(12).
        tvClassNum.setText("班级成员(" + dataBean.getClass_num() + ")");

        adapter = new ClassInfoAdapter(R.layout.classinfo_item,dataBean.getMember(), this);
        // The grid shows five members per row, and the adapter draws each one with classinfo_item.
        rv.setLayoutManager(new GridLayoutManager(this, 5));
        rv.setAdapter(adapter);

        tvClassName.setText(dataBean.getClass_name());
        tvClassMessage.setText(dataBean.getClass_message());
        tvTitle.setText("班级信息");

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The ranking page needs the grade id; without it, a toast is shown instead of
            // navigating.
            case R.id.tvPaiHang:
                //班级排行榜

                if (dataBean.getGrade_id() != null) {
                    ClassRankingActivity.StartAction(this, dataBean.getGrade_id());
                } else {
                    ToastUtil.showShort("无法找到所属班级");
                }
                break;
            // The full member page opens only when there is at least one member, and it receives
            // the same bean.
            case R.id.tvMore:
                //点击更多跳转查看更多班级成员页面
                if (dataBean != null && dataBean.getMember().size() > 0) {
                    ClassNumsActivity.StartAction(this, dataBean);
                } else {
                    ToastUtil.showShort("无法找到所属班级");
                }

                break;
        }
    }
}
