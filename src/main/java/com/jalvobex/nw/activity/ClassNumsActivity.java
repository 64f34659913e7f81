/*
 * Lists every member of a class in a five-column grid, using the class bean that StartAction puts
 * in the intent under the "classInfoBean" key. onCreate binds the views first, because setting the
 * title, the grid and the adapter all write to bound fields. The back icon calls the argument-less
 * onClick, which closes the page.
 */
package com.jalvobex.nw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jalvobex.nw.R;
import com.jalvobex.nw.adapter.ClassInfoAdapter2;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.bean.ClassInfoBean;

public class ClassNumsActivity extends BaseActivity {


    ImageView ivBack;
    RecyclerView rv;
    TextView tvTitle;
    private ClassInfoAdapter2 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_nums);
        ButterKnife.bind(this);
        tvTitle.setText("班级成员");
        // This key must match the one used by StartAction here and in ClassInfoActivity.
        ClassInfoBean.DataBean dataBean = (ClassInfoBean.DataBean) getIntent().getSerializableExtra("classInfoBean");

        adapter = new ClassInfoAdapter2(R.layout.classinfo_item, dataBean.getMember(), this);
        rv.setLayoutManager(new GridLayoutManager(this, 5));
        rv.setAdapter(adapter);
    }

    public static void StartAction(Context context, ClassInfoBean.DataBean bean) {
        Intent intent = new Intent(context, ClassNumsActivity.class);
        intent.putExtra("classInfoBean", bean);
        context.startActivity(intent);
    }

    /**
     * It takes no view because only the back icon is wired to it.
     */
    public void onClick() {
        finish();
    }
}
