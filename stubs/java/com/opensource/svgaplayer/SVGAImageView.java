// Stand-in for SVGAPlayer-Android 2.5 (com.opensource.svgaplayer), not served by any registry (JitPack only): only the members the app calls.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Plays its SVGADrawable from startAnimation() until stopAnimation(), which clears it (the
 * library's defaults: loop count 0 repeats until stopped, clearsAfterStop).
 */
public class SVGAImageView extends ImageView {

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startAnimation() {
        setCleared(false);
    }

    public void stopAnimation() {
        setCleared(true);
    }

    private void setCleared(boolean cleared) {
        Drawable drawable = getDrawable();
        if (drawable instanceof SVGADrawable) {
            ((SVGADrawable) drawable).cleared = cleared;
            invalidate();
        }
    }
}
