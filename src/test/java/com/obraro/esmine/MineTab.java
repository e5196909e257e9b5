package com.obraro.esmine;

import static com.obraro.edinershop.AppHost.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obraro.base.sp.MySharedPreferences;
import com.obraro.edinershop.AppHost;
import com.obraro.edinershop.business.view.activity.LoginActivity;
import com.obraro.edinershop.business.view.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The way a user takes to the Mine tab's entries: a new start, the login, the Mine tab. */
public final class MineTab {
    private MineTab() {
    }

    /** A first start of the app with its backend, as the login tests make it. */
    static void newStart() throws Exception {
        // Also clears the recorded toasts, so a toast from an earlier test cannot satisfy
        // awaitToast.
        AppHost.freshStart();
        ShadowToast.reset();
    }

    /** Logs in and opens the Mine tab, once it shows the shop's name; returns the tab's view. */
    public static View open(String user, String password, String shopName) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppHost.logIn(login, user, password);
        // Waits up to 10,000 ms for the main screen to be started.
        MainActivity main = AppHost.startNextActivity(10_000);
        assertEquals(MainActivity.class, main.getClass());
        // The tab button exists only once the main screen has built its tabs.
        await("the Mine tab is shown", () -> main.findViewById(R.id.app_main_rb_mine) != null);
        ((RadioButton) main.findViewById(R.id.app_main_rb_mine)).setChecked(true);
        // The Mine fragment loads the shop after it is shown. Waiting for the visible shop name
        // means the tab holds this login's data.
        await("the Mine tab shows the shop", () -> {
            View mine = mineView(main);
            TextView name = mine == null ? null : mine.findViewById(R.id.tvShopName);
            return name != null && name.isShown() && shopName.equals(name.getText().toString());
        });
        return mineView(main);
    }

    /**
     * Returns null until a MineFragment is attached; open keeps waiting while it is null.
     */
    private static View mineView(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        return null;
    }

    /** Taps an entry (a while after the last tap, as the app ignores double taps) and returns the screen it opens. */
    public static <T extends Activity> T enter(View screen, int entryId) throws Exception {
        View entry = screen.findViewById(entryId);
        // performClick would still fire on a hidden view, so the entry is checked first, as a user
        // could not tap it.
        if (!entry.isShown()) {
            throw new AssertionError("the entry is not shown");
        }
        afterDoubleTapTime(entry);
        entry.performClick();
        return AppHost.startNextActivity(10_000);
    }

    static <T extends Activity> T enter(Activity screen, int entryId) throws Exception {
        return enter(screen.getWindow().getDecorView(), entryId);
    }

    /** The value an input item (esbase_layout_input_item) shows on its right. */
    static String extraOf(Activity screen, int itemId) {
        return extraOf(screen.getWindow().getDecorView(), itemId);
    }

    static String extraOf(View screen, int itemId) {
        return ((TextView) screen.findViewById(itemId).findViewById(R.id.tvExtra)).getText().toString();
    }

    /** Taps a view a while after the last tap, as a user would. */
    static void tap(Activity screen, int id) throws InterruptedException {
        View view = screen.findViewById(id);
        afterDoubleTapTime(view);
        view.performClick();
    }

    /** Waits until a new tap on the view is not taken as a double tap (which the app's screens ignore). */
    static void afterDoubleTapTime(View view) throws InterruptedException {
        // The tag holds the time of the last accepted tap, in the milliseconds of
        // System.currentTimeMillis.
        Object last = view.getTag(R.id.esbase_doubleClickIntervalTime);
        if (last instanceof Long) {
            // For example, a last tap at 1,000 ms and a time of 1,500 ms now give a wait of 1,000
            // + 1,600 − 1,500 = 1,100 ms.
            long wait = (Long) last + 1600 - System.currentTimeMillis();
            if (wait > 0) {
                // Both are needed: runFor lets the app's looper run through the wait, and sleep
                // lets the real clock pass, which the stored time is compared with.
                AppHost.runFor(wait);
                Thread.sleep(wait);
            }
        }
    }

    /** Asks the backend directly (the stored login's key is added), as another client of it would. */
    static JsonObject backend(JsonObject request) throws Exception {
        request.addProperty("client", "1.25.0.1");
        // Without a stored login, the request goes out with no key.
        if (MySharedPreferences.INSTANCE.getLoginUserInfo() != null) {
            request.addProperty("loginkey", MySharedPreferences.INSTANCE.getLoginUserInfo().getLoginKey());
        }
        // One endpoint serves every call; the "action" field in the body chooses what it does.
        HttpURLConnection http = (HttpURLConnection) new URL(AppHost.backend().baseUrl() + "CTBSer.ashx").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(request.toString().getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws here on an error status, so a failing backend fails the test
        // instead of returning a body.
        String body = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(body).getAsJsonObject();
    }

    /**
     * The request holds only the action; callers add its fields.
     */
    static JsonObject request(String action) {
        JsonObject request = new JsonObject();
        request.addProperty("action", action);
        return request;
    }
}
