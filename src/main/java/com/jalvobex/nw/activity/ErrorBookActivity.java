/*
 * Shows a wrong-question book screen. On creation it posts a header request and fills the all,
 * week and today counters from the response. It then builds one ErrorListFragment tab for each
 * type entry in that response. An EventRefreshWrong event re-fetches only the counters. The manage
 * button toggles a process-wide delete mode held in UserMessage.mIsDeleteMode, asks for a second
 * password the first time, and broadcasts each change as a ShowCheck event. The print button asks
 * for a question-number range, downloads a PDF for it using the printNum last received from
 * PrintFragmentNum, and passes the file to the system print service.
 */
package com.jalvobex.nw.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.jalvobex.nw.EventBusMsg.EventRefreshWrong;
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

/**
 * Registers with EventBus in onCreate and unregisters in onDestroy; every subscriber here runs on
 * the main thread, so it can update views directly.
 */
public class ErrorBookActivity extends BaseActivity {

    ImageView ivShis;
    TextView tvName;
    ImageView errorSearch;
    ImageView print;
    RelativeLayout topRl;
    TabLayout tab;
    ViewPager vp;
    TextView allAmount;
    TextView allDz;
    TextView weekAmount;
    TextView weekDz;
    TextView todayAmount;
    TextView todayDz;
    TextView tvManage;
    TextView tv1;
    TextView tv2;
    TextView color1;
    TextView tv3;
    TextView color2;
    LinearLayout l1;
    LinearLayout l2;
    LinearLayout l3;
    RelativeLayout rlReport;
    /**
     * mFragment and nameList are handed by reference to the pager adapter in initView, so filling
     * them in tabData and then notifying the adapter is what makes tabs appear; entry j of
     * nameList is the title of fragment j.
     */
    private ArrayList<Fragment> mFragment = new ArrayList<>();
    private ArrayList<String> nameList = new ArrayList<>();
    private RankingPagerAdapter myPagerAdapter;
    /**
     * Accumulates the type entries from the header response; it is only ever appended to.
     */
    private ArrayList<ErrorTabBean.DataBean.TypeInfoBean> list = new ArrayList<>();

    /**
     * Static accessor so other classes can read the shared delete-mode flag without holding this
     * activity.
     */
    public static boolean isDeleteMode() {
        return UserMessage.mIsDeleteMode;
    }

    /**
     * The search extra is read back in tabData and refreshData: a non-empty value hides the report
     * block and is forwarded to every tab fragment and to the PDF request.
     */
    public static void StartAction(Context context, String search) {
        Intent intent = new Intent(context, ErrorBookActivity.class);
        intent.putExtra("search", search);
        context.startActivity(intent);
        Log.e("TAG", search);
    }

