/*
 * Reacts to the end of speech synthesis by choosing MainActivity's second track. The start and
 * error callbacks only log.
 */
package app.mixer.listeners;

import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import com.obmetra.jinka.djnamemixer.AppContent.MainActivity;
import com.obmetra.jinka.djnamemixer.AppContent.TextToSpeechActivity;

public class SpeechProgressListener extends UtteranceProgressListener {
    public final TextToSpeechActivity activity;

    public SpeechProgressListener(TextToSpeechActivity activity){
        this.activity = activity;
    }

    @Override
    public void onStart(String s) {
        Log.d("speechTest", "started");
    }

    @Override
    public void onDone(String s) {
        // When synthesizeFirst is set, it launches the encode task and points the second track at
        // outputPath. It does not wait for the task to finish.
        if (activity.synthesizeFirst) {
            Log.d("speechTest", "elseee");
            activity.new TtsEncodeTask(activity).execute();
            MainActivity.music2Path = activity.outputPath;
            // The name is the text after the last '/': "/a/b/voice.wav" gives "voice.wav", and a
            // path with no '/' gives the whole string (-1 + 1 = 0).
            MainActivity.music2Name = MainActivity.music2Path.substring(MainActivity.music2Path.lastIndexOf("/") + 1);
        } else if (!activity.playWhenDone) {
            Log.d("speechTest", "ifff");
            MainActivity.music2Path = activity.speechFile.getAbsolutePath();
            MainActivity.music2Name = MainActivity.music2Path.substring(MainActivity.music2Path.lastIndexOf("/") + 1);
            b.p.AppUtils.hideLoadingDialog();
            activity.finish();
        }
        Log.d("speechTest", "done");
    }

    @Override
    public void onError(String s) {
        Log.d("speechTest", "error");
    }
}
