// Stand-in backend: docks (hot, grouped by letter, keyword search) and shipping schedules (dates relative to today, search, share link).
package xia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

final class ScheduleRoutes {
    private static final String DOCKS = "XiaLaoShi/ws/shipCompany/dockConfig/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private ScheduleRoutes() {
    }

    static void install(BackendServer s) {
        for (JsonElement e : s.list("schedules")) {
            JsonObject o = e.getAsJsonObject();
            if (!o.has("day")) continue;
            LocalDateTime from = LocalDate.now().plusDays(o.remove("day").getAsInt()).atTime(LocalTime.parse(o.remove("time").getAsString()));
            o.addProperty("departurePortTime", from.format(TIME));
            o.addProperty("destinationPortTime", from.plusDays(o.get("days").getAsInt()).format(TIME));
            o.addProperty("departureArea", city(s, Routes.str(o, "departurePort")));
            o.addProperty("destinationArea", city(s, Routes.str(o, "destinationPort")));
        }
        s.route(DOCKS + "findHotDockList", true, (c, srv) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : srv.list("docks")) if (e.getAsJsonObject().has("hot")) out.add(dock(e.getAsJsonObject()));
            return BackendServer.ok(out);
        });
        s.route(DOCKS + "findDockGroupList", true, (c, srv) -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : srv.list("docks")) all.add(dock(e.getAsJsonObject()));
            all.sort(Comparator.comparing(d -> Routes.str(d, "name")));
            TreeMap<String, JsonArray> groups = new TreeMap<>();
            for (JsonObject d : all) groups.computeIfAbsent(Routes.str(d, "name").substring(0, 1).toUpperCase(), k -> new JsonArray()).add(d);
            JsonArray out = new JsonArray();
            groups.forEach((code, items) -> {
                JsonObject g = new JsonObject();
                g.addProperty("code", code);
                g.add("items", items);
                out.add(g);
            });
            return BackendServer.ok(out);
        });
        s.route(DOCKS + "searchDockList", true, (c, srv) -> {
            String key = c.p("dockKeyword") == null ? "" : c.p("dockKeyword").trim().toLowerCase();
            JsonArray out = new JsonArray();
            for (JsonElement e : srv.list("docks")) {
                JsonObject d = e.getAsJsonObject().deepCopy();
                d.remove("hot");
                if (!key.isEmpty() && Routes.str(d, "name").toLowerCase().contains(key)) out.add(d);
            }
            return BackendServer.ok(out);
        });
        s.route("XiaLaoShi/ws/shipping/schedule/searchShippingSchedule", true, (c, srv) -> {
            JsonObject q = c.body;
            if (q == null || blank(q, "departure") || blank(q, "destination") || blank(q, "dateTime")) {
                return BackendServer.fail("3001", "请填写起运地、目的地和日期");
            }
            String dateField = q.has("dateType") && q.get("dateType").getAsInt() == 1 ? "destinationPortTime" : "departurePortTime";
            Set<String> ships = names(q, "shipCompanyNames"), docks = names(q, "dockNames");
            Set<String> allShips = new LinkedHashSet<>(), allDocks = new LinkedHashSet<>();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : srv.list("schedules")) {
                JsonObject o = e.getAsJsonObject();
                if (!at(o, q, "departure") || !at(o, q, "destination") || !Routes.str(o, dateField).startsWith(Routes.str(q, "dateTime") + " ")) continue;
                String ship = Routes.str(o, "shipCompanyName"), from = Routes.str(o, "departurePort"), to = Routes.str(o, "destinationPort");
                allShips.add(ship);
                allDocks.add(from);
                allDocks.add(to);
                if ((ships.isEmpty() || ships.contains(ship)) && (docks.isEmpty() || docks.contains(from) || docks.contains(to))) found.add(o);
            }
            String orderBy = Arrays.asList("destinationPortTime", "days").contains(Routes.str(q, "orderBy")) ? Routes.str(q, "orderBy") : "departurePortTime";
            Comparator<JsonObject> order = "days".equals(orderBy) ? Comparator.comparingInt(o -> o.get("days").getAsInt())
                    : Comparator.comparing(o -> Routes.str(o, orderBy));
            found.sort("DESC".equals(Routes.str(q, "orderType")) ? order.reversed() : order);
            JsonObject out = new JsonObject();
            out.add("list", srv.gson.toJsonTree(found));
            out.add("shipCompanyNames", srv.gson.toJsonTree(allShips));
            out.add("dockNames", srv.gson.toJsonTree(allDocks));
            return BackendServer.ok(out);
        });
        s.route("ExampleApp/ws/shipping/schedule/share", false, (c, srv) -> {
            String json = c.p("params") == null ? null : BackendServer.decrypt(c.p("params"));
            if (json == null) return BackendServer.fail("3002", "分享链接无效");
            return BackendServer.ok(new JsonParser().parse(json));
        });
    }

    private static JsonObject dock(JsonObject d) {
        JsonObject v = new JsonObject();
        v.addProperty("name", Routes.str(d, "name"));
        v.addProperty("type", d.get("type").getAsInt());
        return v;
    }

    private static String city(BackendServer s, String dock) {
        for (JsonElement e : s.list("docks")) if (dock.equals(Routes.str(e.getAsJsonObject(), "name"))) return Routes.str(e.getAsJsonObject(), "cityName");
        return dock;
    }

    private static boolean at(JsonObject o, JsonObject q, String side) {
        boolean area = q.has(side + "Type") && q.get(side + "Type").getAsInt() == 2;
        return Routes.str(q, side).equals(Routes.str(o, side + (area ? "Area" : "Port")));
    }

    private static boolean blank(JsonObject q, String key) {
        return Routes.str(q, key) == null || Routes.str(q, key).trim().isEmpty();
    }

    private static Set<String> names(JsonObject q, String key) {
        Set<String> out = new LinkedHashSet<>();
        String v = Routes.str(q, key);
        if (v != null) for (String n : v.split(",")) if (!n.trim().isEmpty()) out.add(n.trim());
        return out;
    }
}
