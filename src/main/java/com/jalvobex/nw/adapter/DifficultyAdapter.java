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
import com.jalvobex.nw.activity.KnowLedgeActivity;
import com.jalvobex.nw.bean.HomeBean;

import java.util.List;

//首页难点提升
public class DifficultyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<HomeBean.DataBean.DiffListBean> data;
    private LayoutInflater inflater;


    public DifficultyAdapter(Context mContext, List<HomeBean.DataBean.DiffListBean> list) {
        this.context = mContext;
        this.data = list;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.home_banner_item, null);
        return new DifficultyHolder(context, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DifficultyHolder difficultyHolder = (DifficultyHolder) holder;
        difficultyHolder.rbDiffStar.setRating(data.get(position).getDiff_star());
        difficultyHolder.tvKDescribe.setText(data.get(position).getK_name());
        if (data.get(position).getIs_new() == 1) {
            difficultyHolder.tvNew.setVisibility(View.VISIBLE);
        } else {
            difficultyHolder.tvNew.setVisibility(View.GONE);
        }

        if (data.get(position).getIs_finish() == 2) {
            difficultyHolder.tvCw.setVisibility(View.VISIBLE);
        } else {
            difficultyHolder.tvCw.setVisibility(View.GONE);
        }
        if (data.get(position).getBfb() == 0) {
            difficultyHolder.tvJindu.setText("未学习");
            difficultyHolder.tvJindu.setTextColor(context.getResources().getColor(R.color.text_color_view));
        } else if (data.get(position).getBfb() < 100) {
            difficultyHolder.tvJindu.setText("学习" + data.get(position).getBfb() + "%");
            difficultyHolder.tvJindu.setTextColor(context.getResources().getColor(R.color.text_color_view));
        } else {
            difficultyHolder.tvJindu.setTextColor(context.getResources().getColor(R.color.blue));
            difficultyHolder.tvJindu.setText("已学习" + data.get(position).getBfb() + "%");
        }


        Glide.with(context).load(data.get(position).getK_img()).apply(new RequestOptions().bitmapTransform(new RoundedCorners(20))).into(difficultyHolder.ivKImg);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserMessage.isVip()) {
                    return;
                }
                if (!UserMessage.isStudent()){
                    return;
                }
                KnowLedgeActivity.StartAction(context, "" + data.get(position).getId(), "0");
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class DifficultyHolder extends RecyclerView.ViewHolder {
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

        public DifficultyHolder(Context mContext, View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mContext = mContext;
        }
    }
}
