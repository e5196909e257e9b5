// Stand-in for the app's backend (CTBSer.ashx), which can't be had: statistics computed from the orders.
package com.obraro.stub.backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.obraro.stub.backend.Api.blank;
import static com.obraro.stub.backend.Api.fail;
import static com.obraro.stub.backend.Api.intOrNull;
import static com.obraro.stub.backend.Api.m;
import static com.obraro.stub.backend.Api.num;
import static com.obraro.stub.backend.Api.obj;
import static com.obraro.stub.backend.Api.page;
import static com.obraro.stub.backend.Api.str;

final class Stats {
    private static final DateTimeFormatter MD = DateTimeFormatter.ofPattern("MM-dd");
    private final Model model;

    Stats(Model model) { this.model = model; }

    Object call(String action, JsonObject req, Model.Session se) {
        switch (action) {
            case "GetHomeDataStatistics": return home(req, se);
            case "GetChannelStatistics": return channels(req, se);
            case "GetSaleBoardStatistic": return saleBoard(req, se);
            case "GetMShopBoardStatistic": return mShopBoard(req, se);
            case "GetProductStatistics": return products(req, se);
            case "GetProductSaleSort": return productSort(req, se);
            case "GetProductPageStatistic": return productPage(req, se);
            case "GetSalePageStatistic": return salePage(req, se);
            case "GetSalePageDetailStatistic": return saleDetail(req, se);
            case "GetCityKPIStatList": return cityKpi(obj(req, "condition"));
            case "GetShopKPIStatList": return shopKpi(obj(req, "condition"));
            case "GetShopBoardStatistic": return shopBoard(req, se);
            case "GetMGrowRateStatistic": return growRate(req, se);
            case "GetChainShopAreaMoney": return areaMoney(req);
            case "GetOrderTodayStatisticsData": return todayCounts(se);
            default: return null;
        }
    }

    // ---- selection

    /** Orders of the requested shop: the whole chain for the HQ, else one store (a store may come with ShopType 0). */
    private List<Model.Order> scope(JsonObject req, Model.Session se) {
        int shopId = num(req, "ShopId", se.shopId), shopType = num(req, "ShopType", se.shopType);
        boolean chain = shopId == model.mShopId || shopType == 0 && !model.shops.containsKey(shopId);
        if (se.shopType != 0 && (chain || shopId != se.shopId)) throw fail("无权查看该门店的数据");
        return model.orders.values().stream().filter(o -> chain || o.Shop == shopId).collect(Collectors.toList());
    }

    /** [from, to] of DateStatisticType: 0 yesterday, 1 last 7 days, 2 last 30 days, 3 StartTime..EndTime. */
    private static LocalDate[] period(JsonObject req) {
        LocalDate today = LocalDate.now(Model.ZONE);
        switch (num(req, "DateStatisticType", 1)) {
            case 0: return new LocalDate[]{today.minusDays(1), today.minusDays(1)};
            case 2: return new LocalDate[]{today.minusDays(29), today};
            case 3: return range(req, today, today);
            default: return new LocalDate[]{today.minusDays(6), today};
        }
    }

    private static LocalDate[] range(JsonObject req, LocalDate from, LocalDate to) {
        String s = str(req, "StartTime"), e = str(req, "EndTime");
        LocalDate a = blank(s) ? from : LocalDate.parse(s.trim()), b = blank(e) ? to : LocalDate.parse(e.trim());
        return a.isAfter(b) ? new LocalDate[]{b, a} : new LocalDate[]{a, b};
    }

    /** The period of equal length right before p. */
    private static LocalDate[] before(LocalDate[] p) {
        long days = ChronoUnit.DAYS.between(p[0], p[1]) + 1;
        return new LocalDate[]{p[0].minusDays(days), p[0].minusDays(1)};
    }

    private static List<Model.Order> in(List<Model.Order> list, LocalDate from, LocalDate to) {
        return list.stream().filter(o -> !o.date().isBefore(from) && !o.date().isAfter(to)).collect(Collectors.toList());
    }

    private static List<Model.Order> in(List<Model.Order> list, LocalDate[] p) { return in(list, p[0], p[1]); }

    private static List<LocalDate> days(LocalDate[] p) {
        List<LocalDate> d = new ArrayList<>();
        for (LocalDate x = p[0]; !x.isAfter(p[1]); x = x.plusDays(1)) d.add(x);
        return d;
    }

