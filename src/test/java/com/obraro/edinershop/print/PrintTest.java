/*
 * Robolectric tests that drive the app from its printer setting to a printer and check the bytes
 * the printer receives. On the network path, a Printer is started, its host is typed into the
 * setting, and the bytes it receives are searched. On the Bluetooth path, the PairedPrinter shadow
 * redirects the socket the app opens into a pipe, which the test drains after printing. Expected
 * output is a sequence of fixed byte arrays and GBK-encoded text, checked by assertInOrder and
 * indexOf. Other bytes may sit between the parts, but the order must hold. Each test starts from
 * AppHost.freshStart with recorded toasts cleared.
 */
package com.obraro.edinershop.print;

import static com.obraro.edinershop.AppHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.ParcelUuid;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.obraro.edinershop.AppHost;
import com.obraro.edinershop.R;
import com.obraro.edinershop.demo.adapter.BluetoothPrinterAdapter;
import com.obraro.edinershop.demo.view.activity.BluetoothPrinterActivity;
import com.obraro.edinershop.demo.view.activity.NetPrinterActivity;
import com.obraro.esmine.MineTab;
import com.obraro.esmine.activity.PrintSettingActivity;
import com.obraro.stub.printer.Printer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.UUID;

/** Printing a receipt from the Mine tab's printer setting: to the network printer it names, or to a paired Bluetooth one. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrintTest.PairedPrinter.class)
public class PrintTest {
    /**
     * Expected receipt text is encoded with this charset before matching, so a match needs the app
     * to write the same encoding. In GBK each Chinese character is two bytes.
     */
    private static final Charset GBK = Charset.forName("GBK");
    /**
     * The byte sequences below are searched for verbatim among the received bytes, between and
     * around the encoded text parts.
     */
    private static final byte[] RESET = {0x1b, 0x40};
    private static final byte[] LINE_SPACING_DEFAULT = {0x1b, 0x32};
    private static final byte[] ALIGN_LEFT = {0x1b, 0x61, 0};
    private static final byte[] ALIGN_CENTER = {0x1b, 0x61, 1};
    private static final byte[] FEED = {0x0a};
    private static final byte[] DOUBLE_HEIGHT_WIDTH = {0x1d, 0x21, 0x11};
    private static final byte[] NORMAL = {0x1d, 0x21, 0};
    private static final byte[] BOLD = {0x1b, 0x45, 1};
    private static final byte[] BOLD_CANCEL = {0x1b, 0x45, 0};
    private static final byte[] RASTER_IMAGE = {0x1d, 0x76, 0x30};
    private static final byte[] CODE128 = {0x1d, 0x6b, 0x49};

    /** The host's Bluetooth: the socket to a paired device keeps what the app writes to it. */
    @Implements(BluetoothDevice.class)
    public static class PairedPrinter extends ShadowBluetoothDevice {
        /**
         * Input end of the pipe behind the most recently created socket. Each socket created
         * replaces it, so a test reads only what was written to the last one.
         */
        static PipedInputStream received;

        /**
         * Builds the socket through the shadow's own createRfcommSocketToServiceRecord, then swaps
         * that socket's output stream for the write end of a fresh pipe.
         */
        @Implementation
        protected BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID uuid) throws IOException {
            BluetoothSocket socket = createRfcommSocketToServiceRecord(uuid);
            PipedOutputStream out = new PipedOutputStream();
            // The buffer is 1 << 20 = 1,048,576 bytes. A PipedOutputStream write blocks while the
            // buffer is full, and the test reads only after printing ends, so the whole receipt
            // must fit.
            received = new PipedInputStream(out, 1 << 20);
            ((ShadowBluetoothSocket) Shadow.extract(socket)).setOutputStream(out);
            return socket;
        }
    }

    @Before
    public void newStart() throws Exception {
        AppHost.freshStart();
        // Clears recorded toasts, so getLatestToast and getTextOfLatestToast see only toasts
        // raised in this test.
        ShadowToast.reset();
    }

    @Test
    public void receiptPrintsToTheNetworkPrinterOfTheSetting() throws Exception {
        // The printer is stopped in the finally block, so a failing await or assertion still shuts
        // it down.
        Printer printer = Printer.start(Printer.RAW_PORT);
        try {
            PrintSettingActivity setting = openPrintSetting();
            View printerEntry = setting.findViewById(R.id.layoutPrinter);
            ((EditText) printerEntry.findViewById(R.id.etInputItemInput)).setText(printer.host());
            printerEntry.performClick();
            // the setting screen is paused as the printer screen comes up
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(setting);
            NetPrinterActivity screen = AppHost.startNextActivity(10_000);
            Button print = findButton(screen.findViewById(android.R.id.content));

            // Taps print until a tap raises no toast. The toast is reset before each tap, so a
            // toast seen comes from that tap; a tap with no toast is taken as the printer being
            // connected.
            await("the printer is connected", () -> {
                ShadowToast.reset();
                print.performClick();
                return ShadowToast.getLatestToast() == null;
            });
            // The table line followed by NORMAL is the last part of the expected sequence. Waiting
            // for it lets the received bytes be checked only once the receipt has arrived.
            byte[] end = concat(gbk("桌号：1号桌\n\n"), NORMAL);
            await("the receipt has been received", () -> indexOf(printer.received(), end, 0) >= 0);

            // Each part is searched from the end of the previous match, so the two ALIGN_CENTER
            // entries must be two separate occurrences, with a FEED between them.
            assertInOrder(printer.received(), RESET, LINE_SPACING_DEFAULT, ALIGN_CENTER, FEED, ALIGN_CENTER,
                    gbk("扫描开发票\n"), RASTER_IMAGE, FEED,
                    gbk("------------------------------------------------\n"), gbk(" \n"), gbk("**美食餐厅**\n\n"),
                    DOUBLE_HEIGHT_WIDTH, end);
        } finally {
            printer.stop();
        }
    }

    @Test
    public void noPrinterAtTheSetAddressIsToldNotConnected() throws Exception {
        // Starting and stopping a printer yields a host string that has nothing listening behind
        // it once stop returns.
        Printer printer = Printer.start(0);
        String host = printer.host();
        printer.stop();
        PrintSettingActivity setting = openPrintSetting();
        View printerEntry = setting.findViewById(R.id.layoutPrinter);
        ((EditText) printerEntry.findViewById(R.id.etInputItemInput)).setText(host);
        printerEntry.performClick();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(setting);
        NetPrinterActivity screen = AppHost.startNextActivity(10_000);
        // The screen's failed connection is seen only through its log entry under tag "===>", so
        // the test polls the logs instead of the UI.
        await("the connection has failed", () -> ShadowLog.getLogsForTag("===>").stream()
                .anyMatch(log -> "连接失败".equals(log.msg)));
        Thread.sleep(100);

        findButton(screen.findViewById(android.R.id.content)).performClick();
        // Tapping print with no connection must raise exactly this text as the latest toast.
        assertEquals("打印机未连接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void receiptPrintsToAPairedBluetoothPrinter() throws Exception {
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth is on and one device is bonded before the setting opens, so the Bluetooth
        // screen can list it straight away.
        pairedPrinter(bluetooth, true);

        PrintSettingActivity setting = openPrintSetting();
        // no network printer set: the printer entry goes to the Bluetooth printers
        setting.findViewById(R.id.layoutPrinter).performClick();
        BluetoothPrinterActivity screen = AppHost.startNextActivity(10_000);
        RecyclerView paired = screen.findViewById(R.id.pairedRecyclerView);
        // One row is expected because pairedPrinter registers a single bonded device.
        await("the paired printer is listed", () -> paired.getChildCount() == 1);
        TextView state = paired.getChildAt(0).findViewById(R.id.tvBluetoothConnect);
        assertEquals("收银打印机", ((TextView) paired.getChildAt(0).findViewById(R.id.tvBluetoothName)).getText());
        assertEquals("已配对", state.getText().toString());

        paired.getChildAt(0).performClick();
        // Tapping the paired row connects and prints. The row's state text moving to the success
        // string is the signal that writing is done.
        await("the receipt is printed", () -> "打印成功".equals(state.getText().toString()));

        // Drains what the pipe holds; available() > 0 guarantees each read returns at least one
        // byte. The lines below fill 32 columns, e.g. the order-number line is 4 Chinese
        // characters (8 columns), 12 spaces and 12 digits.
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (PairedPrinter.received.available() > 0) {
            received.write(buffer, 0, PairedPrinter.received.read(buffer));
        }
        // narrow paper: 32 columns, a Chinese character taking two
        assertInOrder(received.toByteArray(), RESET, LINE_SPACING_DEFAULT, ALIGN_CENTER, FEED,
                gbk("**美食餐厅**\n\n"), DOUBLE_HEIGHT_WIDTH, gbk("桌号：1号桌\n\n"), NORMAL, ALIGN_LEFT,
                gbk("订单编号            201507161515\n"),
                gbk("--------------------------------\n"), BOLD,
                gbk("项目          数量          金额\n"), gbk("--------------------------------\n"), BOLD_CANCEL,
                gbk("面              1           0.00\n"),
                gbk("牛肉面啊啊啊.. 888      98886.00\n"),
                gbk("应收                       50.00\n"),
                gbk("备注：不要辣、不要香菜\n\n\n"), CODE128, new byte[] {10}, gbk("{B12554452"),
                gbk("扫描开发票\n"), RASTER_IMAGE, FEED);
    }

    @Test
    public void bluetoothOffIsAskedOnThenPairedAndFoundPrintersAreListed() throws Exception {
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = pairedPrinter(bluetooth, false);

        PrintSettingActivity setting = openPrintSetting();
        setting.findViewById(R.id.layoutPrinter).performClick();
        BluetoothPrinterActivity screen = AppHost.startNextActivity(10_000);
        // With Bluetooth off, the screen asks for it on with a result request; that request is
        // taken here and answered later.
        ShadowActivity.IntentForResult turnOn = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, turnOn.intent.getAction());
        RecyclerView paired = screen.findViewById(R.id.pairedRecyclerView);
        // The paired list stays empty until Bluetooth is reported on.
        assertEquals(0, paired.getAdapter().getItemCount());

        // the user turns Bluetooth on
        shadowOf(bluetooth).setEnabled(true);
        // The screen reloads its paired list on this result, so the enabled flag must be set
        // before the result is delivered.
        shadowOf(screen).receiveResult(turnOn.intent, Activity.RESULT_OK, null);
        assertEquals(1, paired.getAdapter().getItemCount());

        // printers found nearby: listed once, unless paired already or nameless
        BluetoothDevice found = bluetooth.getRemoteDevice("00:11:22:33:44:66");
        shadowOf(found).setName("厨房打印机");
        BluetoothDevice nameless = bluetooth.getRemoteDevice("00:11:22:33:44:77");
        // Sends the found printer twice, a device with no name, and the already paired device.
        // Only one row may result: the first found printer.
        for (BluetoothDevice each : new BluetoothDevice[] {found, found, nameless, device}) {
            screen.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, each));
        }
        // Lets the broadcasts reach the screen's receiver before the found list is read.
        AppHost.runFor(100);
        RecyclerView.Adapter<?> foundList = ((RecyclerView) screen.findViewById(R.id.findRecyclerView)).getAdapter();
        assertEquals(1, foundList.getItemCount());
        assertEquals(found, ((BluetoothPrinterAdapter) foundList).getItem(0));
    }

    /** A serial-port printer paired with this device, Bluetooth on or off, and the location the scan needs granted. */
    private static BluetoothDevice pairedPrinter(BluetoothAdapter bluetooth, boolean on) {
        // The enabled flag is set before any screen opens; the Bluetooth screen checks it when it
        // starts.
        shadowOf(bluetooth).setEnabled(on);
        BluetoothDevice device = bluetooth.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("收银打印机");
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(device).setUuids(new ParcelUuid[] {ParcelUuid.fromString("00001101-0000-1000-8000-00805F9B34FB")});
        // The bonded set holds only this device, which is the single row the paired lists show.
        shadowOf(bluetooth).setBondedDevices(Collections.singleton(device));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return device;
    }

    /** Logs in as a store's account, opens the Mine tab and its printer setting. */
    private static PrintSettingActivity openPrintSetting() throws Exception {
        return MineTab.enter(MineTab.open("zhangjiang", "store123", "好味张江店"), R.id.layoutPrintSetting);
    }

    /**
     * Depth-first search in child order that returns the first Button, or null if the tree has
     * none. The print tests tap whatever button comes first under the content view.
     */
    private static Button findButton(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = findButton(((ViewGroup) view).getChildAt(i));
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }

    private static byte[] gbk(String text) {
        return text.getBytes(GBK);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        // Returns a new array with a's bytes followed by b's, e.g. {1,2} and {3} give {1,2,3}.
        byte[] both = new byte[a.length + b.length];
        System.arraycopy(a, 0, both, 0, a.length);
        System.arraycopy(b, 0, both, a.length, b.length);
        return both;
    }

    /**
     * Each part must occur after the end of the previous match, with gaps allowed. For bytes ABCAB
     * and parts AB, AB, the first match is at 0, the search resumes at 2, and the second match is
     * found at 3.
     */
    private static void assertInOrder(byte[] bytes, byte[]... parts) {
        int from = 0;
        for (int i = 0; i < parts.length; i++) {
            int at = indexOf(bytes, parts[i], from);
            // The message decodes the part as GBK, so a failing text part shows readably; control
            // byte parts print as raw characters.
            assertTrue("part " + i + " (" + new String(parts[i], GBK) + ") follows in order", at >= 0);
            from = at + parts[i].length;
        }
    }

    /**
     * Plain byte-by-byte search that returns the first start index at or after from, or -1. If
     * part is longer than what remains, the loop never runs and -1 is returned.
     */
    private static int indexOf(byte[] bytes, byte[] part, int from) {
        outer:
        for (int i = from; i <= bytes.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (bytes[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
