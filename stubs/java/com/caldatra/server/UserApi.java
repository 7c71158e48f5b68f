/*
 * Stands in for the app's backend; it is not the real one. The user endpoints: phone check,
 * verification codes (printed to the log in place of the SMS gateway), register, reset password,
 * login with a session cookie, third-party binding, avatar, email, nickname, phone, follows and
 * comments. Everything lives in memory, seeded from the data file.
 */
package com.caldatra.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import com.caldatra.server.ApiServer.ApiError;
import com.caldatra.server.ApiServer.Page;
import com.caldatra.server.ApiServer.Reply;
import com.caldatra.server.ApiServer.Request;
import com.caldatra.server.ApiServer.Route;

/**
 * 用户接口
 * <p>
 * Endpoints that change a user act on the session's user (the cookie login sets). Where the app
 * also sends the user itself ({@code id} on uploadAvatar, {@code userId} on addComment,
 * {@code mobile} on the ApiUrls follow URLs), that identifies the user when there is no session;
 * with a session it must name the same user.
 */
class UserApi {

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    /** A verification code is good for ten minutes and for one use. */
    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000L;

    private final ServerData data;
    private final SecureRandom random = new SecureRandom();

    private final Map<String, User> usersById = new LinkedHashMap<String, User>();
    private final Map<String, String> sessions = new HashMap<String, String>();
    private final Map<String, IssuedCode> codes = new HashMap<String, IssuedCode>();
    private final Map<String, String> lastCodes = new HashMap<String, String>();
    private final Map<String, String> oauthBindings = new HashMap<String, String>();
    private final Map<String, List<Comment>> comments = new HashMap<String, List<Comment>>();
    private int nextUserNumber = 1001;
    private int nextCommentNumber = 1;

