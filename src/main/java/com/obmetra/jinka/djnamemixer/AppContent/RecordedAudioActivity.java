/*
 * Lets the user preview a recorded audio file and pass either the raw recording or an
 * echo-processed copy back to MainActivity through its static music2Path. The input path comes
 * from the launching intent, and the echo parameters come from the static EchoSettings strings,
 * which onResume folds into echoFilter. A click on next or play starts RecordedEncodeTask, which
 * hands an ffmpeg command to the library. RecordedFfmpegCallback.onFinish then either plays the
 * encoded file or closes the screen, depending on playWhenEncoded. The ffmpeg instance is obtained
 * and its binary load requested in onCreate, and every encode uses that instance.
 */
package com.obmetra.jinka.djnamemixer.AppContent;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import android.app.Activity;
import b.p.AppUtils;

import com.obmetra.jinka.djnamemixer.R;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;

import app.mixer.listeners.EchoSettings;
import app.mixer.listeners.RecordedAudioBinaryLoadHandler;
import app.mixer.listeners.RecordedAudioToggleListener;

import java.io.File;
import java.io.IOException;

public class RecordedAudioActivity extends Activity implements View.OnClickListener {

    public RelativeLayout backLayout,ingainLayout,outgainLayout,decayLayout,delayLayout;
    public TextView nextText,audioNameText;
    public TextView ingainText,outgainText,delayText,decayText;
    public SwitchCompat echoSwitch;
    public LinearLayout echoParams;
    /**
     * inputPath is the intent's "path" extra; outputPath is one fixed file that every encode
     * overwrites.
     */
    public String inputPath,outputPath;
    // ffmpeg aecho filter built from the current echo settings
    public String echoFilter="aecho="+EchoSettings.inGain+":"+EchoSettings.outGain+":"+EchoSettings.delay+":"+EchoSettings.decay;
    /**
     * useEncodedOutput decides whether next and play go through ffmpeg or use the raw file;
     * playWhenEncoded is set by the play button and read and cleared in onFinish.
     */
    public boolean useEncodedOutput=true,playWhenEncoded=false;
    public FFmpeg ffmpeg;
    public MediaPlayer player;
    public Button playButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recorded_audio);
        backLayout=findViewById(R.id.back);
        nextText=findViewById(R.id.nextTV);
        audioNameText=findViewById(R.id.audioName);

        ingainLayout= findViewById(R.id.ingain_rel);
        ingainText = findViewById(R.id.ingain_tv);
        outgainLayout= findViewById(R.id.outgain_rel);
        outgainText = findViewById(R.id.outgain_tv);
        delayLayout= findViewById(R.id.delay_rel);
        delayText = findViewById(R.id.delay_tv);
        decayLayout= findViewById(R.id.decay_rel);
        decayText = findViewById(R.id.decay_tv);
        playButton=findViewById(R.id.playbtn);
        // The encode task calls ffmpeg.execute, so ffmpeg must be assigned here before any click
        // can start one.
        try {
            if (ffmpeg == null) {
                ffmpeg = FFmpeg.getInstance(this);
            }
            ffmpeg.loadBinary(new RecordedAudioBinaryLoadHandler(this));
        }
        catch (Exception e){

        }
        player = new MediaPlayer();

        echoSwitch=findViewById(R.id.echoswitch);
        echoParams=findViewById(R.id.echoParams);

        // The path is the storage root, then "/", then the app name, then
        // "/.Recordings/EchoAudio.mp3".
        outputPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+getResources().getString(R.string.app_name)+"/.Recordings/EchoAudio.mp3";

        backLayout.setOnClickListener(this);
        nextText.setOnClickListener(this);
        playButton.setOnClickListener(this);
        ingainLayout.setOnClickListener(this);
        outgainLayout.setOnClickListener(this);
        delayLayout.setOnClickListener(this);
        decayLayout.setOnClickListener(this);
        // The EchoSettings values are strings that are shown as they are and also spliced into the
        // filter text.
        ingainText.setText(EchoSettings.inGain);
        outgainText.setText(EchoSettings.outGain);
        delayText.setText(EchoSettings.delay);
        decayText.setText(EchoSettings.decay);
        inputPath=getIntent().getStringExtra("path");
        // Only the part after the last slash is shown, so "/a/b/rec.mp3" gives "rec.mp3"; a path
        // without a slash gives -1+1 = 0 and shows the whole string.
        audioNameText.setText(inputPath.substring(inputPath.lastIndexOf("/")+1));
        Log.d("recordedPath",""+inputPath);
        // The switch is checked before its listener is attached, so this initial change is not
        // delivered to the toggle listener.
        echoSwitch.setChecked(true);
        echoSwitch.setOnCheckedChangeListener(new RecordedAudioToggleListener(this));

    }

    /**
     * Asks the media scanner to scan the given path; the completion callback is empty, so the
     * result is ignored.
     */
    public static void scanMedia(RecordedAudioActivity context, File file){
        MediaScannerConnection.scanFile(context.getApplicationContext(),new String[]{file.toString()},null,context.new RecordedMediaScanListener());
    }

    private class RecordedMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
        @Override
        public void onScanCompleted(String path, Uri uri) {}
    }

    /**
     * Resetting the shared static settings means the next screen that reads EchoSettings starts
     * from defaults, which rebuild the filter as "aecho=0.6:0.6:110:0.5".
     */
    @Override
    public void onBackPressed() {
        EchoSettings.inGain="0.6";
        EchoSettings.outGain="0.6";
        EchoSettings.delay="110";
        EchoSettings.decay="0.5";
        echoFilter="aecho=";
        echoFilter=echoFilter+EchoSettings.inGain+":"+EchoSettings.outGain+":"+EchoSettings.delay+":"+EchoSettings.decay;
        player.stop();
        MainActivity.music2Path=null;
        MainActivity.music2Name=null;
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Every branch first stops and resets the player, so a preview never keeps playing under
        // the next action.
        switch (v.getId()){
            case R.id.back:
                if(player !=null){
                    player.stop();
                    player.reset();
                }
                EchoSettings.inGain="0.6";
                EchoSettings.outGain="0.6";
                EchoSettings.delay="110";
                EchoSettings.decay="0.5";
                echoFilter="aecho=";
                echoFilter=echoFilter+EchoSettings.inGain+":"+EchoSettings.outGain+":"+EchoSettings.delay+":"+EchoSettings.decay;
                MainActivity.music2Path=null;
                MainActivity.music2Name=null;
                finish();
                break;
            // music2Path points at the encoded file before encoding starts; playWhenEncoded stays
            // false, so onFinish closes the screen once ffmpeg is done.
            case R.id.nextTV:
                if(player !=null){
                    player.stop();
                    player.reset();
                }
                if(useEncodedOutput){
                    AppUtils.showLoadingDialog(RecordedAudioActivity.this);
                    MainActivity.music2Path=outputPath;
                    new RecordedEncodeTask().execute();
                } else {
                    MainActivity.music2Path=inputPath;
                    finish();
                }
                break;
            // In encoded mode the flag makes onFinish play outputPath instead of finishing;
            // otherwise the raw recording is played at once with a synchronous prepare.
            case R.id.playbtn:
                if(player !=null){
                    player.stop();
                    player.reset();
                }
                Log.d("recordedPath","" + inputPath);
                if(useEncodedOutput){
                    AppUtils.showLoadingDialog(RecordedAudioActivity.this);
                    playWhenEncoded=true;
                    new RecordedEncodeTask().execute();
                } else {
                    Log.d("recordedPath","" + "IN ELSE:>>" + inputPath);
                    // The reset player is released before a new one replaces it.
                    player.release();
                    player = new MediaPlayer();

                    try {
                        player.setDataSource(inputPath);
                        player.prepare();
                        player.start();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Each parameter row opens EchoParamActivity with "pp" 1 to 4, matching the in-gain,
            // out-gain, delay and decay rows in that order.
            case R.id.ingain_rel:
                if(player !=null){
                    player.stop();
                    player.reset();
                }
                Intent i1 = new Intent(RecordedAudioActivity.this,EchoParamActivity.class);
                i1.putExtra("pp",1);
                startActivity(i1);
                break;
            case R.id.outgain_rel:
                if(player !=null){
                    player.stop();
                    player.reset();
                }
                Intent i2 = new Intent(RecordedAudioActivity.this,EchoParamActivity.class);
                i2.putExtra("pp",2);
                startActivity(i2);
                break;
            case R.id.delay_rel:
                if(player !=null){
                    player.stop();
                    player.reset();
                }
                Intent i3 = new Intent(RecordedAudioActivity.this,EchoParamActivity.class);
                i3.putExtra("pp",3);
                startActivity(i3);
                break;
            case R.id.decay_rel:
                if(player !=null){
                    player.stop();
                    player.reset();
                }
                Intent i4 = new Intent(RecordedAudioActivity.this,EchoParamActivity.class);
                i4.putExtra("pp",4);
                startActivity(i4);
                break;
        }
    }



    @SuppressLint("StaticFieldLeak")
       private class RecordedEncodeTask extends AsyncTask<Void,Void,Void> {
        @Override
        public void onPreExecute() {
            Log.d("ffmpegTesting", ""+echoFilter);
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // -y lets ffmpeg overwrite the fixed output file, -map 0 keeps all input streams, and
            // -c:v copy passes any video stream through untouched. With the default settings the
            // -af argument is "aecho=0.6:0.6:110:0.5,volume=6.5", which applies the echo and then
            // scales the amplitude by 6.5.
            String cmd[] = {"-y","-i",inputPath,"-map","0","-c:v","copy","-af",echoFilter+",volume=6.5",outputPath};
            try {
                // Results arrive through RecordedFfmpegCallback, not through this task's return
                // value.
                ffmpeg.execute(cmd,new RecordedFfmpegCallback());
            } catch (FFmpegCommandAlreadyRunningException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Nothing happens here; hiding the dialog and playing or finishing are left to the
         * callback.
         */
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    private class RecordedFfmpegCallback extends ExecuteBinaryResponseHandler{

        @Override
        public void onFinish() {
            Log.d("ffmpegExecuting","finished");
            AppUtils.hideLoadingDialog();
            // If play was requested, the old player is released and a fresh one plays outputPath;
            // the flag is then cleared so that a later next click finishes instead.
            if(playWhenEncoded) {
                try {
                    player.release();
                    player = new MediaPlayer();
                    player.setDataSource(outputPath);
                    Log.d("ffmpegExecuting","finished>>"+outputPath);
                    player.prepare();
                    player.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                playWhenEncoded=false;
            } else{
                finish();
            }

            // The whole app folder is scanned so the new file can be seen through the media store.
            scanMedia(RecordedAudioActivity.this,
                    new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+getString(R.string.app_name)));

        }

        @Override
        public void onSuccess(String message) {
            Log.d("ffmpegExecuting","Succeed :>> "+message);
        }

        @Override
        public void onFailure(String message) {
            // The progress started by AppUtils.showLoadingDialog is also hidden on failure; otherwise the UI would stay
            // blocked.
            AppUtils.hideLoadingDialog();
            Log.d("ffmpegExecuting","Failed :>> "+message);
        }

        @Override
        public void onProgress(String message) {
            Log.d("ffmpegExecuting","onProgress :>> "+message);
        }

        @Override
        public void onStart() {
            Log.d("ffmpegExecuting","started");
        }
    }

    /**
     * The filter is rebuilt here so that EchoSettings values changed while another screen was in
     * front are used by the next encode.
     */
    @Override
    public void onResume() {
        ingainText.setText(EchoSettings.inGain);
        outgainText.setText(EchoSettings.outGain);
        delayText.setText(EchoSettings.delay);
        decayText.setText(EchoSettings.decay);
        echoFilter="aecho="+EchoSettings.inGain+":"+EchoSettings.outGain+":"+EchoSettings.delay+":"+EchoSettings.decay;
        super.onResume();
    }

    /**
     * Frees the native player resources when the activity goes away.
     */
    @Override
    public void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
