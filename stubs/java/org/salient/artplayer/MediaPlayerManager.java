// Stand-in for ArtPlayer (org.salient.artplayer), not served by any registry: the stand-in VideoView has no full-screen mode, so back is never blocked.
package org.salient.artplayer;

import android.app.Activity;

public class MediaPlayerManager {
    public static final MediaPlayerManager INSTANCE = new MediaPlayerManager();

    public boolean blockBackPress(Activity activity) {
        return false;
    }
}
