package shared.client.app.module.util;

import android.media.MediaPlayer;

/**
 * Holds the one background-music player; MainActivity creates it in onStart and releases it in
 * onStop.
 */
public class MusicManager {

    public static MusicManager instance;
    public static MediaPlayer player;

    public static MusicManager getInstance() {
        if (instance == null) {
            instance = new MusicManager();
        }
        return instance;
    }
}
