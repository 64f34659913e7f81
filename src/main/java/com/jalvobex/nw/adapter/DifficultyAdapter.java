/*
 * Reuses OptimizationAdapter's cells and binding and only adds a click on each item. The click
 * opens KnowLedgeActivity for the item's id, but only when both the member check and the student
 * check pass.
 */
package com.jalvobex.nw.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvobex.nw.UserMessage;
import com.jalvobex.nw.activity.KnowLedgeActivity;
import com.jalvobex.nw.bean.HomeBean;

import java.util.List;

//首页难点提升：与优选真题同样的格子，点击进入课程
public class DifficultyAdapter extends OptimizationAdapter {
    /**
     * Own references to the same context and list that were passed to super, used by the click
     * handler.
     */
    private final Context context;
    private final List<HomeBean.DataBean.OptListBean> data;

    public DifficultyAdapter(Context mContext, List<HomeBean.DataBean.OptListBean> list) {
        super(mContext, list);
        this.context = mContext;
        this.data = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The parent binds the cell first; the listener set here replaces any click listener the
        // parent set on itemView.
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(v -> {
            // The checks run in order and each one shows its own toast, so a non-member sees only
            // the member toast.
            if (!UserMessage.isVip()) {
                return;
            }
            if (!UserMessage.isStudent()) {
                return;
            }
            // The item id is passed as a string, with "0" as the second argument.
            KnowLedgeActivity.StartAction(context, "" + data.get(position).getId(), "0");
        });
    }
}
