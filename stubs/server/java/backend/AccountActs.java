// A replacement of the app's backend for tests and tries on this machine, not the real service.
// AccountActs: sign-up, the sign-ins, SMS codes, passwords, profile edits, guide certification, profiles
// seen by others. Each public method taking a Req is the act of that name (see StubServer).
package backend;

import com.google.gson.JsonObject;

final class AccountActs extends ActBase {

    /** How long an SMS code stays valid: five minutes. */
    private static final long SMS_TTL_MILLIS = 300_000;

    AccountActs(Store db) {
        super(db);
    }

    private static String phone(Req q, String key) {
        String phone = q.s(key);
        if (phone.isEmpty()) {
            throw new Fail("手机号不能为空");
        }
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
        return phone;
    }

    private static void checkPassword(String password) {
        if (password.isEmpty()) {
            throw new Fail("密码不能为空");
        }
        if (password.length() < 6) {
            throw new Fail("密码长度必须大于6位");
        }
    }

    /** Checks a code the app sends back against the last one sent to phone for this purpose; uses it up. */
    private void checkCode(String phone, String type, String code) {
        if (code.isEmpty()) {
            throw new Fail("验证码不能为空");
        }
        Store.Sms sent = db.sms.get(phone);
        if (sent == null || !sent.type.equals(type) || !sent.code.equals(code)) {
            throw new Fail("验证码不正确");
        }
        if (System.currentTimeMillis() > sent.expires) {
            throw new Fail("验证码已过期，请重新获取");
        }
        db.sms.remove(phone);
    }

    // ----- acts -----

    public Object login(Req q) {
        String account = q.s("account");
        if (account.isEmpty()) {
            throw new Fail("手机号不能为空");
        }
        Store.User u = db.userByPhone(account);
        if (u == null) {
            throw new Fail("该账号不存在，请先注册");
        }
        if (!u.password.equals(q.s("password"))) {
            throw new Fail("密码错误");
        }
        // entity.User; the drawer shows at most 3 labels.
        return ok("登录成功", obj("userId", u.userId, "mobilePhone", u.phone, "nickname", u.nickname,
                "headPortrait", q.url(u.head), "sex", u.sex, "age", u.age, "grade", "1", "labelList", labels(u, 3),
                "introduce", u.introduce, "industryId", u.industryId, "isAuthentication", u.auth,
                "realname", u.realName, "daoyouId", u.daoyouId, "auImgPath1", q.url(u.auImg[0]),
                "auImgPath2", q.url(u.auImg[1]), "auImgPath3", q.url(u.auImg[2]), "auImgPath4", q.url(u.auImg[3])));
    }

    /** QQ (type 1) / WeChat (type 2) sign-in by the token; "006" when no phone is bound to it yet. */
    public Object specialLogin(Req q) {
        String type = q.need("type", "登录类型不能为空");
        String token = q.need("token", "授权失败");
        for (Store.User u : db.users.values()) {
            if (token.equals(u.tokens.get(type))) {
                return ok("登录成功", obj("userId", u.userId, "mobilePhone", u.phone, "password", u.password));
            }
        }
        throw new Fail(UNBOUND, "该账号尚未绑定手机号，请先绑定");
    }

    /**
     * The SMS gateway stand-in records the code it would send. type 0 register, 1 reset password, 2 SMS
     * sign-in, 3 bind. Register and bind also compare the code on the phone, so their replies carry it.
     */
    public Object getCode(Req q) {
        String phone = phone(q, "phoneNum");
        String type = q.s("type");
        boolean registered = db.userByPhone(phone) != null;
        switch (type) {
            case "0":
                if (registered) {
                    throw new Fail("该手机号已注册，请直接登录");
                }
                break;
            case "1":
            case "2":
                if (!registered) {
                    throw new Fail("该手机号尚未注册");
                }
                break;
            case "3":
                break;
            default:
                throw new Fail("验证码类型不正确");
        }
        Store.Sms sms = new Store.Sms();
        sms.type = type;
        sms.code = db.randomDigits(6);
        sms.expires = System.currentTimeMillis() + SMS_TTL_MILLIS;
        db.sms.put(phone, sms);
        return ok("验证码已发送", type.equals("0") || type.equals("3") ? obj("randomCode", sms.code) : null);
    }

