// Stand-in for SVGAPlayer-Android 2.5 (com.opensource.svgaplayer), not served by any registry (JitPack only): only the members the app calls.
package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import java.util.Map;

/**
 * Draws the entity's frame and, centred over it, the dynamic texts; draws nothing while cleared
 * (before SVGAImageView.startAnimation() and after stopAnimation()).
 */
public class SVGADrawable extends Drawable {
    private final SVGAVideoEntity videoItem;
    private final SVGADynamicEntity dynamicItem;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    boolean cleared = true;

    public SVGADrawable(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        this.videoItem = videoItem;
        this.dynamicItem = dynamicItem;
    }

    @Override
    public void draw(Canvas canvas) {
        if (cleared) {
            return;
        }
        Rect bounds = getBounds();
        if (videoItem.frame != null) {
            canvas.drawBitmap(videoItem.frame, null, bounds, paint);
        }
        // Dynamic texts are stacked from the centre of the bounds over one still frame. In the
        // library, each text is drawn into the sprite its key names, frame by frame.
        float y = bounds.exactCenterY();
        for (Map.Entry<String, String> entry : dynamicItem.dynamicText.entrySet()) {
            TextPaint textPaint = dynamicItem.dynamicTextPaint.get(entry.getKey());
            canvas.drawText(entry.getValue(), bounds.exactCenterX() - textPaint.measureText(entry.getValue()) / 2,
                    y, textPaint);
            y += textPaint.getTextSize() * 1.2f;
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return videoItem.frame != null ? videoItem.frame.getWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return videoItem.frame != null ? videoItem.frame.getHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
