/*
 * Tests the order search screen and its advanced filter: search by order number, filtering by
 * source, serial number, third-party id and dates, paging through every order, and the filter
 * screen's round trip of a SearchOrderFilterBean over EventBus. openSearch reaches the search
 * screen through the orders tab's search icon, and found parses the order count out of the result
 * list's header hint. FilterReceiver keeps the bean posted when the filter is confirmed. It is
 * registered just before the confirm click and unregistered right after it.
 */
package com.obraro.esorder;

import static com.obraro.edinershop.AppHost.await;
import static com.obraro.esorder.OrderApp.hint;
import static com.obraro.esorder.OrderApp.showAllRows;
import static com.obraro.esorder.OrderApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obraro.base.base.ifa.EventReceiver;
import com.obraro.base.eventbus.CommonEvent;
import com.obraro.base.utils.JumpUtil;
import com.obraro.base.widget.swipelayout.SwipeRecyclerViewLayout;
import com.obraro.edinershop.AppHost;
import com.obraro.esorder.activity.AdvancedSearchOrderActivity;
import com.obraro.esorder.activity.OrderDetailActivity;
import com.obraro.esorder.activity.SearchOrderActivity;
import com.obraro.esorder.bean.SearchOrderFilterBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchOrderTest {

    @Before
    public void start() throws Exception {
        AppHost.freshStart();
    }

    /** The search screen as the orders tab's search icon opens it. */
    private static SearchOrderActivity openSearch() throws Exception {
        // The search icon sits outside the pager, so it is looked up from the root view.
        OrderApp.openOrdersTab("admin", "admin123").getRootView().findViewById(R.id.ivSearch).performClick();
        return AppHost.startNextActivity(10_000);
    }

    /**
     * The result list lives inside the SwipeRecyclerViewLayout with id swipeRv.
     */
    private static RecyclerView results(SearchOrderActivity search) {
        return ((SwipeRecyclerViewLayout) search.findViewById(R.id.swipeRv)).getRv();
    }

    private static int found(SearchOrderActivity search) {
        String hint = hint(results(search));
        // The regex replaces the whole hint with the captured digits. (?s) lets the dots cross the
        // newline of a two-line hint, so "…\n查询到 1 个订单" gives "1". If the phrase is absent,
        // replaceAll returns the hint unchanged and parseInt throws.
        return Integer.parseInt(hint.replaceAll("(?s).*查询到 (\\d+) 个订单.*", "$1"));
    }

    @Test
    public void searchingAnOrderNumberFindsTheOrderAndOpensItsDetail() throws Exception {
        SearchOrderActivity search = openSearch();
        EditText number = search.findViewById(R.id.etSearch);
        // "10000" is only a prefix of 100003, and it must find nothing: the no-data view is
        // visible and the adapter is empty.
        number.setText("10000");
        AppHost.runFor(500);
        assertEquals(View.VISIBLE, search.findViewById(R.id.tvNoData).getVisibility());
        assertEquals(0, results(search).getAdapter().getItemCount());

        number.setText("100003");
        // The search runs after the text changes, so the list is read only once its hint reports a
        // count.
        await("the order found", () -> hint(results(search)).contains("查询到"));
        RecyclerView list = results(search);
        showAllRows(list);
        assertEquals(1, found(search));
        // Child 1 is the first result row after the header.
        assertEquals("狼巢单号:100003", text(list.getChildAt(1), R.id.tvLCOrderId));

        list.getChildAt(1).findViewById(R.id.tvOrderDetail).performClick();
        OrderDetailActivity detail = AppHost.startNextActivity(10_000);
        AppHost.runFor(100);
        assertEquals("王五", ((TextView) detail.findViewById(R.id.tvCustomerName)).getText().toString());
        assertEquals("狼巢单号:100003", ((TextView) detail.findViewById(R.id.tvLCId)).getText().toString());

        // Clearing the number must empty the same list and show the no-data view again.
        number.setText("");
        AppHost.runFor(100);
        assertEquals(View.VISIBLE, search.findViewById(R.id.tvNoData).getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void theFilterSendsSerialNumberThirdPartyIdAndDates() throws Exception {
        SearchOrderActivity search = openSearch();
        search.findViewById(R.id.tvAdvancedFilter).performClick();
        AppHost.runFor(500);
        // the third-party id of today's second Meituan order of the Zhangjiang store, with its serial number
        RecyclerView sources = search.findViewById(R.id.sourceSelector);
        showAllRows(sources);
        // Picks the source at child 1 of the source selector; the order source text checked below
        // depends on this choice.
        sources.getChildAt(1).findViewById(R.id.tvFilterName).performClick();
        // Both dates use the pattern yyyy-MM-dd in the default locale. "Yesterday" is now minus
        // 86,400,000 ms (24 hours), which lands on the previous calendar day except across a clock
        // change.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        String yesterday = new java.text.SimpleDateFormat("yyyy-MM-dd")
                .format(new java.util.Date(System.currentTimeMillis() - 86_400_000L));
        ((EditText) search.findViewById(R.id.etNumbering)).setText("2");
        ((EditText) search.findViewById(R.id.etThirdId)).setText("100002");
        ((TextView) search.findViewById(R.id.tvBeginDate)).setText(yesterday);
        ((TextView) search.findViewById(R.id.tvEndDate)).setText(today);
        search.findViewById(R.id.tvConfirm).performClick();
        await("the filtered orders", () -> hint(results(search)).contains("查询到"));
        // The hint has two lines, the date range and then the count, joined by a newline.
        assertEquals("查询日期：" + yesterday + " — " + today + "\n查询到 1 个订单", hint(results(search)));
        RecyclerView list = results(search);
        showAllRows(list);
        assertEquals("美团#2", text(list.getChildAt(1), R.id.tvOrderSource));

        // a serial number the order does not have finds nothing
        search.findViewById(R.id.tvAdvancedFilter).performClick();
        AppHost.runFor(500);
        // Reopening the filter keeps the serial number set before.
        assertEquals("2", ((EditText) search.findViewById(R.id.etNumbering)).getText().toString());
        ((EditText) search.findViewById(R.id.etNumbering)).setText("3");
        Thread.sleep(1600); // the app takes a second tap within 1.5 s as a double tap
        search.findViewById(R.id.tvConfirm).performClick();
        await("nothing found", () -> search.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
    }

    @Test
    public void pagingLoadsTheNextPageAndStopsAtTheLast() throws Exception {
        SearchOrderActivity search = openSearch();
        search.findViewById(R.id.tvAdvancedFilter).performClick();
        AppHost.runFor(500);
        // Clears every condition so that confirming searches all orders.
        search.findViewById(R.id.tvClear).performClick();
        search.findViewById(R.id.tvConfirm).performClick();
        await("every order", () -> hint(results(search)).contains("查询到"));
        int all = found(search);
        // More than 20 orders are needed so that a second page exists.
        assertTrue("more than one page of orders", all > 20);
        RecyclerView list = results(search);
        // 20 orders on the first page plus the header row.
        assertEquals(21, list.getAdapter().getItemCount());
        SwipeRecyclerViewLayout swipe = search.findViewById(R.id.swipeRv);
        // The test takes a true result to mean that a next page was requested.
        assertTrue(swipe.autoLoadMore());
        // The second page brings the total to at most 40 rows plus the header; for example 33
        // orders give 34 items, and 55 give 41.
        await("the rest of the orders", () -> list.getAdapter().getItemCount() == Math.min(all, 40) + 1);
        // Only when every order fits in two pages is there nothing left to load.
        if (all <= 40) {
            assertFalse("no page after the last", swipe.autoLoadMore());
        }
    }

    public static class FilterReceiver implements EventReceiver {
        SearchOrderFilterBean chosen;

        @Subscribe
        public void onFilter(CommonEvent event) {
            if (event == CommonEvent.SELECT_TO_ORDER_FILTER_ACTIVITY) {
                chosen = (SearchOrderFilterBean) event.getObj();
            }
        }
    }

    @Test
    public void theFilterScreenStartsFromTheGivenConditionsAndHandsBackTheChosenOnes() throws Exception {
        OrderApp.openOrdersTab("admin", "admin123");
        SearchOrderFilterBean given = new SearchOrderFilterBean();
        given.setOrderState(1);
        given.setSrcIndex("7");
        given.setBeginTime("2026-01-01");
        // Opens the filter screen with the given bean as the payload of the
        // JUMP_TO_ORDER_FILTER_ACTIVITY event.
        JumpUtil.INSTANCE.jumpToActivity("/esorder/AdvancedSearchOrderActivity",
                CommonEvent.JUMP_TO_ORDER_FILTER_ACTIVITY, given);
        AdvancedSearchOrderActivity filter = AppHost.startNextActivity(10_000);
        AppHost.runFor(100);
        // The screen must start from the bean: srcIndex fills the numbering field, the begin time
        // fills the start date, and order state 1 is the checked status.
        assertEquals("7", ((EditText) filter.findViewById(R.id.etNumbering)).getText().toString());
        assertEquals("2026-01-01", ((TextView) filter.findViewById(R.id.tvBeginDate)).getText().toString());
        assertEquals(1, filter.getStatusAdapter().getCheckData().getFilterId());

        ((EditText) filter.findViewById(R.id.etThirdId)).setText("8202612");
        RecyclerView travel = filter.findViewById(R.id.travelSelector);
        showAllRows(travel);
        // Chooses the sixth travel option, which the assertions below expect as delivery state
        // 100.
        travel.getChildAt(5).findViewById(R.id.tvFilterName).performClick();
        FilterReceiver receiver = new FilterReceiver();
        // Registered only around the click. The assertions after it rely on the event having been
        // delivered during performClick. The finally block unregisters the receiver even if the
        // click throws, so it cannot linger in the default EventBus.
        EventBus.getDefault().register(receiver);
        try {
            filter.findViewById(R.id.tvConfirm).performClick();
        } finally {
            EventBus.getDefault().unregister(receiver);
        }
        assertNotNull(receiver.chosen);
        assertEquals(Integer.valueOf(1), receiver.chosen.getOrderState());
        assertEquals(Integer.valueOf(100), receiver.chosen.getDeliveryState());
        // No source was chosen, so the source type comes back null, while the untouched fields
        // keep the given values.
        assertEquals(null, receiver.chosen.getOrderSourceType());
        assertEquals("7", receiver.chosen.getSrcIndex());
        assertEquals("8202612", receiver.chosen.getThirdOrderId());
        assertEquals("2026-01-01", receiver.chosen.getBeginTime());
        // Confirming must also finish the filter screen.
        assertTrue(filter.isFinishing());
    }
}
