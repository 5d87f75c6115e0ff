package com.galberio.android.activity.home.bean;

import java.util.List;

import lombok.Data;

/**
 * Recommended goods of the home page, shown one per pager page.
 */
@Data
public class TeamList {
    private List<ItemTeam> content;

    @Data
    public static class ItemTeam {
        private String productId;
        private String productName;
        private String thumbImage;
        private String price;
        private String priceCurrent;
    }
}
