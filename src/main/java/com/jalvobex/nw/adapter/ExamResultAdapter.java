/*
 * Lists answer results as numbered rows, each marked with a green circle for a correct answer or a
 * red circle otherwise.
 */
package com.jalvobex.nw.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.nw.R;
import com.jalvobex.nw.bean.ExamAns;

import java.util.List;

public class ExamResultAdapter extends BaseQuickAdapter<ExamAns, BaseViewHolder> {

    private List<ExamAns> list;
    private Context context;

    public ExamResultAdapter(int layoutResId, @Nullable List<ExamAns> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Triggers a full rebind of every row.
     */
    public void setData(List<ExamAns> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, ExamAns item) {
        // Pads one-digit numbers with a leading zero: position 0 shows 01, position 8 shows 09 and
        // position 9 shows 10.
        if (holder.getAdapterPosition() < 9) {
            holder.setText(R.id.tvName, "0" + (holder.getAdapterPosition() + 1));
        } else {
            holder.setText(R.id.tvName, "" + (holder.getAdapterPosition() + 1));
        }
        // Only an is_correct value of exactly 1 counts as correct; any other value shows the red
        // circle.
        if (item.getIs_correct() == 1) {
            holder.setImageDrawable(R.id.ivImg, context.getResources().getDrawable(R.drawable.circle_green));
        } else {
            holder.setImageDrawable(R.id.ivImg, context.getResources().getDrawable(R.drawable.circle_red));
        }
    }
}
