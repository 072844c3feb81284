package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.AppServer.*;

/** Portal and playback: menus and their rows, categories, VOD, live channels with EPG, play auth. */
final class ContentHandlers {
    private final AppServer server;
    private final State state;
    private final Catalog catalog;

    ContentHandlers(AppServer server) {
        this.server = server;
        this.state = server.state;
        this.catalog = server.catalog;
    }

    void register() {
        server.route("/boapi/v2/portal/menu/list", this::menus);
        server.route("/boapi/v2/portal/menu/recommend/list", this::menuRecommend);
        server.route("/boapi/v1/portal/special/detail", this::special);
        server.route("/boapi/v2/portal/category/list", this::categories);
        server.route("/boapi/v2/portal/category/content/list", this::categoryContent);
        server.route("/boapi/v2/vod/content/detail", this::vodDetail);
        server.route("/boapi/v2/vod/seasons/detail", this::seasons);
        server.route("/boapi/v2/vod/content/recommend/related", this::relatedVod);
        server.route("/boapi/v2/vod/content/rate", this::rate);
        server.route("/boapi/v2/vod/filter/group/list", this::filterGroups);
        server.route("/boapi/v2/vod/filter/content/list", this::filterContent);
        server.route("/boapi/v2/livetv/channel/detail", this::channelDetail);
        server.route("/boapi/v2/livetv/channel/program", this::channelProgram);
        server.route("/boapi/v1/channel/recommend/related", this::relatedToChannel);
        server.route("/boapi/v2/play/playback/auth", this::playAuth);
        server.route("/boapi/v2/shortvideo/playback/auth", this::shortVideoAuth);
    }

    // ---------------------------------------------------------------- portal

