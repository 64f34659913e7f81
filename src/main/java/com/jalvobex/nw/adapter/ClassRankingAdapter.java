/*
 * Renders one ranking row per RankingListBean; BaseQuickAdapter calls convert for each bound row.
 * The first three rows show a badge drawable instead of a number, and later rows show a 1-based
 * rank. The other row fields are copied straight from the bean, and Glide loads the avatar
 * asynchronously.
 */
package com.jalvobex.nw.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.nw.R;
import com.jalvobex.nw.bean.ClassRaningBean;

import java.util.List;

public class ClassRankingAdapter extends BaseQuickAdapter<ClassRaningBean.DataBean.RankingListBean, BaseViewHolder> {
    private Context context;
    private List<ClassRaningBean.DataBean.RankingListBean> list;

    public ClassRankingAdapter(int layoutResId,List<ClassRaningBean.DataBean.RankingListBean> lists,Context context){
        super(layoutResId,lists);
        this.context = context;
    }
    /**
     * Replaces the shown rows through setNewData and also keeps the same reference in the list
     * field.
     */
    public void setData(List<ClassRaningBean.DataBean.RankingListBean> lists){
        list = lists;
        setNewData(lists);
    }
    @Override
    protected void convert(BaseViewHolder holder, ClassRaningBean.DataBean.RankingListBean item) {
        // The rank comes from the holder's adapter position, not from the bean, so the order of
        // the supplied list decides who gets a badge. Badge rows have their text cleared.
        if (holder.getAdapterPosition()==0){
            ((TextView)holder.getView(R.id.rank)).setText("");
            holder.getView(R.id.rank).setBackground(context.getResources().getDrawable(R.drawable.jinpai));
        }else if (holder.getAdapterPosition()==1){
            ((TextView)holder.getView(R.id.rank)).setText("");
            holder.getView(R.id.rank).setBackground(context.getResources().getDrawable(R.drawable.yinpai));
        }else if(holder.getAdapterPosition()==2){
            ((TextView)holder.getView(R.id.rank)).setText("");
            holder.getView(R.id.rank).setBackground(context.getResources().getDrawable(R.drawable.tongpai));
        }else {
            // Position 3 shows "4". The background is cleared because a recycled holder may still
            // carry a badge drawable from an earlier row.
            holder.setText(R.id.rank,""+(holder.getAdapterPosition()+1));
            holder.getView(R.id.rank).setBackground(null);
        }
        holder.setText(R.id.nicename,item.getNicename());
        Glide.with(context).load(item.getAvatar())
                .placeholder(R.mipmap.mr_head_img)
                .into((ImageView) holder.getView(R.id.avatar));
        holder.setText(R.id.level_name,item.getLevel_name());
        holder.setText(R.id.zpoint,item.getZpoint());
        // Appends the literal 答题 directly after the answer count.
        holder.setText(R.id.answer_amount,item.getAnswer_amount()+"答题");
    }
}
