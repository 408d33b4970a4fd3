// Stand-in backend: the My page and profile changes.
package xia.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Iterator;

final class ProfileRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private ProfileRoutes() {
    }

    static void install(BackendServer s) {
        s.route("XiaLaoShi/ws/user/getWebLoginToken", true, (c, srv) -> {
            String token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
            JsonObject t = new JsonObject();
            t.addProperty("token", token);
            t.addProperty("userId", c.user.get("userId").getAsInt());
            srv.list("webLoginTokens").add(t);
            return BackendServer.ok(token);
        });
        s.route("XiaLaoShi/ws/user/updateHead", true, (c, srv) -> blank(c.p("head")) ? BackendServer.fail("2004", "请上传图片") : set(c.user, "head", c.p("head")));
        s.route("XiaLaoShi/ws/user/updateUsername", true, (c, srv) -> blank(c.p("username")) ? BackendServer.fail("2004", "姓名不能为空") : set(c.user, "userName", c.p("username").trim()));
        s.route("XiaLaoShi/ws/user/updateGender", true, (c, srv) -> {
            String g = c.p("gender");
            if (!"0".equals(g) && !"1".equals(g)) return BackendServer.fail("2004", "性别须为0或1");
            c.user.addProperty("gender", Integer.parseInt(g));
            return BackendServer.ok(null);
        });
        s.route("XiaLaoShi/ws/user/updateBirthdate", true, (c, srv) -> {
            try {
                LocalDate d = LocalDate.parse(String.valueOf(c.p("birthdate")));
                if (d.isAfter(LocalDate.now())) return BackendServer.fail("2004", "生日不能晚于今天");
                return set(c.user, "birthday", d.toString());
            } catch (DateTimeParseException e) {
                return BackendServer.fail("2004", "生日格式须为yyyy-MM-dd");
            }
        });
        s.route("XiaLaoShi/ws/user/updateAccount", true, (c, srv) -> {
            String account = c.p("account");
            if (account == null || !account.matches("[0-9A-Za-z]{5,18}")) return BackendServer.fail("2004", "账号须为5-18位字母或数字");
            if (taken(srv, account, c.user)) return BackendServer.fail("2005", "该账号已被使用");
            return set(c.user, "account", account);
        });
        s.route("XiaLaoShi/ws/user/updatePasswd", true, (c, srv) -> {
            String old = c.p("oldPassword") == null ? null : BackendServer.decrypt(c.p("oldPassword"));
            String neu = c.p("newPassword") == null ? null : BackendServer.decrypt(c.p("newPassword"));
            if (old == null || !old.equals(c.user.get("password").getAsString())) return BackendServer.fail("2001", "原密码错误");
            if (neu == null || neu.length() < 6 || neu.length() > 20) return BackendServer.fail("2004", "密码须为6-20位");
            return set(c.user, "password", neu);
        });
        s.route("XiaLaoShi/ws/user/sendUpdatePhoneSmsCode", true, (c, srv) -> {
            String phone = c.p("phone");
            if (phone == null || !phone.matches("1[3-9]\\d{9}")) return BackendServer.fail("2004", "请输入正确的手机号");
            if (taken(srv, phone, null)) return BackendServer.fail("2005", "该手机号已被使用");
            dropCodes(srv, phone);
            JsonObject code = new JsonObject();
            code.addProperty("phone", phone);
            code.addProperty("type", "updatePhone");
            code.addProperty("code", String.format("%04d", RANDOM.nextInt(10000)));
            srv.list("smsCodes").add(code);
            return BackendServer.ok(null);
        });
        s.route("XiaLaoShi/ws/user/verifyUpdatePhoneSmsCode", true, (c, srv) -> {
            String phone = c.p("phone");
            for (JsonElement e : srv.list("smsCodes")) {
                JsonObject code = e.getAsJsonObject();
                if ("updatePhone".equals(Routes.str(code, "type")) && code.get("phone").getAsString().equals(phone)) {
                    if (!code.get("code").getAsString().equals(c.p("smsCode"))) break;
                    if (taken(srv, phone, null)) return BackendServer.fail("2005", "该手机号已被使用");
                    dropCodes(srv, phone);
                    c.user.addProperty("phone", phone);
                    return BackendServer.ok(Routes.userView(c.user));
                }
            }
            return BackendServer.fail("2003", "验证码错误");
        });
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static JsonObject set(JsonObject user, String key, String value) {
        user.addProperty(key, value);
        return BackendServer.ok(null);
    }

    /** Whether an account other than self logs in with this name (account or phone). */
    private static boolean taken(BackendServer srv, String name, JsonObject self) {
        for (JsonElement e : srv.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u != self && (name.equals(Routes.str(u, "account")) || name.equals(Routes.str(u, "phone")))) return true;
        }
        return false;
    }

    private static void dropCodes(BackendServer srv, String phone) {
        for (Iterator<JsonElement> it = srv.list("smsCodes").iterator(); it.hasNext(); ) {
            JsonObject code = it.next().getAsJsonObject();
            if ("updatePhone".equals(Routes.str(code, "type")) && phone.equals(Routes.str(code, "phone"))) it.remove();
        }
    }
}