    /**
     * Cached screen orientation, set in onCreate and onConfigurationChanged and read later inside
     * the network callbacks.
     */
    private int ori;
    private String search = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_book);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        ori = getResources().getConfiguration().orientation;//获取屏幕方向
        // The flag is static and can outlive an earlier instance of this screen, so each new
        // screen starts outside delete mode.
        UserMessage.mIsDeleteMode = false;
        // initView must run before initData because tabData calls notifyDataSetChanged on the
        // adapter that initView creates.
        initView();
        // Paired with hideLoading in both the error and success callbacks of initData, so the
        // indicator clears whatever the outcome.
        showLoading(this);
        initData();
    }

    /**
     * Shows the report block only in portrait. Unlike tabData and refreshData, it does not check
     * search, so a rotation to portrait shows the block even when a search value was passed in.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ori = getResources().getConfiguration().orientation;//获取屏幕方向
        if (ori == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            rlReport.setVisibility(View.VISIBLE);
        } else {
            rlReport.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserMessage.mIsDeleteMode = false;
        EventBus.getDefault().unregister(this);
    }

    private void initView() {

        // Appending "" turns whatever getParam returns into text before comparing it. Only the
        // parent value "家长" makes the manage button visible.
        if ((PreferencesUtil.getInstance().getParam("IsStudent", "") + "").equals("家长")) {
            tvManage.setVisibility(View.VISIBLE);
        } else {
            tvManage.setVisibility(View.GONE);
        }
        // Clears the list that is shared with the adapter, so the pager starts with no tabs until
        // tabData fills it.
        nameList.clear();

        myPagerAdapter = new RankingPagerAdapter(getSupportFragmentManager(), mFragment, nameList);
        // ViewPager keeps up to six pages on each side of the current one alive, so switching
        // among the tabs does not recreate their fragments.
        vp.setOffscreenPageLimit(6);
        vp.setAdapter(myPagerAdapter);
        tab.setupWithViewPager(vp);
        myPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Calls refreshData rather than initData, so the counters update and the existing tabs are
     * left as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshwrong(EventRefreshWrong mEventRefreshWrong) {
        refreshData();
    }

    /**
     * Posts uid and channel from preferences with type "0". Only a response with code 200 reaches
     * tabData; any other code leaves the tabs empty with the loading indicator already hidden.
     */
    private void initData() {
        OkHttpUtils.post()
                .url("http://api.example/api/member/wrong_question_head")
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "") + "")
                .addParams("channel", PreferencesUtil.getInstance().getParam("channel", "") + "")
                .addParams("type", "0")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        hideLoading();
                        Log.e("TAG", "失败");

                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.e("TAG", "成功" + s);
                        hideLoading();
                        // fastjson's getIntValue yields 0 when "code" is absent, so such a body
                        // falls through the 200 check.
                        int code = JSON.parseObject(s).getIntValue("code");
                        if (code == 200) {
                            tabData(s);
                        }
                    }
                });
    }

    /**
     * Same request as initData, but without a loading indicator and without touching the tabs: it
     * only updates report visibility and the six counters.
     */
    private void refreshData() {
        OkHttpUtils.post()
                .url("http://api.example/api/member/wrong_question_head")
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "") + "")
                .addParams("channel", PreferencesUtil.getInstance().getParam("channel", "") + "")
                .addParams("type", "0")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "失败");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.e("TAG", "成功" + s);

                        int code = JSON.parseObject(s).getIntValue("code");
                        if (code == 200) {
                            ErrorTabBean bean = tabJson(s);
                            ErrorTabBean.DataBean.HeadInfoBean head_info = bean.getData().getHead_info();
                            // Re-reads the extra each time and maps null to "", so search is never
                            // null when it is later sent as a parameter.
                            search = getIntent().getStringExtra("search") == null ? "" : getIntent().getStringExtra("search");
                            if (!TextUtils.isEmpty(search)) {
                                rlReport.setVisibility(View.GONE);
                            } else {
                                if (ori == Configuration.ORIENTATION_PORTRAIT) {
                                    //竖屏
                                    Log.e("TAG", "1");
                                    rlReport.setVisibility(View.VISIBLE);
                                } else {
                                    Log.e("TAG", "2");
                                    rlReport.setVisibility(View.GONE);
                                }
                            }

                            // Each number is concatenated with "" because TextView.setText with an
                            // int would be treated as a string resource id rather than shown as
                            // the number.
                            allAmount.setText(head_info.getAll_amount() + "");
                            allDz.setText(head_info.getAll_dz() + "");
                            weekAmount.setText(head_info.getWeek_amount() + "");
                            weekDz.setText(head_info.getWeek_dz() + "");
                            todayAmount.setText(head_info.getToday_amount() + "");
                            todayDz.setText(head_info.getToday_dz() + "");
                        }
                    }
                });
    }

    /**
     * Parses the body with Gson, applies the same visibility and counter logic as refreshData,
     * then builds the tabs. For example, type_info entries titled A, B and C give nameList [A, B,
     * C] and three fragments, each carrying its own type_id as error_id, type "1" and the current
     * search.
     */
    private void tabData(String s) {
        ErrorTabBean bean = tabJson(s);
        ErrorTabBean.DataBean.HeadInfoBean head_info = bean.getData().getHead_info();
        search = getIntent().getStringExtra("search") == null ? "" : getIntent().getStringExtra("search");
        if (!TextUtils.isEmpty(search)) {
            rlReport.setVisibility(View.GONE);
        } else {
            if (ori == Configuration.ORIENTATION_PORTRAIT) {
                //竖屏
                Log.e("TAG", "1");
                rlReport.setVisibility(View.VISIBLE);
            } else {
                Log.e("TAG", "2");
                rlReport.setVisibility(View.GONE);
            }
        }
        allAmount.setText(head_info.getAll_amount() + "");
        allDz.setText(head_info.getAll_dz() + "");
        weekAmount.setText(head_info.getWeek_amount() + "");
        weekDz.setText(head_info.getWeek_dz() + "");
        todayAmount.setText(head_info.getToday_amount() + "");
        todayDz.setText(head_info.getToday_dz() + "");

        List<ErrorTabBean.DataBean.TypeInfoBean> type_info = bean.getData().getType_info();
        // list and nameList are appended to, never cleared here; this method is only reached from
        // initData, once per screen.
        list.addAll(type_info);
        for (int j = 0; j < list.size(); j++) {
            nameList.add(list.get(j).getTitle());
        }

        try {
            for (int i = 0; i < list.size(); i++) {
                ErrorListFragment fragment = new ErrorListFragment();
                // Each fragment gets a fresh Bundle, so arguments are not shared between tabs.
                Bundle bundle = new Bundle();
                bundle.putString("error_id", list.get(i).getType_id());
                bundle.putString("type", "1");
                bundle.putString("search", search);
                fragment.setArguments(bundle);
                mFragment.add(fragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Notifies only after both lists are filled, so the adapter sees equal fragment and title
        // counts.
        myPagerAdapter.notifyDataSetChanged();
    }

    private ErrorTabBean tabJson(String s) {
        return new Gson().fromJson(s, ErrorTabBean.class);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shis:
                finish();
                break;
            case R.id.error_search:
                Intent intent = new Intent(this, NewSearchActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.print:
                printNum();
                break;
            case R.id.tvManage:
                // A null showSecond means the second password has not yet been accepted. After
                // alert_edit sets it to "1", taps toggle directly: ChangeDeleteMode receives the
                // current flag and flips it, true to false and false to true.
                if (UserMessage.showSecond == null) {
                    alert_edit(view);
                } else {
                    ChangeDeleteMode(UserMessage.mIsDeleteMode);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeDe(CloseManager mCloseManager) {
        ChangeDeleteMode(true);
    }

    /**
     * 输入二级密码
     *
     * @param v
     */

    private void alert_edit(View v) {
        Log.e("GUANBI", "创建");
        // A full-screen, focusable popup holds the password field; SOFT_INPUT_ADJUST_RESIZE keeps
        // the field visible above the keyboard.
        View contentView = LayoutInflater.from(this).inflate(R.layout.secondpw_layout, null);
        EditText etPw = contentView.findViewById(R.id.etPw);
        TextView tvCancel = contentView.findViewById(R.id.tvCancel);
        TextView tvSure = contentView.findViewById(R.id.tvSure);
        PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        //解决弹出键盘遮挡输入框问题
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        tvCancel.setOnClickListener(v1 -> popupWindow.dismiss());
        tvSure.setOnClickListener(v1 -> {
            // The typed text must equal the stored secondpw. An empty stored value rejects every
            // entry, so delete mode cannot be unlocked until a password has been saved.
            String pw = (String) PreferencesUtil.getInstance().getParam("secondpw", "");
            if (pw.equals("") || !pw.equals(etPw.getText().toString())) {
                ToastUtil.showShort("密码错误");
            } else {
                popupWindow.dismiss();
                if (etPw.getText().toString().equals(pw)) {
                    // false means "currently off", so this enters delete mode. Setting showSecond
                    // afterwards lets later taps skip the dialog.
                    ChangeDeleteMode(false);
                    UserMessage.showSecond = "1";
                }
            }
        });
    }

    /**
     * Sent as the "type" parameter of the PDF request. It starts at "0" and is replaced whenever a
     * PrintFragmentNum event arrives; pdfPath keeps the last downloaded file.
     */
    private String printNum = "0";
    private String pdfPath = "";

    /**
     * Asks for a start and end question number, then starts the download and print.
     */
    private void printNum() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.print_layout, null);
        EditText etStart = contentView.findViewById(R.id.etStart);
        EditText etEnd = contentView.findViewById(R.id.etEnd);
        TextView tvCancel = contentView.findViewById(R.id.tvCancel);
        TextView tvSure = contentView.findViewById(R.id.tvSure);
        PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        //解决弹出键盘遮挡输入框问题
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        tvCancel.setOnClickListener(v -> popupWindow.dismiss());
        tvSure.setOnClickListener(v -> {
            // Both fields must be non-blank after trimming before any parsing happens.
            if (etStart.getText().toString().trim().equals("") || etEnd.getText().toString().trim().equals("")) {
                ToastUtil.show("请输入开始题号或结束题号", Toast.LENGTH_LONG);
            } else {
                int end_id = Integer.parseInt(etEnd.getText().toString());
                int start_id = Integer.parseInt(etStart.getText().toString());

                // Equal numbers are accepted: start 5 and end 5 request a single question, while
                // start 7 and end 3 are rejected with a message.
                if (end_id < start_id) {
                    ToastUtil.show("结束题号需要大于开始题号", Toast.LENGTH_LONG);
                } else {
                    popupWindow.dismiss();
                    // Sends the field texts rather than the parsed ints, together with the current
                    // printNum field.
                    getPrintPdf(etStart.getText().toString(), etEnd.getText().toString(), printNum);
                    ToastUtil.show("打印加载中", Toast.LENGTH_LONG);
                }
            }

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getShowNum(PrintFragmentNum mnum) {
        Log.e("printnumber", mnum.getPrintNum());
        // Keeps the latest value so the next print request uses it.
        printNum = mnum.getPrintNum();
    }

    private void getPrintPdf(String start_id, String end_id, String printNum) {
        // Sends uid, the current search as search_key, the range, printNum as type and
        // question_type "1". The body is saved as test.pdf under the download folder of external
        // storage, and only a successful download goes on to printing.
        OkHttpUtils.get()
                .url("http://api.example/api/home/question_pdf")
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "") + "")
                .addParams("search_key", search)
                .addParams("start_id", start_id)
                .addParams("end_id", end_id)
                .addParams("type", printNum)
                .addParams("question_type", "1")
                .build()
                .execute(new FileCallBack(Environment.getExternalStorageDirectory() + "/download/", "test.pdf") {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "onError :" + e.getMessage());
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // Gson serialises the File object only for the log line.
                        String json = new Gson().toJson(response);
                        Log.e("TAG", "下载成功" + json);
                        // Stores the saved file's path before handing it to the print step.
                        pdfPath = response.getPath();
                        onPrintPdf(pdfPath);
                    }
                });
    }

    private void onPrintPdf(String path) {
        // Builds a colour print job whose MyPrintAdapter reads the file at path; any exception is
        // caught and nothing is shown to the user.
        try {

            //创建打印工作对象 ，传入上下文对象和打印任务名字 （系统版本限制）
            PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
            //设置打印的参数
            PrintAttributes.Builder builder = new PrintAttributes.Builder();
            builder.setColorMode(PrintAttributes.COLOR_MODE_COLOR);//彩色打印
            //创建一个打印任务，参数为：1.工作名字（自定义） 2.自定义打印的适配器 第一个参数为任务名字，第二个参数会设置适配器（工具类），
            //第三个为打印的参数 设置创建
            PrintDocumentAdapter adapter = new MyPrintAdapter(this, path);

            printManager.print("niuwa print", adapter, builder.build());
        } catch (Exception e) {
        }
    }


    /**
     * 切换到删除模式或者在删除模式下切换到退出模式
     */
    private void ChangeDeleteMode(boolean mIsDeleteMode) {
        // The argument is the current state, and the method stores its opposite. The button label
        // becomes "管理" when delete mode is off and "取消" when it is on. Every change is broadcast
        // as ShowCheck so subscribers can follow it.
        if (mIsDeleteMode) {
            //跳转进入或正在删除模式 更新状态  准备退出
            UserMessage.mIsDeleteMode = false;
            tvManage.setText("管理");
        } else {
            UserMessage.mIsDeleteMode = true;
            tvManage.setText("取消");
        }
        //广播当前删除模式
        EventBus.getDefault().post(new ShowCheck(UserMessage.mIsDeleteMode));
    }

    //删除之后在主页面更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DeleteDone(ErrorBookDelete mDelete) {
        // After a deletion completes, passing true leaves delete mode and resets the button label.
        ChangeDeleteMode(true);
    }

}
