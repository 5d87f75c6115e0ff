package com.galberio.android.activity.home.bean;

import lombok.Data;

/**
 * One feed type of the home page: a tab with its label, subtitle and the type id its list loads.
 */
@Data
public class HomeTitle {
    private String typeId;
    private String label;
    private String description;
}
