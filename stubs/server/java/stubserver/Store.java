/*
 * STAND-IN for the app's backend, which cannot be had. Not the real server: a small in-memory
 * replacement used by the tests and for running the app locally. Its state is seeded from
 * seed.json and every answer is computed from that state.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The whole state of the stand-in backend and the logic of every API call. Not thread-safe: the
 * server calls it under one lock. JSON keys written here are the field names of the app's beans.
 */
class Store {

    /** Refusal of a call: code (400 bad request / refused transition, 401, 403, 404) and msg. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    // ---- model (field names = keys of seed.json) ----

    static class User { String id, phone, password, userName, wximgUrl, courierCode; int roleId; }

    static class Event { String time, context; Event(String t, String c) { time = t; context = c; } }

    /** Express parcel. status 11 at the company, 12 to pick up, 13 delivering, 14 paid, 15 delivered. */
    static class Parcel {
        String id, courierNo, courierName, courierCode, companyId, courierId, date, cateName, url, note, img;
        String fName, fPhone, fAddress, sName, sPhone, sAddress, receivedAt, dispatchedAt;
        int status, number, payType, isPay;
        double weight, money;
        List<Event> events = new ArrayList<>();
    }

    /** Pickup order (揽件). status 17 to collect, 18 awaiting payment, 19 done, 0 cancelled. */
    static class Pickup {
        String id, courierId, date, cateName, fName, fPhone, fAddress, sName, sPhone, sAddress;
        int status, number, payType, isPay;
        double weight, money, slong, swidth, sheight, svolume;
        boolean qrPending;
    }

    static class Product { String shortpic, name, specName1; int productNum; }

    /**
     * Goods order. status 11 at the warehouse, 12 to pick up, 13 on the way to the station (a station
     * order), 14 at the station or, for a home order, on the way, 15 awaiting the customer's
     * confirmation, 16 done. distnbutionType 10 station, 20 home.
     */
    static class Goods {
        String id, orderNo, createTime, payTime, shopName, shopAddress, shopPhone, userName, userPhone, userAddress;
        String orderCode, warehouseId, courierId, stationId, pickupImg, stationImg, deliverImg;
        int status, distnbutionType;
        List<Product> proList = new ArrayList<>();
    }

    static class Message { String id, title, content, createDate, userId; List<String> readBy = new ArrayList<>(); }

    /** A wallet record: an income or a withdrawal. */
    static class Record { String userId, content, createDate, alAccount, alName; double money; }

    static class KdCompany { String prefix, courierCode, courierName; }

    static class PriceRule { double firstWeight, firstPrice, extraPrice; Map<String, Double> surcharges = new HashMap<>(); }

    static class Seed {
        List<User> users = new ArrayList<>();
        List<Parcel> parcels = new ArrayList<>();
        List<Pickup> pickups = new ArrayList<>();
        List<Goods> goods = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        List<Record> income = new ArrayList<>(), withdrawals = new ArrayList<>();
        String contactPhone;
        double zfje;
        List<String> qjsj = new ArrayList<>();
        PriceRule wdds_kdjg = new PriceRule();
        List<KdCompany> getKdInfoByNo = new ArrayList<>();
        /** Printed waybill labels not yet entered, read by sbkdxx (only their waybill and address fields). */
        List<Parcel> labels = new ArrayList<>();
    }

    /** An uploaded file, served back at /files/&lt;stored name&gt;. */
    static class Upload {
        final String name, contentType;
        final byte[] data;

        Upload(String name, String contentType, byte[] data) {
            this.name = name;
            this.contentType = contentType;
            this.data = data;
        }
    }

    static final Gson GSON = new Gson();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final Seed s;
    final String base;                                      // e.g. http://127.0.0.1:8089
    final Map<String, String> tokens = new HashMap<>();     // token -> user id
    final Map<String, String> codes = new HashMap<>();      // phone -> last hqyzm code
    final Map<String, Upload> uploads = new HashMap<>();    // stored name -> file
    final List<String> feedback = new ArrayList<>();
    final Random random = new Random();
    final LocalDateTime loaded = LocalDateTime.now();
    int seq;

