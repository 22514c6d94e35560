// A replacement of the app's backend for tests and tries on this machine, not the real service.
// Store: everything the stub server knows, kept in memory. Users, SMS codes, trips, orders, coupons,
// comments, messages, earnings and uploaded images are added by requests; what no screen can create
// (adverts, scenic spots, cancel reasons, new-user coupons, texts, payment config) comes from the
// seed file. One lock (the Store object itself) guards all of it; StubServer takes it around each request.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Store {

    // ----- records -----

    static final class User {
        String userId, phone, password;
        String nickname = "", head = "", personalitySign = "", introduce = "", industryId = "";
        int sex, age;
        List<String> labels = new ArrayList<>();
        /** Guide certification: 0 none, 1 pending, 2 approved, 3 rejected. */
        int auth;
        String realName = "", daoyouId = "", certPhone = "";
        String[] auImg = {"", "", "", ""};
        /** Tourist: refunds of cancelled paid orders. */
        double balance;
        /** Guide: what addMoney credited. */
        double guideBalance;
        /** Third-party sign-in bindings: "1" QQ / "2" WeChat -> token. */
        Map<String, String> tokens = new LinkedHashMap<>();
    }

    static final class Spot {
        String releaseId, name, provinceId, cityId, province, city, picture, createtime;
        double lat, lng;
        int frequency;
    }

    /** A trip: type 1 a tourist's free-travel request, type 2 a guide's group tour. */
    static final class Trip {
        String tripId, ownerId, releaseId, days, createdata, peopleNum, createtime;
        int type;
        /** Type 1: 1 waiting for a guide, 2 grabbed, 0 closed. Type 2: 2 recruiting, 3 departed, 4 ended, 0 dissolved. */
        int status;
        double money;
        String image1 = "", image2 = "", feeNotice = "", bookingNotice = "", content = "";
        String[] tripTime = {"", "", "", "", ""}, contents = {"", "", "", "", ""};
        /** The tourist's own order (type 1) or the guide's team record (type 2). */
        String orderId;
    }

    /**
     * kind "single": a tourist's request (type 1 trip), grabbed by guideId; "member": a tourist who joined a
     * group tour; "team": the guide's record of a group tour.
     * status as the app reads it: 1 待付款, 3 待评价, 4 已完成, 5 待出团, 6 出团中, 7 已取消, 8 未被抢单.
     * state: 1 unpaid, 2 paid.
     */
    static final class Order {
        String orderId, orderCode, kind, tripId, userId, guideId, createtime;
        double money;
        int status, state = 1;
        String payment = "", couponId = "", prepayId = "", paidTime = "";
        double payMoney, paidMoney;
    }

    static final class Coupon {
        String couponId, userId, title, startTime, excepTime;
        double money;
        boolean used;
    }

    static final class Comment {
        String guideId, userId, text, createtime;
        int stars;
    }

    static final class Message {
        String pushId, userId, title, content, createtime;
    }

    static final class Earning {
        String guideId, orderCode, releaseName, createtime;
        double money;
    }

    static final class Sms {
        String type, code;
        long expires;
    }

    static final class Upload {
        final byte[] bytes;
        final String contentType;

        Upload(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    // ----- tables -----

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Spot> spots = new LinkedHashMap<>();
    final Map<String, Trip> trips = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Coupon> coupons = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<Earning> earnings = new ArrayList<>();
    /** The SMS gateway stand-in: the last code "sent" to each phone. */
    final Map<String, Sms> sms = new LinkedHashMap<>();
    final Map<String, Upload> uploads = new LinkedHashMap<>();
    final JsonObject seed;

    private int nextId = 10000;
    private int nextCode;
    private final SecureRandom random = new SecureRandom();

    Store(Path seedFile) {
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("seed file " + seedFile, e);
        }
        for (Map.Entry<String, JsonElement> image : seed.getAsJsonObject("images").entrySet()) {
            uploads.put(image.getKey(), new Upload(solidPng(image.getValue().getAsString()), "image/png"));
        }
        for (JsonElement e : seed.getAsJsonArray("spots")) {
            JsonObject o = e.getAsJsonObject();
            Spot s = new Spot();
            s.releaseId = o.get("releaseId").getAsString();
            s.name = o.get("name").getAsString();
            s.provinceId = o.get("provinceId").getAsString();
            s.cityId = o.get("cityId").getAsString();
            s.province = o.get("province").getAsString();
            s.city = o.get("city").getAsString();
            s.picture = o.get("picture").getAsString();
            s.lat = o.get("lat").getAsDouble();
            s.lng = o.get("lng").getAsDouble();
            s.frequency = o.get("frequency").getAsInt();
            s.createtime = o.get("createtime").getAsString();
            spots.put(s.releaseId, s);
        }
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject o = e.getAsJsonObject();
            message(null, o.get("title").getAsString(), o.get("content").getAsString());
        }
    }

    // ----- helpers -----

    String newId() {
        return String.valueOf(++nextId);
    }

    /** Order codes: time of issue plus a running number, e.g. 20160512093015001. */
    String newOrderCode() {
        nextCode = (nextCode + 1) % 1000;
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%03d", nextCode);
    }

    String randomDigits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(random.nextInt(10));
        }
        return b.toString();
    }

    String randomHex(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(Integer.toHexString(random.nextInt(16)));
        }
        return b.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static boolean thisMonth(String time) {
        return time != null && time.startsWith(new SimpleDateFormat("yyyy-MM").format(new Date()));
    }

    User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    Order orderByCode(String code) {
        for (Order o : orders.values()) {
            if (o.orderCode.equals(code)) {
                return o;
            }
        }
        return null;
    }

    User newUser(String phone, String password) {
        User u = new User();
        u.userId = newId();
        u.phone = phone;
        u.password = password;
        users.put(u.userId, u);
        // A new user receives the seed coupons.
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            JsonObject o = e.getAsJsonObject();
            Coupon c = new Coupon();
            c.couponId = newId();
            c.userId = u.userId;
            c.title = o.get("title").getAsString();
            c.money = o.get("money").getAsDouble();
            c.startTime = today();
            c.excepTime = new SimpleDateFormat("yyyy-MM-dd").format(
                    new Date(System.currentTimeMillis() + o.get("days").getAsLong() * 86_400_000L));
            coupons.put(c.couponId, c);
        }
        message(u.userId, "欢迎加入", "欢迎您注册成为我们的用户，您的账户中已放入新用户优惠券，可在“我的钱包”中查看。");
        return u;
    }

    void message(String userId, String title, String content) {
        Message m = new Message();
        m.pushId = newId();
        m.userId = userId;
        m.title = title;
        m.content = content;
        m.createtime = now();
        messages.add(m);
    }

    String storeUpload(byte[] bytes) {
        boolean png = bytes.length > 4 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P';
        String name = "u" + newId() + (png ? ".png" : ".jpg");
        uploads.put(name, new Upload(bytes, png ? "image/png" : "image/jpeg"));
        return name;
    }

    /** A plain solid-colour 8x8 PNG for seeded image names (colour "#rrggbb"). */
    private static byte[] solidPng(String colour) {
        int rgb = Integer.parseInt(colour.substring(1), 16);
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        for (int y = 0; y < 8; y++) {
            rows.write(0);
            for (int x = 0; x < 8; x++) {
                rows.write(rgb >> 16);
                rows.write(rgb >> 8);
                rows.write(rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[] {0, 0, 0, 8, 0, 0, 0, 8, 8, 2, 0, 0, 0});
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(data)) {
            z.write(rows.toByteArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        chunk(png, "IDAT", data.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        ByteBuffer head = ByteBuffer.allocate(8).putInt(data.length).put(type.getBytes(StandardCharsets.US_ASCII));
        png.writeBytes(head.array());
        png.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(head.array(), 4, 4);
        crc.update(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    JsonArray seedArray(String name) {
        return seed.getAsJsonArray(name);
    }

    String seedText(String name) {
        return seed.get(name).getAsString();
    }
}
