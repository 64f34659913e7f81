/*
 * Binds one exam inside a group, filling its title, a difficulty rating on a five-star scale, its
 * type text and a score area chosen by the finish flag.
 */
package com.jalvobex.nw.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.nw.R;
import com.jalvobex.nw.bean.ExamBean;

import java.util.List;

public class ExamListItemAdapter extends BaseQuickAdapter<ExamBean.DataBean.ExListBean, BaseViewHolder> {

    private Context context;

    public ExamListItemAdapter(int layoutResId, Context context, @Nullable List<ExamBean.DataBean.ExListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ExamBean.DataBean.ExListBean item) {
        holder.setText(R.id.tvExamTitle, item.getTitle());
        // getDiff sets the star rating, with 5 as the maximum.
        holder.setRating(R.id.rvExamStar, item.getDiff(), 5);
        holder.setText(R.id.tvExamTest, item.getK_type());
        // getIs_finish must not be null, since equals is called on it; a value other than "0" or
        // "1" leaves the score views as they were last bound.
        if (item.getIs_finish().equals("0")) {
            holder.setVisible(R.id.tvExamScore, false);
            holder.setText(R.id.tvExamTotalScore, "未完成");
        } else if (item.getIs_finish().equals("1")) {
            holder.setVisible(R.id.tvExamScore, true);
            // The score reads as result then total: a result of 80 and a total of 100 show 80分/
            // next to 100分.
            holder.setText(R.id.tvExamTotalScore, item.getTotal_score() + "分");
            holder.setText(R.id.tvExamScore, item.getResult_score() + "分/");
        }
    }
}
