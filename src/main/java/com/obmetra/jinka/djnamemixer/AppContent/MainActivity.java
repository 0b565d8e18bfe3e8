/*
 * Lets the user choose two audio tracks and a silence delay clip, preview them together through
 * three MediaPlayer instances, and open a naming dialog that saves the mix. The chosen paths and
 * names sit in static fields, so other screens such as MusicFilesActivity can write them and
 * onResume can show them again. A single onClick switch routes every click. Each branch that opens
 * another screen or starts playback stops the players first, and play replaces all three players
 * with new ones. getRepeatCount works out from the file durations how often the shorter track fits
 * beside the longer one, and the save dialog's listener receives that count.
 */
package com.obmetra.jinka.djnamemixer.AppContent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.p.AppUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obmetra.jinka.djnamemixer.R;

import app.mixer.listeners.CancelDialogListener;
import app.mixer.listeners.DialogDismissListener;
import app.mixer.listeners.DismissDialogListener;
import app.mixer.listeners.FirstTrackStartListener;
import app.mixer.listeners.MainMenuClickListener;
import app.mixer.listeners.MixerTrackStartListener;
import app.mixer.listeners.NameConfirmListener;
import app.mixer.listeners.PrimaryTrackStartListener;
import app.mixer.listeners.ReleaseAllPlayersListener;
import app.mixer.listeners.ResetPlayersListener;
import app.mixer.listeners.SecondTrackStartListener;
import mixer.app.ui.main.handlers.SelectionState;
import app.mixer.listeners.VolumeSeekListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends Activity  implements View.OnClickListener {
    public RelativeLayout music1Layout,music2Layout;
    /**
     * These are shared across activities. MusicFilesActivity writes music1Path and music1Name,
     * onActivityResult writes music2Path and music2Name, and onCreate seeds silencePath and
     * delayTime from the first entries of DelaytimeActivity's arrays. Both exit paths set them all
     * to null, so play and save refuse to run until the user picks them again.
     */
    public  static String music1Path,music2Path,music1Name,music2Name,silencePath,delayTime;
    public TextView music1Text,music2Text,delayText;
    public RelativeLayout delayLayout;
    public ImageView backButton;
    /**
     * Player 1 plays the first track, player 2 the second track and player 3 the silence clip. The
     * play case releases all three and creates new ones, so other code must read these fields
     * rather than keep its own references.
     */
    public MediaPlayer mediaPlayer1,mediaPlayer2,mediaPlayer3;
    public  LinearLayout saveButton,playButton;
    public String recordingPath;
    public RelativeLayout previewLayout;
    public RecyclerView recyclerView;
    public PlaylistAdapter adapter;
    /**
     * These labels feed the preview list, and PlaylistAdapter shows one row per entry.
     */
    public static String[] postfixNames;
    /**
     * getRepeatCount sets this to false when track 1 is at least as long as track 2, and to true
     * otherwise.
     */
    public boolean swapped = false;
    /**
     * This is the preview-list row that shows the tick. It resets to 0 when no second track is set
     * or when picking a file fails.
     */
    public static int selectedIndex=0;
    public SeekBar volumeSeekBar;
    @SuppressLint("StaticFieldLeak")
    public static MainActivity instance;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdView mAdView = findViewById(R.id.adViewbannmain);
        mAdView.loadAd(new AdRequest.Builder().build());
        backButton = findViewById(R.id.back);
        TextView dsda = findViewById(R.id.headingMain);
        music1Layout = findViewById(R.id.music1Lay);
        music2Layout = findViewById(R.id.music2Lay);
        delayLayout = findViewById(R.id.delayLay);
        music1Text = findViewById(R.id.music1);
        music2Text = findViewById(R.id.music2);
        delayText = findViewById(R.id.delaytime);
        previewLayout = findViewById(R.id.preReLay);
        saveButton = findViewById(R.id.save);
        playButton = findViewById(R.id.play);
        volumeSeekBar = findViewById(R.id.volumeSB);
        recyclerView = findViewById(R.id.musiclistRecyclerView);
        // The players are created here so that the null checks in onClick pass from the very first
        // click.
        mediaPlayer1 = new MediaPlayer();
        mediaPlayer2 = new MediaPlayer();
        mediaPlayer3 = new MediaPlayer();
        adapter = new PlaylistAdapter();
        instance = this;
        //create recoding path
        File dir = new File(Environment.getExternalStorageDirectory(), "/" + getResources().getString(R.string.app_name) + "/" + ".Recordings");
        // mkdirs creates the app-name folder and its hidden .Recordings child in one call.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // This names a fixed file, RecordedAudio.mp3, inside that folder. A successful recording
        // result in onActivityResult makes this same path the second track.
        recordingPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/" + ".Recordings" + File.separator + "RecordedAudio" + ".mp3";

        music1Layout.setOnClickListener(this);
        music2Layout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        delayLayout.setOnClickListener(this);
        // This is loaded before setAdapter below because getItemCount reads the array's length.
        postfixNames = getResources().getStringArray(R.array.postfix);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        try {
            // The seek bar's range matches the music stream's volume steps. For example, a max of
            // 15 with a current level of 7 puts the thumb near the middle. The listener receives
            // audioManager even when it is null, and any exception here only leaves the bar
            // unconfigured.
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                int MaxVolume = audioManager.getStreamMaxVolume(audioManager.STREAM_MUSIC);
                int currentVolume = audioManager.getStreamVolume(audioManager.STREAM_MUSIC);
                volumeSeekBar.setMax(MaxVolume);
                volumeSeekBar.setProgress(currentVolume);
            }
            volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this, audioManager));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The default delay is the first silence clip, whose file is named after its raw resource
        // id, together with the matching label.
        silencePath = Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) + "/" + ".Silence"+ File.separator+ DelaytimeActivity.delayClipResIds[0] + ".mp3";
        delayTime = DelaytimeActivity.delayLabels[0];

        // copy the default silence clip out of the raw resources when it is missing
        String directory_path = Environment.getExternalStorageDirectory() + "/"+getString(R.string.app_name)+"/"+".Silence"+File.separator;
        File file = new File(directory_path + DelaytimeActivity.delayClipResIds[0] + ".mp3");
        // The clip is copied only when its file is absent; an existing file is reused as it is.
        if (!file.exists()) {
            String filePath = String.valueOf(Environment.getExternalStorageDirectory());
            File ed = new File(filePath+"/"+ getString(R.string.app_name));
            // mkdir creates only one level, so the app-name folder must exist before .Silence is
            // made inside it.
            if (!ed.exists()) {
                ed.mkdir();
            }
            String filePath1 = String.valueOf(Environment.getExternalStorageDirectory());
            File fz = new File(filePath1+"/"+ getString(R.string.app_name)+"/"+".Silence");
            if (!fz.exists()) {
                fz.mkdir();
            }
            String destPath = fz.getAbsolutePath() + File.separator + DelaytimeActivity.delayClipResIds[0] + ".mp3";
            int res_id = DelaytimeActivity.delayClipResIds[0];
            // A zero id means there is no clip to copy, and onCreate returns here after all the
            // setup above has already run.
            if (res_id == 0) {
                return;
            }
            FileOutputStream out = null;

            // try-with-resources closes the input stream, and the inner finally closes the output.
            // Copy errors are only logged.
            try (InputStream in = getResources().openRawResource(res_id)) {
                out = new FileOutputStream(destPath);
                byte[] buff = new byte[1024];
                int read = 0;
                try {
                    // Copies in 1 KB chunks until read returns -1 at end of stream.
                    while ((read = in.read(buff)) > 0) {
                        out.write(buff, 0, read);
                    }
                } finally {
                    if (out != null) {
                        out.close();
                    }
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View view) {
        // Every case dispatches on the id of the clicked view, and ids that are not listed fall to
        // default.
        switch (view.getId()) {
            case R.id.music1Lay:
                if (mediaPlayer1 != null) {
                    mediaPlayer1.stop();
                    mediaPlayer1.reset();
                }
                if (mediaPlayer2 != null) {
                    mediaPlayer2.stop();
                    mediaPlayer2.reset();
                }
                if (mediaPlayer3 != null) {
                    mediaPlayer3.stop();
                    mediaPlayer3.reset();
                }
                // Hands the activity to AppUtils.showInterstitial right after starting the next screen.
                startActivity(new Intent(MainActivity.this, MusicFilesActivity.class));
                AppUtils.showInterstitial(MainActivity.this);
                break;
            // The second track is chosen from the preview list on this screen, not in a new
            // activity. notifyDataSetChanged redraws the tick for the current selectedIndex.
            case R.id.music2Lay:
                if (mediaPlayer1 != null) {
                    mediaPlayer1.stop();
                    mediaPlayer1.reset();
                }
                if (mediaPlayer2 != null) {
                    mediaPlayer2.stop();
                    mediaPlayer2.reset();
                }
                if (mediaPlayer3 != null) {
                    mediaPlayer3.stop();
                    mediaPlayer3.reset();
                }
                previewLayout.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                break;
            case R.id.delayLay:
                if (mediaPlayer1 != null) {
                    mediaPlayer1.stop();
                    mediaPlayer1.reset();
                }
                if (mediaPlayer2 != null) {
                    mediaPlayer2.stop();
                    mediaPlayer2.reset();
                }
                if (mediaPlayer3 != null) {
                    mediaPlayer3.stop();
                    mediaPlayer3.reset();
                }
                startActivity(new Intent(MainActivity.this, DelaytimeActivity.class));
                AppUtils.showInterstitial(MainActivity.this);
                break;
            // This behaves the same as onBackPressed, so both paths must be changed together.
            case R.id.back:
                if (previewLayout.getVisibility()== View.VISIBLE) {
                    previewLayout.setVisibility(View.GONE);
                    if (mediaPlayer1 != null) {
                        mediaPlayer1.stop();
                    }
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.stop();
                    }
                    if (mediaPlayer3 != null) {
                        mediaPlayer3.stop();
                    }
                }
                else
                {
                    // Clearing the shared selections makes the next launch start empty. Resetting
                    // SelectionState.selectedPosition also moves the tick in MusicFilesActivity
                    // back to its first row.
                    music1Path = null;
                    music2Path = null;
                    music1Name = null;
                    music2Name = null;
                    silencePath = null;
                    delayTime = null;
                    SelectionState.selectedPosition = 0;
                    SelectionState.playCount = 0;
                    delayText.setText(R.string.none);
                    music1Text.setText(R.string.none);
                    music2Text.setText(R.string.none);
                    if (mediaPlayer1 != null) {
                        mediaPlayer1.stop();
                        mediaPlayer1.reset();
                        mediaPlayer1.release();
                    }
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.stop();
                        mediaPlayer2.reset();
                        mediaPlayer2.release();
                    }
                    if (mediaPlayer3 != null) {
                        mediaPlayer3.stop();
                        mediaPlayer3.reset();
                        mediaPlayer3.release();
                    }
                    finish();
                }
                break;
            // A released MediaPlayer cannot be reused, so new instances are built. They start in
            // the idle state that setDataSource requires.
            case R.id.play:
                if (mediaPlayer1 != null) {
                    mediaPlayer1.stop();
                    mediaPlayer1.reset();
                    mediaPlayer1.release();
                }
                if (mediaPlayer2 != null) {
                    mediaPlayer2.stop();
                    mediaPlayer2.reset();
                    mediaPlayer2.release();
                }
                if (mediaPlayer3 != null) {
                    mediaPlayer3.stop();
                    mediaPlayer3.reset();
                    mediaPlayer3.release();
                }
                mediaPlayer1 = new MediaPlayer();
                mediaPlayer2 = new MediaPlayer();
                mediaPlayer3 = new MediaPlayer();
                // This check runs after the new players exist, so they are ready for the next
                // click even when a path is missing.
                if (music1Path == null || music2Path == null || silencePath == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle(getResources().getString(R.string.dlg_confm_title));
                    builder.setMessage(getResources().getString(R.string.music_path_empty));
                    builder.setPositiveButton(getResources().getString(R.string.okay), new CancelDialogListener(MainActivity.this));
                    builder.show();
                } else {
                    // getRepeatCount is called here only for its log line and for its side effect
                    // on swapped.
                    Log.d("repetition", ": " + getRepeatCount());
                    try {
                        mediaPlayer1.setDataSource(music1Path);
                        mediaPlayer2.setDataSource(music2Path);
                        mediaPlayer3.setDataSource(silencePath);
                        // Track 2 starts before track 1, and the silence player is only prepared.
                        // Completion listeners start it later. An IOException here resets all three
                        // players and ends this play.
                        mediaPlayer2.prepare();
                        mediaPlayer2.start();
                        mediaPlayer1.prepare();
                        mediaPlayer1.start();
                        mediaPlayer3.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                        mediaPlayer1.reset();
                        mediaPlayer2.reset();
                        mediaPlayer3.reset();
                        break;
                    }

                    // After prepare, getDuration returns milliseconds. This comparison picks which
                    // set of three completion listeners is installed; equal durations take the
                    // else branch. For example, 200000 ms against 90000 ms takes the first branch.
                    if (mediaPlayer1.getDuration() > mediaPlayer2.getDuration()) {
                        mediaPlayer2.setOnCompletionListener(new MixerTrackStartListener(MainActivity.this));
                        mediaPlayer3.setOnCompletionListener(new FirstTrackStartListener(MainActivity.this));
                        mediaPlayer1.setOnCompletionListener(new ReleaseAllPlayersListener(MainActivity.this));
                    } else {
                        mediaPlayer1.setOnCompletionListener(new SecondTrackStartListener(MainActivity.this));
                        mediaPlayer3.setOnCompletionListener(new PrimaryTrackStartListener(MainActivity.this));
                        mediaPlayer2.setOnCompletionListener(new ResetPlayersListener(MainActivity.this));
                    }
                }
                break;
            case R.id.save:
                if ((music2Path == null || music1Path == null) || silencePath == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle(getResources().getString(R.string.dlg_confm_title));
                    builder.setMessage(getResources().getString(R.string.music_path_empty));
                    builder.setPositiveButton(getResources().getString(R.string.okay), new DismissDialogListener(MainActivity.this));
                    builder.show();
                } else {
                    // The count is computed from the files before the players are reset, so it
                    // does not depend on player state. The call also updates swapped.
                    int repeatation = getRepeatCount();
                    if (mediaPlayer1 != null) {
                        mediaPlayer1.stop();
                        mediaPlayer1.reset();
                    }
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.stop();
                        mediaPlayer2.reset();
                    }
                    if (mediaPlayer3 != null) {
                        mediaPlayer3.stop();
                        mediaPlayer3.reset();
                    }
                    Dialog dialog = new Dialog(MainActivity.this);
                    dialog.setContentView(R.layout.rename_d);
                    EditText filename = dialog.findViewById(R.id.editText);
                    Button save = dialog.findViewById(R.id.okay);
                    Button cancel = dialog.findViewById(R.id.cancel);
                    TextView heading = dialog.findViewById(R.id.heading);
                    heading.setText(R.string.save);
                    // The left operand is a String, so the char '-' is added as text. The default
                    // name becomes "Djmusic-" followed by the current epoch milliseconds.
                    filename.setText("Djmusic" + '-' + System.currentTimeMillis());
                    // The listener receives the repeat count computed when the dialog opened, so
                    // it reflects the tracks chosen at that moment.
                    save.setOnClickListener(new NameConfirmListener(MainActivity.this, filename, dialog, repeatation));
                    cancel.setOnClickListener(new DialogDismissListener(MainActivity.this, dialog));
                    dialog.show();
                    break;
                }

            default:
                break;
        }
    }

    /**
     * Reads a file's duration in milliseconds through MediaMetadataRetriever, from a path string
     * parsed as a Uri. The retriever is released before parsing. If the duration metadata is
     * missing, Integer.parseInt throws NumberFormatException to the caller. The two log lines
     * print the shared paths, not trackName.
     */
    public final int getTrackDuration(String trackName) {
        int Mduration = 0;
        Uri uri = Uri.parse(trackName);
        Log.d("pathofm1andm2", "m1: " + music1Path);
        Log.d("pathofm1andm2", "m2: " + music2Path);
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(getApplicationContext(), uri);
        String duration =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            mediaMetadataRetriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Mduration = Integer.parseInt(duration);
        return Mduration;
    }

    /**
     * Divides the longer track's duration by the shorter track's duration plus the silence clip's,
     * using integer division, adds one, and records in swapped which track is longer. For example,
     * track1 at 10000 ms, track2 at 3000 ms and silence at 1000 ms give 10000 / 4000 = 2, plus 1 =
     * 3, with swapped false. A tie counts as track1 being longer. All three shared paths must be
     * set before this is called.
     */
    public final int getRepeatCount()
    {
        int Rdur = 0;
        int track1 = getTrackDuration(music1Path);
        int track2 = getTrackDuration(music2Path);
        int track3 = getTrackDuration(silencePath);
        if (track1 >= track2) {
            Rdur = (track1 / (track2 + track3) + 1);
            swapped = false;
        } else {
            Rdur = (track2 / (track1 + track3) + 1);
            swapped = true;
        }
        return Rdur;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        previewLayout.setVisibility(View.VISIBLE);
        // Request 1 carries a picked file. Its path becomes the second track, and its name is the
        // text after the last slash: /music/a.mp3 gives a.mp3, and a path with no slash gives the
        // whole string because lastIndexOf returns -1.
        if (requestCode == 1 && null != data) {
            try {
                Uri contentUri = data.getData();
                music2Path = AppUtils.getPath(getApplicationContext(), data.getData());
                Log.d("bbbbbbbb", "pathact" + music2Path);
                music2Name = music2Path.substring(music2Path.lastIndexOf("/") + 1);
                music2Text.setText(music2Name);
            } catch (Exception e) {
                e.printStackTrace();
                selectedIndex = 0;
            }
        }
        switch (requestCode) {
            // Request 0 is a recording. On success the fixed recordingPath becomes the second
            // track, and RecordedAudioActivity opens with that path under the extra key "path".
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    music2Path = recordingPath;
                    music2Name = music2Path.substring(music2Path.lastIndexOf("/") + 1);
                    music2Text.setText(music2Name);
                    Intent i = new Intent(MainActivity.this, RecordedAudioActivity.class);
                    i.putExtra("path", recordingPath);
                    startActivity(i);
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    selectedIndex = 0;
                    Toast.makeText(this, "No audio is recorded.", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (previewLayout.getVisibility()== View.VISIBLE) {
            previewLayout.setVisibility(View.GONE);
            if (mediaPlayer1 != null) {
                mediaPlayer1.stop();
            }
            if (mediaPlayer2 != null) {
                mediaPlayer2.stop();
            }
            if (mediaPlayer3 != null) {
                mediaPlayer3.stop();
            }
        }
        else
        {
            music1Path = null;
            music2Path = null;
            music1Name = null;
            music2Name = null;
            delayTime = null;
            silencePath = null;
            SelectionState.selectedPosition = 0;
            SelectionState.playCount = 0;
            delayText.setText(R.string.none);
            music1Text.setText(R.string.none);
            music2Text.setText(R.string.none);
            if (mediaPlayer1 != null) {
                mediaPlayer1.stop();
                mediaPlayer1.reset();
                mediaPlayer1.release();
            }
            if (mediaPlayer2 != null) {
                mediaPlayer2.stop();
                mediaPlayer2.reset();
                mediaPlayer2.release();
            }
            if (mediaPlayer3 != null) {
                mediaPlayer3.stop();
                mediaPlayer3.reset();
                mediaPlayer3.release();
            }
            finish();
        }
    }

    @Override
    public void onResume() {
        previewLayout.setVisibility(View.GONE);
        music1Text.setText(music1Name);
        music2Text.setText(music2Name);
        delayText.setText(delayTime);
        if (music1Name == null)
            music1Text.setText(R.string.none);
        if (music2Name == null) {
            music2Text.setText(R.string.none);
            selectedIndex = 0;
        }
        if (delayTime == null)
            delayText.setText(R.string.none);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer1 != null) {
            mediaPlayer1.release();
        }
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
        }
        if (mediaPlayer3 != null) {
            mediaPlayer3.release();
        }
        super.onDestroy();
    }

    /**
     * Shows the preview list built from postfixNames. The tick follows the static selectedIndex,
     * and each row click goes to MainMenuClickListener along with this adapter and the row's
     * position.
     */
    public class PlaylistAdapter extends RecyclerView.Adapter {
        public final MainActivity mainActivity = MainActivity.this;


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PlaylistViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_items, null));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            final PlaylistViewHolder viewHolder = (PlaylistViewHolder) holder;
            // MusicFilesActivity uses the same row layout; this screen hides its play/pause area.
            viewHolder.playPauseLayout.setVisibility(View.GONE);
            viewHolder.preText.setText(postfixNames[position]);
            if (selectedIndex == position)
                viewHolder.tickedIcon.setVisibility(View.VISIBLE);
            else
                viewHolder.tickedIcon.setVisibility(View.GONE);
            viewHolder.rowLayout.setOnClickListener(new MainMenuClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return postfixNames.length;
        }

        class PlaylistViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout rowLayout, playPauseLayout;
            public TextView preText;
            public ImageView tickedIcon;

            public PlaylistViewHolder(@NonNull View itemView) {
                super(itemView);
                rowLayout = (RelativeLayout) itemView.findViewById(R.id.rel);
                playPauseLayout = (RelativeLayout) itemView.findViewById(R.id.playPause);
                preText = (TextView) itemView.findViewById(R.id.pretv);
                tickedIcon = (ImageView) itemView.findViewById(R.id.ticked);
            }
        }

    }

}
