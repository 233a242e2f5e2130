package com.ixvera.matchmakernet.utils;

import java.io.File;

public class OpenFileUtils {
    public static boolean fileIsExists(String path) {
        return new File(path).exists();
    }
}