    private static List<Model.Order> where(List<Model.Order> list, Predicate<Model.Order> p) {
        return list.stream().filter(p).collect(Collectors.toList());
    }

    private static List<Model.Order> effective(List<Model.Order> list) { return where(list, o -> !o.closed()); }

    private static boolean refunded(Model.Order o) { return o.Refund != null && (o.Refund == 1 || o.Refund == 999); }

    private static BigDecimal sum(List<Model.Order> list, Function<Model.Order, BigDecimal> f) {
        return list.stream().map(f).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private static BigDecimal money(List<Model.Order> list) { return sum(effective(list), Model.Order::payPrice); }

    private static BigDecimal div(BigDecimal a, BigDecimal b, int scale) {
        return b.signum() == 0 ? BigDecimal.ZERO : a.divide(b, scale, RoundingMode.HALF_UP);
    }

    /** Percent change from prev to cur, as a plain number. */
    private static BigDecimal growth(BigDecimal cur, BigDecimal prev) {
        if (prev.signum() == 0) return cur.signum() == 0 ? BigDecimal.ZERO : BigDecimal.valueOf(100);
        return cur.subtract(prev).multiply(BigDecimal.valueOf(100)).divide(prev, 1, RoundingMode.HALF_UP);
    }

    private static String rate(BigDecimal cur, BigDecimal prev) { return growth(cur, prev).stripTrailingZeros().toPlainString(); }

    private static String rate(long cur, long prev) { return rate(BigDecimal.valueOf(cur), BigDecimal.valueOf(prev)); }

    private static long startMs(LocalDate d) { return d.atStartOfDay(Model.ZONE).toInstant().toEpochMilli(); }

    private static int hour(Model.Order o) { return Integer.parseInt(Api.fmt(o.orderAt, "H")); }

    // ---- home figures

    private Map<String, Object> dayInfo(List<Model.Order> all, LocalDate d) {
        List<Model.Order> list = in(all, d, d), eff = effective(list);
        List<Model.Order> pre = where(eff, o -> o.Reserve);
        BigDecimal money = money(list);
        return m("Date", startMs(d), "Count", list.size(), "EffectiveCount", eff.size(), "CancelCount", list.size() - eff.size(),
                "SinglePrice", div(money, BigDecimal.valueOf(eff.size()), 0), "EffectiveMoney", money,
                "PreOrderCount", pre.size(), "PreOrderMoney", money(pre), "Money", money);
    }

    private List<Object> hourInfo(List<Model.Order> all, LocalDate d) {
        List<Model.Order> eff = effective(in(all, d, d));
        List<Object> list = new ArrayList<>();
        for (int h = 1; h <= 24; h++) {
            int hh = h - 1;
            List<Model.Order> at = where(eff, o -> hour(o) == hh);
            list.add(m("Hour", h, "Count", at.size(), "Money", money(at)));
        }
        return list;
    }

    private Object home(JsonObject req, Model.Session se) {
        List<Model.Order> all = scope(req, se);
        LocalDate today = LocalDate.now(Model.ZONE);
        List<Object> days = List.of(dayInfo(all, today.minusDays(1)), dayInfo(all, today));
        if (num(req, "ShopType", se.shopType) == 0) {
            Map<String, Integer> cities = new LinkedHashMap<>();
            for (Model.Shop s : model.shops.values()) cities.merge(model.cityName(s), 1, Integer::sum);
            List<Object> cityShops = new ArrayList<>();
            cities.forEach((k, v) -> cityShops.add(m("CityName", k, "ShopLength", v)));
            return m("CityShopLength", cityShops, "ChainShopDayInfo", days, "ChainShopHourInfo", hourInfo(all, today));
        }
        int shopId = num(req, "ShopId", se.shopId);
        YearMonth ym = YearMonth.now(Model.ZONE);
        BigDecimal kpi = kpi(shopId, ym.getMonthValue());
        BigDecimal monthMoney = money(in(all, ym.atDay(1), ym.atEndOfMonth()));
        BigDecimal ob = div(monthMoney.multiply(BigDecimal.valueOf(100)), kpi.multiply(BigDecimal.valueOf(10000)), 2);
        return m("ThisMonthKPI", kpi, "ObRate", ob, "obRate", ob, "ShopDayInfo", days, "ShopHourInfo", hourInfo(all, today));
    }

    private Object todayCounts(Model.Session se) {
        LocalDate today = LocalDate.now(Model.ZONE);
        List<Model.Order> list = in(model.orders.values().stream()
                .filter(o -> se.shopType == 0 || o.Shop == se.shopId || o.goShopId == se.shopId)
                .collect(Collectors.toList()), today, today);
        return m("ShopOrderStatistic", m("Count", list.size(), "CompleteCount", where(list, Model.Order::complete).size(),
                "PreOrderCount", where(list, o -> o.Reserve).size(), "SelfCount", where(list, o -> o.Pick != 0).size(),
                "NotCompleteCount", where(list, o -> o.State == 0 || o.State == 1).size(),
                "CloseCount", where(list, Model.Order::closed).size()));
    }

    // ---- overview analysis

    private Object channels(JsonObject req, Model.Session se) {
        List<Model.Order> list = in(scope(req, se), period(req));
        int total = effective(list).size();
        List<Object> rows = new ArrayList<>();
        for (Model.Channel c : model.seed.Channels) {
            List<Model.Order> of = where(list, o -> o.Src == c.Channel);
            int eff = effective(of).size();
            rows.add(m("Channel", c.Channel, "ChannelName", c.ChannelName, "EffectiveCount", eff,
                    "InvalidCount", of.size() - eff, "OverTime", where(of, Model.Order::overtime).size(),
                    "CompleteCancelCount", where(of, Stats::refunded).size(),
                    "Scale", total == 0 ? 0.0 : Math.round(eff * 10000.0 / total) / 10000.0));
        }
        return m("ChannelStatistics", rows);
    }

    private Object saleBoard(JsonObject req, Model.Session se) {
        List<Model.Order> all = scope(req, se);
        LocalDate[] p = period(req);
        List<Model.Order> cur = in(all, p), prev = in(all, before(p));
        List<Model.Order> refund = where(cur, Stats::refunded), close = where(cur, Model.Order::closed);
        List<Model.Order> prevRefund = where(prev, Stats::refunded), prevClose = where(prev, Model.Order::closed);
        List<Object> dayRows = new ArrayList<>();
        for (LocalDate d : days(p)) {
            List<Model.Order> day = in(all, d, d), eff = effective(day);
            BigDecimal money = money(day);
            dayRows.add(m("Date", d.format(MD), "SaleMoney", money, "OrderCount", eff.size(),
                    "AveMoney", div(money, BigDecimal.valueOf(eff.size()), 2),
                    "AddRate", growth(money, money(in(all, d.minusDays(1), d.minusDays(1))))));
        }
        return m("TotalSale", money(cur), "TotalCount", effective(cur).size(), "TotalCancelCount", refund.size(),
                "TotalCloseCount", close.size(),
                "TotalCancelSale", sum(refund, Model.Order::payPrice).setScale(0, RoundingMode.HALF_UP),
                "TotalCloseSale", sum(close, Model.Order::payPrice),
                "AddSaleRate", rate(money(cur), money(prev)), "AddCountRate", rate(effective(cur).size(), effective(prev).size()),
                "AddCancelCountRate", rate(refund.size(), prevRefund.size()),
                "AddCloseCountRate", rate(close.size(), prevClose.size()), "DayInfo", dayRows);
    }

    private static List<Object> topBottom(Map<String, BigDecimal> values, boolean top) {
        Comparator<Map.Entry<String, BigDecimal>> c = Map.Entry.comparingByValue();
        return values.entrySet().stream().sorted(top ? c.reversed() : c).limit(10)
                .map(e -> m("Name", e.getKey(), "Value", e.getValue())).collect(Collectors.toList());
    }

    private Object mShopBoard(JsonObject req, Model.Session se) {
        List<Model.Order> list = in(scope(req, se), period(req));
        int statType = num(req, "StatType", 1), cityId = num(req, "CityId", 0);
        Map<String, BigDecimal> values = new LinkedHashMap<>();
        for (Model.Shop s : model.shops.values()) {
            if (statType == 3 && cityId != 0 && model.cityOf(s) != cityId) continue;
            String name = statType == 2 ? model.cityName(s) : s.ShopName;
            values.merge(name, money(where(list, o -> o.Shop == s.ShopId)), BigDecimal::add);
        }
        return m("DataInfo", m("TopSale", topBottom(values, true), "BottomSale", topBottom(values, false)));
    }

    private Map<String, Object> saleRow(String shopName, LocalDate d, List<Model.Order> list) {
        List<Model.Order> eff = effective(list), done = where(list, Model.Order::complete);
        List<Model.Order> take = where(done, o -> o.Pick == 0), self = where(done, o -> o.Pick != 0);
        List<Model.Order> close = where(list, Model.Order::closed);
        int over = where(done, Model.Order::overtime).size();
        BigDecimal closeMoney = sum(close, Model.Order::payPrice);
        return m("ShopName", shopName, "Date", d.toString(), "Count", list.size(), "Money", money(list),
                "Freight", sum(eff, o -> o.Freight).setScale(0, RoundingMode.HALF_UP),
                "CompleteCount", done.size(), "CompleteMoney", sum(done, Model.Order::payPrice).toPlainString(),
                "TakoutCount", take.size(), "TakoutMoney", sum(take, Model.Order::payPrice), "TakoutBox", sum(take, o -> o.Box),
                "SelfCompleteCount", self.size(), "SelfCompleteMoney", sum(self, Model.Order::payPrice),
                "SelfCompleteBox", sum(self, o -> o.Box), "CloseMoney", closeMoney, "CloseCount", close.size(),
                "OverTime", over, "TimeOutRate", div(BigDecimal.valueOf(over * 100L), BigDecimal.valueOf(done.size()), 1) + "%",
                "FoodCount", eff.stream().mapToInt(Model.Order::foodCount).sum(), "FoodMoney", sum(eff, Model.Order::foodMoney),
                "UserCloseMoney", closeMoney, "UserCloseCount", close.size(), "Commission", sum(eff, model::commission));
    }

    private Object salePage(JsonObject req, Model.Session se) {
        List<Model.Order> all = scope(req, se);
        LocalDate today = LocalDate.now(Model.ZONE);
        List<LocalDate> ds = days(range(req, today.minusDays(29), today));
        java.util.Collections.reverse(ds);
        String name = model.shopName(num(req, "ShopId", se.shopId));
        List<Object> rows = page(ds, num(req, "PageIndex", 1), num(req, "PageSize", 0)).stream()
                .map(d -> saleRow(name, d, in(all, d, d))).collect(Collectors.toList());
        return m("DayInfo", rows, "SumRows", ds.size());
    }

    private Object saleDetail(JsonObject req, Model.Session se) {
        List<Model.Order> all = scope(req, se);
        String date = str(req, "Date");
        LocalDate d = blank(date) ? LocalDate.now(Model.ZONE) : LocalDate.parse(date.trim().substring(0, 10));
        List<Model.Order> day = in(all, d, d);
        int shopId = num(req, "ShopId", se.shopId);
        List<Model.Shop> shops = model.shops.values().stream()
                .filter(s -> shopId == model.mShopId || s.ShopId == shopId).collect(Collectors.toList());
        List<Object> rows = page(shops, num(req, "PageIndex", 1), num(req, "PageSize", 0)).stream()
                .map(s -> saleRow(s.ShopName, d, where(day, o -> o.Shop == s.ShopId))).collect(Collectors.toList());
        return m("DetailInfos", rows, "SumRows", shops.size());
    }

    private Object growRate(JsonObject req, Model.Session se) {
        List<Model.Order> all = scope(new JsonObject(), se);
        int type = num(req, "DateStatisticType", 1);
        LocalDate today = LocalDate.now(Model.ZONE);
        List<LocalDate[]> buckets = new ArrayList<>(); // one more than shown: the first is the base of the first rate
        if (type == 4 || type == 5) {
            YearMonth ym = YearMonth.now(Model.ZONE);
            for (int i = type == 4 ? 3 : 6; i >= 0; i--) buckets.add(new LocalDate[]{ym.minusMonths(i).atDay(1), ym.minusMonths(i).atEndOfMonth()});
            buckets.get(buckets.size() - 1)[1] = today;
        } else {
            for (int i = type == 2 ? 30 : 7; i >= 0; i--) buckets.add(new LocalDate[]{today.minusDays(i), today.minusDays(i)});
        }
        List<Object> rows = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 1; i < buckets.size(); i++) {
            LocalDate[] b = buckets.get(i);
            BigDecimal cur = money(in(all, b)), prev = money(in(all, buckets.get(i - 1)));
            total = total.add(cur);
            rows.add(m("Date", type == 4 || type == 5 ? b[0].format(DateTimeFormatter.ofPattern("yyyy-MM")) : b[0].format(MD),
                    "GrowRate", rate(cur, prev), "Turnover", cur.floatValue()));
        }
        LocalDate from = buckets.get(1)[0];
        LocalDate[] p = {from, today};
        return m("GrowData", rows, "Date", from + "~" + today, "SaleMoney", total.floatValue(),
                "SaleRate", growth(total, money(in(all, before(p)))).floatValue());
    }

