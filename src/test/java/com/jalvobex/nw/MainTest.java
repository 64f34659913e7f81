/*
 * Checks that MainActivity switches among its five tab fragments, tagged "tab0" to "tab4", that
 * setRb() brings the course tab forward, that an EventFinish on the default EventBus finishes it,
 * and that it can be destroyed while tab requests are still due.
 */
package com.jalvobex.nw;

import android.widget.RadioButton;

import com.jalvobex.nw.EventBusMsg.EventFinish;
import com.jalvobex.nw.fragment.CurriculaFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertTrue;

/** MainActivity hosts the five tabs, setRb() switches to the course tab, logout's EventFinish closes it. */
public class MainTest extends AppTest {

    @Test
    public void tabsOpenSetRbShowsCoursesAndEventFinishCloses() {
        // The user is made a member before signing in so UserMessage.isVip() can turn true.
        server.store().setVip("1001", true);
        signIn("13800000001", "123456");
        MainActivity main = main();
        assertTrue(Ui.waitFor(() -> UserMessage.isVip(), 3000));
        int[] tabs = {R.id.rb_home, R.id.rb_curricula, R.id.rb_exam, R.id.rb_cup, R.id.rb_my};
        // Tabs are tapped from last to first; index i in tabs matches tag "tab" + i, e.g. rb_cup
        // at index 3 shows "tab3".
        for (int i = tabs.length - 1; i >= 0; i--) {
            ((RadioButton) main.findViewById(tabs[i])).performClick();
            Ui.waitFor(() -> false, 300);
            assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab" + i).isVisible());
        }
        // setRb() must show tab1, the CurriculaFragment.
        main.setRb();
        Ui.waitFor(() -> true, 0);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab1") instanceof CurriculaFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab1").isVisible());
        EventBus.getDefault().post(new EventFinish());
        assertTrue(main.isFinishing());
    }

    /** The home, profile and catalogue replies that come after the user left the main screen find no views and are dropped. */
    @Test
    public void repliesLandingAfterMainIsGoneAreDropped() {
        signIn("13800000001", "123456");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        ((RadioButton) c.get().findViewById(R.id.rb_my)).performClick();
        Ui.waitFor(() -> false, 500);
        // Refreshing home and profile, then opening three more tabs, starts requests whose replies
        // may only come after leave(c) has destroyed the activity.
        for (String tab : new String[]{"tab0", "tab4"}) {
            ((SmartRefreshLayout) c.get().getSupportFragmentManager().findFragmentByTag(tab).getView().findViewById(R.id.refresh)).autoRefresh();
        }
        for (int tab : new int[]{R.id.rb_curricula, R.id.rb_exam, R.id.rb_cup}) ((RadioButton) c.get().findViewById(tab)).performClick();
        leave(c);
        assertTrue(c.get().isDestroyed());
    }
}
