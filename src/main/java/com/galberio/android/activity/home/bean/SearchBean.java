/*
 * Two independent string lists for search; either may be null until a setter fills it.
 */
package com.galberio.android.activity.home.bean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class SearchBean {
    private List<String> searchRecommend;
    private List<String> searchHotword;
}
