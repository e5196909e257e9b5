package com.obraro.edinershop;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;

import com.obraro.base.sp.MySharedPreferences;
import com.obraro.edinershop.business.view.activity.LoginActivity;
import com.obraro.edinershop.business.view.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start of the program (mvn -Pstart test), against the stand-in backend on this machine: Android starts MainApp
 * and the launcher SplashActivity; the user agrees to the privacy protocol and, on the login screen, logs in as a
 * seeded user (admin / admin123); the screen the app reaches is saved as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        System.out.println("The stand-in backend: " + AppHost.backend().baseUrl());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One second of main-thread time lets the splash put up the protocol dialog.
        AppHost.runFor(1000);
        DialogFragment protocol = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("protocolDialog");
        // Without a protocol dialog the start goes on as it is.
        if (protocol != null) {
            AppHost.screenshot(protocol.getDialog().getWindow().getDecorView(), "target/start-protocol.png");
            protocol.getDialog().findViewById(R.id.tvConfirm).performClick();
        }
        Activity next = AppHost.startNextActivity(10_000);
        // Run before the tokens are read, since the push channels hand them over through these
        // services.
        AppHost.runStartedServices();
        System.out.println("Push tokens: GeTui " + MySharedPreferences.INSTANCE.getGETUIToken()
                + ", Aliyun " + MySharedPreferences.INSTANCE.getALiToken());
        // Only the login screen needs credentials; any other screen is kept as reached.
        if (next instanceof LoginActivity) {
            AppHost.screenshot(next.getWindow().getDecorView(), "target/start-login.png");
            AppHost.logIn(next, "admin", "admin123");
            next = AppHost.startNextActivity(10_000);
        }
        // 40 × 50 ms gives 2 s of looper and real time for the reached screen to load its data
        // before the screenshot.
        for (int i = 0; i < 40; i++) {
            AppHost.runFor(50);
            Thread.sleep(50);
        }
        System.out.println("The app reached " + next.getClass().getSimpleName() + ": "
                + AppHost.screenshot(next.getWindow().getDecorView(), "target/start-screen.png"));
    }
}
