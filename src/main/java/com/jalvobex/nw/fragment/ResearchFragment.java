/*
 * Shows a teacher's "about" HTML. initView inflates and binds the layout and subscribes to
 * EventBus; each EventTeachBean posted is then rendered into the HtmlView on the main thread.
 */
package com.jalvobex.nw.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalvobex.nw.EventBusMsg.EventTeachBean;
import com.jalvobex.nw.R;
import com.jalvobex.nw.base.BaseFragment;
import com.jalvobex.nw.view.HtmlView;
import com.zzhoujay.richtext.RichText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResearchFragment extends BaseFragment {

    HtmlView textView;
    Unbinder unbinder;

    @Override
    public View initView() {
        View inflate = View.inflate(mContext, R.layout.fragment_research,null);
        unbinder = ButterKnife.bind(this, inflate);
        // This registration is paired with the unregister in onDestroyView; registering the same
        // instance twice makes EventBus throw.
        EventBus.getDefault().register(this);
        RichText.initCacheDir(getContext());
        return inflate;
    }





    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAbout(EventTeachBean bean){
        textView.setHtml(bean.getTeacherBean().getData().getAbout());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
