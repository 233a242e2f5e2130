package com.ixvera.matchmakernet.utils;

import android.content.Context;

import com.example.framwork.utils.JSONUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Face quality thresholds read from assets/quality_config.json, an object keyed by level name
 * (normal, low, high, custom for the levels 0..3 of Constants.QUALITY_*).
 */
public class QualityConfigManager {
    private static final String FILE_NAME = "quality_config.json";
    private static final String[] LEVEL_NAMES = {"normal", "low", "high", "custom"};
    private static QualityConfigManager instance;
    private QualityConfig mConfig;

    public static synchronized QualityConfigManager getInstance() {
        if (instance == null) {
            instance = new QualityConfigManager();
        }
        return instance;
    }

    /**
     * Loads the thresholds of the level; an unknown level or an unreadable file leaves getConfig() null.
     */
    public void readQualityFile(Context context, int qualityLevel) {
        mConfig = null;
        if (qualityLevel < 0 || qualityLevel >= LEVEL_NAMES.length) {
            return;
        }
        try (InputStream in = context.getAssets().open(FILE_NAME)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            mConfig = JSONUtils.parserObject(out.toString("UTF-8"), LEVEL_NAMES[qualityLevel], QualityConfig.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public QualityConfig getConfig() {
        return mConfig;
    }
}