    UserApi(ServerData data) {
        this.data = data;
        for (JsonObject seed : data.users()) {
            User user = new User();
            user.id = ServerData.str(seed, "id");
            user.phone = ServerData.str(seed, "phone");
            user.password = ServerData.str(seed, "password");
            user.nickname = ServerData.str(seed, "nickname");
            user.email = ServerData.str(seed, "email");
            if (seed.has("attentions")) {
                for (JsonElement id : seed.getAsJsonArray("attentions")) {
                    user.attentions.add(id.getAsString());
                }
            }
            usersById.put(user.id, user);
            nextUserNumber = Math.max(nextUserNumber, numberOf(user.id) + 1);
        }
        for (JsonObject company : data.companies()) {
            List<Comment> list = new ArrayList<Comment>();
            for (JsonObject seed : ApiServer.objects(company.getAsJsonArray("comments"))) {
                Comment comment = new Comment();
                comment.id = "cm" + (nextCommentNumber++);
                comment.userId = ServerData.str(seed, "userId");
                comment.nickname = ServerData.str(seed, "nickname");
                comment.content = ServerData.str(seed, "content");
                comment.publishDate = ServerData.str(seed, "publishDate");
                comment.order = nextCommentNumber;
                list.add(comment);
            }
            comments.put(ServerData.str(company, "id"), list);
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("checkPhone.do", this::checkPhone);
        routes.put("sendVcode.json", this::sendVcode);
        routes.put("register.do", this::registerUser);
        routes.put("forgetPassword.do", this::forgetPassword);
        routes.put("login.do", this::login);
        routes.put("logout.do", this::logout);
        routes.put("oauthCheck.do", this::oauthCheck);
        routes.put("oauthBinding.do", this::oauthBinding);
        routes.put("uploadAvatar.do", this::uploadAvatar);
        routes.put("updateEmail.do", this::updateEmail);
        routes.put("updateNickName.do", this::updateNickName);
        routes.put("updatePhone.do", this::updatePhone);
        routes.put("addAttention.do", this::addAttention);
        routes.put("removeAttention.do", this::removeAttention);
        routes.put("attentionByPage.do", this::attentionByPage);
        routes.put("CommentByPage.do", this::commentByPage);
        routes.put("addComment.do", this::addComment);
    }

    // ---------------------------------------------------------------------------------------
    // Registration and login

    /** {@code {"code":"0"}} when the phone is free, {@code {"code":"1"}} when it is registered. */
    private Reply checkPhone(Request r) throws ApiError {
        String phone = phone(r);
        synchronized (this) {
            if (userByPhone(phone) != null) {
                return Reply.json(ApiServer.error(ApiServer.CODE_FAILED, "该手机号已注册"));
            }
        }
        JsonObject reply = ApiServer.ok();
        reply.addProperty("message", "该手机号未注册");
        return Reply.json(reply);
    }

    /** Issues a six-digit code and prints it: the log stands in for the SMS. */
    private Reply sendVcode(Request r) throws ApiError {
        String phone = phone(r);
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        synchronized (this) {
            IssuedCode issued = new IssuedCode();
            issued.code = code;
            issued.expires = System.currentTimeMillis() + CODE_LIFETIME_MS;
            codes.put(phone, issued);
            lastCodes.put(phone, code);
        }
        ApiServer.log("SMS to " + phone + ": 验证码 " + code);
        JsonObject reply = ApiServer.ok();
        reply.addProperty("message", "验证码已发送");
        return Reply.json(reply);
    }

    private Reply registerUser(Request r) throws ApiError {
        String phone = phone(r);
        String password = password(r);
        String vcode = r.require("vcode");
        String nickname = r.first("nickname", "nickName");
        if (nickname != null && nickname.length() > 20) {
            throw ApiError.badInput("昵称不能超过20个字");
        }
        synchronized (this) {
            if (userByPhone(phone) != null) {
                throw new ApiError(ApiServer.CODE_FAILED, "该手机号已注册");
            }
            useCode(phone, vcode);
            User user = new User();
            user.id = "u" + (nextUserNumber++);
            user.phone = phone;
            user.password = password;
            user.nickname = nickname == null ? "用户" + phone.substring(7) : nickname;
            usersById.put(user.id, user);
        }
        JsonObject reply = ApiServer.ok();
        reply.addProperty("message", "注册成功");
        return Reply.json(reply);
    }

    private Reply forgetPassword(Request r) throws ApiError {
        String phone = phone(r);
        String password = password(r);
        String vcode = r.require("vcode");
        synchronized (this) {
            User user = userByPhone(phone);
            if (user == null) {
                throw new ApiError(ApiServer.CODE_FAILED, "该手机号未注册");
            }
            useCode(phone, vcode);
            user.password = password;
        }
        JsonObject reply = ApiServer.ok();
        reply.addProperty("message", "密码已重置");
        return Reply.json(reply);
    }

    /** {@code login.do?clientType=android} with {@code {username, password}}: the user under data, and a session cookie. */
    private Reply login(Request r) throws ApiError {
        String username = r.require("username", "phone", "mobile");
        String password = r.require("password");
        User user;
        String session;
        synchronized (this) {
            user = userByPhone(username);
            if (user == null || !user.password.equals(password)) {
                throw new ApiError(ApiServer.CODE_FAILED, "用户名或密码错误");
            }
            session = newSession(user);
        }
        Reply reply = Reply.json(ApiServer.okData(userJson(user, r)));
        reply.headers.put("Set-Cookie", ApiServer.SESSION_COOKIE + "=" + session + "; Path=/; HttpOnly");
        return reply;
    }

    private Reply logout(Request r) {
        synchronized (this) {
            if (r.sessionId != null) {
                sessions.remove(r.sessionId);
            }
        }
        Reply reply = Reply.json(ApiServer.ok());
        reply.headers.put("Set-Cookie", ApiServer.SESSION_COOKIE + "=; Path=/; Max-Age=0");
        return reply;
    }

    /** {@code oauthCheck.do&uid=X}: logs in the user bound to this third-party id. */
    private Reply oauthCheck(Request r) throws ApiError {
        String uid = r.require("uid");
        User user;
        String session;
        synchronized (this) {
            String userId = oauthBindings.get(uid);
            user = userId == null ? null : usersById.get(userId);
            if (user == null) {
                throw new ApiError(ApiServer.CODE_FAILED, "该账号未绑定手机号");
            }
            session = newSession(user);
        }
        Reply reply = Reply.json(ApiServer.okData(userJson(user, r)));
        reply.headers.put("Set-Cookie", ApiServer.SESSION_COOKIE + "=" + session + "; Path=/; HttpOnly");
        return reply;
    }

    /** {@code oauthBinding.do&uid=X}: binds a third-party id to the logged-in user. */
    private Reply oauthBinding(Request r) throws ApiError {
        String uid = r.require("uid");
        synchronized (this) {
            User user = sessionUser(r);
            String bound = oauthBindings.get(uid);
            if (bound != null && !bound.equals(user.id)) {
                throw new ApiError(ApiServer.CODE_FAILED, "该账号已绑定其他手机号");
            }
            oauthBindings.put(uid, user.id);
        }
        JsonObject reply = ApiServer.ok();
        reply.addProperty("message", "绑定成功");
        return Reply.json(reply);
    }

    // ---------------------------------------------------------------------------------------
    // Profile

    /** {@code {avatar:<base64>,id,imageType}} → {@code {"code":"0","data":"<avatar URL>"}}. */
    private Reply uploadAvatar(Request r) throws ApiError {
        String encoded = r.require("avatar");
        int comma = encoded.indexOf(',');
        if (encoded.startsWith("data:") && comma > 0) {
            encoded = encoded.substring(comma + 1);
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(encoded);
        } catch (IllegalArgumentException e) {
            throw ApiError.badInput("头像不是合法的Base64");
        }
        String type = imageType(bytes);
        if (type == null) {
            throw ApiError.badInput("头像不是PNG或JPEG图片");
        }
        User user;
        synchronized (this) {
            user = actingUser(r, "id", "userId");
            user.avatar = bytes;
            user.avatarType = type;
        }
        return Reply.json(ApiServer.okData(new JsonPrimitive(avatarUrl(user, r))));
    }

    /** GET {@code /avatar/<user id>[.jpg|.png]}: the uploaded picture, or the default one. */
    Reply avatar(String name) {
        int dot = name.indexOf('.');
        String id = dot < 0 ? name : name.substring(0, dot);
        synchronized (this) {
            if (id.equals("default")) {
                return Reply.bytes(ServerData.DEFAULT_PICTURE, "image/png");
            }
            User user = usersById.get(id);
            if (user == null) {
                return Reply.notFound("没有这个头像");
            }
            if (user.avatar == null) {
                return Reply.bytes(ServerData.DEFAULT_PICTURE, "image/png");
            }
            return Reply.bytes(user.avatar, user.avatarType);
        }
    }

    private Reply updateEmail(Request r) throws ApiError {
        String email = r.require("email");
        if (!EMAIL.matcher(email).matches()) {
            throw new ApiError(ApiServer.CODE_FAILED, "邮箱格式不正确");
        }
        synchronized (this) {
            sessionUser(r).email = email;
        }
        return Reply.json(ApiServer.okData(new JsonPrimitive("ok")));
    }

    private Reply updateNickName(Request r) throws ApiError {
        String nickname = r.require("nickname", "nickName");
        if (nickname.length() > 20) {
            throw ApiError.badInput("昵称不能超过20个字");
        }
        synchronized (this) {
            sessionUser(r).nickname = nickname;
        }
        return Reply.json(ApiServer.okData(new JsonPrimitive("ok")));
    }

    /** {@code {phone}} → same shape as updateEmail, a malformed phone included. */
    private Reply updatePhone(Request r) throws ApiError {
        String phone = r.require("phone", "mobile");
        if (!PHONE.matcher(phone).matches()) {
            throw new ApiError(ApiServer.CODE_FAILED, "手机号格式不正确");
        }
        synchronized (this) {
            User user = sessionUser(r);
            User owner = userByPhone(phone);
            if (owner != null && owner != user) {
                throw new ApiError(ApiServer.CODE_FAILED, "该手机号已注册");
            }
            user.phone = phone;
        }
        return Reply.json(ApiServer.okData(new JsonPrimitive("ok")));
    }

    // ---------------------------------------------------------------------------------------
    // Follows

    private Reply addAttention(Request r) throws ApiError {
        JsonObject company = company(r);
        String id = ServerData.str(company, "id");
        synchronized (this) {
            User user = actingUser(r, "mobile", "phone", "userId");
            user.attentions.remove(id);
            user.attentions.add(0, id);
        }
        JsonObject reply = ApiServer.ok();
        reply.addProperty("message", "关注成功");
        return Reply.json(reply);
    }

    private Reply removeAttention(Request r) throws ApiError {
        JsonObject company = company(r);
        synchronized (this) {
            actingUser(r, "mobile", "phone", "userId").attentions.remove(ServerData.str(company, "id"));
        }
        JsonObject reply = ApiServer.ok();
        reply.addProperty("message", "已取消关注");
        return Reply.json(reply);
    }

    /** The followed companies, newest follow first: {@code data:[{icinfoId,econName,...}]}. */
    private Reply attentionByPage(Request r) throws ApiError {
        List<String> ids;
        synchronized (this) {
            ids = new ArrayList<String>(actingUser(r, "mobile", "phone", "userId").attentions);
        }
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (String id : ids) {
            JsonObject company = data.company(id);
            if (company == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("icinfoId", id);
            row.addProperty("econName", ServerData.str(company, "econName"));
            row.addProperty("operName", ServerData.str(company, "operName"));
            row.addProperty("registCapi", ServerData.str(company, "registCapi"));
            row.addProperty("startDate", ServerData.str(company, "startDate"));
            rows.add(row);
        }
        return Reply.json(ApiServer.okPage(Page.of(rows, r)));
    }

    /** Whether this user follows this company (for home.do's attentionStatus). */
    synchronized boolean follows(User user, String companyId) {
        return user != null && user.attentions.contains(companyId);
    }

    // ---------------------------------------------------------------------------------------
    // Comments

    /** Newest first, nested: {@code {"code":"0","data":{"totalNumber":N,"data":[...]}}}. */
    private Reply commentByPage(Request r) throws ApiError {
        JsonObject company = company(r);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        synchronized (this) {
            List<Comment> list = new ArrayList<Comment>(comments.get(ServerData.str(company, "id")));
            Collections.sort(list, new Comparator<Comment>() {
                @Override
                public int compare(Comment a, Comment b) {
                    int byDate = b.publishDate.compareTo(a.publishDate);
                    return byDate != 0 ? byDate : b.order - a.order;
                }
            });
            for (Comment comment : list) {
                User author = comment.userId == null ? null : usersById.get(comment.userId);
                JsonObject row = new JsonObject();
                row.addProperty("id", comment.id);
                row.addProperty("icinfoId", ServerData.str(company, "id"));
                row.addProperty("userId", comment.userId);
                row.addProperty("nickname", author != null ? author.nickname : comment.nickname);
                row.addProperty("content", comment.content);
                row.addProperty("publishDate", comment.publishDate);
                row.addProperty("avatar", author != null ? avatarUrl(author, r) : r.base + "/avatar/default");
                rows.add(row);
            }
        }
        Page page = Page.of(rows, r);
        JsonObject inner = new JsonObject();
        inner.addProperty("totalNumber", page.total);
        inner.add("data", page.items);
        return Reply.json(ApiServer.okData(inner));
    }

    /** {@code {icinfoId,userId,content}}: stored, and listed first from then on. */
    private Reply addComment(Request r) throws ApiError {
        JsonObject company = company(r);
        String content = r.require("content");
        if (content.length() > 500) {
            throw ApiError.badInput("评论不能超过500个字");
        }
        synchronized (this) {
            User user = actingUser(r, "userId", "mobile");
            Comment comment = new Comment();
            comment.id = "cm" + (nextCommentNumber++);
            comment.order = nextCommentNumber;
            comment.userId = user.id;
            comment.nickname = user.nickname;
            comment.content = content;
            comment.publishDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
            comments.get(ServerData.str(company, "id")).add(comment);
        }
        JsonObject reply = ApiServer.ok();
        reply.addProperty("message", "评论成功");
        return Reply.json(reply);
    }

    // ---------------------------------------------------------------------------------------
    // For ApiServer and CompanyApi

    synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    synchronized String openSession(String phone) {
        User user = userByPhone(phone);
        return user == null ? null : newSession(user);
    }

    /** The user of the session, or of a {@code mobile}/{@code phone} parameter, or null. */
    synchronized User optionalUser(Request r) {
        String userId = r.sessionId == null ? null : sessions.get(r.sessionId);
        if (userId != null) {
            return usersById.get(userId);
        }
        String phone = r.first("mobile", "phone");
        return phone == null ? null : userByPhone(phone);
    }

    // ---------------------------------------------------------------------------------------
    // Helpers

    private JsonObject company(Request r) throws ApiError {
        String id = r.require("icinfoId", "uuid");
        JsonObject company = data.company(id);
        if (company == null) {
            throw ApiError.noData("未找到该企业");
        }
        return company;
    }

    private String phone(Request r) throws ApiError {
        String phone = r.require("phone", "mobile");
        if (!PHONE.matcher(phone).matches()) {
            throw ApiError.badInput("手机号格式不正确");
        }
        return phone;
    }

    private String password(Request r) throws ApiError {
        String password = r.require("password");
        if (password.length() < 6 || password.length() > 20) {
            throw ApiError.badInput("密码长度应为6到20位");
        }
        return password;
    }

    /** Checks and uses up the code issued for this phone. Call while holding the lock. */
    private void useCode(String phone, String vcode) throws ApiError {
        IssuedCode issued = codes.get(phone);
        if (issued == null || !issued.code.equals(vcode.trim())) {
            throw new ApiError(ApiServer.CODE_FAILED, "验证码错误");
        }
        if (issued.expires < System.currentTimeMillis()) {
            codes.remove(phone);
            throw new ApiError(ApiServer.CODE_FAILED, "验证码已过期");
        }
        codes.remove(phone);
    }

    /** The session's user, or the not-logged-in error. Call while holding the lock. */
    private User sessionUser(Request r) throws ApiError {
        String userId = r.sessionId == null ? null : sessions.get(r.sessionId);
        User user = userId == null ? null : usersById.get(userId);
        if (user == null) {
            throw new ApiError(ApiServer.CODE_NOT_LOGGED_IN, "请先登录");
        }
        return user;
    }

    /**
     * The session's user; without a session, the user these parameters name (ids or phones).
     * Call while holding the lock.
     */
    private User actingUser(Request r, String... keys) throws ApiError {
        String sessionUserId = r.sessionId == null ? null : sessions.get(r.sessionId);
        User sessionUser = sessionUserId == null ? null : usersById.get(sessionUserId);
        User named = null;
        for (String key : keys) {
            String value = r.first(key);
            if (value != null) {
                named = usersById.get(value);
                if (named == null) {
                    named = userByPhone(value);
                }
                if (named == null) {
                    throw ApiError.noData("没有这个用户");
                }
                break;
            }
        }
        if (sessionUser != null) {
            if (named != null && named != sessionUser) {
                throw new ApiError(ApiServer.CODE_FAILED, "不能替其他用户操作");
            }
            return sessionUser;
        }
        if (named == null) {
            throw new ApiError(ApiServer.CODE_NOT_LOGGED_IN, "请先登录");
        }
        return named;
    }

    private User userByPhone(String phone) {
        for (User user : usersById.values()) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    private String newSession(User user) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder id = new StringBuilder();
        for (byte b : bytes) {
            id.append(String.format(Locale.ROOT, "%02x", b & 0xff));
        }
        sessions.put(id.toString(), user.id);
        return id.toString();
    }

    /** {id, phone, nickname, email, avatar}; avatar has no extension (the app appends ".jpg"). */
    private JsonObject userJson(User user, Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", user.id);
        o.addProperty("phone", user.phone);
        o.addProperty("nickname", user.nickname);
        o.addProperty("email", user.email == null ? "" : user.email);
        o.addProperty("avatar", avatarUrl(user, r));
        return o;
    }

    private static String avatarUrl(User user, Request r) {
        return r.base + "/avatar/" + user.id;
    }

    private static String imageType(byte[] bytes) {
        if (bytes.length > 8 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G') {
            return "image/png";
        }
        if (bytes.length > 3 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8) {
            return "image/jpeg";
        }
        return null;
    }

    private static int numberOf(String userId) {
        try {
            return Integer.parseInt(userId.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** One user, in memory. */
    static class User {
        String id;
        String phone;
        String password;
        String nickname;
        String email;
        byte[] avatar;
        String avatarType;
        /** Followed company ids, newest first. */
        final List<String> attentions = new ArrayList<String>();
    }

    private static class IssuedCode {
        String code;
        long expires;
    }

    private static class Comment {
        String id;
        String userId;
        String nickname;
        String content;
        String publishDate;
        int order;
    }
}
