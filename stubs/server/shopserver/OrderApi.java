package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.UUID;

/**
 * Part of the shop server stand-in: checkout, payment and orders (order/..., pay/...).
 * - previews: {cacheId, uid, timeCreated, price, shippingFee, taxFee, totalPrice, totalNum, cart, itemList}, made by
 *   order/preview (posted [{itemId, num}]) and order/previewCart (posted [itemId], each num from the user's carts
 *   {uid, itemId, num}); order/confirm/{cacheId} uses one up and makes the order (the goods in stock), taking its items
 *   out of the cart when it came from there.
 * - orders: {orderId, uid, totalAmount, discountedAmount, shippingFee, taxFee, amountPaid, timeCreated,
 *   orderStatus (0 to pay, 1 to ship, 2 to receive, 3 done, 4 refunded, 7 cancelled),
 *   deliveryStatus ("1" shipped), orderNote, receiverContact, receiverMobile, receiverAddress,
 *   itemList [{itemId, name, itemName, thumbUrl, price, num, amountDue}], shipment (when shipped) {companyName,
 *   code, traces [{time, location}] oldest first}}.
 * Orders start unpaid; payment only signs (nothing here marks an order paid).
 */
class OrderApi {
    static void register(ShopServer s) {
        Store store = s.store;
        s.route("order/preview", r -> preview(store, r, false));
        s.route("order/previewCart", r -> preview(store, r, true));
        s.route("order/confirm/", r -> {
            String uid = r.uid();
            JsonObject p = r.own("previews", "cacheId", r.rest), a = r.own("addresses", "id", r.param("addressId"));
            JsonArray items = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("itemList")) {
                JsonObject i = e.getAsJsonObject(), o = new JsonObject();
                if (store.get("items", "itemId", i.get("itemId").getAsString()).get("stockAmount").getAsInt() < i.get("num").getAsInt()) {
                    throw new ShopServer.Fail(30002, i.get("name").getAsString() + "库存不足");
                }
                for (String key : new String[]{"itemId", "name", "itemName", "thumbUrl", "price", "num"}) o.add(key, i.get(key));
                o.addProperty("amountDue", money(i.get("price").getAsBigDecimal().multiply(i.get("num").getAsBigDecimal())));
                items.add(o);
            }
            if (p.get("cart").getAsBoolean()) {
                for (JsonElement e : items) store.all("carts").remove(store.row("carts", uid, "itemId", e.getAsJsonObject().get("itemId").getAsString()));
            }
            store.all("previews").remove(p);
            JsonObject o = new JsonObject();
            o.addProperty("orderId", String.valueOf(store.newId()));
            o.addProperty("uid", uid);
            o.add("totalAmount", p.get("price"));
            o.addProperty("discountedAmount", "0.00");
            o.add("shippingFee", p.get("shippingFee"));
            o.add("taxFee", p.get("taxFee"));
            o.add("amountPaid", p.get("totalPrice"));
            o.addProperty("timeCreated", System.currentTimeMillis());
            o.addProperty("orderStatus", "0");
            o.addProperty("deliveryStatus", "0");
            o.addProperty("orderNote", "");
            o.add("receiverContact", a.get("username"));
            o.add("receiverMobile", a.get("phone"));
            o.addProperty("receiverAddress", a.get("addressPro").getAsString() + a.get("address").getAsString());
            o.add("itemList", items);
            store.all("orders").add(o);
            return o;
        });
        // type: one status, or all; newest first
        s.route("order/getUserOrders", r -> {
            String type = r.opt("type", null);
            JsonArray list = new JsonArray();
            for (JsonObject o : HomeApi.newestFirst(store.where("orders", "uid", r.uid()))) {
                if (type == null || o.get("orderStatus").getAsString().equals(type)) list.add(o);
            }
            return r.page(list);
        });
        s.route("order/getOrder/", r -> order(r, r.rest));
        s.route("order/cancelOrder", r -> status(order(r, r.param("orderId"), "0"), "7"));
        s.route("order/deleteOrder", r -> {
            store.all("orders").remove(order(r, r.param("orderId"), "4", "7"));
            return r.param("orderId");
        });
        s.route("order/alert", r -> order(r, r.param("orderId"), "1").get("orderId"));
        s.route("order/finish", r -> status(order(r, r.param("orderId"), "2"), "3"));
        s.route("order/getShipmentInfo", r -> {
            JsonObject o = order(r, r.param("orderId"));
            if (!o.has("shipment")) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "暂无物流信息");
            return o.get("shipment");
        });
        // the signed order string the Alipay SDK takes
        s.route("pay/alipayEncodedOrderInfo", r -> {
            JsonObject o = order(r, r.param("orderId"), "0"), pay = new JsonObject();
            String subject = o.getAsJsonArray("itemList").get(0).getAsJsonObject().get("name").getAsString();
            pay.add("orderId", o.get("orderId"));
            pay.add("amountPaid", o.get("amountPaid"));
            pay.addProperty("subject", subject);
            pay.addProperty("body", subject);
            String info = "out_trade_no=" + o.get("orderId").getAsString() + "&total_amount=" + o.get("amountPaid").getAsString() + "&subject=" + subject;
            pay.addProperty("orderInfo", info + "&sign=" + Integer.toHexString(info.hashCode()));
            return pay;
        });
        // the prepay request the WeChat SDK takes
        s.route("pay/wechatAP", r -> {
            JsonObject o = order(r, r.param("orderId"), "0"), pay = new JsonObject();
            pay.addProperty("appid", "YOUR_WX_APP_ID");
            pay.addProperty("partnerid", "1900000109");
            pay.addProperty("prepayid", "wx" + o.get("orderId").getAsString() + o.get("timeCreated").getAsString());
            pay.addProperty("package", "Sign=WXPay");
            pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("sign", Integer.toHexString(pay.toString().hashCode()));
            return pay;
        });
    }

    /** Prices the posted items from the catalog and keeps the preview under a new cacheId. */
    private static JsonObject preview(Store store, ShopServer.Req r, boolean fromCart) {
        String uid = r.uid();
        JsonArray items = new JsonArray();
        BigDecimal price = BigDecimal.ZERO;
        int totalNum = 0;
        for (JsonElement e : r.body.getAsJsonArray()) {
            JsonObject want = e.isJsonObject() ? e.getAsJsonObject() : store.row("carts", uid, "itemId", e.getAsString());
            if (want == null) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "购物车中没有该商品");
            JsonObject item = store.get("items", "itemId", want.get("itemId").getAsString()), i = new JsonObject();
            int num = want.get("num").getAsInt();
            for (String key : new String[]{"itemId", "productId", "itemName", "thumbUrl", "price", "stockAmount", "maxBuyNumber"}) i.add(key, item.get(key));
            i.add("name", store.get("products", "productId", item.get("productId").getAsString()).get("productName"));
            i.addProperty("num", num);
            i.addProperty("have", item.get("stockAmount").getAsInt() >= num);
            items.add(i);
            price = price.add(item.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(num)));
            totalNum += num;
        }
        JsonObject p = new JsonObject();
        p.addProperty("cacheId", UUID.randomUUID().toString());
        p.addProperty("uid", uid);
        p.addProperty("timeCreated", System.currentTimeMillis());
        p.addProperty("price", money(price));
        p.addProperty("shippingFee", "0.00");
        p.addProperty("taxFee", "0.00");
        p.addProperty("totalPrice", money(price));
        p.addProperty("totalNum", totalNum);
        p.addProperty("cart", fromCart);
        p.add("itemList", items);
        store.all("previews").add(p);
        return p;
    }

    /** One of the user's orders; with statuses given, it must be in one of them. */
    private static JsonObject order(ShopServer.Req r, String orderId, String... statuses) {
        JsonObject o = r.own("orders", "orderId", orderId);
        if (statuses.length > 0 && !Arrays.asList(statuses).contains(o.get("orderStatus").getAsString())) {
            throw new ShopServer.Fail(30001, "订单状态已变更，请刷新");
        }
        return o;
    }

    private static String status(JsonObject o, String status) {
        o.addProperty("orderStatus", status);
        return o.get("orderId").getAsString();
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
