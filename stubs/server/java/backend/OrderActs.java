// A replacement of the app's backend for tests and tries on this machine, not the real service.
// OrderActs: joining a group tour, grabbing a tourist's request, paying (with the payment services'
// notifications), the order lists and pages, departure, cancelling and ending a tour. Each public method
// taking a Req is the act of that name (see StubServer).
//
// Order life: a tourist's request is 8 未被抢单 until a guide grabs it (singleOrder), then 1 待付款; a
// tourist joining a group tour gets an order in 1 待付款 (Payatonce). Paid (state 2): 5 待出团. The guide
// confirms departure: 6 出团中 (unpaid members of a tour are cancelled). The guide ends it: 3 待评价, and 4
// 已完成 once reviewed. Cancelled or dissolved: 7 (paid money goes back to the tourist's balance). The
// guide's record of a group tour goes 5, 6, 4 (or 7).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class OrderActs extends ActBase {

    OrderActs(Store db) {
        super(db);
    }

    private Store.Order orderByCode(String code) {
        Store.Order o = db.orderByCode(code);
        if (o == null) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    private String place(Store.Order o) {
        return spot(trip(o.tripId)).name;
    }

    /** The tourist's active order for a group tour, if any. */
    private Store.Order joined(String userId, Store.Trip t) {
        for (Store.Order o : members(t)) {
            if (o.userId.equals(userId)) {
                return o;
            }
        }
        return null;
    }

    /** Checks that a tourist may join a group tour. */
    private void checkJoin(Store.User u, Store.Trip t) {
        if (t.type != 2) {
            throw new Fail("该行程不是组团");
        }
        if (t.status != 2) {
            throw new Fail("该组团已停止报名");
        }
        if (t.ownerId.equals(u.userId)) {
            throw new Fail("您不能参加自己发布的组团");
        }
        if (members(t).size() >= Integer.parseInt(t.peopleNum)) {
            throw new Fail("参团人数已满，请您选择其他组团");
        }
    }

    // ----- joining and grabbing -----

    /** May the tourist join? Joining twice is answered on the success path with "您不能重复跟团". */
    public Object xzTrip(Req q) {
        Store.User u = user(q.s("userId"));
        Store.Trip t = trip(q.s("tripId"));
        if (joined(u.userId, t) != null) {
            return ok("您不能重复跟团");
        }
        checkJoin(u, t);
        return ok("可以参团");
    }

    /** A new order code and time; the order itself is made by Payatonce or singleOrder. */
    public Object generateOrder(Req q) {
        JsonObject reply = ok("生成订单号成功");
        reply.addProperty("orderCode", db.newOrderCode());
        reply.addProperty("createtime", Store.now());
        return reply;
    }

    /** A tourist's order for a group tour, under the code generateOrder gave (again with the same code: the same order). */
    public Object Payatonce(Req q) {
        Store.User u = user(q.s("userId"));
        Store.Trip t = trip(q.s("tripId"));
        String code = q.need("orderCode", "订单号不能为空");
        Store.Order o = joined(u.userId, t);
        if (o != null && !o.orderCode.equals(code)) {
            throw new Fail("您不能重复跟团");
        }
        if (o == null) {
            checkJoin(u, t);
            if (db.orderByCode(code) != null) {
                throw new Fail("订单号已被使用");
            }
            o = new Store.Order();
            o.orderId = db.newId();
            o.orderCode = code;
            o.kind = "member";
            o.tripId = t.tripId;
            o.userId = u.userId;
            o.guideId = t.ownerId;
            o.money = t.money;
            o.status = 1;
            o.createtime = q.has("createtime") ? q.s("createtime") : Store.now();
            db.orders.put(o.orderId, o);
        }
        JsonObject reply = ok("下单成功");
        reply.addProperty("orderId", o.orderId);
        return reply;
    }

    /** A certified guide grabs a tourist's request under the code generateOrder gave; the tourist pays next. */
    public Object singleOrder(Req q) {
        Store.User g = user(q.s("guideId"));
        Store.Trip t = trip(q.s("tripId"));
        if (g.auth == 1) {
            throw new Fail("您的导游信息正在审核中，请您在导游信息审核完成后再抢单");
        }
        if (g.auth != 2) {
            throw new Fail("请您先进行导游认证否则无法抢单");
        }
        if (t.type != 1) {
            throw new Fail("该行程不是游客发布的行程");
        }
        if (t.ownerId.equals(g.userId)) {
            throw new Fail("您不能抢自己发布的行程");
        }
        if (t.status != 1) {
            throw new Fail("该行程已被其他导游抢单");
        }
        String code = q.need("orderCode", "订单号不能为空");
        if (db.orderByCode(code) != null) {
            throw new Fail("订单号已被使用");
        }
        Store.Order o = order(t.orderId);
        o.orderCode = code;
        o.createtime = q.has("createtime") ? q.s("createtime") : Store.now();
        o.guideId = g.userId;
        o.status = 1;
        t.status = 2;
        db.message(o.userId, "您的行程已被抢单", "您发布的" + place(o) + "行程已被导游" + guideName(g)
                + "抢单，订单号" + o.orderCode + "，请尽快付款。");
        return ok("抢单成功");
    }

    // ----- paying -----

    /** Order summary before paying an order from the list (SureOrderOfGoodsEntity). */
    public Object confirmOrder(Req q) {
        return ok("查询成功", orderJson(q, order(q.s("orderId")), "tourist"));
    }

    /** Records how an unpaid order will be paid: the method, the amount and the coupon taken off the price. */
    public Object paymentOrder(Req q) {
        Store.Order o = orderByCode(q.s("orderCode"));
        if (o.state == 2) {
            throw new Fail("该订单已支付");
        }
        if (o.status != 1) {
            throw new Fail(o.status == 8 ? "你的订单尚未被导游抢单，无法完成付款" : "该订单不能支付");
        }
        String payment = q.s("payment");
        if (!payment.equals("1") && !payment.equals("2")) {
            throw new Fail("请选择支付方式");
        }
        double due = o.money;
        String couponId = q.has("couponId") ? q.s("couponId") : "";
        if (!couponId.isEmpty()) {
            Store.Coupon c = db.coupons.get(couponId);
            if (c == null || !c.userId.equals(o.userId)) {
                throw new Fail("优惠券不存在");
            }
            if (c.used) {
                throw new Fail("该优惠券已使用");
            }
            if (c.excepTime.compareTo(Store.today()) < 0) {
                throw new Fail("该优惠券已过期");
            }
            due = Math.max(0, o.money - c.money);
        }
        double money = q.d("money", -1);
        if (money <= 0 || Math.abs(money - due) > 0.005) {
            throw new Fail("价格参数错误，请联系客服人员");
        }
        o.payment = payment;
        o.payMoney = money;
        o.couponId = couponId;
        return ok("订单已提交");
    }

    /** Payment configuration: the notification addresses the payment services call (PayNeedEntity). */
    public Object advList(Req q) {
        return ok("查询成功", obj("cz_alipay_path", q.base + "/notify/alipay", "cz_wx_path", q.base + "/notify/wx"));
    }

    /** A WeChat prepay order for an order whose payment was recorded: wxpMap with the signed fields. */
    public Object wxPay(Req q) {
        Store.Order o = orderByCode(q.s("orderCode"));
        if (o.state == 2) {
            throw new Fail("该订单已支付");
        }
        if (!o.payment.equals("2")) {
            throw new Fail("请先提交订单");
        }
        JsonObject config = db.seed.getAsJsonObject("payment");
        o.prepayId = "wx" + db.newOrderCode() + db.randomHex(8);
        Map<String, String> fields = new TreeMap<>();
        fields.put("appid", config.get("wxAppId").getAsString());
        fields.put("partnerid", config.get("wxPartnerId").getAsString());
        fields.put("prepayid", o.prepayId);
        fields.put("noncestr", db.randomHex(32));
        fields.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        fields.put("package", "Sign=WXPay");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> f : fields.entrySet()) {
            text.append(f.getKey()).append('=').append(f.getValue()).append('&');
        }
        text.append("key=").append(config.get("wxKey").getAsString());
        fields.put("sign", md5(text.toString()));
        fields.put("packageValue", fields.remove("package"));
        JsonObject reply = ok("查询成功");
        reply.add("wxpMap", GSON.toJsonTree(fields));
        return reply;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Alipay's notification: out_trade_no (the order code), total_fee, trade_status. False to refuse it. */
    boolean alipayNotify(Map<String, String> form) {
        Store.Order o = db.orderByCode(form.get("out_trade_no"));
        if (o == null || !"TRADE_SUCCESS".equals(form.get("trade_status"))) {
            return false;
        }
        return paid(o, "1", Double.parseDouble(form.get("total_fee")));
    }

    /** WeChat Pay's notification: prepayid, result_code. False to refuse it. */
    boolean wxNotify(Map<String, String> form) {
        String prepayId = String.valueOf(form.get("prepayid"));
        if (!"SUCCESS".equals(form.get("result_code"))) {
            return false;
        }
        for (Store.Order o : db.orders.values()) {
            if (o.prepayId.equals(prepayId)) {
                return paid(o, "2", o.payMoney);
            }
        }
        return false;
    }

    /** Marks an order paid. */
    private boolean paid(Store.Order o, String payment, double fee) {
        if (o.status != 1 || o.payMoney <= 0 || Math.abs(fee - o.payMoney) > 0.005) {
            return false;
        }
        o.state = 2;
        o.status = 5;
        o.payment = payment;
        o.paidMoney = fee;
        o.paidTime = Store.now();
        Store.Coupon c = db.coupons.get(o.couponId);
        if (c != null) {
            c.used = true;
        }
        Store.User tourist = user(o.userId);
        db.message(o.userId, "支付成功", "您的订单" + o.orderCode + "（" + place(o) + "）已支付" + money(fee) + "元，请等待导游出团。");
        db.message(o.guideId, "游客已付款", "游客" + (tourist.nickname.isEmpty() ? tourist.phone : tourist.nickname)
                + "已支付订单" + o.orderCode + "（" + place(o) + "）。");
        return true;
    }

    // ----- lists and pages -----

    private static boolean statusIs(Req q, int status) {
        return !q.has("status") || q.i("status", 0) == status;
    }

    /** type 1: the tourist's orders (OrderOfGoodsListEntity); type 2: the guide's group tours (GuideScrapeOrderEntity). */
    public Object orderList(Req q) {
        Store.User u = user(q.s("userId"));
        boolean guide = q.s("type").equals("2");
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Order o : db.orders.values()) {
            boolean mine = guide ? o.kind.equals("team") && u.userId.equals(o.guideId)
                    : !o.kind.equals("team") && u.userId.equals(o.userId);
            if (mine && statusIs(q, o.status)) {
                rows.add(0, orderJson(q, o, guide ? "guide" : "tourist"));
            }
        }
        return page(q, rows);
    }

    /** The guide's grabbed requests, with the status the guide sees. */
    public Object singleOrderList(Req q) {
        Store.User g = user(q.s("guideId"));
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Order o : db.orders.values()) {
            if (o.kind.equals("single") && g.userId.equals(o.guideId)) {
                JsonObject row = orderJson(q, o, "guide");
                if (statusIs(q, row.get("status").getAsInt())) {
                    rows.add(0, row);
                }
            }
        }
        return page(q, rows);
    }

    /** "我的导游": the tourist's paid orders that have a guide (LeftMyGuideListEntity). */
    public Object myGuide(Req q) {
        Store.User u = user(q.s("userId"));
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Order o : db.orders.values()) {
            if (u.userId.equals(o.userId) && o.state == 2 && o.status != 7) {
                rows.add(0, orderJson(q, o, "tourist"));
            }
        }
        return page(q, rows);
    }

    /** An order's page (OrderParticularEntity, or GuideReadlyToGoEntity when a guide is about to depart). */
    public Object userOrderView(Req q) {
        return ok("查询成功", orderJson(q, order(q.s("orderId")), "detail"));
    }

    /** A group tour's page for its guide (GuideReadlyToGoEntity with the members). */
    public Object orderView(Req q) {
        return ok("查询成功", orderJson(q, order(q.s("orderId")), "detail"));
    }

    // ----- the guide runs the tour -----

    /** Departure, by order code: a grabbed request must be paid; a group tour needs a paid member. */
    public Object confirmSetOut(Req q) {
        Store.Order o = orderByCode(q.s("orderCode"));
        Store.Trip t = trip(o.tripId);
        if (o.kind.equals("single")) {
            if (o.state != 2) {
                throw new Fail("游客还未付款，待游客付款后即可出团");
            }
            if (o.status != 5) {
                throw new Fail("该订单不能出团");
            }
            o.status = 6;
            db.message(o.userId, "您的行程已出发", "您的订单" + o.orderCode + "（" + place(o) + "）已出团，祝您旅途愉快。");
        } else if (o.kind.equals("team")) {
            if (o.status != 5) {
                throw new Fail("该组团不能出团");
            }
            List<Store.Order> members = members(t);
            boolean anyPaid = false;
            for (Store.Order m : members) {
                anyPaid |= m.state == 2;
            }
            if (!anyPaid) {
                throw new Fail("还没有游客付款，暂时不能出团");
            }
            for (Store.Order m : members) {
                if (m.state == 2) {
                    m.status = 6;
                    db.message(m.userId, "您的组团已出发", "您参加的" + place(m) + "组团已出团，祝您旅途愉快。");
                } else {
                    m.status = 7;
                    db.message(m.userId, "订单已取消", "您参加的" + place(m) + "组团已出发，您的订单" + m.orderCode + "因未付款已取消。");
                }
            }
            o.status = 6;
            t.status = 3;
        } else {
            throw new Fail("该订单不能出团");
        }
        return ok("您的团队已出发");
    }

    /** Cancel reasons for dissolving a tour. */
    public Object keyWordList(Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : db.seedArray("cancelReasons")) {
            rows.add(obj("value", e.getAsString()));
        }
        return ok("查询成功", rows);
    }

    private void cancel(Store.Order m, String why) {
        m.status = 7;
        if (m.state == 2) {
            user(m.userId).balance += m.paidMoney;
            why += "已支付的" + money(m.paidMoney) + "元已退回您的余额。";
        }
        db.message(m.userId, "订单已取消", why);
    }

    /** The guide cancels a grabbed request or dissolves a group tour before it departs. */
    public Object cancelOrder(Req q) {
        Store.Order o = order(q.s("orderId"));
        Store.Trip t = trip(o.tripId);
        if (o.kind.equals("member")) {
            throw new Fail("该订单不能取消");
        }
        if (o.status == 7) {
            throw new Fail("该订单已取消");
        }
        if (o.kind.equals("single")) {
            if (o.status != 1 && o.status != 5) {
                throw new Fail("已出团的订单不能取消");
            }
            t.status = 0;
            cancel(o, "导游已取消您的订单" + o.orderCode + "（" + place(o) + "）。");
            return ok("您的订单已取消");
        }
        if (o.status != 5) {
            throw new Fail("已出团的组团不能解散");
        }
        for (Store.Order m : members(t)) {
            cancel(m, "您参加的" + place(m) + "组团已被导游解散，订单" + m.orderCode + "已取消。");
        }
        o.status = 7;
        t.status = 0;
        return ok("您的组团已解散");
    }

    /** The guide ends a running tour: tourists may now review; the earnings row is written (addMoney credits). */
    public Object chutuan(Req q) {
        Store.Order o = order(q.s("orderId"));
        Store.Trip t = trip(o.tripId);
        if (o.kind.equals("member") || o.status != 6) {
            throw new Fail("该行程尚未出团，不能结束");
        }
        List<Store.Order> ended = o.kind.equals("team") ? members(t) : List.of(o);
        for (Store.Order m : ended) {
            m.status = 3;
            db.message(m.userId, "行程已结束", "您的" + place(m) + "行程已结束，欢迎评价您的导游。");
        }
        if (o.kind.equals("team")) {
            o.status = 4;
            t.status = 4;
        }
        Store.Earning e = new Store.Earning();
        e.guideId = o.guideId;
        e.orderCode = o.orderCode;
        e.releaseName = place(o);
        e.money = o.money * ended.size();
        e.createtime = Store.now();
        db.earnings.add(e);
        return ok("您的组团已出团");
    }
}
