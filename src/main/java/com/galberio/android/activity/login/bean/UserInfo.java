/*
 * Profile of the logged-in user: contact details, avatar, and counts of follows, favourites,
 * history and red packets, kept Serializable for local storage.
 */
package com.galberio.android.activity.login.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 用户信息，序列化保存在本地
 */
@Data
public class UserInfo implements Serializable {
    private String username;
    private String nickName;
    private String phone;
    private String email;
    private String headPic;
    private int followNum;
    private int favNum;
    private int historyNum;
    private int redPacketNum;
}
