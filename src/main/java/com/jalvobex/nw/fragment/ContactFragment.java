/*
 * Shows a contact list that comes over the default EventBus rather than from a request of its own.
 * initView inflates and binds the layout, registers for events and gives the list a vertical
 * layout. Each EventTeachBean posted after that sets a ContactAdapter over the contact list inside
 * its teacher data. onDestroyView unregisters and unbinds, so events are received only while the
 * view exists.
 */
package com.jalvobex.nw.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalvobex.nw.EventBusMsg.EventTeachBean;
import com.jalvobex.nw.R;
import com.jalvobex.nw.adapter.ContactAdapter;
import com.jalvobex.nw.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//联系我们
public class ContactFragment extends BaseFragment {

    @BindView(R.id.TextView1)
    TextView TextView1;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.TextView2)
    TextView TextView2;
    @BindView(R.id.TextView3)
    TextView TextView3;
    @BindView(R.id.TextView4)
    TextView TextView4;
    Unbinder unbinder;

    @Override
    public View initView() {
        View inflate = View.inflate(mContext, R.layout.fragment_contact, null);
        unbinder = ButterKnife.bind(this, inflate);
        EventBus.getDefault().register(this);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        return inflate;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setContact(EventTeachBean bean) {
        // Each event replaces the adapter, so the latest bean wins; a null at any step of the
        // getter chain throws a NullPointerException.
        rv.setAdapter(new ContactAdapter(R.layout.item_contact, bean.getTeacherBean().getData().getRedata().getContact(), mContext));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Unbinding after unregistering means no handler can reach the cleared view fields.
        unbinder.unbind();
    }
}
