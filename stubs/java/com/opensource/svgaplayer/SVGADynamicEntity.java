// Stand-in for SVGAPlayer-Android 2.5 (com.opensource.svgaplayer), not served by any registry (JitPack only): only the members the app calls.
package com.opensource.svgaplayer;

import android.text.TextPaint;

import java.util.LinkedHashMap;
import java.util.Map;

public class SVGADynamicEntity {
    final Map<String, String> dynamicText = new LinkedHashMap<>();
    final Map<String, TextPaint> dynamicTextPaint = new LinkedHashMap<>();

    public void setDynamicText(String text, TextPaint textPaint, String forKey) {
        dynamicText.put(forKey, text);
        dynamicTextPaint.put(forKey, textPaint);
    }
}
