package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.AppServer.*;

/** Start-up and system data, ads, notifications, search, and the collection (statistics) posts. */
final class SystemHandlers {
    private final AppServer server;
    private final State state;
    private final Catalog catalog;

    SystemHandlers(AppServer server) {
        this.server = server;
        this.state = server.state;
        this.catalog = server.catalog;
    }

    void register() {
        server.route("/boapi/v2/system/startup/animation", r -> {
            JsonObject reply = ok();
            reply.add("animation", catalog.root.get("splash"));
            return reply;
        });
        server.route("/boapi/v2/system/template", r -> {
            JsonObject reply = ok();
            reply.add("data", catalog.root.get("template"));
            return reply;
        });
        server.route("/boapi/v2/system/config", r -> {
            JsonObject reply = ok();
            for (Map.Entry<String, JsonElement> e : catalog.root.getAsJsonObject("config").entrySet()) reply.add(e.getKey(), e.getValue());
            return reply;
        });
        server.route("/boapi/v2/system/link/detail", r -> {
            JsonObject reply = ok();
            reply.add("linkInfo", catalog.root.get("linkInfo"));
            return reply;
        });
        server.route("/v1/device/sign", this::signDevice);
        server.route("/v1/ad/content", this::adContent);
        server.route("/v1/ad/show", r -> ad(r.str("adId"), null) == null ? fail(NOT_FOUND, "no such ad") : ok());
        server.route("/boapi/v2/message/new/count", r -> unread(r.member));
        server.route("/boapi/v2/message/list", this::messages);
        server.route("/boapi/v2/message/show", this::readMessage);
        server.route("/boapi/v2/message/firebase/token/record", r -> {
            if (r.member != null) r.member.firebaseToken = r.str("token");
            return unread(r.member);
        });
        server.route("/boapi/v2/message/firebase/click/record", r -> unread(r.member));
        server.route("/boapi/v2/search", this::search);
        server.route("/boapi/v2/search/rank", this::rank);
        server.route("/boapi/v2/lable/hot/list", this::popularTags);
        server.route("/boapi/v2/search/history/list", this::searchHistory);
        server.route("/boapi/v2/user/search/history/delete", r -> {
            if (r.member == null) return notLoggedIn();
            r.member.searches.clear();
            return ok();
        });
        // Statistics posts: kept by the server (see AppServer.received) and acknowledged.
        server.route("/collection/v1/event", r -> r.str("eventId").isEmpty() ? fail(BAD_REQUEST, "eventId required") : ok());
        server.routePrefix("/collection/v1/player/", r -> ok());
        server.route("/collection/v1/cycletime", r -> {
            JsonObject cycle = new JsonObject();
            for (String k : new String[]{"vodEventCycle", "liveEventCycle", "bufferEventCycle", "qualityEventCycle", "errorEventCycle"}) {
                cycle.addProperty(k, 300);
            }
            JsonObject reply = ok();
            reply.add("cycleTime", cycle);
            return reply;
        });
    }

    // ---------------------------------------------------------------- ads

    private JsonObject signDevice(Req r) {
        String sign = state.nextId("sign-");
        state.adSigns.add(sign);
        JsonObject reply = ok();
        reply.addProperty("sign", sign);
        return reply;
    }

    private JsonObject ad(String adId, String adsense) {
        for (JsonObject a : Catalog.objects(catalog.array("ads"))) {
            if (adId != null && Catalog.s(a, "adId").equals(adId)) return a;
            if (adsense != null && Catalog.s(a, "adsense").equals(adsense)) return a;
        }
        return null;
    }

    private JsonObject adContent(Req r) {
        JsonObject a = ad(null, r.str("adsense"));
        if (a == null) {
            JsonObject reply = fail(NO_AD, "no ad for " + r.str("adsense"));
            reply.addProperty("adType", r.str("adsense"));
            return reply;
        }
        JsonObject reply = ok();
        reply.add("adInfo", a);
        return reply;
    }

    // ---------------------------------------------------------------- notifications

    private JsonObject unread(Member m) {
        int n = 0;
        for (JsonObject msg : Catalog.objects(catalog.array("notifications"))) {
            if (m == null || !m.readMessages.contains(Catalog.s(msg, "id"))) n++;
        }
        JsonObject reply = ok();
        reply.addProperty("count", n);
        return reply;
    }