    private JsonObject menuOut(JsonObject m, boolean withChildren) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"menuId", "menuName", "type", "icon", "focusIcon", "categoryId"}) {
            if (m.has(k)) o.add(k, m.get(k));
        }
        if (withChildren) {
            JsonArray children = new JsonArray();
            for (JsonObject c : Catalog.objects(m.getAsJsonArray("children"))) children.add(menuOut(c, false));
            o.add("childMenus", children);
        }
        return o;
    }

    /** menuId 0: the top menus; otherwise the child menus of that menu. */
    private JsonObject menus(Req r) {
        int menuId = r.integer("menuId", 0);
        boolean withChildren = "true".equals(r.str("isRequiredChildNode"));
        List<JsonObject> source = menuId == 0 ? Catalog.objects(catalog.array("menus"))
                : catalog.menus.containsKey(String.valueOf(menuId)) ? Catalog.objects(catalog.menus.get(String.valueOf(menuId)).getAsJsonArray("children")) : null;
        if (source == null) return fail(NOT_FOUND, "no such menu");
        JsonArray out = new JsonArray();
        for (JsonObject m : source) out.add(menuOut(m, withChildren));
        JsonObject reply = ok();
        reply.add("menus", out);
        return reply;
    }

    private JsonObject menuRecommend(Req r) {
        int menuId = r.integer("menuId", 0);
        JsonObject menu = catalog.menus.get(String.valueOf(menuId));
        if (menu == null) return fail(NOT_FOUND, "no such menu");
        JsonArray rows = new JsonArray();
        for (JsonObject row : Catalog.objects(menu.getAsJsonArray("recommend"))) {
            JsonObject out = new JsonObject();
            out.addProperty("title", Catalog.s(row, "title"));
            out.addProperty("isDisplayTitle", row.has("isDisplayTitle") ? Catalog.s(row, "isDisplayTitle") : "Y");
            out.addProperty("style", Catalog.s(row, "style"));
            out.addProperty("poster", Catalog.s(row, "poster"));
            out.addProperty("categoryId", Catalog.s(row, "categoryId"));
            out.addProperty("menuId", Catalog.s(row, "menuId"));
            out.addProperty("childMenuId", Catalog.s(row, "childMenuId"));
            out.addProperty("jumpMenu", row.has("jumpMenu") ? Catalog.s(row, "jumpMenu") : "N");
            JsonArray contents = new JsonArray();
            int sort = 0;
            for (JsonElement item : row.getAsJsonArray("items")) {
                JsonObject rc = rContent(item, sort++);
                if (rc != null) contents.add(rc);
            }
            out.add("rContent", contents);
            rows.add(out);
        }
        JsonObject m = new JsonObject();
        m.addProperty("menuId", menuId);
        m.add("recommend", rows);
        JsonArray menus = new JsonArray();
        menus.add(m);
        JsonObject reply = ok();
        reply.add("menus", menus);
        return reply;
    }

    /** One entry of a recommendation row: "type:id" from the catalog (url: its id, short videos keep their media url), or an inline object (url, ad). */
    private JsonObject rContent(JsonElement item, int sort) {
        JsonObject rc;
        if (item.isJsonObject()) {
            rc = item.getAsJsonObject().deepCopy();
        } else {
            String[] ref = item.getAsString().split(":", 2);
            if (ref[0].equals("category")) {
                JsonObject cat = catalog.category(Integer.parseInt(ref[1]));
                if (cat == null) return null;
                rc = new JsonObject();
                rc.addProperty("type", "category");
                rc.addProperty("title", Catalog.s(cat, "categoryName"));
                rc.addProperty("resAssetId", ref[1]);
                rc.addProperty("categoryId", ref[1]);
            } else {
                rc = state.card(ref[0], ref[1]);
                if (rc == null) return null;
                rc.addProperty("resAssetId", ref[1]);
            }
            // The app opens VOD, live, category and special cards by the id in url.
            if (!rc.has("url")) rc.addProperty("url", ref[1]);
        }
        for (String k : new String[]{"title", "icon", "url", "poster", "vPoster", "markUrl", "markPosition", "resAssetId",
                "memberId", "nickName"}) {
            if (!rc.has(k)) rc.addProperty(k, "");
        }
        if (!rc.has("images")) rc.add("images", new JsonArray());
        rc.addProperty("sort", sort);
        rc.addProperty("isDisplayTitle", "Y");
        return rc;
    }

    private JsonObject special(Req r) {
        JsonObject sp = catalog.specials.get(r.str("specialId"));
        if (sp == null) return fail(NOT_FOUND, "no such special");
        JsonObject head = new JsonObject();
        for (String k : new String[]{"specialId", "specialName", "hitCount", "createTime", "poster"}) head.add(k, sp.get(k));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject it : Catalog.objects(sp.getAsJsonArray("items"))) {
            String[] ref = Catalog.s(it, "ref").split(":", 2);
            JsonObject c = state.card(ref[0], ref[1]);
            if (c == null) continue;
            c.addProperty("contentId", ref[1]);
            c.addProperty("style", Catalog.s(it, "style"));
            if (!c.has("images")) {
                JsonArray images = new JsonArray();
                images.add(Catalog.s(c, "poster"));
                c.add("images", images);
            }
            items.add(c);
        }
        JsonObject reply = paged(r, "contents", items);
        reply.add("special", head);
        return reply;
    }

    /** The categories of a media type under a parent (none or "0": the top ones), each with its children. */
    private JsonObject categories(Req r) {
        String mediaType = r.str("mediaType").isEmpty() ? "vod" : r.str("mediaType");
        int parent = r.integer("categoryId", 0);
        List<JsonObject> all = Catalog.objects(catalog.array("categories"));
        JsonArray out = new JsonArray();
        for (JsonObject c : all) {
            if (!Catalog.s(c, "mediaType").equals(mediaType) || c.get("parentId").getAsInt() != parent) continue;
            JsonObject cat = new JsonObject();
            cat.add("categoryId", c.get("categoryId"));
            cat.add("categoryName", c.get("categoryName"));
            JsonArray children = new JsonArray();
            for (JsonObject child : all) {
                if (child.get("parentId").getAsInt() != c.get("categoryId").getAsInt()) continue;
                JsonObject x = new JsonObject();
                x.add("categoryId", child.get("categoryId"));
                x.add("categoryName", child.get("categoryName"));
                children.add(x);
            }
            cat.add("categorys", children);
            out.add(cat);
        }
        JsonObject reply = ok();
        reply.add("categorys", out);
        return reply;
    }

    /** Content of a category (no categoryId: all) of one media type, paged. */
    private JsonObject categoryContent(Req r) {
        String mediaType = r.str("mediaType").isEmpty() ? "vod" : r.str("mediaType");
        String categoryId = r.str("categoryId");
        List<JsonObject> items = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : catalog.source(mediaType).entrySet()) {
            if (!categoryId.isEmpty() && !Catalog.inList(e.getValue(), "categoryIds", categoryId)) continue;
            items.add(state.card(mediaType, e.getKey()));
        }
        return paged(r, "contents", items);
    }

    // ---------------------------------------------------------------- VOD

    private JsonObject progress(Member m, String assetId) {
        if (m != null) for (JsonObject h : m.history) if (Catalog.s(h, "assetId").equals(assetId)) return h;
        return null;
    }

    private JsonArray episodesWithProgress(JsonObject vod, Member m) {
        JsonArray out = new JsonArray();
        JsonObject h = progress(m, Catalog.s(vod, "contentId"));
        for (JsonObject ep : Catalog.objects(vod.getAsJsonArray("episodes"))) {
            JsonObject e = ep.deepCopy();
            boolean current = h != null && Catalog.s(h, "playId").equals(Catalog.s(ep, "contentId"));
            e.addProperty("playProgress", current ? Catalog.s(h, "playProgress") : "0");
            e.addProperty("isLock", State.yn(!state.entitled(m, vod.getAsJsonArray("productIds"))));
            out.add(e);
        }
        return out;
    }

    private String rating(JsonObject vod) {
        Map<String, Double> rs = state.ratings.get(Catalog.s(vod, "contentId"));
        if (rs == null || rs.isEmpty()) return Catalog.s(vod, "rate");
        double sum = Double.parseDouble(Catalog.s(vod, "rate"));
        for (double d : rs.values()) sum += d;
        return String.format("%.1f", sum / (rs.size() + 1));
    }

    private JsonObject vodDetail(Req r) {
        JsonObject vod = catalog.vods.get(r.str("contentId"));
        if (vod == null) return fail(NOT_FOUND, "no such content");
        JsonObject info = vod.deepCopy();
        String id = Catalog.s(vod, "contentId");
        String fav = State.yn(state.favourite(r.member, id));
        info.addProperty("isFavorites", state.favourite(r.member, id));
        info.addProperty("favorites", fav);
        info.addProperty("rate", rating(vod));
        JsonObject h = progress(r.member, id);
        info.addProperty("playProgress", h == null ? "0" : Catalog.s(h, "playProgress"));
        info.addProperty("playSort", h == null ? "" : Catalog.s(h, "playSort"));
        boolean entitled = state.entitled(r.member, vod.getAsJsonArray("productIds"));
        // The app opens its download dialog when this is null, and the purchase of offline download otherwise.
        info.add("offlineDownloadAuth", r.member != null && entitled ? JsonNull.INSTANCE : new JsonPrimitive("N"));
        info.add("episodes", episodesWithProgress(vod, r.member));
        JsonArray actors = new JsonArray();
        int n = 0;
        for (String name : Catalog.s(vod, "actor").split(",\\s*")) {
            JsonObject a = new JsonObject();
            a.addProperty("id", id + "-actor" + (++n));
            a.addProperty("avatar", catalog.url("/img/actor/" + id + "-" + n + ".png"));
            a.addProperty("name", name);
            actors.add(a);
        }
        info.add("actors", actors);
        JsonArray ads = new JsonArray();
        if ("Y".equals(Catalog.s(vod, "isAds"))) {
            for (JsonObject ad : Catalog.objects(catalog.array("ads"))) {
                JsonObject a = new JsonObject();
                a.addProperty("ads", Catalog.s(ad, "adsense"));
                a.addProperty("num", 1);
                ads.add(a);
            }
        }
        info.add("adsList", ads);
        info.add("tracks", new JsonArray());
        JsonObject reply = ok();
        reply.add("contentInfo", info);
        return reply;
    }

    private JsonObject seasons(Req r) {
        String seasonsId = r.str("seasonsAssetId");
        JsonArray contents = new JsonArray();
        for (JsonObject vod : catalog.vods.values()) {
            if (seasonsId.isEmpty() || !Catalog.s(vod, "seasonsAssetId").equals(seasonsId)) continue;
            JsonObject c = new JsonObject();
            for (String k : new String[]{"contentId", "title", "name", "description", "actor", "director", "screenwriter", "onlineyear",
                    "star", "templateModel", "poster"}) c.add(k, vod.get(k));
            c.addProperty("rate", rating(vod));
            c.addProperty("isFavorites", state.favourite(r.member, Catalog.s(vod, "contentId")));
            c.add("episodes", episodesWithProgress(vod, r.member));
            contents.add(c);
        }
        if (contents.size() == 0) return fail(NOT_FOUND, "no such season set");
        JsonObject last = null;
        if (r.member != null) {
            for (JsonObject h : r.member.history) {
                if (Catalog.s(h, "seasonsAssetId").equals(seasonsId)) {
                    last = h;
                    break;
                }
            }
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("seasonsAssetId", seasonsId);
        detail.add("contents", contents);
        JsonObject reply = ok();
        reply.addProperty("playId", last == null ? "" : Catalog.s(last, "playId"));
        reply.addProperty("playProgress", last == null ? "0" : Catalog.s(last, "playProgress"));
        reply.addProperty("playSort", last == null ? "" : Catalog.s(last, "playSort"));
        reply.add("seasonsDetail", detail);
        return reply;
    }

    /** Titles sharing the most specific category, the title itself left out. */
    private JsonObject relatedVod(Req r) {
        JsonObject vod = catalog.vods.get(r.str("contentId"));
        if (vod == null) return fail(NOT_FOUND, "no such content");
        JsonArray cats = vod.getAsJsonArray("categoryIds");
        String cat = cats.get(cats.size() - 1).getAsString();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject other : catalog.vods.values()) {
            if (other == vod || !Catalog.inList(other, "categoryIds", cat)) continue;
            items.add(state.card("vod", Catalog.s(other, "contentId")));
        }
        return paged(r, "contents", items);
    }

    private JsonObject rate(Req r) {
        if (r.member == null) return notLoggedIn();
        if (!catalog.vods.containsKey(r.str("contentId"))) return fail(NOT_FOUND, "no such content");
        try {
            double rate = Double.parseDouble(r.str("rate"));
            state.ratings.computeIfAbsent(r.str("contentId"), k -> new java.util.HashMap<>()).put(r.member.memberId, rate);
        } catch (NumberFormatException e) {
            return fail(BAD_REQUEST, "rate must be a number");
        }
        return ok();
    }

    /** Filter groups: the VOD categories, then the label groups (year, region). */
    private JsonObject filterGroups(Req r) {
        JsonArray groups = new JsonArray();
        JsonObject cats = new JsonObject();
        cats.addProperty("groupId", "category");
        cats.addProperty("groupName", "Category");
        cats.addProperty("groupType", "category");
        JsonArray children = new JsonArray();
        for (JsonObject c : Catalog.objects(catalog.array("categories"))) {
            if (!"vod".equals(Catalog.s(c, "mediaType"))) continue;
            JsonObject x = new JsonObject();
            x.addProperty("labelId", Catalog.s(c, "categoryId"));
            x.addProperty("labelName", Catalog.s(c, "categoryName"));
            x.addProperty("type", "category");
            children.add(x);
        }
        cats.add("children", children);
        groups.add(cats);
        for (JsonObject g : Catalog.objects(catalog.array("labelGroups"))) {
            JsonObject copy = g.deepCopy();
            for (JsonElement ch : copy.getAsJsonArray("children")) ch.getAsJsonObject().addProperty("type", "label");
            groups.add(copy);
        }
        JsonObject reply = ok();
        reply.add("groups", groups);
        return reply;
    }

    /** Titles carrying every chosen category and label (comma lists, trailing commas allowed). */
    private JsonObject filterContent(Req r) {
        List<String> cats = r.list("categoryId");
        List<String> labels = r.list("labelId");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject vod : catalog.vods.values()) {
            boolean match = true;
            for (String c : cats) match &= Catalog.inList(vod, "categoryIds", c);
            for (String l : labels) match &= Catalog.inList(vod, "labelIds", l);
            if (match) items.add(state.card("vod", Catalog.s(vod, "contentId")));
        }
        return paged(r, "contents", items);
    }

    // ---------------------------------------------------------------- live

    private JsonObject channelDetail(Req r) {
        JsonObject c = catalog.channel(r.str("contentId"));
        if (c == null) return fail(NOT_FOUND, "no such channel");
        JsonObject ch = new JsonObject();
        ch.add("id", c.get("id"));
        for (String k : new String[]{"scheduleId", "channelName", "description", "poster", "phoneLogo", "padLogo", "isTimeShift",
                "timeShift", "chatRoomId", "logo"}) ch.add(k, c.get(k));
        ch.addProperty("isFavorites", State.yn(state.favourite(r.member, Catalog.s(c, "scheduleId"))));
        ch.addProperty("userSig", r.member == null ? "" : "sig-" + r.member.memberId);
        JsonObject reply = ok();
        reply.add("channel", ch);
        return reply;
    }

    /** One day of a channel's EPG: timeOffset 0 today, -1 yesterday ... within a week around today. */
    private JsonObject channelProgram(Req r) {
        JsonObject c = catalog.channel(r.str("channelId"));
        if (c == null) return fail(NOT_FOUND, "no such channel");
        int offset = r.integer("timeOffset", 0);
        List<JsonObject> items = Math.abs(offset) <= 3 ? catalog.epg(c, offset) : new ArrayList<>();
        return paged(r, "schedules", items);
    }

    private JsonObject relatedToChannel(Req r) {
        String id = r.str("contentId").isEmpty() ? r.str("scheduleId") : r.str("contentId");
        JsonObject c = catalog.channel(id);
        if (c == null) return fail(NOT_FOUND, "no such channel");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement v : c.getAsJsonArray("related")) items.add(state.card("vod", v.getAsString()));
        return paged(r, "contents", items);
    }

    // ---------------------------------------------------------------- play auth

    private static JsonObject url(String quality, String url, boolean isDefault, String timeShiftUrl) {
        JsonObject u = new JsonObject();
        u.addProperty("qualityName", quality);
        u.addProperty("playUrl", url);
        u.addProperty("isDefault", isDefault);
        u.addProperty("timeShiftUrl", timeShiftUrl);
        u.addProperty("vcodec", "h264");
        u.addProperty("signCode", Integer.toHexString(url.hashCode()));
        return u;
    }

    private JsonObject granted(String contentId, String description, String mediaPath, String timeShiftPath) {
        JsonObject reply = ok();
        reply.addProperty("contentId", contentId);
        reply.addProperty("description", description);
        reply.addProperty("playCode", state.nextId("pc-"));
        reply.addProperty("drmCode", "");
        reply.addProperty("drmAuthUrl", "");
        reply.addProperty("drmToken", "");
        reply.addProperty("liveScheduleId", "");
        JsonArray urls = new JsonArray();
        urls.add(url("HD", catalog.url(mediaPath + "/hd.m3u8"), true, timeShiftPath.isEmpty() ? "" : catalog.url(timeShiftPath + "/hd.m3u8?offset=OFFSET")));
        urls.add(url("SD", catalog.url(mediaPath + "/sd.m3u8"), false, timeShiftPath.isEmpty() ? "" : catalog.url(timeShiftPath + "/sd.m3u8?offset=OFFSET")));
        reply.add("playUrlList", urls);
        return reply;
    }

    /** Paid content needs a login (1009) and then an entitlement (2000); free content plays. */
    private JsonObject gate(Member m, JsonArray productIds) {
        if (state.entitled(m, productIds)) return null;
        return m == null ? fail(PLAY_NEEDS_LOGIN, "login required") : fail(NOT_PURCHASED, "not purchased");
    }

    private JsonObject playAuth(Req r) {
        String id = r.str("contentId");
        String type = r.str("type");
        String playType = r.str("playType");
        if ("live".equalsIgnoreCase(type)) return liveAuth(r.member, id, playType);
        if ("tordaria".equals(type) || "shortvideo".equals(type)) {
            JsonObject t = catalog.shorts.get(id);
            if (t == null) return fail(NOT_FOUND, "no such video");
            return granted(id, Catalog.s(t, "title"), "/media/short/" + id, "");
        }
        JsonObject owner = catalog.playableOwner.get(id);
        if (owner == null) return fail(NOT_FOUND, "no such content");
        JsonObject item = catalog.playable.get(id);
        boolean extra = id.contains("-tr") || id.contains("-cl");
        if ("trailer".equals(playType) && !extra) {
            JsonObject trailer = owner.getAsJsonArray("trailers").get(0).getAsJsonObject();
            return granted(id, Catalog.s(trailer, "name"), "/media/vod/" + Catalog.s(trailer, "contentId"), "");
        }
        if (!extra) {
            boolean preview = "preview".equals(playType) && "Y".equals(Catalog.s(owner, "isPreview"));
            JsonObject denied = preview ? null : gate(r.member, owner.getAsJsonArray("productIds"));
            if (denied != null) return denied;
        }
        String name = item.has("title") ? Catalog.s(item, "title") : Catalog.s(item, "name");
        return granted(id, name, "/media/vod/" + id + ("preview".equals(playType) ? "/preview" : ""), "");
    }

    private JsonObject liveAuth(Member m, String id, String playType) {
        if ("catchup".equals(playType)) {
            JsonObject programme = catalog.programme(id);
            if (programme == null) return fail(NOT_FOUND, "no such programme");
            if (programme.get("startTimestamp").getAsLong() > System.currentTimeMillis()) return fail(NOT_FOUND, "not aired yet");
            JsonObject channel = catalog.channel(Catalog.s(programme, "channelId"));
            JsonObject denied = gate(m, channel.getAsJsonArray("productIds"));
            if (denied != null) return denied;
            JsonObject reply = granted(id, Catalog.s(programme, "scheduleName"), "/media/live/" + Catalog.s(channel, "id") + "/catchup/" + id, "");
            reply.addProperty("liveScheduleId", id);
            return reply;
        }
        JsonObject channel = catalog.channel(id);
        if (channel == null) return fail(NOT_FOUND, "no such channel");
        JsonObject denied = gate(m, channel.getAsJsonArray("productIds"));
        if (denied != null) return denied;
        String path = "/media/live/" + Catalog.s(channel, "id");
        JsonObject reply = granted(id, Catalog.s(channel, "channelName"), path,
                channel.get("timeShift").getAsInt() > 0 ? path + "/timeshift" : "");
        for (JsonObject s : catalog.epg(channel, 0)) {
            if ("Y".equals(Catalog.s(s, "live"))) reply.addProperty("liveScheduleId", Catalog.s(s, "scheduleId"));
        }
        return reply;
    }

    private JsonObject shortVideoAuth(Req r) {
        JsonObject t = catalog.shorts.get(r.str("videoId"));
        if (t == null) return fail(NOT_FOUND, "no such video");
        JsonObject reply = ok();
        reply.addProperty("playUrl", Catalog.s(t, "url"));
        return reply;
    }
}
