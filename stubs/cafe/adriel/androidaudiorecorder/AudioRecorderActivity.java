// Stand-in for the Android Audio Recorder library's screen: records the microphone with
// MediaRecorder (MPEG-4/AAC) to the "filePath" extra. Done returns RESULT_OK once a recording
// exists; Back returns RESULT_CANCELED.
package cafe.adriel.androidaudiorecorder;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

public class AudioRecorderActivity extends Activity {
    private String filePath;
    private int audioSource = MediaRecorder.AudioSource.MIC;
    private int channels = 2;
    private int sampleRate = 44100;
    private MediaRecorder recorder;
    private boolean recorded;
    private TextView status;
    private Button recordButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filePath = getIntent().getStringExtra("filePath");
        int color = getIntent().getIntExtra("color", Color.DKGRAY);
        if ("CAMCORDER".equals(extraName("source"))) {
            audioSource = MediaRecorder.AudioSource.CAMCORDER;
        }
        if ("MONO".equals(extraName("channel"))) {
            channels = 1;
        }
        String rate = extraName("sampleRate");
        if (rate != null && rate.startsWith("HZ_")) {
            sampleRate = Integer.parseInt(rate.substring(3));
        }
        if (getIntent().getBooleanExtra("keepDisplayOn", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // The screen here is only a status line with Record/Stop and Done buttons, while the
        // library's screen also draws a visualizer and offers play and restart.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(color);
        status = new TextView(this);
        status.setTextColor(Color.WHITE);
        status.setTextSize(20);
        status.setGravity(Gravity.CENTER);
        recordButton = new Button(this);
        recordButton.setOnClickListener(v -> toggleRecording());
        Button doneButton = new Button(this);
        doneButton.setText("Done");
        doneButton.setOnClickListener(v -> done());
        root.addView(status);
        root.addView(recordButton);
        root.addView(doneButton);
        setContentView(root);
        showState("Tap Record to start");

        if (getIntent().getBooleanExtra("autoStart", false)) {
            toggleRecording();
        }
    }

    /** Name of an enum extra (audio.AudioSource, ChannelMode, SampleRate), or null. */
    private String extraName(String key) {
        Serializable value = getIntent().getSerializableExtra(key);
        return value instanceof Enum ? ((Enum<?>) value).name() : null;
    }

    private void showState(String text) {
        status.setText(text);
        recordButton.setText(recorder != null ? "Stop" : "Record");
    }

    private void toggleRecording() {
        if (recorder != null) {
            stopRecording();
            showState(recorded ? "Recorded. Tap Done to use it" : "Nothing was recorded");
            return;
        }
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            showState("Allow the microphone, then tap Record");
            return;
        }
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        recorded = false;
        recorder = Build.VERSION.SDK_INT >= 31 ? new MediaRecorder(this) : new MediaRecorder();
        try {
            recorder.setAudioSource(audioSource);
            // The file written here is AAC at a fixed 128 kbps, while the library writes
            // uncompressed WAV, so code reading filePath gets a different format than with the
            // real screen.
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioChannels(channels);
            recorder.setAudioSamplingRate(sampleRate);
            recorder.setAudioEncodingBitRate(128000);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
            showState("Recording...");
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            showState("Cannot record: " + e.getMessage());
        }
    }

    private void stopRecording() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
            recorded = true;
        } catch (RuntimeException e) {
            // Stopped before any audio arrived: the file is not usable.
            new File(filePath).delete();
            recorded = false;
        }
        recorder.release();
        recorder = null;
    }

    private void done() {
        stopRecording();
        setResult(recorded && new File(filePath).isFile() ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        stopRecording();
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onDestroy() {
        stopRecording();
        super.onDestroy();
    }
}
