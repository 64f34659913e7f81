package com.jalvobex.nw;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.jalvobex.nw.utils.PreferencesUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/** Base of the job tests: the API stand-in for the class, the app pointed at it, and small UI steps. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start(0);
        System.setProperty("nw.api", server.base());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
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

    /** Waits for the activity to start another one and returns that one's class name. */
    protected static String started(Activity activity) {
        String[] name = {null};
        Ui.waitFor(() -> {
            android.content.Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) name[0] = next.getComponent().getClassName();
            return name[0] != null;
        }, 5000);
        return name[0];
    }
}
