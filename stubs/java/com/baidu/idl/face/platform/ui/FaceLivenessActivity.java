// Stand-in for Baidu face liveness SDK (com.baidu.idl.face.platform), a camera device (the real one is native, not served): only the members the app calls.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;

public class FaceLivenessActivity extends Activity {
    protected View mViewBg;
    protected boolean mIsCompletion;
    private TextView mTipsView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mTipsView = new TextView(this);
        mTipsView.setTextColor(Color.WHITE);
        root.addView(mTipsView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        mViewBg = new View(this);
        mViewBg.setBackgroundColor(0x99000000);
        mViewBg.setVisibility(View.GONE);
        root.addView(mViewBg, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mHandler.removeCallbacksAndMessages(null);
        if (mIsCompletion) {
            return;
        }
        // No camera is opened. With the SDK initialized, this reports success on a gray 48x64
        // JPEG, with one copy for each configured liveness type plus one best image. Otherwise it
        // shows the no-face tip and then reports a timeout after getTimeDetectModule()
        // milliseconds. The real activity drives these callbacks from live camera frames.
        if (FaceSDKManager.getInstance().isInitialized()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    completeOnPlaceholderFrame();
                }
            });
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    onLivenessCompletion(FaceStatusNewEnum.DetectRemindCodeNoFaceDetected, "把脸移入框内", null, null, 0);
                }
            });
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onLivenessCompletion(FaceStatusNewEnum.DetectRemindCodeTimeout, "活体检测超时", null, null, 0);
                }
            }, FaceSDKManager.getInstance().getFaceConfig().getTimeDetectModule());
        }
    }

    @Override
    protected void onPause() {
        mHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    private void completeOnPlaceholderFrame() {
        Bitmap frame = Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        String base64 = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        List<LivenessTypeEnum> types = config.getLivenessTypeList();
        HashMap<String, ImageInfo> images = new HashMap<>();
        for (int i = 0; i < types.size(); i++) {
            images.put(types.get(i).name() + "_" + i + "_1.0", new ImageInfo(base64));
        }
        HashMap<String, ImageInfo> bestImages = new HashMap<>();
        bestImages.put("bestImage_0_1.0", new ImageInfo(base64));
        onLivenessCompletion(FaceStatusNewEnum.OK, "活体检测成功", images, bestImages, types.size());
    }

    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageMap,
                                     HashMap<String, ImageInfo> base64ImageBestMap, int currentLivenessCount) {
        if (status == FaceStatusNewEnum.OK) {
            mIsCompletion = true;
        }
        if (mTipsView != null) {
            mTipsView.setText(message);
        }
    }
}
