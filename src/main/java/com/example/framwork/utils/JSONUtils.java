package com.example.framwork.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * fastjson 解析：bean 按 getter/setter（snake_case 字段名）映射。
 * 解析失败时对象返回 null，列表返回空列表；parseBean 抛出异常，由调用方处理。
 */
public class JSONUtils {

    public static <T> T jsonString2Bean(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> List<T> jsonString2Beans(String json, Class<T> clazz) {
        try {
            List<T> list = JSON.parseArray(json, clazz);
            if (list != null) {
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return jsonString2Bean(json, clazz);
    }

    public static <T> T parseBean(String json, Type type) {
        return JSON.parseObject(json, type);
    }

    /**
     * 获取子节点的 Json 字符串
     */
    public static String getNoteJson(String json, String key) {
        try {
            if (!TextUtils.isEmpty(json) && !TextUtils.isEmpty(key)) {
                return JSONObject.parseObject(json).getString(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> List<T> parserArray(String json, String key, Class<T> clazz) {
        return jsonString2Beans(getNoteJson(json, key), clazz);
    }

    public static <T> T parserObject(String json, String key, Class<T> clazz) {
        return jsonString2Bean(getNoteJson(json, key), clazz);
    }

    public static String toJsonStr(Object object) {
        return JSON.toJSONString(object);
    }
}
