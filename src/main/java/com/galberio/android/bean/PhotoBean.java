/*
 * Holds one photo path; Lombok's @Data generates its accessors, equals, hashCode and toString.
 */
package com.galberio.android.bean;

import lombok.Data;

@Data
public class PhotoBean {

    private String fullPath;
}
