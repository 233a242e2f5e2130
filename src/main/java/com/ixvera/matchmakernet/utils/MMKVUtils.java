/*
 * Wraps the default MMKV store as a lazily created singleton that reads and writes typed values by
 * key. On first construction it copies any entries in the "config" SharedPreferences into MMKV and
 * then clears that file. putValue picks the MMKV encode overload from the runtime type of the
 * value, and getValue picks the decode overload from the runtime type of the default. A value
 * should therefore be read back with a default of the same type it was stored with.
 */
package com.ixvera.matchmakernet.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;

import com.ixvera.matchmakernet.AppApplication;
import com.tencent.mmkv.MMKV;

import java.util.Set;

/**
 * describe 万能的数据库操作
 */
public class MMKVUtils {
    private static final String PREFERENCE_NAME = "config";
    private static MMKVUtils INSTANCE;

    private final MMKV mmkv;

    public static MMKVUtils get() {
        if (INSTANCE == null) {
            // Creation is double-checked under a lock on the PREFERENCE_NAME string constant, so
            // threads racing on the first call build only one instance.
            synchronized (PREFERENCE_NAME) {
                if (INSTANCE == null) {
                    INSTANCE = new MMKVUtils();
                }
            }
        }
        return INSTANCE;
    }

    private MMKVUtils() {
        mmkv = MMKV.defaultMMKV();

        // 迁移旧的SharedPreferences数据到MMKV后清空
        SharedPreferences sharedPreferences = AppApplication.getInstance()
                .getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // The import runs only while the old file still holds entries, so an empty file costs one
        // read and nothing else.
        if (!sharedPreferences.getAll().isEmpty()) {
            mmkv.importFromSharedPreferences(sharedPreferences);
            // Clearing after the import keeps old values from being imported over newer MMKV
            // values later; apply writes the empty file asynchronously.
            sharedPreferences.edit().clear().apply();
        }
    }

    /**
     * 根据key保存配置信息
     *
     * @param key
     * @param value
     * @param <T>
     */
    @SuppressWarnings("unchecked")
    public <T> void putValue(String key, T value) {
        // The checks run in a fixed order, and the first type that matches decides the overload.
        if (value instanceof String) {
            mmkv.encode(key, (String) value);
        } else if (value instanceof Integer) {
            mmkv.encode(key, (Integer) value);
        } else if (value instanceof Boolean) {
            mmkv.encode(key, (Boolean) value);
        } else if (value instanceof Float) {
            mmkv.encode(key, (Float) value);
        } else if (value instanceof Long) {
            mmkv.encode(key, (Long) value);
        } else if (value instanceof Double) {
            mmkv.encode(key, (Double) value);
        } else if (value instanceof Set) {
            mmkv.encode(key, (Set<String>)value);
        }else if(value instanceof Parcelable){
            mmkv.encode(key,(Parcelable) value);
        }
        else {
            // Any unlisted type is stored as its toString text, and null is stored as an empty
            // string.
            mmkv.encode(key, value == null ? "" : value.toString());
        }
    }

    /**
     * 根据key获取指定配置信息
     *
     * @param key          key
     * @param defaultValue 默认值
     * @param <T>          泛型
     * @return 返回指定的配置信息
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(String key, T defaultValue) {
        // A null default takes the String route, so getValue(key, null) yields the stored string,
        // or null when the key is missing.
        if (defaultValue instanceof String || defaultValue == null) {
            return (T) mmkv.decodeString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return (T) (Integer) mmkv.decodeInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return (T) (Boolean) mmkv.decodeBool(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return (T) (Float) mmkv.decodeFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return (T) (Long) mmkv.decodeLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Double) {
            return (T) (Double) mmkv.decodeDouble(key, (Double) defaultValue);
        } else if (defaultValue instanceof Parcelable) {
            // The default instance only supplies the class to decode into.
            return (T) mmkv.decodeParcelable(key, ((Parcelable) defaultValue).getClass());
        } else {
            // Any other default type, including a Set, yields null.
            return null;
        }
    }

    /**
     * 删除指定的key value值；
     *
     * @param key 指定的key
     */
    public void remove(String key) {
        mmkv.remove(key);
    }

    /**
     * 是否包含指定的key
     *
     * @param key 指定的key
     * @return true，含有；反之；
     */
    public boolean contains(String key) {
        return mmkv.contains(key);
    }
}
