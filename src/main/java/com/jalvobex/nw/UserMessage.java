/*
 * Static helpers for the current user's status. isVip and isStudent read values saved through
 * PreferencesUtil and show a toast whenever a check fails, so callers get both the result and the
 * user-facing message. getVip refreshes the stored is_vip and second password from the member info
 * endpoint. It does this asynchronously, so the checks see the new values only after the response
 * arrives.
 */
package com.jalvobex.nw;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 当前用户状态：会员、学生/家长身份、删除模式、二级密码
 */
public class UserMessage {

    /**
     * Global state shared by every screen in the process; it is not saved, so it resets when the
     * process restarts.
     */
    public static boolean mIsDeleteMode;
    public static String showSecond;
    public static String kick;

    public static boolean isVip() {
        // True only when the stored text is exactly "1"; a missing value becomes "" and fails.
        if ("1".equals(PreferencesUtil.getInstance().getParam("is_vip", "") + "")) {
            return true;
        }
        ToastUtil.showShort("您还不是会员");
        return false;
    }

    public static boolean isStudent() {
        // Passes only when IsStudent is stored as the text 学生; any other role or a missing value
        // shows the switch-to-student toast and returns false.
        if ("学生".equals(PreferencesUtil.getInstance().getParam("IsStudent", "") + "")) {
            return true;
        }
        ToastUtil.showShort("家长身份无法使用该功能，请切换为学生");
        return false;
    }

    /**
     * 从个人信息刷新会员状态
     */
    public static void getVip() {
        // The channel defaults to "0" and the uid to empty text when not stored; the result is
        // handled later in the callback, so this method returns before storage changes.
        OkHttpUtils.post().url("http://api.school.example/api/member/my_info")
                .addParams("channel", PreferencesUtil.getInstance().getParam("channel", "0") + "")
                .addParams("uid", PreferencesUtil.getInstance().getParam("uid", "") + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "失败");
            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject jsonObject = JSON.parseObject(response);
                // Only code 200 updates storage; other codes and network errors leave the earlier
                // values in place.
                if (jsonObject.getIntValue("code") == 200) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    // A null is_vip is stored as the text "null", which isVip treats as not a
                    // member.
                    PreferencesUtil.getInstance().saveParam("is_vip", data.getString("is_vip") + "");
                    // The second password is saved only when the response contains one, so a
                    // response without secpw keeps the previously stored value.
                    if (data.getString("secpw") != null) {
                        PreferencesUtil.getInstance().saveParam("secondpw", data.getString("secpw"));
                    }
                }
            }
        });
    }
}
