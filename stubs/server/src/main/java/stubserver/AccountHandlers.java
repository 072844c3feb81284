package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import static stubserver.AppServer.*;

/** Accounts: verification codes, register, log in (password or social token), profile, PIN, avatar. */
final class AccountHandlers {
    private final AppServer server;
    private final State state;
    private final SecureRandom random = new SecureRandom();

    AccountHandlers(AppServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register() {
        server.route("/boapi/v2/user/verificationcode/get", this::sendCode);
        server.route("/boapi/v2/user/verificationcode/check", this::checkCode);
        server.route("/boapi/v2/user/register", this::registerMember);
        server.route("/boapi/v2/user/login", this::login);
        server.route("/boapi/v2/user/logout", this::logout);
        server.route("/boapi/v2/user/auth/refresh", this::refresh);
        server.route("/boapi/v1/auth/mobileAndTv/interactive", this::tvLogin);
        server.route("/boapi/v2/user/parentcontrolpin/get", this::sendPin);
        server.route("/boapi/v2/user/phoneoremail/update", this::updatePhoneOrEmail);
        server.route("/boapi/v2/user/password/update", this::updatePassword);
        server.route("/boapi/v2/user/update", this::updateUser);
        server.route("/boapi/v2/user/avatar/upload", this::uploadAvatar);
        server.route("/boapi/v2/system/phone/areacode/list", r -> {
            JsonObject reply = ok();
            reply.add("phoneAreaCodeList", state.catalog.array("areaCodes"));
            return reply;
        });
    }

    /** useType 0: a new account (register, change phone/e-mail); 1: an existing one (reset, PIN). */
    private JsonObject sendCode(Req r) {
        String account = r.str("account");
        if (account.isEmpty()) return fail(BAD_REQUEST, "account required");
        boolean exists = state.memberByAccount(account) != null;
        if (r.integer("useType", 0) == 0 && exists) return fail(ACCOUNT_EXISTS, "account already registered");
        if (r.integer("useType", 0) == 1 && !exists) return fail(ACCOUNT_NOT_REGISTERED, "account not registered");
        state.codes.put(account, String.format("%06d", random.nextInt(1_000_000)));
        return ok();
    }

    /** A code is good once: a right answer uses it up. */
    private JsonObject checkCode(Req r) {
        String expected = state.codes.get(r.str("account"));
        if (expected == null) return fail(CODE_EXPIRED, "no code sent or code used");
        if (!expected.equals(r.str("code"))) return fail(CODE_WRONG, "wrong code");
        state.codes.remove(r.str("account"));
        return ok();
    }

    private JsonObject registerMember(Req r) {
        String username = r.str("username");
        if (username.isEmpty()) return fail(BAD_REQUEST, "username required");
        if (state.memberByAccount(username) != null) return fail(ACCOUNT_EXISTS, "account already registered");
        Member m = new Member();
        m.memberId = state.nextId("u");
        m.username = username;
        m.password = r.str("password");
        m.registerType = r.str("registerType");
        m.phone = r.str("phone");
        m.email = r.str("email");
        m.phoneAreaCode = r.str("phoneAreaCode");
        m.nickName = r.str("nickName").isEmpty() ? "user" + m.memberId.substring(1) : r.str("nickName");
        m.avatar = r.str("avatar");
        state.members.put(m.memberId, m);
        return ok();
    }

    /**
     * loginType "" logs in with the password; any other type (google, facebook...) logs in the
     * account registered under that type with the provider's token, which this server cannot ask
     * the provider about and takes as given when present.
     */
    private JsonObject login(Req r) {
        Member m = state.memberByAccount(r.str("username"));
        String loginType = r.str("loginType");
        if (loginType.isEmpty()) {
            if (m == null) return fail(ACCOUNT_NOT_REGISTERED, "account not registered");
            if (!m.password.equals(r.str("password"))) return fail(WRONG_PASSWORD, "wrong password");
        } else {
            if (m == null || !loginType.equals(m.registerType)) return fail(ACCOUNT_NOT_REGISTERED, "account not registered");
            if (r.str("userAccessToken").isEmpty()) return fail(BAD_REQUEST, "token required");
        }
        return loginData(m);
    }

    private JsonObject loginData(Member m) {
        JsonObject reply = ok();
        reply.addProperty("token", state.newToken(m));
        reply.addProperty("accessToken", state.newToken(m));
        reply.add("userInfo", m.userInfo());
        return reply;
    }

    private JsonObject logout(Req r) {
        if (r.member == null) return notLoggedIn();
        state.tokens.values().removeIf(m -> m == r.member);
        return ok();
    }

    /** Fresh user info and offline-download rights for the token's member. */
    private JsonObject refresh(Req r) {
        if (r.member == null) return notLoggedIn();
        JsonObject reply = loginData(r.member);
        boolean entitled = !r.member.entitlements.isEmpty();
        reply.addProperty("offlineDownloadAuth", State.yn(entitled));
        reply.addProperty("offlineDownloadExpiredTime", Catalog.s(state.catalog.root.getAsJsonObject("config"), "offlineDownloadExpiredTime"));
        return reply;
    }

    /** The phone confirms a TV's QR code: the TV with that MAC is logged in as this member. */
    private JsonObject tvLogin(Req r) {
        if (r.member == null) return notLoggedIn();
        if (r.str("tvMac").isEmpty()) return fail(BAD_REQUEST, "tvMac required");
        state.tvLogins.put(r.str("tvMac"), r.member.memberId);
        return ok();
    }

    /** Sends the parental PIN to the member's e-mail or phone (kept as a code for that account). */
    private JsonObject sendPin(Req r) {
        if (r.member == null) return notLoggedIn();
        if (r.member.parentControlPin.isEmpty()) return fail(NOT_FOUND, "no PIN set");
        String account = r.member.email.isEmpty() ? r.member.username : r.member.email;
        state.codes.put(account, r.member.parentControlPin);
        return ok();
    }

    private JsonObject updatePhoneOrEmail(Req r) {
        if (r.member == null) return notLoggedIn();
        for (String key : new String[]{"phone", "email"}) {
            String value = r.str(key);
            if (value.isEmpty()) continue;
            Member other = state.memberByAccount(value);
            if (other != null && other != r.member) return fail(ACCOUNT_EXISTS, key + " already used");
        }
        if (!r.str("phone").isEmpty()) r.member.phone = r.str("phone");
        if (!r.str("email").isEmpty()) r.member.email = r.str("email");
        return ok();
    }

    /** type "oldPasswordVerify": change with the old password; otherwise a reset after a code. */
    private JsonObject updatePassword(Req r) {
        Member m = state.memberByAccount(r.str("account"));
        if (m == null) return fail(ACCOUNT_NOT_REGISTERED, "account not registered");
        if (r.str("password").isEmpty()) return fail(BAD_REQUEST, "password required");
        if ("oldPasswordVerify".equals(r.str("type")) && !m.password.equals(r.str("oldPassword"))) {
            return fail(WRONG_PASSWORD, "wrong old password");
        }
        m.password = r.str("password");
        return ok();
    }

    private JsonObject updateUser(Req r) {
        Member m = r.member;
        if (m == null) return notLoggedIn();
        if (r.body.has("sex")) m.sex = r.str("sex");
        if (!r.str("nickName").isEmpty()) m.nickName = r.str("nickName");
        if (r.body.has("aboutMe")) m.aboutMe = r.str("aboutMe");
        if (!r.str("phone").isEmpty()) m.phone = r.str("phone");
        if (!r.str("email").isEmpty()) m.email = r.str("email");
        if (!r.str("parentControlPin").isEmpty()) m.parentControlPin = r.str("parentControlPin");
        String birthday = r.str("birthday");
        if (birthday.matches("-?\\d+")) {
            m.birthday = Long.parseLong(birthday);
        } else if (birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
            m.birthday = java.time.LocalDate.parse(birthday).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        }
        return ok();
    }

    /** Multipart part "file": kept and served at an /img/ address, which the reply gives. */
    private JsonObject uploadAvatar(Req r) {
        if (r.member == null) return notLoggedIn();
        byte[] file = filePart(r.raw, r.contentType);
        if (file == null) return fail(BAD_REQUEST, "file part required");
        String path = "/img/upload/" + r.member.memberId + "-" + state.nextId("a") + ".png";
        state.uploads.put(path, file);
        r.member.avatar = state.catalog.url(path);
        JsonObject reply = ok();
        reply.addProperty("avatar", r.member.avatar);
        return reply;
    }

    /** The bytes of the part named "file" in a multipart/form-data body. */
    static byte[] filePart(byte[] raw, String contentType) {
        if (contentType == null || !contentType.contains("boundary=")) return null;
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(raw, StandardCharsets.ISO_8859_1);   // one char per byte
        int at = 0;
        while ((at = text.indexOf(boundary, at)) >= 0) {
            int headersEnd = text.indexOf("\r\n\r\n", at);
            int next = text.indexOf("\r\n" + boundary, headersEnd < 0 ? at : headersEnd);
            if (headersEnd < 0 || next < 0) return null;
            if (text.substring(at, headersEnd).contains("name=\"file\"")) {
                return text.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            }
            at = next + 2;
        }
        return null;
    }
}
