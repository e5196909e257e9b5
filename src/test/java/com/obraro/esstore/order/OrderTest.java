/*
 * Runs the Store tab's order screens end to end under Robolectric. Each test logs in, enters a
 * screen from the main activity, taps its views and then polls with AppHost.await until the
 * asynchronous result shows, instead of sleeping. The helpers dialogOf and rowWith and the await
 * lambdas keep re-reading fragments, adapters and shared preferences until the expected state
 * appears. The tests cover entering and leaving a sub-store, the order form's checks and
 * submission, the exact total, the address map driven by a simulated GPS fix, and forwarding an
 * order to another store and cancelling it.
 */
package com.obraro.esstore.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.obraro.base.eventbus.CommonEvent;
import com.obraro.base.sp.MySharedPreferences;
import com.obraro.base.utils.JumpUtil;
import com.obraro.edinershop.AppHost;
import com.obraro.edinershop.business.view.activity.MainActivity;
import com.obraro.esstore.R;
import com.obraro.esstore.logic.base.activity.BaseSearchVMActivity;
import com.obraro.esstore.logic.entities.http.OrderFoodInput;
import com.obraro.esstore.logic.entities.http.OrderInput;
import com.obraro.esstore.staff.StoreTab;
import com.obraro.esstore.ui.activity.OrderTransToActivity;
import com.obraro.esstore.ui.activity.PickUpMealActivity;
import com.obraro.esstore.ui.activity.PlaceOrderActivity;
import com.obraro.esstore.ui.activity.SelectAddressActivity;
import com.obraro.esstore.ui.activity.SelectStoreActivity;
import com.obraro.esstore.ui.activity.SubStoreActivity;
import com.obraro.esstore.ui.activity.SubmitOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** The store and order jobs of the Store tab, from the login on, against the stand-in backend and map search. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * MainActivity returned by the login in openTheStoreTab; every test starts its navigation from
     * it.
     */
    private MainActivity main;

    @Before
    public void openTheStoreTab() throws Exception {
        // Runs before every test, so newStart is called and a fresh login happens each time
        // instead of carrying on from the previous test's screens.
        StoreTab.newStart();
        main = StoreTab.open("admin", "admin123");
    }

    /**
     * Finds the RecyclerView inside the screen's normalRvFragment view; the sub-store, store,
     * pick-up and forwarding screens all keep their lists there.
     */
    private static RecyclerView listOf(BaseSearchVMActivity<?, ?> screen) {
        return StoreTab.find(screen.normalRvFragment.getView(), RecyclerView.class);
    }

    /**
     * Polls the fragment manager until a DialogFragment with a created dialog is attached;
     * fragments whose getDialog is still null are skipped. If several qualify, the last one in
     * getFragments order wins. The one-element array carries the result out of the lambda, since a
     * lambda may only capture effectively final locals.
     */
    private static DialogFragment dialogOf(FragmentActivity screen) throws InterruptedException {
        DialogFragment[] found = new DialogFragment[1];
        AppHost.await("a dialog", () -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    found[0] = (DialogFragment) f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The row of a list whose text view holds the given text. */
    private static View rowWith(RecyclerView list, int textId, String text) throws InterruptedException {
        // Waits only until the adapter has rows, then scans them once; if the text has not arrived
        // yet or no row matches, it throws AssertionError instead of waiting longer, which is why
        // the forwarding test wraps it in try/catch inside await.
        AppHost.await("a row with " + text, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = StoreTab.row(list, i);
            TextView view = row.findViewById(textId);
            // The match is exact, and rows without a view of that id are skipped.
            if (view != null && view.getText().toString().equals(text)) {
                return row;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /**
     * item is an input-item layout; the text goes into its inner etInputItemInput field.
     */
    private static void type(View item, String text) {
        ((EditText) item.findViewById(R.id.etInputItemInput)).setText(text);
    }

    @Test
    public void aSubStoreIsEnteredAndLeftForTheChain() throws Exception {
        SubStoreActivity subStores = StoreTab.enter(main, R.id.layoutSubStore);
        View shop = rowWith(listOf(subStores), R.id.tvShopName, "好味张江店");
        shop.performClick();
        // Tapping a shop raises a confirmation dialog whose content names that shop.
        DialogFragment confirm = dialogOf(subStores);
        assertEquals("确定进入子店好味张江店?",
                ((TextView) confirm.getDialog().findViewById(R.id.tvContent)).getText().toString());
        confirm.getDialog().findViewById(R.id.tvConfirm).performClick();

        // Confirming starts a new MainActivity, and the preferences then hold the sub-store's shop
        // id 201 with login state 2.
        MainActivity inShop = AppHost.startNextActivity(10_000);
        assertEquals(201, MySharedPreferences.INSTANCE.getLoginUserInfo().getShopId());
        assertEquals(Integer.valueOf(2), MySharedPreferences.INSTANCE.getShopLoginState());
        // The sub-store layout is shown as a way back only while inside a sub-store.
        StoreTab.show(inShop);
        TextView back = inShop.findViewById(R.id.layoutSubStore);
        assertTrue(back.isShown());
        back.performClick();
        // Leaving is asynchronous, so the wait polls until the stored shop id is the chain's 100;
        // its shop type is then 0.
        AppHost.await("back in the chain", () -> MySharedPreferences.INSTANCE.getLoginUserInfo().getShopId() == 100);
        assertEquals(0, MySharedPreferences.INSTANCE.getLoginUserInfo().getShopType());
        // the chain's main screen comes back in place of the store's
        assertEquals(MainActivity.class, AppHost.startNextActivity(10_000).getClass());
    }

    @Test
    public void anOrderIsPlacedForAChosenStoreAndAddressAndSubmitted() throws Exception {
        PlaceOrderActivity place = StoreTab.enter(main, R.id.tvTakeOutOrder);
        RecyclerView form = place.findViewById(R.id.rvContainer);

        // the checks the form makes before it goes on
        StoreTab.tapAgain(place.findViewById(R.id.btPlaceOrder));
        AppHost.awaitToast("请选择下单门店");

        // Form rows: 0 is the store header, 1 the goods, 3 the delivery details.
        StoreTab.row(form, 0).findViewById(R.id.layoutStoreHead).performClick();
        SelectStoreActivity stores = AppHost.startNextActivity(10_000);
        View store = rowWith(listOf(stores), R.id.tvShopName, "好味徐汇店");
        // the screen first marks the store the form had, once its list is there
        StoreTab.tapAgain(store);
        AppHost.await("the store is chosen", () -> stores.getSelectingStoreBean() != null);
        assertEquals("好味徐汇店", stores.getSelectingStoreBean().getCommonStoreName());
        // Pressing back both finishes the store screen and hands the chosen store to row 0 of the
        // form.
        stores.onBackPressed();
        assertTrue(stores.isFinishing());
        AppHost.await("the chosen store", () -> "好味徐汇店".equals(StoreTab.textAt(form, 0, R.id.tvShopName)));

        // The checks run in order; each tap below fills one more field: name only gives the phone
        // prompt, the 7-digit phone is rejected as invalid, and the 11-digit one moves on to the
        // missing address.
        View deliver = StoreTab.row(form, 3);
        type(deliver.findViewById(R.id.layoutName), "王先生");
        // Recorded toasts are cleared before each tap so a toast from an earlier check is not left
        // among them.
        ShadowToast.reset();
        StoreTab.tapAgain(place.findViewById(R.id.btPlaceOrder));
        AppHost.awaitToast("请填写手机号");
        type(deliver.findViewById(R.id.layoutPhone), "1380000");
        ShadowToast.reset();
        StoreTab.tapAgain(place.findViewById(R.id.btPlaceOrder));
        AppHost.awaitToast("请输入有效的手机号码");
        type(deliver.findViewById(R.id.layoutPhone), "13800000001");
        ShadowToast.reset();
        StoreTab.tapAgain(place.findViewById(R.id.btPlaceOrder));
        AppHost.awaitToast("请选择送货地址");

        SelectAddressActivity map = openTheMap(deliver);
        EditText keyword = map.findViewById(R.id.et_keyword);
        keyword.setText("体育场");
        // Typing the keyword brings up a popup of input tips; the array carries the popup out of
        // the polling lambda.
        PopupWindow[] tips = new PopupWindow[1];
        AppHost.await("the input tips", () -> {
            tips[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return tips[0] != null && tips[0].isShowing();
        });
        RecyclerView tipList = tips[0].getContentView().findViewById(R.id.tipsRecyclerView);
        View tip = rowWith(tipList, R.id.tvTips, "上海体育场");
        // Tapping a tip reloads the places list around it, so the wait is for the first place to
        // carry the tip's name.
        tip.findViewById(R.id.clTipsItem).performClick();
        RecyclerView pois = map.findViewById(R.id.poiRecyclerView);
        AppHost.await("the places around the tip", () -> "上海体育场".equals(StoreTab.textAt(pois, 0, R.id.tvArea)));
        StoreTab.row(pois, 0).findViewById(R.id.clPoiItem).performClick();
        // Choosing a place finishes the map and writes its name into the area field of row 3.
        assertTrue(map.isFinishing());
        AppHost.await("the chosen address", () -> "上海体育场".equals(StoreTab.textAt(form, 3, R.id.layoutAreas, R.id.etInputItemInput)));

        // Row 3 is looked up again here rather than reusing the view fetched before the map
        // opened.
        deliver = StoreTab.row(form, 3);
        type(deliver.findViewById(R.id.layoutAddress), "3号门");
        View good = StoreTab.row(form, 1);
        type(good.findViewById(R.id.layoutGoodName), "宫保鸡丁");
        type(good.findViewById(R.id.layoutGoodPrice), "28");
        type(good.findViewById(R.id.layoutGoodNum), "2");
        StoreTab.tapAgain(place.findViewById(R.id.btPlaceOrder));
        SubmitOrderActivity submit = AppHost.startNextActivity(10_000);
        assertEquals("好味徐汇店", ((TextView) submit.findViewById(R.id.tv_shop_name)).getText().toString());
        // The address is the area followed by the typed door text; the total is 28 × 2 = 56.00.
        assertEquals("上海体育场3号门", ((TextView) submit.findViewById(R.id.tv_address)).getText().toString());
        // No delivery time was chosen, so the default label shows.
        assertEquals("默认时间", ((TextView) submit.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("总价  ¥56.00", ((TextView) submit.findViewById(R.id.tv_price_sum)).getText().toString());
        submit.findViewById(R.id.btSubmitOrder).performClick();
        AppHost.awaitToast("下单成功");
        assertTrue(submit.isFinishing());
        // After submission the order screen resets its form; the check only needs a store name
        // that exists and is no longer the one just used.
        AppHost.await("the form is cleared", () -> {
            RecyclerView cleared = place.findViewById(R.id.rvContainer);
            String shop = StoreTab.textAt(cleared, 0, R.id.tvShopName);
            return shop != null && !shop.equals("好味徐汇店");
        });
    }

    @Test
    public void theTotalToSubmitIsCountedToTheFen() throws Exception {
        // Builds the order directly and routes to the submit screen through JumpUtil, skipping the
        // form.
        OrderInput order = new OrderInput();
        order.getOrderFoodList().add(new OrderFoodInput("宫保鸡丁", new BigDecimal("19.9"), 2));
        order.getOrderFoodList().add(new OrderFoodInput("米饭", new BigDecimal("9.9"), 1));
        JumpUtil.INSTANCE.jumpToActivity("/esstore/SubmitOrderActivity", CommonEvent.JUMP_TO_ORDER_SUBMIT_ACTIVITY, order);
        SubmitOrderActivity submit = AppHost.startNextActivity(10_000);
        // BigDecimal from strings keeps 19.9 × 2 + 9.9 × 1 = 39.8 + 9.9 = 49.70 exact to the fen,
        // with no binary floating-point rounding.
        assertEquals("总价  ¥49.70", ((TextView) submit.findViewById(R.id.tv_price_sum)).getText().toString());
    }

    /** Opens the address map from the form where the device is at the given place, and waits for its places. */
    private SelectAddressActivity openTheMap(View deliver) throws Exception {
        // Permissions, the enabled GPS provider and a simulated fix must all be in place before
        // the map opens, so its first location lookup finds them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2040);
        here.setLongitude(121.5905);
        // The fix is stamped with the current time so it reads as fresh.
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(here);

        deliver.findViewById(R.id.tvSelectAddress).performClick();
        SelectAddressActivity map = AppHost.startNextActivity(10_000);
        TextView city = map.findViewById(R.id.tvCity);
        // The city label is the signal that the location was resolved; the first place is then
        // read at once, without a further wait.
        AppHost.await("the city of the place", () -> "上海市".equals(city.getText().toString()));
        RecyclerView pois = map.findViewById(R.id.poiRecyclerView);
        assertEquals("张江高科技园区", ((TextView) StoreTab.row(pois, 0).findViewById(R.id.tvArea)).getText().toString());
        return map;
    }

    @Test
    public void theMapListsThePlacesAroundTheDeviceAndTheChosenOneIsHandedBack() throws Exception {
        PlaceOrderActivity place = StoreTab.enter(main, R.id.tvTakeOutOrder);
        RecyclerView form = place.findViewById(R.id.rvContainer);
        SelectAddressActivity map = openTheMap(StoreTab.row(form, 3));
        RecyclerView pois = map.findViewById(R.id.poiRecyclerView);
        // nearest first, within 5 km only
        assertEquals("张江地铁站", ((TextView) StoreTab.row(pois, 1).findViewById(R.id.tvArea)).getText().toString());
        for (int i = 0; i < pois.getAdapter().getItemCount(); i++) {
            String name = ((TextView) StoreTab.row(pois, i).findViewById(R.id.tvArea)).getText().toString();
            assertTrue(name, !name.equals("陆家嘴") && !name.equals("徐家汇"));
        }
        // Choosing the second place hands it back to row 3 of the form the same way as the first.
        StoreTab.row(pois, 1).findViewById(R.id.clPoiItem).performClick();
        AppHost.await("the chosen address", () -> "张江地铁站".equals(StoreTab.textAt(form, 3, R.id.layoutAreas, R.id.etInputItemInput)));
    }

    @Test
    public void anOrderIsPassedOnToAnotherStoreAndTheForwardingCancelled() throws Exception {
        PickUpMealActivity pickUp = StoreTab.enter(main, R.id.layoutPickUpMealConfig);
        View card = rowWith(listOf(pickUp), R.id.tvOriginShopName, "好味张江店");
        // The forward action on the card opens the forwarding screen, whose hint quotes the origin
        // shop in double quotes.
        card.findViewById(R.id.rvOrderTransTo).performClick();
        OrderTransToActivity transTo = AppHost.startNextActivity(10_000);
        assertTrue(((TextView) transTo.findViewById(R.id.tvHint)).getText().toString().contains("\"好味张江店\""));

        TitleBar title = StoreTab.find(transTo.getWindow().getDecorView(), TitleBar.class);
        // The title bar's right view confirms the forwarding; without a chosen destination it only
        // raises a toast.
        StoreTab.tapAgain(title.getRightView());
        AppHost.awaitToast("请选择转发目的门店");
        rowWith(listOf(transTo), R.id.tvShopSelect, "好味徐汇店").performClick();
        StoreTab.tapAgain(title.getRightView());
        AppHost.awaitToast("转发成功");
        assertTrue(transTo.isFinishing());

        // rowWith throws while the refreshed list is not ready; catching that turns it into false
        // so await tries again.
        AppHost.await("the card shows the forwarding", () -> {
            try {
                View shown = rowWith(listOf(pickUp), R.id.tvOriginShopName, "好味张江店");
                return "好味徐汇店".equals(((TextView) shown.findViewById(R.id.tvDestShopName)).getText().toString());
            } catch (Throwable notYet) {
                return false;
            }
        });

        rowWith(listOf(pickUp), R.id.tvOriginShopName, "好味张江店").findViewById(R.id.tvCancelOrderGo).performClick();
        DialogFragment confirm = dialogOf(pickUp);
        // Only the presence of the dialog's content view is checked here, not its text.
        assertNotNull(confirm.getDialog().findViewById(R.id.tvContent));
        confirm.getDialog().findViewById(R.id.tvConfirm).performClick();
        // Cancelling is done once the card no longer names the destination store.
        AppHost.await("the forwarding is cancelled", () -> {
            try {
                View shown = rowWith(listOf(pickUp), R.id.tvOriginShopName, "好味张江店");
                return !"好味徐汇店".equals(((TextView) shown.findViewById(R.id.tvDestShopName)).getText().toString());
            } catch (Throwable notYet) {
                return false;
            }
        });
    }
}
