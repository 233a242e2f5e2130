/*
 * Static Android logging helper in which every public v, d, i, w and e overload serializes its tag
 * and message with fastjson and then calls log. log drops entries below the configured level and
 * prefixes the message with the caller's method, file and line, read from the current stack trace.
 * It builds the tag from an optional prefix plus either the given tag or the caller's simple class
 * name. init sets the process-wide prefix and level, and setIfShow gates only the single-argument
 * d, i and e overloads.
 */
package com.tencent.qcloud.tuicore.util;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LogPlus {
    @Retention(RetentionPolicy.SOURCE)
    public @interface LogLevel {
    }

    private static String sPrefix;
    /**
     * Defaults to DEBUG, so VERBOSE calls produce nothing until init lowers the threshold.
     */
    private static int    sCurrentLogLevel = Log.DEBUG;

    /**
     * Read only by the single-argument d, i and e overloads; every other overload logs regardless
     * of this flag.
     */
    private static boolean ifShow = true;

    public static void setIfShow(boolean ifShow) {
        LogPlus.ifShow = ifShow;
    }

    /**
     * A null or blank prefix leaves any earlier prefix in place rather than clearing it, while the
     * level is always replaced by whatever int is passed.
     */
    public static void init(String prefix, @LogLevel int logLevel) {
        if (prefix != null) {
            prefix = prefix.trim();
            if (prefix.length() > 0) {
                sPrefix = prefix;
            }
        }
        sCurrentLogLevel = logLevel;
    }

    /**
     * The tag is serialized as JSON too, so a String tag such as Main reaches the output wrapped
     * in double quotes.
     */
    public static void v(Object tag, Object msg, Throwable tr) {
        log(Log.VERBOSE, JSONObject.toJSONString(tag), JSONObject.toJSONString(msg), tr);
    }

    public static void v(Object tag, Object msg) {
        log(Log.VERBOSE, JSONObject.toJSONString(tag), JSONObject.toJSONString(msg), null);
    }

    public static void v(Object msg, Throwable tr) {
        log(Log.VERBOSE, null, JSONObject.toJSONString(msg), tr);
    }

    public static void v(Object msg) {
        log(Log.VERBOSE, null, JSONObject.toJSONString(msg), null);
    }

    public static void d(Object tag, Object msg, Throwable tr) {
        log(Log.DEBUG, JSONObject.toJSONString(tag), JSONObject.toJSONString(msg), tr);
    }

    public static void d(Object tag, Object msg) {
        log(Log.DEBUG, JSONObject.toJSONString(tag), JSONObject.toJSONString(msg), null);
    }

    public static void d(Object msg, Throwable tr) {
        log(Log.DEBUG, null, JSONObject.toJSONString(msg), tr);
    }

    public static void d(Object msg) {
        if (ifShow){
            // The message is marked with a fixed leading text, and the colon in it is full-width.
            log(Log.DEBUG, null, "xyz："+JSONObject.toJSONString(msg), null);
        }
    }

    public static void i(Object tag, Object msg, Throwable tr) {
        log(Log.INFO, JSONObject.toJSONString(tag), JSONObject.toJSONString(msg), tr);
    }

    public static void i(Object tag, Object msg) {
        log(Log.INFO, JSONObject.toJSONString(tag), JSONObject.toJSONString(msg), null);
    }

    public static void i(Object msg, Throwable tr) {
        log(Log.INFO, null, JSONObject.toJSONString(msg), tr);
    }

    public static void i(Object msg) {
        if (ifShow){
            log(Log.INFO, null, "xyz："+JSONObject.toJSONString(msg), null);
        }
    }

    public static void w(Object tag, Object msg, Throwable tr) {
        log(Log.WARN, JSONObject.toJSONString(tag), JSONObject.toJSONString(msg), tr);
    }

    public static void w(Object tag, Object msg) {
        log(Log.WARN, JSONObject.toJSONString(tag), JSONObject.toJSONString(msg), null);
    }

    public static void w(Object msg, Throwable tr) {
        log(Log.WARN, null, JSONObject.toJSONString(msg), tr);
    }

    public static void w(Object msg) {
        log(Log.WARN, null, JSONObject.toJSONString(msg), null);
    }

    public static void e(Object tag, Object msg, Throwable tr) {
        log(Log.ERROR, JSONObject.toJSONString(tag), JSONObject.toJSONString(msg), tr);
    }

    public static void e(Object tag, Object msg) {
        log(Log.ERROR, JSONObject.toJSONString(tag), JSONObject.toJSONString(msg), null);
    }

    public static void e(Object msg, Throwable tr) {
        log(Log.ERROR, null, JSONObject.toJSONString(msg), tr);
    }

    public static void e(Object msg) {
        if (ifShow){
            log(Log.ERROR, null, "xyz："+JSONObject.toJSONString(msg), null);
        }
    }

    private static void log(@LogLevel int level, String tag, String msg, Throwable tr) {
        // Android level constants rise with severity, so with the threshold at INFO, a DEBUG call
        // returns here before any stack walk or string building.
        if (level < sCurrentLogLevel) {
            return;
        }

        // Index 4 counts past the stack-walk frames, this method and the public overload, landing
        // on the code that called LogPlus; adding another wrapper layer in between would shift
        // which frame is reported.
        final StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
        String callerFileName = caller.getFileName();
        int callerLineNumber = caller.getLineNumber();
        String callerMethodName = caller.getMethodName();

        StringBuilder sb = new StringBuilder();
        // The message has no separator after the location, e.g. onCreate(MainActivity.java:42)
        // followed directly by the serialized text.
        sb.append(callerMethodName);
        sb.append('(');
        sb.append(callerFileName);
        sb.append(':');
        sb.append(callerLineNumber);
        sb.append(')');
        sb.append(msg);
        String filledMsg = sb.toString();

        // The same builder is emptied and reused for the tag.
        sb.delete(0, sb.length());
        if (sPrefix != null) {
            sb.append(sPrefix);
            sb.append('_');
        }
        // A null, empty or whitespace-only tag falls back to the text after the last dot of the
        // caller's class name, e.g. com.example.ui.MainActivity gives MainActivity; with prefix
        // App, the tag becomes App_MainActivity.
        if (tag == null || tag.length() == 0 || tag.trim().length() == 0) {
            String callerClassName = caller.getClassName();
            sb.append(callerClassName, callerClassName.lastIndexOf('.') + 1, callerClassName.length());
        } else {
            sb.append(tag);
        }
        String filledTag = sb.toString();

        // A level outside the five handled constants passes the threshold check but matches no
        // case, so nothing is written.
        if (tr == null) {
            switch (level) {
                case Log.VERBOSE:
                    Log.v(filledTag, filledMsg);
                    break;
                case Log.DEBUG:
                    Log.d(filledTag, filledMsg);
                    break;
                case Log.INFO:
                    Log.i(filledTag, filledMsg);
                    break;
                case Log.WARN:
                    Log.w(filledTag, filledMsg);
                    break;
                case Log.ERROR:
                    Log.e(filledTag, filledMsg);
                    break;
            }
        } else {
            switch (level) {
                case Log.VERBOSE:
                    Log.v(filledTag, filledMsg, tr);
                    break;
                case Log.DEBUG:
                    Log.d(filledTag, filledMsg, tr);
                    break;
                case Log.INFO:
                    Log.i(filledTag, filledMsg, tr);
                    break;
                case Log.WARN:
                    Log.w(filledTag, filledMsg, tr);
                    break;
                case Log.ERROR:
                    Log.e(filledTag, filledMsg, tr);
                    break;
            }
        }
    }
}
