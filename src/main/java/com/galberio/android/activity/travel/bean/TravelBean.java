/*
 * Plain list row holding an item id and its adapter view-type code.
 */
package com.galberio.android.activity.travel.bean;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@ToString
@Data
public class TravelBean {

    private String id;
    private byte itemViewType;
}
