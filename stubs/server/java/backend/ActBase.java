// A replacement of the app's backend for tests and tries on this machine, not the real service.
// ActBase: what the act classes share: the request (Req), a failure (Fail), the reply envelope and the JSON
// views of stored records under the field names the app's entities read.
//
// Envelope (the app's HttpRequest replacement and callers): {"succeed": "000", "sucInfo": text,
// "dataInfo": ...} is success; "001" would also reach the success callback (SureOrderOfGoods reads it as
// "stop") and is not used here; every failure is "002" with a Chinese sucInfo, which the screens toast;
// specialLogin answers "006" for an account that is not bound yet (Loading opens the bind screen).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

abstract class ActBase {

    static final String OK = "000";
    static final String FAIL = "002";
    static final String UNBOUND = "006";
    static final Gson GSON = new Gson();

    /** An act's failure: the code and the message the app shows. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Fail(String message) {
            this(FAIL, message);
        }

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An HTML page (the acts the app opens in a WebView). */
    static final class Html {
        final String page;

        Html(String title, String body) {
            page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                    + "<title>" + esc(title) + "</title></head><body style=\"font-size:15px;line-height:1.6;padding:8px\">"
                    + body + "</body></html>";
        }
    }

    /** One request: the form (query and body merged), the file parts, and the address it reached. */
    static final class Req {
        final Map<String, String> params;
        final Map<String, byte[]> files;
        final String base;

        Req(Map<String, String> params, Map<String, byte[]> files, String base) {
            this.params = params;
            this.files = files;
            this.base = base;
        }

