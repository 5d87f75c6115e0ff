package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Part of the shop server stand-in: the user's cart, kept in "carts" as {uid, itemId, num}, one per user and item.
 * cart/add adds a signed num to the line (a line falling to 0 goes), cart/list gives the lines as a bare array with
 * their item's and product's fields, cart/remove takes itemIds (a JSON array in a string).
 */
class CartApi {
    static void register(ShopServer s) {
        Store store = s.store;
        s.route("cart/add", r -> {
            String uid = r.uid(), itemId = store.get("items", "itemId", r.param("itemId")).get("itemId").getAsString();
            JsonObject line = store.row("carts", uid, "itemId", itemId);
            if (line == null) {
                line = new JsonObject();
                line.addProperty("uid", uid);
                line.addProperty("itemId", itemId);
                line.addProperty("num", 0);
                store.all("carts").add(line);
            }
            line.addProperty("num", line.get("num").getAsInt() + r.optInt("num", 1));
            if (line.get("num").getAsInt() <= 0) store.all("carts").remove(line);
            return line;
        });
        s.route("cart/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : store.where("carts", "uid", r.uid())) {
                JsonObject item = store.get("items", "itemId", e.getAsJsonObject().get("itemId").getAsString()).deepCopy();
                item.addProperty("name", store.get("products", "productId", item.get("productId").getAsString()).get("productName").getAsString());
                item.add("num", e.getAsJsonObject().get("num"));
                item.addProperty("have", item.get("stockAmount").getAsInt() > 0);
                out.add(item);
            }
            return out;
        });
        s.route("cart/remove", r -> {
            String uid = r.uid();
            JsonArray ids = new JsonParser().parse(r.param("itemIds")).getAsJsonArray();
            for (JsonElement id : ids) store.all("carts").remove(store.row("carts", uid, "itemId", id.getAsString()));
            return ids;
        });
    }
}
