// Stand-in for SVGAPlayer-Android 2.5 (com.opensource.svgaplayer), not served by any registry (JitPack only): only the members the app calls.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * What the parser fetched. A real .svga file (zipped protobuf) is not decoded: the data is shown as
 * a single frame when it decodes as an image, else as an empty frame.
 */
public class SVGAVideoEntity {
    final byte[] data;
    final Bitmap frame;

    SVGAVideoEntity(byte[] data) {
        this.data = data;
        this.frame = BitmapFactory.decodeByteArray(data, 0, data.length);
    }
}
