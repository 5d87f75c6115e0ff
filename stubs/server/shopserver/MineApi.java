package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Part of the shop server stand-in: the mine tab's profile and email changes, avatar upload, feedback
 * (collection "feedback"), browse history list and the batch deletes of favourites and history.
 */
class MineApi {
    static void register(ShopServer s) {
        Store store = s.store;
        // nickName and/or headPic; a headPic of this server is kept as its "img/..." path
        s.route("user/modify/info", r -> {
            JsonObject user = r.needUser();
            for (String key : new String[]{"nickName", "headPic"}) {
                if (r.params.containsKey(key)) user.addProperty(key, r.param(key).replace(s.url() + "/", ""));
            }
            return UserApi.view(user);
        });
        s.route("user/modify/email", r -> {
            JsonObject user = r.needUser();
            String email = r.param("email");
            s.checkCode("modifyEmail", email, r.param("code"));
            user.addProperty("email", email);
            return email;
        });
        s.route("upload/avatar", r -> {
            r.needUser();
            if (r.file == null) throw new ShopServer.Fail(ShopServer.BAD_REQUEST, "缺少参数file");
            String path = "img/avatar-" + store.newId() + ".png";
            store.uploads.put(path, r.file);
            JsonObject data = new JsonObject();
            data.addProperty("fullPath", path);
            return data;
        });
        s.route("feedback/send", r -> {
            JsonObject f = new JsonObject();
            f.add("uid", r.needUser().get("id"));
            r.param("content");
            for (Map.Entry<String, String> p : r.params.entrySet()) f.addProperty(p.getKey(), p.getValue());
            store.all("feedback").add(f);
            return "ok";
        });
        // the user's history, newest first, as goods cards with their browseTime
        s.route("product/browse/list", r -> {
            JsonArray seen = new JsonArray();
            for (JsonElement e : store.where("history", "uid", r.uid())) {
                JsonObject h = e.getAsJsonObject(), c = HomeApi.card(store.get("products", "productId", h.get("productId").getAsString()));
                c.add("browseTime", h.get("time"));
                seen.add(c);
            }
            JsonArray newest = new JsonArray();
            for (int i = seen.size() - 1; i >= 0; i--) newest.add(seen.get(i));
            return r.page(newest);
        });
        // a JSON array of productIds
        for (String[] batch : new String[][]{{"fav", "favs"}, {"browse", "history"}}) {
            s.route("product/" + batch[0] + "/DelBatch", r -> {
                String uid = r.uid();
                for (JsonElement id : r.body.getAsJsonArray()) store.all(batch[1]).remove(store.row(batch[1], uid, "productId", id.getAsString()));
                return r.body;
            });
        }
    }
}
