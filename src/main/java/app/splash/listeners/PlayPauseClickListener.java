package app.splash.listeners;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.obmetra.jinka.djnamemixer.R;
import com.obmetra.jinka.djnamemixer.SplashExit.activities.ShareActivity;

/**
 * Toggles playback; the flag reached through isAdShown tracks whether audio is playing.
 */
public class PlayPauseClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public PlayPauseClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {

        if (ShareActivity.isAdShown(activity)) {
            if (ShareActivity.getPlayer(activity).isPlaying()) {
                // stop() leaves the player needing a reset before reuse, which the other branch
                // does.
                ShareActivity.getPlayer(activity).stop();
            }
            ShareActivity.getMusicPlayButton(activity).setImageResource(R.drawable.pause_button);
            ShareActivity.getMusicImage(activity).getAnimation().cancel();
            ShareActivity.setAdShown(activity, false);
            return;
        }
        // The old player is reset and then replaced, not released; create() may return null for an
        // unreadable path.
        ShareActivity.getPlayer(activity).reset();
        ShareActivity.setPlayer(activity, MediaPlayer.create(activity, Uri.parse(ShareActivity.getPath(activity))));
        ShareActivity.getPlayer(activity).start();
        ShareActivity.getMusicPlayButton(activity).setImageResource(R.drawable.play_button);
        ShareActivity.getMusicImage(activity).startAnimation(ShareActivity.getRotateAnimation(activity));
        ShareActivity.setAdShown(activity, true);
    }
}
