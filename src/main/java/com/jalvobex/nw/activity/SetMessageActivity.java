/*
 * Shows and edits the signed-in member's profile: avatar, nickname, sex and grade. On create, if a
 * network is up, it posts the stored channel and uid to the my_info endpoint. A reply with code
 * 200 is parsed with Gson into data, which fills the views and saves the secondary password in
 * preferences. Sex and grade editing are set up only when the profile's is_sex or is_grade flag
 * reads "1"; each choice opens a centered popup and posts the change with the stored uid. The
 * nickname is changed through a dialog, and the avatar through SetHeadPortraitActivity, whose
 * result reloads the image.
 */
package com.jalvobex.nw.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jalvobex.nw.R;
import com.jalvobex.nw.adapter.GradeListAdapter;
import com.jalvobex.nw.adapter.SetHeadPortraitAdapter;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.bean.GradeListBean;
import com.jalvobex.nw.bean.PersonBean;
import com.jalvobex.nw.utils.NetUtils;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SetMessageActivity extends BaseActivity {


    /**
     * Views that processData fills and that initSex and initGrade make clickable; the text views
     * show the current values and the RelativeLayout rows receive the clicks.
     */
    ImageView ivShis;
    TextView tvName;
    RelativeLayout topRl;
    ImageView imgUrls;
    RelativeLayout imgUrl;
    TextView nickNames;
    RelativeLayout nickName;
    TextView sexs;
    RelativeLayout sex;
    TextView gnames;
    RelativeLayout gname;
    private Intent intent;
    /**
     * Profile from the last successful my_info reply; it is null until processData runs, and
     * initSex reads it, so initSex must not run earlier.
     */
    private PersonBean.DataBean data;
    /**
     * Created in initGrade and shared with dataBeans, so gradeData only has to append to the list
     * and notify the adapter.
     */
    private GradeListAdapter gradeListAdapter;
    private ArrayList<GradeListBean.DataBean> dataBeans;
    /**
     * Holds the most recent grade popup so the item-click reply handler can dismiss it; inf is its
     * content view, inflated once and reused by every grade popup.
     */
    private PopupWindow popupWindow;
    private View inf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_message2);
        ButterKnife.bind(this);
        initData();

    }
    private void initData() {
        // Without a connection only a 1.5 s toast appears; the views stay empty and nothing
        // retries later.
        if (NetUtils.isNetworkConnected(this)) {
            getInfoFromNet();
        } else {
            UIUtils.showToast(this, "请检查网络", 1500L);
        }
    }

    private void initGradeData() {

        // No parameters are posted; a reply whose code is 200 is handed whole to gradeData, and
        // any other code is dropped silently.
        OkHttpUtils.post().url("https://api.lesson-app.example/api/member/grades")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "成功" + response);
                        // The reply is parsed twice: fastjson reads only the code here, and Gson
                        // builds the typed bean later. getIntValue yields 0 when code is absent,
                        // so such replies are ignored.
                        JSONObject jsonObject = JSON.parseObject(response);
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            gradeData(response);

                        }
                    }
                });
    }

    private void gradeData(String result) {
        GradeListBean gradeListBean = gradeJson(result);
        List<GradeListBean.DataBean> data = gradeListBean.getData();
        Log.e("===", "gradeData: " + gradeListBean.getMsg());
        // Appends rather than replaces; initGrade builds a fresh list before each fetch, so
        // entries from an earlier profile load do not pile up.
        dataBeans.addAll(data);
        gradeListAdapter.notifyDataSetChanged();

    }

    private GradeListBean gradeJson(String result) {
        return new Gson().fromJson(result, GradeListBean.class);
    }

    private void getInfoFromNet() {

        // Concatenating with "" turns the stored preference into a string; when no uid was saved,
        // the default "" is sent.
        OkHttpUtils.post().url("https://api.lesson-app.example/api/member/my_info")
                .addParams("channel", PreferencesUtil.getInstance().getParam("channel", "") + "")
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "") + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // the response carries the secondary password, so it is not logged
                        Log.e("TAG", "成功");
                        JSONObject jsonObject = JSON.parseObject(response);
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            processData(response);

                        }
                    }
                });
    }

    private PersonBean parsedJson(String result) {
        return new Gson().fromJson(result, PersonBean.class);
    }

    private void processData(String response) {

        PersonBean personBean = parsedJson(response);
        data = personBean.getData();
        // The secondary password is stored only when the reply carries one, so an earlier saved
        // value survives a reply without it.
        if (data.getSecpw()!=null){
            PreferencesUtil.getInstance().saveParam("secondpw", data.getSecpw());
        }

        // String.valueOf turns a null nickname into the text "null" instead of throwing.
        nickNames.setText(String.valueOf(data.getNice_name()));
        Glide.with(this)
                .load(data.getHead_img())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imgUrls);
        // getSex must not be null here; the server value 无 is shown as the placeholder 未填写 instead
        // of being displayed as is.
        if (data.getSex().equals("无")) {
            sexs.setText("未填写");
        } else {
            sexs.setText(data.getSex());
        }
        gnames.setText(data.getGrade());
        // Runs only after data is set, because initSex reads its is_sex flag.
        initSex();

        // String.valueOf lets the flag arrive as a number or a string; any value other than "1"
        // leaves the grade row without a click listener.
        if (String.valueOf(data.getIs_grade()).equals("1")) {
            initGrade();
        }


    }

    private void initGrade() {

        // Inflated with a null root, so its size comes from the PopupWindow; this one view is
        // wrapped by every grade popup opened later.
        inf = LayoutInflater.from(this).inflate(R.layout.pop_grade_item, null, false);

        RecyclerView rv = inf.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // A new list for each initGrade call; the adapter below receives the same instance, so
        // gradeData's appends show up in it.
        dataBeans = new ArrayList<>();

        gradeListAdapter = new GradeListAdapter(this, dataBeans);
        rv.setAdapter(gradeListAdapter);

        gname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new popup is built on each click around the same inf, and the field is
                // overwritten, so later dismiss calls reach the newest popup.
                popupWindow = new PopupWindow(inf, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // Tapping the popup's content outside the list closes it.
                inf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
                popupWindow.setBackgroundDrawable(null);
                popupWindow.setOutsideTouchable(true);

                popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

            }
        });
        // pos indexes dataBeans, e.g. tapping the third row sends dataBeans.get(2).getId() as
        // g_id, and on success shows that entry's gname.
        gradeListAdapter.setOnItemClickListener(new SetHeadPortraitAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                OkHttpUtils.post().url("https://api.lesson-app.example/api/member/Grade_management")
                        .addParams("uid",""+PreferencesUtil.getInstance().getParam("uid",""))
                        .addParams("g_id",String.valueOf(dataBeans.get(pos).getId()))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Log.e("TAG", "失败");
                                // On failure the popup stays open, so another grade can be picked.
                                Toast.makeText(SetMessageActivity.this,"修改失败，请重试",Toast.LENGTH_SHORT).show();
                            }
                            @Override
                            public void onResponse(String response, int id) {
                                Log.e("TAG", "成功"+response );
                                JSONObject jsonObject = JSON.parseObject(response);
                                int code = jsonObject.getIntValue("code");
                                // Only code 200 updates the label and closes the popup; any other
                                // code leaves both unchanged and shows nothing.
                                if (code == 200) {
                                    Toast.makeText(SetMessageActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                                    gnames.setText(dataBeans.get(pos).getGname());
                                    popupWindow.dismiss();

                                }
                            }
                        });
            }
        });

        // Fetched last, after the list and adapter exist, since gradeData writes into both.
        initGradeData();
    }

    private void initSex() {

        // Same "1" rule as the grade flag; otherwise tapping the sex row does nothing.
        if (String.valueOf(data.getIs_sex()).equals("1")) {
            sex.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Inflated fresh for each click; the local popupWindow below shadows the
                    // field, so the grade popup held there is not affected.
                    View inflate = LayoutInflater.from(SetMessageActivity.this).inflate(R.layout.pop_sex_item, null, false);

                    final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    inflate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                        }
                    });

                    TextView sexnan = inflate.findViewById(R.id.sex_nan);
                    TextView sexnv = inflate.findViewById(R.id.sex_nv);

                    sexnan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            //修改姓别 男
                            OkHttpUtils.post().url("https://api.lesson-app.example/api/member/updatesex")
                                    .addParams("uid",""+PreferencesUtil.getInstance().getParam("uid",""))
                                    .addParams("sex","1")
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            Log.e("TAG", "失败");
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            Log.e("TAG", "成功"+response );
                                            JSONObject jsonObject = JSON.parseObject(response);
                                            int code = jsonObject.getIntValue("code");
                                            if (code == 200) {
                                                Toast.makeText(SetMessageActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                            // Male is posted as sex "1"; the label is set and the popup closed
                            // right away, without waiting for the reply, which only decides
                            // whether a success toast appears.
                            sexs.setText("男");
                            popupWindow.dismiss();
                        }
                    });
                    sexnv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            //修改姓别 女
                            OkHttpUtils.post().url("https://api.lesson-app.example/api/member/updatesex")
                                    .addParams("uid",""+PreferencesUtil.getInstance().getParam("uid",""))
                                    .addParams("sex","2")
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            Log.e("TAG", "失败");
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            Log.e("TAG", "成功"+response );
                                            JSONObject jsonObject = JSON.parseObject(response);
                                            int code = jsonObject.getIntValue("code");
                                            if (code == 200) {
                                                Toast.makeText(SetMessageActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                            // Female is posted as sex "2", with the same immediate label update
                            // and dismissal as the male choice.
                            sexs.setText("女");
                            popupWindow.dismiss();
                        }
                    });
                    popupWindow.setBackgroundDrawable(null);
                    popupWindow.setOutsideTouchable(true);

                    popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }
            });

        }
    }

    /**
     * Dispatches on the clicked view's id: back closes the screen, the avatar row opens
     * SetHeadPortraitActivity with request code 1, and the nickname row opens the rename dialog;
     * other ids are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shis:
                finish();
                break;
            case R.id.img_url:
                intent = new Intent(this, SetHeadPortraitActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.nick_name:
                initName();
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires request code 1 and the result code 200 that the avatar screen must set; the
        // result extra "result" is loaded as the new circle-cropped avatar, so the returned intent
        // must carry extras.
        if (requestCode == 1 && resultCode == 200) {

            Bundle extras = data.getExtras();
            String result = extras.getString("result");

            Glide.with(this)
                    .load(result)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imgUrls);

        }
    }

    private void initName() {

        View inflate = getLayoutInflater().inflate(R.layout.set_name, null);
        final EditText Et = inflate.findViewById(R.id.edittext);

        // The field starts with the nickname currently shown.
        Et.setText(nickNames.getText());
        AlertDialog mDialog = new AlertDialog.Builder(this)
                .setTitle("修改昵称")
                .setIcon(null)
                .setView(inflate)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // The label changes before the request is sent, and the text is posted
                        // exactly as typed, empty text included; the reply only chooses which
                        // toast appears.
                        nickNames.setText(Et.getText().toString());
                        OkHttpUtils.post().url("https://api.lesson-app.example/api/member/updatnick")
                                .addParams("uid",""+PreferencesUtil.getInstance().getParam("uid",""))
                                .addParams("nick_name",Et.getText().toString())
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        Log.e("TAG", "失败");
                                        Toast.makeText(SetMessageActivity.this,"修改失败，请重试",Toast.LENGTH_SHORT).show();

                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        Log.e("TAG", "成功"+response );
                                        JSONObject jsonObject = JSON.parseObject(response);
                                        int code = jsonObject.getIntValue("code");
                                        if (code == 200) {
                                            Toast.makeText(SetMessageActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });

                    }
                })
                .setNegativeButton("取消", null)
                .show();

        //修改Button颜色
        mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        // Both buttons are recolored only after show(), because AlertDialog creates its buttons
        // when the dialog is shown and getButton returns null before that.
        mDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }
}
