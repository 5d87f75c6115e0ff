package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the shop server stand-in: the user's delivery addresses (user/address/...), kept in
 * "addresses" under the user's uid; at most one of a user's addresses has isDefault 1.
 */
class AddressApi {
    private static final String[] FIELDS = {"username", "phone", "province", "city", "area", "addressPro", "address", "areaid"};

    static void register(ShopServer s) {
        Store store = s.store;
        s.route("user/address/list", r -> Store.page(store.where("addresses", "uid", r.uid()),
                r.optInt("pageNum", 1), r.optInt("pageSize", 10)));
        s.route("user/address/add", r -> {
            for (String key : new String[]{"username", "phone", "areaid", "address"}) r.param(key);
            JsonObject a = new JsonObject();
            a.addProperty("id", String.valueOf(store.newId()));
            a.addProperty("uid", r.uid());
            a.addProperty("isDefault", 0);
            store.all("addresses").add(a);
            return save(store, r, a);
        });
        s.route("user/address/modify", r -> save(store, r, r.own("addresses", "id", r.param("id"))));
        s.route("user/address/del/", r -> {
            store.all("addresses").remove(r.own("addresses", "id", r.rest));
            return r.rest;
        });
    }

    /** Takes the fields sent; a new default clears the user's other one. */
    private static JsonObject save(Store store, ShopServer.Req r, JsonObject a) {
        for (String key : FIELDS) if (r.params.get(key) != null) a.addProperty(key, r.params.get(key));
        int isDefault = r.optInt("isDefault", a.get("isDefault").getAsInt());
        if (isDefault == 1) {
            for (JsonElement e : store.where("addresses", "uid", a.get("uid").getAsString())) {
                e.getAsJsonObject().addProperty("isDefault", 0);
            }
        }
        a.addProperty("isDefault", isDefault);
        return a;
    }
}
