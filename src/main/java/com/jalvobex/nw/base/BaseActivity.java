/*
 * Common base for screens that shares static state across all of them: one loading dialog at a
 * time, the activity now in the foreground, and a repeating eye-rest reminder run on the main
 * thread. onResume and onPause keep the foreground reference current, so the reminder shows its
 * dialog on whichever screen is visible and skips it when none is. The other methods are small
 * helpers for time text, list comparison, the soft keyboard and dp conversion.
 */
package com.jalvobex.nw.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class BaseActivity extends AppCompatActivity {

    /**
     * Static, so one loading dialog exists app-wide, and showing a new one first dismisses the
     * old.
     */
    private static ProgressDialog loading;
    private static Activity current;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Runnable eyesTask;

    @Override
    protected void onResume() {
        super.onResume();
        current = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the reference only when this activity is still the current one, so this pause
        // cannot undo another screen that has already resumed.
        if (current == this) current = null;
    }

    public static void showLoading(Context context) {
        hideLoading();
        loading = new ProgressDialog(context);
        loading.setMessage("加载中...");
        loading.show();
    }

    public static void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        loading = null;
    }

    /**
     * 毫秒转为 分sep秒
     */
    public String timeParse(long millis, String sep) {
        long seconds = millis / 1000;
        // 125000 ms with sep ":" is 125 s, shown as "02:05". Minutes are not capped at 59, so
        // 3600000 gives "60:00".
        return String.format("%02d%s%02d", seconds / 60, sep, seconds % 60);
    }

    /**
     * 答案比较（按顺序：第n空对第n个答案；选择题两边都按选项顺序）
     */
    public static boolean isListEqual(List<?> list1, List<?> list2) {
        // List.equals compares element by element in order, so [A, B] against [B, A] is false.
        // Both lists must therefore be built in the same order.
        return list1.equals(list2);
    }

    public void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showOrHide(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public int dp2px(int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5 + 0.5, which gives 28 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 护眼提醒：连续使用 seconds 秒后提醒休息，-1 关闭
     */
    public void startTimer(Integer seconds) {
        // Cancels any earlier reminder first, so at most one is scheduled.
        if (eyesTask != null) handler.removeCallbacks(eyesTask);
        eyesTask = null;
        // Zero or a negative value such as -1 leaves the reminder off.
        if (seconds <= 0) return;
        eyesTask = new Runnable() {
            @Override
            public void run() {
                if (current != null) {
                    // Minutes use integer division, so 2700 s shows 45 and 90 s shows 1.
                    new AlertDialog.Builder(current)
                            .setTitle("护眼提醒")
                            .setMessage("您已连续学习" + seconds / 60 + "分钟，请休息一下眼睛")
                            .setPositiveButton("知道了", null)
                            .show();
                }
                // Reschedules itself, so the reminder repeats every interval until startTimer is
                // called again, including while no screen is in front.
                handler.postDelayed(this, seconds * 1000L);
            }
        };
        handler.postDelayed(eyesTask, seconds * 1000L);
    }
}
