// Stand-in for ZoomPreviewPicture (com.previewlibrary), not served by any registry: the loader type ZoomMediaLoader keeps.
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

public interface IZoomMediaLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
