/*
 * Checks that the store's order-reminder and auto-print switches flip when tapped, that the values
 * are written to MySharedPreferences, and that a reopened screen shows them again. Setup turns
 * sound and vibration off before logging in, so the reminder test starts from a known state. The
 * auto-print test has no set start and compares against the value it finds.
 */
package com.obraro.esmine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obraro.base.sp.MySharedPreferences;
import android.view.View;

import com.obraro.esmine.activity.OrderRemindActivity;
import com.obraro.esmine.activity.PrintSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings a store's Mine tab offers: the order reminders and the printing. */
@RunWith(RobolectricTestRunner.class)
public class StoreSettingsTest {
    /**
     * The Mine tab opened in setup; both tests enter their screens from it and enter again after
     * finishing them.
     */
    private View mine;

    @Before
    public void openTheMineTab() throws Exception {
        MineTab.newStart();
        // as on a new install
        MySharedPreferences.INSTANCE.putSoundSetting(false);
        MySharedPreferences.INSTANCE.putVibrationSetting(false);
        mine = MineTab.open("zhangjiang", "store123", "好味张江店");
    }

    @Test
    public void theOrderRemindersAreSwitchedAndKept() throws Exception {
        OrderRemindActivity remind = MineTab.enter(mine, R.id.layoutOrderRemind);
        assertEquals("已关闭", MineTab.extraOf(remind, R.id.layoutSound));
        MineTab.tap(remind, R.id.layoutSound);
        MineTab.tap(remind, R.id.layoutShack);
        // Each tap flips one switch; the rows show the new state at once.
        assertEquals("已开启", MineTab.extraOf(remind, R.id.layoutSound));
        assertEquals("已开启", MineTab.extraOf(remind, R.id.layoutShack));
        // what the app reads when a new order's notification comes
        assertTrue(MySharedPreferences.INSTANCE.isSoundEnabled());
        assertTrue(MySharedPreferences.INSTANCE.isVibrationEnabled());

        // MineTab.tap waits past the double-tap time, so this second tap on the same row counts
        // instead of being ignored.
        MineTab.tap(remind, R.id.layoutSound);
        assertFalse(MySharedPreferences.INSTANCE.isSoundEnabled());
        // The screen is finished and entered again, so the values shown come from storage and not
        // from the old screen.
        remind.finish();
        OrderRemindActivity again = MineTab.enter(mine, R.id.layoutOrderRemind);
        assertEquals("已关闭", MineTab.extraOf(again, R.id.layoutSound));
        assertEquals("已开启", MineTab.extraOf(again, R.id.layoutShack));
    }

    @Test
    public void theAutoPrintSettingIsKept() throws Exception {
        PrintSettingActivity print = MineTab.enter(mine, R.id.layoutPrintSetting);
        // Auto-print is not set in setup, so the check works either way: before 已关闭 must give 已开启,
        // and the other way round.
        String before = MineTab.extraOf(print, R.id.layoutAutoPrint);
        MineTab.tap(print, R.id.layoutAutoPrint);
        String after = MineTab.extraOf(print, R.id.layoutAutoPrint);
        assertEquals("已关闭".equals(before) ? "已开启" : "已关闭", after);
        print.finish();
        PrintSettingActivity again = MineTab.enter(mine, R.id.layoutPrintSetting);
        assertEquals(after, MineTab.extraOf(again, R.id.layoutAutoPrint));
    }
}
