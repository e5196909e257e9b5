/*
 * Drives MainActivity end to end under Robolectric against the local test backend. Before each
 * test the app starts fresh and logged out; a test then logs in through the real LoginActivity and
 * takes the activity the login starts. The tests check the bottom tabs built from the user's
 * rights, the back key, the version check and the update download, the notification-settings
 * dialog, and the push path from a broadcast to a notification whose tap lands on an order page.
 * The update tests add their own handlers on the backend's server for the APK path and remove them
 * in finally blocks, so later tests get the backend's usual answers.
 */
package com.obraro.edinershop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.obraro.base.app.BaseApp;
import com.obraro.base.app.helper.StorageHelper;
import com.obraro.base.entities.RightsItem;
import com.obraro.base.entities.RightsResponseBean;
import com.obraro.base.eventbus.CommonEvent;
import com.obraro.base.sp.MySharedPreferences;
import com.obraro.edinershop.business.view.activity.LoginActivity;
import com.obraro.edinershop.business.view.activity.MainActivity;
import com.obraro.edinershop.business.view.dialog.NotifySettingDialog;
import com.obraro.esmine.dialog.UpDateDialog;
import com.obraro.esmine.dialog.UpdateProgressDialog;
import com.obraro.stub.backend.Backend;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

/** MainActivity after a login: the tabs by rights, the back key, the version check, notifications and push. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Runs before every test, so no test sees the login, preferences, EventBus or ARouter state
     * that another test left in the shared static state.
     */
    @Before
    public void loggedOut() throws Exception {
        AppHost.freshStart();
    }

    /**
     * Uses the real login screen and returns whatever activity the app starts next, waiting up to
     * 10 s of real time; if a different screen comes, the cast to MainActivity fails with a
     * ClassCastException rather than an assertion.
     */
    private MainActivity logIn(String user, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppHost.logIn(login, user, password);
        return AppHost.startNextActivity(10_000);
    }

    /**
     * Reads the menu's radio buttons in layout order, so the list checks both the number and the
     * order of the tabs; it can be empty before the menu is built, which is why callers await a
     * size first.
     */
    private static List<String> tabs(MainActivity main) {
        RadioGroup menu = main.findViewById(R.id.rg_menu);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) {
            names.add(((RadioButton) menu.getChildAt(i)).getText().toString());
        }
        return names;
    }

    @Test
    public void theOrdersTabComesOnlyWithRight20AndGoesWhenTheRightsChange() throws Exception {
        // This account lacks right 20, so three tabs show and the orders tab is absent.
        MainActivity store = logIn("zhangjiang", "store123");
        AppHost.await("the tabs", () -> !tabs(store).isEmpty());
        assertEquals(List.of("数据", "门店", "我的"), tabs(store));

        // Clears the stored login so that the second account logs in from an empty session.
        MySharedPreferences.INSTANCE.clearAll();
        MainActivity clerk = logIn("xuhui", "store123");
        AppHost.await("four tabs", () -> tabs(clerk).size() == 4);
        assertEquals(List.of("数据", "订单", "门店", "我的"), tabs(clerk));
        ((RadioButton) clerk.findViewById(R.id.app_main_rb_store)).setChecked(true);
        // With four tabs the store tab is page index 2; once right 20 is removed below, it becomes
        // index 1.
        ViewPager pages = clerk.findViewById(R.id.viewpager);
        assertEquals(2, pages.getCurrentItem());

        // the rights change (as on entering another store): the tabs are rebuilt, the store tab stays selected
        List<RightsItem> without20 = BaseApp.rightsList.stream()
                .filter(right -> !right.getShopRightsId().equals("20")).collect(Collectors.toList());
        // UPDATE_USER_AUTHORITY is a shared constant, not a new object, so the rights and page set
        // on it here stay on it for any later post of the same constant.
        CommonEvent event = CommonEvent.UPDATE_USER_AUTHORITY;
        event.setObj(new RightsResponseBean(without20));
        // Passes the page the user is on (index 2) so that the rebuilt menu can keep the store tab
        // checked; the pager then ends at index 1 because the orders page is gone.
        event.setCurrentItem(pages.getCurrentItem());
        EventBus.getDefault().post(event);
        AppHost.await("three tabs", () -> tabs(clerk).size() == 3);
        assertTrue(((RadioButton) clerk.findViewById(R.id.app_main_rb_store)).isChecked());
        assertEquals(1, ((ViewPager) clerk.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void theFirstBackPressWarnsAndASecondWithinTwoSecondsMovesTheTaskBack() throws Exception {
        MainActivity main = logIn("zhangjiang", "store123");
        // Clears the toasts shown during login, such as the version check's, so toastText reads
        // only the back key's toast.
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("再按一次退出", AppHost.toastText());
        // The first press only shows the warning; the second comes immediately, with the clock not
        // moved, so it falls within the two seconds and moves the task back.
        assertTrue(!shadowOf(main).isTaskMovedToBack());
        main.onBackPressed();
        assertTrue(shadowOf(main).isTaskMovedToBack());
    }

    @Test
    public void theSameVersionIsReportedAsTheLatest() throws Exception {
        // The installed version is the same as the one the backend offers, so the check reports
        // the newest version in a toast; awaitToast waits because the answer comes on a network
        // thread.
        logIn("zhangjiang", "store123");
        AppHost.awaitToast("当前版本为最新版本");
    }

    /** The file the version check names for the newer version, where the stand-in serves it. */
    private static final String APK = "CTB1.25.0.1.release.apk";
    /**
     * Path of the APK on the backend's HTTP server; the tests register their own handler on
     * exactly this path, and HttpServer picks the longest matching context, so it wins over the
     * backend's broader one.
     */
    private static final String APK_PATH = Backend.BASE_PATH + "APPClient/CTB/" + APK;

    /** Logs in with an older version installed, up to the update dialog. */
    private static ActivityController<MainActivity> logInWithAnOlderVersion() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.24.0.0";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppHost.logIn(login, "zhangjiang", "store123");
        ActivityController<MainActivity> main = AppHost.startNextActivityController(10_000);
        // Waits for both the dialog and its view, because the fragment exists before its view is
        // created and the tests click inside that view.
        AppHost.await("the update dialog", () -> main.get().getUpDateDialog() != null && main.get().getUpDateDialog().getView() != null);
        return main;
    }

    private static Intent awaitInstaller() throws InterruptedException {
        // A one-element array lets the lambda record the intent it finds, since a lambda can only
        // capture effectively final locals.
        Intent[] install = new Intent[1];
        AppHost.await("the installer", () -> {
            // Takes one started activity per poll and skips any intent that is not ACTION_VIEW, so
            // activities started earlier do not end the wait.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) install[0] = next;
            return install[0] != null;
        });
        return install[0];
    }

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        UpDateDialog update = logInWithAnOlderVersion().get().getUpDateDialog();
        assertEquals("V1.25.0.1", ((TextView) update.requireView().findViewById(R.id.tvVersion)).getText().toString());
        update.requireView().findViewById(R.id.tvConfirm).performClick();

        // The installer is reached through a VIEW intent typed as an APK; the file in the download
        // folder must hold the text the backend serves for this version.
        assertEquals("application/vnd.android.package-archive", awaitInstaller().getType());
        File apk = new File(StorageHelper.INSTANCE.getDownloadStoragePath(), APK);
        assertEquals("CTB V1.25.0.1\n", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aDownloadThatBreaksOffIsReportedAndLeavesNoFileToInstallLater() throws Exception {
        // Replaces the APK with a handler that promises 4096 bytes but sends only 1024 and then
        // closes, so the app's read ends early and the download fails.
        HttpServer server = AppHost.backendServer();
        server.createContext(APK_PATH, exchange -> {
            exchange.sendResponseHeaders(200, 4096);
            exchange.getResponseBody().write(new byte[1024]);
            exchange.getResponseBody().flush();
            exchange.close();
        });
        try {
            logInWithAnOlderVersion().get().getUpDateDialog().requireView().findViewById(R.id.tvConfirm).performClick();
            AppHost.awaitToast("下载失败");
        } finally {
            // Removing the context brings back the backend's own APK handler for later tests, even
            // when the wait above failed.
            server.removeContext(APK_PATH);
        }
        // The partial download must not be left in the download folder under the update's file
        // name.
        assertFalse(new File(StorageHelper.INSTANCE.getDownloadStoragePath(), APK).exists());
    }

    @Test
    public void theDownloadGoesOnAndIsInstalledWhenTheScreenIsRecreated() throws Exception {
        HttpServer server = AppHost.backendServer();
        // The latch holds back the second half of the body until the screen has been recreated;
        // the counter records how many times the APK was requested.
        CountDownLatch rest = new CountDownLatch(1);
        AtomicInteger asked = new AtomicInteger();
        server.createContext(APK_PATH, exchange -> {
            asked.incrementAndGet();
            // Sends 2048 of the promised 4096 bytes, so the progress stands at 50% (2048 / 4096)
            // until the latch releases the rest.
            exchange.sendResponseHeaders(200, 4096);
            exchange.getResponseBody().write(new byte[2048]);
            exchange.getResponseBody().flush();
            try {
                // Waits at most 20 s; after that the handler writes the rest anyway and closes.
                rest.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            exchange.getResponseBody().write(new byte[2048]);
            exchange.close();
        });
        try {
            ActivityController<MainActivity> main = logInWithAnOlderVersion();
            main.get().getUpDateDialog().requireView().findViewById(R.id.tvConfirm).performClick();
            // The progress reading exactly 50% means the first half has arrived and the handler is
            // blocked on the latch.
            AppHost.await("half the download", () -> "50%".equals(progressShown(main.get())));
            // as on a rotation: Android makes the progress dialog again, for the same download
            main.recreate();
            AppHost.await("the progress dialog again", () -> progressShown(main.get()) != null);
            // The rest is released only after the new dialog shows, so the single running download
            // has to report to, and finish on, the recreated screen.
            rest.countDown();
            awaitInstaller();
        } finally {
            // A second countDown on an open latch does nothing; if the test failed earlier, it
            // frees the blocked handler thread.
            rest.countDown();
            server.removeContext(APK_PATH);
        }
        // All 4096 bytes reached the file and the server saw one request, so the recreated screen
        // went on with the same download instead of starting another.
        assertEquals(4096, new File(StorageHelper.INSTANCE.getDownloadStoragePath(), APK).length());
        assertEquals(1, asked.get());
    }

    /** The progress the update's download dialog shows, or null while there is no such dialog. */
    private static String progressShown(MainActivity main) {
        // Searches the activity's fragments for the progress dialog and counts it only once its
        // view exists, so a dialog still being created reads as absent.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UpdateProgressDialog && fragment.getView() != null) {
                return ((TextView) fragment.requireView().findViewById(R.id.tvProgress)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void withNotificationsOffTheDialogOpensTheSettingsOrLeaves() throws Exception {
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Turns the app's notifications off in Robolectric's NotificationManager, which makes the
        // main screen offer the notification-settings dialog after login.
        shadowOf(notifications).setNotificationsEnabled(false);
        MainActivity main = logIn("zhangjiang", "store123");
        // The lookup does not wait, so the dialog must already be among the fragments once the
        // activity has been set up.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NotifySettingDialog).findFirst().orElse(null);
        assertNotNull(dialog);
        dialog.requireView().findViewById(R.id.tvConfirm).performClick();
        // Confirming must open the app's notification settings; the intent is read from this
        // activity's own queue of started activities.
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());

        // A second MainActivity, with notifications still off, shows the dialog again; cancelling
        // there must finish that activity.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((DialogFragment) again.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NotifySettingDialog).findFirst().get())
                .requireView().findViewById(R.id.tvCancel).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void aPushMessageBecomesANotificationThatOpensItsOrderPage() throws Exception {
        // This account has the orders tab, which the tap on the notification needs.
        MainActivity main = logIn("xuhui", "store123");
        AppHost.await("four tabs", () -> tabs(main).size() == 4);
        // the order reminder settings: with sound, without vibration
        MySharedPreferences.INSTANCE.putSoundSetting(true);
        MySharedPreferences.INSTANCE.putVibrationSetting(false);
        Context app = RuntimeEnvironment.getApplication();
        // messageIntent builds the broadcast that the push library's receiver handles; actionType
        // 2 in the JSON selects the reminder whose sound and channel are checked below.
        app.sendBroadcast(MessageReceiver.messageIntent(app, "m-1", "退单",
                "{\"actionType\":2,\"title\":\"退单提醒\",\"content\":\"订单 1001 已退单\",\"voice\":\"\",\"msgId\":\"m-1\"}"));
        // Lets the main looper run the receiver and any work it posts before the notifications are
        // read.
        AppHost.runFor(100);

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        // The channel id joins the action type with the sound and vibration settings (2, true,
        // false gives 2truefalse), which keeps channels with different sound settings apart, since
        // Android does not let an app change the sound of a channel it has already created.
        assertEquals("2truefalse", notification.getChannelId());
        NotificationChannel channel = notifications.getNotificationChannel("2truefalse");
        assertEquals("退单提醒(有铃声无振动)", channel.getName().toString());
        // The channel's sound is the raw resource for this action, addressed by package name and
        // resource id.
        assertEquals("android.resource://com.obraro.edinershop/" + R.raw.sound_back_order, channel.getSound().toString());
        assertEquals("订单 1001 已退单", shadowOf(notification).getContentText().toString());
        // a later reminder's notification opens its own page and leaves this one its own
        app.sendBroadcast(MessageReceiver.messageIntent(app, "m-2", "催单",
                "{\"actionType\":3,\"title\":\"催单提醒\",\"content\":\"订单 1002 催单\",\"voice\":\"\",\"msgId\":\"m-2\"}"));
        AppHost.runFor(100);
        // The second reminder is found under id 3, the same number as its actionType, and its
        // pending intent carries 3; the first notification's intent, read below, must still lead
        // to its own page.
        assertEquals(3, shadowOf(shadowOf(notifications).getNotification(3).contentIntent).getSavedIntent()
                .getIntExtra("notificationActionType", -1));

        // tapping it brings the main screen to the order tab's page for the action
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // onNewIntent is protected, so it is called by reflection, as Android calls it when the
        // activity is already running.
        ReflectionHelpers.callInstanceMethod(main, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, tap));
        assertTrue(((RadioButton) main.findViewById(R.id.app_main_rb_order)).isChecked());
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vpOrder)).getCurrentItem());

        // and starts it there when it isn't running
        MainActivity started = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        AppHost.await("four tabs", () -> tabs(started).size() == 4);
        assertTrue(((RadioButton) started.findViewById(R.id.app_main_rb_order)).isChecked());
        assertEquals(3, ((ViewPager) started.findViewById(R.id.vpOrder)).getCurrentItem());
    }
}
