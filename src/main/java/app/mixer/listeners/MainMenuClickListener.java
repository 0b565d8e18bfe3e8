/*
 * Handles taps on a playlist row by its position, choosing where the second track comes from.
 * Position 0 clears the track, 1 opens text-to-speech, 2 opens the system audio picker and 3 opens
 * the audio recorder. Positions 1 and 3 first reset the shared EchoSettings values. Results from
 * positions 2 and 3 return to MainActivity with request codes 1 and 0. Any other position does
 * nothing.
 */
package app.mixer.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import cafe.adriel.androidaudiorecorder.AudioRecorderActivity;
import audio.ChannelMode;
import audio.SampleRate;
import audio.AudioSource;

import com.obmetra.jinka.djnamemixer.AppContent.MainActivity;
import com.obmetra.jinka.djnamemixer.AppContent.TextToSpeechActivity;
import com.obmetra.jinka.djnamemixer.R;

public class MainMenuClickListener implements View.OnClickListener {
    public final MainActivity.PlaylistAdapter adapter;
    public final int position;

    public MainMenuClickListener(MainActivity.PlaylistAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Each case records its position in the static selectedIndex before acting, so the choice
        // survives after the next screen opens.
        switch (position) {
            case 0:
                // Clearing both the path and the name means no second track is chosen; the label
                // falls back to postfixNames[0].
                adapter.mainActivity.previewLayout.setVisibility(View.GONE);
                MainActivity.selectedIndex = 0;
                MainActivity.music2Path = null;
                MainActivity.music2Name = null;
                adapter.mainActivity.music2Text.setText(MainActivity.postfixNames[0]);
                break;
            case 1:
                MainActivity.selectedIndex = 1;
                // Echo defaults are stored as strings and reset on every tap: gains 0.6, delay
                // 110, decay 0.5. The text-to-speech screen therefore never starts from values
                // left by an earlier session.
                EchoSettings.inGain = "0.6";
                EchoSettings.outGain = "0.6";
                EchoSettings.delay = "110";
                EchoSettings.decay = "0.5";
                Intent intent = new Intent(adapter.mainActivity.getApplicationContext(), TextToSpeechActivity.class);
                adapter.mainActivity.startActivity(intent);
                break;
            case 2:
                MainActivity.selectedIndex = 2;
                Intent songIntent = new Intent();
                songIntent.setType("audio/*");
                songIntent.setAction(Intent.ACTION_GET_CONTENT);
                adapter.mainActivity.startActivityForResult(songIntent, 1);
                break;
            case 3:
                MainActivity.selectedIndex = 3;
                EchoSettings.inGain = "0.6";
                EchoSettings.outGain = "0.6";
                EchoSettings.delay = "110";
                EchoSettings.decay = "0.5";
                String file = Environment.getExternalStorageDirectory() + "/recorded_audio.wav";
                AudioSource source = AudioSource.MIC; // Audio source: microphone
                ChannelMode channel = ChannelMode.STEREO; // Recording channel: stereo
                SampleRate sampleRate = SampleRate.HZ_44100; // Sample rate: 44100Hz
                int color = Color.parseColor("#546E7A");
                // The recording goes to the activity's recordingPath, and the screen uses the
                // app's colorPrimary, which replaces the parsed colour above.
                String fileName = adapter.mainActivity.recordingPath;
                color = adapter.mainActivity.getResources().getColor(R.color.colorPrimary);
                // Open the recorder screen
                Intent audioRecorderIntent = new Intent(adapter.mainActivity, AudioRecorderActivity.class);
                audioRecorderIntent.putExtra("filePath", fileName);
                audioRecorderIntent.putExtra("color", color);
                audioRecorderIntent.putExtra("source", AudioSource.MIC);
                audioRecorderIntent.putExtra("channel", ChannelMode.STEREO);
                audioRecorderIntent.putExtra("sampleRate", SampleRate.HZ_48000);
                // autoStart false waits for the user to begin recording; keepDisplayOn stops the
                // screen sleeping during it. The result returns with request code 0.
                audioRecorderIntent.putExtra("autoStart", false);
                audioRecorderIntent.putExtra("keepDisplayOn", true);
                adapter.mainActivity.startActivityForResult(audioRecorderIntent, 0);
                break;
        }
    }
}
