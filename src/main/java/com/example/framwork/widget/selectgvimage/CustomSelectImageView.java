/*
 * Grid of picked images, four per row, with remote image URLs first and locally picked media after
 * them, plus an add cell while fewer than nine images are shown. refresh clears the grid and
 * rebuilds it from the two lists. It runs on construction, when URLs are set, after a delete and
 * after an accepted picker result. The add cell opens either the camera or the multi-select
 * gallery through PictureSelectorTools.
 */
package com.example.framwork.widget.selectgvimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.PictureSelectorTools;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片的九宫格: 末尾的 + 打开相册(或相机), 右上角 x 删除.
 * 宿主 Activity 需把 onActivityResult 转给本控件.
 */
public class CustomSelectImageView extends GridLayout {
    /**
     * Cap shared by remote and local images together; the add cell disappears once it is reached.
     */
    private static final int MAX_COUNT = 9;
    private final List<String> networkList = new ArrayList<>();
    /**
     * Not final because a gallery result replaces the whole list, while camera results are
     * appended to it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Chooses the camera over the gallery in openPicker, and appending over replacing in
     * onActivityResult.
     */
    private boolean camera;
    /**
     * Defaults to 0. Results whose request code differs from this value are ignored.
     */
    private int requestCode;
    private final int cellSize;
    private final int margin;

    public CustomSelectImageView(Context context) {
        this(context, null);
    }

    public CustomSelectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(4);
        cellSize = dp(76);
        margin = dp(4);
        refresh();
    }

    public void setCamera(boolean camera) {
        this.camera = camera;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * Replaces any earlier URLs with a copy of the given list and redraws the grid.
     */
    public void setNetworkList(List<String> list) {
        networkList.clear();
        networkList.addAll(list);
        refresh();
    }

    /**
     * 网络图片地址在前, 本地图片路径在后
     */
    public List<String> getSelectsImageList() {
        List<String> list = new ArrayList<>(networkList);
        for (LocalMedia media : selectList) {
            list.add(media.getAvailablePath());
        }
        return list;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Skips results meant for other requests and picks that were cancelled.
        if (requestCode != this.requestCode || resultCode != Activity.RESULT_OK) {
            return;
        }
        List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
        // Camera results are added to the existing picks. The gallery was opened with the current
        // selection passed in, so its result replaces the list.
        if (camera) {
            selectList.addAll(result);
        } else {
            selectList = result;
        }
        refresh();
    }

    private void refresh() {
        removeAllViews();
        for (final String url : networkList) {
            // Each delete callback captures its own URL or media object. List.remove on a String
            // removes the first equal entry, so duplicate URLs go one at a time.
            addImage(url, () -> networkList.remove(url));
        }
        for (final LocalMedia media : selectList) {
            addImage(media.getAvailablePath(), () -> selectList.remove(media));
        }
        // The add cell appears only below the cap. For example, 3 URLs and 5 local images give 8
        // image cells plus the add cell; at 9 images it is left out.
        if (networkList.size() + selectList.size() < MAX_COUNT) {
            TextView add = new TextView(getContext());
            add.setText("+");
            add.setGravity(Gravity.CENTER);
            add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            add.setTextColor(0xFF999999);
            add.setBackgroundColor(0xFFF2F2F2);
            add.setOnClickListener(v -> openPicker());
            addView(add, cellParams());
        }
    }

    private void addImage(String path, final Runnable remove) {
        FrameLayout cell = new FrameLayout(getContext());
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Remote URLs and local paths both go through the same loader.
        ImageLoaderUtils.display(getContext(), image, path);
        ImageView delete = new ImageView(getContext());
        delete.setImageResource(android.R.drawable.ic_delete);
        // A delete removes the entry from its list, then rebuilds the whole grid.
        delete.setOnClickListener(v -> {
            remove.run();
            refresh();
        });
        cell.addView(delete, new FrameLayout.LayoutParams(dp(22), dp(22), Gravity.END | Gravity.TOP));
        addView(cell, cellParams());
    }

    private void openPicker() {
        // getContext() must be the Activity itself; any other context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity) getContext();
        if (camera) {
            PictureSelectorTools.goTakePhotosActivity(activity, requestCode);
        } else {
            // The gallery limit leaves room for the remote URLs. For example, 2 URLs allow up to 7
            // local images, and at least one must be picked.
            PictureSelectorTools.goPhotoAlbumActivity(activity, SelectMimeType.ofImage(),
                    MAX_COUNT - networkList.size(), 1, selectList, requestCode);
        }
    }

    /**
     * Every cell gets a fixed 76dp square with a 4dp margin on each side.
     */
    private LayoutParams cellParams() {
        LayoutParams params = new LayoutParams();
        params.width = cellSize;
        params.height = cellSize;
        params.setMargins(margin, margin, margin, margin);
        return params;
    }

    /**
     * Converts dp to pixels and truncates: 76dp at density 3 is 228px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
