/*
 * Callback view holding integer request flags; a caller passes one as requestFlag and gets it back
 * in success or onError, which tells concurrent requests apart.
 */
package com.galberio.android.base;

/**
 * 接口内存放的是请求的标志位
 */
public interface AllView extends IBaseModelCallBack {

    int flag100 = 100;
    int flag101 = 101;
    int flag102 = 102;
    int flag103 = 103;
    int flag104 = 104;
    int flag105 = 105;
    int flag106 = 106;
    int flag107 = 107;
    int flag108 = 108;
    int flag109 = 109;
    int flag111 = 111;
    int flag112 = 112;
    int flag201 = 201;
    int flag202 = 202;
    int flag203 = 203;
    int flag204 = 204;
}
