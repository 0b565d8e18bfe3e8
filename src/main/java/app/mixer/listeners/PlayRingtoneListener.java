/*
 * Plays a saved creation inside the app when its row is clicked. It resolves the file in the
 * merged folder from the name at this row's position and plays it through one MediaPlayer, which
 * is held in a static field of the creations screen.
 */
package app.mixer.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.obmetra.jinka.djnamemixer.AppContent.CreationListActivity;

import java.io.File;

public class PlayRingtoneListener implements View.OnClickListener {

    public final CreationListActivity.RingAdapter holder;
    public final int position;

    public PlayRingtoneListener(CreationListActivity.RingAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        // The ".mp3" suffix is appended to the list entry, so an entry "mix1" plays
        // <mergedDirPath>/mix1.mp3.
        String filePath = holder.activity.mergedDirPath + "/" + CreationListActivity.mergedFileNames.get(position) + ".mp3";
        File file = new File(filePath);
        Intent play = new Intent(android.content.Intent.ACTION_VIEW);
        play.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        play.setDataAndType(Uri.fromFile(file), "audio/mp3");
        play.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The previous player is released before being replaced so two tracks do not play at once.
        if (CreationListActivity.mediaPlayer != null) CreationListActivity.mediaPlayer.release();
        // MediaPlayer.create prepares the player synchronously from the file path, so start can
        // follow at once.
        CreationListActivity.mediaPlayer = MediaPlayer.create(holder.activity, Uri.parse(filePath));
        CreationListActivity.mediaPlayer.start();
    }
}
