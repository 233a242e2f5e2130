// Stand-in for ArtPlayer (org.salient.artplayer), not served by any registry: the player VideoView drives, over android.media.MediaPlayer.
package org.salient.artplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

public class SystemMediaPlayer {
    private final MediaPlayer impl = new MediaPlayer();

    public MediaPlayer getImpl() {
        return impl;
    }

    public void setDataSource(Context context, Uri uri) throws IOException {
        impl.setDataSource(context, uri);
    }

    public void setLooping(boolean looping) {
        impl.setLooping(looping);
    }
}
