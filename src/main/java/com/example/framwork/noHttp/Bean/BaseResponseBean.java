/*
 * Gives response beans shared fastjson parsing helpers. Subclasses supply the payload text, code,
 * message and success flag through four abstract getters. The instance helpers read getData() and
 * turn it into a bean, a list, or a list stored under one key. The static helpers do the same for
 * any JSON string passed in. Every helper catches parse failures and returns a fallback instead of
 * throwing.
 */
package com.example.framwork.noHttp.Bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseResponseBean{
    /*
    解析判断以及内容信息
     */
    public abstract String getData();

    public abstract int getCode();

    public abstract String getMessage();

    public abstract boolean isSuccess();


    /******
     * 解析List 类型
     *
     * @param dataKey
     * @param beanClass
     * @param <T>
     * @return
     */
    public <T> List<T> parserArray(String dataKey, Class<T> beanClass) {
        // Returns null when the payload or key is empty, when the key is absent, or when parsing
        // fails; e.g. data {"list":[{...}]} with dataKey "list" yields the parsed array.
        try {
            String data = getData();
            if (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(dataKey)) {
                String listDataJson = getNoteJson(data, dataKey);
                if (!TextUtils.isEmpty(listDataJson)) {
                    return JSON.parseArray(listDataJson, beanClass);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /****
     * 获取子节点的Json字符串
     *
     * @param dataJson
     * @param nodeKey
     * @return
     */
    public String getNoteJson(String dataJson, String nodeKey) {
        try {
            if (!TextUtils.isEmpty(dataJson) && !TextUtils.isEmpty(nodeKey)) {
                JSONObject jsonObject = JSONObject.parseObject(dataJson);
                // Returns null when the key is absent; a nested array or object comes back as its
                // JSON text, which is what lets parserArray parse it a second time.
                return jsonObject.getString(nodeKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /******
     * 解析Class 类型
     *
     * @param clazz
     * @param <E>
     * @return
     */
    public <E> E parseObject(Class<E> clazz) {
        try {
            return JSON.parseObject(getData(), clazz);
        } catch (Exception ex) {
            ex.printStackTrace();
            // On a parse failure an empty bean from the no-argument constructor is returned, so
            // callers get a non-null object unless that constructor cannot be used.
            try {
                return clazz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /******
     * List<T>
     *
     * @param clazz
     * @param <E>
     * @return
     */
    public <E> List<E> parseList(Class<E> clazz) {
        try {
            return JSON.parseArray(getData(), clazz);
        } catch (Exception ex) {
            // Unlike parseObject, failures here are not logged; the caller simply sees an empty
            // list.
            return new ArrayList<>();
        }
    }

    /******
     * 通过 Json + Class 分析bean
     *
     * @param json
     * @param clazz
     * @param <E>
     * @return
     */
    public static <E> E parseObj(String json, Class<E> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception ex) {
            ex.printStackTrace();
            try {
                // Same fallback as parseObject, but a failed constructor yields null without
                // logging.
                return clazz.newInstance();
            } catch (Exception e) {
                return null;
            }
        }
    }

    /*****
     * 通过 JSON + Class 解析List
     *
     * @param json
     * @param clazz
     * @param <E>
     * @return
     */
    public static <E> List<E> parseArray(String json, Class<E> clazz) {
        try {
            return JSON.parseArray(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
    /*****
     * 通过 TypeReference 解析 data
     *
     * @param clazz
     * @param <E>
     * @return
     */
    public <E> E parseObjectNew(TypeReference<E> clazz) {
        try {
            // A TypeReference keeps its generic arguments, so the payload can become types such as
            // a list of beans or a map; any failure returns null.
            return JSON.parseObject(getData(), clazz);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
