// Stand-in for SVGAPlayer-Android 2.5 (com.opensource.svgaplayer), not served by any registry (JitPack only): only the members the app calls.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class SVGAParser {
    private Context mContext;

    public SVGAParser(Context context) {
        mContext = context;
    }

    public void init(Context context) {
        mContext = context;
    }

    public void parse(final URL url, final ParseCompletion callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        // Each call starts a new thread and downloads again, with no cache, unlike the library's
        // parser, which caches parsed files.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = url.openStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                    final SVGAVideoEntity entity = new SVGAVideoEntity(out.toByteArray());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete(entity);
                        }
                    });
                } catch (Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError();
                        }
                    });
                }
            }
        }, "SVGAParser").start();
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
