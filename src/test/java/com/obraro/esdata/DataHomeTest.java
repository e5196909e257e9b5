/*
 * Checks the Data tab of the main screen against the local backend by sending the backend the same
 * queries the app sends and comparing its answers with the texts, chart entries and list rows the
 * tab shows. Each test logs in, takes the MainActivity that the login starts and waits for an
 * attached DataHomeFragment view, since the main screen rebuilds its tabs when the rights arrive.
 * The query helpers use the shop and login key of the user stored in the preferences, so they work
 * only after a login has stored them. One test swaps the server's root handler for a failing one
 * and afterwards restores the backend's own handler by reflection.
 */
package com.obraro.esdata;

import static com.obraro.edinershop.AppHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obraro.base.entities.UserInfo;
import com.obraro.base.sp.MySharedPreferences;
import com.obraro.edinershop.AppHost;
import com.obraro.edinershop.business.view.activity.LoginActivity;
import com.obraro.edinershop.business.view.activity.MainActivity;
import com.obraro.esdata.view.fragment.DataHomeFragment;
import com.obraro.stub.backend.Backend;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The Data tab, the first tab of the main screen, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class DataHomeTest {

    /**
     * Gives each test a fresh, logged-out app; the backend started by the first test is reused.
     */
    @Before
    public void newStart() throws Exception {
        AppHost.freshStart();
    }

    @Test
    public void theHeaderShowsTheChainsTurnoverAverageAndOrderSpread() throws Exception {
        // The admin account sees the chain's view of the tab, whose blocks are checked at the end
        // of this test.
        View tab = openDataTab("admin", "admin123");
        await("the header", () -> text(tab, R.id.tvOperatingIncome).startsWith("¥"));
        // The day list has today last and yesterday just before it; the header must show these
        // days' values.
        JsonArray days = call("GetHomeDataStatistics", shop()).getAsJsonArray("ChainShopDayInfo");
        JsonObject today = days.get(days.size() - 1).getAsJsonObject(), yesterday = days.get(days.size() - 2).getAsJsonObject();
        // Money is read as a float and joined to the text with Float.toString, so 1234.5 is
        // expected as ¥ 1234.5, not with two decimals.
        float money = today.get("Money").getAsFloat();
        int count = today.get("Count").getAsInt();
        assertTrue(count > 0);
        assertEquals("¥ " + money, text(tab, R.id.tvOperatingIncome));
        // The average is money / count in float, formatted with #.00: 1234.5 / 10 gives 123.45,
        // and a result below 1 loses its leading zero (0.5 becomes .50); count > 0 is asserted
        // first so the average is defined.
        assertEquals("¥ " + new DecimalFormat("#.00").format(money / count), text(tab, R.id.tvCustomerPrice));
        assertEquals("¥ " + yesterday.get("Money").getAsFloat(), text(tab, R.id.tv_home_price_income));
        // The bar chart's first data set holds the effective, pre-order and cancelled counts in
        // that order, compared as floats because chart entries store y as a float.
        assertEquals(List.of((float) today.get("EffectiveCount").getAsInt(), (float) today.get("PreOrderCount").getAsInt(),
                (float) today.get("CancelCount").getAsInt()), ys(tab.<BarChart>findViewById(R.id.chart_order_distributed), 0));
        // the chain's blocks: yesterday's turnover and the cities, not a store's peak hours and goods
        assertTrue(tab.findViewById(R.id.tv_home_price_income).isShown());
        assertTrue(tab.findViewById(R.id.cl_city_top).isShown());
        // Views that must be hidden are checked with getVisibility, because isShown is also false
        // for a view whose parent is hidden.
        assertEquals(View.GONE, tab.findViewById(R.id.cl_order_value).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.clAlesVolume).getVisibility());
    }

    @Test
    public void cityTop10ShowsTheCitiesByTurnoverAndTheTappedCity() throws Exception {
        View tab = openDataTab("admin", "admin123");
        BarChart chart = tab.findViewById(R.id.chart_city_top);
        // The chart gets its data only after the answer arrives on a network thread.
        await("the cities", () -> chart.getData() != null);
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("MShopId", user().getShopId());
        request.put("CityId", 0);
        JsonArray top = call("GetChainShopAreaMoney", request).getAsJsonArray("chainTopShopAreaResult");
        // At least two cities are needed, because the second one is tapped below.
        assertTrue(top.size() > 1);
        List<Float> money = new ArrayList<>();
        for (int i = 0; i < top.size(); i++) {
            JsonObject city = top.get(i).getAsJsonObject();
            money.add(city.get("Money").getAsFloat());
            // The x-axis formatter maps index i to the name of city i, in the order the backend
            // returned them.
            assertEquals(city.get("AreaName").getAsString(), chart.getXAxis().getValueFormatter().getFormattedValue(i, chart.getXAxis()));
        }
        assertEquals(money, ys(chart, 0));
        // With callListeners true, highlighting bar 1 fires the chart's selection listener as a
        // tap would, and that fills the marker.
        chart.highlightValue(new Highlight(1f, money.get(1), 0), true);
        MarkerView marker = (MarkerView) chart.getMarker();
        assertEquals(top.get(1).getAsJsonObject().get("AreaName").getAsString(), text(marker, R.id.tvMonth));
        // The marker shows the money with two decimals, so 12.5 appears as 12.50.
        assertEquals("营业额：￥" + String.format("%.2f", money.get(1)), text(marker, R.id.tvNumberOfProducts));
        // The city marker hides the order-count line that the peak-hour marker fills.
        assertEquals(View.GONE, marker.findViewById(R.id.tvCommodityAmount).getVisibility());
    }

    @Test
    public void businessTrendShowsTheGrowthOfThePeriodAndOfTheTappedDay() throws Exception {
        View tab = openDataTab("admin", "admin123");
        LineChart chart = tab.findViewById(R.id.chart_order_trend);
        await("the trend", () -> chart.getData() != null);
        // The default period is queried with type 1; until a day is tapped, the header shows the
        // period's date, money and growth rate.
        JsonObject week = call("GetMGrowRateStatistic", Map.of("DateStatisticType", 1));
        assertEquals(week.get("Date").getAsString(), text(tab, R.id.tv_date));
        // The period's money and rate are printed with Float.toString, while a tapped day's money
        // has two decimals below, so both forms are pinned.
        assertEquals("￥" + week.get("SaleMoney").getAsFloat(), text(tab, R.id.tv_turnover));
        assertEquals(week.get("SaleRate").getAsFloat() + "%", text(tab, R.id.tv_increase));
        JsonArray days = week.getAsJsonArray("GrowData");
        List<Float> rates = new ArrayList<>();
        for (JsonElement day : days) {
            rates.add(day.getAsJsonObject().get("GrowRate").getAsFloat());
        }
        assertEquals(rates, ys(chart, 0));

        // The fourth day, index 3, is plotted at x = 4 because the line's x values start at 1;
        // tapping it replaces the header with that day's figures.
        JsonObject day = days.get(3).getAsJsonObject();
        chart.highlightValue(new Highlight(4f, rates.get(3), 0), true);
        assertEquals(day.get("Date").getAsString(), text(tab, R.id.tv_date));
        assertEquals("￥" + String.format("%.2f", day.get("Turnover").getAsFloat()), text(tab, R.id.tv_turnover));
        // The tapped day's rate is the backend's own string, not reformatted.
        assertEquals(day.get("GrowRate").getAsString() + "%", text(tab, R.id.tv_increase));

        // The one-month button reloads the chart with the type 2 answer; the wait compares only
        // the number of points.
        tab.<RadioButton>findViewById(R.id.rb_nearly_1_month).setChecked(true);
        int monthDays = call("GetMGrowRateStatistic", Map.of("DateStatisticType", 2)).getAsJsonArray("GrowData").size();
        await("a month's trend", () -> ys(chart, 0).size() == monthDays);
    }

    @Test
    public void orderSourceSharesAreTheChannelsPartOfTheChosenDay() throws Exception {
        View tab = openDataTab("admin", "admin123");
        RecyclerView list = tab.findViewById(R.id.recyclerOrderSource);
        // The list is compared row by row, so the wait needs laid-out rows, not just an adapter.
        await("the order sources", () -> list.getAdapter() != null && list.getChildCount() > 0);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Map<String, Object> request = shop();
        // Type 3 with today as both start and end asks for the single day the tab shows first.
        request.put("DateStatisticType", 3);
        request.put("StartTime", today);
        request.put("EndTime", today);
        JsonArray channels = call("GetChannelStatistics", request).getAsJsonArray("ChannelStatistics");
        // rows(JsonArray) works each share out from the effective counts, so the list must show
        // shares of their sum rather than the backend's Scale whenever that sum is above 0.
        assertEquals(rows(channels), rows(list));
        PieChart pie = tab.findViewById(R.id.chart_order_source_real);
        assertEquals(channels.size(), ys(pie, 0).size());
        // each channel's slice has a colour of its own
        assertEquals(channels.size(), new HashSet<>(((PieDataSet) pie.getData().getDataSetByIndex(0)).getColors()).size());
        // The pie's centre text begins with the total of effective orders and a newline before its
        // label; counts of 3, 5 and 2 give 10.
        assertTrue(pie.getCenterText().toString().startsWith(sum(channels) + "\n总单量"));

        tab.<RadioButton>findViewById(R.id.rb_order_source_yesterday).setChecked(true);
        request = shop();
        // Type 0 with no dates is the query for yesterday, which the yesterday button switches to.
        request.put("DateStatisticType", 0);
        List<String> yesterday = rows(call("GetChannelStatistics", request).getAsJsonArray("ChannelStatistics"));
        await("yesterday's order sources", () -> yesterday.equals(rows(list)));

        // the share link folds the list and opens it again (a second tap counts after the app's double-tap guard)
        tab.findViewById(R.id.tv_order_scale_tips).performClick();
        // The first tap on the share link folds the list.
        await("the list folded", () -> list.getVisibility() == View.GONE);
        // The 1.6 s of real time must outlast the app's double-tap guard; otherwise the second tap
        // is ignored and the wait below times out.
        Thread.sleep(1600);
        tab.findViewById(R.id.tv_order_scale_tips).performClick();
        await("the list open", () -> list.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aStoreSeesItsPeakHoursAndTopFiveGoodsButNotTheCities() throws Exception {
        // A store account rather than the chain: the tab shows peak hours and goods and hides the
        // chain's blocks.
        View tab = openDataTab("zhangjiang", "store123");
        LineChart peak = tab.findViewById(R.id.chart_order_value);
        RecyclerView goods = tab.findViewById(R.id.recyclerAlesVolume);
        // The chart and the goods list fill from separate answers, so the wait covers both.
        await("the peak hours and goods", () -> peak.getData() != null && goods.getChildCount() > 0);
        assertEquals(View.GONE, tab.findViewById(R.id.cl_city_top).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.tv_home_price_income).getVisibility());
        assertTrue(peak.isShown());

        JsonArray hours = call("GetHomeDataStatistics", shop()).getAsJsonArray("ShopHourInfo");
        List<Float> money = new ArrayList<>(), counts = new ArrayList<>();
        // top holds the first hour with the highest order count; because the comparison is strict,
        // a later tie does not replace it.
        int top = 0;
        for (int i = 0; i < hours.size(); i++) {
            JsonObject hour = hours.get(i).getAsJsonObject();
            money.add(hour.get("Money").getAsFloat());
            counts.add((float) hour.get("Count").getAsInt());
            if (counts.get(i) > counts.get(top)) {
                top = i;
            }
        }
        assertEquals(money, ys(peak, 0));
        // Data set 0 holds each hour's money and data set 1 its order count, in the backend's hour
        // order.
        assertEquals(counts, ys(peak, 1));
        JsonObject busiest = hours.get(top).getAsJsonObject();
        // Hour marks the end of the slot: hour 12 shows on the axis as 12 and in the marker as
        // 11:00-12:00.
        int hour = busiest.get("Hour").getAsInt();
        assertEquals(String.valueOf(hour), peak.getXAxis().getValueFormatter().getFormattedValue(top, peak.getXAxis()));
        // Highlights the busiest hour's point on the count line (data set 1), with listeners
        // called so that the marker is filled.
        peak.highlightValue(new Highlight(top, counts.get(top), 1), true);
        MarkerView marker = (MarkerView) peak.getMarker();
        assertEquals((hour - 1) + ":00-" + hour + ":00", text(marker, R.id.tvMonth));
        // Here the money is the backend's own string, unlike the two-decimal form in the city
        // marker.
        assertEquals("营业额：￥" + busiest.get("Money").getAsString(), text(marker, R.id.tvNumberOfProducts));
        assertEquals("下单量：" + busiest.get("Count").getAsInt(), text(marker, R.id.tvCommodityAmount));

        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Map<String, Object> request = shop();
        // For this query ShopType is set to 1, while the shop id stays the user's.
        request.put("ShopType", 1);
        request.put("DateStatisticType", 3);
        request.put("StartTime", today);
        request.put("EndTime", today);
        JsonArray foods = call("GetProductSaleSort", request).getAsJsonArray("ShopFoodTopInfo");
        // More than five goods must exist, so that cutting the list to the top five is actually
        // tested.
        assertTrue(foods.size() > 5);
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            JsonObject food = foods.get(i).getAsJsonObject();
            // Each expected row is the rank from 1, then name, count, money and yesterday's count,
            // joined with spaces to match the row texts read below.
            expected.add((i + 1) + " " + food.get("Name").getAsString() + " " + food.get("Count").getAsInt() + " "
                    + food.get("Money").getAsString() + " " + food.get("LastDayCount").getAsInt());
        }
        // Waits for exactly five rows, because the list may still be filling after its first row
        // appears.
        await("five goods", () -> goods.getChildCount() == 5);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < goods.getChildCount(); i++) {
            View row = goods.getChildAt(i);
            shown.add(text(row, R.id.tv_rank) + " " + text(row, R.id.tv_product_name) + " " + text(row, R.id.tv_sales) + " "
                    + text(row, R.id.tv_sales_money) + " " + text(row, R.id.tv_yesterday_sales));
        }
        assertEquals(expected, shown);
    }

    @Test
    public void aLoadThatFailedOffersARetryWhichFillsTheTab() throws Exception {
        // Logs in by hand and waits only for the stored login, without taking the next activity,
        // so the server can be made to fail before MainActivity makes its first calls.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppHost.logIn(login, "admin", "admin123");
        await("logged in", MySharedPreferences.INSTANCE::isLogin);
        HttpServer server = AppHost.backendServer();
        // Keeps the real version-check answer so that the failing handler can still return it.
        String version = post(Map.of("action", "GetVersion", "app", "ctb"));
        MainActivity main;
        // HttpServer rejects a second context on a path that is already taken, so the backend's
        // root context is removed before the failing one takes its place.
        server.removeContext("/");
        server.createContext("/", exchange -> busy(exchange, version));
        try {
            main = AppHost.startNextActivity(10_000);
            // Waits until the failure view (the parent of tvFailed) is shown inside the Data tab.
            await("the failed view", () -> failedView(main) != null && failedView(main).isShown());
        } finally {
            // Restores a root handler in finally that calls the backend's own handler, so the
            // retry and later tests get normal answers even if the wait failed.
            server.removeContext("/");
            server.createContext("/", DataHomeTest::backend);
        }
        assertEquals("加载失败，点击刷新", text(failedView(main), R.id.tvFailed));
        // While failed, the tab's main content is gone, and without rights the main screen has no
        // orders tab.
        assertEquals(View.GONE, dataTab(main).findViewById(R.id.layoutMainRoot).getVisibility());
        assertEquals(null, main.findViewById(R.id.app_main_rb_order));

        // Tapping the failure view reloads; the wait needs a filled tab and no failure view, since
        // the tabs are rebuilt when the rights come.
        failedView(main).performClick();
        await("the tab filled again", () -> {
            View tab = dataTab(main);
            return tab != null && failedView(main) == null && text(tab, R.id.tvOperatingIncome).startsWith("¥");
        });
        assertTrue(dataTab(main).findViewById(R.id.layoutMainRoot).isShown());
        // the rights came with the retry: the main screen has its Orders tab now
        assertNotNull(main.findViewById(R.id.app_main_rb_order));
    }

    // ---- the way to the tab

    private static View openDataTab(String user, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppHost.logIn(login, user, password);
        MainActivity main = AppHost.startNextActivity(10_000);
        // Waits until a DataHomeFragment view is attached and shown, and returns the view that is
        // current at that moment.
        await("the Data tab", () -> dataTab(main) != null && dataTab(main).isShown());
        return dataTab(main);
    }

    /** The view of the Data tab the main screen shows now (it builds its tabs again when the rights come). */
    private static View dataTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only an attached view counts, so a view from a tab set that was replaced when the
            // rights came is skipped.
            if (f instanceof DataHomeFragment && f.getView() != null && f.getView().isAttachedToWindow()) {
                return f.getView();
            }
        }
        return null;
    }

    private static View failedView(MainActivity main) {
        View tab = dataTab(main);
        // The clickable failure view is the parent of tvFailed; the result is null when there is
        // no tab or no failure text in it.
        View failed = tab == null ? null : tab.findViewById(R.id.tvFailed);
        return failed == null ? null : (View) failed.getParent();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Collects the y of each entry of one data set, in entry order; callers wait for the chart's
     * data first, since getData() is null before that.
     */
    private static List<Float> ys(Chart<?> chart, int dataSet) {
        List<Float> ys = new ArrayList<>();
        IDataSet<? extends Entry> set = chart.getData().getDataSetByIndex(dataSet);
        for (int i = 0; i < set.getEntryCount(); i++) {
            ys.add(set.getEntryForIndex(i).getY());
        }
        return ys;
    }

    /**
     * Sums the effective orders of all channels, which gives both the divisor for each share and
     * the pie's centre total.
     */
    private static int sum(JsonArray channels) {
        int sum = 0;
        for (JsonElement c : channels) {
            sum += c.getAsJsonObject().get("EffectiveCount").getAsInt();
        }
        return sum;
    }

    /** Each channel as the list shows it: name, effective orders, and their share of the day's orders. */
    private static List<String> rows(JsonArray channels) {
        int sum = sum(channels);
        List<String> rows = new ArrayList<>();
        for (JsonElement e : channels) {
            JsonObject c = e.getAsJsonObject();
            // With effective counts 3 and 1 the sum is 4 and the shares are 75.00% and 25.00%;
            // when the sum is 0, the backend's Scale is used instead of dividing by zero.
            double scale = sum > 0 ? c.get("EffectiveCount").getAsDouble() / sum * 100 : c.get("Scale").getAsDouble();
            rows.add(c.get("ChannelName").getAsString() + " " + c.get("EffectiveCount").getAsInt() + " "
                    + new DecimalFormat("0.00").format(scale) + "%");
        }
        return rows;
    }

    /**
     * Reads only the rows that are laid out, since the children of a RecyclerView are its current
     * rows.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, R.id.tv_name) + " " + text(row, R.id.tv_count) + " " + text(row, R.id.tv_scale));
        }
        return rows;
    }

    // ---- the stand-in backend, asked as the logged-in user

    private static UserInfo user() {
        // Read at each call, so it follows whichever user logged in last.
        return MySharedPreferences.INSTANCE.getLoginUserInfo();
    }

    /**
     * The shop fields that most queries start from, in a new LinkedHashMap each time so that
     * callers can add to it.
     */
    private static Map<String, Object> shop() {
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("ShopId", user().getShopId());
        request.put("ShopType", user().getShopType());
        return request;
    }

    private static JsonObject call(String action, Map<String, Object> params) throws Exception {
        // Copies the caller's map so that unmodifiable Map.of maps can be passed, and keeps the
        // insertion order for the JSON.
        Map<String, Object> request = new LinkedHashMap<>(params);
        request.put("action", action);
        // Adds a fixed client version and the stored login key to every query.
        request.put("client", "1.25.0.1");
        request.put("loginkey", user().getLoginKey());
        JsonObject answer = JsonParser.parseString(post(request)).getAsJsonObject();
        // A StateCode other than 0 fails the test with the whole answer as its message; otherwise
        // only the Data object is returned.
        assertEquals(answer.toString(), 0, answer.get("StateCode").getAsInt());
        return answer.getAsJsonObject("Data");
    }

    private static String post(Map<String, Object> request) throws Exception {
        // Posts the JSON to CTBSer.ashx under the backend's base URL, starting the backend first
        // if needed, and returns the raw body; for an error status, getInputStream throws.
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.backend().baseUrl() + "CTBSer.ashx").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(new Gson().toJson(request).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // the stand-in backend in trouble for a while: it answers every call with an error, then answers again

    /** Every call fails but the version check (its answer kept from before), which the main screen makes beside the rights. */
    private static void busy(HttpExchange exchange, String version) throws IOException {
        // Reads the action name from the JSON body to choose the answer.
        String action = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().get("action").getAsString();
        // Only GetVersion gets the saved real answer; every other action gets StateCode 1 with no
        // data, sent with HTTP 200, so the app sees a backend error rather than a transport error.
        byte[] body = ("GetVersion".equals(action) ? version
                : "{\"Data\":null,\"RequestId\":\"\",\"StateCode\":1,\"StateMsg\":\"服务器繁忙\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // The length counts the bytes of the UTF-8 body, which differs from the string's length
        // because the message is not ASCII.
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void backend(HttpExchange exchange) throws IOException {
        try {
            // The backend's private handle method is looked up and called on the running instance;
            // reflection failures are wrapped in an IOException, the only checked exception an
            // HttpHandler may throw.
            Method handle = Backend.class.getDeclaredMethod("handle", HttpExchange.class);
            handle.setAccessible(true);
            handle.invoke(AppHost.backend(), exchange);
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }
}
