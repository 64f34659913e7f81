/*
 * Hosts five bottom tabs in one container, creating each tab's fragment the first time it is
 * chosen and switching between tabs by hide and show, so fragments that were opened stay alive.
 * The radio group's checked-change listener drives showTab, which finds each tab by its "tab" plus
 * index tag, so the TABS order, those tags and the cases in newTab must stay aligned. The activity
 * also registers with EventBus so that an EventFinish closes it, and unregisters in onDestroy. It
 * passes the saved EYES setting to the inherited startTimer.
 */
package com.jalvobex.nw;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalvobex.nw.EventBusMsg.EventFinish;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.fragment.CupFragment;
import com.jalvobex.nw.fragment.CurriculaFragment;
import com.jalvobex.nw.fragment.ExamFragment;
import com.jalvobex.nw.fragment.HomeFragment;
import com.jalvobex.nw.fragment.MyFragment;
import com.jalvobex.nw.utils.PreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面：底部 首页/课程/测试/杯赛/我的 五个页签
 */
public class MainActivity extends BaseActivity {

    /**
     * Radio button ids in tab order; a button's index here is also its fragment tag suffix and its
     * case in newTab.
     */
    private static final int[] TABS = {R.id.rb_home, R.id.rb_curricula, R.id.rb_exam, R.id.rb_cup, R.id.rb_my};
    private RadioGroup rg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout draw behind the status bar with stable insets; this is paired with the
        // transparent status bar color.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_main);
        // Registered here and unregistered in onDestroy; without registration the subscribed
        // onFinish would never receive EventFinish.
        EventBus.getDefault().register(this);
        rg = findViewById(R.id.rg_main);
        // Checked buttons get orange text and all others grey; the empty state set matches any
        // state, so it must stay last as the fallback.
        ColorStateList colors = new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{Color.parseColor("#FF8A00"), Color.parseColor("#666666")});
        for (int i = 0; i < rg.getChildCount(); i++) {
            ((RadioButton) rg.getChildAt(i)).setTextColor(colors);
        }
        // The listener is set before the initial check, so selecting home goes through showTab and
        // adds the first fragment.
        rg.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId));
        rg.check(R.id.rb_home);
        // Passes the stored EYES value, or -1 when none is saved, to the inherited timer start.
        startTimer((Integer) PreferencesUtil.getInstance().getParam("EYES", -1));
    }

    /**
     * Builds one transaction that adds or shows the chosen tab and hides every other visible tab,
     * then commits it at once.
     */
    private void showTab(int checkedId) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            // Fragments are found by tag rather than kept in fields, so tabs restored by the
            // FragmentManager after recreation are reused instead of being added twice.
            Fragment fragment = fm.findFragmentByTag("tab" + i);
            if (TABS[i] == checkedId) {
                // First visit to a tab: for example, checking rb_exam matches index 2, so a new
                // ExamFragment is added under the tag tab2.
                if (fragment == null) {
                    transaction.add(R.id.main_container, newTab(i), "tab" + i);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null && !fragment.isHidden()) {
                transaction.hide(fragment);
            }
        }
        // commitNow applies the change immediately, so a quick second tab switch finds fragments
        // that were just added and does not add duplicates.
        transaction.commitNow();
    }

    /**
     * Maps a TABS index to a new fragment; any index other than 0 to 3, including 4, yields
     * MyFragment.
     */
    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new CurriculaFragment();
            case 2:
                return new ExamFragment();
            case 3:
                return new CupFragment();
            default:
                return new MyFragment();
        }
    }

    /**
     * 切换到课程页签
     */
    public void setRb() {
        // Goes through the radio group listener, so the course tab is shown exactly as if the user
        // had tapped it.
        rg.check(R.id.rb_curricula);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinish(EventFinish event) {
        // Runs on the main thread, so any posted EventFinish closes this screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
