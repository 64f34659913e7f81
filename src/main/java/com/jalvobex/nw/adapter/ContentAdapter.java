/*
 * Lists ranking entries in a RecyclerView with a single row layout. setNewData swaps the backing
 * list reference, while addData appends to the current list; both redraw every row with
 * notifyDataSetChanged. Each bound row gets a badge or a number for its rank, text fields from the
 * bean, and a circle-cropped avatar. When the entry has no avatar, the one stored in preferences
 * is used instead.
 */
package com.jalvobex.nw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalvobex.nw.R;
import com.jalvobex.nw.bean.RankingListsBean;
import com.jalvobex.nw.utils.PreferencesUtil;

import java.util.List;

public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ViewHolder> {
    private Context context;
    private List<RankingListsBean.DataBean.RankingListBean> lists;

    public ContentAdapter(Context context,List<RankingListsBean.DataBean.RankingListBean>list){
        this.context = context;
        this.lists = list;
    }
    public void setNewData(List<RankingListsBean.DataBean.RankingListBean>list){
        this.lists = list;
        notifyDataSetChanged();
    }
    /**
     * Appends in place, so the list passed to the constructor or to setNewData must accept addAll,
     * and that list is changed too.
     */
    public void addData(List<RankingListsBean.DataBean.RankingListBean>list){
        lists.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.content_item,null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RankingListsBean.DataBean.RankingListBean rankingListBean = lists.get(position);

        // Positions 0, 1 and 2 use the drawables jinpai, yinpai and tongpai with empty text. The
        // rank follows list order only.
        if (holder.getAdapterPosition()==0){
            holder.mRank.setText("");
            holder.mRank.setBackground(context.getResources().getDrawable(R.drawable.jinpai));
        }else if (holder.getAdapterPosition()==1){
            holder.mRank.setText("");
            holder.mRank.setBackground(context.getResources().getDrawable(R.drawable.yinpai));
        }else if(holder.getAdapterPosition()==2){
            holder.mRank.setText("");
            holder.mRank.setBackground(context.getResources().getDrawable(R.drawable.tongpai));
        }else {
            // Later rows show position + 1, so position 3 shows "4". They reset the background to
            // the white color resource so that a recycled badge does not stay visible.
            holder.mRank.setText(String.valueOf(position+1));
            holder.mRank.setBackground(context.getResources().getDrawable(R.color.white));
        }
        holder.mNicename.setText(rankingListBean.getNicename());
        holder.mLevelName.setText(rankingListBean.getLevel_name());
        holder.mZpoint.setText(String.valueOf(rankingListBean.getZpoint()));
        // Shows correct and total answer counts as "correct/total"; for example, 7 and 10 give
        // "7/10".
        holder.mAnswerAmount.setText(rankingListBean.getCorrect_amount()+"/"+rankingListBean.getAnswer_amount());
        // A fresh circle-crop options object is built on each bind. The placeholder shows while
        // the image loads.
        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        requestOptions.placeholder(R.mipmap.mr_head_img);

        // An empty avatar URL falls back to the "avatar" value saved in PreferencesUtil, which
        // defaults to an empty string.
        if (rankingListBean.getAvatar().equals("")){
            Glide.with(context).load(PreferencesUtil.getInstance().getParam("avatar","")).apply(requestOptions).into(holder.mAvatar);
        }else {
            Glide.with(context).load(rankingListBean.getAvatar()).apply(requestOptions).into(holder.mAvatar);
        }

    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView mRank;
        ImageView mAvatar;
        TextView mNicename;
        TextView mLevelName;
        TextView mZpoint;
        TextView mAnswerAmount;
        public ViewHolder(View itemView) {
            super(itemView);
            mRank = (TextView) itemView.findViewById(R.id.rank);
            mAvatar = (ImageView) itemView.findViewById(R.id.avatar);
            mNicename = (TextView) itemView.findViewById(R.id.nicename);
            mLevelName = (TextView) itemView.findViewById(R.id.level_name);
            mZpoint = (TextView) itemView.findViewById(R.id.zpoint);
            mAnswerAmount = (TextView) itemView.findViewById(R.id.answer_amount);
        }
    }
}
