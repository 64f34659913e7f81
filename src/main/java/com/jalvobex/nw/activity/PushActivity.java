/*
 * Composes a text reply with up to three optional pictures and posts it for the question whose id
 * arrives as the "question_id" intent extra. A submit tap with pictures first uploads them in one
 * multipart request. When that upload answers code 200, the returned "data" string is kept in
 * imgPath and the reply request is sent with it. With no pictures, the reply is sent directly.
 * selectList is the shared picture list: the gallery result appends to it, the grid adapter
 * displays it, and the upload reads it. A successful reply posts an EventRefreshDis on EventBus
 * and closes the screen.
 */
package com.jalvobex.nw.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.green.hand.library.widget.EmojiBoard;
import com.hyb.library.PreventKeyboardBlockUtil;
import com.jalvobex.nw.EventBusMsg.EventRefreshDis;
import com.jalvobex.nw.R;
import com.jalvobex.nw.adapter.DiscussGridImageAdapter2;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.utils.GlideEngine;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.ToastUtil;
import com.jalvobex.nw.view.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class PushActivity extends BaseActivity {

    @BindView(R.id.edittext)
    EditText et;
    @BindView(R.id.rv_edPhoto)
    RecyclerView rvPhoto;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    HashMap<String, File> picmap = new HashMap<>();
    /**
     * Pictures chosen so far, in pick order; the list is handed to the adapter again after each
     * gallery result and is read by updateImg to build the upload.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private DiscussGridImageAdapter2 adapter;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.ivBiaoQing)
    ImageView ivBiaoQing;
    @BindView(R.id.eb)
    EmojiBoard eb;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    /**
     * Server's "data" string from the last successful picture upload; it is null until then, and
     * it is sent as img_str only once it is set.
     */
    private String imgPath;
    @BindView(R.id.ll_Bottom)
    ScrollView llBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply);
        ButterKnife.bind(this);
        initView();
    }

    //设置文本编辑框获取焦点
    public void showSoftInputFromWindow(EditText editText) {
        // Gives the field focus and asks the window to keep the soft keyboard visible; onResume
        // calls this, so the keyboard reappears each time the screen comes back to the foreground.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so the keyboard-avoidance handling around
        // llBottom is active only while the screen is in the foreground.
        PreventKeyboardBlockUtil.getInstance(this).setBtnView(llBottom).register();
        showSoftInputFromWindow(et);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PreventKeyboardBlockUtil.getInstance(this).unRegister();
    }

    private void initView() {
        // Five-column grid for the picked pictures; the adapter is capped at three items, matching
        // the limit choicePicture enforces.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                5, GridLayoutManager.VERTICAL, false);
        rvPhoto.setLayoutManager(manager);
        adapter = new DiscussGridImageAdapter2(this, null);
        adapter.setList(selectList);
        adapter.setSelectMax(3);
        rvPhoto.setAdapter(adapter);
        //设置输入框
        eb.setItemClickListener(emoji -> {
            // The board reports "/DEL" for its delete key, which is replayed as a delete key press
            // so the field removes the character before the cursor; any other item is inserted at
            // the cursor position.
            if (emoji.equals("/DEL")) {
                et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            } else {
                et.getText().insert(et.getSelectionStart(), emoji);
            }
        });
        //获取焦点，表情盘消失
        et.setOnClickListener(l -> {
            // Tapping the text field hides the emoji board again.
            eb.setVisibility(View.GONE);
        });
    }

    //选择图片
    private void choicePicture() {
        // Once three pictures are chosen, the gallery is not opened at all.
        if (selectList.size() >= 3) {
            ToastUtil.show("您最多能选择三张图片", Toast.LENGTH_LONG);
            return;
        }
        // Asks for at most the remaining slots: with one picture already chosen, maxSelectNum is 3
        // - 1 = 2, so the total can't pass three. Pictures come back compressed at quality 60, and
        // request code 188 is what onActivityResult matches to pick up the result.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .compress(true)
                .compressQuality(60)
                .maxSelectNum(selectList.size() == 0 ? 3 : 3 - selectList.size())// 最大图片选择数量
                .minSelectNum(0)
                .imageSpanCount(3)
                .compress(true)// 是否压缩
                .selectionMode(PictureConfig.MULTIPLE)
                .forResult(188);
    }

    //点击事件
    @OnClick({R.id.tvSubmit, R.id.ivPhoto, R.id.ivBiaoQing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                // Blank or whitespace-only text sends nothing, even when pictures are chosen.
                if (TextUtils.isEmpty(et.getText().toString().trim())) {
                    return;
                }
                // With pictures, the reply is sent only from the upload's success callback;
                // without them it goes out at once.
                if (selectList.size() > 0) {
                    updateImg();
                } else {
                    getDataFromNet();
                }
                break;
            case R.id.ivPhoto:
                choicePicture();
                break;
            case R.id.ivBiaoQing://打开键盘表情
                hideSoftKeyboard(this);
                eb.showBoard();
                break;
        }
    }

    //照片回调
    @SuppressLint("LongLogTag")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the picture request (188) is taken; new picks are appended
        // to earlier ones, so repeated trips to the gallery add up toward the three-picture limit.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            selectList.addAll(images);
            Log.e("QE", new Gson().toJson(selectList));
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
    }

    //上传图片
    private void updateImg() {
        // An empty list means nothing to upload; onClick calls this only when the list is
        // non-empty.
        if (selectList.size() == 0) {
            return;
        }
        picmap.clear();
        Log.e("YAG", new Gson().toJson(picmap));
        PostFormBuilder post = OkHttpUtils.post();
        post.url("http://apidev.lessons.example/api/home/upload_info");
        // Each picture becomes a form part named file[0], file[1], and so on. The part uses the
        // compressed copy when one exists, otherwise the Android Q path on Q and later, otherwise
        // the original path.
        for (int i = 0; i < selectList.size(); i++) {
            File file;
            if (selectList.get(i).getCompressPath() != null) {
                file = new File(selectList.get(i).getCompressPath());
            } else {
                if (SdkVersionUtils.checkedAndroid_Q()) {
                    file = new File(selectList.get(i).getAndroidQToPath());
                } else {
                    file = new File(selectList.get(i).getPath());
                }
            }
            post.addFile("file[" + i + "]", file.getName(), file);
        }
        post.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed upload stops the flow: the user sees a toast and no reply is sent.
                Log.e("TAG", "失败" + e);
                ToastUtil.show("发布失败，请重试", Toast.LENGTH_LONG);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("YAG", "成功" + response);
                JSONObject jsonObject = JSON.parseObject(response);
                int code = jsonObject.getIntValue("code");
                // Any code other than 200 ends here without sending the reply or telling the user.
                if (code == 200) {
                    imgPath = jsonObject.getString("data");
                    getDataFromNet();
                }
            }
        });
    }

    private void getDataFromNet() {
        PostFormBuilder builder = OkHttpUtils.post();
        // The endpoint depends on the runtime class: "reply" when this instance is a
        // ReplyActivity, and "message_reply" otherwise.
        builder.url("http://apidev.lessons.example/api/answer/" + (this instanceof ReplyActivity ? "reply" : "message_reply"));
        // img_str is added only after an upload has set imgPath.
        if (imgPath != null) {
            builder.addParams("img_str", imgPath);
            Log.e("TAG",imgPath);
        }
        Log.e("===", "getDataFromNet: "+getIntent().getStringExtra("question_id"));
        // channel falls back to "0" and uid to an empty string when no preference is stored; nr_id
        // carries the question id this screen was opened with.
        builder
                .addParams("channel", "" + PreferencesUtil.getInstance().getParam("channel", "0"))
                .addParams("uid", "" + PreferencesUtil.getInstance().getParam("uid", ""))
                .addParams("content", et.getText().toString().trim())
                .addParams("nr_id", getIntent().getStringExtra("question_id"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "失败" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ReplyActivity", "成功" + response);
                        JSONObject jsonObject = JSON.parseObject(response);
                        int code = jsonObject.getIntValue("code");
                        // On success, EventRefreshDis lets subscribers such as the message list
                        // reload before this screen closes; other codes leave the screen open with
                        // its text intact.
                        if (code == 200) {
                            ToastUtil.show("发布成功", Toast.LENGTH_LONG);
                            EventBus.getDefault().post(new EventRefreshDis());
                            finish();
                        }
                    }
                });
    }

    //点击页面空白处关闭
    @OnClick(R.id.relativeLayout)
    public void onClick() {
        // A tap on the outer layout closes the screen and discards any typed text and chosen
        // pictures.
        finish();
    }

}
