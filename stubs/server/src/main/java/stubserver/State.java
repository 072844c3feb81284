package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** A member account and everything it has done in this run. */
final class Member {
    String memberId, username, password = "", registerType = "", phone = "", phoneAreaCode = "", email = "";
    // A member who has chosen no parental PIN has the default one, which the tablet's PIN dialogs also assume.
    String nickName = "", avatar = "", aboutMe = "", sex = "0", parentControlPin = "0000", firebaseToken = "";
    long birthday;
    final Map<String, Long> entitlements = new LinkedHashMap<>();   // productId -> expiry (ms)
    final List<JsonObject> favourites = new ArrayList<>();           // newest first
    final List<JsonObject> history = new ArrayList<>();              // newest first
    final List<String> searches = new ArrayList<>();                 // newest first
    final Set<String> following = new LinkedHashSet<>();
    final Set<String> readMessages = new HashSet<>();
    final Set<String> joinedEvents = new HashSet<>();
    final Set<String> checkIns = new LinkedHashSet<>();              // yyyy-MM-dd
    int points;

    JsonObject userInfo() {
        JsonObject u = new JsonObject();
        u.addProperty("memberId", memberId);
        u.addProperty("userid", memberId);
        u.addProperty("nickName", nickName);
        u.addProperty("name", username);
        u.addProperty("avatar", avatar);
        u.addProperty("email", email);
        u.addProperty("phone", phone);
        u.addProperty("phoneAreaCode", phoneAreaCode);
        u.addProperty("sex", sex);
        u.addProperty("birthday", birthday);
        u.addProperty("birth", birthday == 0 ? "" : java.time.Instant.ofEpochSecond(birthday)
                .atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString());
        u.addProperty("aboutMe", aboutMe);
        u.addProperty("parentControlPin", parentControlPin);
        u.addProperty("payPlan", "prepaid");
        u.addProperty("chatId", "chat-" + memberId);
        u.addProperty("userSig", "sig-" + memberId);
        return u;
    }
}

/** Everything the server holds for the run besides the catalog. */
final class State {
    final Catalog catalog;
    final Map<String, Member> members = new LinkedHashMap<>();
    final Map<String, Member> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();              // account -> verification code
    final Map<String, String> redemptionCodes = new HashMap<>();    // code -> productId
    final Set<String> usedRedemptionCodes = new HashSet<>();
    final List<Comment> comments = new ArrayList<>();
    final Map<String, Set<String>> likes = new HashMap<>();         // assetId -> memberIds
    final List<JsonObject> interactions = new ArrayList<>();        // newest first
    final Map<String, Map<String, Double>> ratings = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();            // served image path -> bytes
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, Integer> searchHits = new HashMap<>();
    final Map<String, String> tvLogins = new HashMap<>();           // tv mac -> memberId
    final Set<String> adSigns = new HashSet<>();
    private int nextId = 1;

    static final class Comment {
        int id;
        String assetId, type, memberId, content;
        long createTime;
        final Set<String> up = new HashSet<>(), down = new HashSet<>();
    }

    State(Catalog catalog) {
        this.catalog = catalog;
        for (JsonObject seed : Catalog.objects(catalog.array("members"))) {
            Member m = new Member();
            m.memberId = Catalog.s(seed, "memberId");
            m.username = Catalog.s(seed, "username");
            m.password = Catalog.s(seed, "password");
            m.email = Catalog.s(seed, "email");
            m.phone = Catalog.s(seed, "phone");
            m.phoneAreaCode = Catalog.s(seed, "phoneAreaCode");
            m.nickName = Catalog.s(seed, "nickName");
            m.avatar = Catalog.s(seed, "avatar");
            m.aboutMe = Catalog.s(seed, "aboutMe");
            members.put(m.memberId, m);
        }
    }

    String nextId(String prefix) {
        return prefix + (nextId++);
    }

    Member memberByToken(List<String> candidates) {
        for (String c : candidates) {
            Member m = tokens.get(c);
            if (m != null) return m;
        }
        return null;
    }

    /** An account is a username, an e-mail, a phone, or a phone with its area code in front. */
    Member memberByAccount(String account) {
        if (account.isEmpty()) return null;
        String plain = account.startsWith("+") ? account.substring(1) : account;
        for (Member m : members.values()) {
            if (plain.equals(m.username) || plain.equals(m.email)
                    || (!m.phone.isEmpty() && (plain.equals(m.phone) || plain.equals(m.phoneAreaCode + m.phone)))) return m;
        }
        return null;
    }

