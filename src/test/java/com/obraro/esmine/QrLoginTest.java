/*
 * Drives the QR login scanner under Robolectric without a camera. The scanner is opened from the
 * Mine tab's title bar. Then the surface callbacks are fired by hand and a synthetic NV21 preview
 * frame holding a QR code of a random sign is pushed through the camera shadow. A fresh sign leads
 * to the confirmation screen, and once confirmed it is used up on the backend. A sign whose state
 * was first set through setState is refused with a toast, and no screen is started.
 */
package com.obraro.esmine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hjq.bar.TitleBar;
import com.obraro.edinershop.AppHost;
import com.obraro.esmine.activity.ConfirmQrLoginActivity;
import com.obraro.esmine.activity.QRScanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.UUID;

/** Logging in elsewhere by scanning that login's code: the scanner, then the confirmation. */
@RunWith(RobolectricTestRunner.class)
public class QrLoginTest {

    @Before
    public void start() throws Exception {
        MineTab.newStart();
        // Camera and storage permissions are granted before any screen opens.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** A camera preview frame (NV21) that shows the code of the text. */
    private static byte[] frameShowing(String text, int width, int height) throws Exception {
        // The code is drawn at 300×300, so the preview must be at least that large both ways, or
        // left or top goes negative and the writes land outside the picture.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        // NV21 holds a full-size luminance plane followed by an interleaved chroma plane at a
        // quarter of the size, so 640×480 needs 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 0xF0);
        // Centres the code: for 640×480, left is 170 and top is 90.
        int left = (width - 300) / 2, top = (height - 300) / 2;
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                // Dark bytes for the code's set modules and light ones elsewhere, written only
                // into the luminance plane at row times width plus column.
                frame[(top + y) * width + left + x] = code.get(x, y) ? (byte) 0x10 : (byte) 0xF0;
            }
        }
        return frame;
    }

    /** Opens the scanner from the Mine tab's title bar. */
    private static QRScanActivity openTheScanner() throws Exception {
        View mine = MineTab.open("admin", "admin123", "好味连锁");
        TitleBar title = mine.findViewById(R.id.titlebar);
        assertEquals("扫一扫", title.getRightView().getText().toString());
        title.getRightView().performClick();
        return AppHost.startNextActivity(10_000);
    }

    /** The device: the preview surface comes up, the camera delivers a frame with the web login's code. */
    private static void showTheCamera(QRScanActivity scan, String sign) throws Exception {
        // The preview SurfaceView is the first child of layoutRim.
        SurfaceView preview = (SurfaceView) ((FrameLayout) scan.findViewById(R.id.layoutRim)).getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(preview)).getFakeSurfaceHolder();
        // Robolectric never creates a surface itself, so each registered callback is called as a
        // device would call it.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The activity's private camera field is read by reflection to get the preview size and
        // the shadow that delivers frames; the test depends on that field name.
        Field field = QRScanActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(scan);
        Camera.Size size = camera.getParameters().getPreviewSize();
        ((ShadowCamera) Shadow.extract(camera)).invokePreviewCallback(frameShowing(sign, size.width, size.height));
    }

    /**
     * Sets a sign's scan state straight on the backend and returns the response.
     */
    private static JsonObject setState(String sign, int state) throws Exception {
        JsonObject request = MineTab.request("UpdateBarcodeState");
        request.addProperty("Sign", sign);
        request.addProperty("ScanState", state);
        return MineTab.backend(request);
    }

    @Test
    public void aScannedCodeIsConfirmedAsALoginOfThisShop() throws Exception {
        QRScanActivity scan = openTheScanner();
        // A random sign, so no earlier run has touched this code.
        String sign = UUID.randomUUID().toString();
        showTheCamera(scan, sign);

        ConfirmQrLoginActivity confirm = AppHost.startNextActivity(10_000);
        // The scanner closes when the confirmation opens.
        assertTrue(scan.isFinishing());
        assertEquals("餐厅宝商家 好味连锁 在其他设备登录", ((TextView) confirm.findViewById(R.id.tvScanHint)).getText().toString());
        AppHost.runFor(100);
        // tap waits out the double-tap time before clicking confirm.
        MineTab.tap(confirm, R.id.btConfirm);
        AppHost.awaitToast("登录成功");
        assertTrue(confirm.isFinishing());
        // the code is used up
        assertEquals("二维码已失效", setState(sign, 2).get("StateMsg").getAsString());
    }

    @Test
    public void aUsedCodeIsRefusedAndTheScannerGoesOn() throws Exception {
        QRScanActivity scan = openTheScanner();
        String sign = UUID.randomUUID().toString();
        // The sign is given state 3 before it is scanned; StateCode 0 shows the backend took the
        // change.
        assertEquals(0, setState(sign, 3).get("StateCode").getAsInt());
        showTheCamera(scan, sign);
        AppHost.awaitToast("二维码已失效");
        assertFalse(scan.isFinishing());
        Intent started;
        // Drains the started-activity queue; any intent left must have no component, so no
        // explicit screen was started.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertNull(started.getComponent());
        }
    }
}
