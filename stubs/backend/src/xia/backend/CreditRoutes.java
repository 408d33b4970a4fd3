// Stand-in backend: person, vehicle and enterprise lookup.
package xia.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CreditRoutes {
    private CreditRoutes() {
    }

    static void install(BackendServer s) {
        s.route("XiaLaoShi/ws/credit/searchVehicleInfo", true, (c, srv) -> find(srv, "creditVehicles", "vehicleNo", c.p("vehicleNo"), null, false));
        s.route("XiaLaoShi/ws/credit/searchPersonInfo", true, (c, srv) -> find(srv, "creditPersons", "cardNo", c.p("cardNo"), c.p("name"), false));
        s.route("XiaLaoShi/ws/credit/searchEnterpriseInfo", true, (c, srv) -> find(srv, "creditEnterprises", "enterpriseName", c.p("name"), null, true));
    }

    /** The first record whose key equals (or, for names, contains) the condition, ignoring case; a person's name must match too. */
    private static JsonObject find(BackendServer srv, String list, String key, String value, String name, boolean part) {
        if (value == null || value.trim().isEmpty()) return BackendServer.fail("4201", "请输入查询条件");
        String v = value.trim().toUpperCase();
        for (JsonElement e : srv.list(list)) {
            JsonObject r = e.getAsJsonObject();
            String have = Routes.str(r, key).toUpperCase();
            if ((part ? have.contains(v) : have.equals(v)) && (name == null || name.trim().equals(Routes.str(r, "name")))) {
                return BackendServer.ok(r);
            }
        }
        return BackendServer.ok(null);
    }
}
