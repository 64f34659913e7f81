/*
 * Shows exam types as a single-choice list of checkboxes, built on a plain RecyclerView adapter.
 * mSelectedPos holds the one chosen row; binding checks only that row, and a tap moves the
 * selection and refreshes the old row. clearState resets the list to no selection, and callers
 * read the choice through getSelectedPos.
 */
package com.jalvobex.nw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvobex.nw.R;
import com.jalvobex.nw.bean.ExamType;

import java.util.List;

public class ExamPopModelAdapter extends RecyclerView.Adapter<ExamPopModelAdapter.ViewHolder> {

    private List<ExamType.DataBean> list;
    /**
     * -1 means nothing is selected; any other value is a row index.
     */
    private int mSelectedPos = -1;
    private Context context;

    public ExamPopModelAdapter(Context context, List<ExamType.DataBean> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pop_switcher, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.checkBox.setText(list.get(position).getType_name());
        // Setting the checked state on every bind clears a check left over on a recycled view.
        holder.checkBox.setChecked(mSelectedPos == position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing, so a tap cannot uncheck
                // the current choice.
                if (mSelectedPos != position) {
                    holder.checkBox.setChecked(true);
                    if (mSelectedPos != -1) {
                        // The old row is refreshed on a later layout pass, after mSelectedPos has
                        // moved, so it rebinds unchecked; the tapped row is checked directly
                        // without a rebind.
                        notifyItemChanged(mSelectedPos, 0);
                    }
                    mSelectedPos = position;
                }
            }
        });
    }

    /**
     * Resets to no selection and rebinds all rows so that every checkbox clears.
     */
    public void clearState() {
        mSelectedPos = -1;
        notifyDataSetChanged();
    }

    public int getSelectedPos() {
        return mSelectedPos;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;

        ViewHolder(View itemView) {
            super(itemView);
            checkBox =(CheckBox) itemView.findViewById(R.id.cbName);
        }
    }
}
