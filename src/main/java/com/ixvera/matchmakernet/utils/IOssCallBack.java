package com.ixvera.matchmakernet.utils;

import java.util.List;

/**
 * 上传结果回调：单个文件回调 success，多个文件全部上传完回调 successList
 */
public interface IOssCallBack {
    void success(String url);

    void successList(List<String> urls);
}
