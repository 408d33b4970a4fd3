// Stand-in backend: home page: sign-in, functions, praise and comments.
package xia.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

final class HomeRoutes {
    static final int SIGN_IN_SCORE = 10;

    private HomeRoutes() {
    }

    static void install(BackendServer s) {
        s.route("XiaLaoShi/ws/sign/signIn", true, (c, srv) -> {
            LocalDate today = LocalDate.now();
            String last = Routes.str(c.user, "lastSignIn");
            if (today.toString().equals(last)) return BackendServer.fail("3001", "今日已签到");
            int count = today.minusDays(1).toString().equals(last) && c.user.has("signInCount") ? c.user.get("signInCount").getAsInt() + 1 : 1;
            int points = (c.user.has("points") ? c.user.get("points").getAsInt() : 0) + SIGN_IN_SCORE;
            c.user.addProperty("lastSignIn", today.toString());
            c.user.addProperty("signInCount", count);
            c.user.addProperty("points", points);
            JsonObject out = new JsonObject();
            out.addProperty("addScore", SIGN_IN_SCORE);
            out.addProperty("continueSignInCount", count);
            out.addProperty("totalScore", points);
            return BackendServer.ok(out);
        });
        s.route("XiaLaoShi/ws/indexFunction/getById", true, (c, srv) -> {
            JsonObject f = function(c, srv);
            return f == null ? BackendServer.fail("3002", "功能不存在") : BackendServer.ok(detail(f, c, srv));
        });
        s.route("XiaLaoShi/ws/indexFunction/praise", true, (c, srv) -> {
            JsonObject f = function(c, srv);
            if (f == null) return BackendServer.fail("3002", "功能不存在");
            if (mine(srv, "functionPraises", f, c) != null) return BackendServer.fail("3003", "已点赞");
            srv.list("functionPraises").add(entry(f, c));
            f.addProperty("praiseCount", count(f, "praiseCount") + 1);
            return BackendServer.ok(detail(f, c, srv));
        });
        s.route("XiaLaoShi/ws/indexFunction/comment", true, (c, srv) -> {
            JsonObject f = function(c, srv);
            if (f == null) return BackendServer.fail("3002", "功能不存在");
            String text = c.p("comment") == null ? "" : c.p("comment").trim();
            if (text.isEmpty()) return BackendServer.fail("3004", "评论内容不能为空");
            if (mine(srv, "functionComments", f, c) != null) return BackendServer.fail("3005", "已评论");
            JsonObject e = entry(f, c);
            e.addProperty("comment", text);
            srv.list("functionComments").add(e);
            f.addProperty("commentCount", count(f, "commentCount") + 1);
            return BackendServer.ok(detail(f, c, srv));
        });
    }

    static JsonObject function(BackendServer.Call c, BackendServer srv) {
        for (JsonElement e : srv.list("functions")) {
            if (String.valueOf(e.getAsJsonObject().get("id").getAsLong()).equals(c.p("id"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The function as the app's FunctionDetail sees it: its text and pictures, the praise count, and the caller's praise and comment. */
    static JsonObject detail(JsonObject f, BackendServer.Call c, BackendServer srv) {
        JsonObject d = new JsonObject();
        d.addProperty("functionName", Routes.str(f, "functionName"));
        for (JsonElement e : srv.list("functionDetails")) {
            JsonObject x = e.getAsJsonObject();
            if (x.get("id").getAsLong() == f.get("id").getAsLong()) {
                d.addProperty("description", Routes.str(x, "description"));
                d.add("pictures", x.get("pictures"));
            }
        }
        if (!d.has("pictures")) d.add("pictures", new JsonObject());
        d.addProperty("praiseNum", count(f, "praiseCount"));
        d.addProperty("praise", mine(srv, "functionPraises", f, c) != null);
        JsonObject comment = mine(srv, "functionComments", f, c);
        if (comment != null) d.addProperty("comment", comment.get("comment").getAsString());
        return d;
    }

    static JsonObject mine(BackendServer srv, String list, JsonObject f, BackendServer.Call c) {
        for (JsonElement e : srv.list(list)) {
            JsonObject x = e.getAsJsonObject();
            if (x.get("functionId").getAsLong() == f.get("id").getAsLong() && x.get("userId").getAsInt() == c.user.get("userId").getAsInt()) return x;
        }
        return null;
    }

    static JsonObject entry(JsonObject f, BackendServer.Call c) {
        JsonObject e = new JsonObject();
        e.addProperty("functionId", f.get("id").getAsLong());
        e.addProperty("userId", c.user.get("userId").getAsInt());
        e.addProperty("userName", Routes.str(c.user, "userName"));
        return e;
    }

    static int count(JsonObject f, String key) {
        return f.has(key) ? f.get(key).getAsInt() : 0;
    }
}
