package com.galberio.android.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算，用 BigDecimal 避免浮点误差
 */
public class MoneyMath {

    private MoneyMath() {
    }

    /**
     * 相加，保留两位小数
     */
    public static String add(String v1, String v2) {
        return new BigDecimal(v1).add(new BigDecimal(v2)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 相乘，保留两位小数
     */
    public static String multiply(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 相除，保留 scale 位小数；除数为 0 时结果为 0
     */
    public static String divide(String v1, String v2, int scale) {
        BigDecimal divisor = new BigDecimal(v2);
        if (divisor.signum() == 0) {
            return BigDecimal.ZERO.setScale(scale).toPlainString();
        }
        return new BigDecimal(v1).divide(divisor, scale, RoundingMode.HALF_UP).toPlainString();
    }
}
