package com.obraro.edinershop;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.obraro.edinershop.business.view.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start of the program (mvn -Pstart test): Android starts MainApp and the launcher SplashActivity; the user
 * agrees to the privacy protocol, and the app moves on to the screen it opens next, saved as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHost.runFor(1000);
        DialogFragment protocol = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("protocolDialog");
        if (protocol != null) {
            AppHost.screenshot(protocol.getDialog().getWindow().getDecorView(), "target/start-protocol.png");
            protocol.getDialog().findViewById(R.id.tvConfirm).performClick();
        }
        Activity next = AppHost.startNextActivity(10_000);
        AppHost.runFor(1000);
        System.out.println("The app reached " + next.getClass().getSimpleName() + ": "
                + AppHost.screenshot(next.getWindow().getDecorView(), "target/start-screen.png"));
    }
}
