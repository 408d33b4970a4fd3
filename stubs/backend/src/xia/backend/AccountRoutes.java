// Stand-in backend: register, SMS codes and password recovery.
package xia.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Iterator;

/**
 * Registers the account routes on a BackendServer. SMS codes live in the "smsCodes" list, one per
 * phone and purpose, because issue drops the earlier one first. A verify call uses up a matching
 * code, while a wrong code returns false and stays stored. A verified registration adds a user
 * whose id is one above the highest present (at least 1001), with DEFAULT_PASSWORD. A verified
 * forgot-password code adds a "passwordResets" ticket, and resetPasswd uses up that ticket for the
 * DES-decrypted userId.
 */
final class AccountRoutes {
    /** The password a new account gets; the app logs in with it after registering (RegisterSuccessActivity). */
    static final String DEFAULT_PASSWORD = "DEFAULT_PASSWORD_PLACEHOLDER";
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountRoutes() {
    }

    static void install(BackendServer s) {
        s.route("XiaLaoShi/ws/user/sendRegSmsCode", false, (c, srv) -> {
            if (!mobile(c.p("phone"))) return BackendServer.fail("2004", "请输入正确的手机号");
            if (user(srv, c.p("phone")) != null) return BackendServer.fail("2005", "该手机号已注册");
            return issue(srv, c.p("phone"), "register");
        });
        s.route("XiaLaoShi/ws/user/verifyRegSmsCode", false, (c, srv) -> {
            if (!take(srv, c.p("phone"), "register", c.p("smsCode"))) return BackendServer.fail("2003", "验证码错误");
            if (user(srv, c.p("phone")) != null) return BackendServer.fail("2005", "该手机号已注册");
            int id = 1000;
            for (JsonElement e : srv.list("users")) id = Math.max(id, e.getAsJsonObject().get("userId").getAsInt());
            JsonObject u = new JsonObject();
            u.addProperty("userId", id + 1);
            for (String key : new String[]{"account", "phone"}) u.addProperty(key, c.p("phone"));
            u.addProperty("password", DEFAULT_PASSWORD);
            for (String key : new String[]{"userName", "head", "companyId", "companyName", "shortName", "companyLogo", "companyPhone", "companyAddress"}) u.addProperty(key, "");
            u.addProperty("userState", "1");
            u.addProperty("userType", "1");
            for (String key : new String[]{"gender", "points", "coins"}) u.addProperty(key, 0);
            srv.list("users").add(u);
            return BackendServer.ok(null);
        });
        s.route("XiaLaoShi/ws/user/sendForgetPasswdSmsCode", false, (c, srv) -> {
            if (!mobile(c.p("phone"))) return BackendServer.fail("2004", "请输入正确的手机号");
            if (user(srv, c.p("phone")) == null) return BackendServer.fail("2002", "账号不存在");
            return issue(srv, c.p("phone"), "forgetPasswd");
        });
        s.route("XiaLaoShi/ws/user/verifyForgetPasswdSmsCode", false, (c, srv) -> {
            JsonObject u = user(srv, c.p("phone"));
            if (u == null || !take(srv, c.p("phone"), "forgetPasswd", c.p("smsCode"))) return BackendServer.fail("2003", "验证码错误");
            JsonObject ticket = new JsonObject();
            ticket.addProperty("userId", u.get("userId").getAsInt());
            srv.list("passwordResets").add(ticket);
            return BackendServer.ok(Routes.userView(u));
        });
        s.route("XiaLaoShi/ws/user/resetPasswd", false, (c, srv) -> {
            String id = c.p("userId") == null ? null : BackendServer.decrypt(c.p("userId"));
            String password = c.p("password") == null ? null : BackendServer.decrypt(c.p("password"));
            if (password == null || password.length() < 6 || password.length() > 20) return BackendServer.fail("2004", "密码须为6-20位");
            for (Iterator<JsonElement> it = srv.list("passwordResets").iterator(); it.hasNext(); ) {
                if (!it.next().getAsJsonObject().get("userId").getAsString().equals(id)) continue;
                it.remove();
                for (JsonElement e : srv.list("users")) {
                    if (e.getAsJsonObject().get("userId").getAsString().equals(id)) e.getAsJsonObject().addProperty("password", password);
                }
                return BackendServer.ok(null);
            }
            return BackendServer.fail("2003", "请先验证短信验证码");
        });
        s.route("XiaLaoShi/ws/user/setRegUserInfo", true, (c, srv) -> {
            String account = c.p("account");
            String password = c.p("password") == null ? null : BackendServer.decrypt(c.p("password"));
            if (account != null && (account.length() < 5 || account.length() > 18)) return BackendServer.fail("2004", "账号须为5-18位");
            JsonObject other = account == null ? null : user(srv, account);
            if (other != null && other != c.user) return BackendServer.fail("2005", "该账号已被使用");
            if (c.p("password") != null && (password == null || password.length() < 6 || password.length() > 20)) return BackendServer.fail("2004", "密码须为6-20位");
            if (c.p("gender") != null && !c.p("gender").matches("[01]")) return BackendServer.fail("2004", "性别须为0或1");
            if (account != null) c.user.addProperty("account", account);
            if (password != null) c.user.addProperty("password", password);
            if (c.p("username") != null) c.user.addProperty("userName", c.p("username"));
            if (c.p("gender") != null) c.user.addProperty("gender", Integer.parseInt(c.p("gender")));
            return BackendServer.ok(null);
        });
        s.route("FileWS/ws/img/upload", true, (c, srv) -> {
            String name = "head_" + c.user.get("userId").getAsString() + "_" + (srv.list("images").size() + 1) + ".jpg";
            JsonObject image = new JsonObject();
            image.addProperty("name", name);
            image.addProperty("userId", c.user.get("userId").getAsInt());
            srv.list("images").add(image);
            srv.files.put(name, c.filePart());
            return BackendServer.ok(name);
        });
    }

    private static boolean mobile(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /** The account that logs in with this name (account or phone), or null. */
    private static JsonObject user(BackendServer srv, String name) {
        for (JsonElement e : srv.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("account").getAsString().equals(name) || u.get("phone").getAsString().equals(name)) return u;
        }
        return null;
    }

    /** Issues a new four-digit code for the phone and purpose, replacing an earlier one. */
    private static JsonObject issue(BackendServer srv, String phone, String type) {
        take(srv, phone, type, null);
        JsonObject code = new JsonObject();
        code.addProperty("phone", phone);
        code.addProperty("type", type);
        code.addProperty("code", String.format("%04d", RANDOM.nextInt(10000)));
        srv.list("smsCodes").add(code);
        return BackendServer.ok(null);
    }

    /** Whether the phone holds this code for the purpose; a matching code is used up (null drops any). */
    private static boolean take(BackendServer srv, String phone, String type, String smsCode) {
        for (Iterator<JsonElement> it = srv.list("smsCodes").iterator(); it.hasNext(); ) {
            JsonObject code = it.next().getAsJsonObject();
            if (!type.equals(Routes.str(code, "type")) || !code.get("phone").getAsString().equals(phone)) continue;
            if (smsCode != null && !smsCode.equals(code.get("code").getAsString())) return false;
            it.remove();
            return smsCode != null;
        }
        return false;
    }
}
