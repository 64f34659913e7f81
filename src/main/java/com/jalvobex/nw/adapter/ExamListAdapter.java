/*
 * Binds each exam group as a row: its two name fields fill the title and content text, and its
 * exam list fills a nested RecyclerView through ExamListItemAdapter. The changeLayout flag given
 * at construction picks either a one-column list or a grid for that nested list. In both layouts,
 * tapping a nested exam opens ExamDetailActivity only when UserMessage reports VIP and student
 * status at the moment of the tap.
 */
package com.jalvobex.nw.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.nw.R;
import com.jalvobex.nw.UserMessage;
import com.jalvobex.nw.activity.ExamDetailActivity;
import com.jalvobex.nw.bean.ExamBean;
import com.jalvobex.nw.utils.PreferencesUtil;

import java.util.List;

public class ExamListAdapter extends BaseQuickAdapter<ExamBean.DataBean, BaseViewHolder> {

    private Context context;

    /**
     * When true, nested exams use the exam_list_item layout in a vertical list; when false, they
     * use the exam_grid_item layout in a grid.
     */
    private boolean changeLayout;

    /**
     * Holds the VIP status read on the latest nested-item tap; it is reassigned just before each
     * read, so its value between taps is never used.
     */
    private boolean vip;

    public ExamListAdapter(int layoutResId, Context context, @Nullable List<ExamBean.DataBean> data, boolean changeLayout) {
        super(layoutResId, data);
        this.changeLayout = changeLayout;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ExamBean.DataBean item) {
        // Resets the row height to wrap its content on every bind, so the row grows or shrinks
        // with the number of nested exams.
        holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.setText(R.id.tvExamTitle, item.getType_name_one());
        holder.setText(R.id.tvExamContent, item.getType_name());
        if (changeLayout) {
            // A new layout manager and a new adapter are built on every bind, so a recycled row
            // never keeps the previous group's exams.
            LinearLayoutManager manager = new LinearLayoutManager(context);
            holder.<RecyclerView>getView(R.id.rvItem).setLayoutManager(manager);
            ExamListItemAdapter adapter = new ExamListItemAdapter(R.layout.exam_list_item, context, item.getEx_list());
            holder.<RecyclerView>getView(R.id.rvItem).setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Status is read at tap time, so a change in VIP or student state applies
                    // without rebinding; a tap by a non-VIP does nothing.
                    vip = UserMessage.isVip();
                    if (vip) {
                        if (UserMessage.isStudent()) {
                                // The exam id is saved under Main_id before the detail screen is
                                // started with the same id.
                                PreferencesUtil.getInstance().saveParam("Main_id", item.getEx_list().get(position).getId());
                                ExamDetailActivity.StartAction(context, item.getEx_list().get(position).getId(), "3", "");
                        }
                    } else
                        return;
                }
            });
        } else {
            // The column count follows the current orientation: 2 in portrait, 3 in any other
            // orientation.
            int orientation = context.getResources().getConfiguration().orientation;
            GridLayoutManager manager = new GridLayoutManager(context, orientation == Configuration.ORIENTATION_PORTRAIT ? 2 : 3);
            holder.<RecyclerView>getView(R.id.rvItem).setLayoutManager(manager);
            ExamListItemAdapter adapter = new ExamListItemAdapter(R.layout.exam_grid_item, context, item.getEx_list());
            holder.<RecyclerView>getView(R.id.rvItem).setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Same gate as the list branch: the tap acts only for a VIP who is also a
                    // student.
                    vip = UserMessage.isVip();
                    if (vip) {
                        if (UserMessage.isStudent()) {
                                PreferencesUtil.getInstance().saveParam("Main_id", item.getEx_list().get(position).getId());
                                ExamDetailActivity.StartAction(context, item.getEx_list().get(position).getId(), "3", "");
                        }
                    } else
                        return;
                }
            });
        }
    }
}
