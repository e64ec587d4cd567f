/*
 * Stand-in for the app's back end (http://api.ecgapp.example/ecg-client-prod/, the calls of the
 * Retrofit *Service interfaces) and for the Aliyun OSS object storage that uploads use
 * (<bucket>.oss-cn-*.aliyuncs.com), and the base stations' upload service (upload-service.example,
 * which tells a base station to upload the patch's data). One HTTP server with in-memory state. The app reaches it as its
 * HTTP proxy (http.proxyHost/http.proxyPort), so requests arrive in absolute form and are routed by
 * host and path. Answers have the HttpResult shape {code, msg, data}; code 0 is success, 10003 a bad
 * or expired apitoken. A new account holds no profile until the app adds one. The server's ECG
 * classification model is a plain stand-in (analysed): each report is analysed as it is uploaded.
 */
package com.torvolio.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class BackendStub implements HttpHandler {
    private static final String API = "/ecg-client-prod/";
    private static final long DAY = 86400_000L;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String[] THIRD = {"1", "bindWechat", "2", "bindQQ", "3", "bindBlog"};

    private final HttpServer server;
    private final TlsTunnel tunnel; // https to the object storage (https.proxyPort), else null
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1000;
    private boolean hidden;
    private final List<User> users = new ArrayList<>();
    private final Map<String, Object[]> tokens = new HashMap<>();     // apitoken -> {user, expiry}
    private final Map<String, Object[]> captchas = new HashMap<>();   // purpose+phone -> {code, expiry}
    private final Map<String, String> lastCaptcha = new HashMap<>();
    private final Map<String, String> wechatPending = new HashMap<>(); // check_token -> wechat code
    private static final Map<String, Long> sts = new HashMap<>();     // securityToken -> expiry (the storage's, outlives a restart)
    private final List<String> stsIssued = new ArrayList<>();         // securityTokens this server issued, in order
    private final Map<String, Map<String, Object>> devices = new HashMap<>(); // btAddress -> device
    private final Map<String, byte[]> objects = new HashMap<>();      // host + path -> object
    private final Map<String, List<Map<String, Object>>> global = new HashMap<>();
    private Map<String, String> p;
    private User u;

    static class User {
        long uid;
        String mobile, pwd, imToken, umToken, shareCode;
        boolean canceled;
        long filter, lead, speed;
        Map<String, Object> device, docker;
        final Map<String, String> third = new HashMap<>();
        final Map<String, List<Map<String, Object>>> tables = new HashMap<>();

        List<Map<String, Object>> t(String name) {
            return tables.computeIfAbsent(name, k -> new ArrayList<>());
        }
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private BackendStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
        tunnel = TlsTunnel.open(port());
    }

    public static BackendStub start(int port) {
        try {
            return new BackendStub(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("BackendStub on 127.0.0.1:" + stub.port());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (tunnel != null) tunnel.close();
        server.stop(0);
    }

    /** The last captcha sent to this phone, as its owner would read it from the SMS. */
    public synchronized String lastCaptcha(String phone) {
        return lastCaptcha.get(phone);
    }

    /** The push (Umeng) device token that the app uploaded for this account. */
    public synchronized String umToken(String mobile) {
        return byMobile(mobile).umToken;
    }

    /** The storage (STS) security tokens that oss/getSTSAuthorization issued, oldest first. */
    public synchronized List<String> stsIssued() {
        return new ArrayList<>(stsIssued);
    }

    /** Whether the server tells the app to hide its service module (test/hidden). */
    public synchronized void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Live rows of a table that no app call creates: per account (mobile) "longReports", "sessions",
     * "orders", "guardians", "messages"; global (mobile null) "hospitals", "doctors", "firmware".
     */
    public synchronized List<Map<String, Object>> data(String mobile, String table) {
        return mobile == null ? global.computeIfAbsent(table, k -> new ArrayList<>()) : byMobile(mobile).t(table);
    }

    /** Stores an object as an upload would (e.g. a firmware image named by data(null, "firmware")). */
    public synchronized void putObject(String url, byte[] content) {
        URI uri = URI.create(url);
        objects.put(uri.getHost() + uri.getPath(), content);
    }

    /**
     * The payment service's notice that an unpaid order of this account was paid (the pay provider's
     * server sends it; a test plays it): the order becomes paid and the consult it bought opens, not
     * yet started. Returns the consult's sessionId.
     */
    public synchronized long notifyPaid(String mobile, long orderId) {
        Map<String, Object> o = find(byMobile(mobile).t("orders"), "orderId", orderId);
        if (num(o.get("status")) != 1) throw fail("订单不可支付");
        long sessionId = ++nextId;
        byMobile(mobile).t("sessions").add(m("sessionId", sessionId, "doctorId", o.get("doctorId"), "profileId", o.get("profileId"),
                "serviceType", o.get("serviceType"), "status", 0));
        o.put("status", 2);
        o.put("sessionId", sessionId);
        return sessionId;
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : String.valueOf(ex.getRequestHeaders().getFirst("Host"));
            host = host.replaceFirst(":\\d+$", "");
            boolean oss = host.endsWith(".aliyuncs.com");
            p = params(ex, !oss);
            if (oss) {
                oss(ex, host, uri);
            } else if (host.equals("upload-service.example")) {
                send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(uploadControl(uri.getPath())).getBytes(StandardCharsets.UTF_8));
            } else if (uri.getPath().equals("/stub/captcha")) {
                send(ex, 200, "text/plain", String.valueOf(lastCaptcha.get(p.get("phone"))).getBytes(StandardCharsets.UTF_8));
            } else if (!uri.getPath().startsWith(API)) {
                send(ex, 404, "text/plain", new byte[0]);
            } else {
                Map<String, Object> out;
                try {
                    out = m("code", 0, "msg", "success", "data", api(uri.getPath().substring(API.length()), ex.getRequestHeaders()));
                } catch (Fail f) {
                    out = m("code", f.code, "msg", f.getMessage());
                }
                send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object api(String path, Headers h) {
        long now = System.currentTimeMillis();
        switch (path) { // calls made before login
            case "test/hidden":
                return m("hidden", hidden);
            case "client/mobile/register/captcha/get":
                return captcha("register", false);
            case "client/mobile/login/captcha/get":
                return captcha("login", true);
            case "client/mobile/login/password/forget/captcha/get":
                return captcha("forget", true);
            case "client/third/login/bind/mobile/captcha/get":
                pending();
                return captcha("bind", null);
            case "client/mobile/register": {
                String phone = need("mobile");
                if (byMobile(phone) != null) throw fail("该手机号已注册");
                verify("register", phone);
                newUser(phone).pwd = need("password");
                return null;
            }
            case "client/mobile/login/password/verify": {
                User x = byMobile(need("mobile"));
                if (x == null) throw fail("账号不存在");
                if (x.pwd == null || !x.pwd.equals(p.get("password"))) throw fail("密码错误");
                return login(x);
            }
            case "client/mobile/login/captcha/verify": {
                User x = byMobile(need("mobile"));
                if (x == null) throw fail("账号不存在");
                verify("login", x.mobile);
                return login(x);
            }
            case "client/mobile/login/password/forget/reset": {
                User x = byMobile(need("mobile"));
                if (x == null) throw fail("账号不存在");
                verify("forget", x.mobile);
                x.pwd = need("password");
                revoke(x);
                return null;
            }
            case "client/wechat/login": {
                String code = need("access_token");
                for (User x : users) if (code.equals(x.third.get("1"))) return login(x);
                String check = hex(16);
                wechatPending.put(check, code);
                return m("loginInfo", m("token", "", "check_token", check, "bind", false));
            }
            case "client/third/login/bind/mobile/verify": {
                String code = pending(), phone = need("mobile");
                verify("bind", phone);
                User x = byMobile(phone);
                if (x == null) x = newUser(phone);
                x.third.put("1", code);
                wechatPending.remove(p.get("check_token"));
                return login(x);
            }
        }
        u = auth(h);
        switch (path) {
            // 账号
            case "client/login/out":
                tokens.remove(h.getFirst("apitoken"));
                return null;
            case "client/request/deregister":
                u.canceled = true;
                u.device = u.docker = null;
                revoke(u);
                return null;
            case "client/third/login/status": {
                Map<String, Object> a = m("mobile", u.mobile);
                for (int i = 0; i < THIRD.length; i += 2) a.put(THIRD[i + 1], u.third.containsKey(THIRD[i]));
                return a;
            }
            case "client/third/login/account/bind": {
                String code = need("access_token"), type = need("type");
                for (User x : users) if (x != u && code.equals(x.third.get(type))) throw fail("该账号已绑定其他手机号");
                u.third.put(type, code);
                return null;
            }
            case "client/third/login/account/unbind":
                if (u.third.remove(need("type")) == null) throw fail("未绑定该账号");
                return null;
            case "client/mobile/login/password/modify": {
                if (u.pwd != null && !u.pwd.equals(p.get("old_password"))) throw fail("原密码错误");
                u.pwd = need("new_password");
                revoke(u);
                return m("token", issue(u));
            }
            case "client/message/umtoken/set":
                u.umToken = p.get("umtoken");
                return null;
            case "client/individual/feedback/add":
                u.t("feedback").add(copy(m("content", need("content"), "time", now), false, "screenshot1", "screenshot2", "screenshot3"));
                return null;
            case "oss/getSTSAuthorization": {
                String token = hex(32);
                sts.put(token, now + 3600_000L);
                stsIssued.add(token);
                SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                iso.setTimeZone(TimeZone.getTimeZone("UTC"));
                return m("accessKeyId", "STS." + hex(8), "accessKeySecret", hex(16), "securityToken", token,
                        "expiration", iso.format(new Date(now + 3600_000L)));
            }
            // 档案
            case "client/profile/getList":
                return u.t("profiles");
            case "client/profile/add": {
                List<Map<String, Object>> all = u.t("profiles");
                Map<String, Object> pr = profile(all.isEmpty());
                all.add(copy(copy(pr, false, "name", "avatar", "medicalHistory"), true, "gender", "birthday", "isCigarette", "isAlcohol", "isLate"));
                return m("profileId", pr.get("profileId"));
            }
            case "client/profile/mod":
                copy(copy(find(u.t("profiles"), "profileId", need("profileId")), false, "name", "avatar", "medicalHistory"),
                        true, "gender", "birthday", "isCigarette", "isAlcohol", "isLate");
                return null;
            case "client/profile/del": {
                Map<String, Object> pr = find(u.t("profiles"), "profileId", need("profileId"));
                if (Boolean.TRUE.equals(pr.get("isMain"))) throw fail("主档案不能删除");
                u.t("profiles").remove(pr);
                if (Boolean.TRUE.equals(pr.get("isCurrent"))) switchTo(find(u.t("profiles"), "isMain", true));
                return null;
            }
            case "client/profile/switch":
                switchTo(find(u.t("profiles"), "profileId", need("profileId")));
                return null;
            // 报告
            case "client/report/add": {
                Map<String, Object> pr = find(u.t("profiles"), "profileId", need("profileId"));
                Map<String, Object> d = device(num(p.get("deviceId")));
                Map<String, Object> r = copy(copy(m("reportId", ++nextId, "deviceType", d == null ? null : d.get("type"),
                                "modelResult", analysed(num(p.get("heartPace"))), "memo", "", "label", ""), false, "filePath", "latitude", "longitude", "detailLocation", "aveHrList"),
                        true, "profileId", "deviceId", "startTime", "aveHr", "maxHr", "minHr", "heartPace", "sampr", "heartFastTime", "heartSlowTime", "peakSum");
                r.put("duration", num(p.get("timeLength")));
                r.put("reportDate", r.get("startTime"));
                u.t("reports").add(r);
                long age = (now - num(pr.get("birthday"))) / (365 * DAY);
                u.t("messages").add(m("messageId", ++nextId, "profileId", pr.get("profileId"), "type", 1, "subType", 10006,
                        "title", "心电报告已生成", "subTitle", "平均心率 " + r.get("aveHr") + " bpm", "content", "平均心率 " + r.get("aveHr") + " bpm",
                        "time", now, "extra", GSON.toJson(m("reportId", r.get("reportId"), "reportTime", r.get("startTime"))), "subject", "reportId",
                        "name", pr.get("name"), "gender", pr.get("gender"), "age", age, "macaddress", d == null ? null : d.get("macaddress")));
                return m("reportId", r.get("reportId"));
            }
            case "client/report/get/interface":
                return m("type", !u.t("longReports").isEmpty() || u.device != null && !isCard(num(u.device.get("type"))) ? 1 : 2);
            case "client/report/shortTerm/getList":
                return m("content", page(view(ofCurrent("reports", "startTime"))));
            case "client/report/longTerm/getList":
                return m("content", page(view(ofCurrent("longReports", "time"))));
            case "client/report/shortTerm/detail/get": {
                Map<String, Object> v = view(find(u.t("reports"), "reportId", need("reportId")));
                // the doctor whom the report's profile consults now: the report can be sent into that consult
                for (Map<String, Object> s : filter(u.t("sessions"), "profileId", v.get("profileId")))
                    if (num(s.get("status")) != 2) v.put("doctor", m("sessionId", s.get("sessionId")));
                return v;
            }
            case "client/report/longTerm/detail/get":
            case "client/report/longTerm/profile/detail/get":
            case "client/report/longTerm/result/get":
                return view(find(u.t("longReports"), "reportId", need("reportId")));
            case "client/report/memo/edit":
                copy(find(u.t("reports"), "reportId", need("reportId")), false, "memo", "label");
                return null;
            case "client/report/model/result/get":
                return find(u.t("reports"), "reportId", need("reportId")).get("modelResult");
            case "client/report/pdf/upload": {
                List<Map<String, Object>> all = new ArrayList<>(u.t("reports"));
                all.addAll(u.t("longReports"));
                find(all, "reportId", need("reportId")).put("pdfPath", need("pdfPath"));
                return null;
            }
            // 首页、消息、家人
            case "client/share/qrcode/get":
                if (u.shareCode == null) u.shareCode = hex(8);
                return m("url", "http://api.ecgapp.example" + API + "client/share/follow?code=" + u.shareCode);
            case "client/share/guardians/get":
                return u.t("guardians");
            case "client/homepage/latest/message/get": {
                List<Map<String, Object>> all = ofCurrent("messages", "time");
                return all.isEmpty() ? null : all.get(0);
            }
            case "client/message/getList":
                return m("content", page(sort(filter(u.t("messages"), "profileId", need("profileId")), "time")));
            case "client/homepage/quick/ask/doctor/get": {
                Long id = null;
                for (Map<String, Object> s : u.t("sessions")) if (num(s.get("status")) != 2) id = num(s.get("sessionId"));
                return id;
            }
            case "client/homepage/patch/info/get": {
                if (u.device == null || isCard(num(u.device.get("type")))) return null;
                Object memory = u.device.get("memory");
                return m("battery", u.device.get("battery"), "storageLow", memory != null && num(memory) < 10);
            }
            case "client/individual/quick/start/url/get":
                return "http://www.vendor.example/ecg-help/quickGuide.html";
            case "client/individual/report/setting/change":
                u.filter = num(p.get("filter"));
                u.lead = num(p.get("lead"));
                u.speed = num(p.get("speed"));
                return null;
            // 设备
            case "client/device/add": {
                String bt = need("btAddress");
                Map<String, Object> d = devices.get(bt);
                for (User x : users) if (x != u && x.device == d && d != null) throw fail("该设备已被其他账号绑定");
                if (d == null) devices.put(bt, d = m("deviceId", ++nextId, "macaddress", bt, "type", num(need("type"))));
                copy(d, false, "sn", "name");
                d.put("hardVersion", p.get("firmware"));
                if (u.device != d) u.docker = null;
                u.device = d;
                return m("deviceId", d.get("deviceId"), "type", d.get("type"), "extra", u.docker == null ? m() : m("baseId", u.docker.get("baseId")));
            }
            case "client/device/get":
                return u.device == null ? null : m("device", u.device, "docker", u.docker);
            case "client/device/edit": {
                Map<String, Object> d = mine(need("deviceId"));
                copy(d, false, "sn");
                if (p.containsKey("firmware")) d.put("hardVersion", p.get("firmware"));
                return null;
            }
            case "client/device/unbind":
                mine(need("deviceId"));
                u.device = u.docker = null;
                return null;
            case "client/device/patch/info/upload":
                copy(mine(need("deviceId")), true, "battery", "memory");
                return null;
            case "client/device/patch/base/connect": {
                if (u.device == null) throw fail("请先绑定心电贴");
                String bt = need("btAddress");
                if (u.docker == null || !bt.equals(u.docker.get("macaddress"))) u.docker = m("baseId", ++nextId, "macaddress", bt);
                u.docker.put("wifiName", p.get("wifiName"));
                return m("baseId", u.docker.get("baseId"));
            }
            case "client/device/patch/base/firmware/update":
                if (u.docker == null || !need("btAddress").equals(u.docker.get("macaddress"))) throw fail("未绑定该底座");
                u.docker.put("hardVersion", need("firmware"));
                return null;
            case "client/device/update/getFirmware": {
                List<Map<String, Object>> all = filter(data(null, "firmware"), "deviceType", need("deviceType"));
                if (all.isEmpty()) throw fail("暂无固件");
                return all.get(all.size() - 1);
            }
            // 医生咨询
            case "rongcloud/token/get":
                return u.imToken;
            case "client/doctor/consult/conversation/get": {
                List<Map<String, Object>> all = session().containsKey("history") ? rows(session().get("history")) : new ArrayList<>();
                int size = (int) num(p.getOrDefault("pageSize", "20")), end = all.size() - (int) (Math.max(1, num(p.get("page"))) - 1) * size;
                return m("content", end <= 0 ? new ArrayList<>() : new ArrayList<>(all.subList(Math.max(0, end - size), end)));
            }
            case "client/doctor/session/detail/get":
                return consult(session());
            case "client/doctor/session/start": {
                Map<String, Object> s = session();
                if (num(s.get("status")) == 2) throw fail("咨询已结束");
                if (num(s.get("status")) == 0) {
                    s.put("status", 1);
                    s.put("consultEndTime", now + num(s.getOrDefault("consultHours", 24)) * 3600_000L);
                }
                return s.get("consultEndTime");
            }
            case "client/doctor/session/report/send": {
                Map<String, Object> s = session();
                if (num(s.get("status")) == 2) throw fail("咨询已结束");
                s.put("reportCount", num(s.get("reportCount")) + 1);
                return consult(s);
            }
            case "client/doctor/consult/getList": {
                List<Map<String, Object>> all = new ArrayList<>();
                for (Map<String, Object> s : sort(u.t("sessions"), "sessionId")) all.add(consult(s));
                return all;
            }
            case "client/doctor/consult/result/get":
                return consult(find(u.t("sessions"), "summaryId", need("summaryId")));
            case "client/doctor/session/phone/get": {
                Map<String, Object> s = consult(session());
                return m("leftCount", num(s.get("phoneLeft")), "name", s.get("receiveName"), "avatar", s.get("receiveAvatar"),
                        "mobile", s.get("phoneMobile") != null ? s.get("phoneMobile") : u.mobile);
            }
            case "client/doctor/session/phone/apply": {
                Map<String, Object> s = session();
                if (num(s.get("phoneLeft")) <= 0) throw fail("电话咨询次数已用完");
                s.put("phoneMobile", need("mobile"));
                s.put("phoneLeft", num(s.get("phoneLeft")) - 1);
                return m("mobile", s.get("phoneMobile"));
            }
            case "client/hospital/getList":
                return data(null, "hospitals");
            case "client/doctor/getList": {
                List<Map<String, Object>> all = new ArrayList<>();
                for (Map<String, Object> d : filter(data(null, "doctors"), "hospitalId", need("hospitalId"))) {
                    Map<String, Object> v = new LinkedHashMap<>(d);
                    for (Map<String, Object> s : u.t("sessions"))
                        if (key(s.get("doctorId")).equals(key(d.get("doctorId"))) && num(s.get("status")) != 2) v.put("sessionId", s.get("sessionId"));
                    all.add(v);
                }
                return all;
            }
            case "client/order/getList":
                return sort(u.t("orders"), "createdOn");
            case "client/order/detail/get":
                return find(u.t("orders"), "orderId", need("orderId"));
            case "client/order/cancel": {
                Map<String, Object> o = find(u.t("orders"), "orderId", need("orderId"));
                if (num(o.get("status")) != 1) throw fail("订单不可取消");
                o.put("status", 3);
                return null;
            }
            case "client/order/pay/sign/get": {
                Map<String, Object> o = find(u.t("orders"), "orderId", need("orderId"));
                if (num(o.get("status")) != 1) throw fail("订单不可支付");
                if ("1".equals(need("payChannel"))) { // WeChat Pay: the prepaid order's parameters that the app hands the WeChat app
                    Map<String, Object> wx = m("appid", "YOUR_WECHAT_APP_ID", "noncestr", hex(8), "package", "Sign=WXPay", "partnerid", "YOUR_WECHAT_MCH_ID",
                            "prepayid", "wx" + hex(8), "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                    // The sign here is the uppercase MD5 of the pairs joined in insertion order,
                    // which here is already ASCII key order, with a trailing '&' and no key.
                    // WeChat Pay's MD5 sign is taken over the sorted pairs followed by
                    // key=<merchant API key>.
                    StringBuilder signed = new StringBuilder();
                    wx.forEach((k, v) -> signed.append(k).append('=').append(v).append('&'));
                    wx.put("sign", md5(signed.toString().getBytes(StandardCharsets.UTF_8)));
                    return GSON.toJson(wx);
                }
                String order = "orderNo=" + o.get("orderNo") + "&amount=" + o.get("amount") + "&payChannel=" + need("payChannel") + "&nonce=" + hex(8);
                return order + "&sign=" + md5(order.getBytes(StandardCharsets.UTF_8));
            }
            case "client/service/shop/url/get":
                return "http://www.vendor.example/ecg-help/serviceShop.html?deviceType=" + need("deviceType") + "&uid=" + u.uid;
        }
        throw new Fail(404, "接口不存在: " + path);
    }

    // ---- accounts ----

    private User byMobile(String mobile) {
        for (User x : users) if (mobile.equals(x.mobile)) return x;
        return null;
    }

    private User newUser(String phone) {
        User x = new User();
        x.uid = ++nextId;
        x.mobile = phone;
        x.imToken = hex(16);
        x.speed = x.lead = 2; // the app's default wave: 25 mm/s, 10 mm/mV
        users.add(x);
        return x;
    }

    private Object captcha(String purpose, Boolean registered) {
        String raw = need("mobile"), phone = raw;
        if (!raw.matches("\\d+")) {
            try {
                phone = new String(Base64.getDecoder().decode(raw), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                throw fail("手机号格式不正确");
            }
        }
        if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
        User x = byMobile(phone);
        if (registered != null && registered != (x != null)) throw fail(registered ? "该手机号未注册" : "该手机号已注册");
        if (x != null && x.canceled) throw fail("该账号已注销");
        String code = String.format("%06d", random.nextInt(1000000));
        captchas.put(purpose + phone, new Object[]{code, System.currentTimeMillis() + 300_000L});
        lastCaptcha.put(phone, code);
        return null;
    }

    private void verify(String purpose, String phone) {
        Object[] c = captchas.get(purpose + phone);
        if (c == null || !c[0].equals(p.get("captcha")) || (long) c[1] < System.currentTimeMillis()) throw fail("验证码错误或已过期");
        captchas.remove(purpose + phone);
    }

    private String pending() {
        String code = wechatPending.get(p.get("check_token"));
        if (code == null) throw fail("授权已失效，请重新登录");
        return code;
    }

    private Map<String, Object> login(User x) {
        if (x.canceled) throw fail("该账号已注销");
        String token = issue(x);
        Map<String, Object> dev = x.device == null ? null : m("btAddress", x.device.get("macaddress"), "deviceId", x.device.get("deviceId"),
                "type", x.device.get("type"), "wifiName", x.docker == null ? null : x.docker.get("wifiName"),
                "detail", x.docker == null ? null : m("baseId", String.valueOf(x.docker.get("baseId"))));
        return m("loginInfo", m("uid", String.valueOf(x.uid), "token", token, "check_token", null, "bind", true), "deviceInfo", dev,
                "profileInfo", x.t("profiles"), "rongCloudToken", x.imToken, "speed", x.speed, "lead", x.lead, "filter", x.filter);
    }

    private String issue(User x) {
        String token = hex(16);
        tokens.put(token, new Object[]{x, System.currentTimeMillis() + 30 * DAY});
        return token;
    }

    private void revoke(User x) {
        tokens.values().removeIf(t -> t[0] == x);
    }

    private User auth(Headers h) {
        String token = h.getFirst("apitoken");
        if (token == null || token.isEmpty()) {
            throw new Fail(1, "请先登录"); // not logged in: no token to be expired
        }
        Object[] t = tokens.get(token);
        if (t == null || (long) t[1] < System.currentTimeMillis() || !String.valueOf(((User) t[0]).uid).equals(h.getFirst("apiuid"))) {
            if (t != null && (long) t[1] < System.currentTimeMillis()) tokens.remove(h.getFirst("apitoken"));
            throw new Fail(10003, "登录已过期，请重新登录");
        }
        return (User) t[0];
    }

    // ---- profiles, reports, devices, sessions ----

    private Map<String, Object> profile(boolean main) {
        return m("profileId", ++nextId, "gender", -1, "rongCloudToken", hex(16), "isCurrent", main, "isMain", main);
    }

    /**
     * Stand-in for the server's ECG classification model (not rebuilt here): an uploaded report is
     * analysed from what the app sent, its heart pace alone: 0 (正常) for a normal pace (0), else 2 (未知),
     * which the app labels slow or fast from the pace.
     */
    private static int analysed(long heartPace) {
        return heartPace == 0 ? 0 : 2;
    }

    private void switchTo(Map<String, Object> pr) {
        for (Map<String, Object> x : u.t("profiles")) x.put("isCurrent", x == pr);
    }

    private List<Map<String, Object>> ofCurrent(String table, String time) {
        Map<String, Object> cur = null;
        for (Map<String, Object> x : u.t("profiles")) if (Boolean.TRUE.equals(x.get("isCurrent"))) cur = x;
        return cur == null ? new ArrayList<>() : sort(filter(u.t(table), "profileId", cur.get("profileId")), time);
    }

    /** A report as the app reads it: its own fields plus its profile and the wave settings. */
    private Map<String, Object> view(Map<String, Object> r) {
        Map<String, Object> v = new LinkedHashMap<>(r);
        for (Map<String, Object> pr : filter(u.t("profiles"), "profileId", r.get("profileId")))
            v.putAll(m("name", pr.get("name"), "profileName", pr.get("name"), "gender", pr.get("gender"), "birthday", pr.get("birthday"),
                    "avatar", pr.get("avatar"), "isMain", pr.get("isMain")));
        boolean fast = num(r.get("heartFastTime")) > 0, slow = num(r.get("heartSlowTime")) > 0;
        v.putAll(m("tac", fast, "bra", slow, "isAbnormal", fast || slow ? 1 : 0, "speed", u.speed, "lead", u.lead));
        return v;
    }

    private List<Map<String, Object>> view(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) out.add(view(r));
        return out;
    }

    private static boolean isCard(long type) {
        return type == 2 || type == 4 || type == 5 || type == 6 || type == 11 || type == 12;
    }

    private Map<String, Object> device(long deviceId) {
        for (Map<String, Object> d : devices.values()) if (num(d.get("deviceId")) == deviceId) return d;
        return null;
    }

    private Map<String, Object> mine(String deviceId) {
        if (u.device == null || num(u.device.get("deviceId")) != num(deviceId)) throw fail("未绑定该设备");
        return u.device;
    }

    private Map<String, Object> session() {
        return find(u.t("sessions"), "sessionId", need("sessionId"));
    }

    /** A consult session with its doctor (receiver) and profile (sender) filled in. */
    private Map<String, Object> consult(Map<String, Object> s) {
        Map<String, Object> v = new LinkedHashMap<>(s);
        v.remove("history");
        for (Map<String, Object> d : filter(data(null, "doctors"), "doctorId", s.get("doctorId")))
            v.putAll(m("receiveName", d.get("name"), "receiveAvatar", d.get("avatar"), "receiveIMId", d.get("imId"), "doctorName", d.get("name"),
                    "avatar", d.get("avatar"), "title", d.get("title"), "hospital", d.get("hospital"), "section", d.get("section")));
        for (Map<String, Object> pr : filter(u.t("profiles"), "profileId", s.get("profileId")))
            v.putAll(m("sendName", pr.get("name"), "sendAvatar", pr.get("avatar")));
        return v;
    }

    // ---- the base stations' upload service ----

    /** upload.control.send.info: tells a base station (baseMac) that is set up on an account to upload the patch's data. */
    private Map<String, Object> uploadControl(String path) {
        if (!path.equals("/api/admin/upload.control.send.info")) return m("code", 404, "msg", "接口不存在: " + path);
        for (User x : users) {
            if (x.docker != null && String.valueOf(p.get("baseMac")).equalsIgnoreCase(String.valueOf(x.docker.get("macaddress")))) {
                x.t("uploadCommands").add(m("baseMac", x.docker.get("macaddress"), "time", System.currentTimeMillis()));
                return m("code", 0, "msg", "success");
            }
        }
        return m("code", 1, "msg", "底座未联网");
    }

    // ---- object storage ----

    private void oss(HttpExchange ex, String host, URI uri) throws IOException {
        String key = host + uri.getPath(), method = ex.getRequestMethod();
        byte[] body = ex.getRequestBody().readAllBytes(), obj = objects.get(key);
        Headers rh = ex.getResponseHeaders();
        rh.add("x-oss-request-id", hex(12));
        // Writes are checked only for an issued, unexpired x-oss-security-token. The Authorization
        // signature is never read, whereas OSS also verifies that signature against the access key
        // secret.
        if (!method.equals("GET")) { // writes need an unexpired STS token issued by oss/getSTSAuthorization
            Long exp = sts.get(ex.getRequestHeaders().getFirst("x-oss-security-token"));
            if (exp == null || exp < System.currentTimeMillis()) {
                ossError(ex, 403, "InvalidAccessKeyId", "The security token you provided is invalid or expired.", host);
                return;
            }
        }
        switch (method) {
            case "PUT":
                // The query string is not part of the key, so a multipart UploadPart (PUT with
                // partNumber and uploadId) replaces the whole object here instead of storing one
                // part as OSS does.
                objects.put(key, body);
                rh.add("ETag", "\"" + md5(body) + "\"");
                send(ex, 200, null, new byte[0]);
                return;
            case "POST": { // AppendObject: ?append&position=N
                long len = obj == null ? 0 : obj.length;
                // POST serves only AppendObject here. OSS also takes POST for form uploads and for
                // InitiateMultipartUpload/CompleteMultipartUpload, and those all get 400
                // InvalidArgument in this stub.
                if (!p.containsKey("position")) {
                    ossError(ex, 400, "InvalidArgument", "Only append is supported.", host);
                } else if (num(p.get("position")) != len) {
                    rh.add("x-oss-next-append-position", String.valueOf(len));
                    ossError(ex, 409, "PositionNotEqualToLength", "Position is not equal to file length", host);
                } else {
                    byte[] all = new byte[(int) len + body.length];
                    if (obj != null) System.arraycopy(obj, 0, all, 0, obj.length);
                    System.arraycopy(body, 0, all, (int) len, body.length);
                    objects.put(key, all);
                    rh.add("x-oss-next-append-position", String.valueOf(all.length));
                    rh.add("ETag", "\"" + md5(all) + "\"");
                    send(ex, 200, null, new byte[0]);
                }
                return;
            }
            case "DELETE":
                objects.remove(key);
                send(ex, 204, null, new byte[0]);
                return;
            case "GET": {
                if (obj == null) {
                    ossError(ex, 404, "NoSuchKey", "The specified key does not exist.", host);
                    return;
                }
                rh.add("ETag", "\"" + md5(obj) + "\"");
                String range = ex.getRequestHeaders().getFirst("Range");
                // Only "bytes=N-" and "bytes=N-M" are honoured, so a suffix range such as
                // "bytes=-500" gets the whole object with 200, though OSS serves it as 206. A
                // start past the end is clamped here to the last byte, for example bytes=50- on 10
                // bytes gives 206 with "bytes 9-9/10". OSS instead returns the whole object with
                // 200 for such an invalid range.
                if (range != null && range.matches("bytes=\\d+-\\d*") && obj.length > 0) {
                    String[] r = range.substring(6).split("-", -1);
                    int from = (int) Math.min(num(r[0]), obj.length - 1), to = r[1].isEmpty() ? obj.length - 1 : (int) Math.min(num(r[1]), obj.length - 1);
                    rh.add("Content-Range", "bytes " + from + "-" + to + "/" + obj.length);
                    byte[] part = new byte[to - from + 1];
                    System.arraycopy(obj, from, part, 0, part.length);
                    send(ex, 206, "application/octet-stream", part);
                } else {
                    send(ex, 200, "application/octet-stream", obj);
                }
                return;
            }
        }
        // HEAD and any other method not handled above end here with 405. OSS answers HEAD
        // (HeadObject) with the object's headers and no body.
        ossError(ex, 405, "MethodNotAllowed", "The specified method is not allowed.", host);
    }

    private void ossError(HttpExchange ex, int status, String code, String msg, String host) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + msg + "</Message><RequestId>"
                + ex.getResponseHeaders().getFirst("x-oss-request-id") + "</RequestId><HostId>" + host + "</HostId></Error>";
        send(ex, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    // ---- helpers ----

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> params(HttpExchange ex, boolean form) throws IOException {
        Map<String, String> p = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        String body = form ? new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) : "";
        for (String kv : ((query == null ? "" : query) + "&" + body).split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            if (!k.isEmpty()) p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return p;
    }

    private String need(String k) {
        String v = p.get(k);
        if (v == null || v.isEmpty()) throw fail("缺少参数: " + k);
        return v;
    }

    /** Copies the given request parameters that are present into a row, as numbers or as text. */
    private Map<String, Object> copy(Map<String, Object> row, boolean numbers, String... keys) {
        for (String k : keys) if (p.containsKey(k)) row.put(k, numbers ? (Object) num(p.get(k)) : p.get(k));
        return row;
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, String k, Object v) {
        List<Map<String, Object>> found = filter(rows, k, v);
        if (found.isEmpty()) throw fail("记录不存在: " + k + "=" + v);
        return found.get(0);
    }

    private static List<Map<String, Object>> filter(List<Map<String, Object>> rows, String k, Object v) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) if (key(r.get(k)).equals(key(v))) out.add(r);
        return out;
    }

    private static List<Map<String, Object>> sort(List<Map<String, Object>> rows, String k) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingLong(r -> -num(r.get(k))));
        return out;
    }

    private List<Map<String, Object>> page(List<Map<String, Object>> rows) {
        int size = (int) num(p.getOrDefault("pageSize", "10")), from = (int) (Math.max(1, num(p.get("page"))) - 1) * size;
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(Object o) {
        return (List<Map<String, Object>>) o;
    }

    private static String key(Object o) {
        if (o instanceof Number || o instanceof String && ((String) o).matches("-?\\d+(\\.0+)?")) return String.valueOf(num(o));
        return String.valueOf(o);
    }

    private static long num(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        if (o == null || String.valueOf(o).isEmpty()) return 0;
        try {
            return (long) Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            throw fail("参数格式错误: " + o);
        }
    }

    private static Fail fail(String msg) {
        return new Fail(1, msg);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02X", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
