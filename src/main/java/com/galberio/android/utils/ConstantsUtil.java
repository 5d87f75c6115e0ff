/*
 * Holds app-wide fixed values shared by reference from other classes: order status codes as the
 * strings "0" through "7", one further string constant and two integer constants.
 */
package com.galberio.android.utils;

/**
 * description: 规定开发过程中的固定内容
 */
public class ConstantsUtil {

    /******订单状态****************/
    public static final String MY_ORDER_STATUS_00 = "0";
    public static final String MY_ORDER_STATUS_01 = "1";
    public static final String MY_ORDER_STATUS_02 = "2";
    public static final String MY_ORDER_STATUS_03 = "3";
    public static final String MY_ORDER_STATUS_04 = "4";
    public static final String MY_ORDER_STATUS_05 = "5";
    public static final String MY_ORDER_STATUS_06 = "6";
    public static final String MY_ORDER_STATUS_07 = "7";


    public static final String U_2222 = "2222";


    public static final int R_10002 = 10002;
    public static final int R_10003 = 10003;
}
