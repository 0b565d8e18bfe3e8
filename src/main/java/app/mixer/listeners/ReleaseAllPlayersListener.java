package app.mixer.listeners;

import android.media.MediaPlayer;

import com.obmetra.jinka.djnamemixer.AppContent.MainActivity;

/**
 * On completion, tears down all three MainActivity players in the order 2, 3, 1 and nulls each
 * field. All three must be non-null when it runs, and any later use must check for null.
 */
public class ReleaseAllPlayersListener implements MediaPlayer.OnCompletionListener {
    public final MainActivity activity;

    public ReleaseAllPlayersListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.mediaPlayer2.stop();
        activity.mediaPlayer2.reset();
        activity.mediaPlayer2.release();
        activity.mediaPlayer2 = null;

        activity.mediaPlayer3.stop();
        activity.mediaPlayer3.reset();
        activity.mediaPlayer3.release();
        activity.mediaPlayer3 = null;

        // Player 1 is reset and released without a stop() call, unlike the other two.
        activity.mediaPlayer1.reset();
        activity.mediaPlayer1.release();
        activity.mediaPlayer1 = null;
    }
}
