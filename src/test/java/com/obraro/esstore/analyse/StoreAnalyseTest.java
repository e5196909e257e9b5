/*
 * Drives the Store tab and its analysis screens under Robolectric, each test starting logged out.
 * The helpers walk the view tree to find views. They poll the main looper through AppHost.await
 * until a figure, chart or list has come in from the network threads, and they turn chart data
 * sets and list rows into plain strings so assertions compare text. Screens follow one another
 * through AppHost.startNextActivity, which waits up to 10 s for the activity the last click
 * started. One KPI test posts the app's own request to the backend and compares the chart with the
 * answer.
 */
package com.obraro.esstore.analyse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.bar.TitleBar;
import com.obraro.base.sp.MySharedPreferences;
import com.obraro.edinershop.AppHost;
import com.obraro.edinershop.business.view.activity.MainActivity;
import com.obraro.esstore.R;
import com.obraro.esstore.staff.StoreTab;
import com.obraro.esstore.ui.activity.CommonAnalyseActivity;
import com.obraro.esstore.ui.activity.CommonAnalyseFilterActivity;
import com.obraro.esstore.ui.activity.CommonAnalyseFilterRuleActivity;
import com.obraro.esstore.ui.activity.CommonAnalyseFormActivity;
import com.obraro.esstore.ui.activity.KPIAnalyseActivity;
import com.obraro.esstore.ui.activity.KPIAnalyseFormActivity;
import com.obraro.esstore.ui.activity.OverviewAnalyseFormDetailActivity;
import com.obraro.esstore.ui.activity.SelectStoreActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

