package com.obraro.esstore.staff;

import static com.obraro.edinershop.AppHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.obraro.edinershop.AppHost;
import com.obraro.edinershop.business.view.activity.LoginActivity;
import com.obraro.edinershop.business.view.activity.MainActivity;
import com.obraro.edinershop.business.view.activity.SplashActivity;
import com.obraro.esstore.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


/** The way a user takes to the Store tab's entries: a new start, the login, the Store tab. */
public final class StoreTab {
    private StoreTab() {
    }

    /** A first start of the app with its backend, as the login tests make it. */
    public static void newStart() throws Exception {
        AppHost.freshStart();
        // Drops toasts recorded by earlier tests, so checks on the latest toast see only ones
        // raised after this start.
        ShadowToast.reset();
    }

    /** Starts the app at its launcher (which starts the SDKs once the protocol is agreed), logs in, opens the Store tab. */
    public static MainActivity open(String user, String password) throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity login = AppHost.startNextActivity(10_000);
        AppHost.logIn(login, user, password);
        MainActivity main = AppHost.startNextActivity(10_000);
        assertEquals(MainActivity.class, main.getClass());
        return show(main);
    }

    /** Opens the Store tab of a main screen. */
    public static MainActivity show(MainActivity main) throws Exception {
        // findViewById gives null until the main layout holds the tab button, so wait for it
        // before the cast below.
        await("the Store tab is shown", () -> main.findViewById(R.id.app_main_rb_store) != null);
        ((RadioButton) main.findViewById(R.id.app_main_rb_store)).setChecked(true);
        // isShown is true only when the view and all its ancestors are visible and attached, so
        // this waits for the tab's content and not just its inflation.
        await("the Store tab has loaded", () -> {
            View overview = main.findViewById(R.id.layoutOverview);
            return overview != null && overview.isShown();
        });
        return main;
    }

    /** Taps an entry of the Store tab and returns the screen it opens. */
    public static <T extends Activity> T enter(Activity main, int entryId) throws Exception {
        View entry = main.findViewById(entryId);
        // performClick fires even on a hidden view, so this keeps the test to entries a user could
        // see; an id absent from the tree fails here with a NullPointerException.
        assertTrue(entry.isShown());
        entry.performClick();
        return AppHost.startNextActivity(10_000);
    }

    /** The first view of the given type in the tree, depth first. */
    public static <T extends View> T find(View root, Class<T> type) {
        // Pre-order: the root itself wins over its children, and a null root gives null.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row at the position of a list once it is laid out. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        await("row " + position, () -> {
            if (list.findViewHolderForAdapterPosition(position) == null) {
                // lay the list out as the screen would (a list in a hidden or unmeasured parent is not)
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
            }
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of a view in the row at the position of a list as it stands now (found through the nested ids), or null while there is none. */
    public static String textAt(RecyclerView list, int position, int... viewIds) {
        // a layout pass binds the rows that changed
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Same 1080 by 1920 size as row uses, so both see the same rows bound.
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        View view = holder == null ? null : holder.itemView;
        for (int id : viewIds) {
            // A missing holder or a missing id at any level stays null to the end.
            view = view == null ? null : view.findViewById(id);
        }
        // A view that is found but is not a TextView also gives null.
        return view instanceof android.widget.TextView ? ((android.widget.TextView) view).getText().toString() : null;
    }

    /** Taps a view once the app's guard against double taps lets it through again. */
    public static void tapAgain(View view) throws InterruptedException {
        // the guard goes by the wall clock
        AppHost.runFor(1600);
        Thread.sleep(1600);
        view.performClick();
    }
}
