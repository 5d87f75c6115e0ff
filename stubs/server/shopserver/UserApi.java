package shopserver;

import com.google.gson.JsonObject;

/**
 * Part of the shop server stand-in: accounts, codes and sessions (user/...).
 */
class UserApi {
    static void register(ShopServer s) {
        Store store = s.store;
        // a login or reset code to a phone
        s.route("user/getSMS", r -> {
            String phone = r.param("phone");
            s.sendCode(r.opt("type", "login"), phone);
            return phone;
        });
        // a reset or change code to a mailbox
        s.route("user/getEmail", r -> {
            String email = r.param("email");
            if (!email.contains("@")) throw new ShopServer.Fail(20003, "邮箱格式不正确");
            s.sendCode(r.opt("type", "resetPass"), email);
            return email;
        });
        s.route("user/loginByPass", r -> {
            String password = r.param("password");
            JsonObject user = null;
            for (String key : new String[]{"phone", "email", "username"}) {
                if (r.params.containsKey(key)) user = store.find("users", key, r.param(key));
            }
            if (user == null || !password.equals(user.get("password").getAsString())) {
                throw new ShopServer.Fail(20002, "账号或密码错误");
            }
            return session(s, user);
        });
        // a phone that logs in by code for the first time gets an account
        s.route("user/loginByCode", r -> {
            String phone = r.param("phone");
            s.checkCode("login", phone, r.param("code"));
            JsonObject user = store.find("users", "phone", phone);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("id", String.valueOf(store.newId()));
                user.addProperty("phone", phone);
                user.addProperty("username", "u" + phone);
                user.addProperty("nickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
                user.addProperty("password", "");
                store.all("users").add(user);
            }
            return session(s, user);
        });
        s.route("user/resetPass", r -> {
            String to = r.params.containsKey("phone") ? r.param("phone") : r.param("email");
            JsonObject user = store.find("users", r.params.containsKey("phone") ? "phone" : "email", to);
            if (user == null) throw new ShopServer.Fail(20004, "账号不存在");
            s.checkCode("resetPass", to, r.param("code"));
            user.addProperty("password", r.param("newpass"));
            return to;
        });
        // the logged-in user (the mine tab), with the counts of its favourites and history
        s.route("user/getInfo", r -> {
            JsonObject user = view(r.needUser());
            String id = user.get("id").getAsString();
            user.addProperty("favNum", store.where("favs", "uid", id).size());
            user.addProperty("historyNum", store.where("history", "uid", id).size());
            return user;
        });
    }

    /** The user as the app sees it (no password). */
    static JsonObject view(JsonObject user) {
        JsonObject out = user.deepCopy();
        out.remove("password");
        return out;
    }

    /** A new session: the user plus its token and session id. */
    private static JsonObject session(ShopServer s, JsonObject user) {
        String[] session = s.newSession(user);
        JsonObject out = view(user);
        out.addProperty("token", session[0]);
        out.addProperty("sessionId", session[1]);
        return out;
    }
}
