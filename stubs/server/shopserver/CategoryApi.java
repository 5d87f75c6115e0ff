package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the shop server stand-in: the category tree (homepage/getCategory, the "categories" collection as it is)
 * and a category's goods, paged (product/getByCategory: goods of that category or any below it).
 */
class CategoryApi {
    static void register(ShopServer s) {
        Store store = s.store;
        s.route("homepage/getCategory", r -> store.all("categories"));
        s.route("product/getByCategory", r -> {
            String id = r.param("categoryId");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonElement e : store.all("products")) {
                JsonObject p = e.getAsJsonObject();
                if (under(store.all("categories"), id, p.get("categoryId").getAsString(), false)) hits.add(p);
            }
            return HomeApi.cards(r, hits);
        });
    }

    /** Whether category leaf lies in category id (or is it), searching the tree below. */
    private static boolean under(Iterable<JsonElement> categories, String id, String leaf, boolean inside) {
        for (JsonElement e : categories) {
            JsonObject c = e.getAsJsonObject();
            boolean in = inside || c.get("id").getAsString().equals(id);
            if (in && c.get("id").getAsString().equals(leaf)) return true;
            if (c.has("children") && under(c.getAsJsonArray("children"), id, leaf, in)) return true;
        }
        return false;
    }
}
