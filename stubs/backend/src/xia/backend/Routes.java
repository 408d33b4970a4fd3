// Stand-in backend: the endpoints of ApiService that the app calls, computed from the request and the server's state.
package xia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

final class Routes {
    private Routes() {
    }

    /** Where uploaded images are downloaded: the user's head is kept as the file name and shown as this URL. */
    static String imageBase;

    static void install(BackendServer s) {
        imageBase = s.baseUrl() + "FileWS/ws/img/download/";
        AccountRoutes.install(s);
        HomeRoutes.install(s);
        ProfileRoutes.install(s);
        ScanRoutes.install(s);
        InvoiceRoutes.install(s);
        ScheduleRoutes.install(s);
        LocationRoutes.install(s);
        CreditRoutes.install(s);
        BlacklistRoutes.install(s);
        PointsRoutes.install(s);
        s.route("XiaLaoShi/ws/user/login", false, (c, srv) -> {
            String account = c.p("account");
            String password = c.p("password") == null ? null : BackendServer.decrypt(c.p("password"));
            for (JsonElement e : srv.list("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.get("account").getAsString().equals(account) || u.get("phone").getAsString().equals(account)) {
                    if (password == null || !password.equals(u.get("password").getAsString())) {
                        return BackendServer.fail("2001", "账号或密码错误");
                    }
                    return BackendServer.ok(userView(u));
                }
            }
            return BackendServer.fail("2002", "账号不存在");
        });
        s.route("XiaLaoShi/ws/banner/getList", true, (c, srv) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : srv.list("banners")) {
                JsonObject banner = e.getAsJsonObject().deepCopy();
                if (!banner.get("bannerImg").getAsString().startsWith("http")) banner.addProperty("bannerImg", imageBase + banner.get("bannerImg").getAsString());
                if (c.p("bannerType") == null || c.p("bannerType").equals(banner.get("bannerType").getAsString())) out.add(banner);
            }
            return BackendServer.ok(out);
        });
        s.route("XiaLaoShi/ws/indexFunction/getList", true, (c, srv) -> BackendServer.ok(srv.list("functions")));
        s.route("XiaLaoShi/ws/sign/isSignIn", true, (c, srv) -> {
            JsonObject status = new JsonObject();
            status.addProperty("hasSignIn", LocalDate.now().toString().equals(str(c.user, "lastSignIn")) ? 1 : 0);
            status.addProperty("continueSignInCount", c.user.has("signInCount") ? c.user.get("signInCount").getAsInt() : 0);
            return BackendServer.ok(status);
        });
    }

    /** The account as the app's UserInfo sees it: the password travels DES-hex encoded. */
    static JsonObject userView(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.addProperty("password", BackendServer.encrypt(u.get("password").getAsString()));
        String head = str(u, "head");
        if (head != null && !head.isEmpty() && !head.startsWith("http")) v.addProperty("head", imageBase + head);
        return v;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
