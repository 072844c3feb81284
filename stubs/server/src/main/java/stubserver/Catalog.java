package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's content, read from catalog.json: image and media paths are made absolute, "daysAgo"
 * becomes a createTime (epoch ms), and the derived pieces (posters, episodes, trailers, clips,
 * screenshots, the 7-day EPG) are filled in around the file's titles.
 */
final class Catalog {
    static final long DAY = 24L * 3600 * 1000;
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter ID_DATE = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final int SLOT_HOURS = 2;

    final String base;
    final long now = System.currentTimeMillis();
    final JsonObject root;
    final Map<String, JsonObject> vods = new LinkedHashMap<>();
    final Map<String, JsonObject> channels = new LinkedHashMap<>();
    final Map<String, JsonObject> articles = new LinkedHashMap<>();
    final Map<String, JsonObject> shorts = new LinkedHashMap<>();
    final Map<String, JsonObject> specials = new LinkedHashMap<>();
    final Map<String, JsonObject> products = new LinkedHashMap<>();
    final Map<String, JsonObject> menus = new LinkedHashMap<>();
    /** Every id that play auth accepts for VOD: title, episode, trailer or clip, to its title. */
    final Map<String, JsonObject> playableOwner = new LinkedHashMap<>();
    final Map<String, JsonObject> playable = new LinkedHashMap<>();

    private Catalog(String base, JsonObject root) {
        this.base = base;
        this.root = root;
    }

