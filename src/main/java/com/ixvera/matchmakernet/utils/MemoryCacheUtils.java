/*
 * Keeps Bitmaps in an in-process LRU cache keyed by URL, capped at an eighth of the runtime's
 * maximum heap. When a put pushes the total past the cap, the least recently used entries are
 * evicted.
 */
package com.ixvera.matchmakernet.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * describe 内存缓存
 */
public class MemoryCacheUtils {
    //LruCache 也是一个内存缓存框架，里面的核心思想是存储的时间越长，被使用的频率越少，那么这个缓存的数据应该在内存里面被释放咯，LruCache内部是采用一个LinkedHashMap以强引用的方式存储外界的缓存对象，
    // 然后提供get和set等方式来获取和添加缓存，当缓存满的时候，删除掉存储时间最长，使用频率最少的数据。
    private LruCache<String, Bitmap> mMemoryCache;

    public MemoryCacheUtils() {
        // 取应用程序最大可用内存的1/8作为缓存大小
        int maxMemory = (int) (Runtime.getRuntime().maxMemory()/8);
        mMemoryCache = new LruCache<String, Bitmap>(maxMemory){
            // 这个方法会在每次存入缓存的时候调用
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Each entry's cost is its height times its row bytes, in the same unit as the
                // cap: 100 rows of 400 bytes count as 40000.
                return value.getHeight()*value.getRowBytes();
            }
        };
    }

    /**
     * 从内存中读取数据
     * @param url
     * @return
     */
    public Bitmap getBitmapFromMemory(String url) {
        Bitmap bitmap = mMemoryCache.get(url);
        return bitmap;
    }

    /**
     * 写入到内存
     * @param url
     * @param bitmap
     */
    public void setBitmapToMemory(String url, Bitmap bitmap) {
        mMemoryCache.put(url, bitmap);
    }

}
