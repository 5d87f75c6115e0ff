/*
 * Plain value holder for one navigation entry; HomeListBean.navigation keeps a list of these.
 */
package com.galberio.android.activity.home.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class HomeClassify {
    private String imageSource;
    private String imageLabel;
    private String link;
    private String linkType;
}
