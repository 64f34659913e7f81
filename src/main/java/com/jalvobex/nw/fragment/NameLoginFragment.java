/*
 * Runs the phone-and-password login screen. The login click checks, in order, that the phone and
 * password are filled and that the agreement box is ticked, then hands a phone/password map to
 * NamePresenter. The presenter answers through the IView callbacks: on code 200 the user's profile
 * fields go into PreferencesUtil and MainActivity replaces this screen. The canLogin flag, set
 * only by the checkbox listener, is the state shared between the checkbox and the login button.
 * The same screen can also toggle password visibility, send a WeChat authorization request, switch
 * to CodeLoginFragment or open AgreementActivity.
 */
package com.jalvobex.nw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Unbinder;

import com.jalvobex.nw.MainActivity;
import com.jalvobex.nw.R;
import com.jalvobex.nw.activity.AgreementActivity;
import com.jalvobex.nw.base.MyApplication;
import com.jalvobex.nw.bean.NameLoginBean;
import com.jalvobex.nw.itembase.base.BaseFragment;
import com.jalvobex.nw.itembase.base.IView;
import com.jalvobex.nw.presenter.NamePresenter;
import com.jalvobex.nw.utils.PreferencesUtil;
import com.jalvobex.nw.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class NameLoginFragment extends BaseFragment implements IView {
    EditText etName;
    EditText etPwd;
    ImageView showpwd;
    Button butLogin;
    TextView tvCode;
    ImageView wx;
    ScrollView sv;
    CheckBox check;
    TextView textView;
    private FragmentManager fm;
    /**
     * Mirrors the agreement checkbox and starts false, so every login attempt is refused with a
     * toast until the user ticks it.
     */
    private boolean canLogin;


    @Override
    protected int getFragmentResLayoutId() {
        return R.layout.fragment_nameanpsd;
    }

    /**
     * Request parameters, rebuilt on each valid login click and emptied once the success callback
     * has handled the response.
     */
    private Map<String, String> map;

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The listeners are attached here, so the view fields must already be bound when initData
        // runs, or the first setOnClickListener call throws NullPointerException.
        initView();
    }

    Unbinder unbinder;
    /**
     * Password visibility state: 0 means masked, which is the initial state, and 1 means plain
     * text; only the eye icon listener flips it.
     */
    private int show = 0;

    private void initView() {

        butLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("登入", "onClick: 登入" );
                // Trimmed text is tested, so input made only of spaces counts as empty. The first
                // failing check shows its toast and returns, so the agreement is checked only
                // after both fields are filled.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtil.showShort("手机号码不能为空");
                    return;
                }
                else if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                    ToastUtil.showShort("密码不能为空");
                    return;
                }
                else if (canLogin) {
                    if (etName.length() == 0 || etPwd.length() == 0) {
                        ToastUtil.showShort("用户名或验证码不能为空");
                    } else {
                        map = new HashMap<>();
                        // The untrimmed text is sent, so leading or trailing spaces reach the
                        // request unchanged.
                        map.put("phone", etName.getText().toString());
                        map.put("password", etPwd.getText().toString());
                        // A new presenter is created on each click, and its result comes back
                        // through loadDataHttpSucess or loadDataFaile.
                        new NamePresenter(NameLoginFragment.this, map).startLoadData();
                    }
                } else {
                    ToastUtil.showShort("请先勾选用户协议和隐私声明");
                }
            }
        });
        showpwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon shown is the action the next tap will perform: hidepwd while the text
                // is visible, showpwd while it is masked.
                if (show == 0) {
                    showpwd.setImageResource(R.mipmap.hidepwd);
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//设置为明文
                    show = 1;
                } else {
                    showpwd.setImageResource(R.mipmap.showpwd);
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());//设置为密文
                    show = 0;
                }
            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                WXLogin();
            }
        });
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces this fragment in fragment_container with the code-login fragment. The
                // transaction is not added to the back stack, so Back does not return here.
                changeToAnotherFragment();
            }
        });
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                canLogin = isChecked;
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AgreementActivity.class));
            }
        });


    }

    private void changeToAnotherFragment() {
        fm = getActivity().getSupportFragmentManager();
        CodeLoginFragment codeLoginFragment = new CodeLoginFragment();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.fragment_container, codeLoginFragment).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scrolls so that the ScrollView's top ends up near 100 px from the top of the screen each
        // time the fragment resumes.
        scrollByDistance(100);
    }

    /**
     * Screen Y of the ScrollView's top, measured once and cached. A value of 0 means "not measured
     * yet", so a view that really sits at y 0 is measured again on every call.
     */
    private int scrollViewTop;

    public void scrollByDistance(int distance) {
        if (scrollViewTop == 0) {
            int[] locations = new int[2];
            sv.getLocationOnScreen(locations);
            scrollViewTop = locations[1];
        }

        // For example, with distance 100 and the ScrollView top at 250 px, position is -150, so
        // the view flings and smooth-scrolls up by 150 px; a top above 100 gives a positive value
        // and scrolls down.
        int position = distance - scrollViewTop;
        sv.fling(position);
        sv.smoothScrollBy(0, position);
    }

    private IWXAPI wxApi;

    private void WXLogin() {
        // Builds a WeChat API handle, registers the app id, and sends an authorization request
        // with scope snsapi_userinfo and a fixed state string; this method does not handle the
        // reply.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_login_duzun";
        wxApi.sendReq(req);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void loadDataHttpSucess(Object response) {
        // The presenter must pass a NameLoginBean; any other type throws ClassCastException here.
        NameLoginBean loginBean = (NameLoginBean) response;
        Log.e("===", "loadDataHttpSucess: " + loginBean);
        if (loginBean.getCode() == 200) {
            NameLoginBean.DataBean data = loginBean.getData();

            // Each value is stored as a string through + "", so a null object field is saved as
            // the text "null".
            PreferencesUtil.getInstance().saveParam("uid", data.getId() + "");
            PreferencesUtil.getInstance().saveParam("username", data.getUsername() + "");
            PreferencesUtil.getInstance().saveParam("integral", data.getIntegral() + "");
            PreferencesUtil.getInstance().saveParam("avatar", data.getAvatar() + "");
            PreferencesUtil.getInstance().saveParam("last_login_key", data.getLast_login_key() + "");
            PreferencesUtil.getInstance().saveParam("create_time", data.getCreate_time() + "");
            PreferencesUtil.getInstance().saveParam("vip_start_time", data.getVip_start_time() + "");
            PreferencesUtil.getInstance().saveParam("is_vip", data.getIs_vip() + "");
            PreferencesUtil.getInstance().saveParam("vip_end_time", data.getVip_end_time() + "");
            PreferencesUtil.getInstance().saveParam("junior_vip_start_time", data.getJunior_vip_start_time() + "");
            PreferencesUtil.getInstance().saveParam("is_junior_vip", data.getIs_junior_vip() + "");
            PreferencesUtil.getInstance().saveParam("junior_vip_end_time", data.getJunior_vip_end_time() + "");
            PreferencesUtil.getInstance().saveParam("grade_id", data.getGrade_id() + "");
            PreferencesUtil.getInstance().saveParam("gname", data.getGname() + "");
            PreferencesUtil.getInstance().saveParam("level_name", data.getLevel_name() + "");
            PreferencesUtil.getInstance().saveParam("Class_id", data.getClass_id() + "");
            PreferencesUtil.getInstance().saveParam("channel", data.getChannel() + "");
            PreferencesUtil.getInstance().saveParam("phone", data.getPhone() + "");
            // The token entry holds the same last_login_key value as the last_login_key entry.
            PreferencesUtil.getInstance().saveParam("token", data.getLast_login_key() + "");

            startActivity(new Intent(getActivity(), MainActivity.class));
            // Finishing the host activity removes the login screen, so Back from MainActivity does
            // not return to it.
            getActivity().finish();
        }
        // The server message is shown for every response code, including failures, and the map is
        // then cleared in both cases.
        Toast.makeText(getActivity(), loginBean.getMsg(), Toast.LENGTH_SHORT).show();
        map.clear();
    }

    @Override
    public void loadDataFaile(String msg) {
        showToast(msg);
    }

    @Override
    public void showToast(String msg) {
        // A null message is skipped, so a failure that carries no message shows nothing.
        if (msg != null) {
            Toast.makeText(MyApplication.context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
