package com.example.framwork.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    public static final String FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static DateUtil instance;

    public static synchronized DateUtil getInstance() {
        if (instance == null) {
            instance = new DateUtil();
        }
        return instance;
    }

    /**
     * 时间戳(秒或毫秒)转 yyyy-MM-dd HH:mm, 已是日期文本的原样返回
     */
    public static String getTime01(Object time) {
        String text = time == null ? "" : time.toString().trim();
        if (!text.matches("\\d+")) {
            return text;
        }
        long value = Long.parseLong(text);
        if (text.length() <= 10) {
            value *= 1000;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(value));
    }
}
