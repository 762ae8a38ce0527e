// Stand-in for the vendor's server (the CarCheck backend that the app reaches through Retrofit and EasyHttp, and the
// Aliyun OSS bucket it uploads to), which can't be had here: a plain HTTP server on 127.0.0.1 that answers the paths
// the app's Covenant interfaces declare and keeps what the app sends in memory.
package com.prividor.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static com.prividor.server.Records.array;
import static com.prividor.server.Records.filter;
import static com.prividor.server.Records.merge;
import static com.prividor.server.Records.num;
import static com.prividor.server.Records.page;
import static com.prividor.server.Records.str;

/**
 * 厂商服务器替身：start() 在 127.0.0.1 的空闲端口启动并返回服务器地址，stop() 停止；每次启动数据从 seed.json 重新载入
 */
public final class VendorServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** 1x1 PNG：图形验证码与未上传过的图片 */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";
    /** SettingHomeActivity 解密离线车型文件所用的密钥 */
    private static final String CAR_FILE_KEY = "YOUR_16_BYTE_KEY";
    /** 传感器程序文件（*.enc）的密钥：应用解密时取前 16 字节 */
    private static final String PROGRAM_FILE_KEY = "AES_KEY_PLACEHOL";
    private static final RuntimeException EXPIRED = new RuntimeException("登录失效");

    private static VendorServer running;

    private final HttpServer server;
    private final String baseUrl;
    private final Records db;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> captchas = new HashSet<>();
    private final Map<String, byte[]> stored = new HashMap<>();
    private final Random random = new Random();
    private volatile String lastSmsCode;

    private VendorServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        db = new Records(baseUrl);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * 启动（已启动时沿用），返回服务器地址 http://127.0.0.1:端口（不带末尾的 /：应用拼接地址时自带 /）
     */
    public static synchronized String start() {
        if (running == null) {
            try {
                running = new VendorServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return running.baseUrl;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    /**
     * 最近一次发送的短信/邮件验证码
     */
    public static synchronized String lastSmsCode() {
        return running == null ? null : running.lastSmsCode;
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        synchronized (this) {
            Request r = new Request(exchange);
            // Any PUT, whatever its path, is kept as an upload without looking at the
            // Authorization header, unlike OSS, which refuses a PUT whose signature does not
            // match. A later GET of the same path returns the stored bytes.
            if (r.method.equals("PUT")) {
                // OSS 上传：任意对象名
                stored.put(r.path, r.body);
                exchange.getResponseHeaders().add("ETag", "\"" + md5(r.body).toUpperCase(Locale.ROOT) + "\"");
                exchange.getResponseHeaders().add("x-oss-request-id", UUID.randomUUID().toString());
                out = new byte[0];
            } else if (r.method.equals("POST") || r.path.startsWith("/wt/")) {
                JsonObject model;
                try {
                    model = api(r);
                } catch (RuntimeException e) {
                    model = e == EXPIRED ? model(401, e.getMessage(), null) : model(500, "服务器异常：" + e, null);
                }
                out = GSON.toJson(model).getBytes(StandardCharsets.UTF_8);
            } else {
                out = file(r.path);
                if (out == null && r.path.contains(".htm") || r.path.equals("/")) {
                    type = "text/html; charset=utf-8";
                    out = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>CarCheck</title></head><body><p>"
                            + r.path + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                } else if (out == null && r.path.matches(".*\\.(png|jpe?g|gif|webp)$")) {
                    out = Base64.getDecoder().decode(PNG);
                } else if (out == null) {
                    status = 404;
                    out = new byte[0];
                } else {
                    // Every file served here goes out as application/octet-stream, uploads
                    // included, unlike OSS, which answers with the Content-Type the object was
                    // stored with.
                    type = "application/octet-stream";
                }
            }
        }
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    /** 下载的文件：上传过的文件、离线车型文件、种子中的固件 */
    private byte[] file(String path) {
        if (stored.containsKey(path)) {
            return stored.get(path);
        }
        if (path.equals("/profile/car/carAll.txt")) {
            return encrypt(carAll().toString(), CAR_FILE_KEY);
        }
        String text = str(db.files, path.substring(1));
        if (path.endsWith(".enc") && !text.isEmpty()) {
            return encrypt(text, PROGRAM_FILE_KEY);
        }
        return text.isEmpty() ? null : text.getBytes(StandardCharsets.UTF_8);
    }

    /** AES/ECB/PKCS5Padding 加密后的 Base64 文本 */
    private static byte[] encrypt(String plain, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encode(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject api(Request r) {
        JsonObject in = r.in;
        String p = r.path;
        if (p.startsWith("/wt/app/login/")) {
            return login(r);
        }
        switch (p) {
            case "/common/upload":
                return upload(r);
            // 用户与身份
            case "/wt/app/user/getInfo":
                return ok(publicUser(me(r)));
            case "/wt/app/user/getUserType":
                return userType(me(r), num(in, "userType").intValue());
            case "/wt/userMgr/getUserType":
                me(r);
                return ok(obj("token", r.token));
            case "/wt/app/user/getUserState":
                return userState(me(r));
            case "/wt/app/user/createUserType":
                return submitIdentity(me(r), in);
            case "/wt/app/user/update":
                merge(me(r), in).addProperty("photoUploadAll", str(me(r), "photoUpload"));
                return ok(null, "修改成功");
            case "/wt/app/user/updatePhone":
                return changeAccount(me(r), in);
            case "/wt/app/user/resetPwd":
                return changePassword(me(r), in);
            case "/wt/app/user/signOut":
                tokens.remove(r.token);
                return ok(null, "退出成功");
            case "/wt/app/user/BatchDelete":
                db.remove("users", str(me(r), "pid"));
                return ok(null, "账号已注销");
            case "/wt/app/user/regionList":
                return ok(db.all("regions"));
            case "/wt/app/user/streetList":
                return ok(db.all("streets").stream().map(o -> obj("code", str(in, "code") + str(o, "code"), "name", str(o, "name")))
                        .collect(Collectors.toList()));
            case "/wt/app/user/getNames":
                return ok(identities(num(in, "type").intValue() == 1 ? 2 : 4).stream().map(o -> str(o, "name"))
                        .filter(name -> name.contains(str(in, "name"))).collect(Collectors.toList()));
            case "/wt/app/user/getNameCode":
                return identityBy("name", in);
            case "/wt/app/user/getCodeName":
                return identityBy("code", in);
            case "/wt/app/user/checkList":
                return ok(page(filter(audits(me(r)), in), in));
            case "/wt/app/user/checkListNum":
                return auditCounts(me(r));
            case "/wt/app/user/getAuditInfo":
                return ok(db.find("identity", str(in, "storeId")));
            case "/wt/app/user/audit":
                return audit(in);
            case "/wt/app/user/auditList":
                return ok(page(mine("auditRecord", r), in));
            case "/wt/app/user/balanceList":
                return ok(page(mine("balance", r), in));
            case "/wt/providercount/providerList":
            case "/wt/providercount/chainList":
            case "/wt/providercount/storeList":
                return ok(identities(p.endsWith("providerList") ? 2 : p.endsWith("chainList") ? 3 : 4));
            // 车型
            case "/wt/app/car/carAll":
                return ok(carAll());
            case "/wt/app/car/getCarVer":
                return ok(null, str(db.settings, "carVer"));
            case "/wt/app/car/brandList":
                return ok(filter(db.all("brands"), in));
            case "/wt/app/car/carModelList":
                return ok(carModels(str(in, "seriesId"), in));
            case "/wt/app/car/carYearlList":
                return ok(db.where("cars", "seriesId", str(in, "seriesId")).stream()
                        .filter(o -> str(o, "name").equals(str(in, "name"))).collect(Collectors.toList()));
            case "/wt/app/car/carList":
                return ok(page(findCars(in), in));
            case "/wt/app/car/getInfo":
                return ok(db.find("cars", str(in, "pid")));
            case "/wt/app/car/getIdcard":
                return ok(null, str(db.settings, "ocrVin"));
            // 首页
            case "/wt/app/index/bannerList":
                return ok(db.all("banners"));
            case "/wt/app/index/dynamicList":
                return ok(page(db.all("dynamics"), in));
            case "/wt/app/index/storeRanking":
                return ok(page(db.all("ranking"), in));
            // 学院与考试
            case "/wt/app/video/videoList":
                return ok(page(filter(db.all("videos"), in), in));
            case "/wt/app/video/graphicsInfo":
                return ok(db.find("videos", str(in, "pid")));
            case "/wt/app/video/videoSummaryList":
                return ok(filter(db.where("sections", "videoId", str(in, "pid")), obj("key", str(in, "key"))));
            case "/wt/app/video/videoInfo":
                return ok(db.find("sections", str(in, "pid")));
            case "/wt/app/live/list":
                return ok(page(filter(db.all("lives"), in), in));
            case "/wt/app/live/getInfo":
                return ok(db.find("lives", str(in, "pid")));
            case "/wt/app/video/watchVideo":
                db.add("watchLog", in).addProperty("userId", str(me(r), "pid"));
                return ok(null);
            case "/wt/app/exam/getNotice":
                return ok(db.settings.get("examNotice"));
            case "/wt/app/exam/getExamQuestions":
                return ok(db.all("questions").stream().map(o -> {
                    JsonObject q = o.deepCopy();
                    q.remove("answer");
                    return q;
                }).collect(Collectors.toList()));
            case "/wt/app/exam/submitExam":
                return submitExam(me(r), in);
            case "/wt/app/exam/certificate":
                return num(db.find("identity", str(me(r), "usertypeId")), "exam").intValue() == 1
                        ? ok(null, str(db.settings, "certificate")) : model(-800, "暂无证书", null);
            // 我的：版本、反馈、案例、车辆
            case "/wt/app/mycar/getVersion":
                return ok(obj("v", str(db.settings, "appVersion")));
            case "/wt/app/mycar/addFeedback": {
                JsonObject me = me(r);
                JsonObject feedback = obj("info", str(in, "info"), "title", str(in, "info"), "state", 1, "userId", str(me, "pid"),
                        "userName", str(me, "username"), "userPhone", str(me, "mobile"), "userType", num(me, "usertypeSel"));
                db.add("feedback", feedback);
                return ok(null, "提交成功");
            }
            case "/wt/app/mycar/feedbackRecord":
                return ok(page(filter(mine("feedback", r), in), in));
            case "/wt/app/mycar/commonList":
                return ok(page(filter(db.all("commonFeedback"), in), in));
            case "/wt/app/mycar/caseList":
                return ok(page(filter(db.all("cases"), in), in));
            case "/wt/app/mycar/caseInfo":
                return ok(db.find("cases", str(in, "pid")));
            case "/wt/app/mycar/myCar":
                return ok(mine("mycar", r).stream().findFirst().orElse(null));
            case "/wt/app/mycar/addMyCar1":
                return bindCar(me(r), in);
            case "/wt/app/mycar/unbind":
                db.remove("mycar", str(in, "pid"));
                me(r).remove("carId");
                return ok(null, "解绑成功");
            // 收货地址
            case "/wt/app/address/getDefault":
                return ok(mine("address", r).stream().filter(o -> num(o, "acquiescence").intValue() == 1).findFirst()
                        .orElse(mine("address", r).stream().findFirst().orElse(null)));
            case "/wt/app/address/add":
            case "/wt/app/address/update": {
                JsonObject address = save("address", me(r), in);
                if (num(address, "acquiescence").intValue() == 1) {
                    mine("address", r).stream().filter(o -> o != address).forEach(o -> o.addProperty("acquiescence", 0));
                }
                return ok(str(address, "pid"), "保存成功");
            }
            // 商品与购物车
            case "/wt/app/product/commodityList":
                return ok(page(filter(db.all("goods"), obj("key", str(in, "key"))), in));
            case "/wt/app/product/addOrUpdate":
                return changeCart(me(r), in);
            case "/wt/app/product/cartList":
                return ok(cart(me(r), in));
            case "/wt/app/product/remove":
                db.remove("cart", str(in, "pid"));
                return ok(str(in, "pid"), "删除成功");
            case "/wt/app/product/cartNum":
                return ok(cart(me(r), in).stream().mapToInt(o -> num(o, "num").intValue()).sum());
            // 订单
            case "/wt/app/order/enterOrder":
                return createOrder(me(r), in);
            case "/wt/app/order/stockOrderList":
                return ok(page(filter(str(in, "customerId").isEmpty() ? mine("order", r)
                        : db.where("order", "customerId", str(in, "customerId")), in), in));
            case "/wt/app/order/shipmentOrderList":
                return ok(page(filter(db.where("order", "senderId", str(in, "senderId")), in), in));
            case "/wt/app/order/orderNum":
                return orderCounts(str(in, "type").equals("2") ? db.where("order", "senderId", str(me(r), "usertypeId"))
                        : mine("order", r));
            case "/wt/app/order/orderInfo": {
                // orderType：1 当前用户的采购单，2 发给当前用户的发货单
                JsonObject order = db.find("order", str(in, "pid"));
                return ok(order == null ? null : merge(obj("orderType", str(order, "userId").equals(str(me(r), "pid")) ? 1 : 2), order));
            }
            case "/wt/app/order/cancelOrder":
                return orderState(str(in, "orderId"), 6, "cancelTime");
            case "/wt/app/order/receiveGoods":
                return orderState(str(in, "orderId"), 4, "receiveTime");
            case "/wt/app/order/payUpdate":
                return orderState(str(in, "pid"), 2, "payTime");
            case "/wt/app/order/shipment":
                merge(db.find("order", str(in, "pid")), in);
                return orderState(str(in, "pid"), 3, "shippingTime");
            case "/wt/app/order/offlinePay":
            case "/wt/app/order/storeAliPay": {
                // 线下付款凭证：等待卖家确认收款
                JsonObject order = db.find("order", str(in, "orderId"));
                order.addProperty("paySign", str(in, "paySign"));
                order.addProperty("payType", p.endsWith("offlinePay") ? 3 : 5);
                return ok(null, "提交成功");
            }
            case "/wt/app/order/balancePay":
                return balancePay(me(r), db.find("order", str(in, "orderId")));
            case "/wt/app/order/alPay":
            case "/wt/app/program/payAli":
                // This order string has no sign or sign_type field, and its biz_content is the
                // bare record id rather than JSON. Alipay's app payment expects a signed string
                // whose biz_content is JSON.
                return ok(null, "app_id=stand-in&biz_content=" + payRecord(r) + "&method=alipay.trade.app.pay");
            case "/wt/app/order/wxPay":
            case "/wt/app/program/payWx":
                // The appid, partnerid and sign are fixed strings, and prepayid is this server's
                // own record id. In WeChat Pay's app payment, the prepay id comes from WeChat and
                // the sign is computed over these fields with the merchant key.
                return ok(obj("appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", payRecord(r), "package", "Sign=WXPay",
                        "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                        "sign", "stand-in"));
            case "/wt/app/order/storePay":
            case "/wt/app/store/getPaySign":
                return ok(db.settings.get("paySign"));
            case "/wt/app/order/addForecast":
                db.add("forecast", in).addProperty("userId", str(me(r), "pid"));
                return ok(null, "提交成功");
            case "/wt/app/order/getLogistics": {
                JsonObject order = db.find("order", str(in, "orderId"));
                JsonArray steps = new JsonArray();
                steps.add(obj("context", "已发货", "time", str(order, "shippingTime"), "ftime", str(order, "shippingTime"), "status", "在途",
                        "statusCode", "0"));
                return ok(obj("com", str(order, "shippingName"), "comName", str(order, "shippingName"), "nu", str(order, "shippingSn"),
                        "state", "0", "status", "200", "ischeck", "0", "message", "ok", "data", steps));
            }
            case "/wt/kuaidiMgr/customerQuery":
                return ok(db.all("companies"));
            // 优惠券
            case "/wt/app/coupon/couponList":
                return ok(page(filter(db.all("coupons"), in), in));
            case "/wt/app/coupon/myCoupon":
                return ok(page(usableCoupons(in), in));
            case "/wt/app/coupon/couponNum":
                return ok(null, String.valueOf(usableCoupons(in).size()));
            // 编程
            case "/wt/app/program/getVci":
            case "/wt/app/program/getObdVer":
            case "/wt/app/program/latestPackage":
                return software(in);
            case "/wt/app/program/addLearnLog":
                db.add("learnLog", in).addProperty("userId", str(me(r), "pid"));
                return ok(null);
            case "/wt/app/program/batchAddProgramRecord":
                return addProgramRecords(me(r), in);
            case "/wt/app/program/getProgramNum":
                return ok(null, String.valueOf(num(db.settings, "programLimit").intValue() - programRecords(r, obj("carId", str(in, "carId"))).size()));
            case "/wt/app/program/programRecord":
                return ok(page(programRecords(r, in), in));
            case "/wt/app/program/programGroup":
                return ok(page(programGroups(r, in, false), in));
            case "/wt/app/program/programRecordNum":
                return ok(page(filter(programGroups(r, obj(), true), obj("key", str(in, "key"))), in));
            case "/wt/app/program/programRecordSum":
                return ok(obj("count", programRecords(r, in).size(), "money", sum(programRecords(r, in), "money")));
            case "/wt/app/program/getProgramOrder":
                return ok(page(filter(mine("programOrder", r), obj("key", str(in, "key"))), in));
            // 门店与服务商
            case "/wt/app/store/storeList": {
                // cityId：所选城市的名称
                JsonObject city = db.first("cities", "name", str(in, "cityId"));
                return ok(page(filter(identities(4), obj("key", str(in, "key"))).stream()
                        .filter(o -> city == null || str(o, "cityId").equals(str(city, "code"))).collect(Collectors.toList()), in));
            }
            case "/wt/app/store/storeInfo":
                return ok(shop(me(r), str(in, "pid")));
            case "/wt/app/store/bindStore":
                return bindStore(me(r), str(in, "pid"));
            case "/wt/app/store/unbindStore":
                return bindStore(me(r), null);
            case "/wt/app/store/bindingStore": {
                JsonObject technician = myIdentity(me(r), 5);
                return ok(technician == null || str(technician, "storeId").isEmpty() ? null : shop(me(r), str(technician, "storeId")));
            }
            case "/wt/app/store/cityList":
                return ok(db.all("cities"));
            case "/wt/app/store/providerList":
                return ok(page(identities(2), in));
            case "/wt/app/store/bindProvider": {
                JsonObject provider = db.find("identity", str(in, "providerId"));
                JsonObject store = db.find("identity", str(in, "pid"));
                merge(store, obj("providerId", str(provider, "pid"), "providerName", str(provider, "name"),
                        "providerCode", str(provider, "code")));
                return ok(null, "绑定成功");
            }
            // 报表
            case "/wt/statement/dataOverview":
                return overview(me(r));
            case "/wt/statement/dataList":
                return ok(page(db.where("order", "senderId", str(me(r), "usertypeId")).stream()
                        .map(o -> obj("submitTime", str(o, "submitTime"), "name", str(o, "customerName"), "orderNum", 1,
                                "orderMoney", num(o, "money"), "programmeMoney", 0)).collect(Collectors.toList()), in));
            // TPMS 车辆数据备份（按设备 appId）
            case "/wt/app/tpms/getTpmsInfo":
                return ok(db.first("tpms", "appId", str(in, "appId")));
            case "/wt/app/tpms/updateTpmsInfo": {
                db.all("tpms").removeIf(o -> str(o, "appId").equals(str(in, "appId")));
                db.add("tpms", obj("appId", str(in, "appId"), "appContent", str(in, "appContent")));
                return ok(null);
            }
            default:
                return generic(r);
        }
    }

    /**
     * 通用规则：路径末段为 add/save/submit/create 时在上一级目录名的集合中新增，list/page/query 时读取，
     * update/edit 时修改，remove/delete/cancel 时按 pid 删除
     */
    private JsonObject generic(Request r) {
        String[] parts = r.path.split("/");
        if (parts.length < 3) {
            return model(404, "接口不存在", null);
        }
        String folder = parts[parts.length - 2];
        String verb = parts[parts.length - 1].toLowerCase(Locale.ROOT);
        if (verb.matches(".*(add|save|submit|create|update|edit).*")) {
            return ok(str(save(folder, me(r), r.in), "pid"), "保存成功");
        }
        if (verb.matches(".*(list|page|query).*")) {
            List<JsonObject> list = filter(mine(folder, r), r.in);
            return r.in.has("page") ? ok(page(list, r.in)) : ok(list);
        }
        if (verb.matches(".*(remove|delete|cancel).*")) {
            db.remove(folder, str(r.in, "pid"));
            return ok(str(r.in, "pid"), "删除成功");
        }
        return ok(null);
    }

    /** 当前用户在集合中的记录（按 userId） */
    private List<JsonObject> mine(String name, Request r) {
        return db.where(name, "userId", str(me(r), "pid"));
    }

    /** 新增（无 pid）或修改（有 pid）当前用户的一条记录 */
    private JsonObject save(String name, JsonObject me, JsonObject in) {
        JsonObject record = db.find(name, str(in, "pid"));
        if (record != null) {
            return merge(record, in);
        }
        record = merge(new JsonObject(), in);
        record.addProperty("userId", str(me, "pid"));
        return db.add(name, record);
    }

    // ---------------------------------------------------------------- 登录注册

    /**
     * /wt/app/login/*：图形验证码、发送验证码、注册、找回密码、登录（密码或验证码）
     */
    private JsonObject login(Request r) {
        JsonObject in = r.in;
        String name = r.path.substring(r.path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT);
        String account = firstOf(in, "username", "phone", "account", "mobile", "email");
        JsonObject user = account.isEmpty() ? null : db.all("users").stream().filter(o -> account.equals(str(o, "account"))
                || account.equals(str(o, "mobile")) || account.equals(str(o, "email"))).findFirst().orElse(null);
        if (name.contains("captcha")) {
            String uuid = UUID.randomUUID().toString();
            captchas.add(uuid);
            return ok(obj("img", PNG, "uuid", uuid));
        }
        if (name.contains("info")) {
            return ok(publicUser(me(r)));
        }
        if (name.contains("type")) {
            return userType(me(r), num(in, "userType").intValue());
        }
        if (!name.contains("login") && (name.contains("send") || name.contains("message") || name.contains("sms"))) {
            if (!captchas.contains(str(in, "uuid")) || str(in, "captcha").isEmpty()) {
                return fail("图形验证码错误");
            }
            lastSmsCode = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
            smsCodes.put(account, lastSmsCode);
            return ok(null, "验证码已发送");
        }
        boolean codeMatches = !str(in, "code").isEmpty() && str(in, "code").equals(smsCodes.get(account));
        if (name.contains("regist")) {
            if (!codeMatches) {
                return fail("验证码错误");
            }
            if (user != null) {
                return fail("该账号已注册");
            }
            boolean email = num(in, "sendType").intValue() == 2;
            JsonObject created = db.add("users", obj("account", account, "username", account, email ? "email" : "mobile", account,
                    "password", str(in, "password"), "usertypeSel", 8, "balance", 0, "vinState", 1, "devType", 1, "stateSel", "0"));
            created.addProperty("userid", str(created, "pid"));
            return ok(null, "注册成功");
        }
        if (name.contains("pwd") || name.contains("password") || name.contains("forget")) {
            if (!codeMatches) {
                return fail("验证码错误");
            }
            if (user == null) {
                return fail("账号不存在");
            }
            user.addProperty("password", firstOf(in, "password", "newPassword", "pwd"));
            return ok(null, "密码已重置");
        }
        if (user == null) {
            return fail("账号不存在");
        }
        String password = str(in, "password");
        if (password.isEmpty() ? !codeMatches : !password.equals(str(user, "password"))) {
            return fail(password.isEmpty() ? "验证码错误" : "账号或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(user, "pid"));
        return ok(obj("token", token), "登录成功");
    }

    /** Authorization 请求头所指的用户 */
    private JsonObject me(Request r) {
        JsonObject user = db.find("users", tokens.getOrDefault(r.token, ""));
        if (user == null) {
            throw EXPIRED;
        }
        return user;
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    /** 修改手机号/邮箱：需验证码 */
    private JsonObject changeAccount(JsonObject me, JsonObject in) {
        if (str(in, "code").isEmpty() || !str(in, "code").equals(smsCodes.get(str(in, "phone")))) {
            return fail("验证码错误");
        }
        me.addProperty(num(in, "sendType").intValue() == 2 ? "email" : "mobile", str(in, "phone"));
        if (num(in, "sendType").intValue() != 2) {
            me.addProperty("account", str(in, "phone"));
        }
        return ok(null, "修改成功");
    }

    /** 修改密码：核对原密码 */
    private JsonObject changePassword(JsonObject me, JsonObject in) {
        if (!str(in, "oldPass").equals(str(me, "password"))) {
            return fail("原密码错误");
        }
        me.addProperty("password", str(in, "password"));
        return ok(null, "修改成功");
    }

    // ---------------------------------------------------------------- 身份认证与审核

    /** 当前用户某一身份（userType）的最近一次认证 */
    private JsonObject myIdentity(JsonObject me, int userType) {
        List<JsonObject> list = db.where("identity", "userId", str(me, "pid")).stream()
                .filter(o -> num(o, "type").intValue() == userType).collect(Collectors.toList());
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** 已通过认证的某类身份：2 服务商，3 州总，4 门店 */
    private List<JsonObject> identities(int userType) {
        return db.all("identity").stream().filter(o -> num(o, "type").intValue() == userType && num(o, "state").intValue() == 2)
                .collect(Collectors.toList());
    }

    /** 身份认证信息（AuthInfo）；有认证时切换为该身份 */
    private JsonObject userType(JsonObject me, int userType) {
        JsonObject identity = myIdentity(me, userType);
        if (identity != null) {
            me.addProperty("usertypeSel", userType);
            me.addProperty("usertypeId", str(identity, "pid"));
        }
        return ok(identity);
    }

    private JsonObject userState(JsonObject me) {
        List<JsonObject> states = new ArrayList<>();
        for (int userType = 1; userType <= 6; userType++) {
            JsonObject identity = myIdentity(me, userType);
            states.add(obj("userType", userType, "state", num(identity, "state"), "boss", num(identity, "boss")));
        }
        return ok(states);
    }

    /**
     * 提交身份认证：车主直接通过，技师待门店审核绑定，其余待上级审核
     */
    private JsonObject submitIdentity(JsonObject me, JsonObject in) {
        int userType = num(in, "userType").intValue();
        JsonObject identity = new JsonObject();
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            if (e.getKey().endsWith("DTO") && e.getValue().isJsonObject()) {
                merge(identity, e.getValue().getAsJsonObject());
            }
        }
        JsonObject superior = db.all("identity").stream().filter(o -> !str(o, "code").isEmpty() && (str(o, "code").equals(str(identity, "providerCode"))
                || str(o, "code").equals(str(identity, "storeCode")) || userType == 9 && str(o, "code").equals(str(identity, "code"))))
                .findFirst().orElse(null);
        merge(identity, obj("userId", str(me, "pid"), "userName", str(me, "username"), "type", userType, "boss", userType > 1 && userType < 5 ? 1 : 0,
                "state", userType == 6 ? 2 : userType == 5 ? (superior == null ? 1 : 2) : 1, "exam", userType > 1 && userType < 6 ? 2 : 1,
                "phone", str(identity, "phone").isEmpty() ? str(me, "mobile") : str(identity, "phone"), "auditorId", str(superior, "pid")));
        if (userType == 2 || userType == 3 || userType == 4 || userType == 5) {
            identity.addProperty("code", (userType == 2 ? "FW" : userType == 3 ? "ZZ" : userType == 4 ? "MD" : "JS")
                    + (1000 + db.all("identity").size()));
        }
        if (superior != null && userType == 4) {
            merge(identity, obj("providerId", str(superior, "pid"), "providerName", str(superior, "name")));
        } else if (superior != null && userType == 5) {
            merge(identity, obj("storeId", str(superior, "pid"), "storeName", str(superior, "name")));
        }
        db.all("identity").removeIf(o -> str(o, "userId").equals(str(me, "pid")) && num(o, "type").intValue() == userType);
        db.add("identity", identity);
        me.addProperty("usertypeSel", userType);
        me.addProperty("usertypeId", str(identity, "pid"));
        return ok(null, "提交成功");
    }

    /** 按名称或编码查找服务商（type 1）或门店（type 2） */
    private JsonObject identityBy(String field, JsonObject in) {
        return identities(num(in, "type").intValue() == 1 ? 2 : 4).stream().filter(o -> str(o, field).equals(str(in, field)))
                .findFirst().map(o -> ok(obj("code", str(o, "code"), "name", str(o, "name")))).orElse(fail("未查询到相关信息"));
    }

    /** 待当前身份审核的认证（state：1 待审核，2 通过，3 驳回） */
    private List<JsonObject> audits(JsonObject me) {
        return db.where("identity", "auditorId", str(me, "usertypeId")).stream().map(VendorServer::auditView).collect(Collectors.toList());
    }

    /** 技师的绑定状态（2 待审核，3 已绑定，4 驳回）按审核状态给出 */
    private static JsonObject auditView(JsonObject identity) {
        JsonObject view = identity.deepCopy();
        if (num(identity, "type").intValue() == 5) {
            view.addProperty("state", num(identity, "state").intValue() - 1);
        }
        return view;
    }

    private JsonObject auditCounts(JsonObject me) {
        List<JsonObject> list = audits(me);
        JsonObject counts = new JsonObject();
        for (int state = 1; state <= 3; state++) {
            int s = state;
            counts.addProperty("state" + state, String.valueOf(list.stream().filter(o -> num(o, "state").intValue() == s).count()));
        }
        return ok(counts);
    }

    /** 审核：2 通过，3 驳回（技师绑定门店为 3 已绑定，4 驳回） */
    private JsonObject audit(JsonObject in) {
        JsonObject identity = db.find("identity", str(in, "storeId"));
        int state = num(in, "state").intValue();
        identity.addProperty("state", num(identity, "type").intValue() == 5 ? state + 1 : state);
        identity.addProperty("reason", str(in, "reason"));
        db.add("auditRecord", obj("auditId", str(identity, "pid"), "storeId", str(identity, "pid"), "userId", str(identity, "userId"),
                "type", num(identity, "type"), "state", state, "reason", str(in, "reason")));
        return ok(null, "审核成功");
    }

    /** 门店详情，bindState 为当前技师与该门店的绑定状态 */
    private JsonObject shop(JsonObject me, String pid) {
        JsonObject shop = db.find("identity", pid).deepCopy();
        JsonObject technician = myIdentity(me, 5);
        shop.addProperty("bindState", technician == null ? 0 : str(technician, "storeId").equals(pid) ? num(technician, "state").intValue() : 1);
        return shop;
    }

    /** 技师绑定门店（待门店审核）或解绑（shopId 为 null） */
    private JsonObject bindStore(JsonObject me, String shopId) {
        JsonObject technician = myIdentity(me, 5);
        if (technician == null) {
            return fail("请先进行技师认证");
        }
        JsonObject shop = shopId == null ? null : db.find("identity", shopId);
        technician.addProperty("storeId", str(shop, "pid"));
        technician.addProperty("storeCode", str(shop, "code"));
        technician.addProperty("storeName", str(shop, "name"));
        technician.addProperty("auditorId", str(shop, "pid"));
        technician.addProperty("state", shop == null ? 1 : 2);
        return ok(null, shop == null ? "解绑成功" : "已提交绑定申请");
    }

    // ---------------------------------------------------------------- 考试

    private JsonObject submitExam(JsonObject me, JsonObject in) {
        List<JsonObject> questions = db.all("questions");
        JsonArray errors = new JsonArray();
        int score = 0;
        int sort = 0;
        for (JsonElement e : in.getAsJsonArray("answerList")) {
            JsonObject answer = e.getAsJsonObject();
            JsonObject question = db.find("questions", str(answer, "problemId"));
            sort++;
            if (letters(str(answer, "userAnswer")).equals(letters(str(question, "answer")))) {
                score += num(question, "score").intValue();
            } else {
                JsonObject error = question.deepCopy();
                merge(error, obj("sort", sort, "proper", str(question, "answer"), "answer", str(answer, "userAnswer"),
                        "problemId", str(question, "pid"), "correct", "0"));
                errors.add(error);
            }
        }
        int passScore = num(db.settings.getAsJsonObject("examNotice"), "passingGrade").intValue();
        JsonObject identity = db.find("identity", str(me, "usertypeId"));
        if (identity != null && score >= passScore) {
            identity.addProperty("exam", 1);
        }
        JsonObject result = obj("userId", str(me, "pid"), "userName", str(me, "username"), "technicianId", str(in, "technicianId"),
                "examTime", str(in, "examTime"), "score", score, "passScore", passScore, "pass", score >= passScore ? "1" : "0",
                "sumScore", questions.stream().mapToInt(o -> num(o, "score").intValue()).sum(), "problemNum", questions.size(),
                "errList", errors);
        return ok(db.add("examResult", result));
    }

    private static String letters(String answer) {
        return answer.replaceAll("[^A-Za-z]", "").chars().sorted()
                .collect(StringBuilder::new, StringBuilder::appendCodePoint, StringBuilder::append).toString();
    }

    // ---------------------------------------------------------------- 车型与编程

    /** 全部车型（CarAllEntity）：品牌下按车型名分组的年款 */
    private JsonArray carAll() {
        JsonArray result = new JsonArray();
        for (JsonObject brand : db.all("brands")) {
            Map<String, List<JsonObject>> byModel = db.where("cars", "seriesId", str(brand, "pid")).stream()
                    .collect(Collectors.groupingBy(o -> str(o, "name"), LinkedHashMap::new, Collectors.toList()));
            JsonObject carList = new JsonObject();
            byModel.forEach((model, years) -> carList.add(model, array(years)));
            result.add(obj("pid", str(brand, "pid"), "name", str(brand, "name"), "letter", str(brand, "letter"),
                    "pinYin", str(brand, "pinYin"), "carList", carList));
        }
        return result;
    }

    /** 品牌下的车型（CarTypeInfo） */
    private List<JsonObject> carModels(String seriesId, JsonObject in) {
        Map<String, JsonObject> models = new LinkedHashMap<>();
        for (JsonObject car : db.where("cars", "seriesId", seriesId)) {
            models.putIfAbsent(str(car, "name"), obj("name", str(car, "name"), "seriesId", seriesId, "seriesName", str(car, "seriesName"),
                    "letter", str(car, "letter"), "pinYin", str(car, "pinYin")));
        }
        return filter(new ArrayList<>(models.values()), obj("key", str(in, "key")));
    }

    /** 按车架号（VIN 前缀）、OE 号、传感器厂家或关键字查找年款 */
    private List<JsonObject> findCars(JsonObject in) {
        String vin = str(in, "frameNumber").toUpperCase(Locale.ROOT);
        return filter(db.all("cars"), obj("key", str(in, "key"))).stream()
                .filter(o -> vin.isEmpty() || !str(o, "frameNumber").isEmpty() && vin.startsWith(str(o, "frameNumber").toUpperCase(Locale.ROOT)))
                .filter(o -> str(in, "oe").isEmpty() || str(o, "oe").toUpperCase(Locale.ROOT).contains(str(in, "oe").toUpperCase(Locale.ROOT)))
                .filter(o -> str(in, "manufacturer").isEmpty() || str(o, "manufacturer").equals(str(in, "manufacturer")))
                .collect(Collectors.toList());
    }

    /** 车主绑定车辆 */
    private JsonObject bindCar(JsonObject me, JsonObject in) {
        JsonObject car = db.find("cars", str(in, "carId"));
        if (car == null) {
            return fail("车型不存在");
        }
        db.all("mycar").removeIf(o -> str(o, "userId").equals(str(me, "pid")));
        db.add("mycar", obj("userId", str(me, "pid"), "ownerId", str(me, "pid"), "carId", str(car, "pid"), "frame", str(in, "frame"),
                "carName", str(car, "seriesName") + " " + str(car, "name"), "carDate", str(car, "factoryDate") + "-" + str(car, "yearTo"),
                "bindDate", Records.now(), "state", 1));
        me.addProperty("carId", str(car, "pid"));
        return ok(null, "绑定成功");
    }

    /** 软件包（SoftWareInfo）：按类型与名称 */
    private JsonObject software(JsonObject in) {
        int type = num(in, "type").intValue();
        String name = str(in, "name");
        List<JsonObject> list = db.all("software").stream()
                .filter(o -> (type == 0 || num(o, "type").intValue() == type) && (name.isEmpty() || name.equals(str(o, "name"))))
                .collect(Collectors.toList());
        if (list.isEmpty()) {
            return fail("暂无可用版本");
        }
        JsonObject software = list.get(list.size() - 1).deepCopy();
        for (String field : new String[]{"fileUrl", "encryptUrl"}) {
            if (str(software, field).isEmpty()) {
                continue;
            }
            byte[] content = file(str(software, field).replace(baseUrl, ""));
            if (content != null) {
                software.addProperty(field.equals("fileUrl") ? "md5" : "encryptMd5", md5(content));
            }
        }
        return ok(software);
    }

    private JsonObject addProgramRecords(JsonObject me, JsonObject in) {
        for (JsonElement e : in.getAsJsonArray("list")) {
            JsonObject record = e.getAsJsonObject();
            JsonObject car = db.find("cars", str(record, "carId"));
            merge(record, obj("userId", str(me, "pid"), "carName", str(car, "seriesName") + " " + str(car, "name"),
                    "carDate", str(car, "factoryDate") + "-" + str(car, "yearTo"), "money", num(record, "programPrice"), "count", 1));
            db.add("programRecord", record);
        }
        return ok(null);
    }

    /** 当前用户的编程记录：按车型、关键字与编程日期（beginTime、endTime 所在日，毫秒，0 为不限）过滤 */
    private List<JsonObject> programRecords(Request r, JsonObject in) {
        String carId = str(in, "carId");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        String begin = num(in, "beginTime").longValue() == 0 ? "" : day.format(new Date(num(in, "beginTime").longValue()));
        String end = num(in, "endTime").longValue() == 0 ? "" : day.format(new Date(num(in, "endTime").longValue()));
        return filter(mine("programRecord", r), obj("key", str(in, "key"))).stream()
                .filter(o -> carId.isEmpty() || str(o, "carId").equals(carId))
                .filter(o -> begin.isEmpty() || str(o, "codingTime").compareTo(begin) >= 0)
                .filter(o -> end.isEmpty() || str(o, "codingTime").compareTo(end + " 23:59:59") <= 0)
                .collect(Collectors.toList());
    }

    /** 按车型汇总的编程记录（ProgramRecordInfo），或编程次数（ProLimitInfo） */
    private List<JsonObject> programGroups(Request r, JsonObject in, boolean limits) {
        Map<String, List<JsonObject>> byCar = programRecords(r, in).stream()
                .collect(Collectors.groupingBy(o -> str(o, "carId"), LinkedHashMap::new, Collectors.toList()));
        int limit = num(db.settings, "programLimit").intValue();
        return byCar.values().stream().map(list -> {
            JsonObject first = list.get(0);
            JsonObject group = obj("carId", str(first, "carId"), "carName", str(first, "carName"), "carDate", str(first, "carDate"));
            return merge(group, limits ? obj("useNum", list.size(), "surplusNum", limit - list.size())
                    : obj("count", list.size(), "codingTime", str(first, "codingTime"),
                    "money", sum(list, "money")));
        }).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- 购物车与订单

    private List<JsonObject> cart(JsonObject me, JsonObject in) {
        return db.where("cart", "userId", str(me, "pid")).stream()
                .filter(o -> num(o, "userType").intValue() == num(in, "userType").intValue()).collect(Collectors.toList());
    }

    /** 购物车商品数量改为 num（为 0 时移出） */
    private JsonObject changeCart(JsonObject me, JsonObject in) {
        JsonObject goods = db.find("goods", str(in, "productId"));
        if (goods == null) {
            return fail("商品不存在");
        }
        JsonObject item = cart(me, in).stream().filter(o -> str(o, "productId").equals(str(goods, "pid"))).findFirst().orElse(null);
        if (num(in, "num").intValue() <= 0) {
            db.remove("cart", str(item, "pid"));
            return ok(null, "已移出购物车");
        }
        if (item == null) {
            item = db.add("cart", obj("userId", str(me, "pid"), "userType", num(in, "userType"), "productId", str(goods, "pid"),
                    "name", str(goods, "name"), "photo", str(goods, "photo"), "depict", str(goods, "depict"), "price", num(goods, "price")));
        }
        item.addProperty("num", num(in, "num").intValue());
        return ok(item, "已加入购物车");
    }

    /**
     * 下单：卖家为买家所属服务商（没有时为厂家），下单的商品移出购物车
     */
    private JsonObject createOrder(JsonObject me, JsonObject in) {
        JsonObject buyer = db.find("identity", str(me, "usertypeId"));
        JsonObject address = db.find("address", str(in, "addressId"));
        JsonArray details = new JsonArray();
        int count = 0;
        for (JsonElement e : in.getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject();
            JsonObject goods = db.find("goods", str(product, "productId"));
            details.add(obj("productId", str(product, "productId"), "productNum", num(product, "num"), "productPrice", num(product, "price"),
                    "productName", str(goods, "name"), "productPhoto", str(goods, "photo")));
            count += num(product, "num").intValue();
            db.all("cart").removeIf(o -> str(o, "userId").equals(str(me, "pid")) && str(o, "productId").equals(str(product, "productId")));
        }
        String code = "DD" + System.currentTimeMillis();
        JsonObject order = merge(obj("userId", str(me, "pid"), "state", 1, "code", code, "orderNum", code, "submitTime", Records.now(),
                "customerId", str(buyer, "pid"), "customerName", buyer == null ? str(me, "username") : str(buyer, "name"),
                "senderId", str(buyer, "providerId").isEmpty() ? "factory" : str(buyer, "providerId"),
                "senderName", str(buyer, "providerName").isEmpty() ? "厂家" : str(buyer, "providerName"),
                "shippingUser", str(address, "name"), "shippingPhone", str(address, "phone"), "address", str(address, "site"),
                "provinceId", str(address, "provinceId"), "cityId", str(address, "cityId"), "countyId", str(address, "countyId"),
                "productNum", count, "payMoney", num(in, "money")), in);
        order.remove("products");
        order.add("details", details);
        db.add("order", order);
        return ok(obj("pid", str(order, "pid")), "下单成功");
    }

    private JsonObject orderState(String pid, int state, String timeField) {
        JsonObject order = db.find("order", pid);
        if (order == null) {
            return fail("订单不存在");
        }
        order.addProperty("state", state);
        order.addProperty(timeField, Records.now());
        return ok(null, "操作成功");
    }

    private JsonObject orderCounts(List<JsonObject> orders) {
        JsonObject counts = obj("AllCount", String.valueOf(orders.size()));
        String[] keys = {"NoPayCount", "NoDeliverCount", "NoReceverCount", null, "AfterSaleCount"};
        for (int state = 1; state <= 5; state++) {
            int s = state;
            if (keys[state - 1] != null) {
                counts.addProperty(keys[state - 1], String.valueOf(orders.stream().filter(o -> num(o, "state").intValue() == s).count()));
            }
        }
        return ok(counts);
    }

    /** 余额支付：余额足够时扣款并记入余额明细 */
    private JsonObject balancePay(JsonObject me, JsonObject order) {
        BigDecimal before = num(me, "balance");
        BigDecimal money = num(order, "money");
        if (order == null || before.compareTo(money) < 0) {
            return fail("余额不足");
        }
        me.add("balance", GSON.toJsonTree(before.subtract(money)));
        db.add("balance", obj("userId", str(me, "pid"), "type", 2, "updateType", 2, "beforeBalance", before, "balance", money,
                "afterBalance", before.subtract(money)));
        merge(order, obj("state", 2, "payType", 4, "payTime", Records.now(), "payMoney", money));
        return ok(null, "支付成功");
    }

    /** 第三方支付下单：记下待支付的记录（编程次数购买记入购买记录），返回其编号 */
    private String payRecord(Request r) {
        if (r.path.startsWith("/wt/app/program/")) {
            JsonObject car = db.find("cars", str(r.in, "carId"));
            JsonObject record = merge(obj("userId", str(me(r), "pid"), "state", 1, "payMoney", num(r.in, "money"), "submitTime", Records.now(),
                    "carName", str(car, "seriesName") + " " + str(car, "name"), "carDate", str(car, "factoryDate") + "-" + str(car, "yearTo"),
                    "code", "GM" + System.currentTimeMillis(), "userName", str(me(r), "username")), r.in);
            return str(db.add("programOrder", record), "code");
        }
        return str(r.in, "orderId");
    }

    private List<JsonObject> usableCoupons(JsonObject in) {
        BigDecimal money = num(in, "money");
        return db.all("coupons").stream().filter(o -> num(o, "state").intValue() == 1 && num(o, "withAmount").compareTo(money) <= 0)
                .collect(Collectors.toList());
    }

    private JsonObject overview(JsonObject me) {
        List<JsonObject> sold = db.where("order", "senderId", str(me, "usertypeId"));
        List<JsonObject> bought = db.where("order", "userId", str(me, "pid"));
        return ok(obj("orderNum", sold.size(), "orderMoney", sum(sold, "money"), "purchaseNum", bought.size(),
                "purchaseMoney", sum(bought, "money"), "programmeMoney", sum(db.where("programRecord", "userId", str(me, "pid")), "money")));
    }

    private static BigDecimal sum(List<JsonObject> list, String field) {
        return list.stream().map(o -> num(o, field)).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    // ---------------------------------------------------------------- 文件上传

    /** /common/upload：保存上传的文件，返回文件路径与访问地址（多个文件以逗号连接） */
    private JsonObject upload(Request r) {
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, byte[]> file : r.files) {
            String name = file.getKey();
            String path = "/profile/upload/" + UUID.randomUUID().toString().replace("-", "")
                    + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
            stored.put(path, file.getValue());
            names.add(path);
        }
        if (names.isEmpty()) {
            return fail("请选择文件");
        }
        return ok(obj("fileName", String.join(",", names),
                "url", names.stream().map(n -> baseUrl + n).collect(Collectors.joining(","))), "上传成功");
    }

    // ---------------------------------------------------------------- 工具

    private static JsonObject ok(Object data) {
        return model(0, "操作成功", data);
    }

    private static JsonObject ok(Object data, String info) {
        return model(0, info, data);
    }

    private static JsonObject fail(String info) {
        return model(500, info, null);
    }

    /** 接口返回的统一数据结构（BaseModel） */
    private static JsonObject model(int code, String info, Object data) {
        JsonObject model = new JsonObject();
        model.addProperty("resultCode", code);
        model.addProperty("resultInfo", info);
        model.add("data", GSON.toJsonTree(data));
        return model;
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return o;
    }

    private static String firstOf(JsonObject in, String... keys) {
        for (String key : keys) {
            if (!str(in, key).isEmpty()) {
                return str(in, key);
            }
        }
        return "";
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 一次请求：查询参数、表单、JSON 与 multipart 文本字段都并入 in，multipart 文件放在 files
     */
    private static final class Request {
        final String method;
        final String path;
        final String token;
        final byte[] body;
        final JsonObject in = new JsonObject();
        final List<Map.Entry<String, byte[]>> files = new ArrayList<>();

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8").replaceAll("/{2,}", "/");
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            token = auth == null ? "" : auth.replace("Bearer ", "");
            body = exchange.getRequestBody().readAllBytes();
            form(exchange.getRequestURI().getRawQuery());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type.startsWith("multipart/")) {
                multipart(type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (type.contains("x-www-form-urlencoded")) {
                form(text);
            } else if (text.startsWith("{")) {
                JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> in.add(e.getKey(), e.getValue()));
            } else if (text.startsWith("[")) {
                in.add("list", JsonParser.parseString(text));
            }
        }

        private void form(String query) throws IOException {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                in.addProperty(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        private void multipart(String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String headers = part.substring(0, split);
                byte[] data = part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
                String name = header(headers, "name");
                String fileName = header(headers, "filename");
                if (fileName != null) {
                    files.add(Map.entry(fileName, data));
                } else if (name != null) {
                    in.addProperty(name, new String(data, StandardCharsets.UTF_8));
                }
            }
        }

        private static String header(String headers, String key) {
            Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }
    }
}
