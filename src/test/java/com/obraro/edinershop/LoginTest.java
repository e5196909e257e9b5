/*
 * Login checks against the backend AppHost starts on this machine. Each begins logged out and
 * fills the real login screen through AppHost.logIn. It then checks the stored login, the toast
 * shown and which activity is started next.
 */
package com.obraro.edinershop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.Gson;
import com.obraro.base.entities.UserInfo;
import com.obraro.base.sp.MySharedPreferences;
import com.obraro.edinershop.business.view.activity.LoginActivity;
import com.obraro.edinershop.business.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void loggedOut() throws Exception {
        // Agrees the protocol and clears preferences, which live for the whole process, so no
        // earlier run's login carries over.
        AppHost.freshStart();
    }

    private LoginActivity logIn(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppHost.logIn(login, user, password);
        return login;
    }

    @Test
    public void loggingInStoresTheLoginAndOpensTheMainScreen() throws Exception {
        logIn("admin", "admin123");
        Activity next = AppHost.startNextActivity(10_000);
        assertEquals(MainActivity.class, next.getClass());
        assertEquals("admin", MySharedPreferences.INSTANCE.getLoginUserInfo().getUserName());
        assertEquals("admin", MySharedPreferences.INSTANCE.getLoginUserName());
    }

    @Test
    public void aRefusedPasswordShowsTheServersMessage() throws Exception {
        logIn("", "admin123");
        // An empty account is refused on the screen itself, so its toast is there without waiting.
        assertEquals("请输入用户账号", AppHost.toastText());
        // Clears that toast, so the wait below can only be met by the server's answer, which
        // arrives on network threads.
        ShadowToast.reset();
        logIn("admin", "wrong");
        AppHost.awaitToast("用户名或密码错误");
        assertFalse(MySharedPreferences.INSTANCE.isLogin());
    }

    @Test
    public void anExpiredLoginKeyLogsOut() throws Exception {
        // A stored login built from the server's field names, with a key the backend no longer
        // accepts.
        UserInfo stored = new Gson().fromJson(
                "{\"UserId\":1001,\"LoginKey\":\"expired\",\"ShopId\":100,\"ShopType\":0,\"UserName\":\"admin\"}",
                UserInfo.class);
        MySharedPreferences.INSTANCE.putLoginUserInfo(stored);
        // Opening the main screen with it must lead back to login, with the stored login cleared.
        Robolectric.buildActivity(MainActivity.class).setup();
        Activity next = AppHost.startNextActivity(10_000);
        assertEquals(LoginActivity.class, next.getClass());
        assertFalse(MySharedPreferences.INSTANCE.isLogin());
        assertTrue(next.findViewById(R.id.et_account).isShown());
    }
}
