package app.splash.listeners;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.obmetra.jinka.djnamemixer.R;
import com.obmetra.jinka.djnamemixer.SplashExit.activities.ShareActivity;

/**
 * Toggles playback; the playing flag tracks whether audio is playing.
 */
public class PlayPauseClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public PlayPauseClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.playing) {
            if (activity.player.isPlaying()) {
                // stop() leaves the player needing a reset before reuse, which the other branch
                // does.
                activity.player.stop();
            }
            activity.musicPlayButton.setImageResource(R.drawable.pause_button);
            activity.musicImage.getAnimation().cancel();
            activity.playing = false;
            return;
        }
        // The old player is released and then replaced; create() may return null for an
        // unreadable path.
        activity.player.release();
        activity.player = MediaPlayer.create(activity, Uri.parse(activity.path));
        activity.player.start();
        activity.musicPlayButton.setImageResource(R.drawable.play_button);
        activity.musicImage.startAnimation(activity.rotateAnimation);
        activity.playing = true;
    }
}
