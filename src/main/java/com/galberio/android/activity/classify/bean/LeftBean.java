/*
 * Top-level category holding its second-level children and a selection flag.
 */
package com.galberio.android.activity.classify.bean;

import java.util.List;

import lombok.Data;

/**
 * 一级分类；check 为左边列表当前选中项
 */
@Data
public class LeftBean {
    private String name;
    private List<RightBean> children;
    private boolean check;
}
