/*
 * Shows selectable avatar images, each loaded with Glide from its entry's URL, and reports a tap
 * on an image to a single listener by its position. The hosting screen registers that listener
 * through setOnItemClickListener and maps the position back to its own list.
 */
package com.jalvobex.nw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalvobex.nw.R;
import com.jalvobex.nw.bean.HeadTheListBean;

import java.util.List;

public class SetHeadPortraitAdapter extends RecyclerView.Adapter<SetHeadPortraitAdapter.ViewHolder> {
    /**
     * Must be registered before the first tap, because the click handler calls it without a null
     * check.
     */
    private OnItemClickListener listener;


    private Context context;
    private List<HeadTheListBean.DataBean> list;

    public SetHeadPortraitAdapter(Context context, List<HeadTheListBean.DataBean> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent means the root's layout parameters from headportrait_view are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.headportrait_view, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SetHeadPortraitAdapter.ViewHolder holder, final int position) {
        final HeadTheListBean.DataBean dataBean = list.get(position);

        Glide.with(context).load(dataBean.getImg_url_str()).into(holder.mSrc);

        holder.mSrc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was bound.
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mSrc;

        public ViewHolder(View itemView) {
            super(itemView);
            mSrc = itemView.findViewById(R.id.src);
        }
    }


    //自定义接口
    public interface OnItemClickListener {
        /**
         * Receives an index into the list given to the constructor.
         */
        void onItemClick(int position);
    }
    //自定义方法
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }
}
