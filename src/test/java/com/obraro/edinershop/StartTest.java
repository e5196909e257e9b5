/*
 * Splash-screen checks from a first start. Each builds SplashActivity and lets the main looper run
 * a simulated second so the privacy protocol dialog is up. It then confirms or refuses the dialog
 * through its buttons. The setup points the app at the local backend and gives it a fresh EventBus
 * and ARouter context.
 */
package com.obraro.edinershop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;

import com.obraro.base.sp.MySharedPreferences;
import com.obraro.edinershop.business.MainApp;
import com.obraro.edinershop.business.view.activity.LoginActivity;
import com.obraro.edinershop.business.view.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void firstStart() throws Exception {
        AppHost.backend();
        AppHost.sameProcessAsNewApp();
        // the app keeps its preferences object for the whole process: start each test as a first start
        MySharedPreferences.INSTANCE.putIsAgreeProtocol(false);
        MySharedPreferences.INSTANCE.clearAll();
    }

    private DialogFragment showProtocol(SplashActivity splash) {
        // The dialog is looked up by its tag only after a second of main-looper time has passed.
        AppHost.runFor(1000);
        DialogFragment protocol = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("protocolDialog");
        assertNotNull("the privacy protocol is shown", protocol);
        return protocol;
    }

    @Test
    public void agreeingToTheProtocolLeadsToTheLoginScreen() throws Exception {
        // Robolectric builds the Application named in the manifest, so the real MainApp runs.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApp);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        showProtocol(splash).getDialog().findViewById(R.id.tvConfirm).performClick();
        // With preferences cleared no one is logged in, so confirming leads to LoginActivity.
        Activity next = AppHost.startNextActivity(10_000);
        assertEquals(LoginActivity.class, next.getClass());
        assertNotNull(next.findViewById(R.id.et_account));
    }

    @Test
    public void refusingTheProtocolShowsTheRefuseDialog() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        showProtocol(splash).getDialog().findViewById(R.id.tvCancel).performClick();
        // The refusal dialog is looked up after the looper has run another 100 ms.
        AppHost.runFor(100);
        DialogFragment refuse = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("protocolRefuseDialog");
        assertNotNull(refuse);
        assertTrue(refuse.getDialog().isShowing());
    }
}
