/*
 * Logs into the orders tab and follows one order from its row to the detail, log and track map
 * screens, checks that each block of the detail screen can be scrolled into view, and checks the
 * drawn barcode bitmap. Each test begins with AppHost.freshStart in the @Before method. Screens
 * opened by a click are picked up with AppHost.startNextActivity, so the click must come before
 * that call. The drawn helper reads AMap's own marker and polyline lists by reflection so the
 * track test can count what was put on the map.
 */
package com.obraro.esorder;

import static com.obraro.edinershop.AppHost.await;
import static com.obraro.esorder.OrderApp.ordersInProgress;
import static com.obraro.esorder.OrderApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.obraro.base.utils.JumpUtil;
import com.obraro.edinershop.AppHost;
import com.obraro.esorder.activity.OneDimensionalActivity;
import com.obraro.esorder.activity.OrderDetailActivity;
import com.obraro.esorder.activity.OrderLogActivity;
import com.obraro.esorder.fragment.AddMarkerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {

    @Before
    public void start() throws Exception {
        AppHost.freshStart();
    }

    /**
     * Looks up the named field declared on AMap, such as "markers" or "polylines", and returns the
     * size of the list it holds. getDeclaredField throws NoSuchFieldException for an unknown name,
     * and the cast assumes the field holds a List.
     */
    private static int drawn(AMap map, String what) throws ReflectiveOperationException {
        Field field = AMap.class.getDeclaredField(what);
        // Needed when the field is not public; without it field.get throws IllegalAccessException.
        field.setAccessible(true);
        return ((List<?>) field.get(map)).size();
    }

    @Test
    public void anOrdersDetailLeadsToItsLogAndTrackMap() throws Exception {
        RecyclerView list = ordersInProgress(OrderApp.openOrdersTab("admin", "admin123"));
        View riding = null;
        // Starts at 1 because child 0 of the list is its hint header, not an order row. The loop
        // does not stop at a match, so if several rows had this id the last one would be used.
        // getChildAt sees only rows that are laid out.
        for (int i = 1; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.tvLCOrderId).equals("狼巢单号:100003")) {
                riding = list.getChildAt(i);
            }
        }
        // Fails here if order 100003 is not among the laid-out rows of the in-progress list.
        assertNotNull(riding);
        riding.findViewById(R.id.tvOrderDetail).performClick();
        OrderDetailActivity detail = AppHost.startNextActivity(10_000);
        // Gives the detail screen time to fill its views before the texts are read.
        AppHost.runFor(100);
        assertEquals("王五", ((TextView) detail.findViewById(R.id.tvCustomerName)).getText().toString());
        assertEquals("骑手已接手", ((TextView) detail.findViewById(R.id.tvPickUpState)).getText().toString());
        assertEquals("已出餐", ((TextView) detail.findViewById(R.id.tvMealPrepareState)).getText().toString());
        assertTrue(((RecyclerView) detail.findViewById(R.id.rvGoods)).getAdapter().getItemCount() > 0);

        detail.findViewById(R.id.tvOrderLog).performClick();
        OrderLogActivity log = AppHost.startNextActivity(10_000);
        RecyclerView logs = log.findViewById(R.id.recyclerView);
        // The log adapter fills in later, so the exact count of 4 is checked only after it is no
        // longer empty.
        await("the order's log", () -> logs.getAdapter().getItemCount() > 0);
        assertEquals(4, logs.getAdapter().getItemCount());
        String rider = ((TextView) log.findViewById(R.id.tvTrueName)).getText().toString();
        // The rider name must be filled in and must differ from the text shown when the order has
        // no rider dispatch.
        assertTrue(rider.length() > 0 && !rider.equals("未进入物流调度"));

        AMap map = ((AddMarkerFragment) log.getSupportFragmentManager().findFragmentById(R.id.addmarkderfragment)).getAMap();
        // The reflection exceptions are checked, and the lambda cannot throw them, so they are
        // rethrown as AssertionError and fail the test.
        await("the track", () -> {
            try {
                return drawn(map, "polylines") == 1;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        // shop, customer, rider's start and rider's end
        assertEquals(4, drawn(map, "markers"));
        // The camera must centre within 0.05 degrees of each value; for example a latitude of
        // 31.23 passes and 31.26 fails.
        LatLng target = map.getCameraPosition().target;
        assertEquals(31.2, target.latitude, 0.05);
        assertEquals(121.6, target.longitude, 0.05);
    }

    @Test
    public void theDetailShowsItsBlocksAndActionsWithinTheWindow() throws Exception {
        RecyclerView list = ordersInProgress(OrderApp.openOrdersTab("xuhui", "store123"));
        // Child 1 is the first order row after the header, for the store login.
        list.getChildAt(1).findViewById(R.id.tvOrderDetail).performClick();
        OrderDetailActivity detail = AppHost.startNextActivity(10_000);
        AppHost.runFor(100);
        for (int id : new int[] {R.id.layoutPickUpInfo, R.id.layoutGoodsInfo, R.id.layoutOtherInfo, R.id.tvOrderLog}) {
            View block = detail.findViewById(id);
            // scrolled to as the user would
            block.requestRectangleOnScreen(new Rect(0, 0, block.getWidth(), block.getHeight()), true);
            Rect seen = new Rect();
            // The block passes only if it is shown, has a visible rect on screen, and that rect
            // has a non-zero height.
            assertTrue(block.isShown() && block.getGlobalVisibleRect(seen) && seen.height() > 0);
        }
    }

    @Test
    public void theBarcodeScreenDrawsItsNumberAsABarcode() throws Exception {
        // Logs in first so the jump below starts from a logged-in app.
        OrderApp.openOrdersTab("admin", "admin123");
        JumpUtil.INSTANCE.jumpToActivity("/esorder/OneDimensionalActivity", null, null);
        OneDimensionalActivity screen = AppHost.startNextActivity(10_000);
        screen.findViewById(R.id.tvOnClick).performClick();
        String encoded = ((TextView) screen.findViewById(R.id.tvEncodeContent)).getText().toString();
        // The expected text is a fixed long written in base 36 and upper-cased.
        assertEquals(Long.toString(66645381811439206L, 36).toUpperCase(), encoded);
        Bitmap barcode = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.ivOneDimensional)).getDrawable()).getBitmap();
        assertEquals(500, barcode.getWidth());
        assertEquals(81, barcode.getHeight());
        // Counts black pixels along row 40, the middle of the 81 rows (0 to 80).
        int black = 0;
        for (int x = 0; x < barcode.getWidth(); x++) {
            if (barcode.getPixel(x, 40) == Color.BLACK) {
                black++;
            }
        }
        // Between 51 and 449 of the 500 pixels must be black, which rules out a blank row and a
        // fully filled row.
        assertTrue(black > 50 && black < 450);
    }
}