    private JsonObject messages(Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject msg : Catalog.objects(catalog.array("notifications"))) {
            JsonObject o = msg.deepCopy();
            o.remove("daysAgo");
            o.addProperty("showType", r.member != null && r.member.readMessages.contains(Catalog.s(msg, "id")) ? "1" : "0");
            items.add(o);
        }
        items.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
        return paged(r, "messages", items);
    }

    private JsonObject readMessage(Req r) {
        String id = r.str("messageId").isEmpty() ? r.str("id") : r.str("messageId");
        boolean known = false;
        for (JsonObject msg : Catalog.objects(catalog.array("notifications"))) known |= Catalog.s(msg, "id").equals(id);
        if (!known) return fail(NOT_FOUND, "no such message");
        if (r.member != null) r.member.readMessages.add(id);
        return ok();
    }

    // ---------------------------------------------------------------- search

    private static boolean matches(String keyword, String... texts) {
        for (String t : texts) if (t.toLowerCase().contains(keyword)) return true;
        return false;
    }

    /** type: vod, live, article, tordaria, member, or a comma list; none = all. */
    private JsonObject search(Req r) {
        String keyword = r.str("keyword").trim();
        if (keyword.isEmpty()) return fail(BAD_REQUEST, "keyword required");
        String k = keyword.toLowerCase();
        String type = r.str("type");
        List<JsonObject> found = new ArrayList<>();
        for (String t : new String[]{"vod", "live", "article", "tordaria"}) {
            if (!type.isEmpty() && !List.of(type.split(",")).contains(t)) continue;
            for (Map.Entry<String, JsonObject> e : catalog.source(t).entrySet()) {
                JsonObject src = e.getValue();
                if (!matches(k, Catalog.s(src, "name"), Catalog.s(src, "title"), Catalog.s(src, "channelName"), Catalog.s(src, "actor"))) continue;
                JsonObject c = state.card(t, e.getKey());
                c.addProperty("id", e.getKey());
                c.addProperty("episodeUpdate", Catalog.s(c, "episodeUpdated"));
                found.add(c);
                state.searchHits.merge(e.getKey(), 1, Integer::sum);
            }
        }
        if (type.isEmpty() || List.of(type.split(",")).contains("member")) {
            for (Member m : state.members.values()) {
                if (!matches(k, m.nickName)) continue;
                JsonObject c = new JsonObject();
                c.addProperty("id", m.memberId);
                c.addProperty("memberId", m.memberId);
                c.addProperty("type", "member");
                c.addProperty("nickName", m.nickName);
                c.addProperty("avatar", m.avatar);
                c.addProperty("signature", m.aboutMe);
                c.addProperty("isSubscribe", State.yn(r.member != null && r.member.following.contains(m.memberId)));
                found.add(c);
            }
        }
        if (r.member != null) {
            r.member.searches.remove(keyword);
            r.member.searches.add(0, keyword);
        }
        JsonObject page = paged(r, "content", found);
        JsonObject group = new JsonObject();
        group.addProperty("type", type);
        group.add("content", page.get("content"));
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject reply = ok();
        reply.add("contents", groups);
        reply.add("pageCount", page.get("pageCount"));
        return reply;
    }

    private int searchCount(JsonObject src, String id) {
        return (src.has("searchCount") ? src.get("searchCount").getAsInt() : 0) + state.searchHits.getOrDefault(id, 0);
    }

    /** The most searched content of a type (default article). */
    private JsonObject rank(Req r) {
        String type = r.str("type").isEmpty() ? "article" : r.str("type");
        List<JsonObject> items = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : catalog.source(type).entrySet()) {
            JsonObject c = state.card(type, e.getKey());
            c.addProperty("searchCount", searchCount(e.getValue(), e.getKey()));
            if (!c.has("commentCount")) c.addProperty("commentCount", state.commentCount(e.getKey()));
            if (!c.has("nickName")) c.addProperty("nickName", "");
            items.add(c);
        }
        items.sort(Comparator.comparingInt((JsonObject o) -> o.get("searchCount").getAsInt()).reversed());
        return paged(ok(), "contents", items.subList(0, Math.min(10, items.size())), r.integer("page", 0), r.integer("pageSize", -1));
    }

    private JsonObject popularTags(Req r) {
        JsonArray labels = new JsonArray();
        for (JsonObject t : Catalog.objects(catalog.array("popularTags"))) {
            if (r.str("type").isEmpty() || r.str("type").equals(Catalog.s(t, "type"))) labels.add(t);
        }
        JsonObject reply = ok();
        reply.add("labels", labels);
        return reply;
    }

    private JsonObject searchHistory(Req r) {
        if (r.member == null) return notLoggedIn();
        JsonArray keywords = new JsonArray();
        for (String s : r.member.searches) {
            JsonObject k = new JsonObject();
            k.addProperty("keyword", s);
            k.addProperty("labelName", s);
            keywords.add(k);
        }
        JsonObject reply = ok();
        reply.add("keywords", keywords);
        return reply;
    }
}
