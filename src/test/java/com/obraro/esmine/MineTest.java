/*
 * Checks the Mine tab's entries for two logins under Robolectric: the chain account and a store
 * account. Each test starts fresh and logs in through MineTab.open, which returns only once the
 * tab shows the given shop name. It then opens an entry and checks the screen it leads to. Screens
 * that load data are first waited on through one row, and the other rows are read after that. The
 * logout test also asks the backend directly whether the old login key still works.
 */
package com.obraro.esmine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obraro.base.app.constants.AppConstants;
import com.obraro.base.sp.MySharedPreferences;
import com.obraro.edinershop.AppHost;
import com.obraro.edinershop.business.view.activity.LoginActivity;
import com.obraro.esmine.activity.AboutUsActivity;
import com.obraro.esmine.activity.MineDownLoadActivity;
import com.obraro.esmine.activity.StoreInfoActivity;
import com.obraro.esmine.activity.SubStoreInfoActivity;
import com.obraro.esmine.dialog.LogoutDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Before
    public void start() throws Exception {
        // A fresh app and cleared toasts for each test, so no login or toast from an earlier test
        // is seen.
        MineTab.newStart();
    }

    @Test
    public void theChainsHeadOpensItsBrandInfo() throws Exception {
        View mine = MineTab.open("admin", "admin123", "好味连锁");
        // The chain account's tab hides the order-reminder entry; the store account's tab has it
        // (StoreSettingsTest enters it).
        assertFalse(mine.findViewById(R.id.layoutOrderRemind).isShown());
        // The same head entry opens StoreInfoActivity for the chain and SubStoreInfoActivity for a
        // store, as the next test shows.
        StoreInfoActivity info = MineTab.enter(mine, R.id.layoutStoreHead);
        // The contact user name is the row waited on; the rows below are read once it has arrived.
        AppHost.await("the brand and its contact", () -> "admin".equals(MineTab.extraOf(info, R.id.layoutContactUserName)));
        assertEquals("021-50000000", MineTab.extraOf(info, R.id.layoutStorePhone));
        assertEquals("陈总", MineTab.extraOf(info, R.id.layoutContactTrueName));
        assertEquals("13600000001", MineTab.extraOf(info, R.id.layoutContactPhone));
    }

    @Test
    public void aStoresHeadOpensItsInfoWithItsPictures() throws Exception {
        View mine = MineTab.open("zhangjiang", "store123", "好味张江店");
        SubStoreInfoActivity info = MineTab.enter(mine, R.id.layoutStoreHead);
        AppHost.await("the store", () -> "好味张江店".equals(((TextView) info.findViewById(R.id.tvSubStoreName)).getText().toString()));
        assertEquals("上海上海市浦东新区张江路100号", MineTab.extraOf(info, R.id.layoutSubStoreAddress));
        assertEquals("40分钟", MineTab.extraOf(info, R.id.layoutPromiseTime));
        assertEquals("20元", MineTab.extraOf(info, R.id.layoutBeginPrice));
        RecyclerView pictures = info.findViewById(R.id.rvShowPic);
        assertTrue(pictures.isShown());
        // The store's backend data holds two pictures, and the list must be shown, not merely
        // filled.
        assertEquals(2, pictures.getAdapter().getItemCount());
    }

    @Test
    public void aboutUsShowsTheCompanysPhone() throws Exception {
        View mine = MineTab.open("admin", "admin123", "好味连锁");
        AboutUsActivity about = MineTab.enter(mine, R.id.layoutAboutUs);
        assertEquals("4000-000-000", MineTab.extraOf(about, R.id.layoutPhone));
    }

    @Test
    public void theDownloadPageShowsTheAppsLinkAsACode() throws Exception {
        View mine = MineTab.open("admin", "admin123", "好味连锁");
        MineDownLoadActivity download = MineTab.enter(mine, R.id.layoutDownloadQrCode);
        // The test reads the QR image's pixels and decodes them with ZXing, so it checks what the
        // code says and not only that an image is shown.
        Bitmap code = ((BitmapDrawable) ((ImageView) download.findViewById(R.id.ivDownLoad)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // getPixels writes one ARGB int per pixel, row by row with a stride of the width, which is
        // the layout RGBLuminanceSource expects.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        assertEquals(AppConstants.APP_DOWNLOAD_PATH, text);
    }

    @Test
    public void checkingForUpdatesAtTheLatestVersionSaysSo() throws Exception {
        View mine = MineTab.open("admin", "admin123", "好味连锁");
        // A plain click is enough here: this view has not been tapped before, so no double-tap
        // wait applies.
        mine.findViewById(R.id.layoutCheckUpdate).performClick();
        AppHost.awaitToast("当前版本为最新版本");
    }

    @Test
    public void loggingOutClearsTheLoginAndOpensTheLoginScreen() throws Exception {
        View mine = MineTab.open("admin", "admin123", "好味连锁");
        mine.findViewById(R.id.layoutLogout).performClick();
        // Gives the dialog time to be added to the fragment manager before the search below.
        AppHost.runFor(100);
        LogoutDialog dialog = null;
        // The dialog is looked up among the hosting activity's fragments; if more than one
        // matches, the last one wins.
        for (Fragment f : ((FragmentActivity) mine.getContext()).getSupportFragmentManager().getFragments()) {
            if (f instanceof LogoutDialog) {
                dialog = (LogoutDialog) f;
            }
        }
        assertNotNull(dialog);
        // The key is taken before confirming, since logging out clears the stored login.
        String key = MySharedPreferences.INSTANCE.getLoginUserInfo().getLoginKey();
        ((DialogFragment) dialog).requireDialog().findViewById(R.id.tvConfirm).performClick();
        Activity next = AppHost.startNextActivity(10_000);
        assertEquals(LoginActivity.class, next.getClass());
        assertFalse(MySharedPreferences.INSTANCE.isLogin());
        // the backend has ended the session too
        com.google.gson.JsonObject request = MineTab.request("GetUserMenuList");
        request.addProperty("loginkey", key);
        // The test expects StateCode 255 for a request whose login key has been ended.
        assertEquals(255, MineTab.backend(request).get("StateCode").getAsInt());
    }
}
