// Stand-in backend: invoice headers, kept per account; headers the company added are shown to its members read-only;
// a shared header's link shows that header.
package xia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class InvoiceRoutes {
    private static final String[] FIELDS = {"headerType", "headerName", "taxNo", "openingBank", "bankAccount", "companyAddress", "phone", "mail", "isDefault"};

    private InvoiceRoutes() {
    }

    static void install(BackendServer s) {
        s.route("XiaLaoShi/ws/invoiceHeader/getList", true, (c, srv) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : srv.list("invoiceHeaders")) if (visible(c.user, e.getAsJsonObject())) out.add(e);
            JsonObject data = new JsonObject();
            data.add("invoiceHeaderList", out);
            return BackendServer.ok(data);
        });
        s.route("XiaLaoShi/ws/invoiceHeader/getById", true, (c, srv) -> {
            JsonObject h = find(srv, c.user, c.i("id", -1));
            return h == null || h.get("isCompanyAdd").getAsInt() != c.i("isCompanyAdd", 0)
                    ? BackendServer.fail("3001", "发票抬头不存在") : BackendServer.ok(h);
        });
        s.route("XiaLaoShi/ws/invoiceHeader/add", true, (c, srv) -> {
            JsonObject h = new JsonObject();
            int id = 1;
            for (JsonElement e : srv.list("invoiceHeaders")) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
            h.addProperty("id", id);
            h.addProperty("userId", c.user.get("userId").getAsInt());
            h.addProperty("isCompanyAdd", 0);
            JsonObject refused = save(srv, c, h);
            if (refused == null) srv.list("invoiceHeaders").add(h);
            return refused != null ? refused : BackendServer.ok(h);
        });
        s.route("XiaLaoShi/ws/invoiceHeader/update", true, (c, srv) -> {
            JsonObject h = c.body == null || !c.body.has("id") ? null : find(srv, c.user, c.body.get("id").getAsInt());
            if (h == null) return BackendServer.fail("3001", "发票抬头不存在");
            if (h.get("isCompanyAdd").getAsInt() == 1) return BackendServer.fail("3005", "公司添加的抬头不能修改");
            JsonObject refused = save(srv, c, h);
            return refused != null ? refused : BackendServer.ok(h);
        });
        s.route("XiaLaoShi/ws/invoiceHeader/delete", true, (c, srv) -> {
            String ids = c.p("ids") == null ? "" : c.p("ids");
            for (String id : ids.split(",")) {
                JsonObject h = find(srv, c.user, id.trim().matches("\\d+") ? Integer.parseInt(id.trim()) : -1);
                if (h == null) return BackendServer.fail("3001", "发票抬头不存在");
                if (h.get("isCompanyAdd").getAsInt() == 1) return BackendServer.fail("3006", "公司添加的抬头不能删除");
            }
            for (String id : ids.split(",")) srv.list("invoiceHeaders").remove(find(srv, c.user, Integer.parseInt(id.trim())));
            return BackendServer.ok(null);
        });
        // The share links that the list and the detail build; they open without a login, so the header is taken by its id alone.
        for (String path : new String[]{"XiaLaoShi/ws/invoiceHeader/share", "ExampleApp/ws/invoiceHeader/share"}) {
            s.route(path, false, (c, srv) -> {
                String params = c.p("params") == null ? null : BackendServer.decrypt(c.p("params"));
                String id = params == null || !params.matches("id=\\d+&.*") ? null : params.substring(3, params.indexOf('&'));
                for (JsonElement e : srv.list("invoiceHeaders")) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(id)) return BackendServer.ok(e);
                }
                return BackendServer.fail("3002", "分享链接无效");
            });
        }
    }

    private static boolean visible(JsonObject user, JsonObject h) {
        return h.get("isCompanyAdd").getAsInt() == 1 ? h.get("companyId").getAsString().equals(Routes.str(user, "companyId"))
                : h.get("userId").getAsInt() == user.get("userId").getAsInt();
    }

    private static JsonObject find(BackendServer srv, JsonObject user, int id) {
        for (JsonElement e : srv.list("invoiceHeaders")) {
            JsonObject h = e.getAsJsonObject();
            if (h.get("id").getAsInt() == id && visible(user, h)) return h;
        }
        return null;
    }

    /** Checks the posted header and copies its fields into h; answers the refusal, or null when stored. */
    private static JsonObject save(BackendServer srv, BackendServer.Call c, JsonObject h) {
        JsonObject b = c.body == null ? new JsonObject() : c.body;
        String name = Routes.str(b, "headerName");
        int type = b.has("headerType") ? b.get("headerType").getAsInt() : 1;
        if (name == null || name.trim().isEmpty()) return BackendServer.fail("3002", "请填写抬头名称");
        if (type == 1 && (Routes.str(b, "taxNo") == null || Routes.str(b, "taxNo").trim().isEmpty())) {
            return BackendServer.fail("3003", "单位抬头须填写税号");
        }
        for (JsonElement e : srv.list("invoiceHeaders")) {
            JsonObject o = e.getAsJsonObject();
            if (o != h && visible(c.user, o) && o.get("headerType").getAsInt() == type && name.trim().equals(Routes.str(o, "headerName"))) {
                return BackendServer.fail("3004", "该发票抬头已存在");
            }
        }
        for (String f : FIELDS) h.add(f, b.has(f) ? b.get(f) : null);
        h.addProperty("headerType", type);
        h.addProperty("headerName", name.trim());
        if (!b.has("isDefault")) h.addProperty("isDefault", 0);
        if (h.get("isDefault").getAsInt() == 1) {
            for (JsonElement e : srv.list("invoiceHeaders")) {
                JsonObject o = e.getAsJsonObject();
                if (o != h && o.get("isCompanyAdd").getAsInt() == 0 && visible(c.user, o)) o.addProperty("isDefault", 0);
            }
        }
        return null;
    }
}
