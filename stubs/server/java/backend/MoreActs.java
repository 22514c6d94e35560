// A replacement of the app's backend for tests and tries on this machine, not the real service.
// MoreActs: reviews of guides, wallets (balances, coupons, spending, earnings, withdrawals) and messages. Each public
// method taking a Req is the act of that name (see StubServer).
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MoreActs extends ActBase {

    MoreActs(Store db) {
        super(db);
    }

    /** The word the review screen shows for a star count. */
    private static String grade(int stars) {
        return stars < 2 ? "一般" : stars <= 4 ? "满意" : "很满意";
    }

    // ----- reviews -----

    /** How the guide's reviews add up: [{type: 很满意/满意/一般, value: count}], most frequent first. */
    public Object pjLabel(Req q) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Store.Comment c : commentsOf(q.s("guideId"))) {
            counts.merge(grade(c.stars), 1, Integer::sum);
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(counts.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, Integer> e : sorted) {
            rows.add(obj("type", e.getKey(), "value", String.valueOf(e.getValue())));
        }
        return ok("查询成功", rows);
    }

    /** A guide's reviews, newest first (EvaluateEntity; type is the star count), with sum and hpl on top. */
    public Object commentList(Req q) {
        String guideId = q.s("bplUserId");
        List<Object> rows = new ArrayList<>();
        for (Store.Comment c : commentsOf(guideId)) {
            Store.User u = userOrNull(c.userId);
            rows.add(obj("comment", c.text, "createtime", c.createtime,
                    "headPortrait", u == null ? "" : q.url(u.head), "mobilePhone", u == null ? "" : u.phone,
                    "type", String.valueOf(c.stars)));
        }
        JsonObject reply = page(q, rows);
        reply.addProperty("sum", rows.size());
        reply.addProperty("hpl", goodRate(guideId));
        return reply;
    }

    /** The guide's header on the review screen. */
    public Object guideCommentView(Req q) {
        Store.User g = user(q.s("guideId"));
        return ok("查询成功", obj("daoYouId", g.daoyouId, "headPortrait", q.url(g.head),
                "phone", contactPhone(g), "realName", guideName(g)));
    }

    /** A tourist reviews the guide of a finished order (status 3), which makes it 4 已完成. */
    public Object comment(Req q) {
        if (q.s("comment").isEmpty()) {
            throw new Fail("请填写评论内容");
        }
        int stars = q.i("type", 0);
        if (stars < 1) {
            throw new Fail("最低给一星评价分数");
        }
        Store.Order o = order(q.s("orderId"));
        if (q.has("plUserId") && !q.s("plUserId").equals(o.userId)) {
            throw new Fail("只能评价自己的订单");
        }
        if (o.status == 4) {
            throw new Fail("您已经评价过了");
        }
        if (o.status != 3) {
            throw new Fail("行程结束后才可以评价");
        }
        Store.Comment c = new Store.Comment();
        c.guideId = o.guideId;
        c.userId = o.userId;
        c.text = q.s("comment");
        c.stars = Math.min(5, stars);
        c.createtime = Store.now();
        db.comments.add(c);
        o.status = 4;
        db.message(o.guideId, "您收到了新的评价", "游客对订单" + o.orderCode + "给出了" + c.stars + "星评价：" + c.text);
        return ok("评论成功");
    }

    // ----- wallets -----

    /** Paid orders of a tourist, newest first. */
    private List<Store.Order> paidOrders(String userId) {
        List<Store.Order> list = new ArrayList<>();
        for (Store.Order o : db.orders.values()) {
            if (userId.equals(o.userId) && o.state == 2) {
                list.add(0, o);
            }
        }
        return list;
    }

    /**
     * The tourist's wallet (TouristMoneyPackageEntity): balance = refunds of cancelled paid orders, Billing =
     * spent this month, total = paid orders, trip = trips taken (ended).
     */
    public Object userBalance(Req q) {
        Store.User u = user(q.s("userId"));
        double month = 0;
        int trips = 0;
        List<Store.Order> paid = paidOrders(u.userId);
        for (Store.Order o : paid) {
            if (Store.thisMonth(o.paidTime)) {
                month += o.paidMoney;
            }
            if (o.status == 3 || o.status == 4) {
                trips++;
            }
        }
        return ok("查询成功", obj("balance", u.balance, "Billing", month, "total", String.valueOf(paid.size()),
                "trip", String.valueOf(trips)));
    }

    /**
     * The guide's wallet (GuideMoneyPackageEntity): balance = what addMoney credited, Billing = earned this
     * month, monthTour = tours ended this month, total = orders taken (grabbed requests and group tours).
     */
    public Object guideBalance(Req q) {
        Store.User g = user(q.s("guideId"));
        double month = 0;
        int monthTours = 0;
        for (Store.Earning e : db.earnings) {
            if (e.guideId.equals(g.userId) && Store.thisMonth(e.createtime)) {
                month += e.money;
                monthTours++;
            }
        }
        int total = 0;
        for (Store.Order o : db.orders.values()) {
            if (g.userId.equals(o.guideId) && !o.kind.equals("member") && o.status != 7) {
                total++;
            }
        }
        return ok("查询成功", obj("guideId", g.userId, "balance", g.guideBalance, "Billing", month,
                "monthTour", String.valueOf(monthTours), "total", String.valueOf(total)));
    }

    /** Credits the guide when a tour ends: num tourists at money each. */
    public Object addMoney(Req q) {
        Store.User g = user(q.s("guideId"));
        double money = q.d("money", -1);
        int num = q.i("num", -1);
        if (money < 0 || num < 0) {
            throw new Fail("金额不正确");
        }
        g.guideBalance += money * num;
        return ok("入账成功");
    }

    /** The guide withdraws money from the wallet balance to an Alipay account; never more than the balance. */
    public Object tixian(Req q) {
        Store.User g = user(q.s("guideId"));
        double money = q.d("money", -1);
        if (money <= 0) {
            throw new Fail("请输入正确的金额");
        }
        String account = q.need("account", "请输入支付宝账号");
        if (money > g.guideBalance) {
            throw new Fail("余额不足，无法提现");
        }
        g.guideBalance -= money;
        db.message(g.userId, "提现申请已提交", "您申请提现" + money(money) + "元到支付宝账号" + account + "，已从余额中扣除。");
        return ok("提现申请已提交");
    }

    /** The tourist's coupons: [{stauts "1" unused / "2" used, coupon: [Coupon]}], unused first. */
    public Object couponList(Req q) {
        Store.User u = user(q.s("userId"));
        List<Object> unused = new ArrayList<>(), used = new ArrayList<>();
        for (Store.Coupon c : db.coupons.values()) {
            if (c.userId.equals(u.userId)) {
                Object coupon = obj("couponId", c.couponId, "title", c.title, "money", c.money,
                        "startTime", c.startTime, "excepTime", c.excepTime);
                (c.used ? used : unused).add(obj("stauts", c.used ? "2" : "1", "coupon", List.of(coupon)));
            }
        }
        unused.addAll(used);
        return ok("查询成功", unused);
    }

    /** The tourist's spending: paid orders, newest first. */
    public Object yhMoneyList(Req q) {
        Store.User u = user(q.s("userId"));
        List<Object> rows = new ArrayList<>();
        for (Store.Order o : paidOrders(u.userId)) {
            rows.add(obj("money", o.paidMoney, "orderCode", o.orderCode, "releaseName", spot(trip(o.tripId)).name));
        }
        return page(q, rows);
    }

    /** The guide's earnings: ended tours, newest first. */
    public Object userMoneyList(Req q) {
        Store.User g = user(q.s("guideId"));
        List<Object> rows = new ArrayList<>();
        for (Store.Earning e : db.earnings) {
            if (e.guideId.equals(g.userId)) {
                rows.add(0, obj("money", e.money, "orderCode", e.orderCode, "releaseName", e.releaseName));
            }
        }
        return page(q, rows);
    }

    // ----- messages -----

    /** The user's messages and the notices to everyone, newest first (without a user: the notices only). */
    public Object pushList(Req q) {
        List<Object> rows = new ArrayList<>();
        for (Store.Message m : db.messages) {
            if (m.userId == null || m.userId.equals(q.s("userId"))) {
                rows.add(0, obj("pushId", m.pushId, "title", m.title, "createtime", m.createtime));
            }
        }
        return ok("查询成功", rows);
    }

    public Object pushView(Req q) {
        for (Store.Message m : db.messages) {
            if (m.pushId.equals(q.s("pushId"))) {
                return new Html(m.title, "<h3>" + esc(m.title) + "</h3><p style=\"color:#888\">" + esc(m.createtime)
                        + "</p><p>" + esc(m.content) + "</p>");
            }
        }
        return new Html("我的消息", "<p>该消息不存在</p>");
    }
}
