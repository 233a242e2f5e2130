/*
 * Runs the face liveness check, picks the highest-scored best frame, saves it as a cache file and
 * uploads it with an OSS signature fetched in onCreate, then opens the face recognition screen
 * with the start image and the uploaded URL. The flow starts when the superclass calls
 * onLivenessCompletion: success goes to getBestImage, and a reminder timeout shows a dialog whose
 * buttons either resume capture or close the screen. The signature arrives asynchronously through
 * getSignSuccess and is stored in mSignBean, which the upload reads, so it must arrive before a
 * capture completes.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.baidu.idl.face.platform.ui.utils.IntentUtils;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.ixvera.matchmakernet.AppApplication;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.mine.bean.OssSignBean;
import com.ixvera.matchmakernet.ui.mine.presenter.OSSPresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.RealPersonPresenter;
import com.ixvera.matchmakernet.utils.IOssCallBack;
import com.ixvera.matchmakernet.utils.OssUtils;
import com.ixvera.matchmakernet.utils.TimeoutDialog;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StringUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaceLivenessExpActivity extends FaceLivenessActivity implements TimeoutDialog.OnTimeoutDialogClickListener, OSSPresenter.IGetSign,RealPersonPresenter.RealPersonView {


    /**
     * Recreated on every timeout by showMessageDialog and dismissed by either dialog button.
     */
    private TimeoutDialog mTimeoutDialog;

    /**
     * Stays null until getSignSuccess delivers a non-null signature; getBestImage passes it to the
     * upload as it stands.
     */
    private OssSignBean mSignBean;
    /**
     * Read from the launching intent and forwarded unchanged to the face recognition screen.
     */
    private String startImage;
    /**
     * Holds the last uploaded URL and is written only when the upload returns a non-empty one.
     */
    private String imageUrls;
    private OSSPresenter mOSSPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        AppApplication.addDestroyActivity(FaceLivenessExpActivity.this, "FaceLivenessExpActivity");
        mOSSPresenter = new OSSPresenter(this, this);
        // Starts the signature request now so it can finish while the user is doing the liveness
        // actions.
        mOSSPresenter.onGetOssSign();
        startImage = getIntent().getStringExtra("startImage");
    }

    protected  boolean needStatusBarDarkText() {
        return true;
    }

    protected  int getStatusBarColor() {
        return R.color.transparent;
    }

    public  void setStatusBar() {
        StatusBarUtil.setStatusBarColor(this, getStatusBarColor());
        StatusBarUtil.setAndroidNativeLightStatusBar(this, needStatusBarDarkText());
    }

    /**
     * Runs the superclass handling first; only an OK status with the completion flag set goes on
     * to upload, and only the reminder timeout shows the retry dialog, so any other status does
     * nothing more here.
     */
    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> base64ImageMap,
                                     HashMap<String, ImageInfo> base64ImageBestMap, int currentLivenessCount) {
        super.onLivenessCompletion(status, message, base64ImageMap, base64ImageBestMap, currentLivenessCount);
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            getBestImage(base64ImageMap, base64ImageBestMap);
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            // The superclass background view is shown behind the dialog and hidden again in
            // onRecollect.
            if (mViewBg != null) {
                mViewBg.setVisibility(View.VISIBLE);
            }
            showMessageDialog();
        }
    }

    /**
     * The best map decides the image: its entries are sorted by score and the first one's base64
     * is decoded, saved, handed to IntentUtils and uploaded. The sorted copy of the full map is
     * not read afterwards.
     */
    private void getBestImage(HashMap<String, ImageInfo> base64ImageMap, HashMap<String, ImageInfo> base64ImageBestMap) {
            if (base64ImageMap != null && base64ImageMap.size() > 0) {
                List<Map.Entry<String, ImageInfo>> list = new ArrayList<>(base64ImageMap.entrySet());
                Collections.sort(list, new Comparator<Map.Entry<String, ImageInfo>>() {
                    @Override
                    public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                        // Keys are split on "_" and the third part is parsed as a float score, and
                        // the comparison is reversed for a descending order: keys ending "_1_0.92"
                        // and "_1_0.87" sort with 0.92 first. A key with fewer than three parts or
                        // a non-numeric third part throws while sorting.
                        String str1 = o1.getKey().split("_")[2];
                        String str2 = o2.getKey().split("_")[2];
                        return Float.valueOf(str2).compareTo(Float.valueOf(str1));
                    }
                });

            }
            String bestBase64 = null;
            // If the best map is null or empty, bestBase64 stays null and is still passed on to
            // decoding and saving.
            if (base64ImageBestMap != null && base64ImageBestMap.size() > 0) {
                    List<Map.Entry<String, ImageInfo>> list = new ArrayList<>(base64ImageBestMap.entrySet());
                    Collections.sort(list, new Comparator<Map.Entry<String, ImageInfo>>() {
                        @Override
                        public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                            String str1 = o1.getKey().split("_")[2];
                            String str2 = o2.getKey().split("_")[2];
                            return Float.valueOf(str2).compareTo(Float.valueOf(str1));
                        }

                    });
                // After the descending sort, index 0 is the entry with the highest score.
                ImageInfo imageInfo = list.get(0).getValue();
                bestBase64 = imageInfo.getBase64();
            }
            IntentUtils.getInstance().setBitmap(bestBase64);
            // The name is the cache directory, then the current time in milliseconds, then
            // "img.png", so repeated captures get separate files; saveBitmapFile writes JPEG data
            // into it.
            File fileUri = saveBitmapFile(base64ToBitmap(bestBase64), getCacheDir().getAbsolutePath() + "/" +System.currentTimeMillis() +"img.png");
            // saveBitmapFile deletes the file when writing fails, so a missing file here means
            // nothing is uploaded.
            if (!fileUri.exists()) {
                return;
            }
            String filePath = fileUri.getPath();
            Log.e("ywh", "采集成功----");
            // On success the local copy is deleted first; only a non-empty URL moves on to the
            // recognition screen and finishes this one, so an empty URL leaves the user here.
            OssUtils.getInstance(this).uploadPicUrl(this,filePath,mSignBean, new IOssCallBack() {
                @Override
                public void success(String picUrl) {
                    new File(filePath).delete();
                    if (!StringUtils.isEmpty(picUrl)){
                        imageUrls = picUrl;
                        Goto.goFaceRecognition(FaceLivenessExpActivity.this,startImage,imageUrls);
                        finish();
                    }
                }

                @Override
                public void successList(List<String> picUrls) {

                }
            });

    }

    /**
     * BitmapFactory returns null when the decoded bytes are not a readable image.
     */
    private Bitmap base64ToBitmap(String base64Data) {
        // 2: no line wrapping
        byte[] bytes = Base64Utils.decode(base64Data, 2);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Writes the bitmap as JPEG at quality 100. On IOException the stack trace is printed, any
     * partial file is deleted, and the same File is returned anyway.
     */
    public File saveBitmapFile(Bitmap bitmap, String filePath) {
        File file = new File(filePath);
        // try-with-resources closes the stream on both paths, and the catch runs after the close,
        // so the partial file can be deleted.
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
        return file;
    }

    /**
     * The dialog cannot be cancelled by touch or back, so it closes only through onRecollect or
     * onReturn.
     */
    private void showMessageDialog() {
        mTimeoutDialog = new TimeoutDialog(this);
        mTimeoutDialog.setDialogListener(this);
        mTimeoutDialog.setCanceledOnTouchOutside(false);
        mTimeoutDialog.setCancelable(false);
        mTimeoutDialog.show();
        // Calls the activity's own onPause so the superclass pause handling runs while the dialog
        // is up; onRecollect undoes this with onResume.
        onPause();
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Retry path: dismisses the dialog, hides the background and calls onResume to reverse the
     * pause done in showMessageDialog.
     */
    @Override
    public void onRecollect() {
        if (mTimeoutDialog != null) {
            mTimeoutDialog.dismiss();
        }
        if (mViewBg != null) {
            mViewBg.setVisibility(View.GONE);
        }
        onResume();
    }

    /**
     * Exit path: dismisses the dialog and closes the screen without uploading anything.
     */
    @Override
    public void onReturn() {
        if (mTimeoutDialog != null) {
            mTimeoutDialog.dismiss();
        }
        finish();
    }

    /**
     * A null result is ignored, so an earlier signature is kept.
     */
    @Override
    public void getSignSuccess(OssSignBean mSignBean) {
        if (mSignBean != null) {
            this.mSignBean = mSignBean;
        }
    }


}
