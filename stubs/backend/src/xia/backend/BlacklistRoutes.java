// Stand-in backend: the blacklist and public areas.
package xia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class BlacklistRoutes {
    private static final String[] INTS = {"type", "entrustOrAgent", "provinceId", "cityId"};

    private BlacklistRoutes() {
    }

    static void install(BackendServer s) {
        s.route("XiaLaoShi/ws/integrityPlatform/blackListSearch", true, (c, srv) -> {
            String key = c.p("keyWord") == null ? "" : c.p("keyWord").trim();
            int type = c.i("type", 0);
            JsonArray all = srv.list("blacklist"), hits = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject b = all.get(i).getAsJsonObject();
                if (matches(b, key) && ofType(b, type)) hits.add(view(b, c, srv));
            }
            return page(hits, c);
        });
        s.route("XiaLaoShi/ws/integrityPlatform/blackDetail", true, (c, srv) -> {
            JsonObject b = find(srv, c.p("blackId"));
            if (b == null) return BackendServer.fail("4001", "记录不存在");
            b.addProperty("readingNumber", count(b, "readingNumber") + 1);
            return BackendServer.ok(view(b, c, srv));
        });
        s.route("XiaLaoShi/ws/integrityPlatform/saveBlackLike", true, (c, srv) -> {
            JsonObject b = find(srv, c.p("blackId"));
            if (b == null) return BackendServer.fail("4001", "记录不存在");
            JsonElement mine = like(srv, b, c);
            boolean want = c.i("likeState", 1) == 1;
            if (want == (mine != null)) return BackendServer.fail("4002", want ? "已点赞" : "尚未点赞");
            if (want) {
                JsonObject l = new JsonObject();
                l.addProperty("blackId", b.get("blackId").getAsString());
                l.addProperty("userId", c.user.get("userId").getAsInt());
                srv.list("blackLikes").add(l);
            } else {
                srv.list("blackLikes").remove(mine);
            }
            b.addProperty("likeNumber", count(b, "likeNumber") + (want ? 1 : -1));
            return BackendServer.ok(null);
        });
        s.route("XiaLaoShi/ws/integrityPlatform/blackCommentList", true, (c, srv) -> {
            if (find(srv, c.p("blackId")) == null) return BackendServer.fail("4001", "记录不存在");
            JsonArray all = srv.list("blackComments"), hits = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                if (all.get(i).getAsJsonObject().get("blackId").getAsString().equals(c.p("blackId"))) hits.add(all.get(i));
            }
            return page(hits, c);
        });
        s.route("XiaLaoShi/ws/integrityPlatform/saveBlackComment", true, (c, srv) -> {
            JsonObject b = find(srv, c.p("blackId"));
            if (b == null) return BackendServer.fail("4001", "记录不存在");
            String text = c.p("content") == null ? "" : c.p("content").trim();
            if (text.isEmpty()) return BackendServer.fail("4003", "评论内容不能为空");
            JsonObject m = new JsonObject();
            m.addProperty("commentId", "M" + (srv.list("blackComments").size() + 1));
            m.addProperty("blackId", b.get("blackId").getAsString());
            m.addProperty("userName", Routes.str(c.user, "userName"));
            m.addProperty("isAnonymity", c.i("isAnonymity", 0));
            m.addProperty("commentTime", String.valueOf(System.currentTimeMillis()));
            m.addProperty("content", text);
            srv.list("blackComments").add(m);
            b.addProperty("commentNumber", count(b, "commentNumber") + 1);
            return BackendServer.ok(null);
        });
        s.route("XiaLaoShi/ws/integrityPlatform/blackReport", true, (c, srv) -> {
            for (String f : new String[]{"name", "subjectId", "breachContractTime", "breachContractPlace", "breachContractType"}) {
                if (c.p(f) == null || c.p(f).trim().isEmpty()) return BackendServer.fail("4004", "缺少" + f);
            }
            if (c.i("type", -1) < 0 || c.i("type", -1) > 2) return BackendServer.fail("4005", "未知的主体类型");
            for (JsonElement e : srv.list("blacklist")) {
                JsonObject b = e.getAsJsonObject();
                if (c.p("subjectId").equals(Routes.str(b, "subjectId")) && c.p("breachContractTime").equals(Routes.str(b, "breachContractTime"))
                        && c.p("breachContractType").equals(Routes.str(b, "breachContractType"))) {
                    return BackendServer.fail("4006", "该违约已举报");
                }
            }
            JsonObject b = new JsonObject();
            c.params.forEach(b::addProperty);
            for (String f : INTS) b.addProperty(f, c.i(f, 0));
            b.addProperty("blackId", "B" + (srv.list("blacklist").size() + 1));
            b.addProperty("reporterId", c.user.get("userId").getAsInt());
            b.addProperty("state", 0);
            srv.list("blacklist").add(b);
            return BackendServer.ok(null);
        });
        s.route("XiaLaoShi/ws/public/area/findPublicAreaByParentId", false, (c, srv) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : srv.list("areas")) {
                JsonObject a = e.getAsJsonObject();
                if (String.valueOf(a.get("parentId").getAsInt()).equals(c.p("parentId"))) out.add(a);
            }
            return BackendServer.ok(out);
        });
    }

    static boolean matches(JsonObject b, String key) {
        if (key.isEmpty()) return true;
        for (String f : new String[]{"name", "subjectId", "carNumber"}) {
            String v = Routes.str(b, f);
            if (v != null && v.toLowerCase().contains(key.toLowerCase())) return true;
        }
        return false;
    }

    /** Filter 1 enterprises, 2 individuals (people and drivers), 3 carriers, 4 consignors; 0 all. */
    static boolean ofType(JsonObject b, int type) {
        int subject = b.get("type").getAsInt(), side = b.get("entrustOrAgent").getAsInt();
        return type == 0 || type == 1 && subject == 0 || type == 2 && subject != 0 || type == 3 && side != 1 || type == 4 && side == 1;
    }

    static JsonObject view(JsonObject b, BackendServer.Call c, BackendServer srv) {
        JsonObject v = b.deepCopy();
        v.addProperty("likeState", like(srv, b, c) == null ? 0 : 1);
        return v;
    }

    static JsonElement like(BackendServer srv, JsonObject b, BackendServer.Call c) {
        for (JsonElement e : srv.list("blackLikes")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("blackId").getAsString().equals(b.get("blackId").getAsString()) && l.get("userId").getAsInt() == c.user.get("userId").getAsInt()) return e;
        }
        return null;
    }

    static JsonObject find(BackendServer srv, String blackId) {
        for (JsonElement e : srv.list("blacklist")) {
            if (e.getAsJsonObject().get("blackId").getAsString().equals(blackId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** One page (pageNo from 1, pageSize) of the hits, with the page info the app reads. */
    static JsonObject page(JsonArray hits, BackendServer.Call c) {
        int no = Math.max(1, c.i("pageNo", 1)), size = Math.max(1, c.i("pageSize", 10));
        JsonArray out = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(hits.size(), no * size); i++) out.add(hits.get(i));
        JsonObject answer = BackendServer.ok(out), page = new JsonObject();
        page.addProperty("currentPage", no);
        page.addProperty("totalCount", hits.size());
        answer.add("page", page);
        return answer;
    }

    static int count(JsonObject b, String key) {
        return b.has(key) ? b.get(key).getAsInt() : 0;
    }
}
