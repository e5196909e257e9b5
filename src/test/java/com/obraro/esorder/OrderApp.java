package com.obraro.esorder;

import static com.obraro.edinershop.AppHost.await;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obraro.edinershop.AppHost;
import com.obraro.edinershop.business.view.activity.LoginActivity;
import com.obraro.edinershop.business.view.activity.MainActivity;

import org.robolectric.Robolectric;


/** The way into the orders tab as a user takes it, and waiting for the app's answers. */
final class OrderApp {
    private OrderApp() {
    }

    /** Logs in on the login screen and opens the orders tab of the main screen; returns the tab's pager. */
    static ViewPager openOrdersTab(String user, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppHost.logIn(login, user, password);
        return openOrdersTab(AppHost.<MainActivity>startNextActivity(10_000));
    }

    /** Opens the orders tab of the main screen; returns the tab's pager. */
    static ViewPager openOrdersTab(MainActivity main) throws Exception {
        await("the orders tab", () -> main.findViewById(com.obraro.edinershop.R.id.app_main_rb_order) != null);
        main.findViewById(com.obraro.edinershop.R.id.app_main_rb_order).performClick();
        AppHost.runFor(100);
        return main.findViewById(R.id.vpOrder);
    }

    /** The order list of the pager's current page. */
    static RecyclerView currentList(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            ViewPager.LayoutParams lp = (ViewPager.LayoutParams) page.getLayoutParams();
            if (!lp.isDecor && pager.getCurrentItem() == positionOf(pager, page)) {
                return findList(page);
            }
        }
        throw new AssertionError("no current page");
    }

    private static int positionOf(ViewPager pager, View page) {
        try {
            java.lang.reflect.Method infoForChild = ViewPager.class.getDeclaredMethod("infoForChild", View.class);
            infoForChild.setAccessible(true);
            Object info = infoForChild.invoke(pager, page);
            java.lang.reflect.Field position = info.getClass().getDeclaredField("position");
            position.setAccessible(true);
            return position.getInt(info);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list of the tab's first page once the app has filled it with the orders in progress, all rows laid out. */
    static RecyclerView ordersInProgress(ViewPager pager) throws InterruptedException {
        await("the orders in progress", () -> hint(currentList(pager)).startsWith("进行中"));
        RecyclerView list = currentList(pager);
        showAllRows(list);
        return list;
    }

    /** Lays the list out tall enough to hold all its rows, as scrolling through it would. */
    static void showAllRows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100_000);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static String hint(RecyclerView list) {
        View first = list.getChildAt(0);
        TextView hint = first == null ? null : first.findViewById(R.id.tvHint);
        return hint == null ? "" : hint.getText().toString();
    }
}
