/*
 * Serializable SKU holding attributes, price strings and purchase quantity limits, with
 * Lombok-generated accessors.
 */
package com.galberio.android.activity.travel.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@ToString
@Data
public class TravelSku implements Serializable {
    private List<String> attrs;
    private String price;
    private String curPrice;
    /**
     * Quantity starts at 1, inside the 1 to 9999 range set by the two fields below.
     */
    public int buyNum = 1;
    public int minBuyNumber = 1;//商品可以购买的最小数量
    public int maxBuyNumber = 9999;//商品可以购买的最大数量
    public int stock = 10000;//库存
}
