/*
 * Builds a mixed audio file with ffmpeg in one or two runs. When more than one repetition is
 * requested, a first run concatenates the repeated material into a temporary file under
 * .MidFolder: music1 alone when reversed, otherwise music2 followed by the silence clip. The
 * completion callback of that run then starts a second run, which amixes the temporary file with
 * the other track into Merged/<name>.mp3. With exactly one repetition, only the mix runs. The last
 * completion clears MainActivity's selected tracks, closes the progress dialog, opens
 * ShareActivity with the output path and scans the file into the media store.
 */
package app.mixer.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.obmetra.jinka.djnamemixer.AppContent.MainActivity;
import com.obmetra.jinka.djnamemixer.R;
import com.obmetra.jinka.djnamemixer.SplashExit.activities.ShareActivity;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.TimeZone;

public class AudioMerger {

    public FFmpeg ffmpeg;
    /**
     * Counts the repetitions of the repeated material. The callback sets it to 1 after the concat
     * run, so the next completion takes the final branch.
     */
    public int fileCount;
    public String outputPath;
    /**
     * Holds the temporary concat output. The millisecond suffix gives each instance its own name,
     * and MixTask reads this file only while merging is true.
     */
    public String silencePath;
    public MaterialDialog progressDialog;
    public File midFolder;
    /**
     * Holds the full ffmpeg argument list for the concat run; the constructor fills it.
     */
    public ArrayList<String> commands = new ArrayList<>();
    /**
     * When true, music1 is repeated and mixed with music2. When false, music2 plus silence is
     * repeated and mixed with music1.
     */
    public boolean reversed;
    /**
     * Tells MixTask to use the concat output in place of the track that was repeated.
     */
    public boolean merging = false;
    public Context context;


