/*
 * Shows the user's wrong questions as a paged list fetched from the server, filtered by the type,
 * type id and search text taken from the fragment arguments. initData registers with EventBus,
 * builds the adapter over `list`, requests page 1 and wires the listeners. Pull-to-refresh resets
 * `page` to 1 and load-more increments it; the response handler then replaces or appends the rows
 * that click handlers index by position. EventBus events switch a selection mode on or off and
 * trigger reloads. In selection mode the bottom bar's delete button sends the selected ids to the
 * server and reloads after the reply.
 */
package com.jalvobex.nw.fragment.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jalvobex.nw.EventBusMsg.ErrorBookDelete;
import com.jalvobex.nw.EventBusMsg.EventRefreshWrong;
import com.jalvobex.nw.EventBusMsg.PrintFragmentNum;
import com.jalvobex.nw.EventBusMsg.ShowCheck;
import com.jalvobex.nw.R;
import com.jalvobex.nw.activity.NewExamActivity;
import com.jalvobex.nw.adapter.ErrorListAdapter;
import com.jalvobex.nw.bean.ErrorListBean;
import com.jalvobex.nw.itembase.base.BaseFragment;
import com.jalvobex.nw.utils.NetUtils;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ErrorListFragment extends BaseFragment {


    RecyclerView rv;
    SmartRefreshLayout refresh;
    RelativeLayout rl;
    TextView deleteAll;
    TextView delete;
    LinearLayout bottom;
    /**
     * Holds the most recently parsed response and is overwritten by every fetch.
     */
    private ErrorListBean listBean;
    /**
     * One-based page number sent to the server: reset to 1 on refresh, raised by load-more, and
     * lowered again when a later page comes back empty.
     */
    private int page = 1;
    /**
     * Initialised to "" but overwritten from the arguments in initData.
     */
    private String search="";
    /**
     * Position of the last clicked row; stays -1 until the first item click.
     */
    private int clickPosition=-1;
    private ErrorListAdapter adapter;
    private String typeId;
    private String type="";
    /**
     * Rows indexed by adapter position for clicks and selection; replaced on a non-empty first
     * page and appended to on later pages.
     */
    private List<ErrorListBean.DataBean> list;

    @Override
    protected int getFragmentResLayoutId() {
        return R.layout.fragment_error_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
     //获取fragment的数据
        EventBus.getDefault().register(this);
        // The arguments must be present with these three keys; getArguments() is dereferenced
        // without a null check.
        typeId = getArguments().getString("error_id");
        search = getArguments().getString("search");
        type= getArguments().getString("type");

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        list = new ArrayList<>();
        adapter=new ErrorListAdapter(R.layout.error_list_item,list,type);

        rv.setAdapter(adapter);
        //获取网络数据
        if (NetUtils.isNetworkConnected(getActivity())) {
            getQuestionsFromNet();
        } else {
            ToastUtil.showShort("请检查网络");
        }
        initView();
    }

    /**
     * 页面可见时将Fragment的ID传出，
     * 改变页面下方的数字。
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Posts only when the fragment is both resumed and visible, so a hint set before resume
        // posts nothing.
        if (isResumed() &&getUserVisibleHint()) {
            EventBus.getDefault().post(new PrintFragmentNum(typeId));
        }


    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in initData; EventBus keeps its subscribers registered until
        // they unregister.
        EventBus.getDefault().unregister(this);
    }
    /**
     *  获取被选择的试题对应得id值。
     */
    private String getSelectedIds() {
        // Example: positions 0 and 2 selected, holding ids 5 and 9, build "5,9," with a trailing
        // comma.
        StringBuilder ids=new StringBuilder();
        // Key is the row position and value whether it is checked; unchecked rows may also appear
        // with false.
        HashMap<Integer, Boolean> selected = adapter.getIsSelected();//key是位置,value表示是否选中
        List<Integer> positions=new ArrayList<Integer>();
        //将Map中标记为true的条目 给取出来----这个就是我们选的
        Iterator<Map.Entry<Integer, Boolean>> iterator = selected.entrySet().iterator();
        while(iterator.hasNext()) {
            Map.Entry<Integer, Boolean> entry=iterator.next();
            if (entry.getValue()) {
                //找到我们选的条目了
                positions.add(entry.getKey());
            }
        }
        for (int i=0;i<positions.size();i++){
            ids.append(list.get((positions.get(i))).getId() +",");
        }
        // Clears the selection before returning, so a second call yields "".
        adapter.initSelection();
        return ids.toString();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showcheck(ShowCheck showCheck) {
        Log.e("===", "showcheck: "+showCheck );
        // In selection mode, paging is disabled so the rows and their positions cannot change
        // while items are being picked.
        if (showCheck.isShow()) {
            bottom.setVisibility(View.VISIBLE);
            refresh.setEnableLoadMore(false);
            refresh.setEnableRefresh(false);
        } else {
            refresh.setEnableLoadMore(true);
            refresh.setEnableRefresh(true);
            bottom.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        refresh.setOnRefreshListener(refreshlayout -> {
            page = 1;
            getQuestionsFromNet();
            // Called right after starting the asynchronous request, so the spinner closes before
            // the data arrives.
            refresh.finishRefresh();

        });
        refresh.setOnLoadMoreListener(refreshlayout -> {
            // Incremented before the request; onResponse steps it back if the page is empty.
            page++;
            getQuestionsFromNet();
            refresh.finishLoadMore();
        });

        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            clickPosition=position;
            switch (view.getId()){
                case R.id.dati:
                    NewExamActivity.StartAction(getActivity(),list.get(clickPosition),"答题",type,list.get(clickPosition).getStatus());
                    break;
                case  R.id.jiexi:
                    NewExamActivity.StartAction(getActivity(),list.get(clickPosition),"题目解析",type,list.get(clickPosition).getStatus());
                    break;
                case R.id.tvPhoto:
                    // Hides the overlay on that row before opening the snapshot view.
                    adapter.getViewByPosition(rv,position,R.id.tvPhoto).setVisibility(View.GONE);
                    NewExamActivity.StartAction(getActivity(),list.get(clickPosition),"快照",type,list.get(clickPosition).getStatus());
                    break;
                case R.id.haotiben:
                    // Sends this row's id to JoinGood, which shows the server's message as a
                    // toast.
                    JoinGood(""+list.get(position).getId());
                    break;
                case R.id.ivImg:
                    // Toggles the tvPhoto overlay of the tapped row between visible and gone.
                    if (adapter.getViewByPosition(rv,position,R.id.tvPhoto).getVisibility()==View.VISIBLE){
                        adapter.getViewByPosition(rv,position,R.id.tvPhoto).setVisibility(View.GONE);
                    }else{

                        adapter.getViewByPosition(rv,position,R.id.tvPhoto).setVisibility(View.VISIBLE);
                    }


                    break;



            }

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshwrong(EventRefreshWrong eventRefreshWrong){
        // Triggers the refresh listener above, reloading from page 1.
        refresh.autoRefresh();
    }

    private void getQuestionsFromNet() {
        String url = "http://api.edu-service.example/api/member/member_wrong_questions";
        // uid and channel come from preferences, with "" and "0" as defaults; each page holds 10
        // rows.
        OkHttpUtils.post()
                .url(url)
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "")+"")
                .addParams("channel", PreferencesUtil.getInstance().getParam("channel","0")+"")
                .addParams("type", type)
                .addParams("type_id", typeId)
                .addParams("page", page+"")
                .addParams("pagesize", "10")
                .addParams("search", search)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("getHomeFromNet", "成功"+response);
                        listBean = new Gson()
                                .fromJson(response, ErrorListBean.class);
                        // Any code other than 200 leaves the list and adapter as they were.
                        if (listBean.getCode()==200) {
                            if (page == 1) {
                                if (listBean.getData().size() == 0) {
                                    // An empty first page clears the adapter and shows the empty
                                    // layout inside rl when it is bound.
                                    adapter.setNewData(null);
                                    if (rl!=null){
                                        adapter.setEmptyView(R.layout.emptyview, rl);

                                    }
                                }else {
                                    // Reassigned so the click handlers index the new rows rather
                                    // than the old ones.
                                    list = listBean.getData();
                                    adapter.setNewData(listBean.getData());
                                }
                            } else {
                                if (listBean.getData().size() == 0) {
                                    // Undoes the load-more increment so the next load-more asks
                                    // for the same page again.
                                    page--;
                                }else {
                                    list.addAll(listBean.getData());
                                    Log.e("TAG111",""+list.size());
                                    adapter.addData(listBean.getData());
                                }
                            }
                        }

                    }
                });
    }

    private void DeleteQu(String ids) {
        String url = "http://api.edu-service.example/api/member/wrong_question_del";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "")+"")
                .addParams("id", ids)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG",response );
                        // Reloads from page 1 after any response, whatever the response body says.
                        refresh.autoRefresh();
                    }
                });
    }

    private void JoinGood(String  id) {
        String url = "http://api.edu-service.example/api/member/wrong_join_good";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "")+"")
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", e.getMessage()+"///" );

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", response+"///");
                        // Shows the "msg" field of the JSON reply for 2000 ms.
                        ToastUtil.show(JSON.parseObject(response).getString("msg"),2000);

                    }
                });
    }
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.deleteAll:
                // Clears every checked row and redraws; nothing is deleted here.
                adapter.initSelection();
                adapter.notifyDataSetChanged();
                break;
            case R.id.delete:
                String ids = getSelectedIds();
                if (TextUtils.isEmpty(ids)){
                    ToastUtil.show("请先选择您要删除的题目",Toast.LENGTH_LONG);
                }else {
                    // Drops the trailing comma, e.g. "5,9," becomes "5,9".
                    DeleteQu(ids.substring(0,ids.length()-1));
                    // Posted as soon as the request is sent, before the server has replied.
                    EventBus.getDefault().post(new ErrorBookDelete("!"));
                }
                break;
        }
    }

}
