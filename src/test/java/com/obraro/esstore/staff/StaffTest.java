/*
 * Runs the Store tab's staff management screens under Robolectric: before each test it logs in,
 * opens the staff list and waits until the list adapter holds data. Members are found by true name
 * in the adapter data rather than by view, so positions are looked up again after reloads. The add
 * flow is built from helpers called in order: openAddStaff through the title bar menu, fillIn,
 * chooseRole on the role screen, addArea through the area picker, then saveAndExpect, which taps
 * save and waits for the given toast. The tests cover adding members, the field checks, editing,
 * disabling and re-enabling, deleting after confirmation, and uploading a cropped head image.
 */
package com.obraro.esstore.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.obraro.base.entities.ShopUserListItem;
import com.obraro.edinershop.AppHost;
import com.obraro.edinershop.business.view.activity.MainActivity;
import com.obraro.esstore.R;
import com.obraro.esstore.ui.activity.AddStaffActivity;
import com.obraro.esstore.ui.activity.ImageCropActivity;
import com.obraro.esstore.ui.activity.SelectRoleActivity;
import com.obraro.esstore.ui.activity.StaffDetailActivity;
import com.obraro.esstore.ui.activity.StaffManageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The staff jobs of the Store tab, from the login on, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class StaffTest {

    /**
     * Staff list screen opened in setup; every helper reads its normalRvFragment.
     */
    private StaffManageActivity staff;

    @Before
    public void openTheStaffList() throws Exception {
        StoreTab.newStart();
        MainActivity main = StoreTab.open("admin", "admin123");
        staff = StoreTab.enter(main, R.id.layoutStaff);
        // Waits for the first load so positionOf and list rows can be used at once.
        AppHost.await("the staff list", () -> !staff.normalRvFragment.rvAdapter.getData().isEmpty());
    }

    private List<ShopUserListItem> members() {
        return staff.normalRvFragment.rvAdapter.getData();
    }

    /**
     * Linear scan by exact true name over the live adapter data; returns -1 when no member has
     * that name.
     */
    private int positionOf(String trueName) {
        for (int i = 0; i < members().size(); i++) {
            if (members().get(i).getTrueName().equals(trueName)) {
                return i;
            }
        }
        return -1;
    }

    private RecyclerView list() {
        return StoreTab.find(staff.normalRvFragment.getView(), RecyclerView.class);
    }

    private AddStaffActivity openAddStaff() throws Exception {
        TitleBar bar = staff.findViewById(R.id.titlebar);
        // the bar names the screen and shows the action that opens the menu
        assertEquals("员工管理", bar.getTitle().toString());
        assertEquals("添加", bar.getRightView().getText().toString());
        // The right view opens a popup menu; its add entry is taken from the latest popup the
        // application showed.
        bar.getRightView().performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView add = StoreTab.find(menu.getContentView(), TextView.class);
        assertEquals("添加员工", add.getText().toString());
        add.performClick();
        return AppHost.startNextActivity(10_000);
    }

    /**
     * item is an input-item layout id; the text goes into its inner etInputItemInput field.
     */
    private static void type(Activity screen, int item, String text) {
        ((TextView) screen.findViewById(item).findViewById(R.id.etInputItemInput)).setText(text);
    }

    /** Types a new member's name, phone and user name, and the password 123456 twice. */
    private static void fillIn(Activity screen, String nickname, String phone, String username) {
        type(screen, R.id.layoutNickname, nickname);
        type(screen, R.id.layoutPhoneNum, phone);
        type(screen, R.id.layoutUsername, username);
        type(screen, R.id.layoutPasswd, "123456");
        type(screen, R.id.layoutRepeatPasswd, "123456");
    }

    /** Opens the role list from the screen's role item, picks the named role and comes back. */
    private static void chooseRole(Activity screen, String roleName) throws Exception {
        // The role item's extra text both opens the role screen and, once a role is picked, shows
        // its name.
        screen.findViewById(R.id.layoutRole).findViewById(R.id.tvExtra).performClick();
        SelectRoleActivity roles = AppHost.startNextActivity(10_000);
        RecyclerView list = roles.findViewById(R.id.rvSelectRole);
        // Exactly three roles are expected; if none of them has roleName, nothing is clicked and
        // the isFinishing check fails.
        AppHost.await("the roles", () -> list.getAdapter().getItemCount() == 3);
        for (int i = 0; i < 3; i++) {
            View row = StoreTab.row(list, i);
            if (((TextView) row.findViewById(R.id.tv_role_name)).getText().toString().equals(roleName)) {
                row.performClick();
                break;
            }
        }
        assertTrue(roles.isFinishing());
        assertEquals(roleName, ((TextView) screen.findViewById(R.id.layoutRole).findViewById(R.id.tvExtra)).getText().toString());
    }

    private static void saveAndExpect(AddStaffActivity add, String message) throws InterruptedException {
        // Recorded toasts are cleared first so the awaited message must come from this save.
        ShadowToast.reset();
        StoreTab.tapAgain(add.findViewById(R.id.bt_save));
        AppHost.awaitToast(message);
    }

    private static void addArea(AddStaffActivity add) throws InterruptedException {
        // the areas come from the backend; the picker opens once they are there and offers the first of each level
        AppHost.await("the picker is ready", () -> {
            // Each attempt clears the recorded dialogs, so a dialog counts only if this tap opened
            // it; a tap that throws counts as not ready yet.
            ShadowDialog.reset();
            try {
                StoreTab.tapAgain(add.findViewById(R.id.layoutAddArea));
            } catch (Exception notYet) {
                return false;
            }
            return ShadowDialog.getLatestDialog() != null;
        });
        // Confirming without changing the picker keeps its first entry at each level.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
    }

    private void awaitMember(String trueName) throws InterruptedException {
        AppHost.await("the list shows " + trueName, () -> positionOf(trueName) >= 0);
    }

    @Test
    public void aNewMemberIsAddedWithAChosenRoleAndShownInTheList() throws Exception {
        AddStaffActivity add = openAddStaff();
        fillIn(add, "孙小红", "13900000011", "sunxiaohong");
        // This role needs no area, so the save succeeds right after choosing it.
        chooseRole(add, "超级管理员");
        saveAndExpect(add, "添加成功");
        assertTrue(add.isFinishing());
        awaitMember("孙小红");
        assertEquals("超级管理员", members().get(positionOf("孙小红")).getShopRoleName());
    }

    @Test
    public void aCityManagerNeedsACityAndGetsThePickedOne() throws Exception {
        AddStaffActivity add = openAddStaff();
        fillIn(add, "钱经理", "13900000012", "qianjingli");
        chooseRole(add, "城市经理");
        // Choosing the city manager role shows the areas section, and saving without an area is
        // blocked.
        assertTrue(add.findViewById(R.id.layoutAreas).isShown());
        assertEquals("添加城市", ((TextView) add.findViewById(R.id.layoutAddArea).findViewById(R.id.tvAdd)).getText().toString());
        saveAndExpect(add, "请至少选择一个城市或区域");

        addArea(add);
        RecyclerView areas = add.findViewById(R.id.rvArea);
        // The default pick appears as the first area row, as province and city joined by a slash.
        assertEquals("上海/上海市", ((TextView) StoreTab.row(areas, 0).findViewById(R.id.tvArea)).getText().toString());

        saveAndExpect(add, "添加成功");
        awaitMember("钱经理");
    }

    @Test
    public void theFieldChecksStopASaveWithTheirMessage() throws Exception {
        // The checks fire in this order, each fixed field exposing the next: missing login name,
        // "short" at 5 characters is outside 6 to 23, missing name, missing phone, the 7-digit
        // phone rejected as not 11 digits, mismatched passwords, then missing role; the screen
        // stays open throughout.
        AddStaffActivity add = openAddStaff();
        saveAndExpect(add, "请填写登录名");
        type(add, R.id.layoutUsername, "short");
        saveAndExpect(add, "登录名长度为6到23位之间");
        type(add, R.id.layoutUsername, "zhaoliu01");
        saveAndExpect(add, "请填写姓名");
        type(add, R.id.layoutNickname, "赵六");
        type(add, R.id.layoutPasswd, "123456");
        type(add, R.id.layoutRepeatPasswd, "123456");
        saveAndExpect(add, "请填写手机号");
        type(add, R.id.layoutPhoneNum, "1390000");
        saveAndExpect(add, "请输入合法的11位手机号");
        type(add, R.id.layoutPhoneNum, "13900000013");
        type(add, R.id.layoutRepeatPasswd, "654321");
        saveAndExpect(add, "登录密码与重复密码不一致");
        type(add, R.id.layoutRepeatPasswd, "123456");
        saveAndExpect(add, "请选择角色");
        assertFalse(add.isFinishing());
    }

    @Test
    public void aMemberIsEditedOnTheDetailScreen() throws Exception {
        // The detail screen loads asynchronously, so the nickname field is the signal that the
        // member's data arrived.
        StoreTab.row(list(), positionOf("林经理")).findViewById(R.id.layoutStaffMangeRoot).performClick();
        StaffDetailActivity detail = AppHost.startNextActivity(10_000);
        TextView nick = detail.findViewById(R.id.layoutUserNick).findViewById(R.id.etInputItemInput);
        AppHost.await("the member's details", () -> "林经理".equals(nick.getText().toString()));
        assertEquals("cityboss", ((TextView) detail.findViewById(R.id.layoutUserName).findViewById(R.id.etInputItemInput)).getText().toString());
        RecyclerView areas = detail.findViewById(R.id.rvArea);
        assertEquals("上海/上海市", ((TextView) StoreTab.row(areas, 0).findViewById(R.id.tvArea)).getText().toString());

        ((TextView) detail.findViewById(R.id.layoutPhone).findViewById(R.id.etInputItemInput)).setText("13600000022");
        // Saving raises a toast, closes the screen, and the list later carries the new phone.
        detail.findViewById(R.id.btSaveStaffDetail).performClick();
        AppHost.awaitToast("更新信息成功");
        assertTrue(detail.isFinishing());
        AppHost.await("the list shows the new phone", () -> "13600000022".equals(members().get(positionOf("林经理")).getPhone()));
    }

    @Test
    public void aMemberIsDisabledAndEnabledAgain() throws Exception {
        // The position is taken once before disabling; state 255 marks a disabled member and 0 an
        // enabled one.
        int position = positionOf("林经理");
        TextView toggle = StoreTab.row(list(), position).findViewById(R.id.btSideMenuRelogin);
        assertEquals("禁用登录", toggle.getText().toString());
        toggle.performClick();
        AppHost.await("disabled", () -> members().get(position).getState() == 255);
        AppHost.await("the row offers to enable", () -> "恢复登录".equals(
                ((TextView) list().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btSideMenuRelogin)).getText().toString()));

        // Reloading from the backend shows the disabled state was stored, not only changed in the
        // adapter; the member is then found by name again instead of reusing position.
        staff.normalRvFragment.manualRefresh();
        AppHost.await("the backend keeps it", () -> positionOf("林经理") >= 0 && members().get(positionOf("林经理")).getState() == 255);
        StoreTab.tapAgain(StoreTab.row(list(), positionOf("林经理")).findViewById(R.id.btSideMenuRelogin));
        AppHost.await("enabled", () -> members().get(positionOf("林经理")).getState() == 0);
    }

    @Test
    public void aMemberIsDeletedAfterTheConfirmation() throws Exception {
        // A temporary member is created first; area manager needs an area, and the save is tapped
        // without waiting for its toast because the list check follows.
        AddStaffActivity add = openAddStaff();
        fillIn(add, "李临时", "13900000014", "lilinshi");
        chooseRole(add, "区域经理");
        addArea(add);
        StoreTab.tapAgain(add.findViewById(R.id.bt_save));
        awaitMember("李临时");

        StoreTab.row(list(), positionOf("李临时")).findViewById(R.id.btSideMenuDelete).performClick();
        // Gives the delete confirmation time to attach; the last DialogFragment in the fragment
        // manager is taken.
        AppHost.runFor(100);
        DialogFragment confirm = null;
        for (Fragment f : staff.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                confirm = (DialogFragment) f;
            }
        }
        assertNotNull(confirm);
        assertEquals("确定删除员工 李临时?", ((TextView) confirm.getDialog().findViewById(R.id.tvContent)).getText().toString());
        confirm.getDialog().findViewById(R.id.tvConfirm).performClick();
        // The row disappears first; a manual refresh then reloads the list, and an existing member
        // showing up marks the reload as done before the deleted one is checked absent.
        AppHost.await("removed from the list", () -> positionOf("李临时") < 0);
        staff.normalRvFragment.manualRefresh();
        AppHost.runFor(500);
        AppHost.await("the list is loaded again", () -> positionOf("陈总") >= 0);
        assertEquals(-1, positionOf("李临时"));
    }

    @Test
    public void aHeadImageIsPickedCroppedAndUploaded() throws Exception {
        StoreTab.row(list(), positionOf("林经理")).findViewById(R.id.layoutStaffMangeRoot).performClick();
        StaffDetailActivity detail = AppHost.startNextActivity(10_000);
        TextView nick = detail.findViewById(R.id.layoutUserNick).findViewById(R.id.etInputItemInput);
        AppHost.await("the member's details", () -> "林经理".equals(nick.getText().toString()));

        // Tapping the head opens a choice dialog; the album option starts a pick activity for a
        // result.
        detail.findViewById(R.id.layoutHead).findViewById(R.id.ivHead).performClick();
        AppHost.runFor(100);
        DialogFragment choice = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                choice = (DialogFragment) f;
            }
        }
        assertNotNull(choice);
        choice.getDialog().findViewById(R.id.tvSelectFromAlbum).performClick();
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A 600 × 800 red PNG is written to the cache and returned as the pick result, which opens
        // the crop screen.
        File picture = new File(detail.getCacheDir(), "head.png");
        Bitmap photo = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ImageCropActivity crop = AppHost.startNextActivity(10_000);
        ImageView cut = crop.findViewById(R.id.ivPicCut);
        AppHost.await("the picture is shown to crop", () -> cut.getDrawable() != null);
        crop.findViewById(R.id.ivConfirm).performClick();
        // Confirming the crop hands a bitmap back to the detail screen; it is square even though
        // the source was 600 × 800.
        AppHost.await("the crop is handed back", () -> detail.getHeadPicBp() != null);
        assertTrue(crop.isFinishing());
        Bitmap head = detail.getHeadPicBp();
        assertEquals(head.getWidth(), head.getHeight());

        ShadowToast.reset();
        detail.findViewById(R.id.btSaveStaffDetail).performClick();
        AppHost.awaitToast("更新信息成功");
        // Saving uploads the head; the member's head URL then contains the "/files/1002/" path
        // segment.
        AppHost.await("the list shows the new head", () -> {
            String url = members().get(positionOf("林经理")).getHeadPic();
            return url != null && url.contains("/files/1002/");
        });
    }
}
