package com.example.framwork.baseapp;

public class BaseAppConfig {
    /**
     * 接口根地址，接口编号直接拼在后面；应用启动时用 R.string.service_path 覆盖
     */
    public static String SERVICE_PATH = "http://127.0.0.1:18080/";
}
