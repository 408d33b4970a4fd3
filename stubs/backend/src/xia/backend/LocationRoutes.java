// Stand-in backend: vehicle and ship locations, usage and recharge records.
package xia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class LocationRoutes {
    /** Coins one location query costs. */
    static final int FEE = 10;

    private LocationRoutes() {
    }

    static void install(BackendServer s) {
        ZoneId zone = ZoneId.systemDefault();
        // Seeded records give their time relative to this month: months ago, day of month, time of day.
        for (String[] list : new String[][]{{"useRecords", "useDate"}, {"rechargeRecords", "createDate"}}) {
            for (JsonElement e : s.list(list[0])) {
                JsonObject r = e.getAsJsonObject();
                if (!r.has("monthsAgo")) continue;
                LocalDate day = LocalDate.now(zone).withDayOfMonth(1).minusMonths(r.remove("monthsAgo").getAsInt()).plusDays(r.remove("day").getAsInt() - 1);
                r.addProperty(list[1], day.atTime(LocalTime.parse(r.remove("time").getAsString())).atZone(zone).toInstant().toEpochMilli());
            }
        }
        s.route("XiaLaoShi/ws/vehicleLocation/getVehicleLocation", true, (c, srv) -> {
            String plate = c.p("vehicleNum");
            if (plate == null || plate.isBlank()) return BackendServer.fail("3001", "请输入车牌号");
            JsonObject vehicle = find(srv.list("vehiclePositions"), "vehicleNumber", plate.trim());
            JsonObject refused = charge(c, srv, plate.trim(), vehicle != null);
            if (refused != null) return refused;
            if (vehicle == null) return BackendServer.fail("3002", "未查到位置：" + plate);
            JsonObject data = new JsonObject();
            data.add("position", vehicle);
            return BackendServer.ok(data);
        });
        s.route("XiaLaoShi/ws/shipLocation/searchShipName", true, (c, srv) -> {
            String key = c.p("keyword") == null ? "" : c.p("keyword").trim().toLowerCase();
            if (key.isEmpty()) return BackendServer.fail("3001", "请输入船名或MMSI");
            JsonArray out = new JsonArray();
            for (JsonElement e : srv.list("shipPositions")) {
                JsonObject ship = e.getAsJsonObject();
                if (!ship.get("mmsi").getAsString().startsWith(key) && !ship.get("shipName").getAsString().toLowerCase().contains(key)
                        && !ship.get("shipEnName").getAsString().toLowerCase().contains(key)) continue;
                JsonObject hit = new JsonObject();
                for (String f : new String[]{"shipName", "shipEnName", "mmsi", "imo", "callNo"}) hit.add(f, ship.get(f));
                out.add(hit);
            }
            return BackendServer.ok(out);
        });
        s.route("XiaLaoShi/ws/shipLocation/findShipPosition", true, (c, srv) -> {
            String mmsi = c.p("mmsi");
            if (mmsi == null || mmsi.isBlank()) return BackendServer.fail("3001", "请输入MMSI");
            JsonObject ship = find(srv.list("shipPositions"), "mmsi", mmsi.trim());
            JsonObject refused = charge(c, srv, ship == null ? mmsi : ship.get("shipName").getAsString(), ship != null);
            if (refused != null) return refused;
            return ship == null ? BackendServer.fail("3002", "未查到位置：" + mmsi) : BackendServer.ok(ship);
        });
        s.route("XiaLaoShi/ws/vehicleLocation/getUseRecordListByUserId", true, (c, srv) -> records(c, srv, zone, "useRecords", "useDate", null));
        s.route("XiaLaoShi/ws/vehicleLocation/getRechargeRecordListByUserId", true, (c, srv) -> records(c, srv, zone, "rechargeRecords", "createDate", "rechargeNum"));
    }

    /** Takes the fee from the company's coins, or from the caller's own when asked (or without a company);
     *  answers 3009 (company short) or 2007 (own coins short), else stores the use and answers null. */
    private static JsonObject charge(BackendServer.Call c, BackendServer srv, String target, boolean found) {
        String companyId = Routes.str(c.user, "companyId");
        boolean personal = "true".equals(c.p("isUsePersonAccount")) || companyId == null || companyId.isEmpty();
        JsonObject account = personal ? find(srv.list("coinAccounts"), "userId", c.user.get("userId").getAsString())
                : find(srv.list("coinAccounts"), "companyId", companyId);
        if (account == null || account.get("coins").getAsInt() < FEE) {
            return personal ? BackendServer.fail("2007", "神鲸币余额不足") : BackendServer.fail("3009", "企业神鲸币余额不足");
        }
        if (found) account.addProperty("coins", account.get("coins").getAsInt() - FEE);
        JsonObject use = new JsonObject();
        use.add("userId", c.user.get("userId"));
        use.addProperty("vehicleNum", target);
        use.addProperty("isFee", found ? 1 : 0);
        use.addProperty("chargeType", personal ? 2 : 1);
        use.addProperty("success", found ? 1 : 2);
        use.addProperty("useDate", System.currentTimeMillis());
        srv.list("useRecords").add(use);
        return null;
    }

    /** The caller's records of the month useDate (yyyy-MM), newest first, one page, with the month's coin total. */
    private static JsonObject records(BackendServer.Call c, BackendServer srv, ZoneId zone, String list, String dateKey, String amountKey) {
        YearMonth month;
        try {
            month = YearMonth.parse(String.valueOf(c.p("useDate")));
        } catch (RuntimeException e) {
            return BackendServer.fail("3003", "月份格式须为yyyy-MM");
        }
        List<JsonObject> rows = new ArrayList<>();
        int total = 0;
        for (JsonElement e : srv.list(list)) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("userId").getAsInt() != c.user.get("userId").getAsInt()
                    || !YearMonth.from(Instant.ofEpochMilli(r.get(dateKey).getAsLong()).atZone(zone)).equals(month)) continue;
            rows.add(r);
            total += amountKey != null ? r.get(amountKey).getAsInt() : r.get("isFee").getAsInt() != 0 ? FEE : 0;
        }
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get(dateKey).getAsLong()).reversed());
        int size = Math.max(1, c.i("pageSize", 15)), from = (Math.max(1, c.i("pageNo", 1)) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < rows.size() && i < from + size; i++) page.add(rows.get(i));
        JsonObject data = new JsonObject();
        data.addProperty("count", total);
        data.add("list", page);
        return BackendServer.ok(data);
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equalsIgnoreCase(value)) return o;
        }
        return null;
    }
}
