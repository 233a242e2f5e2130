/*
 * Null-tolerant string helpers: an emptiness check and integer parsing that never throws.
 */
package com.example.framwork.utils;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static int toInt(String str) {
        try {
            // Null, blank, non-numeric or out-of-int-range input all land in the catch and give 0.
            // For example, " 12 " gives 12.
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
