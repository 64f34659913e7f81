/*
 * List adapter that shows class result entries as chat-style rows, choosing a receive or sent
 * layout from each item's self flag. getView inflates a row or reuses a cached one through a
 * ViewHolder. It fills in the name, avatar, score against total, message, title and time, then
 * restores the like checkbox. Checking or unchecking that box posts a like request for the
 * message. A reply with code 200 posts an EventClass on the default EventBus, and setData swaps
 * the whole list and refreshes.
 */
package com.jalvobex.nw.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.jalvobex.nw.EventBusMsg.EventClass;
import com.jalvobex.nw.R;
import com.jalvobex.nw.bean.ClassBean;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.view.HalfProgressBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ClassAdapter extends BaseAdapter {

    LayoutInflater inflater;
    private Context context;
    private List<ClassBean.DataBean> list;

    public ClassAdapter(List<ClassBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference itself, then asks the attached list view to redraw every row.
     */
    public void setData(List<ClassBean.DataBean> data) {

        list = data;
        this.notifyDataSetChanged();
    }

    /**
     * Must match the two values getItemViewType returns (0 and 1), so that recycling only hands
     * back a view of the same layout.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {

        // self equal to 0 gives the receive layout type and any other value gives the sent one.
        // getView uses the same test, so types and layouts agree.
        if (list.get(position).getSelf() == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final ClassBean.DataBean bean = list.get(position);
        int type = bean.getSelf();
        // Only a fresh row is inflated. A recycled convertView already has this row's layout,
        // because getItemViewType keeps the two types apart.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Both branches look up the same ids and differ only in the layout they inflate.
            if (type == 0) {
                convertView = inflater.inflate(R.layout.item_class_receive, parent, false);
                viewHolder.tvName = (TextView) convertView.findViewById(R.id.tvName);
                viewHolder.tvResult = (TextView) convertView.findViewById(R.id.tvResult);
                viewHolder.tvResultTotal = (TextView) convertView.findViewById(R.id.tvResultTotal);
                viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tvContent);
                viewHolder.tvResultName = (TextView) convertView.findViewById(R.id.tvResultName);
                viewHolder.tvResultTime = (TextView) convertView.findViewById(R.id.tvResultTime);
                viewHolder.ivImg = (ImageView) convertView.findViewById(R.id.ivImg);
                viewHolder.progressbar = (HalfProgressBar) convertView.findViewById(R.id.progressbar);
                viewHolder.ivLike = (CheckBox) convertView.findViewById(R.id.ivLike);
            } else {
                convertView = inflater.inflate(R.layout.item_class_sent, parent, false);
                viewHolder.tvName = (TextView) convertView.findViewById(R.id.tvName);
                viewHolder.tvResult = (TextView) convertView.findViewById(R.id.tvResult);
                viewHolder.tvResultTotal = (TextView) convertView.findViewById(R.id.tvResultTotal);
                viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tvContent);
                viewHolder.tvResultName = (TextView) convertView.findViewById(R.id.tvResultName);
                viewHolder.tvResultTime = (TextView) convertView.findViewById(R.id.tvResultTime);
                viewHolder.ivImg = (ImageView) convertView.findViewById(R.id.ivImg);
                viewHolder.progressbar = (HalfProgressBar) convertView.findViewById(R.id.progressbar);
                viewHolder.ivLike = (CheckBox) convertView.findViewById(R.id.ivLike);
            }
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvName.setText(bean.getNick_name());

        Glide.with(context).load(bean.getAvatar()).into(viewHolder.ivImg);
        viewHolder.tvResult.setText(bean.getScore() + "分");
        viewHolder.tvResultTotal.setText("总分：" + bean.getTotal_score());
        viewHolder.tvContent.setText(bean.getMessage());

        viewHolder.tvResultName.setText(bean.getTitle());
        viewHolder.tvResultTime.setText("共计" + bean.getTotal_amount() + "道题\t用时" + bean.getYstime());
        // Score and total arrive as strings and are parsed here; a non-numeric value throws
        // NumberFormatException. For example, total "100" and score "85" set the bar to 85 of 100.
        viewHolder.progressbar.setMaxProgress(Integer.parseInt(bean.getTotal_score()));
        viewHolder.progressbar.setProgress(Integer.parseInt(bean.getScore()));
        viewHolder.ivLike.setText(bean.getLike());

        // A recycled view still carries the previous row's listener; drop it before restoring the state
        viewHolder.ivLike.setOnCheckedChangeListener(null);
        // is_like equal to "0" leaves the box unchecked and any other value checks it; a null
        // is_like would throw here.
        if (bean.getIs_like().equals("0")) {
            viewHolder.ivLike.setChecked(false);
        } else {
            viewHolder.ivLike.setChecked(true);
        }
        // Attached only after setChecked, so restoring the state does not fire a request. Any user
        // change, check or uncheck, sends the same call.
        viewHolder.ivLike.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//自定义监听事件
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Zan(bean.getId() + "");
            }
        });
        return convertView;
    }

    /**
     * Sends the stored uid and the message id. A failure is only logged, and the checkbox keeps
     * its new state either way.
     */
    private void Zan(final String msgid) {

        OkHttpUtils.post().url("http://api.example/api/member/zan").addParams("uid", PreferencesUtil.getInstance().getParam("uid", "") + "")
                .addParams("message_id", msgid)
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "失败" + e);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ClassActivity", "成功" + response);
                        // Only code 200 raises the event; any other code is ignored.
                        int code = JSON.parseObject(response).getIntValue("code");
                        if (code == 200) {
                            EventBus.getDefault().post(new EventClass());
                        }

                    }
                });
    }

    /**
     * Stored as the row view's tag, so a recycled row skips the findViewById lookups.
     */
    class ViewHolder {
        private TextView tvName;
        private TextView tvResult;
        private TextView tvResultTotal;
        private TextView tvContent;
        private TextView tvResultName;
        private TextView tvResultTime;
        private ImageView ivImg;
        private HalfProgressBar progressbar;
        private CheckBox ivLike;

    }

}
