/*
 * Registers handlers for articles, short videos, creator profiles and feeds, follows, likes,
 * comments, favourites and history on the shared AppServer. Likes are kept per asset in State, and
 * comments sit in a State list where each id is the list size plus one at insertion. Follows,
 * favourites and history are kept on each Member. A new like, a new follow or any comment records
 * an interaction for the target member, which the like and message lists read back. Viewing
 * content or adding watch history moves that asset to the front of the member's history, keeping
 * one entry per asset, newest first.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import static stubserver.AppServer.*;

/**
 * What members do with content and with each other: articles and short videos, comments and
 * likes, follows and fans, interaction messages, favourites and watch/browse history.
 */
final class SocialHandlers {
    private final AppServer server;
    private final State state;
    private final Catalog catalog;

    SocialHandlers(AppServer server) {
        this.server = server;
        this.state = server.state;
        this.catalog = server.catalog;
    }

    void register() {
        server.route("/boapi/v2/article/detail", this::articleDetail);
        server.route("/boapi/v2/tordaria/content/detail", this::shortDetail);
        server.route("/boapi/v1/wemedia/category/contentList", this::shortsOfCategory);
        server.route("/boapi/v2/tordaria/user/homepage", this::homepage);
        server.route("/boapi/v1/tordaria/homepage", this::homepage);
        server.route("/boapi/v2/tordaria/user/profile", this::profile);
        server.route("/boapi/v2/tordaria/user/feed", this::feed);
        server.route("/boapi/v2/tordaria/user/subscriber/update", this::follow);
        server.route("/boapi/v2/tordaria/user/subscriber/list", this::fansOrFollowing);
        server.route("/boapi/v2/tordaria/like/action", this::like);
        server.route("/boapi/v2/tordaria/like/list", this::likesReceived);
        server.route("/boapi/v2/tordaria/message/list", this::interactions);
        server.route("/boapi/v2/comment/list", this::comments);
        server.route("/boapi/v2/comment/add", this::addComment);
        server.route("/boapi/v2/comment/thumbup", r -> thumb(r, r.str("commentId"), r.str("action")));
        server.route("/boapi/v1/wemedia/getCommentList", this::commentsByMember);
        server.route("/boapi/v2/user/favorites/add", this::favourite);
        server.route("/boapi/v2/user/favorites/list", this::favourites);
        server.route("/boapi/v2/user/favorites/delete", this::deleteFavourites);
        server.route("/boapi/v2/play/watch/history/add", this::addHistory);
        server.route("/boapi/v2/play/watch/history/list", r -> history(r, "contents"));
        server.route("/boapi/v2/play/watch/history/delete", this::deleteHistory);
        server.route("/boapi/v2/tordaria/user/history", r -> history(r, "browseList"));
        server.route("/boapi/v2/tordaria/user/history/delete", this::deleteHistory);
        server.route("/boapi/v2/play/watch/duration/add", this::playDuration);
        server.route("/boapi/v1/play/duration/record", this::playDuration);
    }

    /** A play-duration record (kept in AppServer.received) for a known VOD item, channel or programme. */
    private JsonObject playDuration(Req r) {
        String id = r.str("contentId");
        boolean known = catalog.playableOwner.containsKey(id) || catalog.channel(id) != null
                || catalog.programme(id) != null || catalog.shorts.containsKey(id);
        return known ? ok() : fail(NOT_FOUND, "no such content");
    }

    private static String typeOf(String assetId) {
        return assetId.startsWith("t") ? "tordaria" : "article";
    }

    private boolean follows(Member m, String memberId) {
        return m != null && m.following.contains(memberId);
    }

    /** Opening an article or short video puts it into the member's browse history. */
    private void browsed(Member m, String type, String assetId) {
        if (m == null) return;
        m.history.removeIf(h -> Catalog.s(h, "assetId").equals(assetId));
        JsonObject h = new JsonObject();
        h.addProperty("type", type);
        h.addProperty("assetId", assetId);
        h.addProperty("time", System.currentTimeMillis());
        m.history.add(0, h);
    }

    // ---------------------------------------------------------------- articles and short videos

