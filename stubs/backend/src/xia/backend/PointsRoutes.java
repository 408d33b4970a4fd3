// Stand-in backend: points, gifts and exchanges. The app posts its three points calls to the same path; the
// fields tell them apart: giftId exchanges, pageNo pages the gift list, neither lists the account's exchanges.
package xia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

final class PointsRoutes {
    private PointsRoutes() {
    }

    static void install(BackendServer s) {
        s.route("XiaLaoShi/ws/user/", true, (c, srv) -> c.p("giftId") != null ? exchange(c, srv)
                : c.p("pageNo") != null ? gifts(c, srv) : records(c, srv));
    }

    private static JsonObject gifts(BackendServer.Call c, BackendServer srv) {
        JsonArray all = srv.list("gifts"), out = new JsonArray();
        int size = Math.max(1, c.i("pageSize", 10));
        for (int i = (Math.max(1, c.i("pageNo", 1)) - 1) * size; i < all.size() && out.size() < size; i++) {
            JsonObject g = all.get(i).getAsJsonObject().deepCopy();
            g.addProperty("status", g.get("stock").getAsInt() > 0 ? 1 : 2);
            out.add(g);
        }
        return BackendServer.ok(out);
    }

    private static JsonObject exchange(BackendServer.Call c, BackendServer srv) {
        JsonObject gift = null;
        for (JsonElement e : srv.list("gifts")) if (c.p("giftId").equals(Routes.str(e.getAsJsonObject(), "giftId"))) gift = e.getAsJsonObject();
        if (gift == null) return BackendServer.fail("4001", "礼品不存在");
        int points = c.user.has("points") ? c.user.get("points").getAsInt() : 0, need = gift.get("needPoints").getAsInt();
        JsonObject result = new JsonObject();
        if (gift.get("stock").getAsInt() <= 0 || points < need) {
            result.addProperty("isSuccess", 2);
            result.addProperty("tips", gift.get("stock").getAsInt() <= 0 ? gift.get("title").getAsString() + "已抢光"
                    : "积分不足：" + gift.get("title").getAsString() + "需要" + need + "积分，您有" + points + "积分");
            return BackendServer.ok(result);
        }
        c.user.addProperty("points", points - need);
        gift.addProperty("stock", gift.get("stock").getAsInt() - 1);
        JsonObject record = new JsonObject();
        record.addProperty("userId", c.user.get("userId").getAsInt());
        for (String f : new String[] {"giftId", "title", "imgUrl", "needPoints"}) if (gift.has(f)) record.add(f, gift.get(f));
        record.addProperty("count", 1);
        record.addProperty("exchangeDate", LocalDate.now().toString());
        record.addProperty("grantDate", LocalDate.now().toString());
        srv.list("exchanges").add(record);
        result.addProperty("isSuccess", 1);
        result.addProperty("tips", "已兑换" + gift.get("title").getAsString() + "，剩余" + (points - need) + "积分");
        return BackendServer.ok(result);
    }

    private static JsonObject records(BackendServer.Call c, BackendServer srv) {
        JsonArray out = new JsonArray();
        for (JsonElement e : srv.list("exchanges")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == c.user.get("userId").getAsInt()) out.add(e);
        }
        return BackendServer.ok(out);
    }
}
