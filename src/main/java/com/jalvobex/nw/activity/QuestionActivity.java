/*
 * Lets the user post an answer made of text, emoji and up to three gallery images, tagged with ids
 * taken from the launching Intent. Typing enables the submit button, and the emoji board writes
 * into the same edit box. Picked images collect in selectList, which both the grid adapter and the
 * upload read. Submitting takes one of two paths: with images, updateImg uploads them first and
 * its success callback calls getDataFromNet with the returned path; without images, getDataFromNet
 * is called directly. A successful post broadcasts EventRefreshDis and closes the screen.
 */
package com.jalvobex.nw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.green.hand.library.widget.EmojiBoard;
import com.green.hand.library.widget.EmojiEdittext;
import com.jalvobex.nw.EventBusMsg.EventRefreshDis;
import com.jalvobex.nw.R;
import com.jalvobex.nw.adapter.DiscussGridImageAdapter;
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

public class QuestionActivity extends BaseActivity {
    /**
     * Cleared before each upload but never filled; the files go straight into the form builder.
     */
    HashMap<String, File> picmap = new HashMap<>();
    LinearLayout btnSubmit;
    EmojiBoard eb;
    EmojiEdittext et;
    ImageView ivBiaoQing;
    TextView ivCard;
    ImageView ivClose;
    ImageView ivPhoto;
    RecyclerView rvPhoto;

