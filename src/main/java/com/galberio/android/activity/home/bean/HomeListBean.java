/*
 * Groups the home page sections into one bean tagged by a byte view type.
 */
package com.galberio.android.activity.home.bean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class HomeListBean {
    private List<BannerList> banner;
    private List<HomeClassify> navigation;
    private TeamList productRecommend;
    private PromoLeft promoLeft;
    private PromoRight promoRight;
    private PromoWide promoWide;
    private HomepageFeed homepageFeed;
    private byte itemViewType;

    /**
     * Lombok adds no constructor once one is written, so every instance must start from a view
     * type.
     */
    public HomeListBean(byte itemViewType) {
        this.itemViewType = itemViewType;
    }
}
