/*
 * Shows one lesson video with its thumbnail and HTML exercise text, built from arguments packed by
 * a static factory. newInstance stores a serialized video bean, a count, an id and a knowledge id
 * in the fragment arguments. onCreate reads them back, initView inflates the layout and binds the
 * views, and initData then fills the player, thumbnail and description from the bean. A click on
 * the add view posts a like request, and a click on the problem view opens ProblemActivity with
 * the video's exercise and knowledge ids. Two network helpers post form parameters read from
 * PreferencesUtil and report results through a toast or by showing a loading layout.
 */
package com.jalvobex.nw.fragment.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalvobex.nw.R;
import com.jalvobex.nw.activity.ProblemActivity;
import com.jalvobex.nw.base.BaseFragment;
import com.jalvobex.nw.bean.KCVideoBean;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.ToastUtil;
import com.jalvobex.nw.view.HtmlView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class VideoFragment extends BaseFragment {
    @BindView(R.id.jz_video)
    JzvdStd jzVideo;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tvVideoAdd)
    TextView tvVideoAdd;
    @BindView(R.id.tvVideoDes)
    HtmlView htmlDes;
    @BindView(R.id.tvBottomProblem)
    TextView tvBottomProblem;
    @BindView(R.id.tvNext)
    Button tvNext;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.tvAddName)
    TextView tvAddName;
    @BindView(R.id.btnVideoAddStar)
    Button btnVideoAddStar;
    @BindView(R.id.llwhite)
    LinearLayout llwhite;
    @BindView(R.id.exam_loading2)
    RelativeLayout examLoading2;
    @BindView(R.id.exam_video)
    RelativeLayout examVideo;
    private KCVideoBean videoBean;

    private int typeSize = 0;

    Unbinder unbinder;
    private int id;
    private String knowledgeId;
    private static final int UPDATA_VIDEO_NUM = 0x11;


    public VideoFragment() {
    }

    /**
     * The keys used here must match the ones read back in onCreate. A size greater than 1 changes
     * the next button's label in initData.
     */
    public static VideoFragment newInstance( KCVideoBean videoBean, int size, int id,String knowledgeId ) {
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, videoBean);
        args.putInt(ARG_PARAM2, size);
        args.putInt("id", id);
        args.putString("knowledge_id", knowledgeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, videoBean stays null, so initData needs fragments built through
        // newInstance.
        if (getArguments() != null) {
            videoBean = (KCVideoBean) getArguments().getSerializable(ARG_PARAM1);
            typeSize = getArguments().getInt(ARG_PARAM2);
            id = getArguments().getInt("id");
            knowledgeId = getArguments().getString("knowledge_id");
        }
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_video, null);
        // Views annotated with BindView are only usable after this binding, which initData relies
        // on.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // With a count of 2 or more, the next button gets the continue label; with 0 or 1 it keeps
        // the text from the layout.
        if (typeSize > 1)
            tvNext.setText("  继续>>  ");
        // The player gets the bean's URL and a single-space title.
        jzVideo.setUp(videoBean.getVideo_url(), " ");
        try {

            // Glide loads asynchronously and puts the drawable into the player's thumbnail view
            // when it arrives. An exception thrown while the load starts is swallowed, so the
            // description below is still set.
            Glide.with(this).load(videoBean.getVideo_pic()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    jzVideo.thumbImageView.setImageDrawable(resource);
                }
            });

        } catch (Exception e) {

        }
        htmlDes.setHtml(videoBean.getExercises_content());

    }

    /**
     * 为点赞
     */
    private void JoinGood() {
        // Posts a like for this video. uid comes from preferences (empty by default), genre is
        // fixed at "1", and k_id is the id argument.
        OkHttpUtils.post().url("https://api.school.example/api/member/joingood")
                .addParams("uid", "" + PreferencesUtil.getInstance().getParam("uid", ""))
                .addParams("ex_id", videoBean.getId() + "")
                .addParams("k_id", id + "")
                .addParams("genre", "1")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", e.getMessage() + "///");

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", response + "///");
                // Expects a JSON body with a msg field and shows it as a toast for 2000 ms.
                ToastUtil.show(JSON.parseObject(response).getString("msg"), 2000);

            }
        });


    }

    private void addStar() {
        // channel defaults to "0" and uid to empty when preferences hold no value.
        OkHttpUtils.post().url("https://api.school.example/api/knowledge/video_player")
                .addParams("channel", "" + PreferencesUtil.getInstance().getParam("channel", "0"))
                .addParams("uid", "" + PreferencesUtil.getInstance().getParam("uid", ""))
                .addParams("video_id", "" + videoBean.getId())
                .addParams("k_id", "" + id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "失败");

            }

            @Override
            public void onResponse(String response, int id) {

                Log.e("addStar", "成功" + response);
                // The code field is compared as a string, so only a "200" value reveals the
                // loading layout.
                if (JSON.parseObject(response).getString("code").equals("200")) {
                    examLoading2.setVisibility(View.VISIBLE);

                }


            }
        });

    }

    /**
     * Dispatches by view id; clicks on any other view do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvVideoAdd:
                JoinGood();
                break;
            case R.id.tvBottomProblem:
                // Numeric ids are turned into strings by concatenating them with "".
                ProblemActivity.StartAction(getContext(), "1", "4", null, videoBean.getEx_id() + "", knowledgeId, id + "", "");
                break;
        }
    }
}
