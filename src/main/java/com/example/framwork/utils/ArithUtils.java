package com.example.framwork.utils;

import java.math.BigDecimal;

public class ArithUtils {

    /**
     * 保留两位小数
     */
    public static String saveSecond(Object value) {
        if (value == null || value.toString().trim().isEmpty()) {
            return "0.00";
        }
        return new BigDecimal(value.toString().trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 大于一万显示为 x.xw
     */
    public static String showNumber(Object value) {
        if (value == null || value.toString().trim().isEmpty()) {
            return "0";
        }
        BigDecimal number = new BigDecimal(value.toString().trim());
        if (number.compareTo(BigDecimal.valueOf(10000)) < 0) {
            return number.stripTrailingZeros().toPlainString();
        }
        return number.divide(BigDecimal.valueOf(10000)).setScale(1, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "w";
    }
}
