/*
 * Binds wrong-question entries into list rows and keeps a map from row position to checkbox state
 * for a delete mode. The constructor, setNewData and addData each rebuild that map with false for
 * every current row, so a data change drops earlier picks. convert fills the text, HTML body and
 * click targets, shows the checkbox only while UserMessage.mIsDeleteMode is set, and writes
 * checkbox changes back into the map. The map is static, so every instance shares it and each new
 * adapter replaces it.
 */
package com.jalvobex.nw.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.nw.R;
import com.jalvobex.nw.UserMessage;
import com.jalvobex.nw.bean.ErrorListBean;
import com.jalvobex.nw.view.HtmlView;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class ErrorListAdapter extends BaseQuickAdapter<ErrorListBean.DataBean, BaseViewHolder> {

    private List<ErrorListBean.DataBean> list;
    /**
     * Keyed by adapter position. Being static, it is shared by all instances of this adapter.
     */
    private static HashMap<Integer, Boolean> isSelected;
    /**
     * Read in convert. It must be non-null, because equals is called on it.
     */
    private String type;

    public ErrorListAdapter(int layoutResId, @Nullable List<ErrorListBean.DataBean> data, String type) {
        super(layoutResId, data);
        this.list = data;
        this.type = type;
        isSelected = new HashMap<Integer, Boolean>();
        initSelection();
    }

    @Override
    public void setNewData(@Nullable List<ErrorListBean.DataBean> data) {
        super.setNewData(data);
        this.list = data;
        // Clearing first removes keys beyond the new size. For example, 10 old rows then 4 new
        // ones leaves only keys 0 to 3.
        isSelected.clear();
        initSelection();
    }

    @Override
    public void addData(@NonNull Collection<? extends ErrorListBean.DataBean> newData) {
        super.addData(newData);
        // Every earlier pick is lost here too: 10 rows with 3 checked, plus 5 appended, gives 15
        // false entries.
        isSelected.clear();
        initSelection();
    }

    public void initSelection() {
        if (list != null) {
            // The count comes from getData(), the adapter's own rows. The list field only guards
            // against null, so empty data adds no keys.
            for (int i = 0; i < getData().size(); i++) {
                getIsSelected().put(i, false);
            }
        }
    }

    public HashMap<Integer, Boolean> getIsSelected() {
        if (isSelected == null) {
            isSelected = new HashMap<Integer, Boolean>();
        }
        return isSelected;
    }

    @Override
    protected void convert(BaseViewHolder holder, ErrorListBean.DataBean bean) {
        // Numbering is one-based, so position 0 shows "1." in front of the question text.
        holder.setText(R.id.tvTitle, holder.getAdapterPosition()+1 + "." + bean.getQuestion_nav());
        holder.setText(R.id.tvTime, bean.getSubtime());
        holder.setText(R.id.tvWrong, "错误答案: " + bean.getWrong());
        holder.setVisible(R.id.tvPhoto,false);
        holder.addOnClickListener(R.id.haotiben);
        holder.addOnClickListener(R.id.dati);
        holder.addOnClickListener(R.id.jiexi);
        holder.addOnClickListener(R.id.ivImg);
        holder.addOnClickListener(R.id.tvPhoto);
        // BaseViewHolder.setGone(id, false) hides a view. Type "2" hides the haotiben button and
        // the wrong-answer line, and any other type shows them.
        if (type.equals("2")) {
            holder.setGone(R.id.haotiben, false);
            holder.setGone(R.id.tvWrong,false);
        } else {
            holder.setGone(R.id.haotiben, true);
            holder.setGone(R.id.tvWrong,true);
        }
        ((HtmlView) holder.getView(R.id.tvContent)).setHtml(bean.getQuestion_title());
        holder.getView(R.id.cb).setVisibility(UserMessage.mIsDeleteMode ? View.VISIBLE : View.GONE);
        // Only positions that have a key in the map get a checked state and a listener.
        if (holder.getAdapterPosition() < isSelected.size() && isSelected.size()>0) {
            ((CheckBox)holder.getView(R.id.cb)).setChecked(isSelected.get(holder.getAdapterPosition()));

            ((CheckBox)holder.getView(R.id.cb)).setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The key is read when the box changes, not at bind time, so it follows the row's
                // current position.
                getIsSelected().put(holder.getAdapterPosition(), isChecked);
            });
        }
    }
}
