/*
 * A RecyclerView grid of up to 9 image paths, 4 per row. While fewer than 9 are shown, it adds a
 * trailing "add" cell that opens the album picker, or the camera when setCamera(true) was set. The
 * picker's result arrives in the host Activity's onActivityResult under the request code given by
 * setRequestCode, and the host appends the new paths with setStringList01. Deleting an image only
 * posts a MessageEvent "DELETE_IMAGE" carrying the position, so the host must remove the entry
 * from getSelectImageList() and refresh the adapter itself.
 */
package com.ixvera.matchmakernet.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.PictureSelectorTools;
import com.ixvera.matchmakernet.utils.MessageEvent;
import com.luck.picture.lib.config.SelectMimeType;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片九宫格：显示图片（可删除，删除时发送 MessageEvent "DELETE_IMAGE"，data 为下标），
 * 末尾“添加”格打开相册（或相机），结果在宿主 Activity 的 onActivityResult 中按 requestCode 取
 */
public class CustomSelectImageView2 extends RecyclerView {
    /**
     * Maximum number of images; it also caps the number of cells shown.
     */
    private static final int MAX = 9;
    /**
     * Number of columns, also used to divide the parent's width into square-ish cells.
     */
    private static final int SPAN = 4;
    /**
     * The live list behind the adapter. getSelectImageList hands out this same list, not a copy.
     */
    private final List<String> mImages = new ArrayList<>();
    private boolean mCamera;
    private boolean mCanDelete;
    /**
     * Passed to the picker, so the host can match the result in onActivityResult. It stays 0 until
     * setRequestCode is called.
     */
    private int mRequestCode;

    public CustomSelectImageView2(Context context) {
        this(context, null);
    }

    public CustomSelectImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, SPAN));
        setAdapter(new ImageAdapter());
    }

    public void setCamera(boolean camera) {
        mCamera = camera;
    }

    public void setRequestCode(int requestCode) {
        mRequestCode = requestCode;
    }

    /**
     * Changes callers make to this list show up only after they call
     * getAdapter().notifyDataSetChanged().
     */
    public List<String> getSelectImageList() {
        return mImages;
    }

    public void clearAll() {
        mImages.clear();
        getAdapter().notifyDataSetChanged();
    }

    /**
     * @param canDelete 图片是否显示删除按钮
     */
    public void setStringList01(List<String> list, boolean canDelete) {
        // Appends to the images already shown rather than replacing them, so call clearAll first
        // to replace. The flag applies to all images, not just the new ones.
        mCanDelete = canDelete;
        mImages.addAll(list);
        getAdapter().notifyDataSetChanged();
    }

    private void openPicker() {
        // Assumes the view's context is an Activity. A wrapped context makes this cast fail.
        Activity activity = (Activity) getContext();
        if (mCamera) {
            PictureSelectorTools.goTakePhotosActivity(activity, mRequestCode);
        } else {
            // MAX - mImages.size() is the number of free slots. For example, with 3 images the
            // picker allows at most 6 more.
            PictureSelectorTools.goPhotoAlbumActivity(activity, SelectMimeType.ofImage(), MAX - mImages.size(), 1,
                    new ArrayList<>(), mRequestCode);
        }
    }

    private class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            // Shows one extra "add" cell until the grid is full. For example, 4 images give 5
            // cells with the last one "add"; 9 images give 9 cells and no "add" cell.
            return mImages.size() < MAX ? mImages.size() + 1 : MAX;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The cell height is a quarter of the parent's inner width. Before the parent has been
            // laid out its width is 0, so the height falls back to WRAP_CONTENT.
            int size = (parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight()) / SPAN;
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size > 0 ? size : ViewGroup.LayoutParams.WRAP_CONTENT));
            // 4 dp of padding around each cell, converted to pixels by screen density.
            int pad = (int) (4 * parent.getResources().getDisplayMetrics().density);
            cell.setPadding(pad, pad, pad, pad);
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // onBindViewHolder finds the image as child 0 and the delete icon as child 1, so this
            // order of addView calls must stay.
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView delete = new ImageView(parent.getContext());
            delete.setImageResource(android.R.drawable.ic_delete);
            cell.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            ImageView image = (ImageView) cell.getChildAt(0);
            View delete = cell.getChildAt(1);
            if (position < mImages.size()) {
                ImageLoaderUtils.display(getContext(), image, mImages.get(position));
                // A recycled holder may have been the "add" cell, so its picker click listener is
                // removed here.
                image.setOnClickListener(null);
                delete.setVisibility(mCanDelete ? View.VISIBLE : View.GONE);
                delete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, so it stays correct after items
                        // above have moved. It can be NO_POSITION (-1) if the holder was just
                        // removed.
                        EventBus.getDefault().post(new MessageEvent<Integer>("DELETE_IMAGE", holder.getAdapterPosition()));
                    }
                });
            } else {
                // Every position at or past the end of mImages is the "add" cell. getItemCount
                // allows at most one.
                image.setImageResource(android.R.drawable.ic_input_add);
                delete.setVisibility(View.GONE);
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPicker();
                    }
                });
            }
        }
    }
}