/**
 * The Store tab and its analyses, from the login on, against the stand-in backend: the figures shown are those of
 * the seeded orders of yesterday (which no test adds to) or those the stand-in answers for the chosen period.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreAnalyseTest {

    @Before
    public void loggedOut() throws Exception {
        StoreTab.newStart();
    }

    private static boolean shown(Activity activity, int id) {
        // Only VISIBLE counts, so INVISIBLE, GONE and a missing view all give false. Unlike
        // isShown(), the parents' visibility is ignored.
        View view = activity.findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /** Runs the main thread until what() gives a value (the network runs on its own threads). */
    private static <T> T await(Supplier<T> what) throws InterruptedException {
        // The AtomicReference carries the supplier's result out of the condition lambda.
        // updateAndGet replaces it on every poll, so the value returned is the first non-null one,
        // the one that ended the wait.
        AtomicReference<T> value = new AtomicReference<>();
        AppHost.await("a value", () -> value.updateAndGet(v -> what.get()) != null);
        return value.get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String boardNum(View root, int board) {
        // The board id names a container, and the figure is the tvBoardNum inside it, so many
        // boards share one inner id.
        return text(root.findViewById(board), R.id.tvBoardNum);
    }

    /** The board's money figure once it has come (the boards beside it come with it). */
    private static String awaitBoard(View root, int board) throws InterruptedException {
        // Any text without the currency sign yields null and keeps the poll going; the figure is
        // read a second time because the supplier has to return the string itself.
        return await(() -> boardNum(root, board).startsWith("￥") ? boardNum(root, board) : null);
    }

    private static <T extends View> List<T> all(View root, Class<T> type) {
        // Depth-first and pre-order, with the root included when it matches. Callers rely on this
        // order: withText takes the first match and get(0) takes the outermost.
        List<T> list = new ArrayList<>();
        if (type.isInstance(root)) {
            list.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                list.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return list;
    }

    private static TextView withText(View root, String text) {
        // Gives the first TextView in tree order whose whole text is equal; Buttons match too, as
        // they are TextViews.
        for (TextView view : all(root, TextView.class)) {
            if (view.getText().toString().equals(text)) {
                return view;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** The shown list of the screen once it holds more than the given number of items. */
    private static RecyclerView list(View root, int moreThan) throws InterruptedException {
        return await(() -> {
            for (RecyclerView rv : all(root, RecyclerView.class)) {
                // The list must be shown and hold more than moreThan items, which skips empty
                // lists and lists on hidden pages; the first such list in tree order wins.
                if (rv.getAdapter() != null && rv.getAdapter().getItemCount() > moreThan && rv.isShown()) {
                    return rv;
                }
            }
            return null;
        });
    }

    /** The texts of one row of a list, by view id name. */
    private static String rowText(RecyclerView rv, int position, int id) {
        // Scrolls and runs the looper for 50 ms so the row at that adapter position is bound and
        // laid out before its holder is looked up.
        rv.scrollToPosition(position);
        AppHost.runFor(50);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return text(holder.itemView, id);
    }

    /** The y values a chart holds, data set by data set (the stacks of a stacked bar in brackets). */
    private static List<String> values(Chart<?> chart) {
        List<String> sets = new ArrayList<>();
        // An empty result stands for a chart that is absent or not loaded yet, which is how
        // callers wait for chart data.
        if (chart == null || chart.getData() == null) {
            return sets;
        }
        for (Object o : chart.getData().getDataSets()) {
            IDataSet<?> set = (IDataSet<?>) o;
            // Each set becomes its label, a colon, then one space-separated value per entry; a set
            // labelled X with entries 2 and 3 gives "X: 2.0 3.0".
            StringBuilder b = new StringBuilder(set.getLabel()).append(':');
            for (int i = 0; i < set.getEntryCount(); i++) {
                Object e = set.getEntryForIndex(i);
                // getYVals() is null for a plain bar and for non-bar entries, so those print their
                // single y value.
                float[] stack = e instanceof BarEntry ? ((BarEntry) e).getYVals() : null;
                b.append(' ').append(stack != null ? Arrays.toString(stack) : String.valueOf(set.getEntryForIndex(i).getY()));
            }
            sets.add(b.toString());
        }
        return sets;
    }

    private static Chart<?> chart(View root, int id) {
        return (Chart<?>) root.findViewById(id);
    }

    private static void clickTitleRight(Activity activity) {
        ((TitleBar) activity.findViewById(R.id.titlebar)).getRightView().performClick();
    }

    private static String day(int daysBack) {
        // Subtracts daysBack from today in local time, with Calendar rolling over months and
        // years. Locale.US keeps the digits ASCII, so day(1) is yesterday as yyyy-MM-dd.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysBack);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    /** Turns the wheels of the open date picker to the given day, as a user would, and confirms. */
    private static void pickDate(String date) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The newest dialog is taken to be the picker, and its first three wheels in tree order to
        // be year, month and day, in the same order as the three parts of the date.
        List<WheelView> wheels = all(dialog.getWindow().getDecorView(), WheelView.class);
        String[] parts = date.split("-");
        // setValueInternal is a private NumberPicker method. It is called with notify set to true
        // so the value-change listeners fire as they would on a user's turn.
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        for (int i = 0; i < 3; i++) {
            String[] shown = wheels.get(i).getDisplayedValues();
            for (int k = 0; k < shown.length; k++) {
                // Shown values are reduced to their digits and compared as numbers, so a label
                // with a suffix or a leading zero still matches; with "07" and a shown "7" plus
                // suffix, both give 7. The loop does not stop at a match, so the last equal entry
                // wins.
                if (Integer.parseInt(shown[k].replaceAll("\\D", "")) == Integer.parseInt(parts[i])) {
                    turn.invoke(wheels.get(i), k, true);
                }
            }
        }
        // The dialog is confirmed by clicking the button whose text equals the confirm label.
        withText(dialog.getWindow().getDecorView(), "确定").performClick();
    }

    /** What the stand-in answers the logged-in user for the given request. */
    private static JsonObject ask(JsonObject request) throws Exception {
        // Adds the client field and the login key of the user logged in now, so a login must come
        // first. Posts the JSON as UTF-8 to the service path under the backend's base URL.
        request.addProperty("client", "1.25.0.1");
        request.addProperty("loginkey", MySharedPreferences.INSTANCE.getLoginUserInfo().getLoginKey());
        HttpURLConnection http = (HttpURLConnection) new URL(AppHost.backend().baseUrl() + "CTBSer.ashx").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = http.getOutputStream()) {
            out.write(request.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            // Parses the whole body as one JSON object and returns its Data member; if that member
            // is missing, the result is null.
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("Data");
        }
    }

    @Test
    public void theStoreTabShowsYesterdaysFiguresAndEveryEntryToTheHeadquarters() throws Exception {
        MainActivity main = StoreTab.open("admin", "admin123");
        View root = main.getWindow().getDecorView();
        // Waits until the finished-order count is all digits; the turnover below is read without a
        // wait, since it comes in the same load.
        assertEquals("5", await(() -> {
            String t = text(root, R.id.tvYestodayFinishedOrdersNum);
            return t.matches("\\d+") ? t : null;
        }));
        assertEquals("￥212", text(root, R.id.tvYestodayTurnoverNum));
        for (int id : new int[]{R.id.layoutStaff, R.id.layoutSubStore, R.id.tvTakeOutOrder, R.id.layoutPickUpMealConfig,
                R.id.layoutOverview, R.id.layoutGoodsAnalyse, R.id.layoutKpiAnalyse}) {
            // The resource entry name is the assertion message, so a failure names the entry that
            // is hidden.
            assertTrue(main.getResources().getResourceEntryName(id), shown(main, id));
        }
    }

    @Test
    public void aCityManagerSeesOnlyTheAnalysesHisRoleAllows() throws Exception {
        MainActivity main = StoreTab.open("cityboss", "staff123");
        for (int id : new int[]{R.id.layoutStaff, R.id.layoutSubStore, R.id.tvTakeOutOrder, R.id.layoutPickUpMealConfig}) {
            // These entries must be INVISIBLE exactly, not GONE, so a GONE entry fails here.
            assertEquals(main.getResources().getResourceEntryName(id), View.INVISIBLE, main.findViewById(id).getVisibility());
        }
        assertTrue(shown(main, R.id.layoutGoodsAnalyse));
        assertTrue(shown(main, R.id.layoutKpiAnalyse));
    }

    @Test
    public void theOverviewShowsYesterdaysSalesChannelsAndStores() throws Exception {
        StoreTab.open("admin", "admin123").findViewById(R.id.layoutOverview).performClick();
        CommonAnalyseActivity overview = AppHost.startNextActivity(10_000);
        View root = overview.getWindow().getDecorView();
        assertEquals("￥212", awaitBoard(root, R.id.layoutTurnover));
        assertEquals("5", boardNum(root, R.id.layoutDealOrderNum));
        assertEquals("1", boardNum(root, R.id.layoutInvalidOrderNum));
        // Three data sets: the per-order average, the order count and the turnover. 212 / 5 = 42.4
        // ties them to the boards above.
        assertEquals(Arrays.asList("客单价: 42.4", "订单: 5.0", "营业额: 212.0"), values(chart(root, R.id.chartTurnover)));
        // per channel (美团, 饿了么, 饿了么星选, 小程序, 商家自有): valid, refunded, late, invalid orders
        await(() -> values(chart(root, R.id.chartOrderSource)).isEmpty() ? null : "");
        // Each bracket is one order state with a value per channel. The first sums to 2+1+1+1 = 5
        // valid orders, and the last holds the 1 invalid order shown on the boards.
        assertEquals(Arrays.asList(": [2.0, 1.0, 1.0, 1.0, 0.0] [0.0, 0.0, 0.0, 0.0, 0.0] [0.0, 1.0, 0.0, 0.0, 0.0] [1.0, 0.0, 0.0, 0.0, 0.0]"),
                values(chart(root, R.id.chartOrderSource)));
        // Both ranking sections hold a chart with the same id, so each chart is looked up inside
        // its own container. The bottom ranking is the top ranking reversed.
        await(() -> values(chart(root.findViewById(R.id.chartTop10), R.id.chartRankTop10)).isEmpty() ? null : "");
        assertEquals(Arrays.asList("销售额: 86.0 67.0 59.0"), values(chart(root.findViewById(R.id.chartTop10), R.id.chartRankTop10)));
        assertEquals(Arrays.asList("销售额: 59.0 67.0 86.0"), values(chart(root.findViewById(R.id.chartBottom10), R.id.chartRankTop10)));
    }

    @Test
    public void theOverviewComesBackWithItsFiguresWhenTheScreenIsRecreated() throws Exception {
        StoreTab.open("admin", "admin123").findViewById(R.id.layoutOverview).performClick();
        // The controller is kept because recreate() is only reachable through it.
        ActivityController<CommonAnalyseActivity> overview = AppHost.startNextActivityController(10_000);
        assertEquals("￥212", awaitBoard(overview.get().getWindow().getDecorView(), R.id.layoutTurnover));
        // as on a rotation: the day tabs' pages are made again by Android, each for its own period
        overview.recreate();
        View root = overview.get().getWindow().getDecorView();
        // The figure is awaited again because the rebuilt screen loads its pages afresh.
        assertEquals("￥212", awaitBoard(root, R.id.layoutTurnover));
        // Only the start of the date line is compared, since more text follows the date.
        assertTrue(text(root, R.id.tvStatisticsDate).startsWith("数据日期 " + day(2)));
    }

    @Test
    public void theGoodsAnalysisShowsYesterdaysGoods() throws Exception {
        StoreTab.open("admin", "admin123").findViewById(R.id.layoutGoodsAnalyse).performClick();
        CommonAnalyseActivity goods = AppHost.startNextActivity(10_000);
        View root = goods.getWindow().getDecorView();
        // 12 items make the total, so the shares are of 12: 3 items give 25%, and 1 item gives
        // 8.33%, shown as 8.3%.
        assertEquals("￥199", awaitBoard(root, R.id.layoutGoodsTotalPrice));
        assertEquals("12", boardNum(root, R.id.layoutGoodTotalNum));
        // The search is limited to the hot-goods section, whose list must hold more than 5 items.
        RecyclerView hot = list(root.findViewById(R.id.tvLikeGoods), 5);
        assertEquals(6, hot.getAdapter().getItemCount());
        assertEquals("25%", rowText(hot, 0, R.id.tvSoldPercent));
        assertEquals("8.3%", rowText(hot, 5, R.id.tvSoldPercent));
    }

    @Test
    public void theFiltersDateRuleDatesAndStoreReachTheRequest() throws Exception {
        StoreTab.open("admin", "admin123").findViewById(R.id.layoutOverview).performClick();
        CommonAnalyseActivity overview = AppHost.startNextActivity(10_000);
        overview.findViewById(R.id.tvFilter).performClick();
        CommonAnalyseFilterRuleActivity rule = AppHost.startNextActivity(10_000);
        // Searching without a start date only shows a toast and leaves the rule screen open.
        rule.findViewById(R.id.btSearch).performClick();
        assertEquals("请设置开始时间", AppHost.toastText());
        String yesterday = day(1);
        // The end date is set first, since that limits how far the start picker can reach.
        rule.findViewById(R.id.layoutEndTime).findViewById(R.id.tvExtra).performClick();
        pickDate(yesterday);
        // the start picker opens on today, but may reach no further than the end chosen
        rule.findViewById(R.id.layoutStartTime).findViewById(R.id.tvExtra).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // Confirming the untouched start picker gives the end date, because the picker is held
        // back to it.
        assertEquals(yesterday, text(rule.findViewById(R.id.layoutStartTime), R.id.tvExtra));
        assertEquals("默认全部", text(rule.findViewById(R.id.layoutStore), R.id.tvExtra));

        rule.findViewById(R.id.layoutStore).findViewById(R.id.tvExtra).performClick();
        SelectStoreActivity select = AppHost.startNextActivity(10_000);
        RecyclerView stores = list(select.getWindow().getDecorView(), 2); // the chain, then its open stores
        View row = withText(stores, "好味张江店");
        // withText finds the store's text view; climbing its parents until one is a direct child
        // of the list gives the row that takes the click.
        while (row.getParent() != stores) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Leaving the store screen hands the choice back to the rule screen, as the next line
        // checks.
        select.onBackPressed();
        assertEquals("好味张江店", text(rule.findViewById(R.id.layoutStore), R.id.tvExtra));

        Thread.sleep(1600); // past the app's guard against a second click within 1.5 s
        rule.findViewById(R.id.btSearch).performClick();
        CommonAnalyseFilterActivity filtered = AppHost.startNextActivity(10_000);
        View root = filtered.getWindow().getDecorView();
        assertEquals("总览分析筛选", ((TitleBar) filtered.findViewById(R.id.titlebar)).getTitle().toString());
        // The date line joins the start and end with "~", even when both are the same day.
        assertEquals("数据日期 " + yesterday + "~" + yesterday, text(root, R.id.tvStatisticsDate));
        // yesterday's two valid orders of that store
        assertEquals("￥86", awaitBoard(root, R.id.layoutTurnover));
        assertEquals("2", boardNum(root, R.id.layoutDealOrderNum));
    }

    @Test
    public void filteringTheFilteredOverviewAgainShowsTheNewDatesFigures() throws Exception {
        StoreTab.open("admin", "admin123").findViewById(R.id.layoutOverview).performClick();
        CommonAnalyseActivity overview = AppHost.startNextActivity(10_000);
        overview.findViewById(R.id.tvFilter).performClick();
        CommonAnalyseFilterRuleActivity rule = AppHost.startNextActivity(10_000);
        rule.findViewById(R.id.layoutEndTime).findViewById(R.id.tvExtra).performClick();
        pickDate(day(1));
        rule.findViewById(R.id.layoutStartTime).findViewById(R.id.tvExtra).performClick();
        pickDate(day(1));
        rule.findViewById(R.id.btSearch).performClick();
        CommonAnalyseFilterActivity filtered = AppHost.startNextActivity(10_000);
        View root = filtered.getWindow().getDecorView();
        AppHost.await("yesterday's turnover", () -> "￥212".equals(boardNum(root, R.id.layoutTurnover)));
        // Without this, the finished rule screen would still get the next search's events.
        EventBus.getDefault().unregister(rule); // as Android destroys the finished rule screen

        // The title bar's right view opens the rule screen again from the filtered results.
        clickTitleRight(filtered);
        CommonAnalyseFilterRuleActivity again = AppHost.startNextActivity(10_000);
        again.findViewById(R.id.layoutStartTime).findViewById(R.id.tvExtra).performClick();
        // Only the start is changed; the date line below expects yesterday to remain the end.
        pickDate(day(2));
        again.findViewById(R.id.btSearch).performClick();
        // Android's part, which Robolectric leaves out: a singleTask screen open in the task gets the intent
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The launch mode is asserted so that handing the intent over by hand matches what Android
        // would do.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, filtered.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode);
        // onNewIntent is protected, so it is called through reflection on the open filtered
        // screen, whose views root still points to.
        ReflectionHelpers.callInstanceMethod(filtered, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, intent));
        assertEquals("数据日期 " + day(2) + "~" + day(1), text(root, R.id.tvStatisticsDate));
        // the two days' valid orders
        AppHost.await("two days' turnover", () -> "￥288".equals(boardNum(root, R.id.layoutTurnover)));
        assertEquals("7", boardNum(root, R.id.layoutDealOrderNum));
    }

    @Test
    public void theOverviewFormListsTheDaysAndADaysStores() throws Exception {
        StoreTab.open("admin", "admin123").findViewById(R.id.layoutOverview).performClick();
        CommonAnalyseActivity overview = AppHost.startNextActivity(10_000);
        // The overview's title bar right view opens its form.
        clickTitleRight(overview);
        CommonAnalyseFormActivity form = AppHost.startNextActivity(10_000);
        RecyclerView rv = list(form.getWindow().getDecorView(), 20);
        assertEquals("总览分析报表", ((TitleBar) form.findViewById(R.id.titlebar)).getTitle().toString());
        // a head, then the last 30 days from today back, 20 to a page
        assertEquals(21, rv.getAdapter().getItemCount());
        String yesterday = day(1);
        // Position 0 is the head and position 1 is today, so yesterday is at position 2.
        assertEquals(yesterday, rowText(rv, 2, R.id.tvTitle));
        assertEquals("212元", rowText(rv, 2, R.id.tvTotalSoldValue));
        // The form counts 6 orders here, while the overview shows 5 dealt and 1 invalid.
        assertEquals("6单", rowText(rv, 2, R.id.tvTotalOrderCount));
        // The detail link of that row opens that day's detail, titled with the date.
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvDetail).performClick();
        OverviewAnalyseFormDetailActivity detail = AppHost.startNextActivity(10_000);
        assertEquals(yesterday + " 详情", ((TitleBar) detail.findViewById(R.id.titlebar)).getTitle().toString());
        RecyclerView shops = list(detail.getWindow().getDecorView(), 2);
        // Three stores are listed: the first with 3 orders and the last with 1.
        assertEquals(3, shops.getAdapter().getItemCount());
        assertEquals("好味张江店", rowText(shops, 0, R.id.tvTitle));
        assertEquals("3单", rowText(shops, 0, R.id.tvTotalOrderCount));
        assertEquals("好味西湖店", rowText(shops, 2, R.id.tvTitle));
        assertEquals("1单", rowText(shops, 2, R.id.tvTotalOrderCount));
    }

    @Test
    public void theGoodsFormRanksTheGoodsOfItsTotals() throws Exception {
        StoreTab.open("admin", "admin123").findViewById(R.id.layoutGoodsAnalyse).performClick();
        CommonAnalyseActivity goods = AppHost.startNextActivity(10_000);
        clickTitleRight(goods);
        CommonAnalyseFormActivity form = AppHost.startNextActivity(10_000);
        assertEquals("商品分析报表", ((TitleBar) form.findViewById(R.id.titlebar)).getTitle().toString());
        RecyclerView rv = list(form.getWindow().getDecorView(), 5);
        // the totals and the ranking come by two calls, in either order
        await(() -> rowText(rv, 0, R.id.tvOrderNum).matches(".*[1-9].*") ? "" : null);
        // Row 0 holds the total count, and the rows after it each hold one ranked item.
        int total = Integer.parseInt(rowText(rv, 0, R.id.tvOrderNum).trim());
        int sum = 0;
        int last = Integer.MAX_VALUE;
        for (int i = 1; i < rv.getAdapter().getItemCount(); i++) {
            // The rank column must read 1, 2, 3… in adapter order.
            assertEquals(String.valueOf(i), rowText(rv, i, R.id.tvRankGoodName));
            // Counts, with their unit suffix removed, must not rise and must add up to the total;
            // 5, 4, 3 with a total of 12 pass.
            int count = Integer.parseInt(rowText(rv, i, R.id.tvSoldNum).replace("份", ""));
            assertTrue(count <= last);
            last = count;
            sum += count;
        }
        assertEquals(total, sum);
    }

    @Test
    public void theKpiAnalysisFollowsTheChosenYearAndMonth() throws Exception {
        StoreTab.open("admin", "admin123").findViewById(R.id.layoutKpiAnalyse).performClick();
        KPIAnalyseActivity kpi = AppHost.startNextActivity(10_000);
        View root = kpi.getWindow().getDecorView();
        String thisYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        // The year chart has to load before the year label and title are read.
        await(() -> !values(chart(root, R.id.chartCityKPI)).isEmpty() ? "" : null);
        assertEquals(thisYear, text(root, R.id.tvYearOpt));
        assertEquals("TOP10 城市销售达标分析（全年）", text(root.findViewById(R.id.layoutYearContainer), R.id.tvKpiChartTitle));

        // the month of the oldest order but two (40 days back): its year from the popup, then its month's tab
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -40);
        String year = String.valueOf(c.get(Calendar.YEAR));
        // Calendar months start at 0, so 1 is added to get the month number of the tab labels.
        int month = c.get(Calendar.MONTH) + 1;
        kpi.findViewById(R.id.tvYearOpt).performClick();
        // The year is picked by its text in the latest popup window.
        withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), year).performClick();
        assertEquals(year, text(root, R.id.tvYearOpt));
        TabLayout tabs = all(root.findViewById(R.id.layoutTablayoutContainer), TabLayout.class).get(0);
        // The current year has one tab per month so far (3 in March); any past year has 12.
        assertEquals(year.equals(thisYear) ? Calendar.getInstance().get(Calendar.MONTH) + 1 : 12, tabs.getTabCount());
        assertEquals(month + "月", tabs.getTabAt(month - 1).getText().toString());
        tabs.getTabAt(month - 1).select();
        AppHost.runFor(100);

        // Builds the request the app sends for that month, asking for the first page of 10 cities.
        JsonObject request = new JsonObject();
        request.addProperty("action", "GetCityKPIStatList");
        JsonObject condition = new JsonObject();
        condition.addProperty("Year", year);
        condition.addProperty("Month", String.valueOf(month));
        condition.addProperty("PageIndex", 1);
        condition.addProperty("PageSize", 10);
        request.add("condition", condition);
        JsonArray cities = ask(request).getAsJsonArray("CityKPIStatList");
        // Built in the same format values() gives, so it can be compared with a chart's first data
        // set as one string.
        StringBuilder sales = new StringBuilder("营业额:");
        for (int i = 0; i < cities.size(); i++) {
            sales.append(' ').append(cities.get(i).getAsJsonObject().get("SaleMoney").getAsFloat());
        }
        // Needs at least two cities and a non-zero sales figure for the second, so the match below
        // does not rest on zeros alone.
        assertTrue(cities.get(1).getAsJsonObject().get("SaleMoney").getAsFloat() > 0);
        View page = await(() -> {
            // The month pages are charts inside the pager; the one that is shown and whose first
            // set equals the backend's figures is the chosen month's page.
            for (Chart<?> chart : all(root.findViewById(R.id.vpKPIAnalyse), Chart.class)) {
                if (chart.isShown() && !values(chart).isEmpty() && values(chart).get(0).equals(sales.toString())) {
                    return chart;
                }
            }
            return null;
        });
        assertTrue(page.isShown());
        // The selection must still be on the chosen month's tab after the page has loaded.
        assertEquals(month - 1, tabs.getSelectedTabPosition());
    }

    @Test
    public void theKpiOfTheYearComesBackWhenTheScreenIsRecreated() throws Exception {
        StoreTab.open("admin", "admin123").findViewById(R.id.layoutKpiAnalyse).performClick();
        ActivityController<KPIAnalyseActivity> kpi = AppHost.startNextActivityController(10_000);
        await(() -> !values(chart(kpi.get().getWindow().getDecorView(), R.id.chartCityKPI)).isEmpty() ? "" : null);
        kpi.recreate();
        // The year container is looked up in the rebuilt activity, since the old views are gone.
        View year = kpi.get().findViewById(R.id.layoutYearContainer);
        await(() -> !values(chart(year, R.id.chartCityKPI)).isEmpty() ? "" : null);
        assertEquals("TOP10 城市销售达标分析（全年）", text(year, R.id.tvKpiChartTitle));
    }

    @Test
    public void theKpiFormListsTheStoresTargetsOfTheYearAndOfAMonth() throws Exception {
        StoreTab.open("admin", "admin123").findViewById(R.id.layoutKpiAnalyse).performClick();
        KPIAnalyseActivity kpi = AppHost.startNextActivity(10_000);
        clickTitleRight(kpi);
        KPIAnalyseFormActivity form = AppHost.startNextActivity(10_000);
        View root = form.getWindow().getDecorView();
        RecyclerView rv = list(root, 3);
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), text(root, R.id.tvYearOpt));
        assertEquals("全部门店", text(root, R.id.tvStoreOpt));
        // Row 0 is the hint, followed by one row per store that has a KPI, 3 in all.
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals("只统计已设置过KPI的门店（全年）", rowText(rv, 0, R.id.tvHint));
        assertEquals("好味张江店", rowText(rv, 1, R.id.tvStoreName));
        assertEquals("0.98", rowText(rv, 1, R.id.tvTargetValue));
        assertEquals("好味西湖店", rowText(rv, 3, R.id.tvStoreName));
        assertEquals("0.36", rowText(rv, 3, R.id.tvTargetValue));

        // the first month's tab puts the months' pages in place of the year
        TabLayout tabs = all(root.findViewById(R.id.layoutTablayoutContainer), TabLayout.class).get(0);
        assertEquals("01月", tabs.getTabAt(0).getText().toString());
        tabs.getTabAt(0).select();
        AppHost.runFor(100);
        // The month's list is found among the pager's lists as the shown one with 4 items whose
        // first store reads that month's figure.
        RecyclerView january = await(() -> {
            for (RecyclerView month : all(root.findViewById(R.id.vpKPIAnalyseForm), RecyclerView.class)) {
                if (month.isShown() && month.getAdapter() != null && month.getAdapter().getItemCount() == 4
                        && "0.08".equals(rowText(month, 1, R.id.tvTargetValue))) {
                    return month;
                }
            }
            return null;
        });
        assertEquals("0.03", rowText(january, 3, R.id.tvTargetValue));
        // Selecting a month hides the year section entirely.
        assertEquals(View.GONE, root.findViewById(R.id.layoutYearContainer).getVisibility());
    }
}
