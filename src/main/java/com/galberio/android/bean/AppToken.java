package com.galberio.android.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 接口请求用的登录凭证，序列化保存在本地
 */
@Data
public class AppToken implements Serializable {
    private String token;
    private String sessionId;
}
