/*
 * Shows a tabbed pager of answer lists, lets a parent switch the lists into delete mode, and
 * prints a chosen range of questions. On creation it fetches the tab headers from the server. It
 * then builds one ErrorListFragment per header, giving each the header's type id, a fixed type "2"
 * and the search text from the launching intent, and refreshes the pager adapter. Delete mode sits
 * in the static UserMessage.mIsDeleteMode, is gated once by a second password from preferences,
 * and is broadcast as ShowCheck over EventBus; CloseManager and ErrorBookDelete events switch it
 * off. Printing downloads a PDF for a question range, using the mode last received in
 * PrintFragmentNum, and hands the file to the system print service.
 */
package com.jalvobex.nw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jalvobex.nw.EventBusMsg.CloseManager;
import com.jalvobex.nw.EventBusMsg.ErrorBookDelete;
import com.jalvobex.nw.EventBusMsg.PrintFragmentNum;
import com.jalvobex.nw.EventBusMsg.ShowCheck;
import com.jalvobex.nw.R;
import com.jalvobex.nw.UserMessage;
import com.jalvobex.nw.adapter.RankingPagerAdapter;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.bean.ErrorTabBean;
import com.jalvobex.nw.fragment.fragment.ErrorListFragment;
import com.jalvobex.nw.utils.MyPrintAdapter;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 优秀解答
 *
 * */
public class GoodBookActivity extends BaseActivity {


    /**
     * View references used by initView and onViewClicked; ButterKnife.bind runs in onCreate before
     * initView touches tvManage, vp and tab.
     */
    ImageView ivShis;
    TextView tvName;
    TextView tvManage;
    ImageView errorSearch;
    RelativeLayout topRl;
    TabLayout tab;
    ViewPager vp;
    ImageView print;
    /**
     * These same list instances are given to the adapter in initView, and tabData appends to them
     * rather than replacing them before notifying the adapter.
     */
    private ArrayList<Fragment> mFragment = new ArrayList<>();
    private RankingPagerAdapter myPagerAdapter;

    private ArrayList<String> nameList = new ArrayList<>();
    /**
     * Tab headers in response order; index i here matches the title at nameList i and the fragment
     * at mFragment i.
     */
    private ArrayList<ErrorTabBean.DataBean.TypeInfoBean> list = new ArrayList<>();

    /**
     * Filled from the launching intent in tabData, so it stays "" until the header request
     * succeeds; it is passed to every fragment and also sent as search_key when downloading the
     * print PDF.
     */
    private String search = "";

    /**
     * Launch helper; a null search is stored as is and turned into "" later in tabData.
     */
    public static void StartAction(Context context, String search) {
        Intent intent = new Intent(context, GoodBookActivity.class);
        intent.putExtra("search", search);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_book);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods only receive
        // events while the activity exists.
        EventBus.getDefault().register(this);
        // Resets the shared static flag so a true value left over from another screen does not
        // start this one in delete mode.
        UserMessage.mIsDeleteMode = false;
        initView();


