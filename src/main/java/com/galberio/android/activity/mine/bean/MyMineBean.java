/*
 * Lombok @Data generates accessors, equals, hashCode and toString for tag, icon, name.
 */
package com.galberio.android.activity.mine.bean;

import lombok.Data;

@Data
public class MyMineBean {
    private int tag;
    private int icon;
    private String name;
}
