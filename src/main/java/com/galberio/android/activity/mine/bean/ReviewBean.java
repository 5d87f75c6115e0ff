/*
 * Lombok @Data supplies accessors, equals, hashCode and toString for both fields.
 */
package com.galberio.android.activity.mine.bean;

import lombok.Data;

@Data
public class ReviewBean {
    private int status;
    private byte itemViewType;
}
