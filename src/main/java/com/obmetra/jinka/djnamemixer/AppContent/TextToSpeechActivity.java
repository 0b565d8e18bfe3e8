/*
 * Turns typed text into speech, with adjustable rate and pitch, and can add an ffmpeg echo to the
 * result. synthesizeSpeech writes the text to speechFile through the TextToSpeech engine.
 * TtsEncodeTask then runs an aecho command from speechFile into outputPath, using the echoFilter
 * that onResume rebuilds from the static EchoSettings. TtsFfmpegCallback.onFinish either plays the
 * result or shuts down the engine and closes the screen, depending on playWhenDone. speechFile
 * must be set by synthesizeSpeech before the encode task runs, because the command reads its path.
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
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import android.app.Activity;
import b.p.AppUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obmetra.jinka.djnamemixer.R;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;

import app.mixer.listeners.EchoSettings;
import app.mixer.listeners.SpeechPitchSeekListener;
import app.mixer.listeners.SpeechProgressListener;
import app.mixer.listeners.SpeechRateSeekListener;
import app.mixer.listeners.TtsBinaryLoadHandler;
import app.mixer.listeners.TtsInitListener;
import app.mixer.listeners.TtsPlaybackToggleListener;

import java.io.File;
import java.io.IOException;

public class TextToSpeechActivity extends Activity implements View.OnClickListener {

    public RelativeLayout backLayout,ingainLayout,outgainLayout,decayLayout,delayLayout;
    public TextView nextText,ingainText,outgainText,delayText,decayText;
    public EditText speechInput;
    public SeekBar speechRateBar,pitchBar;
    /**
     * Being static, rate and pitch keep their last values across instances of this screen; 1.0 is
     * the engine's normal setting.
     */
    public static float speechRate = 1.0f,pitch=1.0f;
    public TextToSpeech tts;
    public SwitchCompat echoSwitch;
    public LinearLayout echoParams;
    public Button speakButton;
    /**
     * speechString holds the last text sent to the engine, speechFile is set in synthesizeSpeech,
     * and outputPath is set in the encode task's onPreExecute.
     */
    public String speechString,outputPath;
    public File speechFile;
    // ffmpeg aecho filter built from the current echo settings
    public String echoFilter="aecho="+EchoSettings.inGain+":"+EchoSettings.outGain+":"+EchoSettings.delay+":"+EchoSettings.decay;
    /**
     * synthesizeFirst chooses between writing speech to a file and speaking it directly;
     * playWhenDone tells onFinish whether to play the result or close the screen.
     */
    public boolean synthesizeFirst=true,playWhenDone=false;
    public FFmpeg ffmpeg;
    public MediaPlayer player;

    public static void scanMedia(TextToSpeechActivity context, File file){
        MediaScannerConnection.scanFile(context.getApplicationContext(),new String[]{file.toString()},null,context.new TtsMediaScanListener());
    }

    private class TtsMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
        @Override
        public void onScanCompleted(String path, Uri uri) {}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tts);
        backLayout=findViewById(R.id.back);
        nextText=findViewById(R.id.nextTV);
        speechInput=findViewById(R.id.speech_text);
        speechRateBar=findViewById(R.id.speechRateSB);
        pitchBar=findViewById(R.id.pitchSB);
        speakButton=findViewById(R.id.speakbtn);

        ingainLayout= findViewById(R.id.ingain_rel);
        ingainText = findViewById(R.id.ingain_tv);
        outgainLayout= findViewById(R.id.outgain_rel);
        outgainText = findViewById(R.id.outgain_tv);
        delayLayout= findViewById(R.id.delay_rel);
        delayText = findViewById(R.id.delay_tv);
        decayLayout= findViewById(R.id.decay_rel);
        decayText = findViewById(R.id.decay_tv);
        echoSwitch=findViewById(R.id.echoswitch);
        echoParams=findViewById(R.id.echoParams);
        player = new MediaPlayer();
        // The encode task depends on this instance, so it must be assigned before any encode
        // starts.
        try {
            if (ffmpeg == null) {
                ffmpeg = FFmpeg.getInstance(this);
            }
            ffmpeg.loadBinary(new TtsBinaryLoadHandler(this));
        }
        catch (Exception e){

        }

        backLayout.setOnClickListener(this);
        nextText.setOnClickListener(this);
        speakButton.setOnClickListener(this);
        ingainLayout.setOnClickListener(this);
        outgainLayout.setOnClickListener(this);
        delayLayout.setOnClickListener(this);
        decayLayout.setOnClickListener(this);
        ingainText.setText(EchoSettings.inGain);
        outgainText.setText(EchoSettings.outGain);
        delayText.setText(EchoSettings.delay);
        decayText.setText(EchoSettings.decay);
        AdView mAdView= findViewById(R.id.adViewbanntts);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        Log.d("ffmpegTesting",""+echoFilter);

        // The engine starts up asynchronously and reports back through TtsInitListener, which gets
        // this activity.
        tts=new TextToSpeech(getApplicationContext(),new TtsInitListener(this));
        speechRateBar.setMax(20);
        // The bar covers 0..20, or 0.0..2.0 at one tenth per step.
        speechRateBar.setProgress((int)(speechRate*10));
        speechRateBar.setOnSeekBarChangeListener(new SpeechRateSeekListener(this));
        pitchBar.setMax(20);
        // Progress is the value times ten, truncated by the int cast, so a pitch of 1.25 shows as
        // 12.
        pitchBar.setProgress((int)(pitch*10));
        pitchBar.setOnSeekBarChangeListener(new SpeechPitchSeekListener(this));
        echoSwitch.setChecked(true);
        // The listener is attached after setChecked, so the initial check does not reach it.
        echoSwitch.setOnCheckedChangeListener(new TtsPlaybackToggleListener(this));
    }


    @SuppressLint("StaticFieldLeak")
    public class TtsEncodeTask extends AsyncTask<Void,Void,Void> {
        public TtsEncodeTask(TextToSpeechActivity activity) {}

        @Override
        public void onPreExecute() {
            Log.d("ffmpegTesting", ""+echoFilter);
            // The command has no -y, so a leftover output file is deleted first to let ffmpeg
            // write a new one.
            outputPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+getResources().getString(R.string.app_name)+"/.TextToSpeech/EchoTextToSpeech.mp3";
            if(fileExists(TextToSpeechActivity.this,outputPath)){
                new File(outputPath).delete();
            }
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // The input is the synthesized speech file; with the default settings the -af argument
            // is "aecho=0.6:0.6:110:0.5,volume=6.5", an echo followed by 6.5 times amplitude.
            String cmd[] = {"-i",speechFile.getAbsolutePath(),"-map","0","-c:v","copy","-af",echoFilter+",volume=6.5",outputPath};
            try {
                // Completion, success and failure are reported to TtsFfmpegCallback; the task
                // itself does nothing once execute returns.
                ffmpeg.execute(cmd,new TtsFfmpegCallback());
            } catch (FFmpegCommandAlreadyRunningException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    private class TtsFfmpegCallback extends ExecuteBinaryResponseHandler{

        @Override
        public void onFinish() {
            Log.d("ffmpegExecuting","finished");
            AppUtils.hideLoadingDialog();
            if(playWhenDone) {
                try {
                    player.release();
                    player = new MediaPlayer();
                    player.setDataSource(outputPath);
                    player.prepare();
                    player.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                playWhenDone=false;
            } else{
                tts.shutdown();
                finish();
            }
            // The app folder is scanned so the new file shows up in the media store.
            scanMedia(TextToSpeechActivity.this,new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+getString(R.string.app_name)));

        }

        @Override
        public void onSuccess(String message) {
            Log.d("ffmpegExecuting","Succeed :>> "+message);
        }

        @Override
        public void onFailure(String message) {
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
     * Resets the static echo defaults and stops the speech engine and releases the player before
     * leaving, so no sound keeps playing after the screen is gone.
     */
    @Override
    public void onBackPressed() {
        EchoSettings.inGain="0.6";
        EchoSettings.outGain="0.6";
        EchoSettings.delay="110";
        EchoSettings.decay="0.5";
        echoFilter="aecho=";
        echoFilter=echoFilter+EchoSettings.inGain+":"+EchoSettings.outGain+":"+EchoSettings.delay+":"+EchoSettings.decay;
        tts.stop();
        tts.shutdown();
        player.stop();
        player.release();
        // Clearing both fields leaves MainActivity with no second track selected.
        MainActivity.music2Path=null;
        MainActivity.music2Name=null;
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                // Same reset as onBackPressed: default echo values, engine stopped and shut down,
                // and the player released.
                EchoSettings.inGain="0.6";
                EchoSettings.outGain="0.6";
                EchoSettings.delay="110";
                EchoSettings.decay="0.5";
                echoFilter="aecho=";
                echoFilter=echoFilter+EchoSettings.inGain+":"+EchoSettings.outGain+":"+EchoSettings.delay+":"+EchoSettings.decay;
                tts.stop();
                tts.shutdown();
                if(player !=null) {
                    player.stop();
                    player.reset();
                    player.release();
                }
                MainActivity.music2Path=null;
                MainActivity.music2Name=null;
                finish();
                break;
            // Speech that is still playing is stopped first. Blank or whitespace-only text gets an
            // error on the field; otherwise playWhenDone is false, so the encode ends by closing
            // the screen.
            case R.id.nextTV:
                if(tts.isSpeaking()){
                    tts.stop();
                }
                if(speechInput.getText().toString().trim().isEmpty()){
                    speechInput.setError(getString(R.string.error_text));
                } else {
                    if(player !=null){
                        player.stop();
                        player.reset();
                    }
                    playWhenDone=false;
                    synthesizeSpeech();
                }
                break;
            case R.id.speakbtn:
                if(player !=null){
                    player.stop();
                    player.reset();
                }
                if(tts.isSpeaking()){
                    tts.stop();
                }
                // The flag is set before the blank-text check, so it is already true when a later
                // synthesis runs.
                playWhenDone=true;
                if(speechInput.getText().toString().trim().isEmpty()){
                    speechInput.setError(getString(R.string.error_text));
                } else {
                    if (synthesizeFirst) {
                        synthesizeSpeech();
                    } else {
                        speechString = speechInput.getText().toString();
                        // QUEUE_FLUSH drops anything still queued, so only this text is spoken,
                        // directly and without echo.
                        tts.speak(speechString, TextToSpeech.QUEUE_FLUSH, null, "utteranceId");
                    }
                }
                break;
            // Each row opens EchoParamActivity with "pp" 1 to 4, in the order in-gain, out-gain,
            // delay, decay.
            case R.id.ingain_rel:
                if(player !=null){
                    player.stop();
                    player.reset();
                }
                Intent i1 = new Intent(TextToSpeechActivity.this,EchoParamActivity.class);
                i1.putExtra("pp",1);
                startActivity(i1);
                break;
            case R.id.outgain_rel:
                if(player !=null){
                    player.stop();
                    player.reset();
                }
                Intent i2 = new Intent(TextToSpeechActivity.this,EchoParamActivity.class);
                i2.putExtra("pp",2);
                startActivity(i2);
                break;
            case R.id.delay_rel:
                if(player !=null){
                    player.stop();
                    player.reset();
                }
                Intent i3 = new Intent(TextToSpeechActivity.this,EchoParamActivity.class);
                i3.putExtra("pp",3);
                startActivity(i3);
                break;
            case R.id.decay_rel:
                if(player !=null){
                    player.stop();
                    player.reset();
                }
                Intent i4 = new Intent(TextToSpeechActivity.this,EchoParamActivity.class);
                i4.putExtra("pp",4);
                startActivity(i4);;
                break;
        }
    }

    /**
     * A static entry point that delegates to the instance check on the given activity.
     */
    public static boolean fileExists(TextToSpeechActivity context, String filename) {
        return context.checkFileExists(filename);
    }

    public final boolean checkFileExists(String filename){
        return new File(filename).exists();
    }

    @Override
    public void onResume() {
        ingainText.setText(EchoSettings.inGain);
        outgainText.setText(EchoSettings.outGain);
        delayText.setText(EchoSettings.delay);
        decayText.setText(EchoSettings.decay);
        // Rebuilding here means EchoSettings changes made while another screen was in front reach
        // the next encode.
        echoFilter="aecho="+EchoSettings.inGain+":"+EchoSettings.outGain+":"+EchoSettings.delay+":"+EchoSettings.decay;
        player.stop();
        super.onResume();
    }
    public final void synthesizeSpeech(){
        // Checks for blank text again, because this method can be called from more than one
        // branch.
        if(speechInput.getText().toString().trim().isEmpty()){
            speechInput.setError(getString(R.string.error_text));
        } else {
            speechString = speechInput.getText().toString();
            File direct = new File(Environment.getExternalStorageDirectory(), "/" + getResources().getString(R.string.app_name) + "/.TextToSpeech");
            // mkdirs also creates the parent app folder if it is missing, so the file write has a
            // directory.
            if (!direct.exists()) direct.mkdirs();
            String speechDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/.TextToSpeech";
            // The result is the storage root, the app name, "/.TextToSpeech/SpeechAudio.mp3",
            // overwritten on each synthesis.
            speechFile = new File(speechDir+"/", "SpeechAudio.mp3");
            AppUtils.showLoadingDialog(TextToSpeechActivity.this);
            // The progress listener is set before synthesizeToFile so that it is in place before
            // the engine reports on this utterance.
            tts.setOnUtteranceProgressListener(new SpeechProgressListener(this));
            tts.synthesizeToFile(speechString, null, speechFile, "utteranceId");
        }
    }


}
