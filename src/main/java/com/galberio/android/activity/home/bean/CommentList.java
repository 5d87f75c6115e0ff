/*
 * Holds one product review with its score, text, images, author details and timestamps. Lombok's
 * @Data generates the getters, setters, equals, hashCode and toString.
 */
package com.galberio.android.activity.home.bean;

import java.util.List;

import lombok.Data;

@Data
public class CommentList {
    private String reviewId;
    private String itemId;
    private String itemName;
    private String productId;
    private String productName;
    private int reviewScore;
    private String reviewContent;
    private List<String> images;
    private String likesNum;
    private String reviewUpdate;
    private int isReviewPublic;
    private String uid;
    private long timeCreated;
    private long timeUpdated;
    private String userDisplayName;
    private String headPic;
    /**
     * A byte, so its values range from -128 to 127.
     */
    private byte itemViewType;

}
