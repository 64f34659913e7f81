package com.jalvobex.nw;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalvobex.nw.utils.PreferencesUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/** Base of the job tests: the API stand-in for the class, the app pointed at it, and small UI steps. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Shared by a test class and replaced with a fresh copy before each test.
     */
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() {
        // Port 0 takes a free port. The base is published in nw.api before any test runs, and the
        // app keeps using it.
        server = ApiServer.start(0);
        System.setProperty("nw.api", server.base());
    }

    /**
     * Every test starts from the seed data (a new stand-in on the port the app was pointed at) and without the screens
     * of earlier tests on the event bus.
     */
    @Before
    public void freshServer() {
        // Dropping EventBus's default instance removes subscribers left by earlier tests'
        // fragments. The next getDefault builds a new bus.
        org.robolectric.util.ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        String base = server.base();
        server.stop();
        // Restarts on the same port, because the app already holds the base. The port is the text
        // after the last colon, so "…:50123" gives 50123.
        server = ApiServer.start(Integer.parseInt(base.substring(base.lastIndexOf(':') + 1)));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Logs a seeded user in through the password login screen, as a student unless the test chose the role. */
    protected static void signIn(String phone, String password) {
        // Set only when empty, so a role chosen by the test beforehand is kept.
        if (pref("IsStudent").isEmpty()) pref("IsStudent", "学生");
        com.jalvobex.nw.activity.LoginActivity login =
                org.robolectric.Robolectric.buildActivity(com.jalvobex.nw.activity.LoginActivity.class).setup().get();
        Ui.waitFor(() -> true, 0);
        click(login.getWindow().getDecorView(), R.id.tv_pwd_login);
        View v = login.getWindow().getDecorView();
        type(v, R.id.et_name, phone);
        type(v, R.id.et_pwd, password);
        click(v, R.id.check);
        click(v, R.id.but_login);
        // Login must start MainActivity within next()'s 5 s wait.
        if (!MainActivity.class.getName().equals(started(login))) throw new AssertionError("login failed: " + phone);
    }

    /** Opens the main screen as the login does (its tabs fetch my_info, which refreshes P(is_vip)). */
    protected static MainActivity main() {
        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        // The condition is never met, so this waits the full 500 ms while the tabs' requests
        // answer.
        Ui.waitFor(() -> false, 500);
        return main;
    }

    /** A finger drag on a SmartRefreshLayout: down (dy > 0) refreshes, up (dy < 0) loads more. */
    protected static void pull(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // With y = 500 and dy = 400, the finger goes 500 → 600 → 900 and lifts at 900.
        float[] ys = {y, y + dy / 4, y + dy, y + dy};
        for (int i = 0; i < actions.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], x, ys[i], 0));
        }
        Ui.waitFor(() -> false, 800);
    }

    /**
     * The user leaves the screen once the replies to its pending requests have come in but before they run on the main
     * thread (where they would find the screen's views gone).
     */
    protected static void leave(org.robolectric.android.controller.ActivityController<?> screen) {
        // Replies are queued first, so their callbacks run only after destroy.
        answered();
        screen.pause().stop().destroy();
        Ui.waitFor(() -> false, 300);
    }

    /** Lays a list out in a window 200px high, so that scrolling it recycles its rows. */
    protected static void window(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200);
    }

    /** Waits until every pending request has answered or failed, so that its callback is queued on the main looper. */
    protected static void answered() {
        okhttp3.Dispatcher http = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        try {
            // Polls every 20 ms at most 250 times. After about 5 s it gives up without failing.
            for (int i = 0; i < 250 && http.runningCallsCount() + http.queuedCallsCount() > 0; i++) Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    protected static void pref(String key, String value) {
        PreferencesUtil.getInstance().saveParam(key, value);
    }

    protected static String pref(String key) {
        return PreferencesUtil.getInstance().getParam(key, "") + "";
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static void click(View root, int id) {
        Ui.waitFor(() -> true, 0);
        root.findViewById(id).performClick();
        Ui.waitFor(() -> true, 0);
    }

    /** Waits for a toast with this text (the server's msg or a check's message). */
    protected static boolean toast(String text) {
        return Ui.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for the activity to start another one and returns its Intent (null if none comes). */
    protected static android.content.Intent next(Activity activity) {
        android.content.Intent[] next = {null};
        // A one-element array lets the lambda keep the Intent. getNextStartedActivity takes each
        // start off the queue, so a start is returned once only.
        Ui.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 5000);
        return next[0];
    }

    /** Waits for the activity to start another one and returns that one's class name. */
    protected static String started(Activity activity) {
        android.content.Intent next = next(activity);
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Waits for the activity to start cls and opens it with that Intent, as the app would. */
    protected static <T extends Activity> T open(Activity from, Class<T> cls) {
        android.content.Intent next = next(from);
        // Fails when the started activity is not cls.
        org.junit.Assert.assertEquals(cls.getName(), next.getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(cls, next).setup().get();
    }
}
