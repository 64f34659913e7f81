/*
 * Shows a ranking list for the type in the "111" argument, above which sits the current user's own
 * row: avatar, rank, name, level, points and correct/answered counts. The first request is sent
 * from onResume once per view, tracked by isFirstLoad; onDestroyView resets that flag and cancels
 * requests tagged with this fragment. Refresh and load-more change page and call getRankingFromNet
 * again. It posts FinishLoading(1) before each request and FinishLoading(0) after a handled 200
 * response. processData replaces or appends adapter data by page and fills the header views from
 * myrank.
 */
package com.jalvobex.nw.fragment.fragment;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jalvobex.nw.EventBusMsg.FinishLoading;
import com.jalvobex.nw.R;
import com.jalvobex.nw.adapter.ContentAdapter;
import com.jalvobex.nw.bean.RankingListsBean;
import com.jalvobex.nw.itembase.base.BaseFragment;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ContentFragment extends BaseFragment {
    RecyclerView rv;
    TextView rank;
    ImageView avatar;
    TextView nicename;
    TextView levelName;
    TextView zpoint;
    TextView answerAmount;
    SmartRefreshLayout refresh;
    private ContentAdapter adapter;
    private ArrayList<RankingListsBean.DataBean.MyrankBean> list;
    private int typeId;
    /**
     * True until the current view has sent its first request. onDestroyView sets it back so a
     * recreated view fetches again in onResume.
     */
    private boolean isFirstLoad = true;

    /**
     * Passed to ContentAdapter at construction. processData also appends each non-empty page to it
     * after updating the adapter.
     */
    private ArrayList<RankingListsBean.DataBean.RankingListBean> lists;


    @Override
    protected int getFragmentResLayoutId() {
        return R.layout.fragment_content;
    }

    private int page = 1;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getInt yields 0 if the "111" key is absent, and that value is sent as type_id.
        typeId = getArguments().getInt("111");
        Log.e("===", "initData: " + typeId);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        list = new ArrayList<>();
        lists = new ArrayList<>();
        adapter = new ContentAdapter(getActivity(), lists);
        rv.setAdapter(adapter);
        // No request is sent here; the first load waits for onResume.
        setListen();
    }

    private void setListen() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes processData replace the adapter data instead of
                // appending. The indicator closes at once, not on response.
                page = 1;
                getRankingFromNet();
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: from page 1 this asks for page 2. If page 2 is empty, processData sets
                // page back to 1.
                page += 1;
                getRankingFromNet();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoad) {
            getRankingFromNet();
            isFirstLoad = false;
        }
    }

    private void getRankingFromNet() {
        // Posted before every request, including refresh and load-more. Only a 200 response
        // handled while an activity is present posts the matching FinishLoading(0); errors post
        // none.
        EventBus.getDefault().post(new FinishLoading(1));

        // The tag lets onDestroyView cancel this fragment's outstanding requests by tag.
        OkHttpUtils.post().url("http://apidev.course-app.example/api/member/ranking_list").tag(this)
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "") + "")
                .addParams("type_id", typeId + "")
                .addParams("page", page + "")
                .addParams("channel", PreferencesUtil.getInstance().getParam("channel", "0") + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "成功" + response);
                        if (JSON.parseObject(response).getIntValue("code") == 200) {
                            // Checked after the code test; with no activity, both processing and
                            // the FinishLoading(0) event are skipped.
                            if (getActivity() == null) {
                                return;
                            }
                            processData(response);
                            EventBus.getDefault().post(new FinishLoading(0));
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the flag makes onResume fetch the first page again when the view is recreated.
        isFirstLoad = true;
        OkHttpUtils.getInstance().cancelTag(this);
    }

    private void processData(String response) {
        RankingListsBean rankingListsBean = parsedJson(response);
        RankingListsBean.DataBean.MyrankBean myrank = rankingListsBean.getData().getMyrank();
        List<RankingListsBean.DataBean.RankingListBean> rankingList = rankingListsBean.getData().getRanking_list();
        // An empty ranking page undoes the last page change and returns before the header views
        // are filled, so that response's myrank is not shown.
        if (rankingList.size() == 0) {
            page--;
            return;
        }
        // Page 1 replaces the adapter's data; any later page is appended.
        if (page == 1) {
            adapter.setNewData(rankingList);
        } else {
            adapter.addData(rankingList);
        }
        // Any exception thrown while filling the header, such as from a null myrank or rank, is
        // caught and ignored. The lists.addAll and notifyDataSetChanged after the failing line are
        // then skipped too.
        try {
            if (getActivity() == null) {
                return;
            }
            Glide.with(getActivity()).load(myrank.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(avatar);
            Log.e("===", "processData: " + myrank.getRank());
            // Ranks "1", "2" and "3" clear the text and use the jinpai, yinpai and tongpai
            // drawables as background. Any other non-null rank is shown as text, so "12" displays
            // 12.
            if (myrank.getRank().equals("1")) {
                rank.setText("");
                rank.setBackground(getResources().getDrawable(R.drawable.jinpai));
            } else if (myrank.getRank().equals("2")) {
                rank.setText("");
                rank.setBackground(getResources().getDrawable(R.drawable.yinpai));
            } else if (myrank.getRank().equals("3")) {
                rank.setText("");
                rank.setBackground(getResources().getDrawable(R.drawable.tongpai));
            } else {
                if (myrank.getRank() != null) {
                    rank.setText(myrank.getRank() + "");
                }
            }
            nicename.setText(myrank.getNicename());
            zpoint.setText(String.valueOf(myrank.getZpoint()));
            levelName.setText(myrank.getLevel_name());
            // Example: correct_amount 8 and answer_amount 10 display as 8/10.
            answerAmount.setText(myrank.getCorrect_amount() + "/" + myrank.getAnswer_amount());
            lists.addAll(rankingList);
            adapter.notifyDataSetChanged();
        } catch (Exception ignored) {

        }

    }

    /**
     * Maps the whole body onto RankingListsBean; processData then uses getData() and its lists
     * without null checks.
     */
    private RankingListsBean parsedJson(String response) {
        Gson gson = new Gson();
        return gson.fromJson(response, RankingListsBean.class);
    }
}
