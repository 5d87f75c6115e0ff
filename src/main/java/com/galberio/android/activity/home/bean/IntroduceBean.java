package com.galberio.android.activity.home.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A name/value line: a goods property, or an entry of the service explanation.
 */
@Data
public class IntroduceBean implements Serializable {
    private String name;
    private String value;
}
