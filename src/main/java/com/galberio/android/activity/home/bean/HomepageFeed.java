/*
 * Feed section of the home page: a link plus a list of HomeTitle entries.
 */
package com.galberio.android.activity.home.bean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class HomepageFeed {
    private String link;
    private List<HomeTitle> availableTypes;
}
