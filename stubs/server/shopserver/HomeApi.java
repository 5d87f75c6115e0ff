package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the shop server stand-in: home page, search, goods, SKUs, reviews, favourite toggle. The catalog collections:
 * - categories: tree of {id, name, children}, three levels; products sit in level-3 ids.
 * - products: {productId, productName, productDescription, categoryId (level 3), price, priceCurrent (text),
 *   promoTag, soldAmount, timeCreated, typeIds (home feed tabs), thumbImage, previewImages, introduction (images),
 *   propertyList [{name, value}], itemCategories {label, childrenLabel, children [{label, previewImage,
 *   children [{itemId, label}]}]}}; product/get adds reviewAmount, likesNums (score >= 4), isFav and each leaf's soldOut.
 * - items (SKUs): {itemId, productId, itemName, price, stockAmount, maxBuyNumber, thumbUrl}.
 * - reviews: {reviewId, productId, itemId, itemName, uid, userDisplayName, headPic, reviewScore, reviewContent,
 *   images, reviewUpdate (follow-up, optional), timeCreated}.
 * - favs and history: {uid, productId, time}, one per user and product; product/get by a logged-in user writes history.
 * - homepage (the reply of homepage/mobile, productRecommend made from its "recommend" ids), searchConf.
 */
class HomeApi {
    private static final String[] CARD = {"productId", "productName", "price", "priceCurrent", "thumbImage", "soldAmount", "promoTag"};

