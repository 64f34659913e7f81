/*
 * Lists grade names in a RecyclerView, one TextView per row. Tapping a name passes the bound
 * position to a listener. The listener field and setOnItemClickListener both use
 * SetHeadPortraitAdapter.OnItemClickListener, so callers must register that interface. The list
 * passed to the constructor is read directly at each bind and count.
 */
package com.jalvobex.nw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvobex.nw.R;
import com.jalvobex.nw.bean.GradeListBean;

import java.util.List;

public class GradeListAdapter extends RecyclerView.Adapter<GradeListAdapter.ViewHolder> {

    private List<GradeListBean.DataBean> list;
    private Context context;
    /**
     * It stays null until setOnItemClickListener is called, and a tap on a row reads it.
     */
    private SetHeadPortraitAdapter.OnItemClickListener listener;

    public GradeListAdapter(Context context, List<GradeListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root layout parameters in grade_item are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.grade_item,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The list must be non-null and must hold more than position entries.
        final GradeListBean.DataBean bean = list.get(position);
        holder.mGradeItem.setText(bean.getGname());
        holder.mGradeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bind-time position is passed, and a tap before a listener is set throws.
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is read live, so callers changing it must notify the adapter themselves.
        return list.size();
    }

    public void setOnItemClickListener(SetHeadPortraitAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    /**
     * A static holder keeps no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        TextView mGradeItem;

        public ViewHolder(View itemView) {
            super(itemView);
            mGradeItem = (TextView)itemView.findViewById(R.id.grade_item);
        }
    }
}
