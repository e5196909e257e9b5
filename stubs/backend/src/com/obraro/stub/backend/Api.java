// Stand-in for the app's backend (CTBSer.ashx), which can't be had: login, shops, staff, roles, orders, account.
package com.obraro.stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Api {
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class Upload {
        final String name;
        final byte[] bytes;

        Upload(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    static final String EXPIRED = "登录已失效";
    static final String EMPTY_MD5 = "D41D8CD98F00B204E9800998ECF8427E";

    final Model model;
    final String baseUrl;
    private final Stats stats;

    Api(Model model, String baseUrl) {
        this.model = model;
        this.baseUrl = baseUrl;
        this.stats = new Stats(model);
    }

    // ---- request fields

    static Fail fail(String msg) { return new Fail(1, msg); }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Integer intOrNull(JsonObject o, String k) {
        String s = str(o, k);
        if (s == null || s.trim().isEmpty()) return null;
        return new BigDecimal(s.trim()).intValueExact();
    }

    static int num(JsonObject o, String k, int def) {
        Integer v = intOrNull(o, k);
        return v == null ? def : v;
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static String fmt(long ms, String pattern) {
        return DateTimeFormatter.ofPattern(pattern).format(LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), Model.ZONE));
    }

    /** Rows of one page (PageIndex from 1; a missing or 0 PageSize means all rows). */
    static <T> List<T> page(List<T> rows, int pageIndex, int pageSize) {
        if (pageSize <= 0) return rows;
        int from = Math.max(0, (Math.max(pageIndex, 1) - 1) * pageSize);
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + pageSize));
    }

    // ---- dispatch

    Object call(JsonObject req, Upload upload) {
        String action = str(req, "action");
        if (action == null) throw fail("缺少action");
        switch (action) {
            case "CTBLogin": return login(req);
            case "GetShopRightsList": return m("MenuList", rightsOfShopType(num(req, "ShopType", 0)));
            case "GetAllCityArea": return m("CityAreaList", model.seed.Areas);
            case "GetCityList": return cityList();
            case "SendVerCode": return sendVerCode(req);
            case "ValidVerCode": return validVerCode(req);
            case "GetVersion": return version();
            default: break;
        }
        Model.Session se = session(req);
        switch (action) {
            case "getloginuser": return m("UserInfo", userInfo(se));
            case "CTBLogout": model.sessions.remove(se.key); return m();
            case "GetUserMenuList": return m("MenuList", rightsOfUser(model.users.get(se.userId)));
            case "GetMShop": return mShop(req);
            case "GetShop": return m("Shop", shop(num(req, "ShopId", se.shopId)));
            case "SearchShop": return searchShop(obj(req, "condition"));
            case "GetShopStateStat": return shopStateStat();
            case "TransToShop": return transToShop(se, num(req, "ShopId", 0));
            case "GetShopOrderForwardList": return forwardList(obj(req, "condition"));
            case "ShopOrderForward": return orderForward(req);
            case "GetUserList": return userList(se, obj(req, "condition"));
            case "GetUser": return m("ShopUser", userDetail(user(num(req, "UserId", se.userId))));
            case "AddShopUser": return m("UserId", addUser(se, obj(req, "ShopUserItem")));
            case "UpdateShopUser": return m("UserId", updateUser(se, obj(req, "ShopUserItem")));
            case "DeleteShopUser": return deleteUser(se, num(req, "UserId", 0));
            case "UpdateUserState": return userState(num(req, "UserId", 0), num(req, "StateCode", 0));
            case "GetShopRoleList": return roleList(se, obj(req, "condition"));
            case "GetShopRole": return m("ShopRole", role(num(req, "ShopRoleId", 0)));
            case "GetOrderList": return orderList(se, req);
            case "ProcessingOrder": return processOrder(se, num(req, "orderId", num(req, "OrderId", 0)));
            case "GetOrderLogList": return orderLogs(se, num(req, "OrderId", 0));
            case "GetOrderTracks": return orderTracks(se, num(req, "OrderId", 0));
            case "AddOrder": return addOrder(se, obj(req, "OrderItem"));
            case "UpdateUserPhone": return updatePhone(se, req);
            case "UpdateUserPwd": return updatePwd(se, req);
            case "UpdateBarcodeState": return barcode(req);
            case "UploadFiles": return uploadFile(req, upload);
            default: break;
        }
        Object data = stats.call(action, req, se);
        if (data == null) throw fail("不支持的操作：" + action);
        return data;
    }

    // ---- login and session

    Model.Session session(JsonObject req) {
        String key = str(req, "loginkey");
        Model.Session se = key == null ? null : model.sessions.get(key);
        long now = System.currentTimeMillis();
        if (se != null && now - se.lastUsed > 60000L * model.seed.SessionMinutes) {
            model.sessions.remove(key);
            se = null;
        }
        Model.User u = se == null ? null : model.users.get(se.userId);
        if (u == null || u.State == 255) throw new Fail(255, EXPIRED);
        se.lastUsed = now;
        return se;
    }

    private Object login(JsonObject req) {
        String name = str(req, "userName"), pwd = str(req, "userPwd");
        if (blank(name) || blank(pwd)) throw fail("请输入用户名和密码");
        Model.User u = model.users.values().stream().filter(x -> x.UserName.equals(name.trim())).findFirst().orElse(null);
        if (u == null || !u.Pwd.equalsIgnoreCase(pwd)) throw fail("用户名或密码错误");
        if (u.State == 255) throw fail("该账号已被禁止登录");
        Model.Session se = new Model.Session();
        se.key = UUID.randomUUID().toString().replace("-", "");
        se.userId = u.UserId;
        se.shopId = u.ShopId;
        se.shopType = u.ShopType;
        se.transType = u.ShopType == 0 ? 0 : 1;
        se.lastUsed = System.currentTimeMillis();
        model.sessions.put(se.key, se);
        return userInfo(se);
    }

    private Map<String, Object> userInfo(Model.Session se) {
        Model.User u = model.users.get(se.userId);
        return m("UserId", u.UserId, "TrueName", u.UserNick, "LoginKey", se.key, "ShopRoleId", u.ShopRoleId,
                "ShopId", se.shopId, "ShopName", model.shopName(se.shopId), "ShopType", se.shopType,
                "TransType", se.transType, "UserName", u.UserName);
    }

    private Object transToShop(Model.Session se, int shopId) {
        if (model.users.get(se.userId).ShopType != 0) throw fail("当前账号不能切换门店");
        if (shopId == 0 || shopId == model.mShopId) {
            se.shopId = model.mShopId;
            se.shopType = 0;
            se.transType = 0;
        } else {
            shop(shopId);
            se.shopId = shopId;
            se.shopType = 1;
            se.transType = 2;
        }
        return m();
    }

    private List<Model.Right> rightsOfShopType(int shopType) {
        return model.seed.Rights.stream().filter(r -> r.ShopTypes.contains(shopType))
                .sorted(Comparator.comparingInt(r -> r.SortCode)).collect(Collectors.toList());
    }

    private Object rightsOfUser(Model.User u) {
        Model.Role r = model.roles.get(u.ShopRoleId);
        List<Integer> ids = r == null ? List.of() : r.Rights;
        return model.seed.Rights.stream().filter(x -> ids.contains(Integer.parseInt(x.ShopRightsId)))
                .sorted(Comparator.comparingInt(x -> x.SortCode)).collect(Collectors.toList());
    }

    private Object version() {
        Model.Version v = model.seed.Version;
        return m("Date", v.Date, "Ver", v.Ver, "Forced", v.Forced, "Url", baseUrl + v.File, "Msg", v.Msg);
    }

    byte[] file(String path) {
        if (path.equals(model.seed.Version.File))
            return ("CTB " + model.seed.Version.Ver + "\n").getBytes(StandardCharsets.UTF_8);
        if (path.startsWith("files/")) return model.files.get(path.substring(6));
        return null;
    }

    private Object uploadFile(JsonObject req, Upload upload) {
        if (upload == null || upload.bytes.length == 0) throw fail("未收到文件");
        int objectId = num(req, "ObjectId", 0);
        String name = upload.name.replaceAll("[/\\\\]", "_");
        model.files.put(objectId + "/" + name, upload.bytes);
        return m("FileName", name, "Url", baseUrl + "files/" + objectId + "/" + name);
    }

    // ---- shops

    Model.Shop shop(int shopId) {
        Model.Shop s = model.shops.get(shopId);
        if (s == null) throw fail("查询目标不存在");
        return s;
    }

    private Object mShop(JsonObject req) {
        if (num(req, "MShopId", model.mShopId) != model.mShopId) throw fail("查询目标不存在");
        return m("MShop", model.seed.MShop);
    }

    private Object cityList() {
        List<Object> list = new ArrayList<>();
        for (Model.Area p : model.seed.Areas)
            for (Model.Area c : p.LowerLevelAreaList) list.add(m("Id", String.valueOf(c.AreaId), "Name", c.AreaName));
        return m("CityList", list);
    }

    private Object searchShop(JsonObject c) {
        String name = str(c, "ShopName"), address = str(c, "ShopAddress");
        Integer id = intOrNull(c, "ShopId"), state = intOrNull(c, "ShopState");
        String go = str(c, "IsOrderGo");
        List<Model.Shop> rows = model.shops.values().stream()
                .filter(s -> s.MShopId == num(c, "MShopId", model.mShopId))
                .filter(s -> id == null || id == 0 || s.ShopId == id)
                .filter(s -> blank(name) || s.ShopName.contains(name.trim()))
                .filter(s -> blank(address) || s.Address.contains(address.trim()))
                .filter(s -> state == null || state == -1 || s.ShopState == state)
                .filter(s -> go == null || model.forward.containsKey(s.ShopId) == Boolean.parseBoolean(go))
                .collect(Collectors.toList());
        return m("ShopList", page(rows, num(c, "PageIndex", 1), num(c, "PageSize", 0)), "SumCount", rows.size());
    }

    private Object shopStateStat() {
        int open = 0, suspend = 0, not = 0;
        for (Model.Shop s : model.shops.values()) {
            if (s.ShopState == 254) open++;
            else if (s.ShopState == 2) suspend++;
            else not++;
        }
        return m("ShopStateStat", m("MShopId", model.mShopId, "SuspendOpenCount", suspend, "ShopOpenCount", open, "NotOpenCount", not));
    }

    private Object forwardList(JsonObject c) {
        String src = str(c, "SrcShopName"), dest = str(c, "DestShopName"), go = str(c, "IsOrderGo");
        List<Object> rows = new ArrayList<>();
        for (Model.Shop s : model.shops.values()) {
            int destId = model.forward.getOrDefault(s.ShopId, 0);
            Model.Shop d = model.shops.get(destId);
            if (!blank(src) && !s.ShopName.contains(src.trim())) continue;
            if (!blank(dest) && (d == null || !d.ShopName.contains(dest.trim()))) continue;
            if (go != null && (d != null) != Boolean.parseBoolean(go)) continue;
            rows.add(m("ShopId", s.ShopId, "ShopName", s.ShopName, "Address", s.Address, "ShopLinkPhone", s.ShopLinkPhone,
                    "ShopLinkMan", s.ShopLinkMan, "DestShopId", destId, "DestShopName", d == null ? "" : d.ShopName,
                    "DestShopLinkMan", d == null ? "" : d.ShopLinkMan, "DestShopLinkPhone", d == null ? "" : d.ShopLinkPhone,
                    "DestAddress", d == null ? "" : d.Address));
        }
        return m("ShopOrderForwardList", page(rows, num(c, "PageIndex", 1), num(c, "PageSize", 0)), "SumRows", rows.size());
    }

    private Object orderForward(JsonObject req) {
        int src = num(req, "SrcShopId", 0), dest = num(req, "DestShopId", 0);
        shop(src);
        if (dest == 0 || dest == src) model.forward.remove(src);
        else {
            shop(dest);
            if (model.forward.containsKey(dest)) throw fail("目标门店已设置转发，不能再接收转发订单");
            model.forward.put(src, dest);
        }
        return m();
    }

    // ---- staff and roles

    Model.User user(int userId) {
        Model.User u = model.users.get(userId);
        if (u == null) throw fail("查询目标不存在");
        return u;
    }

    Model.Role role(int roleId) {
        Model.Role r = model.roles.get(roleId);
        if (r == null) throw fail("查询目标不存在");
        return r;
    }

    private String headUrl(Model.User u) {
        return blank(u.HeadPic) ? "" : baseUrl + "files/" + u.UserId + "/" + u.HeadPic;
    }

    private String roleName(Model.User u) {
        Model.Role r = model.roles.get(u.ShopRoleId);
        return r == null ? "" : r.ShopRoleName;
    }

    private Object userList(Model.Session se, JsonObject c) {
        int shopId = num(c, "ShopId", se.shopId);
        Integer state = intOrNull(c, "State");
        String name = str(c, "UserName");
        List<Object> rows = model.users.values().stream()
                .filter(u -> u.ShopId == shopId)
                .filter(u -> state == null || state == -1 || u.State == state)
                .filter(u -> blank(name) || u.UserName.contains(name.trim()) || u.UserNick.contains(name.trim()))
                .map(u -> m("UserId", u.UserId, "UserName", u.UserName, "TrueName", u.UserNick, "Phone", u.Phone,
                        "HeadPic", headUrl(u), "State", u.State, "ShopRoleId", u.ShopRoleId, "ShopRoleName", roleName(u)))
                .collect(Collectors.toList());
        return m("UserList", page(rows, num(c, "PageIndex", 1), num(c, "PageSize", 0)), "SumRows", rows.size());
    }

    private Object userDetail(Model.User u) {
        Model.Session trans = model.sessions.values().stream()
                .filter(s -> s.userId == u.UserId && s.transType == 2).findFirst().orElse(null);
        return m("UserId", u.UserId, "UserName", u.UserName, "ShopType", u.ShopType, "ShopName", model.shopName(u.ShopId),
                "TransShopId", trans == null ? 0 : trans.shopId, "TransShopName", trans == null ? "" : model.shopName(trans.shopId),
                "AreaIds", u.AreaIds, "Phone", u.Phone, "HeadPic", u.HeadPic, "HeadPicUrl", headUrl(u), "UserNick", u.UserNick,
                "ShopRoleName", roleName(u), "ShopRoleId", u.ShopRoleId);
    }

    private List<String> areaIds(JsonObject in) {
        List<String> list = new ArrayList<>();
        if (in.has("AreaIds") && in.get("AreaIds").isJsonArray())
            in.getAsJsonArray("AreaIds").forEach(e -> list.add(e.getAsString()));
        return list;
    }

    private int addUser(Model.Session se, JsonObject in) {
        String name = str(in, "UserName"), pwd = str(in, "Pwd");
        if (blank(name)) throw fail("请输入用户名");
        if (model.users.values().stream().anyMatch(u -> u.UserName.equals(name.trim()))) throw fail("用户名已存在");
        if (blank(pwd) || pwd.equalsIgnoreCase(EMPTY_MD5)) throw fail("请输入密码");
        if (!pwd.equalsIgnoreCase(str(in, "RepeatPwd") == null ? pwd : str(in, "RepeatPwd"))) throw fail("两次输入的密码不一致");
        Model.User u = new Model.User();
        u.UserId = model.nextUserId++;
        u.UserName = name.trim();
        u.Pwd = pwd;
        u.ShopId = num(in, "ShopId", se.shopId);
        u.ShopType = num(in, "ShopType", se.shopType);
        u.ShopRoleId = num(in, "ShopRoleId", -1);
        if (u.ShopRoleId > 0) role(u.ShopRoleId);
        u.AreaIds = areaIds(in);
        u.UserNick = str(in, "UserNick") == null ? "" : str(in, "UserNick");
        u.Phone = str(in, "Phone") == null ? "" : str(in, "Phone");
        u.HeadPic = str(in, "HeadPic") == null ? "" : str(in, "HeadPic");
        model.users.put(u.UserId, u);
        return u.UserId;
    }

    private int updateUser(Model.Session se, JsonObject in) {
        int id = num(in, "UserId", 0);
        if (id == 0) return addUser(se, in);
        Model.User u = user(id);
        String name = str(in, "UserName"), pwd = str(in, "Pwd"), repeat = str(in, "RepeatPwd");
        if (!blank(name) && !name.trim().equals(u.UserName)) {
            if (model.users.values().stream().anyMatch(x -> x.UserName.equals(name.trim()))) throw fail("用户名已存在");
            u.UserName = name.trim();
        }
        if (!blank(pwd) && !pwd.equalsIgnoreCase(EMPTY_MD5)) {
            if (repeat != null && !pwd.equalsIgnoreCase(repeat)) throw fail("两次输入的密码不一致");
            u.Pwd = pwd;
        }
        Integer roleId = intOrNull(in, "ShopRoleId");
        if (roleId != null && roleId > 0) u.ShopRoleId = role(roleId).ShopRoleId;
        if (in.has("AreaIds")) u.AreaIds = areaIds(in);
        if (str(in, "UserNick") != null) u.UserNick = str(in, "UserNick");
        if (str(in, "Phone") != null) u.Phone = str(in, "Phone");
        if (str(in, "HeadPic") != null) u.HeadPic = str(in, "HeadPic");
        return u.UserId;
    }

    private Object deleteUser(Model.Session se, int userId) {
        Model.User u = user(userId);
        if (u.UserId == se.userId) throw fail("不能删除当前登录的账号");
        model.users.remove(userId);
        model.sessions.values().removeIf(s -> s.userId == userId);
        return m();
    }

    private Object userState(int userId, int state) {
        if (state != 0 && state != 255) throw fail("状态值错误");
        user(userId).State = state;
        if (state == 255) model.sessions.values().removeIf(s -> s.userId == userId);
        return m();
    }

    private Object roleList(Model.Session se, JsonObject c) {
        int shopType = num(c, "ShopType", se.shopType);
        String name = str(c, "ShopRoleName");
        List<Model.Role> rows = model.roles.values().stream()
                .filter(r -> r.ShopType == shopType)
                .filter(r -> blank(name) || r.ShopRoleName.contains(name.trim()))
                .collect(Collectors.toList());
        return m("ShopRoleList", page(rows, num(c, "PageIndex", 1), num(c, "PageSize", 0)), "SumRows", rows.size());
    }

    // ---- account

    private Object sendVerCode(JsonObject req) {
        String phone = str(req, "PhoneNum");
        if (blank(phone) || !phone.matches("1\\d{10}")) throw fail("手机号码格式不正确");
        user(num(req, "UserCode", 0));
        model.verCodes.put(num(req, "UserCode", 0) + "/" + phone, model.seed.VerCode);
        return m();
    }

    private Object validVerCode(JsonObject req) {
        String key = num(req, "UserCode", 0) + "/" + str(req, "PhoneNum");
        String code = model.verCodes.get(key);
        if (code == null || !code.equals(str(req, "VerCode"))) throw fail("验证码错误或已过期");
        model.verCodes.remove(key);
        return m();
    }

    private Object updatePhone(Model.Session se, JsonObject req) {
        String phone = str(req, "Phone");
        if (blank(phone)) throw fail("请输入手机号码");
        user(num(req, "UserId", se.userId)).Phone = phone.trim();
        return m();
    }

    private Object updatePwd(Model.Session se, JsonObject req) {
        Model.User u = user(num(req, "UserId", se.userId));
        String old = str(req, "OldPwd"), pwd = str(req, "NewPwd");
        if (old == null || !(old.equalsIgnoreCase(u.Pwd) || MD5(old).equalsIgnoreCase(u.Pwd))) throw fail("原密码错误");
        if (blank(pwd)) throw fail("请输入新密码");
        u.Pwd = pwd.matches("[0-9a-fA-F]{32}") ? pwd : MD5(pwd);
        return m();
    }

    static String MD5(String s) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02X", x));
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object barcode(JsonObject req) {
        String sign = str(req, "Sign");
        int state = num(req, "ScanState", 0);
        if (blank(sign)) throw fail("二维码无效");
        if (state < 1 || state > 3) throw fail("状态值错误");
        int cur = model.qrTickets.getOrDefault(sign, 0);
        if (cur >= 2) throw fail("二维码已失效");
        model.qrTickets.put(sign, state);
        return m();
    }

    // ---- orders

    /** Orders the session's shop may see: all for the HQ, own and forwarded-in for a store. */
    List<Model.Order> visibleOrders(Model.Session se) {
        return model.orders.values().stream()
                .filter(o -> se.shopType == 0 || o.Shop == se.shopId || o.goShopId == se.shopId)
                .collect(Collectors.toList());
    }

    private Model.Order order(Model.Session se, int id) {
        Model.Order o = model.orders.get(id);
        if (o == null || !(se.shopType == 0 || o.Shop == se.shopId || o.goShopId == se.shopId)) throw fail("查询目标不存在");
        return o;
    }

    private Object orderList(Model.Session se, JsonObject req) {
        JsonObject c = obj(req, "condition");
        String shopName = str(c, "ShopName"), orderId = str(c, "OrderId"), srcOrderId = str(c, "SrcOrderId"),
                begin = str(c, "BeginAt"), end = str(c, "EndAt"), srcIndex = str(c, "SrcIndex"),
                phone = str(c, "CustomerPhone"), shopFlag = str(c, "ShopFlag");
        Integer shopId = intOrNull(c, "ShopId"), eState = intOrNull(c, "EOrderState"), srcType = intOrNull(c, "SrcType"),
                pick = intOrNull(c, "PickType"), pay = intOrNull(c, "PayType"), wl = intOrNull(c, "WLState");
        Predicate<Model.Order> state;
        if (shopFlag != null) { // order tabs: 1 in progress, 2 pre-orders, 3 reminders; ShopFlag 2 = invalid orders
            if ("2".equals(shopFlag)) state = Model.Order::closed;
            else if (eState == null || eState == -1) state = o -> true;
            else if (eState == 1) state = o -> (o.State == 0 || o.State == 1) && !o.Reserve;
            else if (eState == 2) state = o -> (o.State == 0 || o.State == 1) && o.Reserve;
            else if (eState == 3) state = o -> o.Remind;
            else state = o -> false;
        } else { // search: 0 not finished, 1 finished, 2 cancelled
            if (eState == null || eState == -1) state = o -> true;
            else if (eState == 0) state = o -> o.State == 0 || o.State == 1;
            else if (eState == 1) state = Model.Order::complete;
            else if (eState == 2) state = Model.Order::closed;
            else state = o -> false;
        }
        List<Model.Order> rows = visibleOrders(se).stream()
                .filter(state)
                .filter(o -> shopId == null || shopId == -1 || o.Shop == shopId || o.goShopId == shopId)
                .filter(o -> blank(shopName) || model.shopName(o.Shop).contains(shopName.trim()))
                .filter(o -> blank(orderId) || String.valueOf(o.Id).contains(orderId.trim()))
                .filter(o -> blank(srcOrderId) || srcOrderId(o).contains(srcOrderId.trim()))
                .filter(o -> srcType == null || o.Src == srcType)
                .filter(o -> pick == null || o.Pick == pick)
                .filter(o -> pay == null || o.Pay == pay)
                .filter(o -> wl == null || o.WL == wl)
                .filter(o -> blank(begin) || !o.date().isBefore(LocalDate.parse(begin.trim())))
                .filter(o -> blank(end) || !o.date().isAfter(LocalDate.parse(end.trim())))
                .filter(o -> blank(srcIndex) || String.valueOf(o.SrcIdx).equals(srcIndex.trim()))
                .filter(o -> blank(phone) || o.Phone.contains(phone.trim()))
                .sorted(Comparator.comparingLong((Model.Order o) -> o.orderAt).reversed())
                .collect(Collectors.toList());
        int pageIndex = Math.max(1, num(req, "PageIndex", num(c, "PageIndex", 1)));
        int pageSize = num(req, "PageSize", num(c, "PageSize", 20));
        List<Object> list = page(rows, pageIndex, pageSize).stream().map(this::orderWrap).collect(Collectors.toList());
        int pages = pageSize <= 0 ? 1 : (rows.size() + pageSize - 1) / pageSize;
        return m("OrderList", list, "PageInfo", m("CurPageIndex", pageIndex, "PageSize", pageSize, "SumRows", rows.size(),
                "DisplaySumRows", (long) rows.size(), "TotalPages", pages));
    }

    static String srcOrderId(Model.Order o) { return o.Src + fmt(o.orderAt, "yyyyMMdd") + o.Id; }

    private static Map<String, Object> coord(int type, double lng, double lat) {
        return m("Type", type, "Value", m("Lng", lng, "Lat", lat));
    }

    private static final Map<Integer, String> WL_TEXT = Map.of(1, "未分配骑手", 2, "骑手未接手", 3, "骑手已接手",
            4, "骑手已取餐", 100, "骑手已送达", 255, "物流已关闭");

    private Object orderWrap(Model.Order o) {
        Model.Shop s = model.shops.get(o.Shop);
        Model.Channel ch = model.channels.get(o.Src);
        Map<String, Object> info = m("Flag", o.Flag,
                "StateContent", m("OrderState", o.State, "TransAt", o.transAt, "CompleteAt", o.completeAt));
        if (o.WL > 0) {
            boolean moving = o.WL == 3 || o.WL == 4;
            info.put("Logistics", m("LogisticsStatus", o.WL, "LogisticsContent", WL_TEXT.getOrDefault(o.WL, ""),
                    "RiderName", o.Rider, "RiderPhone", o.RiderPhone,
                    "RiderBaiduCoordinate", moving ? m("Lng", (s.BaiduLng + o.Lng) / 2, "Lat", (s.BaiduLat + o.Lat) / 2) : null,
                    "AcceptAt", o.WL >= 3 ? o.transAt + 60000L * 5 : 0L, "StartDeliveryAt", o.WL >= 4 ? o.transAt + 60000L * 15 : 0L));
        }
        Model.Shop go = model.shops.get(o.goShopId);
        info.put("StaticInfo", m("ShopCoordinate", List.of(coord(1, s.BaiduLng, s.BaiduLat)), "OrderAt", o.orderAt,
                "OrderSource", m("OrderPlace", 0, "OrderSrc", o.Src, "OrderSrcName", ch == null ? "" : ch.ChannelName,
                        "SrcDayIndex", o.SrcIdx, "SrcOrderId", srcOrderId(o), "SrcViewOrderId", srcOrderId(o),
                        "SDKAccountId", 0, "PickUpCode", o.Pick != 0 ? String.valueOf(1000 + o.Id % 9000) : ""),
                "ShopActPrice", o.Disc, "ActPrice", o.Disc, "Freight", o.Freight,
                "Foods", m("FoodCount", o.Foods.size(), "SumCount", o.foodCount(), "SumMoney", o.foodMoney(),
                        "CTBBoxFee", BigDecimal.ZERO, "ShopBoxFee", o.Box, "FoodList", o.Foods),
                "TransTime", s.TransTime * 60, "IsActPriceAll", false, "PayType", o.Pay, "ShopAddress", s.Address,
                "ShopArea", s.AreaDes, "ShopPhone", s.ShopLinkPhone, "GoShopName", go == null ? "" : go.ShopName,
                "GoShopId", o.goShopId, "SourceShopName", s.ShopName, "SourceShopId", s.ShopId, "MShopId", s.MShopId,
                "OrderId", o.Id));
        int dist = distance(s.BaiduLng, s.BaiduLat, o.Lng, o.Lat);
        info.put("Customer", m("LinearDistance", dist, "ReachTime", o.reachAt, "TaxpayerId", "", "InvoiceTitle", "",
                "Invoice", 0, "PickType", o.Pick, "CustomerDistance", dist, "IsReserve", o.Reserve, "CustomerArea", o.Area,
                "CustomerRemarks", o.Remark, "CustomerPhone", o.Phone, "CustomerAddress", o.Addr, "CustomerName", o.Name,
                "CoordinateList", List.of(coord(1, o.Lng, o.Lat))));
        info.put("Abnormal", m("IsLock", false, "IsReminderOrder", o.Remind, "IsCustomerComplaint", false));
        if (o.Refund != null)
            info.put("OrderRefund", m("RefundState", o.Refund, "RefundStateAt", o.refundAt, "RefundStateReason", "用户申请退款"));
        BigDecimal pay = o.payPrice();
        return m("OrderInfo", info, "ShopGetPrice", pay.subtract(o.Freight).subtract(model.commission(o)), "UserPayPrice", pay);
    }

    /** Metres between two points (equirectangular approximation). */
    static int distance(double lng1, double lat1, double lng2, double lat2) {
        double x = Math.toRadians(lng2 - lng1) * Math.cos(Math.toRadians((lat1 + lat2) / 2)), y = Math.toRadians(lat2 - lat1);
        return (int) Math.round(Math.sqrt(x * x + y * y) * 6371000);
    }

    private Object processOrder(Model.Session se, int id) {
        Model.Order o = order(se, id);
        if (o.State == 254 || o.State == 255) throw fail("订单已结束，不能出餐");
        if (o.Flag == 1) throw fail("订单已出餐");
        o.Flag = 1;
        model.log(o, System.currentTimeMillis(), "商家已出餐");
        return m();
    }

    private Object orderLogs(Model.Session se, int id) {
        List<Object> logs = new ArrayList<>();
        for (String[] l : order(se, id).logs) logs.add(m("Content", l[0], "LogAt", l[1]));
        return m("OrderLogs", logs);
    }

    private Object orderTracks(Model.Session se, int id) {
        Model.Order o = order(se, id);
        Model.Shop s = model.shops.get(o.Shop);
        List<Object> track = new ArrayList<>();
        double reach = o.WL == 3 ? 0.0 : o.WL == 4 ? 0.5 : o.WL == 100 ? 1.0 : -1;
        for (int i = 0; reach >= 0 && i <= 4; i++) {
            double f = reach * i / 4;
            track.add(m("Lng", s.BaiduLng + (o.Lng - s.BaiduLng) * f, "Lat", s.BaiduLat + (o.Lat - s.BaiduLat) * f,
                    "CreateAt", (o.transAt + 60000L * (5 + 5 * i)) / 1000, "OrderState", o.State));
        }
        return m("ShopLat", s.BaiduLat, "ShopLng", s.BaiduLng, "TrackList", track, "UserLat", o.Lat, "UserLng", o.Lng);
    }

    private Object addOrder(Model.Session se, JsonObject in) {
        Model.Shop s = shop(num(in, "ShopId", se.shopId));
        if (se.shopType != 0 && s.ShopId != se.shopId) throw fail("不能为其他门店下单");
        if (blank(str(in, "LinkName")) || blank(str(in, "LinkMobile")) || blank(str(in, "LinkAddress")))
            throw fail("请填写收货人信息");
        Model.Order o = new Model.Order();
        if (in.has("OrderFoodList") && in.get("OrderFoodList").isJsonArray())
            for (JsonElement e : in.getAsJsonArray("OrderFoodList")) {
                JsonObject f = e.getAsJsonObject();
                Model.Food food = new Model.Food();
                food.FoodName = str(f, "FoodName");
                food.FoodPrice = new BigDecimal(str(f, "FoodPrice"));
                food.FoodCount = num(f, "FoodCount", 1);
                if (blank(food.FoodName) || food.FoodCount <= 0) throw fail("商品信息不完整");
                o.Foods.add(food);
            }
        if (o.Foods.isEmpty()) throw fail("请添加商品");
        long now = System.currentTimeMillis();
        o.Id = model.nextOrderId++;
        o.Shop = s.ShopId;
        o.State = 1;
        o.WL = 1;
        o.Src = num(in, "ShopType", 1) == 0 ? 8 : 1;
        o.Name = str(in, "LinkName").trim();
        o.Phone = str(in, "LinkMobile").trim();
        o.Addr = str(in, "LinkAddress").trim();
        o.Area = str(in, "LinkArea") == null ? "" : str(in, "LinkArea");
        o.Lat = in.has("BaiduLat") ? in.get("BaiduLat").getAsDouble() : s.BaiduLat;
        o.Lng = in.has("BaiduLng") ? in.get("BaiduLng").getAsDouble() : s.BaiduLng;
        String reach = str(in, "ReachTime");
        if (!blank(reach)) {
            o.Reserve = true;
            o.reachAt = LocalDateTime.parse(reach.trim(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
                    .atZone(Model.ZONE).toInstant().toEpochMilli();
        }
        LocalDate today = LocalDate.now(Model.ZONE);
        o.SrcIdx = 1 + (int) model.orders.values().stream()
                .filter(x -> x.Shop == o.Shop && x.Src == o.Src && x.date().equals(today)).count();
        model.place(o, now);
        o.transAt = now;
        model.log(o, now, "商家已接单");
        model.orders.put(o.Id, o);
        return m("OrderId", o.Id);
    }
}
