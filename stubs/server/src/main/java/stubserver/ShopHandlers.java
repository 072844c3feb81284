/*
 * Registers package, order, event and reward-point handlers on the shared AppServer. Products,
 * events and rules are read from its Catalog. Orders, redemption codes and each member's
 * entitlements, joined events, check-ins and points are kept in its State. In this file a purchase
 * only opens an unpaid order and the store callback always fails, so redeem is the only handler
 * that marks an order paid; it also extends any unexpired entitlement by the product's days. Order
 * and check-in lists are built newest first by inserting at the front.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.AppServer.*;

/**
 * Packages, orders and entitlements; events; reward points. The server has no app store, so it can
 * verify no store purchase: orders stay unpaid and only a redemption code (which only a test puts
 * into the store) entitles a member.
 */
final class ShopHandlers {
    static final int EVENT_CLOSED = 2006;

    private final AppServer server;
    private final State state;
    private final Catalog catalog;

    ShopHandlers(AppServer server) {
        this.server = server;
        this.state = server.state;
        this.catalog = server.catalog;
    }

    void register() {
        server.route("/boapi/v2/content/package/list", this::packagesOfContent);
        server.routePrefix("/boapi/v2/package/", this::packagesOfType);
        server.route("/boapi/v2/package/purchase", this::purchase);
        server.route("/boapi/v2/package/order/list", this::orders);
        server.route("/boapi/v2/package/current/subscribe", this::subscription);
        server.route("/boapi/v2/user/redemption", this::redeem);
        server.route("/boapi/v1/googlepay/check", this::checkOrder);
        server.route("/boapi/v1/googlepay/callback", r -> r.member == null ? notLoggedIn()
                : fail(PURCHASE_NOT_VERIFIED, "purchase could not be verified with the store"));
        server.route("/boapi/v2/activity/list", r -> {
            JsonObject reply = paged(r, "list", events(r.member));
            reply.add("total", reply.get("pageCount"));
            reply.add("totalCount", reply.get("pageCount"));
            return reply;
        });
        server.route("/boapi/v2/activity/detail", this::eventDetail);
        server.route("/boapi/v2/activity/purchase", this::joinEvent);
        server.route("/boapi/v2/activity/newactivity/check", this::newEvent);
        server.route("/boapi/v2/activity/action/report", r -> event(r.str("activityId")) == null ? fail(NOT_FOUND, "no such event") : ok());
        server.route("/boapi/v2/integral/rule", r -> {
            JsonObject reply = ok();
            reply.add("rule", catalog.root.get("rules"));
            return reply;
        });
        server.route("/boapi/v2/integral/current", r -> {
            if (r.member == null) return notLoggedIn();
            JsonObject reply = ok();
            reply.addProperty("integral", r.member.points);
            return reply;
        });
        server.route("/boapi/v2/integral/goods/list", r -> paged(r, "goods", Catalog.objects(catalog.array("goods"))));
        server.route("/boapi/v2/integral/checkin", this::checkIn);
        server.route("/boapi/v2/integral/record/list", this::checkIns);
    }

    // ---------------------------------------------------------------- packages and orders

