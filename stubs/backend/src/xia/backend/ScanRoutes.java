// Stand-in backend: QR login and return bills.
package xia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class ScanRoutes {
    static final String SCANNED = "二维码已被扫描";

    private ScanRoutes() {
    }

    static void install(BackendServer s) {
        s.route("XiaLaoShi/ws/loginQrcode/updateIsScan", true, (c, srv) -> {
            JsonObject q = qr(c, srv);
            if (q == null) return BackendServer.fail("4001", "登录二维码无效");
            if (q.has("scannedBy")) return BackendServer.fail("4002", SCANNED);
            q.addProperty("scannedBy", c.user.get("userId").getAsInt());
            q.addProperty("device", c.p("safeLoginMobileCode"));
            return BackendServer.ok(q.get("uniqueId").getAsString());
        });
        s.route("XiaLaoShi/ws/loginQrcode/confirmLogin", true, (c, srv) -> {
            JsonObject q = qr(c, srv);
            if (q == null) return BackendServer.fail("4001", "登录二维码无效");
            if (!q.has("scannedBy") || q.get("scannedBy").getAsInt() != c.user.get("userId").getAsInt()
                    || !String.valueOf(c.p("safeLoginMobileCode")).equals(Routes.str(q, "device"))) return BackendServer.fail("4003", "请先扫描二维码");
            if (q.has("loginUserId")) return BackendServer.fail("4002", SCANNED);
            q.addProperty("loginUserId", c.user.get("userId").getAsInt());
            for (String k : new String[]{"loginLongitude", "loginLatitude", "loginPoi"}) if (c.p(k) != null) q.addProperty(k, c.p(k));
            return BackendServer.ok(null);
        });
        s.route("XiaLaoShi/ws/orderBackBill/check", true, (c, srv) -> {
            JsonObject b = bill(c, srv, c.p("params"));
            if (b == null) return BackendServer.fail("4101", "本公司没有该回单");
            if (b.has("createTime")) return BackendServer.fail("4102", "该回单已提交");
            return BackendServer.ok(b);
        });
        s.route("XiaLaoShi/ws/orderBackBill/save", true, (c, srv) -> {
            JsonObject b = bill(c, srv, c.p("orderId"));
            if (b == null) return BackendServer.fail("4101", "本公司没有该回单");
            if (b.has("createTime")) return BackendServer.fail("4102", "该回单已提交");
            b.addProperty("backType", c.i("backType", 0));
            b.addProperty("backCategory", c.p("backCategory"));
            b.addProperty("createTime", LocalDate.now().toString());
            b.addProperty("seq", count(srv) + 1);
            return BackendServer.ok(null);
        });
        s.route("XiaLaoShi/ws/orderBackBill/getList", true, (c, srv) -> {
            if (!own(c, c.p("companyId"))) return BackendServer.fail("4104", "非本公司回单");
            List<JsonObject> done = new ArrayList<>();
            for (JsonElement e : srv.list("backBills")) {
                JsonObject b = e.getAsJsonObject();
                if (c.p("companyId").equals(Routes.str(b, "companyId")) && b.has("createTime")) done.add(b);
            }
            done.sort((a, b) -> {
                int d = b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString());
                return d != 0 ? d : Integer.compare(seq(b), seq(a));
            });
            int size = Math.max(1, c.i("pageSize", 10)), from = (Math.max(1, c.i("pageNo", 1)) - 1) * size;
            JsonArray out = new JsonArray();
            for (int i = from; i < Math.min(done.size(), from + size); i++) out.add(done.get(i));
            JsonObject answer = BackendServer.ok(out), page = new JsonObject();
            page.addProperty("currentPage", c.i("pageNo", 1));
            page.addProperty("totalCount", done.size());
            answer.add("page", page);
            return answer;
        });
    }

    private static int seq(JsonObject b) {
        return b.has("seq") ? b.get("seq").getAsInt() : 0;
    }

    private static int count(BackendServer srv) {
        int n = 0;
        for (JsonElement e : srv.list("backBills")) if (e.getAsJsonObject().has("createTime")) n++;
        return n;
    }

    private static boolean own(BackendServer.Call c, String companyId) {
        return companyId != null && companyId.equals(Routes.str(c.user, "companyId"));
    }

    /** The login QR that the posted code names (the QR's token, or the short code typed in), for the posted account. */
    private static JsonObject qr(BackendServer.Call c, BackendServer srv) {
        String pwd = c.p("password") == null ? null : BackendServer.decrypt(c.p("password"));
        if (pwd == null || !pwd.equals(Routes.str(c.user, "password"))
                || !(String.valueOf(c.p("loginName")).equals(Routes.str(c.user, "account")) || String.valueOf(c.p("loginName")).equals(Routes.str(c.user, "phone")))) return null;
        String key = "1".equals(c.p("type")) ? "loginCode" : "uniqueId";
        for (JsonElement e : srv.list("loginQrcodes")) {
            if (String.valueOf(c.p("uniqueId")).equals(Routes.str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject bill(BackendServer.Call c, BackendServer srv, String orderId) {
        String company = c.p("companyId") != null ? c.p("companyId") : Routes.str(c.user, "companyId");
        if (!own(c, company)) return null;
        for (JsonElement e : srv.list("backBills")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("orderId").getAsString().equals(orderId) && company.equals(Routes.str(b, "companyId"))) return b;
        }
        return null;
    }
}