    /**
     * seedJson may hold {day}, {day-N}, {day+N}: replaced by today's date moved by N days; and
     * {now-N}: the moment of loading less N minutes (date and time), so that no seeded time of today
     * lies after the load, whatever the hour.
     */
    Store(String seedJson, String base) {
        this.base = base;
        Matcher m = Pattern.compile("\\{(day|now)([+-]\\d+)?\\}").matcher(seedJson);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            long n = m.group(2) == null ? 0 : Long.parseLong(m.group(2).replace("+", ""));
            m.appendReplacement(sb, m.group(1).equals("day") ? loaded.toLocalDate().plusDays(n).toString()
                    : loaded.plusMinutes(n).format(TIME));
        }
        m.appendTail(sb);
        s = GSON.fromJson(sb.toString(), Seed.class);
    }

    // ---- dispatch ----

    /** Answers one API call with the data part of the envelope (code and msg are added by the caller). */
    JsonObject call(String name, String token, Map<String, String> p, Upload file) {
        switch (name) {
            case "login": return login(p);
            case "hqyzm": return hqyzm(p);
            case "zhmm": return zhmm(p);
        }
        User u = auth(token);
        switch (name) {
            // account and "mine" screens
            case "grxx": return grxx(u);
            case "xggrxx": return xggrxx(u, p);
            case "xgmm": return xgmm(u, p);
            case "uploadfiles": return uploadfiles(file);
            case "lxwm": return obj("phone", s.contactPhone);
            case "yjfk": feedback.add(need(p, "content", "请输入反馈内容")); return obj();
            case "xtxx": return xtxx(u, p);
            case "xtxxyd": return xtxxyd(u, p);
            case "wdqb": return wdqb(u);
            case "txjl": return page(records(s.withdrawals, u), p);
            case "sqtx": return sqtx(u, p);
            // express parcels
            case "kdxq": return kdxq(u, p);
            case "kdxq2": return kdxq2(u, p);
            case "wuliu": return wuliu(u, p);
            case "kdgssmshouh": return kdgssmshouh(u, p);
            case "kdgssmsongh": return kdgssmsongh(u, p);
            case "gssjjl": return companyRecords(u, p, true);
            case "gssongjjl": return companyRecords(u, p, false);
            case "gs_wdkd": return gs_wdkd(u, p);
            case "wddskdlb": return wddskdlb(u, p);
            case "kdddcx": return kdddcx(u, p);
            case "wddskdqh": return wddskdqh(u, p);
            case "qdkd_xgsd": return qdkd_xgsd(u, p);
            case "zfje": return obj("money", s.zfje);
            case "wddsxjzf": return wddsxjzf(u, p);
            case "zfewm": return zfewm(u, p);
            case "zfzt": return zfzt(p);
            case "ddlr": return ddlr(u, p);
            case "getKdInfoByNo": return getKdInfoByNo(p);
            case "sbkdxx": return sbkdxx(p);
            // pickup orders
            case "wddq": return wddq(u, p);
            case "wddqqx": return wddqqx(u, p);
            case "qddq_xgsj": return qddq_xgsj(u, p);
            case "wddq_lj": return wddq_lj(u, p);
            case "wdds_kdjg": return wdds_kdjg(p);
            case "qjsj": return obj("totalPage", 1, "dataList", s.qjsj);
            // goods orders
            case "eddsspds": return eddsspds(u, p);
            case "ddxq": return obj("result", goodsView(goods(need(p, "orderId", "缺少订单号"))));
            case "ddxqX": return obj("result", goodsView(goods(need(p, "orderNo", "缺少订单号"))));
            case "kg_dph_list": return kg_dph_list(u, p);
            case "kgph": return kgph(u, p);
            case "spqh": return spqh(u, p, "imgUrl");
            case "pswc": return pswc(u, p);
            case "sppswc": return sppswc(u, p);
            case "kwqh": return kwqh(u, p);
            default: throw new Fail(404, "接口不存在：" + name);
        }
    }

    // ---- accounts ----

    JsonObject login(Map<String, String> p) {
        String phone = need(p, "accountNo", "请输入手机号");
        String password = need(p, "password", "请输入密码");
        User u = userByPhone(phone);
        if (u == null || !u.password.equals(password)) throw new Fail(400, "账号或密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return obj("result", obj("id", u.id, "token", token, "roleId", u.roleId, "phone", u.phone, "userName", u.userName));
    }

    User auth(String token) {
        if (token == null || token.isEmpty()) throw new Fail(401, "请先登录");
        String id = tokens.get(token);
        if (id == null) throw new Fail(401, "登录已失效，请重新登录");
        return user(id);
    }

    JsonObject hqyzm(Map<String, String> p) {
        String phone = need(p, "phone", "请输入手机号");
        if (!phone.matches("\\d{11}")) throw new Fail(400, "请输入正确的手机号");
        if (userByPhone(phone) == null) throw new Fail(404, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[stubserver] hqyzm code for " + phone + ": " + code);
        return obj();
    }

    void checkCode(String phone, Map<String, String> p) {
        String code = need(p, "code", "请输入验证码");
        if (!code.equals(codes.get(phone))) throw new Fail(400, "验证码错误");
        codes.remove(phone);
    }

    JsonObject zhmm(Map<String, String> p) {
        String phone = need(p, "accountNo", "请输入手机号");
        User u = userByPhone(phone);
        if (u == null) throw new Fail(404, "该手机号未注册");
        String pw = need(p, "newPassword", "请输入新密码");
        checkCode(phone, p);
        setPassword(u, pw);
        return obj();
    }

    JsonObject xgmm(User u, Map<String, String> p) {
        if (!u.phone.equals(need(p, "accountNo", "请输入手机号"))) throw new Fail(400, "手机号与当前账号不一致");
        String pw = need(p, "newPassword", "请输入新密码");
        if (!u.password.equals(str(p, "password"))) throw new Fail(400, "原密码错误");
        checkCode(u.phone, p);
        setPassword(u, pw);
        return obj();
    }

    /** Also ends the user's sessions: the app logs out after a password change. */
    void setPassword(User u, String pw) {
        u.password = pw;
        tokens.values().removeIf(u.id::equals);
    }

    JsonObject grxx(User u) {
        return obj("info", obj("id", u.id, "userName", u.userName, "phone", u.phone,
                "wximgUrl", u.wximgUrl == null ? "" : u.wximgUrl, "money", String.format("%.2f", balance(u))));
    }

    JsonObject xggrxx(User u, Map<String, String> p) {
        u.userName = need(p, "userName", "请输入昵称");
        if (!str(p, "imgUrl").isEmpty()) u.wximgUrl = str(p, "imgUrl");
        return obj();
    }

    JsonObject uploadfiles(Upload f) {
        if (f == null || f.data.length == 0) throw new Fail(400, "请选择要上传的文件");
        String stored = "f" + (++seq) + "_" + f.name.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(stored, f);
        return obj("url", base + "/files/" + stored);
    }

    // ---- messages and wallet ----

    JsonObject xtxx(User u, Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (Message m : byDateDesc(visibleMessages(u), x -> x.createDate)) {
            rows.add(obj("id", m.id, "title", m.title, "content", m.content, "createDate", m.createDate,
                    "isRead", m.readBy.contains(u.id) ? 1 : 0));
        }
        return page(rows, p);
    }

    JsonObject xtxxyd(User u, Map<String, String> p) {
        String id = need(p, "id", "缺少消息编号");
        for (Message m : visibleMessages(u)) {
            if (m.id.equals(id)) {
                if (!m.readBy.contains(u.id)) m.readBy.add(u.id);
                return obj();
            }
        }
        throw new Fail(404, "消息不存在");
    }

    List<Message> visibleMessages(User u) {
        List<Message> out = new ArrayList<>();
        for (Message m : s.messages) if (m.userId == null || m.userId.equals(u.id)) out.add(m);
        return out;
    }

    double balance(User u) {
        return round(sum(s.income, u, "") - sum(s.withdrawals, u, ""));
    }

    double sum(List<Record> list, User u, String datePrefix) {
        double t = 0;
        for (Record r : list) if (r.userId.equals(u.id) && r.createDate.startsWith(datePrefix)) t += r.money;
        return t;
    }

    JsonObject wdqb(User u) {
        String month = LocalDate.now().toString().substring(0, 7);
        double mine = sum(s.income, u, month);
        int rank = 1;
        for (User o : s.users) if (o.roleId == u.roleId && sum(s.income, o, month) > mine) rank++;
        return obj("totalMoney", balance(u), "dayMony", round(sum(s.income, u, LocalDate.now().toString())),
                "monthMoney", round(mine), "sort", rank, "dataList", records(s.income, u));
    }

    List<JsonObject> records(List<Record> list, User u) {
        List<JsonObject> rows = new ArrayList<>();
        for (Record r : byDateDesc(list, x -> x.createDate)) {
            if (r.userId.equals(u.id)) rows.add(obj("content", r.content, "createDate", r.createDate, "money", r.money));
        }
        return rows;
    }

    JsonObject sqtx(User u, Map<String, String> p) {
        double money = num(need(p, "money", "请输入提现金额"), "请输入正确的金额");
        if (money <= 0) throw new Fail(400, "提现金额必须大于0");
        if (money > balance(u)) throw new Fail(400, "账户余额不足");
        Record r = new Record();
        r.userId = u.id;
        r.alAccount = need(p, "alAccount", "请输入支付宝账号");
        r.alName = need(p, "alName", "请输入真实姓名");
        r.money = round(money);
        r.createDate = now();
        r.content = "提现到支付宝（" + r.alAccount + "）";
        s.withdrawals.add(r);
        return obj();
    }

    void credit(String userId, String content, double money) {
        if (userId == null || money <= 0) return;
        Record r = new Record();
        r.userId = userId;
        r.content = content;
        r.money = round(money);
        r.createDate = now();
        s.income.add(r);
    }

    // ---- express parcels ----

    /** By id or by waybill number (scanners send the waybill number as orderId). */
    Parcel findParcel(String key) {
        for (Parcel x : s.parcels) if (x.id.equals(key) || key.equalsIgnoreCase(x.courierNo)) return x;
        return null;
    }

    /** A parcel the caller may see: a company only its own. */
    Parcel parcel(User u, String key) {
        Parcel x = findParcel(key);
        if (x == null || (u.roleId == 10 && !u.id.equals(x.companyId))) throw new Fail(404, "未找到该快递");
        return x;
    }

    /** A parcel the caller delivers (or, at 12 and unassigned, may take as a courier). */
    boolean delivers(User u, Parcel x) {
        return u.id.equals(x.courierId) || (x.courierId == null && u.roleId == 20 && x.status == 12);
    }

    Parcel myParcel(User u, Map<String, String> p) {
        role(u, 20, 30);
        Parcel x = parcel(u, need(p, "orderId", "缺少订单号"));
        if (!delivers(u, x)) throw new Fail(400, "该快递不是您的派送订单");
        return x;
    }

    void event(Parcel x, String context) {
        x.events.add(new Event(now(), context));
    }

    JsonObject parcelView(Parcel x, int status) {
        return obj("id", x.id, "date", x.date, "sName", x.sName, "sPhone", x.sPhone, "sAddress", x.sAddress,
                "fName", x.fName, "fPhone", x.fPhone, "fAddress", x.fAddress, "courierName", x.courierName,
                "courierNo", x.courierNo, "url", x.url, "cateName", x.cateName, "weight", plain(x.weight),
                "number", x.number, "payType", x.payType, "money", x.money, "status", status);
    }

    JsonObject kdxq(User u, Map<String, String> p) {
        String key = need(p, "orderId", "缺少订单号");
        Parcel x = findParcel(key);
        if (x != null) return obj("result", parcelView(parcel(u, key), x.status));
        Pickup k = findPickup(key);
        if (k != null && u.id.equals(k.courierId)) return obj("result", pickupView(k));
        throw new Fail(404, "未找到该快递");
    }

    /** status 1 = the caller may pick it up as a courier, 2 = as a station; else the parcel's status. */
    JsonObject kdxq2(User u, Map<String, String> p) {
        Parcel x = parcel(u, need(p, "kdNo", "缺少运单号"));
        int st = x.status;
        if (x.status == 12 && u.roleId == 20 && delivers(u, x)) st = 1;
        if (x.status == 12 && u.roleId == 30 && u.id.equals(x.courierId)) st = 2;
        return obj("result", parcelView(x, st));
    }

    /** order "1" = newest event first. */
    JsonObject wuliu(User u, Map<String, String> p) {
        Parcel x = parcel(u, need(p, "orderId", "缺少订单号"));
        List<Event> list = new ArrayList<>(x.events);
        if ("1".equals(str(p, "order"))) Collections.reverse(list);
        return obj("result", obj("data", list));
    }

    Parcel companyParcel(User u, Map<String, String> p) {
        role(u, 10);
        return parcel(u, need(p, "orderId", "缺少运单号"));
    }

    JsonObject kdgssmshouh(User u, Map<String, String> p) {
        Parcel x = companyParcel(u, p);
        if (x.status != 11) throw new Fail(400, "该快递已收件");
        x.status = 12;
        x.receivedAt = now();
        event(x, u.userName + "已收件");
        return obj();
    }

    JsonObject kdgssmsongh(User u, Map<String, String> p) {
        Parcel x = companyParcel(u, p);
        if (x.status == 11) throw new Fail(400, "该快递尚未收件");
        if (x.status > 13) throw new Fail(400, "该快递已送达");
        if (x.dispatchedAt != null) throw new Fail(400, "该快递已送件");
        x.dispatchedAt = now();
        event(x, u.userName + "已发出，交由配送员派送");
        return obj();
    }

    /** gssjjl (received = true) / gssongjjl: the parcels this company scanned in / out. */
    JsonObject companyRecords(User u, Map<String, String> p, boolean received) {
        role(u, 10);
        List<JsonObject> rows = new ArrayList<>();
        for (Parcel x : byDateDesc(s.parcels, y -> received ? y.receivedAt : y.dispatchedAt)) {
            String at = received ? x.receivedAt : x.dispatchedAt;
            if (at == null || !u.id.equals(x.companyId)) continue;
            rows.add(obj("id", x.id, "createDate", at, "fName", x.fName, "fPhone", x.fPhone, "fAddress", x.fAddress,
                    "sName", x.sName, "sPhone", x.sPhone, "sAddress", x.sAddress));
        }
        return page(rows, p);
    }

    /** Company tabs 20 / 21 / 22 = parcel stages 12 / 13 / 14-15. */
    JsonObject gs_wdkd(User u, Map<String, String> p) {
        role(u, 10);
        int tab = stage(p, 20, 22);
        String q = str(p, "orderOrPhone");
        List<JsonObject> rows = new ArrayList<>();
        for (Parcel x : byDateDesc(s.parcels, y -> y.date)) {
            if (!u.id.equals(x.companyId) || x.status < 12 || companyTab(x.status) != tab) continue;
            if (!q.isEmpty() && !(x.id.contains(q) || x.courierNo.contains(q) || x.sPhone.contains(q) || x.fPhone.contains(q))) continue;
            User c = x.courierId == null ? null : user(x.courierId);
            rows.add(obj("id", x.id, "courierNo", x.courierNo, "status", tab, "pname", c == null ? "" : c.userName,
                    "pphone", c == null ? "" : c.phone, "date", x.date));
        }
        return page(rows, p);
    }

    static int companyTab(int status) {
        return status == 12 ? 20 : status == 13 ? 21 : 22;
    }

    /** Courier tabs 23 / 24 / 25 = parcel stages 12 / 13 / 14-15. */
    JsonObject wddskdlb(User u, Map<String, String> p) {
        role(u, 20, 30);
        int tab = stage(p, 23, 25);
        List<JsonObject> rows = new ArrayList<>();
        for (Parcel x : byDateDesc(s.parcels, y -> y.date)) {
            if (x.status < 12 || companyTab(x.status) + 3 != tab || !delivers(u, x)) continue;
            rows.add(obj("id", x.id, "date", x.date, "sname", x.sName, "sphone", x.sPhone, "saddress", x.sAddress,
                    "fname", x.fName, "fphone", x.fPhone, "faddress", x.fAddress, "kdNo", x.courierNo, "url", x.url));
        }
        return page(rows, p);
    }

    /** The caller's parcels whose recipient phone or waybill number contains "phone" (all when empty). */
    JsonObject kdddcx(User u, Map<String, String> p) {
        role(u, 20, 30);
        String q = str(p, "phone");
        List<JsonObject> rows = new ArrayList<>();
        for (Parcel x : byDateDesc(s.parcels, y -> y.date)) {
            if (x.status < 12 || !delivers(u, x)) continue;
            if (!q.isEmpty() && !(x.sPhone.contains(q) || x.courierNo.contains(q) || x.id.equals(q))) continue;
            rows.add(obj("id", x.id, "date", x.date, "status", x.status, "sName", x.sName, "sPhone", x.sPhone,
                    "sAddress", x.sAddress, "fName", x.fName, "fPhone", x.fPhone, "fAddress", x.fAddress, "url", x.url));
        }
        return page(rows, p);
    }

    JsonObject wddskdqh(User u, Map<String, String> p) {
        Parcel x = myParcel(u, p);
        if (x.status != 12) throw new Fail(400, "该快递当前状态不能取件");
        x.courierId = u.id;
        x.status = 13;
        if (!str(p, "imgUrl").isEmpty()) x.url = str(p, "imgUrl");
        event(x, (u.roleId == 30 ? "站点" : "配送员") + u.userName + "（" + u.phone + "）已取件，正在派送");
        return obj();
    }

    JsonObject qdkd_xgsd(User u, Map<String, String> p) {
        Parcel x = myParcel(u, p);
        if (x.status != 12 && x.status != 13) throw new Fail(400, "该快递当前状态不能修改时间");
        x.date = time(p);
        event(x, "派送时间改为 " + x.date);
        return obj();
    }

    /** payType 30 (cash) when absent. A payment already made is answered again, unchanged. */
    JsonObject wddsxjzf(User u, Map<String, String> p) {
        Parcel x = myParcel(u, p);
        if (x.isPay == 1) return obj("isPay", 1);
        if (x.status != 13) throw new Fail(400, "该快递当前状态不能收款");
        int payType = str(p, "payType").isEmpty() ? 30 : (int) num(str(p, "payType"), "支付方式错误");
        if (payType != 20 && payType != 30) throw new Fail(400, "支付方式错误");
        double money = str(p, "money").isEmpty() ? 0 : num(str(p, "money"), "请输入正确的金额");
        payParcel(x, payType, money > 0 ? money : s.zfje);
        return obj("isPay", 1);
    }

    void payParcel(Parcel x, int payType, double money) {
        x.isPay = 1;
        x.payType = payType;
        x.money = round(money);
        x.status = 14;
        event(x, String.format("已收款¥%.2f（%s），等待客户确认收货", x.money, payType == 30 ? "现金支付" : "扫码支付"));
        credit(x.courierId, "派件收入：" + x.courierNo, x.money);
    }

    JsonObject zfewm(User u, Map<String, String> p) {
        Parcel x = myParcel(u, p);
        if (x.isPay == 1) throw new Fail(400, "该快递已支付");
        if (x.status != 13) throw new Fail(400, "该快递当前状态不能收款");
        return obj("urlCode", base + "/pay?orderId=" + x.id, "orderId", x.id);
    }

    JsonObject zfzt(Map<String, String> p) {
        String key = need(p, "orderId", "缺少订单号");
        Parcel x = findParcel(key);
        if (x != null) return obj("isPay", x.isPay);
        Pickup k = findPickup(key);
        if (k != null) return obj("isPay", k.isPay);
        throw new Fail(404, "未找到该订单");
    }

    /** A new parcel, at the company of its courier code / name / waybill prefix (status 11). */
    JsonObject ddlr(User u, Map<String, String> p) {
        role(u, 20, 30);
        Parcel x = new Parcel();
        x.courierNo = need(p, "courierNo", "请输入运单号");
        if (findParcel(x.courierNo) != null) throw new Fail(400, "该运单号已存在");
        x.fName = need(p, "fName", "请输入寄件人姓名");
        x.fPhone = need(p, "fPhone", "请输入寄件人电话");
        x.fAddress = need(p, "fAddress", "请输入寄件人地址");
        x.sName = need(p, "sName", "请输入收件人姓名");
        x.sPhone = need(p, "sPhone", "请输入收件人电话");
        x.sAddress = need(p, "sAddress", "请输入收件人地址");
        KdCompany kc = kdCompany(x.courierNo);
        User company = null;
        for (User c : s.users) {
            if (c.roleId != 10 || c.courierCode == null) continue;
            if (c.courierCode.equals(str(p, "courierCode")) || (kc != null && c.courierCode.equals(kc.courierCode))) company = c;
        }
        if (company == null) throw new Fail(400, "未找到对应的快递公司");
        x.id = "kd" + (1000 + s.parcels.size() + (++seq));
        x.companyId = company.id;
        x.courierCode = company.courierCode;
        x.courierName = str(p, "courierName").isEmpty() && kc != null ? kc.courierName : str(p, "courierName");
        x.courierId = u.id;
        x.status = 11;
        x.number = 1;
        x.date = now();
        x.cateName = "";
        x.url = "";
        x.note = str(p, "note");
        x.img = str(p, "img");
        event(x, "快件已录入（" + u.userName + "），等待" + company.userName + "收件");
        s.parcels.add(x);
        return obj();
    }

    KdCompany kdCompany(String no) {
        KdCompany best = null;
        for (KdCompany k : s.getKdInfoByNo) {
            if (no.toUpperCase().startsWith(k.prefix.toUpperCase()) && (best == null || k.prefix.length() > best.prefix.length())) best = k;
        }
        return best;
    }

    JsonObject getKdInfoByNo(Map<String, String> p) {
        KdCompany k = kdCompany(need(p, "kdNo", "请输入运单号"));
        return obj("result", k == null ? null : obj("courierCode", k.courierCode, "courierName", k.courierName));
    }

    /**
     * Recognises the waybill label (a seeded label or an entered parcel) whose waybill number is the
     * uploaded file's name; else a null result.
     */
    JsonObject sbkdxx(Map<String, String> p) {
        String img = need(p, "img", "请上传运单照片");
        Upload f = uploads.get(img.substring(img.lastIndexOf('/') + 1));
        Parcel x = null;
        if (f != null) {
            String n = f.name.contains(".") ? f.name.substring(0, f.name.lastIndexOf('.')) : f.name;
            List<Parcel> printed = new ArrayList<>(s.labels);
            printed.addAll(s.parcels);
            for (Parcel y : printed) if (y.courierNo.equalsIgnoreCase(n)) x = y;
        }
        return obj("result", x == null ? null : obj("courierNo", x.courierNo, "fName", x.fName, "fPhone", x.fPhone,
                "fAddress", x.fAddress, "sName", x.sName, "sPhone", x.sPhone, "sAddress", x.sAddress));
    }

    // ---- pickup orders ----

    Pickup findPickup(String id) {
        for (Pickup k : s.pickups) if (k.id.equals(id)) return k;
        return null;
    }

    Pickup myPickup(User u, Map<String, String> p) {
        role(u, 20);
        Pickup k = findPickup(need(p, "orderId", "缺少订单号"));
        if (k == null || !u.id.equals(k.courierId)) throw new Fail(404, "未找到该订单");
        return k;
    }

    JsonObject pickupView(Pickup k) {
        return obj("id", k.id, "date", k.date, "fName", k.fName, "fPhone", k.fPhone, "fAddress", k.fAddress,
                "sName", k.sName, "sPhone", k.sPhone, "sAddress", k.sAddress, "cateName", k.cateName,
                "weight", plain(k.weight), "number", k.number, "money", k.money, "payType", k.payType,
                "status", k.status, "courierName", "", "courierNo", "", "url", "");
    }

    JsonObject wddq(User u, Map<String, String> p) {
        if (u.roleId != 20) throw new Fail(403, "站点账号不能使用该功能！");
        int st = stage(p, 17, 19);
        List<JsonObject> rows = new ArrayList<>();
        for (Pickup k : byDateDesc(s.pickups, y -> y.date)) {
            if (k.status != st || !u.id.equals(k.courierId)) continue;
            rows.add(obj("id", k.id, "date", k.date, "fName", k.fName, "fPhone", k.fPhone, "fAddress", k.fAddress,
                    "sName", k.sName, "sPhone", k.sPhone, "sAddress", k.sAddress));
        }
        return page(rows, p);
    }

    JsonObject wddqqx(User u, Map<String, String> p) {
        Pickup k = myPickup(u, p);
        if (k.status != 17 && k.status != 18) throw new Fail(400, "该订单当前状态不能取消");
        k.status = 0;
        return obj();
    }

    JsonObject qddq_xgsj(User u, Map<String, String> p) {
        Pickup k = myPickup(u, p);
        if (k.status != 17) throw new Fail(400, "该订单当前状态不能修改时间");
        k.date = time(p);
        return obj();
    }

    /**
     * Collection: payType 30 (cash) -> 19, 10 (online) -> 18, 20 (QR) stays 17 until the QR is
     * paid and answers urlCode/orderId.
     */
    JsonObject wddq_lj(User u, Map<String, String> p) {
        Pickup k = myPickup(u, p);
        if (k.status != 17) throw new Fail(400, "该订单当前状态不能揽件");
        double weight = num(need(p, "weight", "请输入重量"), "请输入正确的重量");
        int number = (int) num(need(p, "number", "请输入件数"), "请输入正确的件数");
        double money = num(need(p, "money", "缺少金额"), "金额错误");
        int payType = (int) num(need(p, "payType", "请选择支付方式"), "请选择支付方式");
        if (weight <= 0) throw new Fail(400, "请输入正确的重量");
        if (number < 1) throw new Fail(400, "请输入正确的件数");
        if (money < 0) throw new Fail(400, "金额错误");
        if (payType != 10 && payType != 20 && payType != 30) throw new Fail(400, "请选择支付方式");
        k.weight = weight;
        k.number = number;
        k.money = round(money);
        k.payType = payType;
        k.slong = num(str(p, "slong").isEmpty() ? "0" : str(p, "slong"), "长度错误");
        k.swidth = num(str(p, "swidth").isEmpty() ? "0" : str(p, "swidth"), "宽度错误");
        k.sheight = num(str(p, "sheight").isEmpty() ? "0" : str(p, "sheight"), "高度错误");
        k.svolume = num(str(p, "svolume").isEmpty() ? "0" : str(p, "svolume"), "体积错误");
        k.qrPending = payType == 20;
        if (payType == 30) payPickup(k);
        if (payType == 10) k.status = 18;
        return payType == 20 ? obj("urlCode", base + "/pay?orderId=" + k.id, "orderId", k.id) : obj();
    }

    void payPickup(Pickup k) {
        k.isPay = 1;
        k.qrPending = false;
        k.status = 19;
        credit(k.courierId, "揽件收入：" + k.id, k.money);
    }

    /** First weight at firstPrice, each further started kg at extraPrice, plus a destination surcharge. */
    JsonObject wdds_kdjg(Map<String, String> p) {
        double w = num(need(p, "weight", "请输入重量"), "请输入正确的重量");
        if (w < 0) throw new Fail(400, "请输入正确的重量");
        PriceRule r = s.wdds_kdjg;
        double money = 0;
        if (w > 0) {
            money = r.firstPrice + Math.ceil(Math.max(0, w - r.firstWeight)) * r.extraPrice;
            for (Map.Entry<String, Double> e : r.surcharges.entrySet()) {
                if (str(p, "sAddress").contains(e.getKey())) { money += e.getValue(); break; }
            }
        }
        return obj("money", round(money));
    }

    // ---- goods orders ----

    Goods goods(String key) {
        for (Goods g : s.goods) if (g.id.equals(key) || g.orderNo.equalsIgnoreCase(key)) return g;
        throw new Fail(404, "未找到该订单");
    }

    JsonObject goodsView(Goods g) {
        return obj("id", g.id, "orderNo", g.orderNo, "payTime", g.payTime, "orderStatus", g.status,
                "address", obj("userName", g.userName, "userPhone", g.userPhone, "userAddress", g.userAddress),
                "proList", g.proList);
    }

    /** Tabs 1 / 2 / 3 = stages 12 / 13-15 / 16; a courier sees free orders at 12 and its own, a station its own. */
    JsonObject eddsspds(User u, Map<String, String> p) {
        role(u, 20, 30);
        int tab = stage(p, 1, 3);
        List<JsonObject> rows = new ArrayList<>();
        for (Goods g : byDateDesc(s.goods, y -> y.createTime)) {
            int first = u.roleId == 30 ? 13 : 12;        // a station's 待取货 is what a courier has brought
            int t = g.status == first ? 1 : g.status > first && g.status <= 15 ? 2 : g.status == 16 ? 3 : 0;
            boolean mine = u.roleId == 30 ? u.id.equals(g.stationId) && g.distnbutionType == 10
                    : u.id.equals(g.courierId) || (g.courierId == null && g.status == 12);
            if (t != tab || !mine) continue;
            rows.add(obj("id", g.id, "orderNo", g.orderNo, "createTime", g.createTime, "shopAddress", g.shopAddress,
                    "shopName", g.shopName, "shopPhone", g.shopPhone, "userAddress", g.userAddress, "userName", g.userName,
                    "userPhone", g.userPhone, "status", g.status, "distnbutionType", g.distnbutionType));
        }
        return page(rows, p);
    }

    JsonObject kg_dph_list(User u, Map<String, String> p) {
        role(u, 40);
        List<JsonObject> rows = new ArrayList<>();
        for (Goods g : byDateDesc(s.goods, y -> y.createTime)) {
            if (g.status != 11 || (g.warehouseId != null && !g.warehouseId.equals(u.id))) continue;
            rows.add(obj("orderNo", g.orderNo, "distributionType", g.distnbutionType, "shopPhone", g.shopPhone,
                    "uname", g.userName, "uphone", g.userPhone, "address", g.userAddress));
        }
        return page(rows, p);
    }

    JsonObject kgph(User u, Map<String, String> p) {
        role(u, 40);
        Goods g = goods(need(p, "orderId", "缺少订单号"));
        if (g.status != 11) throw new Fail(400, "该订单当前状态不能配货");
        g.status = 12;
        return obj();
    }

    /** Courier at 12 (photo) -> 13 for a station order, 14 for a home order; station at 13, for its station orders (photo) -> 14. */
    JsonObject spqh(User u, Map<String, String> p, String imgKey) {
        role(u, 20, 30);
        Goods g = goods(need(p, "orderId", "缺少订单号"));
        String img = need(p, imgKey, "请上传取货照片");
        if (u.roleId == 20 && g.status == 12) {
            if (g.courierId != null && !g.courierId.equals(u.id)) throw new Fail(400, "该订单已由其他配送员取货");
            g.courierId = u.id;
            g.pickupImg = img;
            g.status = g.distnbutionType == 10 ? 13 : 14;
        } else if (u.roleId == 30 && g.status == 13 && g.distnbutionType == 10 && u.id.equals(g.stationId)) {
            g.stationImg = img;
            g.status = 14;
        } else {
            throw new Fail(400, "该订单当前状态不能取货");
        }
        return obj();
    }

    /** From the list: pickup at 12 or a station's at 13 (as spqh), delivery of a home order at 14 (photo) -> 15. */
    JsonObject pswc(User u, Map<String, String> p) {
        role(u, 20, 30);
        Goods g = goods(need(p, "orderId", "缺少订单号"));
        if (g.status == 12 || u.roleId == 30) return spqh(u, p, "img");
        deliverHome(u, g);
        g.deliverImg = need(p, "img", "请上传送达照片");
        return obj();
    }

    JsonObject sppswc(User u, Map<String, String> p) {
        role(u, 20);
        deliverHome(u, goods(need(p, "orderId", "缺少订单号")));
        return obj();
    }

    void deliverHome(User u, Goods g) {
        if (g.distnbutionType == 10) throw new Fail(400, "配送到站点的订单需由站点接收");
        if (g.status != 14 || !u.id.equals(g.courierId)) throw new Fail(400, "该订单当前状态不能完成配送");
        g.status = 15;
    }

    JsonObject kwqh(User u, Map<String, String> p) {
        role(u, 30);
        Goods g = goods(need(p, "orderId", "缺少订单号"));
        String code = need(p, "orderCode", "请输入取货码");
        if (g.distnbutionType != 10 || !u.id.equals(g.stationId)) throw new Fail(400, "该订单不属于本站点");
        if (g.status != 13 && g.status != 14) throw new Fail(400, "该订单当前状态不能取货");
        if (!code.equals(g.orderCode)) throw new Fail(400, "取货码错误");
        g.status = 16;
        return obj();
    }

    // ---- what the customer does (pages opened outside the app) ----

    /** Pays a parcel at 13, a pickup order waiting for its QR payment, or one at 18. Returns the page text. */
    String pay(String id) {
        Parcel x = id == null ? null : findParcel(id);
        if (x != null) {
            if (x.isPay == 1) return "该订单已支付";
            if (x.status != 13) return "该订单当前不能支付";
            payParcel(x, 20, s.zfje);
            return String.format("支付成功：快递 %s，¥%.2f", x.courierNo, x.money);
        }
        Pickup k = id == null ? null : findPickup(id);
        if (k == null) return "未找到该订单";
        if (k.isPay == 1) return "该订单已支付";
        if (!(k.status == 17 && k.qrPending) && k.status != 18) return "该订单当前不能支付";
        payPickup(k);
        return String.format("支付成功：订单 %s，¥%.2f", k.id, k.money);
    }

    /** The customer confirms receipt: parcel 14 -> 15, goods order 15 -> 16. Returns the page text. */
    String confirm(String id) {
        Parcel x = id == null ? null : findParcel(id);
        if (x != null) {
            if (x.status != 14) return "该快递当前不能确认收货";
            x.status = 15;
            event(x, "客户已确认收货，快件已送达");
            return "已确认收货：" + x.courierNo;
        }
        for (Goods g : s.goods) {
            if (!g.id.equals(id) && !g.orderNo.equals(id)) continue;
            if (g.status != 15) return "该订单当前不能确认收货";
            g.status = 16;
            return "已确认收货：" + g.orderNo;
        }
        return "未找到该订单";
    }

    // ---- helpers ----

    User user(String id) {
        for (User u : s.users) if (u.id.equals(id)) return u;
        throw new Fail(401, "登录已失效，请重新登录");
    }

    User userByPhone(String phone) {
        for (User u : s.users) if (u.phone.equals(phone)) return u;
        return null;
    }

    static void role(User u, Integer... roles) {
        if (!Arrays.asList(roles).contains(u.roleId)) throw new Fail(403, "当前账号无权使用该功能");
    }

    /** The "status" filter, which must lie in [lo, hi]. */
    static int stage(Map<String, String> p, int lo, int hi) {
        int v = (int) num(need(p, "status", "缺少状态参数"), "状态参数错误");
        if (v < lo || v > hi) throw new Fail(400, "状态参数错误");
        return v;
    }

    /** "yyyy-MM-dd <slot>" with a real date. */
    static String time(Map<String, String> p) {
        String t = need(p, "time", "请选择时间");
        try {
            LocalDate.parse(t.split(" ")[0]);
        } catch (Exception e) {
            throw new Fail(400, "时间格式不正确");
        }
        if (!t.contains(" ")) throw new Fail(400, "时间格式不正确");
        return t;
    }

    /** pageNo from 1 and pageSize; without pageSize the whole list is one page. */
    static JsonObject page(List<JsonObject> rows, Map<String, String> p) {
        int size = str(p, "pageSize").isEmpty() ? Math.max(rows.size(), 1) : (int) num(str(p, "pageSize"), "分页参数错误");
        int no = str(p, "pageNo").isEmpty() ? 1 : (int) num(str(p, "pageNo"), "分页参数错误");
        if (size < 1 || no < 1) throw new Fail(400, "分页参数错误");
        JsonArray arr = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(rows.size(), no * size); i++) arr.add(rows.get(i));
        return obj("totalPage", (rows.size() + size - 1) / size, "dataList", arr);
    }

    interface Key<T> { String of(T t); }

    /** A copy sorted by a date text, newest first (nulls last). */
    static <T> List<T> byDateDesc(List<T> list, Key<T> key) {
        List<T> out = new ArrayList<>(list);
        out.sort(Comparator.comparing((T t) -> key.of(t), Comparator.nullsFirst(Comparator.<String>naturalOrder())).reversed());
        return out;
    }

    static String str(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    static String need(Map<String, String> p, String k, String msg) {
        String v = str(p, k);
        if (v.isEmpty()) throw new Fail(400, msg);
        return v;
    }

    static double num(String v, String msg) {
        try {
            double d = Double.parseDouble(v.trim());
            if (Double.isNaN(d) || Double.isInfinite(d)) throw new NumberFormatException();
            return d;
        } catch (NumberFormatException e) {
            throw new Fail(400, msg);
        }
    }

    static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    /** 3.0 -> 3, 2.50 -> 2.5 (written as a JSON number). */
    static BigDecimal plain(double d) {
        return new BigDecimal(BigDecimal.valueOf(d).stripTrailingZeros().toPlainString());
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** A JSON object from key, value pairs; values go through Gson (null -> JSON null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }
}