    private Object areaMoney(JsonObject req) {
        YearMonth ym = YearMonth.now(Model.ZONE);
        List<Model.Order> list = in(new ArrayList<>(model.orders.values()), ym.atDay(1), ym.atEndOfMonth());
        int cityId = num(req, "CityId", 0);
        Map<String, BigDecimal> values = new LinkedHashMap<>();
        for (Model.Shop s : model.shops.values()) {
            if (cityId != 0 && model.cityOf(s) != cityId) continue;
            values.merge(model.cityName(s), money(where(list, o -> o.Shop == s.ShopId)), BigDecimal::add);
        }
        Function<List<Object>, List<Object>> asText = l -> l.stream().map(o -> {
            @SuppressWarnings("unchecked") Map<String, Object> e = (Map<String, Object>) o;
            return (Object) m("AreaName", e.get("Name"), "Money", ((BigDecimal) e.get("Value")).toPlainString());
        }).collect(Collectors.toList());
        return m("chainTopShopAreaResult", asText.apply(topBottom(values, true)),
                "chainLastShopAreaResult", asText.apply(topBottom(values, false)));
    }

    // ---- goods analysis

    private static final class FoodSum { int count, lastCount; BigDecimal money = BigDecimal.ZERO; }

    private static Map<String, FoodSum> foods(List<Model.Order> cur, List<Model.Order> prev) {
        Map<String, FoodSum> map = new LinkedHashMap<>();
        for (Model.Order o : effective(cur))
            for (Model.Food f : o.Foods) {
                FoodSum s = map.computeIfAbsent(f.FoodName, k -> new FoodSum());
                s.count += f.FoodCount;
                s.money = s.money.add(f.FoodPrice.multiply(BigDecimal.valueOf(f.FoodCount)));
            }
        for (Model.Order o : effective(prev))
            for (Model.Food f : o.Foods) if (map.containsKey(f.FoodName)) map.get(f.FoodName).lastCount += f.FoodCount;
        return map;
    }

