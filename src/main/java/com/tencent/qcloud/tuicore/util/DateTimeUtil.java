/*
 * Formats message times relative to the current day using Calendar comparisons.
 */
package com.tencent.qcloud.tuicore.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {

    /**
     * Today shows the time, yesterday "昨天" and the time, earlier days of this year the month and
     * day, older dates the full date.
     */
    public static String getTimeFormatText(Date date) {
        // A null date yields an empty string rather than an exception.
        if (date == null) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar yesterday = Calendar.getInstance();
        // Adding -1 to DAY_OF_YEAR rolls into the previous year when needed, so on January 1 a
        // time from December 31 still reads as yesterday.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(then, now)) {
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        if (sameDay(then, yesterday)) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        // Any other date in the current year, including a later one, shows as month/day, such as
        // 03/07.
        if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM/dd", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(date);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // The year must match too, because the same day-of-year number recurs every year.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
