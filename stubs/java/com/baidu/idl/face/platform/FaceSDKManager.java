// Stand-in for Baidu face liveness SDK (com.baidu.idl.face.platform), a camera device (the real one is native, not served): only the members the app calls.
package com.baidu.idl.face.platform;

import android.content.Context;

import com.baidu.idl.face.platform.listener.IInitCallback;

import java.io.IOException;
import java.io.InputStream;

public class FaceSDKManager {
    private static final int ERR_LICENSE_FILE = -1;
    private static FaceSDKManager instance;
    private FaceConfig faceConfig = new FaceConfig();
    private boolean initialized;

    public static synchronized FaceSDKManager getInstance() {
        if (instance == null) {
            instance = new FaceSDKManager();
        }
        return instance;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * This stub only checks that the named asset opens and holds at least one byte, and it ignores
     * licenseId. The real SDK verifies the license itself.
     */
    public void initialize(Context context, String licenseId, String licenseFileName, IInitCallback callback) {
        boolean licensed;
        InputStream in = null;
        try {
            in = context.getAssets().open(licenseFileName);
            licensed = in.read() != -1;
        } catch (IOException e) {
            licensed = false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        initialized = licensed;
        if (licensed) {
            callback.initSuccess();
        } else {
            callback.initFailure(ERR_LICENSE_FILE, "license file not found in assets: " + licenseFileName);
        }
    }
}