    private JsonObject articleDetail(Req r) {
        JsonObject a = catalog.articles.get(r.str("assetId"));
        if (a == null) return fail(NOT_FOUND, "no such article");
        JsonObject out = state.card("article", r.str("assetId"));
        out.addProperty("content", Catalog.s(a, "content"));
        out.addProperty("likeCount", state.likeCount(r.str("assetId")));
        String sub = State.yn(follows(r.member, Catalog.s(a, "memberId")));
        out.addProperty("isSubscribe", sub);
        out.addProperty("subscribe", sub);
        out.addProperty("isPraise", State.yn(state.liked(r.member, r.str("assetId"))));
        out.addProperty("isFavorites", State.yn(state.favourite(r.member, r.str("assetId"))));
        out.addProperty("isOpenComment", "1");
        browsed(r.member, "article", r.str("assetId"));
        JsonObject reply = ok();
        reply.add("article", out);
        return reply;
    }

    private JsonObject shortDetail(Req r) {
        JsonObject t = catalog.shorts.get(r.str("assetId"));
        if (t == null) return fail(NOT_FOUND, "no such video");
        JsonObject out = state.card("tordaria", r.str("assetId"));
        out.addProperty("isLikes", State.yn(state.liked(r.member, r.str("assetId"))));
        out.addProperty("isFavourits", State.yn(state.favourite(r.member, r.str("assetId"))));
        out.addProperty("isSubscribe", State.yn(follows(r.member, Catalog.s(t, "memberId"))));
        out.addProperty("isOpenComment", "1");
        browsed(r.member, "tordaria", r.str("assetId"));
        JsonObject reply = ok();
        reply.add("contentInfo", out);
        return reply;
    }

