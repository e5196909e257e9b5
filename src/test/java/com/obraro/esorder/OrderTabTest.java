/*
 * Drives the orders tab through OrderApp under Robolectric, and each test begins with
 * AppHost.freshStart. A test logs in, then waits for the hint in the first row of the pager's
 * current page to show that page's heading, since lists load off the main thread. It then lays
 * every row out with showAllRows and reads rows by view id. Child 0 of each list holds the hint,
 * so the row loops start at 1. Two tests also check that a page keeps its own orders after the
 * screen is rebuilt, and that a prepared order stays prepared after a server refresh.
 */
package com.obraro.esorder;

import static com.obraro.edinershop.AppHost.await;
import static com.obraro.esorder.OrderApp.currentList;
import static com.obraro.esorder.OrderApp.hint;
import static com.obraro.esorder.OrderApp.ordersInProgress;
import static com.obraro.esorder.OrderApp.showAllRows;
import static com.obraro.esorder.OrderApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obraro.edinershop.AppHost;
import com.obraro.edinershop.business.view.activity.LoginActivity;
import com.obraro.edinershop.business.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OrderTabTest {

    @Before
    public void start() throws Exception {
        AppHost.freshStart();
    }

    /**
     * Drops every non-digit and parses what is left, so a hint ending in "(3)" gives 3. A hint
     * with no digits throws NumberFormatException, and digits from two places run together: "2 of
     * 10" gives 210.
     */
    private static int count(String hint) {
        return Integer.parseInt(hint.replaceAll("\\D", ""));
    }

    @Test
    public void eachPageOfTheTabListsItsOrders() throws Exception {
        ViewPager pager = OrderApp.openOrdersTab("admin", "admin123");
        RecyclerView list = ordersInProgress(pager);
        int inProgress = count(hint(list));
        assertTrue(inProgress > 0);
        // The adapter holds the hint row plus one row per order, so 4 orders in progress make 5
        // items.
        assertEquals(inProgress + 1, list.getAdapter().getItemCount());
        // Child 1 is the first order row; it is laid out because ordersInProgress already called
        // showAllRows.
        View row = list.getChildAt(1);
        assertTrue(text(row, R.id.tvOrderSource).contains("#"));
        // matches() needs the whole text to fit, so the text must start with one of the two
        // prefixes and end with the minute suffix.
        assertTrue(text(row, R.id.tvRestTime).matches("(剩余|超时).*分钟"));

        // Page 3 holds the invalid orders. Its list fills later, so the test waits for its heading
        // before reading it.
        pager.setCurrentItem(3);
        await("the invalid orders", () -> hint(currentList(pager)).startsWith("失效订单"));
        RecyclerView invalid = currentList(pager);
        // Lays the list out again so every invalid row is a child before the loop checks that each
        // one shows its close state.
        showAllRows(invalid);
        for (int i = 1; i < invalid.getChildCount(); i++) {
            assertEquals(View.VISIBLE, invalid.getChildAt(i).findViewById(R.id.tvCloseState).getVisibility());
        }
    }

    @Test
    public void theTabsPagesComeBackEachWithItsOrdersWhenTheScreenIsRecreated() throws Exception {
        // Builds the login screen here instead of calling openOrdersTab, so the test keeps an
        // ActivityController for the main screen, which recreate() needs.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppHost.logIn(login, "admin", "admin123");
        ActivityController<MainActivity> main = AppHost.startNextActivityController(10_000);
        ViewPager pager = OrderApp.openOrdersTab(main.get());
        pager.setCurrentItem(3);
        await("the invalid orders", () -> hint(currentList(pager)).startsWith("失效订单"));
        // as on a rotation: Android makes the pages again, each for its own kind of order
        main.recreate();
        // The rebuilt activity has a new pager, so the old reference is stale and the tab is
        // opened again on main.get().
        ViewPager again = OrderApp.openOrdersTab(main.get());
        // Checking pages 0 and 3 after the rebuild fails if a restored page has been bound to the
        // wrong kind of order.
        again.setCurrentItem(0);
        await("the orders in progress", () -> hint(currentList(again)).startsWith("进行中"));
        again.setCurrentItem(3);
        await("the invalid orders again", () -> hint(currentList(again)).startsWith("失效订单"));
    }

    @Test
    public void theHeadOfficeGetsNoPrepareButtonOnAnyRow() throws Exception {
        RecyclerView list = ordersInProgress(OrderApp.openOrdersTab("admin", "admin123"));
        // isShown() is false when the button or any parent is hidden, so a hidden operation bar
        // also passes.
        for (int i = 1; i < list.getChildCount(); i++) {
            assertFalse(list.getChildAt(i).findViewById(R.id.tvHandleOrder).isShown());
        }
    }

    @Test
    public void preparingAnOrderTellsTheServerAndUpdatesItsRow() throws Exception {
        RecyclerView list = ordersInProgress(OrderApp.openOrdersTab("xuhui", "store123"));
        View toPrepare = null;
        // Stops at the first row whose operation bar is VISIBLE, meaning an order this store can
        // still prepare.
        for (int i = 1; i < list.getChildCount() && toPrepare == null; i++) {
            if (list.getChildAt(i).findViewById(R.id.llOperationButtons).getVisibility() == View.VISIBLE) {
                toPrepare = list.getChildAt(i);
            }
        }
        assertTrue("an order not yet prepared", toPrepare != null);
        // The order id is kept because rows are rebound after the update, so the row is found
        // again by id and not by position.
        String orderId = text(toPrepare, R.id.tvLCOrderId);
        toPrepare.findViewById(R.id.tvHandleOrder).performClick();
        // Each poll lays the list out again, because the update rebinds rows. It passes only when
        // that same order reads as served and its buttons are GONE, and it returns false while the
        // order is not among the children.
        await("the order prepared", () -> {
            showAllRows(list);
            for (int i = 1; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (text(row, R.id.tvLCOrderId).equals(orderId)) {
                    return text(row, R.id.tvDiningOutState).equals("已出餐")
                            && row.findViewById(R.id.llOperationButtons).getVisibility() == View.GONE;
                }
            }
            return false;
        });
        // refreshed from the server, the order stays prepared
        ((com.obraro.base.widget.swipelayout.SwipeRecyclerViewLayout) list.getParent()).autoRefresh();
        AppHost.runFor(100);
        // Only the state label is checked, which shows the server kept the change and the row was
        // not only updated on screen.
        await("the refreshed list", () -> {
            showAllRows(list);
            for (int i = 1; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (text(row, R.id.tvLCOrderId).equals(orderId)) {
                    return text(row, R.id.tvDiningOutState).equals("已出餐");
                }
            }
            return false;
        });
    }
}
