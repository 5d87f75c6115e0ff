/*
 * Holds one address record plus the itemViewType the adapter uses to pick a row layout; Lombok's
 * @Data supplies getters, setters, equals, hashCode and toString.
 */
package com.galberio.android.activity.address.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class AddressBean implements Serializable {

    private String id;
    private String address;
    private String addressPro;
    private String alias;
    private String areaid;
    private String cityid;
    /**
     * A value of 1 shows the default label in the row; any other value hides it.
     */
    private int isDefault;
    private String phone;
    private String provinceid;
    private String uid;
    private String username;
    private byte itemViewType;
}
