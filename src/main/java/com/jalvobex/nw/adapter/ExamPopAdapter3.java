/*
 * Shows each string in the data list as the text of a tvCard cell, with no other styling.
 */
package com.jalvobex.nw.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.nw.R;

import java.util.List;

public class ExamPopAdapter3 extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> list;
    private Context context;

    public ExamPopAdapter3(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Triggers a full rebind of every cell.
     */
    public void setData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tvCard, item);
    }
}
