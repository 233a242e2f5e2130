/*
 * Static helpers that open the PictureSelector library's gallery or camera screens from an
 * Activity, with the result going back to that Activity under the given request code. The two
 * gallery launchers attach the nested Glide-backed image engine, so the selector's thumbnails and
 * previews are drawn by Glide. The camera launcher sets no image engine.
 */
package com.example.framwork.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelectorTools {

    /**
     * 相册选择
     *
     * @param chooseMode  SelectMimeType
     * @param maxNum      最多选择数
     * @param minNum      最少选择数
     * @param selectList  已选
     * @param requestCode 结果在 onActivityResult 中用 PictureSelector.obtainSelectorList 取
     */
    public static void goPhotoAlbumActivity(Activity activity, int chooseMode, int maxNum, int minNum,
                                            List<LocalMedia> selectList, int requestCode) {
        // Selection mode follows maxNum. For example, maxNum 9 gives multiple choice, while maxNum
        // 1 or less gives single choice. selectList hands the current selection to the screen so
        // those items start out already selected.
        PictureSelector.create(activity)
                .openGallery(chooseMode)
                .setImageEngine(GlideEngine.INSTANCE)
                .setSelectionMode(maxNum > 1 ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)
                .setMaxSelectNum(maxNum)
                .setMinSelectNum(minNum)
                .setSelectedData(selectList)
                .forResult(requestCode);
    }

    /**
     * 拍照
     */
    public static void goTakePhotosActivity(Activity activity, int requestCode) {
        // Opens the camera for a still image only and launches it through forResultActivity with
        // requestCode, instead of forResult as the gallery launchers do.
        PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .forResultActivity(requestCode);
    }

    /**
     * 选择一个视频
     */
    public static void goVideoAlbumFragment(Activity activity, int requestCode) {
        // Single video pick: SINGLE mode and a maximum of one item, drawn through the same Glide
        // engine as the image gallery.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.INSTANCE)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .forResult(requestCode);
    }

    /**
     * Adapter from the library's ImageEngine interface to Glide; it holds no state, so the one
     * shared INSTANCE serves every gallery launch above.
     */
    static class GlideEngine implements ImageEngine {
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            // override makes Glide load the image at the given pixel size instead of the target
            // view's size.
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            // Album covers and grid cells are both center-cropped so the image fills its ImageView
            // without leaving empty bands.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            // Pauses every Glide request tied to this context until resumeRequests is called with
            // it.
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    }
}
