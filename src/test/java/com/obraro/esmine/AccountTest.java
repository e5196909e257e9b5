/*
 * Drives the current-account screen under Robolectric against the app's backend, logged in as
 * store user 1003. Each test starts the app fresh, opens the account from the Mine tab and uses
 * one of its change screens. Results are checked in two places: on the account rows, and in the
 * backend, read directly through user() so the app's own copy plays no part. Tests that change
 * stored data write the old value back at the end. The setup's name check and the head-image
 * test's empty-picture check depend on those restores, which run only when the assertions before
 * them pass.
 */
package com.obraro.esmine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obraro.base.eventbus.CommonEvent;
import com.obraro.edinershop.AppHost;
import com.obraro.esmine.activity.ComChangeAccountInfoActivity;
import com.obraro.esmine.activity.CurrAccountActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The current account (当前账号): what it shows and the changes it offers, for the store user zhangjiang (1003). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The account screen opened in setup; change() enters from it, and the waits read its rows
     * again after a change screen closes.
     */
    private CurrAccountActivity account;

    @Before
    public void openTheAccount() throws Exception {
        MineTab.newStart();
        View mine = MineTab.open("zhangjiang", "store123", "好味张江店");
        account = MineTab.enter(mine, R.id.layoutCurrAccount);
        // The account rows fill in after the screen opens, so the test waits for the user-name row
        // before it reads any other row.
        AppHost.await("the account", () -> "zhangjiang".equals(MineTab.extraOf(account, R.id.layoutUserName)));
        // This fails when an earlier test's restore did not run, so a broken name restore shows up
        // here.
        assertEquals("周店长", MineTab.extraOf(account, R.id.layoutTrueName));
    }

    /**
     * MineTab.enter waits past the double-tap time, clicks the row and returns the next activity
     * started.
     */
    private ComChangeAccountInfoActivity change(int rowId) throws Exception {
        return MineTab.enter(account, rowId);
    }

    /**
     * Each item is an input-item layout whose EditText has the id etInputItemInput, so layout1,
     * layout2 and layout3 pick the fields in order.
     */
    private static void type(Activity screen, int itemId, String text) {
        ((EditText) screen.findViewById(itemId).findViewById(R.id.etInputItemInput)).setText(text);
    }

    /**
     * Returns the Data.ShopUser object of a GetUser response for user 1003, so checks see what the
     * backend stored.
     */
    private static JsonObject user() throws Exception {
        JsonObject request = MineTab.request("GetUser");
        request.addProperty("UserId", 1003);
        return MineTab.backend(request).getAsJsonObject("Data").getAsJsonObject("ShopUser");
    }

    @Test
    public void aNewNameIsSavedAndShownOnTheAccount() throws Exception {
        ComChangeAccountInfoActivity screen = change(R.id.layoutTrueName);
        type(screen, R.id.layout1, "周经理");
        MineTab.tap(screen, R.id.btConfirm);
        // The account row is checked only after the change screen has closed.
        AppHost.await("the screen closes", screen::isFinishing);
        AppHost.await("the account shows the new name", () -> "周经理".equals(MineTab.extraOf(account, R.id.layoutTrueName)));
        assertEquals("周经理", user().get("UserNick").getAsString());

        // Restores the nickname the setup of every test asserts.
        JsonObject back = MineTab.request("UpdateShopUser");
        JsonObject item = new JsonObject();
        item.addProperty("UserId", 1003);
        item.addProperty("UserNick", "周店长");
        back.add("ShopUserItem", item);
        MineTab.backend(back);
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        ComChangeAccountInfoActivity screen = change(R.id.layoutTrueName);
        // Spaces only: the test expects this to count as an empty name.
        type(screen, R.id.layout1, "  ");
        MineTab.tap(screen, R.id.btConfirm);
        AppHost.awaitToast("请输入姓名");
        // Gives the app 500 ms to act on a save it should refuse, so the checks below don't pass
        // just because nothing had happened yet.
        AppHost.runFor(500);
        assertFalse(screen.isFinishing());
        assertEquals("周店长", user().get("UserNick").getAsString());
    }

    @Test
    public void aNewPhoneNeedsTheCodeSentToIt() throws Exception {
        ComChangeAccountInfoActivity screen = change(R.id.layoutPhone);
        type(screen, R.id.layout1, "13900000201");
        // The second item's tvExtra is the send-code control; it is disabled once the code is
        // sent, which the next wait watches.
        screen.findViewById(R.id.layout2).findViewById(R.id.tvExtra).performClick();
        AppHost.await("the code is sent", () -> !screen.findViewById(R.id.layout2).findViewById(R.id.tvExtra).isEnabled());
        // A wrong code is refused with a toast and the screen stays open; the test expects 123456
        // to be accepted.
        type(screen, R.id.layout2, "000000");
        MineTab.tap(screen, R.id.btConfirm);
        AppHost.awaitToast("验证码错误或已过期");
        assertFalse(screen.isFinishing());

        type(screen, R.id.layout2, "123456");
        MineTab.tap(screen, R.id.btConfirm);
        AppHost.await("the screen closes", screen::isFinishing);
        AppHost.await("the account shows the new phone", () -> "13900000201".equals(MineTab.extraOf(account, R.id.layoutPhone)));

        // Sets the user's phone back through the backend.
        JsonObject back = MineTab.request("UpdateUserPhone");
        back.addProperty("UserId", 1003);
        back.addProperty("Phone", "13700000201");
        MineTab.backend(back);
    }

    @Test
    public void thePasswordChangesOnlyWithTheOldOneAndAMatchingRepeat() throws Exception {
        ComChangeAccountInfoActivity screen = change(R.id.layoutChangePassWd);
        // Correct old password but a repeat that differs, so the mismatch toast must come first.
        type(screen, R.id.layout1, "store123");
        type(screen, R.id.layout2, "store456");
        type(screen, R.id.layout3, "store457");
        MineTab.tap(screen, R.id.btConfirm);
        AppHost.awaitToast("两次输入的新密码不一致");

        // Clears recorded toasts so the next wait sees only toasts from the next tap.
        ShadowToast.reset();
        // The repeat now matches layout2, so only the old password is wrong.
        type(screen, R.id.layout1, "wrong");
        type(screen, R.id.layout3, "store456");
        MineTab.tap(screen, R.id.btConfirm);
        AppHost.awaitToast("原密码错误");
        assertFalse(screen.isFinishing());

        // layout2 and layout3 still hold store456 from the step above.
        type(screen, R.id.layout1, "store123");
        MineTab.tap(screen, R.id.btConfirm);
        AppHost.awaitToast("修改成功");
        assertTrue(screen.isFinishing());

        // Changes the password back using the new one as OldPwd; StateCode 0 is asserted so a
        // failed restore is reported here and not as a failed login in the next test.
        JsonObject back = MineTab.request("UpdateUserPwd");
        back.addProperty("UserId", 1003);
        back.addProperty("OldPwd", "store456");
        back.addProperty("NewPwd", "store123");
        assertEquals(0, MineTab.backend(back).get("StateCode").getAsInt());
    }

    @Test
    public void aCroppedHeadImageIsUploadedAndShown() throws Exception {
        // Precondition, kept by the restore at the end of this test.
        assertEquals("", user().get("HeadPic").getAsString());
        Bitmap head = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        head.eraseColor(Color.RED);
        // what the crop screen hands back
        CommonEvent cropped = CommonEvent.IMAGE_CROP_ACTIVITY_RETURN;
        // The test expects the account screen to take this posted event and upload the bitmap; the
        // upload is seen only through the backend's HeadPic field.
        cropped.setObj(head);
        EventBus.getDefault().post(cropped);
        // user() throws checked exceptions, so a failing request is rethrown as AssertionError and
        // fails the test.
        AppHost.await("the head image is uploaded", () -> {
            try {
                return !user().get("HeadPic").getAsString().isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        String name = user().get("HeadPic").getAsString();
        // For a stored name abc.jpg the URL must end with files/1003/abc.jpg.
        assertTrue(name.endsWith(".jpg"));
        assertTrue(user().get("HeadPicUrl").getAsString().endsWith("files/1003/" + name));

        // Clears HeadPic again so the precondition above holds on the next run.
        JsonObject back = MineTab.request("UpdateShopUser");
        JsonObject item = new JsonObject();
        item.addProperty("UserId", 1003);
        item.addProperty("HeadPic", "");
        back.add("ShopUserItem", item);
        MineTab.backend(back);
    }
}