    String newToken(Member m) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, m);
        return token;
    }

    boolean entitled(Member m, JsonArray productIds) {
        if (productIds == null || productIds.size() == 0) return true;
        if (m == null) return false;
        for (int i = 0; i < productIds.size(); i++) {
            Long until = m.entitlements.get(productIds.get(i).getAsString());
            if (until != null && until > System.currentTimeMillis()) return true;
        }
        return false;
    }

    int commentCount(String assetId) {
        int n = 0;
        for (Comment c : comments) if (c.assetId.equals(assetId)) n++;
        return n;
    }

    int likeCount(String assetId) {
        JsonObject a = catalog.asset(assetId);
        int seeded = a != null && a.has("likes") ? a.get("likes").getAsInt() : 0;
        return seeded + likes.getOrDefault(assetId, Set.of()).size();
    }

    boolean liked(Member m, String assetId) {
        return m != null && likes.getOrDefault(assetId, Set.of()).contains(m.memberId);
    }

    static String yn(boolean b) {
        return b ? "Y" : "N";
    }

    boolean favourite(Member m, String assetId) {
        if (m == null) return false;
        for (JsonObject f : m.favourites) if (Catalog.s(f, "assetId").equals(assetId)) return true;
        return false;
    }

    List<Member> fans(String memberId) {
        List<Member> out = new ArrayList<>();
        for (Member m : members.values()) if (m.following.contains(memberId)) out.add(m);
        return out;
    }

    /** An interaction message for toMemberId; action is the app's code: "0" a like of the asset, "1" a follow, "3" a comment. */
    void interaction(String toMemberId, Member from, String assetId, String type, String action, String comment) {
        if (toMemberId == null || toMemberId.isEmpty() || from == null || toMemberId.equals(from.memberId)) return;
        JsonObject i = new JsonObject();
        i.addProperty("toMemberId", toMemberId);
        i.addProperty("memberId", from.memberId);
        i.addProperty("nickName", from.nickName);
        i.addProperty("avatar", from.avatar);
        i.addProperty("commentUname", from.nickName);
        i.addProperty("commentUavatar", from.avatar);
        i.addProperty("assetId", assetId);
        i.addProperty("type", type);
        i.addProperty("action", action);
        i.addProperty("commentContent", comment);
        i.addProperty("createTime", System.currentTimeMillis());
        JsonObject asset = catalog.asset(assetId);
        i.addProperty("title", asset == null ? "" : Catalog.s(asset, "title"));
        i.addProperty("poster", asset == null ? "" : Catalog.s(asset, "poster"));
        interactions.add(0, i);
    }

    /**
     * One content item in the fields the app's list rows read (favourites, history, search,
     * related, recommendations), or null when the id is unknown.
     */
    JsonObject card(String type, String id) {
        JsonObject c = new JsonObject();
        JsonObject src;
        switch (type) {
            case "vod": {
                src = catalog.vods.get(id);
                if (src == null) return null;
                for (String k : new String[]{"contentId", "name", "poster", "vPoster", "vPosterPhone", "templateModel", "duration",
                        "episodeTotal", "episodeUpdated", "markUrl", "markPosition", "description", "rate", "seasonsAssetId"}) c.add(k, src.get(k));
                c.addProperty("assetId", id);
                c.addProperty("title", Catalog.s(src, "name"));
                c.addProperty("hitCount", Catalog.s(src, "searchCount"));
                break;
            }
            case "live": {
                src = catalog.channel(id);
                if (src == null) return null;
                for (String k : new String[]{"contentId", "scheduleId", "channelId", "channelName", "name", "title", "logo", "poster",
                        "vPoster", "phoneLogo", "description"}) c.add(k, src.get(k));
                c.addProperty("assetId", Catalog.s(src, "scheduleId"));
                c.addProperty("vPosterPhone", Catalog.s(src, "vPoster"));
                c.addProperty("templateModel", "LIVE");
                break;
            }
            case "article":
            case "tordaria":
            case "shortvideo": {
                src = catalog.asset(id);
                if (src == null) return null;
                for (String k : new String[]{"assetId", "memberId", "title", "poster", "images", "createTime", "hitCount", "duration",
                        "url", "style"}) if (src.has(k)) c.add(k, src.get(k));
                c.addProperty("contentId", id);
                c.addProperty("name", Catalog.s(src, "title"));
                Member author = members.get(Catalog.s(src, "memberId"));
                c.addProperty("nickName", author == null ? "" : author.nickName);
                c.addProperty("avatar", author == null ? "" : author.avatar);
                c.addProperty("commentCount", commentCount(id));
                c.addProperty("likes", likeCount(id));
                c.addProperty("categoryIds", Catalog.join(src.getAsJsonArray("categoryIds")));
                c.addProperty("categoryId", src.getAsJsonArray("categoryIds").get(0).getAsString());
                break;
            }
            case "special": {
                src = catalog.specials.get(id);
                if (src == null) return null;
                c.addProperty("specialId", id);
                c.addProperty("assetId", id);
                c.addProperty("contentId", id);
                for (String k : new String[]{"title", "poster", "hitCount", "createTime"}) c.add(k, src.get(k));
                break;
            }
            default:
                return null;
        }
        c.addProperty("type", Catalog.s(src, "type"));
        return c;
    }
}