    public Object register(Req q) {
        String phone = phone(q, "account");
        checkPassword(q.s("password"));
        if (db.userByPhone(phone) != null) {
            throw new Fail("该手机号已注册，请直接登录");
        }
        checkCode(phone, "0", q.s("authCode"));
        Store.User u = db.newUser(phone, q.s("password"));
        JsonObject reply = ok("注册成功");
        reply.addProperty("userId", u.userId);
        return reply;
    }

    /** Binds a phone to a QQ/WeChat token (a new account, or an existing one whose password matches). */
    public Object specialRegister(Req q) {
        String phone = phone(q, "phone");
        String password = q.s("password");
        checkPassword(password);
        String type = q.need("type", "登录类型不能为空");
        String token = q.need("token", "授权失败");
        Store.User u = db.userByPhone(phone);
        if (u != null && !u.password.equals(password)) {
            throw new Fail("该手机号已注册，密码不正确");
        }
        checkCode(phone, "3", q.s("authCode"));
        if (u == null) {
            u = db.newUser(phone, password);
        }
        for (Store.User other : db.users.values()) {
            if (token.equals(other.tokens.get(type))) {
                other.tokens.remove(type);
            }
        }
        u.tokens.put(type, token);
        return ok("绑定成功", obj("userId", u.userId));
    }

    public Object userCodeLogin(Req q) {
        String phone = phone(q, "mobile");
        Store.User u = db.userByPhone(phone);
        if (u == null) {
            throw new Fail("该手机号尚未注册");
        }
        checkCode(phone, "2", q.s("randomCode"));
        return ok("登录成功", obj("userId", u.userId, "password", u.password));
    }

    public Object userRetrievePassword(Req q) {
        String phone = phone(q, "mobile");
        Store.User u = db.userByPhone(phone);
        if (u == null) {
            throw new Fail("该手机号尚未注册");
        }
        checkPassword(q.s("newPassword"));
        checkCode(phone, "1", q.s("code"));
        u.password = q.s("newPassword");
        return ok("重置成功");
    }

    public Object userUpdatePassword(Req q) {
        Store.User u = user(q.s("userId"));
        if (!u.password.equals(q.s("oldPassword"))) {
            throw new Fail("原密码错误");
        }
        if (q.s("newPassword").isEmpty()) {
            throw new Fail("请输入新密码");
        }
        u.password = q.s("newPassword");
        return ok("修改密码成功");
    }

    public Object updateUserIcon(Req q) {
        Store.User u = user(q.s("userId"));
        byte[] image = q.files.get("fileImage");
        if (image == null || image.length == 0) {
            throw new Fail("请选择头像图片");
        }
        u.head = db.storeUpload(image);
        return ok("上传成功");
    }

    /** One or more profile fields per call. */
    public Object userUpdateInfo(Req q) {
        Store.User u = user(q.s("userId"));
        if (q.params.containsKey("nickName")) {
            if (q.s("nickName").length() > 15) {
                throw new Fail("您的昵称太长了，最多15个字");
            }
            u.nickname = q.s("nickName");
        }
        if (q.params.containsKey("introduce")) {
            if (q.s("introduce").length() > 500) {
                throw new Fail("自我介绍最多500字");
            }
            u.introduce = q.s("introduce");
        }
        if (q.params.containsKey("personalitySign")) {
            u.personalitySign = q.s("personalitySign");
        }
        if (q.params.containsKey("labelName")) {
            // The chosen labels, comma-joined (Tags); an empty value clears them.
            u.labels.clear();
            for (String label : q.s("labelName").split(",")) {
                if (!label.trim().isEmpty()) {
                    u.labels.add(label.trim());
                }
            }
        }
        if (q.params.containsKey("industryId")) {
            u.industryId = q.s("industryId");
        }
        if (q.params.containsKey("sex")) {
            int sex = q.i("sex", -1);
            if (sex != 0 && sex != 1) {
                throw new Fail("性别不正确");
            }
            u.sex = sex;
        }
        if (q.params.containsKey("age")) {
            int age = q.i("age", -1);
            if (age < 1 || age > 119) {
                throw new Fail("年龄不正确");
            }
            u.age = age;
        }
        return ok("修改成功");
    }

