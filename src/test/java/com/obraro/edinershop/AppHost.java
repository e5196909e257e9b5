package com.obraro.edinershop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obraro.base.sp.MySharedPreferences;
import com.obraro.stub.backend.Backend;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Plays Android's part for the app under Robolectric: runs the main thread, starts the activities the app asks for. */
public final class AppHost {
    private static Backend backend;

    private AppHost() {
    }

    /** Starts the stand-in backend on this machine once, and points the app at it (before the app first reads it). */
    public static synchronized Backend backend() throws IOException {
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty("edinershop.base_url", backend.baseUrl());
        }
        return backend;
    }

    /** The stand-in's HTTP server, for a test that answers some calls its own way. */
    public static HttpServer backendServer() throws IOException, ReflectiveOperationException {
        java.lang.reflect.Field server = Backend.class.getDeclaredField("server");
        server.setAccessible(true);
        return (HttpServer) server.get(backend());
    }

    /**
     * Robolectric gives each test a new Application but keeps the classes, and so the static state, of the last one:
     * point ARouter, which keeps the Application it was started with, at this test's, and give the new app a new
     * EventBus, so that the screens an earlier test left (Robolectric never destroys them) don't get its events, and
     * have the FileProvider, which keeps the folders of the first app it served, find this app's folders.
     */
    public static void sameProcessAsNewApp() throws ReflectiveOperationException {
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                .getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        EventBus.getDefault().register(RuntimeEnvironment.getApplication());
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** A new app against the stand-in backend: the protocol agreed, no one logged in. */
    public static void freshStart() throws Exception {
        backend();
        sameProcessAsNewApp();
        MySharedPreferences.INSTANCE.putIsAgreeProtocol(true);
        MySharedPreferences.INSTANCE.clearAll();
    }

    /** Lets the main thread run for the given time, as the clock moves on. */
    public static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the main thread run until the condition holds (the network answers on its own threads), at most 10 s. */
    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out: " + what + " (last toast: " + toastText() + ")");
            }
            runFor(20);
            Thread.sleep(20);
        }
    }

    public static void awaitToast(String text) throws InterruptedException {
        await("the toast " + text, () -> text.equals(toastText()));
    }

    /** Waits (at most timeoutMillis of real time) until the app asks Android to start an activity, and starts it. */
    public static <T extends Activity> T startNextActivity(long timeoutMillis) throws Exception {
        return AppHost.<T>startNextActivityController(timeoutMillis).get();
    }

    /** As startNextActivity, with the controller that can recreate the activity as Android does on a rotation. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> startNextActivityController(long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        Intent intent;
        // screens of Android itself (settings and the like) are not the app's: pass over them
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null
                || intent.getComponent() == null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no activity was started");
            }
            runFor(50);
            Thread.sleep(50);
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return (ActivityController<T>) Robolectric.buildActivity(type, intent).setup();
    }

    /** Runs the services the app has asked Android to start (the push channels hand their events on through them). */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() throws ClassNotFoundException {
        Intent intent;
        int startId = 0;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(type, intent).create().startCommand(0, ++startId);
        }
    }

    /** Logs in on the login screen as a user would: account, password, the privacy box, the login button. */
    public static void logIn(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.et_account)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_protocol_switch)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
    }

    /** The text of the last toast, whether set as its text or shown in its own view (as utilcode's ToastUtils does). */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : textIn(toast.getView());
    }

    private static String textIn(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** Draws a view as it stands into a PNG file. */
    public static File screenshot(View view, String path) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