    private static List<Map<String, Object>> foodRows(Map<String, FoodSum> map, boolean top) {
        int total = map.values().stream().mapToInt(f -> f.count).sum();
        Comparator<Map.Entry<String, FoodSum>> c = Comparator.comparingInt(e -> e.getValue().count);
        return map.entrySet().stream().sorted(top ? c.reversed() : c).map(e -> {
            FoodSum f = e.getValue();
            return m("Name", e.getKey(), "Count", f.count, "Money", f.money, "LastDayCount", f.lastCount,
                    "SinglePrice", div(f.money, BigDecimal.valueOf(f.count), 0),
                    "Radio", div(BigDecimal.valueOf(f.count * 100L), BigDecimal.valueOf(total), 1).stripTrailingZeros().toPlainString() + "%");
        }).collect(Collectors.toList());
    }

    private Object productSort(JsonObject req, Model.Session se) {
        List<Model.Order> all = scope(req, se);
        LocalDate[] p = period(req);
        Map<String, FoodSum> map = foods(in(all, p), in(all, before(p)));
        return m("ShopFoodTopInfo", foodRows(map, true).stream().limit(10).collect(Collectors.toList()),
                "ShopFoodLastInfo", foodRows(map, false).stream().limit(10).collect(Collectors.toList()));
    }

