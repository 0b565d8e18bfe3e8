/*
 * Chains playback: when the player it is attached to finishes, it starts MainActivity's
 * mediaPlayer2, which must be non-null at that moment.
 */
package app.mixer.listeners;

import android.media.MediaPlayer;

import com.obmetra.jinka.djnamemixer.AppContent.MainActivity;

public class FirstTrackStartListener implements MediaPlayer.OnCompletionListener {
    public final MainActivity activity;

    public FirstTrackStartListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.mediaPlayer2.start();
    }
}
