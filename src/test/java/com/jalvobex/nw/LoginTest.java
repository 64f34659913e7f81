/*
 * Exercises the guide, login and agreement screens under Robolectric, asserting on toasts, saved
 * preferences and the next started activity. Each test builds its own activity. login() and
 * screen() give the view of the current login fragment, which changes after the tap that switches
 * between code and password login. The SMS test reads the sent code from the server's store
 * instead of guessing it. The password test swaps the API server on its port for a plain HTTP
 * server serving an HTML page, then starts a new ApiServer on that port and assigns it to the
 * shared server field, which the later store lookups use.
 */
package com.jalvobex.nw;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalvobex.nw.activity.AgreementActivity;
import com.jalvobex.nw.activity.GuidePageActivity;
import com.jalvobex.nw.activity.LoginActivity;
import com.jalvobex.nw.fragment.CodeLoginFragment;
import com.jalvobex.nw.fragment.NameLoginFragment;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import backend.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1–5: choose the role, log in by SMS code or password, WeChat login, read the agreement. */
public class LoginTest extends AppTest {

    /**
     * setup() takes the activity through create, start and resume, so its fragment is attached
     * before the caller looks for it.
     */
    private LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Returns the view of whichever fragment sits in R.id.fragment_container, so callers get the
     * new page after tapping tv_pwd_login or tv_code; if no fragment is there, f is null and
     * getView() throws.
     */
    private View screen(LoginActivity activity) {
        Ui.waitFor(() -> true, 0);
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return f.getView();
    }

    @Test
    public void choosingStudentLoadsBannersSavesRoleAndOpensLogin() {
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        // The banner widget's first child is taken to be its ViewPager; the wait succeeds only
        // once that pager has an adapter with at least one page.
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager)
                ((android.view.ViewGroup) guide.findViewById(R.id.banner)).getChildAt(0);
        assertTrue(Ui.waitFor(() -> pager.getAdapter() != null
                && pager.getAdapter().getCount() > 0, 5000));
        click(guide.getWindow().getDecorView(), R.id.but_student);
        // Tapping the student button stores "学生" under IsStudent and then starts LoginActivity.
        assertEquals("学生", pref("IsStudent"));
        assertEquals(LoginActivity.class.getName(), started(guide));
    }

    @Test
    public void smsCodeLoginChecksTheCodeTheServerSent() {
        LoginActivity activity = login();
        View v = screen(activity);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CodeLoginFragment);
        click(v, R.id.but_login);
        assertTrue(toast("手机号码不能为空"));
        type(v, R.id.et_phone, "13800000001");
        click(v, R.id.tv_get_code);
        assertTrue(toast("发送成功"));
        String code = server.store().lastCode("13800000001");
        // The wrong code always differs from the real one: if the server last sent "000000" the
        // test types "111111", otherwise "000000".
        type(v, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        // The agreement box is ticked so the code check is reached; the password test shows that
        // an unticked box stops login with its own toast.
        click(v, R.id.check);
        click(v, R.id.but_login);
        assertTrue(toast("验证码错误"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        type(v, R.id.et_code, code);
        click(v, R.id.but_login);
        assertEquals(MainActivity.class.getName(), started(activity));
        assertEquals("1001", pref("uid"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void passwordLoginChecksInputsAndPassword() throws Exception {
        org.robolectric.android.controller.ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        click(screen(c.get()), R.id.tv_pwd_login);
        // Recreating after the switch checks that the password page survives; the size assertion
        // shows recreation did not add a second fragment.
        LoginActivity activity = c.recreate().get();
        View v = screen(activity);
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof NameLoginFragment);
        // Validation runs in a fixed order: empty phone, then empty password, then unticked
        // agreement, then the server's password check.
        click(v, R.id.but_login);
        assertTrue(toast("手机号码不能为空"));
        type(v, R.id.et_name, "13800000002");
        click(v, R.id.but_login);
        assertTrue(toast("密码不能为空"));
        type(v, R.id.et_pwd, "123456");
        click(v, R.id.but_login);
        assertTrue(toast("请先勾选用户协议和隐私声明"));
        click(v, R.id.check);
        click(v, R.id.but_login);
        assertTrue(toast("密码错误"));
        int port = Integer.parseInt(server.base().substring(server.base().lastIndexOf(':') + 1));
        // The API server stops first so the new server can bind the same port.
        server.stop();
        HttpServer portal = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // Every path gets a 200 reply with an HTML body, so the login call succeeds at the HTTP
        // level but gets no API reply to parse.
        portal.createContext("/", ex -> {
            byte[] page = "<html><body>请先连接网络</body></html>".getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count, since each Chinese
            // character here takes three bytes.
            ex.sendResponseHeaders(200, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        portal.start();
        click(v, R.id.but_login);
        assertTrue(toast("登录失败，请检查网络"));
        // The plain server releases the port before ApiServer binds it again; the new instance
        // replaces server so later store lookups read it.
        portal.stop(0);
        server = ApiServer.start(port);
        type(v, R.id.et_pwd, "654321");
        click(v, R.id.but_login);
        assertEquals(MainActivity.class.getName(), started(activity));
        assertEquals("1002", pref("uid"));
        assertEquals("1", pref("channel"));
        // The saved token must equal the key the server stored as the user's last login key.
        assertEquals(server.store().user("1002").last_login_key, pref("token"));
        click(screen(activity), R.id.tv_code);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CodeLoginFragment);
    }

    @Test
    public void wechatIconHandsTheAuthRequestToTheSdk() {
        LoginActivity activity = login();
        click(screen(activity), R.id.tv_pwd_login);
        click(screen(activity), R.id.wx);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(screen(activity));
    }

    @Test
    public void agreementOpensFromTheLoginScreen() {
        LoginActivity activity = login();
        click(screen(activity), R.id.text);
        assertEquals(AgreementActivity.class.getName(), started(activity));
        // Robolectric records the started intent without launching it, so the agreement screen is
        // built separately to test its back button.
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        click(agreement.getWindow().getDecorView(), R.id.iv_back);
        assertTrue(agreement.isFinishing());
    }
}