        /** The value, trimmed; "" when absent. */
        String s(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        /** Present and not the text "null" that some screens send for a missing preference. */
        boolean has(String key) {
            String v = s(key);
            return !v.isEmpty() && !v.equals("null");
        }

        String need(String key, String message) {
            if (!has(key)) {
                throw new Fail(message);
            }
            return s(key);
        }

        int i(String key, int def) {
            try {
                return (int) Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String key, double def) {
            try {
                return Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** URL of a stored image name: served at <address>/upload/<name>; "" for none. */
        String url(String name) {
            return name.isEmpty() ? "" : base + "/upload/" + name;
        }
    }

    final Store db;

    ActBase(Store db) {
        this.db = db;
    }

    // ----- envelope -----

    static JsonObject ok(String info, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("succeed", OK);
        o.addProperty("sucInfo", info);
        o.add("dataInfo", data == null ? new JsonObject() : GSON.toJsonTree(data));
        return o;
    }

    static JsonObject ok(String info) {
        return ok(info, null);
    }

    /** A page of a list: rowCountPerPage rows (10 when absent), currentPage from 1; totalPage at least 1. */
    static JsonObject page(Req q, List<?> rows) {
        int per = Math.max(1, q.i("rowCountPerPage", 10));
        int current = Math.max(1, q.i("currentPage", 1));
        int total = Math.max(1, (rows.size() + per - 1) / per);
        int from = Math.min(rows.size(), (current - 1) * per);
        JsonObject o = ok("查询成功", rows.subList(from, Math.min(rows.size(), from + per)));
        o.addProperty("currentPage", current);
        o.addProperty("totalPage", total);
        return o;
    }

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            o.add((String) keysAndValues[i], GSON.toJsonTree(v == null ? "" : v));
        }
        return o;
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Money as the list rows show it: "200", "99.5". */
    static String money(double m) {
        return m == Math.rint(m) ? String.valueOf((long) m) : String.format(Locale.ROOT, "%.2f", m).replaceAll("0$", "");
    }

    // ----- lookups -----

    Store.User user(String userId) {
        Store.User u = db.users.get(userId);
        if (u == null) {
            throw new Fail(userId == null || userId.isEmpty() || userId.equals("null") ? "请您先登录" : "用户不存在");
        }
        return u;
    }

    Store.User userOrNull(String userId) {
        return db.users.get(userId);
    }

    Store.Trip trip(String tripId) {
        Store.Trip t = db.trips.get(tripId);
        if (t == null) {
            throw new Fail("行程不存在");
        }
        return t;
    }

    Store.Order order(String orderId) {
        Store.Order o = db.orders.get(orderId);
        if (o == null) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    Store.Spot spot(Store.Trip t) {
        Store.Spot s = db.spots.get(t.releaseId);
        if (s == null) {
            throw new Fail("景点不存在");
        }
        return s;
    }

    /** Active (not cancelled) member orders of a group tour. */
    List<Store.Order> members(Store.Trip t) {
        List<Store.Order> list = new ArrayList<>();
        for (Store.Order o : db.orders.values()) {
            if (o.kind.equals("member") && o.tripId.equals(t.tripId) && o.status != 7) {
                list.add(o);
            }
        }
        return list;
    }

    /** Tours a user joined or had served (paid, not cancelled): "跟团N次". */
    int toursOf(String userId) {
        int n = 0;
        for (Store.Order o : db.orders.values()) {
            if (userId.equals(o.userId) && o.state == 2 && o.status != 7) {
                n++;
            }
        }
        return n;
    }

    List<Store.Comment> commentsOf(String guideId) {
        List<Store.Comment> list = new ArrayList<>();
        for (Store.Comment c : db.comments) {
            if (c.guideId.equals(guideId)) {
                list.add(0, c);
            }
        }
        return list;
    }

    /** 好评率 in percent: reviews with 4 or 5 stars among all; 0 without reviews. */
    int goodRate(String guideId) {
        List<Store.Comment> list = commentsOf(guideId);
        int good = 0;
        for (Store.Comment c : list) {
            if (c.stars >= 4) {
                good++;
            }
        }
        return list.isEmpty() ? 0 : Math.round(100f * good / list.size());
    }

    // ----- views -----

    static JsonArray labels(Store.User u, int max) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < u.labels.size() && i < max; i++) {
            a.add(obj("labelName", u.labels.get(i)));
        }
        return a;
    }

    /** The name shown for a guide: the certified real name, else the nickname, else "导游". */
    static String guideName(Store.User g) {
        if (g == null) {
            return "";
        }
        return !g.realName.isEmpty() ? g.realName : !g.nickname.isEmpty() ? g.nickname : "导游";
    }

    static String contactPhone(Store.User g) {
        return g == null ? "" : g.certPhone.isEmpty() ? g.phone : g.certPhone;
    }

    /** entity.GuideList / entity.TouristList (tripList rows; createtime is the departure time). */
    JsonObject tripRow(Req q, Store.Trip t) {
        Store.User owner = userOrNull(t.ownerId);
        return obj("tripId", t.tripId, "createtime", t.createdata, "money", money(t.money),
                "releaseName", spot(t).name, "days", t.days, "peopleNum", t.peopleNum,
                "headPortrait", owner == null ? "" : q.url(owner.head), "guideId", t.ownerId);
    }

    /**
     * One order as the order screens read it: OrderOfGoodsListEntity, GuideScrapeOrderEntity,
     * LeftMyGuideListEntity, SureOrderOfGoodsEntity, OrderParticularEntity and GuideReadlyToGoEntity each
     * take the keys they know. view "tourist": headPortrait/realName/phone/guideId are the guide's (the
     * tourist's lists, confirmOrder). view "guide": they are the tourist's for a grabbed order (guideId is
     * the tourist's id, which the row's avatar opens in userView), the guide's own for a team, and status
     * is what the guide sees (待付款 is 待出团 unpaid, 待评价 is 已完成). view "detail" (userOrderView,
     * orderView): headPortrait/mobilePhone are the traveller's (the guide's own for a team), while
     * realName/phone/sex/age/daoyouId/guideHeadPortrait describe the guide.
     */
    JsonObject orderJson(Req q, Store.Order o, String view) {
        Store.Trip t = trip(o.tripId);
        Store.User guide = userOrNull(o.guideId);
        boolean team = o.kind.equals("team");
        Store.User traveller = team ? guide : userOrNull(o.userId);
        List<Store.Order> people = team ? members(t) : List.of(o);
        JsonArray userlist = new JsonArray();
        for (Store.Order m : people) {
            Store.User mu = userOrNull(m.userId);
            if (mu != null) {
                userlist.add(obj("userId", mu.userId, "userHeadPortrait", q.url(mu.head), "mobilePhone", mu.phone));
            }
        }
        Store.User other = view.equals("tourist") ? guide : traveller;
        boolean otherIsGuide = other != null && other == guide;
        String name = other == null ? "" : otherIsGuide ? guideName(other) : other.nickname;
        String phone = other == null ? "" : otherIsGuide ? contactPhone(other) : other.phone;
        int status = o.status;
        if (view.equals("guide")) {
            status = o.status == 1 ? 5 : o.status == 3 ? 4 : o.status;
        }
        JsonObject j = obj("orderId", o.orderId, "orderCode", o.orderCode,
                "status", status, "state", o.state, "singleType", o.kind.equals("single") ? "1" : "2",
                "createtime", o.createtime, "orderCreatetime", o.createtime, "tripCreatetime", t.createtime,
                "createdata", t.createdata, "releaseName", spot(t).name, "days", t.days,
                "peopleNum", Integer.parseInt(t.peopleNum), "num", String.valueOf(people.size()),
                "money", money(o.money), "userlist", userlist,
                "guideHeadPortrait", guide == null ? "" : q.url(guide.head),
                "daoyouId", guide == null ? "" : guide.daoyouId,
                "sex", guide == null ? 0 : guide.sex, "age", guide == null ? 0 : guide.age);
        if (view.equals("detail")) {
            // The departure page loads this picture unchecked: the default one for a traveller without one.
            j.add("headPortrait", GSON.toJsonTree(q.url(traveller == null || traveller.head.isEmpty() ? "head-default.png" : traveller.head)));
            j.add("mobilePhone", GSON.toJsonTree(traveller == null ? "" : traveller.phone));
            j.add("realName", GSON.toJsonTree(guideName(guide)));
            j.add("phone", GSON.toJsonTree(contactPhone(guide)));
        } else {
            j.add("headPortrait", GSON.toJsonTree(other == null ? "" : q.url(other.head)));
            j.add("realName", GSON.toJsonTree(name));
            j.add("phone", GSON.toJsonTree(phone));
            j.add("mobilePhone", GSON.toJsonTree(phone));
            j.add("guideId", GSON.toJsonTree(other == null ? "" : other.userId));
        }
        return j;
    }
}