    private Object productPage(JsonObject req, Model.Session se) {
        List<Model.Order> all = scope(req, se);
        LocalDate today = LocalDate.now(Model.ZONE);
        LocalDate[] p = range(req, today.minusDays(29), today);
        List<Map<String, Object>> rows = foodRows(foods(in(all, p), in(all, before(p))), true);
        return m("ShopFoodTopInfo", page(rows, num(req, "PageIndex", 1), num(req, "PageSize", 0)), "SumRows", rows.size());
    }

    private static List<Object> productDays(List<Model.Order> all, LocalDate[] p) {
        List<Object> rows = new ArrayList<>();
        for (LocalDate d : days(p)) {
            List<Model.Order> eff = effective(in(all, d, d));
            rows.add(m("Date", d.format(MD), "FoodCount", eff.stream().mapToInt(Model.Order::foodCount).sum(),
                    "FoodMoney", sum(eff, Model.Order::foodMoney)));
        }
        return rows;
    }

    private Object products(JsonObject req, Model.Session se) {
        List<Model.Order> all = scope(req, se);
        LocalDate[] p = period(req), q = before(p);
        List<Model.Order> cur = effective(in(all, p)), prev = effective(in(all, q));
        BigDecimal money = sum(cur, Model.Order::foodMoney), lastMoney = sum(prev, Model.Order::foodMoney);
        int count = cur.stream().mapToInt(Model.Order::foodCount).sum(), lastCount = prev.stream().mapToInt(Model.Order::foodCount).sum();
        return m("TotalMoney", money, "TotalCount", count, "LastTotalCount", lastCount, "LastTotalMoney", lastMoney,
                "CrowCountRate", rate(count, lastCount), "CrowMoneyRate", rate(money, lastMoney),
                "ProductDayInfo", productDays(all, q), "NowDayInfo", productDays(all, p));
    }

