/*
 * Shows the images picked so far as a grid. When a listener is given and fewer than selectMax
 * images are picked, one extra trailing cell calls that listener to add more. Each image cell has
 * a delete button that removes the item from the list and redraws the grid. setList keeps the
 * caller's list by reference, so a delete also changes the caller's list.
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
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

//已选图片九宫格: 末尾为添加按钮(有监听时), 每张图可删除
public class DiscussGridImageAdapter extends RecyclerView.Adapter<DiscussGridImageAdapter.ViewHolder> {

    /**
     * Callback fired when the trailing add cell is tapped.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    private final Context context;
    private final onAddPicClickListener mOnAddPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Cap on picked images; once the list size reaches it, the add cell disappears.
     */
    private int selectMax = 9;

    public DiscussGridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    private boolean isAddItem(int position) {
        // The add cell always sits right after the last image, at index list.size().
        return mOnAddPicClickListener != null && position == list.size();
    }

    @Override
    public int getItemCount() {
        // With 4 picked and selectMax 9 there are 5 cells, and with 9 picked there are 9. With a
        // null listener the count is just the list size.
        return mOnAddPicClickListener != null && list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (isAddItem(position)) {
            holder.fiv.setImageResource(android.R.drawable.ic_input_add);
            // CENTER keeps the small add icon unscaled. Image cells switch back to CENTER_CROP
            // below, which is needed because holders are recycled.
            holder.fiv.setScaleType(ImageView.ScaleType.CENTER);
            holder.ivDel.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            return;
        }
        LocalMedia media = list.get(position);
        // Prefers the compressed file when one exists and otherwise uses the original path.
        String path = media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
        holder.fiv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(path).into(holder.fiv);
        holder.ivDel.setVisibility(View.VISIBLE);
        // Clears the click listener an add cell may have left on this recycled holder.
        holder.itemView.setOnClickListener(null);
        holder.ivDel.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind, so it stays right
            // after earlier removals. NO_POSITION means the holder is mid-change, and the click is
            // ignored.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION) {
                list.remove(index);
                notifyDataSetChanged();
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView fiv;
        ImageView ivDel;

        ViewHolder(View view) {
            super(view);
            fiv = view.findViewById(R.id.fiv);
            ivDel = view.findViewById(R.id.iv_del);
        }
    }
}
