/*
 * Second-level category with its third-level items under children.
 */
package com.galberio.android.activity.classify.bean;

import java.util.List;

import lombok.Data;

/**
 * 二级分类，children 为其下的三级分类
 */
@Data
public class RightBean {
    private String name;
    private List<RightItem> children;
}