    /** Guide certification: allowed when none (0) or rejected (3); afterwards pending (1) until staff decide. */
    public Object AnRealNameAuthentication(Req q) {
        Store.User u = user(q.s("userId"));
        if (u.auth == 1) {
            throw new Fail("您的导游信息正在审核中，请耐心等待");
        }
        if (u.auth == 2) {
            throw new Fail("您已经认证过了");
        }
        String realName = q.need("realName", "请填写姓名");
        String daoyouId = q.need("daoyouId", "请填写导游证号");
        String certPhone = q.need("phone", "请填写联系电话");
        if (!certPhone.matches("1\\d{10}")) {
            throw new Fail("请填写正确的手机号码");
        }
        q.need("address", "请填写能联系到您的地址");
        String[] names = {"请选择导游证正面照", "请选择手持身份证头部照", "请选择身份证正面照", "请选择身份证背面照"};
        for (int i = 0; i < 4; i++) {
            byte[] image = q.files.get("auImgPath" + (i + 1));
            if (image == null || image.length == 0) {
                throw new Fail(names[i]);
            }
        }
        for (int i = 0; i < 4; i++) {
            u.auImg[i] = db.storeUpload(q.files.get("auImgPath" + (i + 1)));
        }
        u.realName = realName;
        u.daoyouId = daoyouId;
        u.certPhone = certPhone;
        u.auth = 1;
        db.message(u.userId, "导游认证已提交", "您的导游认证资料已提交，工作人员将尽快审核。");
        return ok("上传成功，工作人员将尽快对您的信息进行审核");
    }

    /** GuideGlanceEntity. */
    public Object guideView(Req q) {
        Store.User g = user(q.s("guideId"));
        return ok("查询成功", obj("sex", g.sex, "realName", guideName(g), "phone", contactPhone(g),
                "number", g.daoyouId, "age", g.age, "labelList", labels(g, 5), "headPortrait", q.url(g.head),
                "industry", g.industryId));
    }

    /** The mini-profile dialog (ShowTouristHeadPicparticular.Dialogentity). */
    public Object userView(Req q) {
        Store.User u = user(q.s("userId"));
        return ok("查询成功", obj("age", u.age, "headPortrait", q.url(u.head),
                "labelList", labels(u, 5), "nickName", u.nickname, "num", String.valueOf(toursOf(u.userId)),
                "personalitySign", u.personalitySign, "sex", u.sex));
    }

    public Object registerExplain(Req q) {
        return new Html("用户协议", db.seedText("agreement"));
    }

    /** The guide's introduction page: the seed template with the guide's own fields. */
    public Object guideIntroduce(Req q) {
        Store.User g = user(q.s("guideId"));
        StringBuilder labels = new StringBuilder();
        for (String l : g.labels) {
            labels.append(labels.length() == 0 ? "" : "、").append(l);
        }
        String page = db.seedText("guideIntroduce")
                .replace("{name}", esc(guideName(g)))
                .replace("{age}", String.valueOf(g.age))
                .replace("{sex}", g.sex == 1 ? "女" : "男")
                .replace("{industry}", esc(g.industryId.isEmpty() ? "未填写" : g.industryId))
                .replace("{labels}", esc(labels.length() == 0 ? "暂无" : labels.toString()))
                .replace("{introduce}", esc(g.introduce.isEmpty() ? "这位导游还没有填写自我介绍。" : g.introduce))
                .replace("{tours}", String.valueOf(endedToursOf(g.userId)))
                .replace("{rate}", String.valueOf(goodRate(g.userId)));
        return new Html("导游介绍", page);
    }

    private int endedToursOf(String guideId) {
        int n = 0;
        for (Store.Earning e : db.earnings) {
            if (e.guideId.equals(guideId)) {
                n++;
            }
        }
        return n;
    }
}