    static void register(ShopServer s) {
        Store store = s.store;
        s.route("homepage/mobile", r -> {
            JsonObject home = store.db.getAsJsonObject("homepage").deepCopy(), recommend = new JsonObject();
            JsonArray content = new JsonArray();
            for (JsonElement id : home.remove("recommend").getAsJsonArray()) {
                content.add(card(store.get("products", "productId", id.getAsString())));
            }
            recommend.add("content", content);
            home.add("productRecommend", recommend);
            return home;
        });
        s.route("homepage/getSearchConf", r -> store.db.get("searchConf"));
        // a feed tab's goods; without typeId all goods
        s.route("homepage/getRecommend", r -> {
            String typeId = r.opt("typeId", null);
            List<JsonObject> hits = new ArrayList<>();
            for (JsonElement e : store.all("products")) {
                JsonObject p = e.getAsJsonObject();
                if (typeId == null || p.getAsJsonArray("typeIds").contains(new JsonPrimitive(typeId))) hits.add(p);
            }
            return cards(r, hits);
        });
        // goods whose name, description or category names hold the keyword; type 0 as listed, 1 most sold,
        // 2 dearest, 3 cheapest, 4 newest first
        s.route("product/searchFilter", r -> {
            String keyword = r.opt("keyword", "");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonElement e : store.all("products")) {
                JsonObject p = e.getAsJsonObject();
                String text = p.get("productName").getAsString() + p.get("productDescription").getAsString()
                        + path(store.all("categories"), p.get("categoryId").getAsString());
                if (text.contains(keyword)) hits.add(p);
            }
            int type = r.optInt("type", 0);
            String key = type == 1 ? "soldAmount" : type == 2 || type == 3 ? "priceCurrent" : "timeCreated";
            Comparator<JsonObject> order = Comparator.comparingDouble(p -> p.get(key).getAsDouble());
            if (type > 0) hits.sort(type == 3 ? order : order.reversed());
            return cards(r, hits);
        });
        s.route("product/get/", r -> {
            JsonObject p = store.get("products", "productId", r.rest).deepCopy(), user = r.user();
            int likes = 0;
            JsonArray reviews = store.where("reviews", "productId", r.rest);
            for (JsonElement e : reviews) if (e.getAsJsonObject().get("reviewScore").getAsInt() >= 4) likes++;
            p.addProperty("reviewAmount", reviews.size());
            p.addProperty("likesNums", likes);
            for (JsonElement group : p.getAsJsonObject("itemCategories").getAsJsonArray("children")) {
                for (JsonElement e : group.getAsJsonObject().getAsJsonArray("children")) {
                    JsonObject leaf = e.getAsJsonObject();
                    leaf.addProperty("soldOut", store.get("items", "itemId", leaf.get("itemId").getAsString()).get("stockAmount").getAsInt() <= 0);
                }
            }
            p.addProperty("isFav", user != null && store.row("favs", user.get("id").getAsString(), "productId", r.rest) != null ? 1 : 0);
            if (user != null) put(store, "history", user, r.rest);
            return p;
        });
        s.route("item/get/", r -> store.get("items", "itemId", r.rest));
        s.route("product/getReviewsLatest", r -> {
            List<JsonObject> reviews = newestFirst(store.where("reviews", "productId", r.param("productId")));
            if (reviews.isEmpty()) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "暂无评价");
            return reviews.get(0);
        });
        // type 0 all, 1 with pictures, 2 with a follow-up; the counters go in extra
        s.route("product/getReviews", r -> {
            List<JsonObject> reviews = newestFirst(store.where("reviews", "productId", r.param("productId")));
            JsonArray shown = new JsonArray();
            int type = r.optInt("type", 0), pictures = 0, followUps = 0;
            for (JsonObject v : reviews) {
                boolean picture = v.getAsJsonArray("images").size() > 0, followUp = v.has("reviewUpdate");
                if (picture) pictures++;
                if (followUp) followUps++;
                if (type == 0 || type == 1 && picture || type == 2 && followUp) shown.add(v);
            }
            JsonObject data = r.page(shown), extra = new JsonObject();
            extra.addProperty("total", reviews.size());
            extra.addProperty("hasImagesTotal", pictures);
            extra.addProperty("hasAdditionalTotal", followUps);
            data.add("extra", extra);
            return data;
        });
        s.route("product/fav/update", r -> {
            JsonObject user = r.needUser();
            String productId = store.get("products", "productId", r.param("productId")).get("productId").getAsString();
            put(store, "favs", user, productId);
            return productId;
        });
        // the user's favourites, newest first
        s.route("product/fav/listByUser", r -> {
            List<JsonObject> favs = new ArrayList<>();
            for (JsonElement e : store.where("favs", "uid", r.uid())) {
                favs.add(0, store.get("products", "productId", e.getAsJsonObject().get("productId").getAsString()));
            }
            return cards(r, favs);
        });
        s.route("product/fav/del", r -> {
            store.all("favs").remove(store.row("favs", r.uid(), "productId", r.param("productId")));
            return r.param("productId");
        });
    }

    /** A page (page, size) of goods cards (the fields HomeGoods reads): {"list": [...]}. */
    static JsonObject cards(ShopServer.Req r, List<JsonObject> products) {
        JsonArray out = new JsonArray();
        for (JsonObject p : products) out.add(card(p));
        return r.page(out);
    }

    static JsonObject card(JsonObject p) {
        JsonObject c = new JsonObject();
        for (String key : CARD) c.add(key, p.get(key));
        return c;
    }

    /** The names of the category with that id and its ancestors, or "". */
    private static String path(JsonArray categories, String id) {
        for (JsonElement e : categories) {
            JsonObject c = e.getAsJsonObject();
            String below = c.has("children") ? path(c.getAsJsonArray("children"), id) : "";
            if (!below.isEmpty() || c.get("id").getAsString().equals(id)) return c.get("name").getAsString() + " " + below;
        }
        return "";
    }

    static List<JsonObject> newestFirst(JsonArray items) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : items) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparingLong((JsonObject v) -> v.get("timeCreated").getAsLong()).reversed());
        return list;
    }

    /** Makes a new entry the user's only one for the product, stamped now. */
    static void put(Store store, String name, JsonObject user, String productId) {
        store.all(name).remove(store.row(name, user.get("id").getAsString(), "productId", productId));
        JsonObject o = new JsonObject();
        o.add("uid", user.get("id"));
        o.addProperty("productId", productId);
        o.addProperty("time", System.currentTimeMillis());
        store.all(name).add(o);
    }
}