    // ---- KPI (targets in 10 000 yuan, per store and month, from the seed)

    private BigDecimal kpi(int shopId, int month) {
        List<BigDecimal> k = model.kpi.get(shopId);
        if (k == null) return BigDecimal.ZERO;
        if (month >= 1 && month <= 12) return k.get(month - 1);
        return k.stream().reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private static int month(JsonObject c) {
        String s = str(c, "Month");
        return blank(s) ? 0 : Integer.parseInt(s.trim());
    }

    private static int year(JsonObject c) {
        String s = str(c, "Year");
        return blank(s) ? LocalDate.now(Model.ZONE).getYear() : Integer.parseInt(s.trim());
    }

    private BigDecimal sales(int shopId, int year, int month) {
        LocalDate from = month == 0 ? LocalDate.of(year, 1, 1) : LocalDate.of(year, month, 1);
        LocalDate to = month == 0 ? LocalDate.of(year, 12, 31) : YearMonth.of(year, month).atEndOfMonth();
        return money(in(where(new ArrayList<>(model.orders.values()), o -> o.Shop == shopId), from, to));
    }

    private Object cityKpi(JsonObject c) {
        int year = year(c), month = month(c);
        Map<String, BigDecimal[]> cities = new LinkedHashMap<>();
        for (Model.Shop s : model.shops.values()) {
            BigDecimal[] v = cities.computeIfAbsent(model.cityName(s), k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
            v[0] = v[0].add(sales(s.ShopId, year, month));
            v[1] = v[1].add(kpi(s.ShopId, month));
        }
        List<Object> rows = cities.entrySet().stream()
                .sorted(Comparator.comparing((Map.Entry<String, BigDecimal[]> e) -> e.getValue()[0]).reversed())
                .map(e -> m("City", e.getKey(), "SaleMoney", e.getValue()[0], "MonthKPI", e.getValue()[1]))
                .collect(Collectors.toList());
        return m("CityKPIStatList", page(rows, num(c, "PageIndex", 1), num(c, "PageSize", 0)), "SumRows", rows.size());
    }

    private Object shopKpi(JsonObject c) {
        int year = year(c), month = month(c);
        String name = str(c, "ShopName");
        Integer shopId = intOrNull(c, "ShopId");
        List<Object> rows = model.shops.values().stream()
                .filter(s -> model.kpi.containsKey(s.ShopId))
                .filter(s -> shopId == null || shopId == 0 || s.ShopId == shopId)
                .filter(s -> blank(name) || s.ShopName.contains(name.trim()))
                .map(s -> m("ShopId", s.ShopId, "ShopName", s.ShopName, "Year", String.valueOf(year),
                        "Month", month == 0 ? "" : String.valueOf(month), "MonthKPI", kpi(s.ShopId, month),
                        "SaleMoney", sales(s.ShopId, year, month)))
                .collect(Collectors.toList());
        return m("ShopKPIStatList", page(rows, num(c, "PageIndex", 1), num(c, "PageSize", 0)), "SumRows", rows.size());
    }

    private Object shopBoard(JsonObject req, Model.Session se) {
        int shopId = num(req, "ShopId", se.shopId), year = year(req);
        if (se.shopType != 0 && shopId != se.shopId) throw fail("无权查看该门店的数据");
        List<Object> rows = new ArrayList<>();
        for (int mo = 1; mo <= 12; mo++)
            rows.add(m("Month", String.valueOf(mo), "MonthKPI", kpi(shopId, mo), "SaleMoney", sales(shopId, year, mo)));
        return m("DataInfo", rows);
    }
}
