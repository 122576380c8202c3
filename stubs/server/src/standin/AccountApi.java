/*
 * Part of the backend stand-in: accounts (data.json "staff": one entry per staff member, with the fields the
 * login reply carries plus "password"). Paths (RequestUrls): login, online, logout, sendVerifyCode,
 * forgetPassword, findPassword (/v1/staff/v1/updatePassword).
 */
package standin;

import com.google.gson.JsonObject;

public final class AccountApi {
    /** the staff fields the login reply carries, besides the token */
    private static final String[] LOGIN_FIELDS = {"firstLogin", "attestationType", "sdkConfig", "aesKey", "iv",
        "staffName", "phone", "staffSex", "staffPic", "baseStaffId", "staffIdCard", "photoTime"};
    private final StandIn s;

    public AccountApi(StandIn s) {
        this.s = s;
    }

    public void register(Router r) {
        // Paths registered with open need no token. Paths registered with add get the logged-in
        // caller in c.staff, which online and updatePassword read.
        r.open("/v1/staff/v1/login", this::login);
        r.add("/v1/common/v4/online", this::online);
        r.add("/v1/staff/v1/logout", c -> {
            s.endSession(c.token);
            return null;
        });
        r.open("/v1/common/v1/sendVerifyCode", c -> {
            // staff throws for an unknown phone or a mismatched ID number, so a code is issued
            // only for a registered staff member.
            staff(c.get("phone"), c.get("staffIdCard"));
            s.issueCode(c.get("phone"));
            return null;
        });
        r.open("/v1/staff/v1/forgetPassword", c -> {
            JsonObject staff = staff(c.get("phone"), c.get("staffIdCard"));
            // The code is checked before setPassword, so a wrong code leaves the password
            // unchanged.
            if (!s.takeCode(c.get("phone"), c.get("verificationCode"))) throw new Fail("验证码错误");
            return setPassword(staff, c.get("newPassword"));
        });
        r.add("/v1/staff/v1/updatePassword", c -> {
            if (!c.get("oldPassword").equals(Data.text(c.staff, "password"))) throw new Fail("原密码错误");
            return setPassword(c.staff, c.get("newPassword"));
        });
    }

    private Object login(Call c) {
        JsonObject staff = Data.find(s.data.arr("staff"), "phone", c.get("phone"));
        // An empty password is refused even when the stored one is also empty.
        if (staff == null || c.get("password").isEmpty() || !c.get("password").equals(Data.text(staff, "password"))) {
            throw new Fail("手机号或密码错误");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("token", s.openSession(staff));
        // Only the fields the entry has are copied. They are deep copies, so the change to
        // firstLogin below does not reach this reply: a first login still answers with the old
        // firstLogin value, and later logins get false.
        for (String f : LOGIN_FIELDS) {
            if (staff.has(f)) reply.add(f, staff.get(f).deepCopy());
        }
        staff.addProperty("firstLogin", false); // the first login is over
        return reply;
    }

    private Object online(Call c) {
        c.staff.addProperty("lastOnline", System.currentTimeMillis());
        // The window is 15 × 60,000 = 900,000 ms. The caller's lastOnline was just set, so the
        // caller is always counted.
        long since = System.currentTimeMillis() - 15 * 60_000;
        JsonObject o = new JsonObject();
        o.addProperty("onlineCount", Data.where(s.data.arr("staff"), st -> st.has("lastOnline")
                && st.get("lastOnline").getAsLong() > since).size());
        return o;
    }

    /** The staff member with this phone (and ID number, when one is given). */
    private JsonObject staff(String phone, String idCard) {
        JsonObject staff = Data.find(s.data.arr("staff"), "phone", phone);
        // An absent staffIdCard reads as "", which skips the ID check, so the phone alone must
        // match.
        if (staff == null || !(idCard.isEmpty() || idCard.equals(Data.text(staff, "staffIdCard")))) {
            throw new Fail("该手机号未注册");
        }
        return staff;
    }

    private static Object setPassword(JsonObject staff, String password) {
        // An absent newPassword reads as "" and is refused here.
        if (password.isEmpty()) throw new Fail("请输入新密码");
        staff.addProperty("password", password);
        return null;
    }
}
