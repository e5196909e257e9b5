/*
 * Pins order display rules without any backend. OrderUtil turns a remaining time into text and a
 * colour, and turns state codes into words. FilterRvAdapter keeps one checked condition per filter
 * kind.
 */
package com.obraro.esorder;

import static org.junit.Assert.assertEquals;

import android.text.Spannable;
import android.text.style.ForegroundColorSpan;

import com.obraro.esorder.adapter.FilterRvAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    /**
     * Milliseconds in a minute.
     */
    private static final long MINUTE = 60_000L;

    /**
     * Returns the colour of the single ForegroundColorSpan over the first two characters, the word
     * before the time.
     */
    private static int colourOfState(Spannable text) {
        ForegroundColorSpan[] spans = text.getSpans(0, 2, ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        return spans[0].getForegroundColor();
    }

    @Test
    public void theCountdownSaysWhatIsLeftOrOverdueAndWarnsInRedFromFifteenMinutes() {
        // 20 minutes 30 seconds shows as 20 minutes, so leftover seconds are dropped; above
        // fifteen minutes the colour is 0xFF2A2A2A.
        Spannable plenty = OrderUtil.INSTANCE.generateRestTimeStr(20 * MINUTE + 30_000L);
        assertEquals("剩余20分钟", plenty.toString());
        assertEquals(0xFF2A2A2A, colourOfState(plenty));

        // Exactly fifteen minutes already gets the warning colour, so that bound is inclusive.
        Spannable soon = OrderUtil.INSTANCE.generateRestTimeStr(15 * MINUTE);
        assertEquals("剩余15分钟", soon.toString());
        assertEquals(0xFFFC6969, colourOfState(soon));

        // 120 minutes shows as 2 hours 0 minutes, with the zero minutes kept.
        assertEquals("剩余2小时0分钟", OrderUtil.INSTANCE.generateRestTimeStr(120 * MINUTE).toString());
        // (1440 + 120 + 5) minutes overdue is 1 day, 2 hours and 5 minutes, and gets the warning
        // colour.
        Spannable late = OrderUtil.INSTANCE.generateRestTimeStr(-(24 * 60 + 2 * 60 + 5) * MINUTE);
        assertEquals("超时1天2小时5分钟", late.toString());
        assertEquals(0xFFFC6969, colourOfState(late));
    }

    @Test
    public void theMealStateFollowsTheOrderStateAndItsFlag() {
        assertEquals("未出餐", OrderUtil.INSTANCE.generateOrderStateStr(0, 0));
        assertEquals("已出餐", OrderUtil.INSTANCE.generateOrderStateStr(1, 1));
        assertEquals("已完成", OrderUtil.INSTANCE.generateOrderStateStr(1, 254));
        // The state 1 with flag 2 pair yields an empty string, so callers can get no text back.
        assertEquals("", OrderUtil.INSTANCE.generateOrderStateStr(1, 2));
        assertEquals("已完成", OrderUtil.INSTANCE.generateOrderStateStr(254, 0));
        assertEquals("已取消", OrderUtil.INSTANCE.generateOrderStateStr(255, 1));
        assertEquals("骑手已取餐", OrderUtil.INSTANCE.generateDeliveryStr(4));
        assertEquals("用户取消退款", OrderUtil.INSTANCE.generateRefundStr(4));
    }

    @Test
    public void eachFilterHoldsOneConditionStartingFromAll() {
        FilterRvAdapter status = new FilterRvAdapter(0);
        // A new filter starts with id -1 checked.
        assertEquals(-1, status.getCheckData().getFilterId());
        // notifyCheck(3) checks the entry whose id is 2, so positions and ids differ.
        status.notifyCheck(3);
        assertEquals("已取消", status.getCheckData().getFilterName());
        assertEquals(2, status.getCheckData().getFilterId());

        FilterRvAdapter delivery = new FilterRvAdapter(1);
        delivery.defaultCheck(255);
        assertEquals("已关闭", delivery.getCheckData().getFilterName());
        delivery.defaultCheck(1);
        assertEquals("未分配", delivery.getCheckData().getFilterName());
        // After two defaultCheck calls exactly one entry is checked: the second replaced the
        // first.
        int checked = 0;
        for (int i = 0; i < delivery.getData().size(); i++) {
            if (delivery.getData().get(i).isCheck()) {
                checked++;
            }
        }
        assertEquals(1, checked);

        FilterRvAdapter source = new FilterRvAdapter(2);
        source.defaultCheck(16);
        assertEquals("自平台小程序", source.getCheckData().getFilterName());
    }
}
