/*
 * Shows a fixed list of HomeBean option entries in a RecyclerView, one home_banner_item row each.
 * onCreateViewHolder inflates the row and wraps it in an OptimizationHolder, whose views
 * ButterKnife binds. onBindViewHolder then fills the row from the entry at that position: star
 * rating, name, badges, progress label and a rounded cover image. The list passed to the
 * constructor is kept as is, so changes to it show up through getItemCount and the next bind.
 */
package com.jalvobex.nw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalvobex.nw.R;
import com.jalvobex.nw.UserMessage;
import com.jalvobex.nw.activity.CupDetailActivity;
import com.jalvobex.nw.bean.HomeBean;

import java.util.List;

public class OptimizationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<HomeBean.DataBean.OptListBean> data;
    private LayoutInflater inflater;


    public OptimizationAdapter(Context mContext, List<HomeBean.DataBean.OptListBean> list) {
        this.context = mContext;
        this.data = list;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is ignored.
        View view = inflater.inflate(R.layout.home_banner_item, null);
        return new OptimizationHolder(context, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        OptimizationHolder optimizationHolder = (OptimizationHolder) holder;
        optimizationHolder.rbDiffStar.setRating(data.get(position).getDiff_star());
        optimizationHolder.tvKDescribe.setText(data.get(position).getK_name());
        // The new badge shows only when is_new is exactly 1; any other value hides it, which also
        // clears a badge left on a recycled row.
        if (data.get(position).getIs_new() == 1) {
            optimizationHolder.tvNew.setVisibility(View.VISIBLE);
        } else {
            optimizationHolder.tvNew.setVisibility(View.GONE);
        }

        // tvCw is shown only for is_finish equal to 2.
        if (data.get(position).getIs_finish() == 2) {
            optimizationHolder.tvCw.setVisibility(View.VISIBLE);
        } else {
            optimizationHolder.tvCw.setVisibility(View.GONE);
        }
        // Progress text comes from bfb: 0 gives the not-started label, 45 gives "学习45%" in
        // text_color_view, and 100 or more (for example 100) gives "已学习100%" in blue.
        if (data.get(position).getBfb() == 0) {
            optimizationHolder.tvJindu.setText("未学习");
            optimizationHolder.tvJindu.setTextColor(context.getResources().getColor(R.color.text_color_view));
        } else if (data.get(position).getBfb() < 100) {
            optimizationHolder.tvJindu.setText("学习" + data.get(position).getBfb() + "%");
            optimizationHolder.tvJindu.setTextColor(context.getResources().getColor(R.color.text_color_view));
        } else {
            optimizationHolder.tvJindu.setTextColor(context.getResources().getColor(R.color.blue));
            optimizationHolder.tvJindu.setText("已学习" + data.get(position).getBfb() + "%");
        }


        // The cover is loaded from k_img with a 20 px corner radius applied by Glide.
        Glide.with(context).load(data.get(position).getK_img()).apply(new RequestOptions().bitmapTransform(new RoundedCorners(20))).into(optimizationHolder.ivKImg);


        // The listener captures the position from this bind, so it opens the entry that was at
        // that index when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the VIP check and the student check must pass; otherwise the tap does
                // nothing.
                if (!UserMessage.isVip()) {
                    return;
                }
                if (!UserMessage.isStudent()){
                    return;
                }
                // The id goes in as a string twice, with the type also converted to a string.
                CupDetailActivity.StartAction(context, "" + data.get(position).getId(), data.get(position).getType()+"", data.get(position).getId()+"");
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class OptimizationHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_k_img)
        ImageView ivKImg;
        @BindView(R.id.tv_k_describe)
        TextView tvKDescribe;
        @BindView(R.id.nandu)
        TextView nandu;
        @BindView(R.id.rb_diff_star)
        RatingBar rbDiffStar;
        @BindView(R.id.tvJindu)
        TextView tvJindu;
        @BindView(R.id.tvCw)
        TextView tvCw;
        @BindView(R.id.tvNew)
        TextView tvNew;
        private final Context mContext;

        public OptimizationHolder(Context mContext, View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mContext = mContext;
        }
    }
}