    private JsonObject productOut(JsonObject p, Member m) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"productId", "productName", "productType", "price", "currency", "poster", "externalCode"}) o.add(k, p.get(k));
        Long until = m == null ? null : m.entitlements.get(Catalog.s(p, "productId"));
        o.addProperty("isEffective", State.yn(until != null && until > System.currentTimeMillis()));
        o.addProperty("expiredTime", until == null ? 0 : until);
        return o;
    }

    /** The packages that unlock a VOD title or a channel (none: it is free). */
    private JsonObject packagesOfContent(Req r) {
        String id = r.str("contentId");
        JsonObject owner = catalog.playableOwner.get(id);
        if (owner == null) owner = catalog.channel(id);
        if (owner == null) return fail(NOT_FOUND, "no such content");
        JsonArray products = new JsonArray();
        for (JsonElement pid : owner.getAsJsonArray("productIds")) products.add(productOut(catalog.products.get(pid.getAsString()), r.member));
        JsonObject reply = ok();
        reply.add("products", products);
        return reply;
    }

    /** /boapi/v2/package/{type}/list: the packages of one type ("base", "consume"). */
    private JsonObject packagesOfType(Req r) {
        String[] parts = r.path.split("/");
        if (parts.length != 6 || !"list".equals(parts[5])) return fail(NOT_FOUND, "no such path");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject p : catalog.products.values()) {
            if (Catalog.s(p, "productType").equals(parts[4])) items.add(productOut(p, r.member));
        }
        JsonObject reply = paged(r, "products", items);
        return reply;
    }

    /** Opens an unpaid order; the store's SKU (externalCode) goes back for the store's pay sheet. */
    private JsonObject purchase(Req r) {
        if (r.member == null) return notLoggedIn();
        JsonObject p = catalog.products.get(r.str("productId"));
        if (p == null) return fail(NOT_FOUND, "no such product");
        String orderId = state.nextId("o");
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("memberId", r.member.memberId);
        order.addProperty("productId", Catalog.s(p, "productId"));
        order.addProperty("contentId", r.str("contentId"));
        order.addProperty("status", "unpaid");
        order.addProperty("orderedTime", System.currentTimeMillis());
        state.orders.put(orderId, order);
        JsonObject info = new JsonObject();
        info.addProperty("orderId", orderId);
        info.addProperty("externalCode", Catalog.s(p, "externalCode"));
        JsonObject reply = ok();
        reply.addProperty("orderId", orderId);
        reply.add("orderInfo", info);
        return reply;
    }

    private JsonObject checkOrder(Req r) {
        if (r.member == null) return notLoggedIn();
        JsonObject order = state.orders.get(r.str("orderId"));
        if (order == null || !Catalog.s(order, "memberId").equals(r.member.memberId)) return fail(NOT_FOUND, "no such order");
        JsonObject reply = ok();
        reply.add("orderId", order.get("orderId"));
        reply.add("memberId", order.get("memberId"));
        reply.add("status", order.get("status"));
        return reply;
    }

    /** Completed orders (only redemptions can complete here), newest first. */
    private JsonObject orders(Req r) {
        if (r.member == null) return notLoggedIn();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : state.orders.values()) {
            if (!Catalog.s(o, "memberId").equals(r.member.memberId) || !"paid".equals(Catalog.s(o, "status"))) continue;
            JsonObject p = catalog.products.get(Catalog.s(o, "productId"));
            JsonObject out = new JsonObject();
            out.add("orderNo", o.get("orderId"));
            out.add("productName", p.get("productName"));
            out.addProperty("fee", "redemption".equals(Catalog.s(o, "purchaseType")) ? "0" : Catalog.s(p, "price"));
            out.add("currency", p.get("currency"));
            for (String k : new String[]{"orderedTime", "effectiveTime", "expiredTime", "purchaseType"}) out.add(k, o.get(k));
            out.addProperty("isPermanent", "N");
            out.add("contentType", p.get("productType"));
            items.add(0, out);
        }
        return paged(r, "orders", items);
    }

    /** The member's base package in force with the latest expiry, or none. */
    private JsonObject subscription(Req r) {
        if (r.member == null) return notLoggedIn();
        JsonObject best = null;
        long bestUntil = 0;
        for (Map.Entry<String, Long> e : r.member.entitlements.entrySet()) {
            JsonObject p = catalog.products.get(e.getKey());
            if ("base".equals(Catalog.s(p, "productType")) && e.getValue() > System.currentTimeMillis() && e.getValue() > bestUntil) {
                best = p;
                bestUntil = e.getValue();
            }
        }
        JsonObject reply = ok();
        if (best == null) {
            reply.add("subscription", null);
            return reply;
        }
        JsonObject time = new JsonObject();
        time.addProperty("expiredTime", bestUntil);
        time.addProperty("isPermanent", "N");
        JsonObject sub = new JsonObject();
        sub.add("product", productOut(best, r.member));
        sub.add("productTime", time);
        reply.add("subscription", sub);
        return reply;
    }

    private JsonObject redeem(Req r) {
        if (r.member == null) return notLoggedIn();
        String code = r.str("code").trim();
        if (state.usedRedemptionCodes.contains(code)) return fail(REDEMPTION_USED, "code already used");
        String productId = state.redemptionCodes.get(code);
        JsonObject p = productId == null ? null : catalog.products.get(productId);
        if (p == null) return fail(REDEMPTION_INVALID, "invalid code");
        state.usedRedemptionCodes.add(code);
        long now = System.currentTimeMillis();
        long from = Math.max(now, r.member.entitlements.getOrDefault(productId, 0L));
        long until = from + p.get("days").getAsLong() * Catalog.DAY;
        r.member.entitlements.put(productId, until);
        String orderId = state.nextId("o");
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("memberId", r.member.memberId);
        order.addProperty("productId", productId);
        order.addProperty("status", "paid");
        order.addProperty("purchaseType", "redemption");
        order.addProperty("orderedTime", now);
        order.addProperty("effectiveTime", from);
        order.addProperty("expiredTime", until);
        state.orders.put(orderId, order);
        return ok();
    }

    // ---------------------------------------------------------------- events

    private JsonObject event(String id) {
        for (JsonObject e : Catalog.objects(catalog.array("events"))) if (Catalog.s(e, "activityId").equals(id)) return e;
        return null;
    }

    private static boolean running(JsonObject e) {
        long now = System.currentTimeMillis();
        return e.get("effectiveTime").getAsLong() <= now && now < e.get("expiredTime").getAsLong();
    }

    private List<JsonObject> events(Member m) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : Catalog.objects(catalog.array("events"))) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"activityId", "title", "description", "poster", "padHorpic", "mobileHorpic", "effectiveTime",
                    "expiredTime", "showStatus"}) o.add(k, e.get(k));
            o.addProperty("isConvert", State.yn(m != null && m.joinedEvents.contains(Catalog.s(e, "activityId"))));
            out.add(o);
        }
        return out;
    }

    private JsonObject eventDetail(Req r) {
        for (JsonObject e : events(r.member)) {
            if (Catalog.s(e, "activityId").equals(r.str("activityId"))) {
                JsonObject reply = ok();
                reply.add("activity", e);
                return reply;
            }
        }
        return fail(NOT_FOUND, "no such event");
    }

    private JsonObject joinEvent(Req r) {
        if (r.member == null) return notLoggedIn();
        JsonObject e = event(r.str("activityId"));
        if (e == null) return fail(NOT_FOUND, "no such event");
        if (!running(e)) return fail(EVENT_CLOSED, "event not running");
        if (!r.member.joinedEvents.add(Catalog.s(e, "activityId"))) return fail(ALREADY_DONE, "already joined");
        return ok();
    }

    /** Whether an event is running that the member has not joined yet. */
    private JsonObject newEvent(Req r) {
        boolean any = false;
        for (JsonObject e : Catalog.objects(catalog.array("events"))) {
            any |= running(e) && (r.member == null || !r.member.joinedEvents.contains(Catalog.s(e, "activityId")));
        }
        JsonObject reply = ok();
        reply.addProperty("isEffective", any);
        return reply;
    }

    // ---------------------------------------------------------------- reward points

    private JsonObject checkIn(Req r) {
        if (r.member == null) return notLoggedIn();
        if (!r.member.checkIns.add(LocalDate.now().toString())) return fail(ALREADY_DONE, "already checked in today");
        r.member.points += catalog.root.get("checkInPoints").getAsInt();
        JsonObject reply = ok();
        reply.addProperty("integral", r.member.points);
        return reply;
    }

    private JsonObject checkIns(Req r) {
        if (r.member == null) return notLoggedIn();
        List<JsonObject> items = new ArrayList<>();
        for (String day : r.member.checkIns) {
            JsonObject o = new JsonObject();
            o.addProperty("date", day);
            o.add("points", catalog.root.get("checkInPoints"));
            o.addProperty("action", "checkin");
            items.add(0, o);
        }
        return paged(r, "records", items);
    }
}