    /**
     * All work starts here. The constructor prepares the folders, builds the concat command and,
     * for a fileCount of 1 or more, shows the dialog and starts the first task. It reads
     * MainActivity's static track paths, which the callback clears at the end.
     */
    public AudioMerger(Context context, int fileCount, boolean reversed, String name) {
        this.context = context;
        this.fileCount = fileCount;
        this.reversed = reversed;
        File mainFolder1 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.app_name) + "/Merged");
        if (!mainFolder1.exists()) {
            mainFolder1.mkdirs();
        }
        midFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.app_name) + "/.MidFolder");
        if (!midFolder.exists()) {
            midFolder.mkdirs();
        }
        // Entries left in .MidFolder from earlier runs are deleted one level deep, so only this
        // run's temporary file is added afterwards.
        if (midFolder != null && midFolder.exists() && midFolder.isDirectory()) {
            for (String fileName : midFolder.list()) {
                new File(midFolder, fileName).delete();
            }
        }
        outputPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.app_name) + "/Merged/" + name + ".mp3";
        silencePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.app_name) + "/.MidFolder/" + "silenceMerged" + System.currentTimeMillis() + ".mp3";
        try {
            if (ffmpeg == null) {
                ffmpeg = FFmpeg.getInstance(context);
            }
            // The binary loader receives a MergerBinaryLoadHandler for this instance. Any
            // exception from getInstance or loadBinary is caught, and the constructor carries on.
            ffmpeg.loadBinary(new MergerBinaryLoadHandler(this));
        } catch (Exception e) {

        }
        // Nothing is built or run unless MainActivity.silencePath is set, in either mode, even
        // though reversed mode never uses that path.
        if (MainActivity.silencePath != null) {
            Collection<String> inputs = new ArrayList<>();
            String audioPaths = "";
            // The first inputs are music1 when reversed, and otherwise music2 and silence as
            // inputs 0 and 1.
            if (reversed) {
                inputs.add("-i");
                inputs.add(MainActivity.music1Path);
                int duration = MainActivity.instance.getTrackDuration(MainActivity.music2Path);
                audioPaths += "[0:0]";
            } else {
                inputs.add("-i");
                inputs.add(MainActivity.music2Path);
                inputs.add("-i");
                inputs.add(MainActivity.silencePath);
                int duration = MainActivity.instance.getTrackDuration(MainActivity.music1Path);
                audioPaths += "[0:0][1:0]";
            }
            // With fileCount of 0 or less the constructor returns without showing a dialog or
            // starting any task.
            if (fileCount >= 1) {
                // s1 is the next free input index in the non-reversed layout, where each
                // repetition adds two inputs.
                int s1 = 2;
                for (int i = 1; i < this.fileCount; i++) {
                    if (reversed) {
                        inputs.add("-i");
                        inputs.add(MainActivity.music1Path);
                        // Example: with fileCount 3 reversed, the labels are [0:0][1:0][2:0] over
                        // three copies of music1, and concat gets n=3.
                        audioPaths += "[" + i + ":0]";
                    } else {
                        inputs.add("-i");
                        inputs.add(MainActivity.music2Path);
                        inputs.add("-i");
                        inputs.add(MainActivity.silencePath);
                        // Example: with fileCount 3, this adds [2:0][3:0] and then [4:0][5:0].
                        // That gives six inputs alternating music2 and silence, and concat gets
                        // n=6.
                        audioPaths += "[" + s1++ + ":0][" + s1 + ":0]";
                        s1++;
                    }
                }
                if (reversed) {
                    commands.addAll(inputs);
                    commands.add("-filter_complex");
                    // The concat n must equal the number of labelled inputs: fileCount when
                    // reversed and twice fileCount otherwise.
                    commands.add(audioPaths + "concat=n=" + fileCount + ":v=0:a=1" + "[out]");
                    commands.add("-map");
                    commands.add("[out]");
                    commands.add(silencePath);
                    Log.d("ffmpegCommand", commands + "");
                } else {
                    commands.addAll(inputs);
                    commands.add("-filter_complex");
                    commands.add(audioPaths + "concat=n=" + (fileCount * 2) + ":v=0:a=1" + "[out]");
                    commands.add("-map");
                    commands.add("[out]");
                    commands.add(silencePath);
                    Log.d("ffmpegCommand", commands + "");
                }
                // A single repetition needs no concat: the mix then reads the chosen tracks.
                merging = fileCount > 1;
                // Non-cancelable progress dialog with a 0..100 range
                MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(MainActivity.instance);
                dialogBuilder.content("Generating Audio");
                dialogBuilder.progress(false, 100, false);
                dialogBuilder.cancelable(false);
                progressDialog = dialogBuilder.build();
                progressDialog.show();
                if (this.fileCount > 1) {
                    new ConcatTask().execute("");
                } else {
                    new MixTask().execute("");
                }
            } else {
                return;
            }
        }
    }

    /**
     * Runs the amix step on two inputs and writes outputPath. Completion is handled in
     * FfmpegCallback, not in onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    private class MixTask extends AsyncTask<String, String, String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();

            progressDialog.setContent("Saving File");
            progressDialog.show();
        }

        @Override
        public String doInBackground(String... strings) {
            String file1 = MainActivity.music1Path;
            String file2 = MainActivity.music2Path;
            // When merging, the concat output replaces the repeated track: it becomes file1 when
            // reversed and file2 otherwise.
            if (reversed && merging) {
                file1 = silencePath;
            } else if (!reversed && merging) {
                file1 = MainActivity.music1Path;
                file2 = silencePath;
            }
            // duration=shortest ends the mix at the shorter input, and volume=4 multiplies the
            // mixed level by four.
            String cmd[] = {"-i", file1, "-i", file2, "-filter_complex", "amix=inputs=2:duration=shortest:dropout_transition=2,volume=4", outputPath};
            try {
                // If another ffmpeg command is still running, execute throws, the trace is printed
                // and no callback follows for this step.
                ffmpeg.execute(cmd, new FfmpegCallback());
            } catch (FFmpegCommandAlreadyRunningException e) {
                e.printStackTrace();
            }
            return "executed";
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }

    /**
     * Runs the prepared concat command. Its completion in FfmpegCallback starts MixTask.
     */
    @SuppressLint("StaticFieldLeak")
    private class ConcatTask extends AsyncTask<String, String, String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog.setContent("Generating Audio");
            progressDialog.show();

        }

        @Override
        public String doInBackground(String... strings) {
            try {
                ffmpeg.execute(commands.toArray(new String[commands.size()]), new FfmpegCallback());
            } catch (FFmpegCommandAlreadyRunningException e) {
                e.printStackTrace();
            }
            return "executed";
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }

    /**
     * The scan callback is empty; nothing waits on the scan result.
     */
    private class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
        @Override
        public void onScanCompleted(String path, Uri uri) {
        }
    }


    /**
     * Both runs share this callback, and fileCount tells onFinish whether the concat run or the
     * final mix has just ended.
     */
    private class FfmpegCallback extends ExecuteBinaryResponseHandler {
        @Override
        public void onFinish() {
            Log.d("ffmpegExecuting", "finished");

            if (fileCount > 1) {
                new MixTask().execute("");
                // fileCount is reset after the mix starts, so that the mix's own onFinish takes
                // the final branch.
                fileCount = 1;
            } else {
                // The shared selections are cleared only after the final run, because MixTask
                // reads music1Path and music2Path.
                MainActivity.music1Path = null;
                MainActivity.music2Path = null;
                MainActivity.music1Name = null;
                MainActivity.music2Name = null;
                MainActivity.silencePath = null;
                MainActivity.delayTime = null;
                progressDialog.setProgress(100);
                progressDialog.dismiss();
                Intent goSharingIntent = new Intent(MainActivity.instance, ShareActivity.class);
                goSharingIntent.putExtra("path", outputPath);
                MainActivity.instance.startActivity(goSharingIntent);
                // Scans the new output file so the media store picks it up.
                MediaScannerConnection.scanFile(context, new String[]{outputPath}, null, new ScanCompletedListener());
            }
        }

        @Override
        public void onFailure(String s) {
            b.p.AppUtils.hideLoadingDialog();
            Log.d("ffmpegExecuting", "Failed :>> " + s);

        }

        @Override
        public void onProgress(String s) {

            // Progress is read from the text between "time=" and " bitrate". Lines without both
            // markers are ignored.
            int pos1 = s.indexOf("time=");
            int pos2 = s.indexOf(" bitrate");

            if (pos1 != -1 && pos2 != -1) {

                pos1 = pos1 + "time=".length();
                s = s.substring(pos1, pos2);


                if (s != "") {
                    try {
                        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        // Prefixing the epoch date in UTC turns HH:mm:ss.SSS into milliseconds;
                        // ffmpeg gives hundredths, so a trailing 0 makes them milliseconds:
                        // 00:00:15.00 gives 15000, divided by 300 is 50.
                        Date referenceDate = inputFormat.parse("1970-01-01 " + s + "0");
                        // Thirty seconds of output reach the dialog's maximum of 100, and longer
                        // outputs give values above it.
                        int milliseconds2 = (int) (referenceDate.getTime()) / 300;
                        progressDialog.setProgress(milliseconds2);
                        Log.d("ffmpegExecutingprogress", "=======PROGRESS======== " + milliseconds2);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

            }
        }

        @Override
        public void onSuccess(String s) {
            Log.d("ffmpegExecuting", "Succeed :>> " + s);
        }

        @Override
        public void onStart() {
            Log.d("ffmpegExecuting", "started");
        }
    }
}
