// A replacement of the app's backend for tests and tries on this machine, not the real service.
// TripActs: adverts, scenic spots, start dates, publishing a tourist's request (releaseTourism) or a guide's
// group tour (tripRelease), the trip lists and trip pages. Each public method taking a Req is the act of
// that name (see StubServer).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

final class TripActs extends ActBase {

    /** 通景点: requests at scenic spots within this distance of the guide. */
    private static final double NEARBY_KM = 100;
    private static final Set<String> PEOPLE = Set.of("5", "10", "15", "20");

    TripActs(Store db) {
        super(db);
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    private static long departure(Store.Trip t) {
        try {
            return new SimpleDateFormat("yyyy-M-d H:mm").parse(t.createdata).getTime();
        } catch (ParseException e) {
            return Long.MAX_VALUE;
        }
    }

    private int frequency(Store.Spot s) {
        int n = s.frequency;
        for (Store.Trip t : db.trips.values()) {
            if (t.releaseId.equals(s.releaseId)) {
                n++;
            }
        }
        return n;
    }

    private JsonObject spotJson(Req q, Store.Spot s) {
        return obj("releaseId", s.releaseId, "name", s.name, "picture", q.url(s.picture),
                "bigPicture", q.url(s.picture), "frequency", frequency(s));
    }

    // ----- acts -----

    /** Banner pictures: type 1 the home page, 2 the discover page. */
    public Object advertList(Req q) {
        JsonArray list = new JsonArray();
        for (JsonElement e : db.seedArray("adverts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("type").getAsString().equals(q.s("type"))) {
                list.add(obj("picture", q.url(a.get("picture").getAsString()), "releaseId", a.get("releaseId").getAsString()));
            }
        }
        return ok("查询成功", list);
    }

    /**
     * Scenic spots: of a province and city (ids from city.json: the publish pickers); or found by name
     * (releName, paged); or all of them, type 1 most popular first, type 2 newest first.
     */
    public Object release(Req q) {
        List<Store.Spot> list = new ArrayList<>();
        for (Store.Spot s : db.spots.values()) {
            if (q.has("provinceId") || q.has("cityId")) {
                if (s.provinceId.equals(q.s("provinceId")) && s.cityId.equals(q.s("cityId"))) {
                    list.add(s);
                }
            } else if (q.has("releName")) {
                if (s.name.contains(q.s("releName"))) {
                    list.add(s);
                }
            } else {
                list.add(s);
            }
        }
        if (q.s("type").equals("1")) {
            list.sort(Comparator.comparingInt(this::frequency).reversed());
        } else if (q.s("type").equals("2")) {
            list.sort(Comparator.comparing((Store.Spot s) -> s.createtime).reversed());
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Spot s : list) {
            rows.add(spotJson(q, s));
        }
        return q.has("currentPage") ? page(q, rows) : ok("查询成功", rows);
    }

    /** Start dates from tomorrow on, each with the seed's start hours. */
    public Object timeList(Req q) {
        JsonObject config = db.seed.getAsJsonObject("timeList");
        JsonArray hours = new JsonArray();
        for (JsonElement h : config.getAsJsonArray("hours")) {
            hours.add(obj("time", h.getAsString()));
        }
        JsonArray days = new JsonArray();
        Calendar day = Calendar.getInstance();
        int count = config.get("days").getAsInt();
        for (int i = 0; i < count; i++) {
            day.add(Calendar.DAY_OF_MONTH, 1);
            JsonObject d = obj("yue", String.valueOf(day.get(Calendar.MONTH) + 1),
                    "ri", String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            d.add("shi", hours.deepCopy());
            days.add(d);
        }
        return ok("查询成功", days);
    }

    /** The fields both publish forms send, checked in the order the screens check them. */
    private Store.Trip newTrip(Req q, Store.User owner, int type) {
        Store.Spot spot = db.spots.get(q.s("releaseId"));
        if (spot == null) {
            throw new Fail("景点不可为空，请选择");
        }
        Store.Trip t = new Store.Trip();
        t.days = q.need("days", "请填写行程天数");
        if (!t.days.matches("\\d+") || Integer.parseInt(t.days) < 1) {
            throw new Fail("请填写行程天数");
        }
        t.createdata = q.need("createdata", "开始时间不能为空，请选择");
        t.peopleNum = q.s("peopleNum");
        if (!PEOPLE.contains(t.peopleNum)) {
            throw new Fail("行程人数不能为空，请选择");
        }
        t.money = q.d("money", 0);
        if (t.money <= 0) {
            throw new Fail("请选择感谢费");
        }
        byte[] image1 = q.files.get("tripImage1"), image2 = q.files.get("tripImage2");
        if (image1 == null || image2 == null || image1.length == 0 || image2.length == 0) {
            throw new Fail("请您上传两张景区相关图片");
        }
        t.tripId = db.newId();
        t.type = type;
        t.ownerId = owner.userId;
        t.releaseId = spot.releaseId;
        t.createtime = Store.now();
        t.image1 = db.storeUpload(image1);
        t.image2 = db.storeUpload(image2);
        return t;
    }

    private Store.Order newOrder(Store.Trip t, String kind, int status) {
        Store.Order o = new Store.Order();
        o.orderId = db.newId();
        o.orderCode = db.newOrderCode();
        o.kind = kind;
        o.tripId = t.tripId;
        o.money = t.money;
        o.status = status;
        o.createtime = Store.now();
        db.orders.put(o.orderId, o);
        t.orderId = o.orderId;
        return o;
    }

    /** A tourist publishes a free-travel request (guideId is the tourist's own id); it waits for a guide. */
    public Object releaseTourism(Req q) {
        Store.User u = user(q.s("guideId"));
        Store.Trip t = newTrip(q, u, 1);
        t.status = 1;
        db.trips.put(t.tripId, t);
        Store.Order o = newOrder(t, "single", 8);
        o.userId = u.userId;
        JsonObject reply = ok("发布成功");
        reply.addProperty("tripId", t.tripId);
        return reply;
    }

    /** A certified guide publishes a group tour; it recruits tourists until it departs. */
    public Object tripRelease(Req q) {
        Store.User g = user(q.s("guideId"));
        if (g.auth != 2) {
            throw new Fail(g.auth == 1 ? "您的导游认证信息正在审核中，再确认信息之前不能发布组团信息，请您谅解"
                    : "请您先进行导游认证后才可以发布组团信息");
        }
        Store.Trip t = newTrip(q, g, 2);
        t.content = q.need("content", "请填写行程须知");
        t.feeNotice = q.need("feeNotice", "请填写费用须知");
        t.bookingNotice = q.need("bookingNotice", "请填写预定须知");
        for (int i = 0; i < 5; i++) {
            String time = q.s("tripTime" + (i + 1)), content = q.s("content" + (i + 1));
            // A cleared row comes back as "0:00" with no text; it is no itinerary row.
            if (!time.isEmpty() && !(time.equals("0:00") && content.isEmpty())) {
                t.tripTime[i] = time;
                t.contents[i] = content;
            }
        }
        if (t.tripTime[0].isEmpty()) {
            throw new Fail("请选择时间段说明的时间");
        }
        if (t.contents[0].isEmpty()) {
            throw new Fail("请填写时间说明");
        }
        t.status = 2;
        db.trips.put(t.tripId, t);
        Store.Order o = newOrder(t, "team", 5);
        o.guideId = g.userId;
        JsonObject reply = ok("发布成功");
        reply.addProperty("tripId", t.tripId);
        return reply;
    }

    /**
     * Trips: state 1 tourists' requests, 2 guides' group tours; status 1 (requests waiting for a guide) or 2
     * (tours recruiting) when given; one of releaseId, citysId (a city name), provincesId (a province
     * name), or with=1 and mapx=latitude, mapy=longitude (requests near the guide); sort type 1 price high,
     * 2 price low, 3 earliest departure; newest first otherwise (nearest first for with=1).
     */
    public Object tripList(Req q) {
        double lat = q.d("mapx", 0), lng = q.d("mapy", 0);
        // Without a fix the app sends Double.MIN_VALUE for both.
        boolean near = q.s("with").equals("1") && Math.abs(lat) > 1e-6 && Math.abs(lng) > 1e-6;
        List<Store.Trip> list = new ArrayList<>();
        for (Store.Trip t : db.trips.values()) {
            Store.Spot s = spot(t);
            if ((q.has("state") && t.type != q.i("state", 0))
                    || (q.has("status") && t.status != q.i("status", 0))
                    || (q.has("releaseId") && !t.releaseId.equals(q.s("releaseId")))
                    || (q.has("citysId") && !s.city.equals(q.s("citysId")))
                    || (q.has("provincesId") && !s.province.equals(q.s("provincesId")))
                    || (near && km(lat, lng, s.lat, s.lng) > NEARBY_KM)) {
                continue;
            }
            list.add(0, t);
        }
        switch (q.s("type")) {
            case "1":
                list.sort(Comparator.comparingDouble((Store.Trip t) -> t.money).reversed());
                break;
            case "2":
                list.sort(Comparator.comparingDouble((Store.Trip t) -> t.money));
                break;
            case "3":
                list.sort(Comparator.comparingLong(TripActs::departure));
                break;
            default:
                if (near) {
                    list.sort(Comparator.comparingDouble((Store.Trip t) -> km(lat, lng, spot(t).lat, spot(t).lng)));
                }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Trip t : list) {
            rows.add(tripRow(q, t));
        }
        return page(q, rows);
    }

    /** A trip as the guide sees a request (GuideTouristListParticularEntity) and the publish success page. */
    public Object tripView(Req q) {
        Store.Trip t = trip(q.s("tripId"));
        Store.User u = user(t.ownerId);
        return ok("查询成功", obj("tripId", t.tripId, "guideId", u.userId, "nickName", u.nickname,
                "headPortrait", q.url(u.head), "sex", u.sex, "cishu", String.valueOf(toursOf(u.userId)),
                "labelList", labels(u, 5), "mobilePhone", u.phone, "createdata", t.createdata,
                "releaseName", spot(t).name, "days", t.days, "peopleNum", t.peopleNum, "money", t.money,
                "tripImage1", q.url(t.image1), "tripImage2", q.url(t.image2)));
    }

    /** A group tour as a tourist sees it (GuideListItemParticularsEntity), with 好评率 hpl also on top. */
    public Object daoyouView(Req q) {
        Store.Trip t = trip(q.s("tripId"));
        Store.User g = user(t.ownerId);
        JsonObject reply = ok("查询成功", obj("guideId", g.userId, "realname", guideName(g),
                "headPortrait", q.url(g.head), "money", t.money, "personalitySign", g.personalitySign,
                "createdata", t.createdata, "releaseName", spot(t).name, "days", t.days,
                "number", String.valueOf(members(t).size()), "peopleNum", t.peopleNum,
                "sum", commentsOf(g.userId).size(), "labelList", labels(g, 5), "phone", contactPhone(g)));
        reply.addProperty("hpl", goodRate(g.userId));
        return reply;
    }

    /** The itinerary tab: up to five timed rows, the notes and the two pictures. */
    public Object daoyouTripView(Req q) {
        Store.Trip t = trip(q.s("tripId"));
        JsonObject data = obj("releaseName", spot(t).name, "content", t.content,
                "tripImage1", q.url(t.image1), "tripImage2", q.url(t.image2));
        for (int i = 0; i < 5; i++) {
            data.addProperty("tripTime" + (i + 1), t.tripTime[i]);
            data.addProperty("content" + (i + 1), t.contents[i]);
        }
        return ok("查询成功", data);
    }

    /** A group tour's fee or booking notice, as its guide wrote it (tripRelease requires both). */
    private Html notice(Req q, String title, boolean fee) {
        Store.Trip t = trip(q.s("tripId"));
        String text = fee ? t.feeNotice : t.bookingNotice;
        return new Html(title, "<h3>" + title + "</h3><p>" + esc(text).replace("\n", "<br>") + "</p>");
    }

    public Object FeeNotice(Req q) {
        return notice(q, "费用说明", true);
    }

    public Object BookingNotice(Req q) {
        return notice(q, "预订须知", false);
    }
}