    private DiscussGridImageAdapter adapter;
    /**
     * Server-side image path from the last successful upload, sent as img_str by getDataFromNet;
     * it stays null when no upload has happened.
     */
    private String imgPath;
    private String main_id;
    private String type;
    private String answer_type;
    private String test_id;
    private String nr_id;
    private String knowledge_list_id;
    /**
     * Shared with the adapter through setList, so appending here and notifying the adapter updates
     * the grid.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Called by the adapter's add tile, so it goes through the same three-image limit as the photo
     * button.
     */
    private DiscussGridImageAdapter.onAddPicClickListener onAddPicClickListener = new DiscussGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            choicePicture();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        ButterKnife.bind(this);
        initView();


    }



    private void initView() {
        type = getIntent().getStringExtra("type");
        answer_type = getIntent().getStringExtra("answer_type");
        test_id = getIntent().getStringExtra("test_id");
        nr_id = getIntent().getStringExtra("nr_id");
        knowledge_list_id = getIntent().getStringExtra("knowledge_list_id");
        // The "" + prefix turns whatever the preference returns into a String, so main_id is never
        // null here.
        main_id = "" + PreferencesUtil.getInstance().getParam("Main_id", "");

        Log.e("Problem-Q","type="+type+"\nanswer_type="+answer_type+"\ntest_id=="+test_id+"\nnr_id=="+nr_id+"\nknowledge_list_id=="+knowledge_list_id+"\nmain_id==="+main_id);
        //编辑框
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length includes whitespace, so text of spaces alone still enables the
                // button.
                if (s.length() > 0) {
                    ivCard.setBackground(getResources().getDrawable(R.drawable.blue_button));
                    btnSubmit.setEnabled(true);
                } else {
                    ivCard.setBackground(getResources().getDrawable(R.drawable.gray_button));
                    btnSubmit.setEnabled(false);
                }
            }
        });
        //图片
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvPhoto.setLayoutManager(manager);
        adapter = new DiscussGridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        // Matches the three-image limit enforced in choicePicture.
        adapter.setSelectMax(3);
        rvPhoto.setAdapter(adapter);
        //表情
        eb.setItemClickListener(str -> {
            // "/DEL" is the board's backspace item: a KEYCODE_DEL key event deletes as the
            // keyboard would, handling the cursor and selection.
            if (str.equals("/DEL")) {//退格
                et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            } else { //插入特殊字符
                Editable edit = et.getText();
                // Inserts at the selection start, so with text selected the emoji goes before the
                // selection rather than replacing it.
                int index = et.getSelectionStart();
                edit.insert(index, str);
            }

        });
        //Edit
        et.setOnClickListener(v -> eb.setVisibility(View.GONE));

    }


    //相册
    private void choicePicture() {
        // Blocks opening the picker once three images are held; the picker itself also caps how
        // many more can be chosen.
        if (selectList.size() >= 3) {
            ToastUtil.show("您最多能选择三张图片", Toast.LENGTH_LONG);
        } else {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .compress(true)
                    .compressQuality(60)
                    .maxSelectNum(selectList.size() == 0 ? 3 : 3 - selectList.size())
                    .minSelectNum(0)
                    .imageSpanCount(3)
                    .compress(true)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .forResult(188);
        }

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // With images, submission is chained through updateImg's success callback so
                // img_str is known before posting.
                if (selectList.size() > 0) {
                    updateImg();
                } else {
                    // Re-reads the same extras that initView stored in fields.
                    getDataFromNet(getIntent().getStringExtra("type"), getIntent().getStringExtra("answer_type"), getIntent().getStringExtra("test_id"), getIntent().getStringExtra("nr_id"), getIntent().getStringExtra("knowledge_list_id"));
                }
                break;
            case R.id.ivBiaoQing:
                showOrHide(this);
                eb.showBoard();
                break;
            case R.id.ivClose:
                finish();
                break;
            case R.id.ivPhoto:
                choicePicture();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result other than RESULT_OK and leaves the list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
                    // Appends rather than replaces, so picks made in separate picker sessions add
                    // up; the per-pick maximum keeps the total at three.
                    selectList.addAll(media);
                    Log.e("QE", new Gson().toJson(selectList));
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    private void updateImg() {
        if (selectList.size() == 0) {
            return;
        }
        picmap.clear();
        Log.e("YAG", new Gson().toJson(picmap));
        PostFormBuilder builder = OkHttpUtils.post();
        builder.url("https://api.example/api/home/upload_info");
        for (int i = 0; i < selectList.size(); i++) {
            File file;
            // Prefers the compressed copy; without one, on Android Q and later it uses the
            // picker's app-accessible copy instead of the raw path.
            if (selectList.get(i).getCompressPath() != null) {
                file = new File(selectList.get(i).getCompressPath());
            } else {
                if (SdkVersionUtils.checkedAndroid_Q()) {
                    file = new File(selectList.get(i).getAndroidQToPath());
                } else {
                    file = new File(selectList.get(i).getPath());
                }
            }
            // Indexed field names file[0], file[1], … keep each image a separate form part in list
            // order.
            builder.addFile("file[" + i + "]", file.getName(), file);
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed upload is only logged: no post is made and the user gets no message.
                Log.e("TAG", "失败" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("YAG", "成功" + response);
                JSONObject json = JSON.parseObject(response);
                // Any code other than 200 ends the flow silently; only a 200 stores data as
                // imgPath and goes on to post the answer.
                if (json.getIntValue("code") == 200) {
                    imgPath = json.getString("data");
                    getDataFromNet(getIntent().getStringExtra("type"), getIntent().getStringExtra("answer_type"), getIntent().getStringExtra("test_id"), getIntent().getStringExtra("nr_id"), getIntent().getStringExtra("knowledge_list_id"));

                }

            }
        });

    }


    /**
     * 发布内容：提交图片、内容及相关id
     */
    private void getDataFromNet(String type, String answer_type, String test_id, String nr_id, String knowledge_list_id) {
        PostFormBuilder builder = OkHttpUtils.post();
        builder.url("https://api.example/api/answer/submit_answer");
        // Each optional id is sent only when non-null, so the server sees absent fields rather
        // than the string "null".
        if (imgPath != null) {
            builder.addParams("img_str", imgPath);
            Log.e("TAG", imgPath);
        }
        if (answer_type != null) {
            builder.addParams("answer_type", answer_type);
        }
        if (test_id != null) {
            builder.addParams("test_id", test_id);
        }
        if (nr_id != null) {
            builder.addParams("nr_id", nr_id);
        }
        if (knowledge_list_id != null) {
            builder.addParams("knowledge_list_id", knowledge_list_id);
        }
        if (main_id != null) {
            builder.addParams("main_id", main_id);
        }
        builder
                .addParams("channel", "" + PreferencesUtil.getInstance().getParam("channel", "0"))
                .addParams("uid", "" + PreferencesUtil.getInstance().getParam("uid", ""))
                .addParams("content", et.getText().toString().trim())
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "失败" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("DiscussActivity", "成功" + response);
                        JSONObject json = JSON.parseObject(response);
                        if (json.getIntValue("code") == 200) {
                            ToastUtil.show("发布成功", Toast.LENGTH_LONG);
                            // Listeners of EventRefreshDis can reload their lists before this
                            // screen finishes.
                            EventBus.getDefault().post(new EventRefreshDis());
                            finish();
                        }

                    }
                });

    }
}
