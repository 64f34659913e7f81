/*
 * Video player view built on JzvdStd that posts its playback events to the default EventBus after
 * the base behaviour runs. Entering or leaving fullscreen posts a VideoState of "1" or "0",
 * playback starting posts VideoStart, and reaching the end posts VideoFinish. Any subscriber can
 * react to these events without holding a reference to the player.
 */
package com.jalvobex.nw.view;

import android.content.Context;
import android.util.AttributeSet;

import com.jalvobex.nw.EventBusMsg.VideoFinish;
import com.jalvobex.nw.EventBusMsg.VideoStart;
import com.jalvobex.nw.EventBusMsg.VideoState;

import org.greenrobot.eventbus.EventBus;

import cn.jzvd.JzvdStd;

/**
 * 课程视频播放器：全屏切换、开始播放、播放完成通过 EventBus 通知页面
 */
public class JzvdStdShowShareButtonAfterFullscreen extends JzvdStd {

    public JzvdStdShowShareButtonAfterFullscreen(Context context) {
        super(context);
    }

    public JzvdStdShowShareButtonAfterFullscreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        EventBus.getDefault().post(new VideoState("1"));
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        EventBus.getDefault().post(new VideoState("0"));
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        EventBus.getDefault().post(new VideoStart());
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        EventBus.getDefault().post(new VideoFinish());
    }
}