    static Catalog load(String base) {
        try (Reader in = new InputStreamReader(AppServer.resource("catalog.json"), StandardCharsets.UTF_8)) {
            Catalog c = new Catalog(base, absolute(JsonParser.parseReader(in), base).getAsJsonObject());
            c.index();
            return c;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Paths the server serves itself (/img/, /media/, /pages/) become absolute addresses. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(absolute(en.getValue(), base));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i), base));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/img/") || s.startsWith("/media/") || s.startsWith("/pages/")) return new JsonPrimitive(base + s);
        }
        return e;
    }

    String url(String path) {
        return base + path;
    }

    JsonArray array(String key) {
        return root.getAsJsonArray(key);
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String join(JsonArray a) {
        List<String> parts = new ArrayList<>();
        if (a != null) for (JsonElement e : a) parts.add(e.getAsString());
        return String.join(",", parts);
    }

    static boolean inList(JsonObject o, String key, String value) {
        JsonArray a = o.getAsJsonArray(key);
        if (a != null) for (JsonElement e : a) if (e.getAsString().equals(value)) return true;
        return false;
    }

    private long created(JsonObject o, String id) {
        // Spread within the day by the id so that lists sort by time in a stable way.
        return now - o.get("daysAgo").getAsLong() * DAY - (Math.abs(id.hashCode()) % 3600) * 1000L;
    }

    private void index() {
        for (JsonObject v : objects(array("vod"))) {
            String id = s(v, "contentId");
            v.addProperty("type", "vod");
            v.addProperty("poster", url("/img/vod/" + id + ".png"));
            v.addProperty("vPoster", url("/img/vod/" + id + "-v.png"));
            v.addProperty("vPosterPhone", url("/img/vod/" + id + "-v.png"));
            v.addProperty("guid", "guid-" + id);
            v.addProperty("productId", v.getAsJsonArray("productIds").size() > 0 ? v.getAsJsonArray("productIds").get(0).getAsString() : "");
            v.addProperty("markUrl", v.getAsJsonArray("productIds").size() > 0 ? url("/img/mark/vip.png") : "");
            v.addProperty("markPosition", v.getAsJsonArray("productIds").size() > 0 ? "rightTop" : "");
            if (!v.has("seasonsAssetId")) v.addProperty("seasonsAssetId", "");
            for (String flag : new String[]{"isPreview", "isAds", "isParentLock"}) if (!v.has(flag)) v.addProperty(flag, "N");
            JsonArray episodes = new JsonArray();
            int count = v.has("episodes") ? v.get("episodes").getAsInt() : 0;
            for (int i = 1; i <= count; i++) {
                JsonObject ep = new JsonObject();
                String epId = id + "-e" + i;
                ep.addProperty("assetId", epId);
                ep.addProperty("contentId", epId);
                ep.addProperty("name", "Episode " + i);
                ep.addProperty("title", s(v, "name") + " EP" + i);
                ep.addProperty("poster", url("/img/vod/" + epId + ".png"));
                ep.addProperty("sort", i);
                ep.add("captions", new JsonArray());
                ep.add("tracks", new JsonArray());
                episodes.add(ep);
                register(epId, v, ep);
            }
            v.add("episodes", episodes);
            v.addProperty("episodeTotal", String.valueOf(count));
            v.addProperty("episodeUpdated", String.valueOf(count));
            v.add("trailers", extras(v, "tr", "Trailer", 1));
            v.add("titbits", extras(v, "cl", "Behind the scenes", 2));
            JsonArray shots = new JsonArray();
            for (int i = 1; i <= 3; i++) {
                JsonObject shot = new JsonObject();
                shot.addProperty("url", url("/img/vod/" + id + "-shot" + i + ".png"));
                shots.add(shot);
            }
            v.add("screenShot", shots);
            register(id, v, v);
            vods.put(id, v);
        }
        for (JsonObject c : objects(array("channels"))) {
            String id = s(c, "id");
            c.addProperty("type", "live");
            c.addProperty("channelId", c.get("id").getAsInt());
            c.addProperty("contentId", s(c, "scheduleId"));
            c.addProperty("name", s(c, "channelName"));
            c.addProperty("title", s(c, "channelName"));
            c.addProperty("logo", url("/img/channel/" + id + ".png"));
            c.addProperty("poster", url("/img/channel/" + id + "-poster.png"));
            c.addProperty("vPoster", url("/img/channel/" + id + "-v.png"));
            c.addProperty("phoneLogo", url("/img/channel/" + id + ".png"));
            c.addProperty("padLogo", url("/img/channel/" + id + "-pad.png"));
            c.addProperty("isTimeShift", c.get("timeShift").getAsInt() > 0 ? "yes" : "no");
            c.addProperty("chatRoomId", "room-" + id);
            channels.put(s(c, "scheduleId"), c);
        }
        for (JsonObject a : objects(array("articles"))) {
            a.addProperty("type", "article");
            a.addProperty("poster", a.getAsJsonArray("images").get(0).getAsString());
            a.addProperty("createTime", created(a, s(a, "assetId")));
            articles.put(s(a, "assetId"), a);
        }
        for (JsonObject t : objects(array("shortVideos"))) {
            String id = s(t, "assetId");
            t.addProperty("type", "tordaria");
            t.addProperty("poster", url("/img/short/" + id + ".png"));
            t.addProperty("url", url("/media/short/" + id + ".m3u8"));
            t.addProperty("createTime", created(t, id));
            JsonArray images = new JsonArray();
            images.add(s(t, "poster"));
            t.add("images", images);
            shorts.put(id, t);
        }
        for (JsonObject sp : objects(array("specials"))) {
            sp.addProperty("type", "special");
            sp.addProperty("title", s(sp, "specialName"));
            sp.addProperty("poster", url("/img/special/" + s(sp, "specialId") + ".png"));
            sp.addProperty("createTime", created(sp, s(sp, "specialId")));
            specials.put(s(sp, "specialId"), sp);
        }
        for (JsonObject p : objects(array("products"))) {
            p.addProperty("poster", url("/img/product/" + s(p, "productId") + ".png"));
            products.put(s(p, "productId"), p);
        }
        for (JsonObject m : objects(array("menus"))) {
            menus.put(s(m, "menuId"), m);
            for (JsonObject child : objects(m.getAsJsonArray("children"))) menus.put(s(child, "menuId"), child);
        }
        for (JsonObject e : objects(array("events"))) {
            String id = s(e, "activityId");
            e.addProperty("poster", url("/img/event/" + id + ".png"));
            e.addProperty("padHorpic", url("/img/event/" + id + "-pad.png"));
            e.addProperty("mobileHorpic", url("/img/event/" + id + "-mobile.png"));
            e.addProperty("effectiveTime", now + e.get("startDay").getAsLong() * DAY);
            e.addProperty("expiredTime", now + e.get("endDay").getAsLong() * DAY);
        }
        for (JsonObject n : objects(array("notifications"))) {
            long t = created(n, s(n, "id"));
            n.addProperty("createTime", t);
            n.addProperty("createDate", LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(t), ZoneId.systemDefault()).format(DATE));
        }
    }

    private JsonArray extras(JsonObject v, String tag, String label, int count) {
        JsonArray out = new JsonArray();
        String id = s(v, "contentId");
        for (int i = 1; i <= count; i++) {
            JsonObject x = new JsonObject();
            String xid = id + "-" + tag + i;
            x.addProperty("contentId", xid);
            x.addProperty("name", label + " " + i + ": " + s(v, "name"));
            x.addProperty("poster", url("/img/vod/" + xid + ".png"));
            out.add(x);
            register(xid, v, x);
        }
        return out;
    }

    private void register(String id, JsonObject owner, JsonObject item) {
        playableOwner.put(id, owner);
        playable.put(id, item);
    }

    /** The items of one media type by id: live channels, articles, short videos, else VOD titles. */
    Map<String, JsonObject> source(String mediaType) {
        switch (mediaType) {
            case "live": return channels;
            case "article": return articles;
            case "tordaria": case "shortvideo": return shorts;
            default: return vods;
        }
    }

    /** An article or a short video. */
    JsonObject asset(String assetId) {
        JsonObject a = articles.get(assetId);
        return a != null ? a : shorts.get(assetId);
    }

    JsonObject category(int id) {
        for (JsonObject c : objects(array("categories"))) if (c.get("categoryId").getAsInt() == id) return c;
        return null;
    }

    /** A channel by its scheduleId ("c101") or its numeric id ("101"). */
    JsonObject channel(String id) {
        JsonObject c = channels.get(id);
        if (c != null) return c;
        for (JsonObject x : channels.values()) if (s(x, "id").equals(id)) return x;
        return null;
    }

    // ---------------------------------------------------------------- EPG

    /** The programmes of one channel on one day (0 = today, -1 yesterday...), two hours each. */
    List<JsonObject> epg(JsonObject channel, int dayOffset) {
        List<JsonObject> out = new ArrayList<>();
        LocalDate day = LocalDate.now().plusDays(dayOffset);
        JsonArray names = channel.getAsJsonArray("programmes");
        for (int slot = 0; slot < 24 / SLOT_HOURS; slot++) {
            LocalDateTime start = day.atTime(slot * SLOT_HOURS, 0);
            out.add(schedule(channel, start, names.get((int) ((day.toEpochDay() * 12 + slot) % names.size())).getAsString()));
        }
        return out;
    }

    private JsonObject schedule(JsonObject channel, LocalDateTime start, String name) {
        LocalDateTime end = start.plusHours(SLOT_HOURS);
        long startMs = start.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long endMs = end.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long t = System.currentTimeMillis();
        JsonObject s = new JsonObject();
        s.addProperty("scheduleId", s(channel, "id") + "-" + start.format(ID_DATE) + "-" + String.format("%02d00", start.getHour()));
        s.addProperty("scheduleName", name);
        s.addProperty("description", name + " on " + s(channel, "channelName"));
        s.addProperty("startTime", start.format(DateTimeFormatter.ofPattern("HH:mm")));
        s.addProperty("endTime", end.format(DateTimeFormatter.ofPattern("HH:mm")));
        s.addProperty("date", start.format(DATE));
        s.addProperty("startTimestamp", startMs);
        s.addProperty("endTimestamp", endMs);
        s.addProperty("live", startMs <= t && t < endMs ? "Y" : "N");
        s.addProperty("channelId", channel.get("id").getAsInt());
        return s;
    }

    /** A programme by its scheduleId ("101-20240105-1400"), or null. */
    JsonObject programme(String scheduleId) {
        String[] parts = scheduleId.split("-");
        if (parts.length != 3) return null;
        JsonObject channel = channel(parts[0]);
        if (channel == null) return null;
        try {
            LocalDate day = LocalDate.parse(parts[1], ID_DATE);
            int hour = Integer.parseInt(parts[2].substring(0, 2));
            int idx = hour / SLOT_HOURS;
            JsonArray names = channel.getAsJsonArray("programmes");
            return schedule(channel, day.atTime(idx * SLOT_HOURS, 0), names.get((int) ((day.toEpochDay() * 12 + idx) % names.size())).getAsString());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
