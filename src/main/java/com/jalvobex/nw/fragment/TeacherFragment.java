/*
 * Lists teachers from teacher data that comes over the default EventBus. initView inflates and
 * binds the layout, registers the fragment and sets a vertical layout on the list. Each
 * EventTeachBean then installs a new anonymous BaseQuickAdapter whose convert fills each row's
 * name, description and picture. ContactFragment subscribes to the same event type, so one post
 * reaches both while both are registered.
 */
package com.jalvobex.nw.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.nw.EventBusMsg.EventTeachBean;
import com.jalvobex.nw.R;
import com.jalvobex.nw.base.BaseFragment;
import com.jalvobex.nw.bean.TeacherBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//教师介绍
public class TeacherFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    Unbinder unbinder;

    @Override
    public View initView() {
        View inflate = View.inflate(mContext, R.layout.fragment_teacher, null);
        unbinder = ButterKnife.bind(this, inflate);
        EventBus.getDefault().register(this);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        return inflate;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTeacher(EventTeachBean bean) {
        // A new adapter per event replaces the old one, so the list shows only the latest bean's
        // teachers; a null anywhere in the getter chain throws a NullPointerException.
        rv.setAdapter(new BaseQuickAdapter<TeacherBean.DataBean.RedataBean.TeacherListBean, BaseViewHolder>(R.layout.item_teacher,
                bean.getTeacherBean().getData().getRedata().getTeacher()) {
            @Override
            protected void convert(BaseViewHolder helper, TeacherBean.DataBean.RedataBean.TeacherListBean item) {
                helper.setText(R.id.tvName, item.getName());
                helper.setText(R.id.tvDescribe, item.getDescribe());
                // Glide.with(itemView) ties the load to the row view, and into() on a recycled row
                // replaces any load still pending for that ImageView.
                Glide.with(helper.itemView).load(item.getPicurl()).into((ImageView) helper.getView(R.id.ivImg));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops events from reaching a fragment whose views are about to be
        // unbound.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