    private JsonObject shortsOfCategory(Req r) {
        String categoryId = r.str("categoryId");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject t : catalog.shorts.values()) {
            if (!categoryId.isEmpty() && !"0".equals(categoryId) && !Catalog.inList(t, "categoryIds", categoryId)) continue;
            JsonObject c = state.card("tordaria", Catalog.s(t, "assetId"));
            c.addProperty("isLikes", State.yn(state.liked(r.member, Catalog.s(t, "assetId"))));
            c.addProperty("encryptKey", "");
            items.add(c);
        }
        return paged(r, "contents", items);
    }

    /** A creator's content: type "article", a short-video type, or "all". */
    private JsonObject homepage(Req r) {
        String target = r.str("targetMemberId");
        String type = r.str("type");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject a : catalog.articles.values()) {
            if (Catalog.s(a, "memberId").equals(target) && (type.isEmpty() || type.equals("all") || type.equals("article"))) {
                items.add(state.card("article", Catalog.s(a, "assetId")));
            }
        }
        for (JsonObject t : catalog.shorts.values()) {
            if (Catalog.s(t, "memberId").equals(target) && !type.equals("article")) items.add(state.card("tordaria", Catalog.s(t, "assetId")));
        }
        items.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
        return paged(r, "contents", items);
    }

    private int praiseCount(String memberId) {
        int n = 0;
        for (JsonObject a : catalog.articles.values()) if (Catalog.s(a, "memberId").equals(memberId)) n += state.likeCount(Catalog.s(a, "assetId"));
        for (JsonObject t : catalog.shorts.values()) if (Catalog.s(t, "memberId").equals(memberId)) n += state.likeCount(Catalog.s(t, "assetId"));
        return n;
    }

    private JsonObject profile(Req r) {
        String target = r.str("targetMemberId").isEmpty() && r.member != null ? r.member.memberId : r.str("targetMemberId");
        Member m = state.members.get(target);
        if (m == null) return fail(NOT_FOUND, "no such member");
        JsonObject p = new JsonObject();
        p.addProperty("memberId", m.memberId);
        p.addProperty("nickName", m.nickName);
        p.addProperty("avatar", m.avatar);
        p.addProperty("aboutMe", m.aboutMe);
        p.addProperty("fansCount", state.fans(m.memberId).size());
        p.addProperty("subscribeCount", m.following.size());
        p.addProperty("praiseCount", praiseCount(m.memberId));
        p.addProperty("isSubscribe", State.yn(follows(r.member, m.memberId)));
        JsonObject reply = ok();
        reply.add("profile", p);
        return reply;
    }

    /** "dynamic": new content of the creators the member follows; "comment": the member's comments. */
    private JsonObject feed(Req r) {
        if (r.member == null) return notLoggedIn();
        List<JsonObject> items = new ArrayList<>();
        if ("comment".equals(r.str("type"))) {
            items.addAll(commentNews(r.member.memberId));
        } else {
            List<JsonObject> all = new ArrayList<>(catalog.articles.values());
            all.addAll(catalog.shorts.values());
            for (JsonObject a : all) {
                if (!r.member.following.contains(Catalog.s(a, "memberId"))) continue;
                JsonObject n = state.card(Catalog.s(a, "type"), Catalog.s(a, "assetId"));
                n.addProperty("newsType", "dynamic");
                n.add("memberName", n.get("nickName"));
                n.add("memberAvatar", n.get("avatar"));
                n.addProperty("commentContent", "");
                items.add(n);
            }
            items.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
        }
        return paged(r, "newsList", items);
    }

    private List<JsonObject> commentNews(String memberId) {
        List<JsonObject> items = new ArrayList<>();
        for (int i = state.comments.size() - 1; i >= 0; i--) {
            State.Comment c = state.comments.get(i);
            if (!c.memberId.equals(memberId)) continue;
            JsonObject n = new JsonObject();
            n.addProperty("assetId", c.assetId);
            n.addProperty("memberId", c.memberId);
            n.addProperty("type", c.type);
            n.addProperty("newsType", "comment");
            n.addProperty("commentContent", c.content);
            n.addProperty("createTime", c.createTime);
            Member author = state.members.get(c.memberId);
            n.addProperty("nickName", author == null ? "" : author.nickName);
            n.addProperty("avatar", author == null ? "" : author.avatar);
            n.add("memberName", n.get("nickName"));
            n.add("memberAvatar", n.get("avatar"));
            JsonObject card = state.card(c.type, c.assetId);
            n.addProperty("title", card == null ? "" : Catalog.s(card, "title"));
            n.addProperty("poster", card == null ? "" : Catalog.s(card, "poster"));
            items.add(n);
        }
        return items;
    }

    private JsonObject commentsByMember(Req r) {
        String memberId = r.str("memberId");
        if (memberId.isEmpty()) return fail(BAD_REQUEST, "memberId required");
        return paged(r, "comments", commentNews(memberId));
    }

    private JsonObject follow(Req r) {
        if (r.member == null) return notLoggedIn();
        String target = r.str("subscribeId");
        if (!state.members.containsKey(target) || target.equals(r.member.memberId)) return fail(NOT_FOUND, "no such member");
        if ("subscribe".equals(r.str("action"))) {
            if (r.member.following.add(target)) state.interaction(target, r.member, "", "member", "1", "");
        } else {
            r.member.following.remove(target);
        }
        return ok();
    }

    private JsonObject fansOrFollowing(Req r) {
        String target = r.str("targetMemberId").isEmpty() && r.member != null ? r.member.memberId : r.str("targetMemberId");
        Member t = state.members.get(target);
        if (t == null) return fail(NOT_FOUND, "no such member");
        List<Member> people = new ArrayList<>();
        if ("subscribe".equals(r.str("action"))) {
            for (String id : t.following) people.add(state.members.get(id));
        } else {
            people.addAll(state.fans(target));
        }
        List<JsonObject> items = new ArrayList<>();
        for (Member m : people) {
            JsonObject s = new JsonObject();
            s.addProperty("memberId", m.memberId);
            s.addProperty("nickName", m.nickName);
            s.addProperty("avatar", m.avatar);
            s.addProperty("aboutMe", m.aboutMe);
            s.addProperty("isSubscribe", State.yn(follows(r.member, m.memberId)));
            items.add(s);
        }
        return paged(r, "subscribes", items);
    }

    // ---------------------------------------------------------------- likes and comments

    /** A like on a comment (commentId given) or on an article / short video. */
    private JsonObject like(Req r) {
        if (r.member == null) return notLoggedIn();
        if (!r.str("commentId").isEmpty()) return thumb(r, r.str("commentId"), r.str("action"));
        String assetId = r.str("assetId");
        JsonObject asset = catalog.asset(assetId);
        if (asset == null) return fail(NOT_FOUND, "no such content");
        Set<String> set = state.likes.computeIfAbsent(assetId, k -> new java.util.HashSet<>());
        if ("up".equals(r.str("action"))) {
            if (set.add(r.member.memberId)) state.interaction(Catalog.s(asset, "memberId"), r.member, assetId, Catalog.s(asset, "type"), "0", "");
        } else {
            set.remove(r.member.memberId);
        }
        return ok();
    }

    private JsonObject likesReceived(Req r) {
        String target = r.str("targetMemberId").isEmpty() && r.member != null ? r.member.memberId : r.str("targetMemberId");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject i : state.interactions) {
            if (!Catalog.s(i, "toMemberId").equals(target) || !"0".equals(Catalog.s(i, "action"))) continue;
            JsonObject like = i.deepCopy();
            like.add("praiseType", i.get("type"));
            items.add(like);
        }
        return paged(r, "praiseList", items);
    }

    private JsonObject interactions(Req r) {
        String memberId = r.str("memberId").isEmpty() && r.member != null ? r.member.memberId : r.str("memberId");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject i : state.interactions) if (Catalog.s(i, "toMemberId").equals(memberId)) items.add(i.deepCopy());
        return paged(r, "massages", items);
    }

    private JsonObject commentOut(State.Comment c, Member viewer) {
        Member author = state.members.get(c.memberId);
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("memberId", c.memberId);
        o.addProperty("nickName", author == null ? "" : author.nickName);
        o.addProperty("avatar", author == null ? "" : author.avatar);
        o.addProperty("content", c.content);
        o.addProperty("message", c.content);
        o.addProperty("createTime", String.valueOf(c.createTime));
        o.addProperty("thumbUp", c.up.size());
        o.addProperty("thumbDown", c.down.size());
        o.addProperty("praiseCount", String.valueOf(c.up.size()));
        o.addProperty("thumbUpStatus", viewer != null && c.up.contains(viewer.memberId));
        o.addProperty("thumbDownStatus", viewer != null && c.down.contains(viewer.memberId));
        return o;
    }

    /** sort 1: most liked first; otherwise newest first. */
    private JsonObject comments(Req r) {
        List<State.Comment> list = new ArrayList<>();
        for (State.Comment c : state.comments) if (c.assetId.equals(r.str("assetId"))) list.add(0, c);
        if (r.integer("sort", 0) == 1) list.sort(Comparator.comparingInt((State.Comment c) -> c.up.size()).reversed());
        List<JsonObject> items = new ArrayList<>();
        for (State.Comment c : list) items.add(commentOut(c, r.member));
        return paged(r, "comments", items);
    }

    private JsonObject addComment(Req r) {
        if (r.member == null) return notLoggedIn();
        String assetId = r.str("assetId");
        String text = r.str("comment").trim();
        if (text.isEmpty()) return fail(BAD_REQUEST, "comment required");
        JsonObject asset = catalog.asset(assetId);
        if (asset == null && !catalog.vods.containsKey(assetId) && catalog.channel(assetId) == null) return fail(NOT_FOUND, "no such content");
        State.Comment c = new State.Comment();
        c.id = state.comments.size() + 1;
        c.assetId = assetId;
        c.type = asset != null ? Catalog.s(asset, "type") : r.str("type").isEmpty() ? "vod" : r.str("type");
        c.memberId = r.member.memberId;
        c.content = text;
        c.createTime = System.currentTimeMillis();
        state.comments.add(c);
        String author = !r.str("targetMemberId").isEmpty() ? r.str("targetMemberId") : asset == null ? "" : Catalog.s(asset, "memberId");
        state.interaction(author, r.member, assetId, c.type, "3", text);
        return ok();
    }

    /** action "up"/"unup" (like) or "down"/"undown" (dislike) on a comment. */
    private JsonObject thumb(Req r, String commentId, String action) {
        if (r.member == null) return notLoggedIn();
        State.Comment c = null;
        for (State.Comment x : state.comments) if (String.valueOf(x.id).equals(commentId)) c = x;
        if (c == null) return fail(NOT_FOUND, "no such comment");
        String me = r.member.memberId;
        switch (action) {
            case "up": c.up.add(me); c.down.remove(me); break;
            case "unup": c.up.remove(me); break;
            case "down": c.down.add(me); c.up.remove(me); break;
            case "undown": c.down.remove(me); break;
            default: return fail(BAD_REQUEST, "unknown action");
        }
        return ok();
    }

    // ---------------------------------------------------------------- favourites and history

    private String kindOf(String assetId, String type) {
        if (catalog.vods.containsKey(assetId)) return "vod";
        if (catalog.channel(assetId) != null) return "live";
        if (catalog.asset(assetId) != null) return typeOf(assetId);
        return type;
    }

    /** action 1 adds, 0 removes. */
    private JsonObject favourite(Req r) {
        if (r.member == null) return notLoggedIn();
        String assetId = r.str("assetId");
        String kind = kindOf(assetId, r.str("type"));
        if (state.card(kind, assetId) == null) return fail(NOT_FOUND, "no such content");
        r.member.favourites.removeIf(f -> Catalog.s(f, "assetId").equals(assetId));
        if (r.integer("action", 1) == 1) {
            JsonObject f = new JsonObject();
            f.addProperty("type", kind);
            f.addProperty("assetId", assetId);
            f.addProperty("time", System.currentTimeMillis());
            r.member.favourites.add(0, f);
        }
        return ok();
    }

    private static boolean typeMatches(String wanted, String type) {
        if (wanted.isEmpty()) return true;
        for (String w : wanted.split(",")) {
            if (w.trim().equals(type) || ("tordaria".equals(type) && "shortvideo".equals(w.trim()))) return true;
        }
        return false;
    }

    private JsonObject favourites(Req r) {
        if (r.member == null) return notLoggedIn();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject f : r.member.favourites) {
            if (!typeMatches(r.str("type"), Catalog.s(f, "type"))) continue;
            JsonObject c = state.card(Catalog.s(f, "type"), Catalog.s(f, "assetId"));
            c.add("favoriteTime", f.get("time"));
            JsonObject h = null;
            for (JsonObject x : r.member.history) if (Catalog.s(x, "assetId").equals(Catalog.s(f, "assetId"))) h = x;
            String progress = h == null ? "" : Catalog.s(h, "playProgress");
            c.addProperty("playProgress", progress.isEmpty() ? 0 : Double.parseDouble(progress));
            c.addProperty("playSort", h == null ? "" : Catalog.s(h, "playSort"));
            items.add(c);
        }
        return paged(r, "contents", items);
    }

    private JsonObject deleteFavourites(Req r) {
        if (r.member == null) return notLoggedIn();
        List<String> ids = r.list("assetIds", "ids", "assetId");
        r.member.favourites.removeIf(f -> ids.contains(Catalog.s(f, "assetId")));
        return ok();
    }

    /** VOD: assetId, playId, playName, playProgress, playSort, seasonsAssetId; live: contentId, playCode, name. */
    private JsonObject addHistory(Req r) {
        if (r.member == null) return notLoggedIn();
        String assetId = r.str("assetId").isEmpty() ? r.str("contentId") : r.str("assetId");
        String kind = kindOf(assetId, r.str("type"));
        if (state.card(kind, assetId) == null) return fail(NOT_FOUND, "no such content");
        r.member.history.removeIf(h -> Catalog.s(h, "assetId").equals(assetId));
        JsonObject h = r.body.deepCopy();
        h.addProperty("type", kind);
        h.addProperty("assetId", assetId);
        h.addProperty("time", System.currentTimeMillis());
        r.member.history.add(0, h);
        return ok();
    }

    /** Watch history (vod, live) and browse history (article, tordaria), newest first. */
    private JsonObject history(Req r, String key) {
        if (r.member == null) return notLoggedIn();
        String keyword = r.str("keyword").toLowerCase();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject h : r.member.history) {
            if (!typeMatches(r.str("type"), Catalog.s(h, "type"))) continue;
            JsonObject c = state.card(Catalog.s(h, "type"), Catalog.s(h, "assetId"));
            if (!keyword.isEmpty() && !Catalog.s(c, "title").toLowerCase().contains(keyword)) continue;
            for (String k : new String[]{"playId", "playName", "playProgress", "playSort", "seasonsAssetId", "playCode"}) {
                c.addProperty(k, Catalog.s(h, k));
            }
            if (Catalog.s(c, "playProgress").isEmpty()) c.addProperty("playProgress", "0");
            c.add("watchTime", h.get("time"));
            items.add(c);
        }
        return paged(r, key, items);
    }

    private JsonObject deleteHistory(Req r) {
        if (r.member == null) return notLoggedIn();
        List<String> ids = r.list("assetIds", "ids", "contentIds", "assetId");
        r.member.history.removeIf(h -> ids.contains(Catalog.s(h, "assetId")));
        return ok();
    }
}
