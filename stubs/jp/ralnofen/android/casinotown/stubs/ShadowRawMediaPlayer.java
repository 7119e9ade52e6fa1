// Stands in for the device's media decoder: Robolectric's MediaPlayer.create(context, resId) fails
// (returns null) for a source with no registered media info, so the app's raw sounds are
// registered here just before each create, as one-hour clips: a looping short clip makes
// Robolectric's player pile up its completion events, slowing each loop more than the last.
package jp.ralnofen.android.casinotown.stubs;

import android.content.Context;
import android.media.MediaPlayer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@Implements(MediaPlayer.class)
public class ShadowRawMediaPlayer extends ShadowMediaPlayer {

    @Implementation
    protected static MediaPlayer create(Context context, int resId) {
        DataSource source =
                DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + resId);
        if (getMediaInfo(source) == null) {
            // getDuration reports 3600000 ms, whatever the file's real length.
            addMediaInfo(source, new MediaInfo(3600000, 0));
        }
        return ShadowMediaPlayer.create(context, resId);
    }
}
