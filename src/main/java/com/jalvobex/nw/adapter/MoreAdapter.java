/*
 * ListView adapter for DifficultyMoreBean.DataBean courses, each row inflated from get_my_courses
 * with its views bound by ButterKnife. getView reuses convertView and its tagged holder when one
 * is supplied. It then fills the name, type, star rating, a Glide image, a completion label and
 * two badges. setData swaps the list and calls notifyDataSetChanged so the ListView requests its
 * rows again. getCount treats a null list as zero rows.
 */
package com.jalvobex.nw.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalvobex.nw.R;
import com.jalvobex.nw.activity.DifficultyMoreActivity;
import com.jalvobex.nw.bean.DifficultyMoreBean;

import java.util.List;

public class MoreAdapter extends BaseAdapter {
    private DifficultyMoreActivity context;
    private List<DifficultyMoreBean.DataBean> data;


    public MoreAdapter(DifficultyMoreActivity context, List<DifficultyMoreBean.DataBean> data) {
        this.context = context;
        this.data = data;

    }

    public void setData(List<DifficultyMoreBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();//更新数据
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }


    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the bean, so getItem yields an Integer equal to
        // its argument.
        return position;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        /**
         * 重用
         */
        if (convertView == null) {
            // On a row's first use, the view is inflated and tagged with a new holder, so later
            // calls that pass this view back skip the ButterKnife binding.
            convertView = View.inflate(context, R.layout.get_my_courses, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // The bean and the later data.get(position) calls all read the same element of the current
        // list.
        DifficultyMoreBean.DataBean bean = data.get(position);
        holder.tvGetKDescribe.setText(bean.getK_name());
        holder.tvTypeName.setText(bean.getType_name());
        holder.rbDiffStar.setRating(bean.getDiff_star());
        Glide.with(context).load(data.get(position).getK_img()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(holder.touxian);
        int finishPlan = data.get(position).getFinish_plan();
        // Worked example: 0 shows the not-studied label, exactly 100 shows the finished label in
        // text_color_blue, and a value such as 40 shows the study text with 40% in
        // text_color_view.
        if (finishPlan == 0) {
            holder.getDegreeOfCompletion.setText("未学习");
        } else if (finishPlan == 100) {
            holder.getDegreeOfCompletion.setText("已学完" + finishPlan + "%");
            holder.getDegreeOfCompletion.setTextColor(context.getResources().getColor(R.color.text_color_blue));

        } else {
            holder.getDegreeOfCompletion.setText("学习" + finishPlan + "%");
            holder.getDegreeOfCompletion.setTextColor(context.getResources().getColor(R.color.text_color_view));

        }
        // is_new equal to 1 shows tvNew. Both branches set visibility, so reused rows are reset.
        if (data.get(position).getIs_new() ==1) {
            holder.tvNew.setVisibility(View.VISIBLE);
        } else {
            holder.tvNew.setVisibility(View.GONE);
        }
        // tvCw appears only when is_finish is 2 and is hidden for every other value.
        if (data.get(position).getIs_finish() == 2) {
            holder.tvCw.setVisibility(View.VISIBLE);
        } else {
            holder.tvCw.setVisibility(View.GONE);
        }
        Log.e("TAG", "完成" + finishPlan);
        return convertView;
    }

    /**
     * The holder's fields are filled only through ButterKnife.bind in its constructor; no
     * findViewById calls are made here.
     */
    class ViewHolder {
        ImageView touxian;
        TextView tvGetKDescribe;
        TextView tvNew;
        TextView tvCw;
        RatingBar rbDiffStar;
        TextView tvTypeName;
        TextView getDegreeOfCompletion;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
