/*
 * Third-level category: the id sent when it is picked, and its name.
 */
package com.galberio.android.activity.classify.bean;

import lombok.Data;

/**
 * 三级分类
 */
@Data
public class RightItem {
    private String id;
    private String name;
}