        // The loading indicator is hidden in both callbacks of initData, including when the
        // response code is not 200.
        showLoading(this);
        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserMessage.mIsDeleteMode = false;
        EventBus.getDefault().unregister(this);
    }

    private void initView() {

        // The Manage button is shown only when the stored IsStudent value equals "家长", the value
        // GuidePageActivity saves for its parent button; the + "" turns the stored value into a
        // string for the comparison.
        if ("家长".equals(PreferencesUtil.getInstance().getParam("IsStudent", "") + "")) {
            tvManage.setVisibility(View.VISIBLE);
        } else {
            tvManage.setVisibility(View.GONE);
        }

        nameList.clear();
        // The adapter starts with empty lists; pages appear only once tabData fills them and
        // notifies it.
        myPagerAdapter = new RankingPagerAdapter(getSupportFragmentManager(), mFragment, nameList);
        // Keeps up to six pages on each side of the current one alive instead of rebuilding them
        // on swipe.
        vp.setOffscreenPageLimit(6);
        vp.setAdapter(myPagerAdapter);
        tab.setupWithViewPager(vp);
        myPagerAdapter.notifyDataSetChanged();


    }


    private void initData() {

        // Posts the stored uid and channel with type "1"; only a body whose code is 200 reaches
        // tabData, otherwise the pager stays empty.
        OkHttpUtils
                .post()
                .url("http://api.learning-site.example/api/member/wrong_question_head")
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "") + "")
                .addParams("channel", PreferencesUtil.getInstance().getParam("channel", "") + "")
                .addParams("type", "1")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        BaseActivity.hideLoading();
                        Log.e("TAG", "失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "成功" + response);
                        BaseActivity.hideLoading();

                        // fastjson reads just the code field here; the full parse into
                        // ErrorTabBean is done with Gson in tabData.
                        if (JSON.parseObject(response).getIntValue("code") == 200) {
                            tabData(response);
                        }

                    }


                });
    }


    private void tabData(String s) {
        ErrorTabBean tabBean = tabJson(s);
        // The extra is read twice so that a missing extra becomes "" rather than null.
        search = getIntent().getStringExtra("search") == null ? "" : getIntent().getStringExtra("search");
        List<ErrorTabBean.DataBean.TypeInfoBean> type_info_list = tabBean.getData().getType_info();
        // Appends to the held list; initData runs once from onCreate, so the lists are empty at
        // this point.
        list.addAll(type_info_list);


        for (int i = 0; i < list.size(); i++) {
            nameList.add(list.get(i).getTitle());
        }

        try {

            // For example, three headers give three fragments, each with its own type_id as
            // error_id, type "2" and the same search, in the same order as the three titles.
            for (int i = 0; i < list.size(); i++) {
                ErrorListFragment fragment = new ErrorListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("error_id", list.get(i).getType_id());
                bundle.putString("type", "2");
                bundle.putString("search", search);
                fragment.setArguments(bundle);
                mFragment.add(fragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Needed because the pages were added after setAdapter; without it the pager would keep
        // showing no tabs.
        myPagerAdapter.notifyDataSetChanged();
    }


    /**
     * Maps the whole response body onto ErrorTabBean, whose data.type_info holds the tab headers.
     */
    private ErrorTabBean tabJson(String listJson) {
        Gson gson = new Gson();
        return gson.fromJson(listJson, ErrorTabBean.class);
    }


    /**
     * One click handler for the top bar, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.error_search:

                Intent intent = new Intent(GoodBookActivity.this, NewSearchActivity.class);
                // Type "2" is the same type value given to each list fragment.
                intent.putExtra("type", "2");
                startActivity(intent);


                break;
            case R.id.iv_shis:
                finish();
                break;

            case R.id.print:
                printNum();

                break;

            case R.id.tvManage:

                // The first use needs the second password; after a correct entry
                // UserMessage.showSecond is "1" and later taps toggle directly, since passing the
                // current mode to ChangeDeleteMode flips it.
                if (UserMessage.showSecond == null) {
                    alert_edit(view);
                } else {
                    ChangeDeleteMode(UserMessage.mIsDeleteMode);
                }


                break;
        }
    }


    /**
     * Always ends with delete mode off, because ChangeDeleteMode(true) always sets the flag to
     * false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void closeDe(CloseManager Event) {
        ChangeDeleteMode(true);
    }

    /**
     * Full-screen popup asking for the second password; Cancel only dismisses it.
     */
    private void alert_edit(View view) {
        Log.e("GUANBI", "创建");
        View contentView = LayoutInflater.from(this).inflate(R.layout.secondpw_layout, null);

        EditText etPw = contentView.findViewById(R.id.etPw);
        TextView tvCancel = contentView.findViewById(R.id.tvCancel);
        TextView tvSure = contentView.findViewById(R.id.tvSure);

        final PopupWindow popupWindow =
                new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String psw = (String) PreferencesUtil.getInstance().getParam("secondpw", "");

                // The stored password must be non-empty and equal the typed text; while none is
                // stored, every entry is rejected with the error toast.
                if (!psw.equals("") && psw.equals(etPw.getText().toString())) {
                    popupWindow.dismiss();

                    if (etPw.getText().toString().equals(psw)) {
                        // Passing false turns delete mode on and labels the button "取消"; setting
                        // showSecond keeps later taps from asking again while the static value
                        // lives.
                        ChangeDeleteMode(false);
                        UserMessage.showSecond = "1";
                    }

                } else {
                    ToastUtil.showShort("密码错误");
                    return;
                }

            }
        });


    }


    /**
     * The argument is the mode being left: true turns delete mode off and labels the button "管理",
     * false turns it on and labels it "取消". The new state is posted as ShowCheck for any
     * subscribers.
     */
    private void ChangeDeleteMode(boolean mIsDeleteMode) {
        if (mIsDeleteMode) {
            UserMessage.mIsDeleteMode = false;
            tvManage.setText("管理");
        } else {
            UserMessage.mIsDeleteMode = true;
            tvManage.setText("取消");
        }
        EventBus.getDefault().post(new ShowCheck(UserMessage.mIsDeleteMode));
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void DeleteDone(ErrorBookDelete Event) {
        ChangeDeleteMode(true);
    }


    /**
     * 打印
     */
    private void printNum() {

        // Full-screen popup that asks for a start and an end question number before downloading.
        View contentView = LayoutInflater.from(this).inflate(R.layout.print_layout, null);

        EditText etStart = contentView.findViewById(R.id.etStart);
        EditText etEnd = contentView.findViewById(R.id.etEnd);
        TextView tvCancel = contentView.findViewById(R.id.tvCancel);
        TextView tvSure = contentView.findViewById(R.id.tvSure);

        final PopupWindow popupWindow =
                new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both fields must be non-blank; then the end must not be below the start, so 3 to
                // 7 and 5 to 5 pass while 7 to 3 is rejected.
                if (etStart.getText().toString().trim().equals("") || etEnd.getText().toString().trim().equals("")) {
                    ToastUtil.show("请输入开始题号或结束题号", Toast.LENGTH_LONG);
                    return;
                }

                if (Integer.parseInt(etEnd.getText().toString()) < Integer.parseInt(etStart.getText().toString())) {
                    ToastUtil.show("结束题号需要大于开始题号", Toast.LENGTH_LONG);
                    return;
                }

                popupWindow.dismiss();
                // The print mode is the last value received through getShowNum, or "0" if no event
                // has arrived yet.
                getPrintPdf(etStart.getText().toString(), etEnd.getText().toString(), printNum);
                ToastUtil.show("打印加载中", Toast.LENGTH_LONG);
            }
        });

    }


    /**
     * Print mode sent as the type parameter of the PDF request; it is updated only by
     * PrintFragmentNum events.
     */
    private String printNum = "0";

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void getShowNum(PrintFragmentNum Event) {
        printNum = Event.getPrintNum();
    }


    /**
     * Path of the last downloaded PDF, set in the download callback just before printing.
     */
    private String pdfPath = "";

    /**
     * 下载打印用的 PDF----------开始题号，结束题号，打印模式
     **/
    private void getPrintPdf(String start_id, String end_id, String print_mode) {
        // Sends uid, the search key, the range, the mode and question_type "2"; the body is saved
        // as test.pdf in the download folder of external storage. On failure the error is only
        // logged, so the user sees no more than the earlier "loading" toast.
        OkHttpUtils.get()
                .url("http://api.learning-site.example/api/home/question_pdf")
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "") + "")
                .addParams("search_key", search)
                .addParams("start_id", start_id)
                .addParams("end_id", end_id)
                .addParams("type", print_mode)
                .addParams("question_type", "2")
                .build()
                .execute(new FileCallBack(Environment.getExternalStorageDirectory() + "/download/", "test.pdf") {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "onError :" + e.getMessage());
                    }

                    @Override
                    public void onResponse(File file, int i) {
                        Log.e("TAG", "下载成功" + new Gson().toJson(file));
                        pdfPath = file.getPath();
                        // Printing starts only after the download callback delivers the file, so
                        // the adapter always gets a finished file.
                        onPrintPdf(pdfPath);
                    }
                });
    }

    private void onPrintPdf(String pdfPath) {

        // The job is named "app print", asks for colour, and MyPrintAdapter receives the
        // application context and the PDF path; exceptions here are caught and ignored.
        try {
            //打印的服务
            PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
            //打印属性描述对象，图片大小，颜色等
            PrintAttributes.Builder builder = new PrintAttributes.Builder();
            //彩色打印
            builder.setColorMode(PrintAttributes.COLOR_MODE_COLOR);
            //打印的适配器
            printManager.print("app print", new MyPrintAdapter(getApplicationContext(), pdfPath), builder.build());

        } catch (Exception e) {
        }


    }
}
