// Stand-in for the app's backend (CTBSer.ashx), which can't be had: the in-memory state and its seed.
package com.obraro.stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Model {
    static final ZoneId ZONE = ZoneId.systemDefault();

    static final class Version { String Date, Ver, Msg, File; boolean Forced; }

    static final class Right {
        String ShopRightsId, RightsParentId, Name;
        int RightsType, SystemType, SortCode;
        List<Integer> ShopTypes;
    }

    static final class Role {
        int ShopRoleId, ShopId, ShopType, ShopRoleType;
        String ShopRoleName, MShopRightsRemark, ShopRightsRemark;
        List<Integer> Rights;
    }

    static final class User {
        int UserId, State, ShopRoleId, ShopId, ShopType;
        String UserName, Pwd, UserNick, Phone, HeadPic = "";
        List<String> AreaIds = new ArrayList<>();
    }

    static final class Area { int AreaId; String AreaName; List<Area> LowerLevelAreaList = new ArrayList<>(); }

    static final class Shop {
        int ShopId, MShopId, AreaId, MasterId, ShopState, PayMode, TransTime;
        String ShopName, ShopAddress, Address, AreaIdDes, AreaDes, BeginPrice, MShopFlag, ShopLogo,
                ShopLinkMan, ShopLinkPhone, OpenTime, MasterSC, ShopDes, PSDes, CreateAt;
        double BaiduLng, BaiduLat;
        List<String> ShopImg = new ArrayList<>(), ImgList = new ArrayList<>();
    }

    static final class Channel { int Channel; String ChannelName; BigDecimal Commission; }

    static final class Kpi { int ShopId; List<BigDecimal> MonthKPI; }

    static final class Food { String FoodName; BigDecimal FoodPrice; int FoodCount; }

    static final class Order {
        // seed keys
        int Id, Shop, Day, State, Flag, Src, SrcIdx, WL, Pick, Pay, ReachIn;
        String At, Name, Phone, Addr, Area, Remark = "", Rider = "", RiderPhone = "";
        double Lat, Lng;
        BigDecimal Freight = BigDecimal.ZERO, Box = BigDecimal.ZERO, Disc = BigDecimal.ZERO;
        boolean Reserve, Remind, Late;
        Integer Refund;
        List<Food> Foods = new ArrayList<>();
        // runtime
        transient long orderAt, reachAt, transAt, completeAt, refundAt;
        transient int goShopId;
        transient List<String[]> logs = new ArrayList<>();

        BigDecimal foodMoney() {
            BigDecimal s = BigDecimal.ZERO;
            for (Food f : Foods) s = s.add(f.FoodPrice.multiply(BigDecimal.valueOf(f.FoodCount)));
            return s;
        }

        int foodCount() {
            int n = 0;
            for (Food f : Foods) n += f.FoodCount;
            return n;
        }

        BigDecimal payPrice() { return foodMoney().add(Box).add(Freight).subtract(Disc); }

        boolean closed() { return State == 255; }

        boolean complete() { return State == 254; }

        boolean overtime() { return complete() && completeAt > reachAt; }

        LocalDate date() { return LocalDate.ofInstant(java.time.Instant.ofEpochMilli(orderAt), ZONE); }
    }

    static final class Seed {
        Version Version;
        JsonObject MShop;
        List<Shop> Shops;
        List<Area> Areas;
        List<Right> Rights;
        List<Role> Roles;
        List<User> Users;
        List<Channel> Channels;
        List<Kpi> Kpi;
        List<Order> Orders;
        Map<String, Integer> Forward = new HashMap<>();
        String VerCode;
        int SessionMinutes;
    }

    static final class Session {
        String key;
        int userId, shopId, shopType, transType;
        long lastUsed;
    }

    final Seed seed;
    final int mShopId;
    final String mShopName;
    final Map<Integer, Shop> shops = new java.util.LinkedHashMap<>();
    final Map<Integer, User> users = new java.util.TreeMap<>();
    final Map<Integer, Role> roles = new java.util.TreeMap<>();
    final Map<Integer, Order> orders = new java.util.TreeMap<>();
    final Map<Integer, Channel> channels = new HashMap<>();
    final Map<Integer, List<BigDecimal>> kpi = new HashMap<>();
    final Map<Integer, Integer> forward = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> verCodes = new HashMap<>();
    final Map<String, Integer> qrTickets = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    int nextUserId, nextOrderId;

    Model(Path seedFile) throws IOException {
        seed = new Gson().fromJson(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8), Seed.class);
        mShopId = seed.MShop.get("MShopId").getAsInt();
        mShopName = seed.MShop.get("MShopName").getAsString();
        for (Shop s : seed.Shops) {
            String[] path = areaPath(s.AreaId);
            s.AreaIdDes = path[0];
            s.AreaDes = path[1];
            s.Address = s.AreaDes.replace(" ", "") + s.ShopAddress;
            shops.put(s.ShopId, s);
        }
        for (Role r : seed.Roles) roles.put(r.ShopRoleId, r);
        for (User u : seed.Users) users.put(u.UserId, u);
        for (Channel c : seed.Channels) channels.put(c.Channel, c);
        for (Kpi k : seed.Kpi) kpi.put(k.ShopId, k.MonthKPI);
        seed.Forward.forEach((k, v) -> forward.put(Integer.parseInt(k), v));
        nextUserId = users.keySet().stream().max(Integer::compare).orElse(1000) + 1;
        long now = System.currentTimeMillis();
        long today = LocalDate.now(ZONE).atStartOfDay(ZONE).toInstant().toEpochMilli();
        for (Order o : seed.Orders) {
            LocalTime t = LocalTime.parse(o.At);
            long at = LocalDate.now(ZONE).minusDays(o.Day).atTime(t).atZone(ZONE).toInstant().toEpochMilli();
            if (at > now) at = today + (long) ((now - today) * (t.toSecondOfDay() / 86400.0)); // today's orders not yet due: keep them in the past
            place(o, at);
            o.transAt = o.orderAt + 60000L * 3;
            if (o.complete()) o.completeAt = o.Late ? o.reachAt + 60000L * 12 : o.reachAt - 60000L * 8;
            if (o.closed()) o.completeAt = o.orderAt + 60000L * 6;
            if (o.Refund != null) o.refundAt = o.orderAt + 60000L * 20;
            log(o, o.transAt, "商家已接单");
            if (o.Flag == 1) log(o, o.transAt + 60000L * 10, "商家已出餐");
            if (o.WL >= 3 && o.WL != 255) log(o, o.transAt + 60000L * 5, "骑手" + o.Rider + "已接单");
            if (o.WL >= 4 && o.WL != 255) log(o, o.transAt + 60000L * 15, "骑手已取餐");
            if (o.complete()) log(o, o.completeAt, "订单已送达，订单完成");
            if (o.closed()) log(o, o.completeAt, "订单已取消");
            if (o.Refund != null) log(o, o.refundAt, "用户申请退款");
            orders.put(o.Id, o);
        }
        nextOrderId = orders.keySet().stream().max(Integer::compare).orElse(10000) + 1;
    }

    /** Sets the order time, the promised time, the forwarding and the first log line. */
    void place(Order o, long at) {
        o.orderAt = at;
        Shop s = shops.get(o.Shop);
        if (o.reachAt == 0) o.reachAt = at + 60000L * (o.ReachIn > 0 ? o.ReachIn : s == null ? 45 : s.TransTime);
        o.goShopId = forward.getOrDefault(o.Shop, 0);
        o.logs.add(new String[]{"用户下单", Api.fmt(at, "yyyy-MM-dd HH:mm:ss")});
    }

    void log(Order o, long at, String text) {
        o.logs.add(0, new String[]{text, Api.fmt(at, "yyyy-MM-dd HH:mm:ss")});
    }

    /** For a district id: ",province,city,district,", "province city district", the city id and the city name. */
    String[] areaPath(int areaId) {
        for (Area p : seed.Areas)
            for (Area c : p.LowerLevelAreaList)
                for (Area d : c.LowerLevelAreaList)
                    if (d.AreaId == areaId)
                        return new String[]{"," + p.AreaId + "," + c.AreaId + "," + d.AreaId + ",",
                                p.AreaName + " " + c.AreaName + " " + d.AreaName, String.valueOf(c.AreaId), c.AreaName};
        return new String[]{"", "", "0", ""};
    }

    Area city(int cityId) {
        for (Area p : seed.Areas)
            for (Area c : p.LowerLevelAreaList) if (c.AreaId == cityId) return c;
        return null;
    }

    int cityOf(Shop s) { return Integer.parseInt(areaPath(s.AreaId)[2]); }

    String cityName(Shop s) { return areaPath(s.AreaId)[3]; }

    BigDecimal commission(Order o) {
        Channel ch = channels.get(o.Src);
        return ch == null ? BigDecimal.ZERO : o.foodMoney().multiply(ch.Commission).setScale(2, java.math.RoundingMode.HALF_UP);
    }

    String shopName(int shopId) {
        if (shopId == mShopId) return mShopName;
        Shop s = shops.get(shopId);
        return s == null ? "" : s.ShopName;
    }
}
