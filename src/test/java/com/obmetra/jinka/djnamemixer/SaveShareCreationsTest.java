/*
 * Robolectric tests that drive saving a mix, the share screen and the creations list, with ffmpeg
 * running for real and ffprobe measuring the audio files it writes. MainActivity and
 * CreationListActivity hold the chosen tracks, the silence path, the creation names and the list's
 * player in static fields, so each test clears them first and state cannot leak between tests. The
 * mixer's background merge is seen as finished when it sets music1Path back to null, so tests poll
 * for that instead of waiting on a callback. Helpers create generated tracks, open the creations
 * list from the home screen, read row titles, and check that a send intent's content URI resolves
 * to the right file.
 */
package com.obmetra.jinka.djnamemixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.obmetra.jinka.djnamemixer.AppContent.CreationListActivity;
import com.obmetra.jinka.djnamemixer.AppContent.MainActivity;
import com.obmetra.jinka.djnamemixer.SplashExit.activities.SecondSplashActivity;
import com.obmetra.jinka.djnamemixer.SplashExit.activities.ShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.mixer.listeners.AudioMerger;

/** Saving a mix, the share screen and My creations, with real ffmpeg. */
@RunWith(RobolectricTestRunner.class)
public class SaveShareCreationsTest {

    /**
     * Static fields outlive a single test in the same JVM, so a previous test's paths, delay or
     * creation names would otherwise change what the screens show and what the merger mixes.
     */
    @Before
    public void reset() {
        MainActivity.music1Path = null;
        MainActivity.music2Path = null;
        MainActivity.music1Name = null;
        MainActivity.music2Name = null;
        MainActivity.silencePath = null;
        MainActivity.delayTime = null;
        // mergedFileNames is a shared list that the creations screen fills, so it is emptied here
        // or its rows would appear twice.
        CreationListActivity.mergedFileNames.clear();
        CreationListActivity.mediaPlayer = null;
    }

    @Test
    public void saveMixesWithFfmpegIntoMergedAndOpensTheShareScreen() throws Exception {
        MainActivity mixer = mixerWith(4000, 1000);
        mixer.findViewById(R.id.save).performClick();
        Dialog naming = ShadowDialog.getLatestDialog();
        EditText name = naming.findViewById(R.id.editText);
        // The naming dialog is pre-filled with "Djmusic-" followed by digits.
        assertTrue(name.getText().toString().matches("Djmusic-\\d+"));
        // A name of only spaces counts as empty: the okay button sets error_name on the field and
        // leaves the dialog open.
        name.setText("  ");
        naming.findViewById(R.id.okay).performClick();
        assertEquals(mixer.getString(R.string.error_name), String.valueOf(name.getError()));
        assertTrue(naming.isShowing());

        name.setText("party");
        naming.findViewById(R.id.okay).performClick();
        // Once a valid name is accepted, the newest dialog is the merge progress dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Real ffmpeg can be slow, so the poll allows up to a minute.
        TestScreens.waitFor(() -> MainActivity.music1Path == null, 60000);
        assertFalse(progress.isShowing());
        // Finishing the merge also clears track 2 and the silence, so the mixer returns to having
        // no tracks chosen.
        assertNull(MainActivity.music2Path);
        assertNull(MainActivity.silencePath);
        Intent share = shadowOf(mixer).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(merged("party"), share.getStringExtra("path"));
        // 1 s voice + 2 s silence, twice, mixed with the 4 s track 1 and cut at the shorter
        File[] concat = new File(storage(), ".MidFolder").listFiles();
        assertEquals(1, concat.length);
        assertEquals(6.1, seconds(concat[0].getPath()), 0.3);
        // The mix is cut at its shorter input: the 4 s track 1 is shorter than the roughly 6 s
        // concatenation, so the result lasts about 4 s.
        assertEquals(4.0, seconds(merged("party")), 0.3);
    }

    @Test
    public void oneRepetitionMixesTheChosenTracksDirectly() throws Exception {
        // 2 s of track 1 hold less than the 1 s voice and its 2 s silence
        MainActivity mixer = mixerWith(2000, 1000);
        // A 2 s track 1 gives one repetition of voice and silence.
        assertEquals(1, mixer.getRepeatCount());
        mixer.findViewById(R.id.save).performClick();
        Dialog naming = ShadowDialog.getLatestDialog();
        ((EditText) naming.findViewById(R.id.editText)).setText("once");
        naming.findViewById(R.id.okay).performClick();
        TestScreens.waitFor(() -> MainActivity.music1Path == null, 60000);
        assertEquals(ShareActivity.class.getName(), shadowOf(mixer).getNextStartedActivity().getComponent().getClassName());
        // With one repetition the 1 s recording is mixed directly, and cutting at the shorter
        // input leaves about 1 s.
        assertEquals(1.0, seconds(merged("once")), 0.3);
    }

    @Test
    public void concatAndMixCommandsForBothOrders() throws Exception {
        // A 7 s track 1 gives three repetitions, and because track 1 is the longer one the order
        // is not swapped.
        MainActivity mixer = mixerWith(7000, 1000);
        String longer = MainActivity.music1Path;
        String shorter = MainActivity.music2Path;
        String silence = MainActivity.silencePath;
        assertEquals(3, mixer.getRepeatCount());
        assertFalse(mixer.swapped);
        // Creating an AudioMerger builds its ffmpeg argument list and starts the run, which is why
        // the test can wait on music1Path right after it.
        AudioMerger forward = new AudioMerger(mixer.getApplicationContext(), 3, false, "forward");
        // Forward order alternates the short voice with the silence three times, so concat joins
        // n=6 audio-only inputs into the merger's silencePath.
        assertEquals(Arrays.asList("-i", shorter, "-i", silence, "-i", shorter, "-i", silence, "-i", shorter, "-i", silence,
                "-filter_complex", "[0:0][1:0][2:0][3:0][4:0][5:0]concat=n=6:v=0:a=1[out]", "-map", "[out]", forward.silencePath),
                forward.commands);
        TestScreens.waitFor(() -> MainActivity.music1Path == null, 60000);
        // The concatenated voice track is longer than 7 s here, so the mix is cut to track 1's
        // length.
        assertEquals(7.0, seconds(forward.outputPath), 0.3);

        // Track 2 longer: track 1 alone repeats, and the mix takes those repeats
        MainActivity.music1Path = shorter;
        MainActivity.music2Path = longer;
        MainActivity.silencePath = silence;
        assertEquals(3, mixer.getRepeatCount());
        assertTrue(mixer.swapped);
        AudioMerger reversed = new AudioMerger(mixer.getApplicationContext(), 3, true, "reversed");
        // In swapped order no silence is used: the 1 s track is joined three times (n=3), which
        // gives the expected 3 s output.
        assertEquals(Arrays.asList("-i", shorter, "-i", shorter, "-i", shorter,
                "-filter_complex", "[0:0][1:0][2:0]concat=n=3:v=0:a=1[out]", "-map", "[out]", reversed.silencePath),
                reversed.commands);
        TestScreens.waitFor(() -> MainActivity.music1Path == null, 60000);
        assertEquals(3.0, seconds(reversed.outputPath), 0.3);
    }

    @Test
    public void progressLinesSetTheBarFromTheirTime() throws Exception {
        // No silence chosen: the merger builds nothing and only its callback is used here
        AudioMerger merger = new AudioMerger(RuntimeEnvironment.getApplication(), 1, false, "x");
        // The merger's progress dialog is replaced by one built on a bare activity, and the dialog
        // Robolectric records for it is a ProgressDialog, whose value the callback sets.
        merger.progressDialog = new MaterialDialog.Builder(Robolectric.buildActivity(Activity.class).setup().get()).build();
        merger.progressDialog.show();
        ProgressDialog bar = (ProgressDialog) ShadowDialog.getLatestDialog();
        // FfmpegCallback is a private inner class, so it is created by reflection with its
        // enclosing AudioMerger as the only constructor argument.
        Constructor<?> make = Class.forName(AudioMerger.class.getName() + "$FfmpegCallback").getDeclaredConstructor(AudioMerger.class);
        make.setAccessible(true);
        ExecuteBinaryResponseHandler callback = (ExecuteBinaryResponseHandler) make.newInstance(merger);

        // The time on an ffmpeg progress line sets the bar: 4.5 s gives 15 and 15 s gives 50, both
        // matching time × 100 / 30.
        callback.onProgress("size=      24kB time=00:00:04.50 bitrate=  32.8kbits/s speed= 160x");
        assertEquals(15, bar.getProgress());
        // Lines with no time, or with time=N/A, leave the bar where it was.
        callback.onProgress("  Stream #0:0: Audio: mp3, 44100 Hz, mono, fltp, 32 kb/s");
        callback.onProgress("size=N/A time=N/A bitrate=N/A speed=N/A");
        assertEquals(15, bar.getProgress());
        callback.onProgress("size=      94kB time=00:00:15.00 bitrate=  51.2kbits/s speed= 150x");
        assertEquals(50, bar.getProgress());
    }

    @Test
    public void shareScreenFillsPlaysAndSendsTheFile() throws Exception {
        // A 2 s audio file is placed where a saved mix named "party" would be.
        File song = TestScreens.audio(merged("party"), 2000);
        ActivityController<ShareActivity> screen = Robolectric.buildActivity(ShareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("path", song.getPath())).setup();
        ShareActivity share = screen.get();
        TextView saved = share.findViewById(R.id.txt_save);
        // The share screen fills its progress bar to 100 and then shows the saved message, so the
        // test polls for the text for up to 20 s.
        TestScreens.waitFor(() -> "Song Has Been Saved.".contentEquals(saved.getText()), 20000);
        assertEquals(100, share.progressBar.getProgress());

        // The play button toggles the screen's player between playing and paused.
        share.findViewById(R.id.musicplay).performClick();
        assertTrue(share.player.isPlaying());
        share.findViewById(R.id.musicplay).performClick();
        assertFalse(share.player.isPlaying());

        // The "more" button starts a chooser wrapping a send intent for the file.
        share.findViewById(R.id.ivMore).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertSendsFile(share, chooser.getParcelableExtra(Intent.EXTRA_INTENT), song);

        // With activity checking on, starting an intent that no registered activity handles fails,
        // which is how the screen knows an app is missing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        int[] buttons = {R.id.ivFacebook, R.id.ivTwitter, R.id.ivInsta, R.id.ivWhatsapp};
        String[] apps = {"com.facebook.katana", "com.twitter.android", "com.instagram.android", "com.whatsapp"};
        String[] names = {"Facebook", "Twitter", "Instagram", "WhatsApp"};
        for (int k = 0; k < buttons.length; k++) {
            share.findViewById(buttons[k]).performClick();
            // Before the app is installed each button shows a toast and starts nothing; after
            // install it sends the file to that package only.
            assertEquals(names[k] + " doesn't installed", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(share).getNextStartedActivity());
            install(apps[k]);
            share.findViewById(buttons[k]).performClick();
            Intent sent = shadowOf(share).getNextStartedActivity();
            assertEquals(apps[k], sent.getPackage());
            assertSendsFile(share, sent, song);
        }

        // A third tap on play releases the paused player, moving it to END, and share.player then
        // refers to a different instance.
        MediaPlayer paused = share.player;
        share.findViewById(R.id.musicplay).performClick();
        assertEquals(State.END, shadowOf(paused).getState());
        share.onBackPressed();
        Intent afresh = shadowOf(share).getNextStartedActivity();
        assertEquals(SecondSplashActivity.class.getName(), afresh.getComponent().getClassName());
        // Back restarts the home screen as a new task and clears the old one, so the user cannot
        // return to the share screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, afresh.getFlags());
        share.findViewById(R.id.icHome).performClick();
        assertEquals(SecondSplashActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        assertTrue(share.isFinishing());
        screen.destroy();
        // Destroying the screen releases whichever player it holds at that point.
        assertEquals(State.END, shadowOf(share.player).getState());
    }

    @Test
    public void creationsListPlayShareRenameDeleteAndNewMix() throws Exception {
        File first = TestScreens.audio(merged("first"), 1000);
        // The first file is dated a minute earlier so that the list, newest first, shows "second"
        // above "first".
        first.setLastModified(System.currentTimeMillis() - 60000);
        File second = TestScreens.audio(merged("second"), 1000);
        CreationListActivity list = openCreations();
        assertEquals(Arrays.asList("second", "first"), titles(list));
        assertEquals(View.GONE, list.findViewById(R.id.emptyView).getVisibility());

        rows(list).getChildAt(0).performClick();
        // Tapping a row plays it through the static player the creations screen shares.
        assertTrue(CreationListActivity.mediaPlayer.isPlaying());

        rows(list).getChildAt(0).findViewById(R.id.more).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // The menu title shows the file name with its extension, while rows show the name without
        // it.
        assertEquals("second.mp3", ((TextView) menu.findViewById(R.id.ringtoneName)).getText().toString());
        menu.findViewById(R.id.shareRingtone).performClick();
        assertFalse(menu.isShowing());
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertSendsFile(list, chooser.getParcelableExtra(Intent.EXTRA_INTENT), second);

        Dialog renaming = menuItem(list, 0, R.id.renameRingtone);
        EditText name = renaming.findViewById(R.id.editText);
        // The rename dialog starts with the current name without ".mp3"; accepting moves the file
        // and refreshes the list in place.
        assertEquals("second", name.getText().toString());
        name.setText("final");
        renaming.findViewById(R.id.okay).performClick();
        assertFalse(renaming.isShowing());
        assertFalse(second.exists());
        assertTrue(new File(merged("final")).exists());
        assertEquals(Arrays.asList("final", "first"), titles(list));

        menuItem(list, 0, R.id.deleteRingtone);
        // Deleting takes a confirmation; each delete removes the file, shows a success toast and
        // drops the row.
        confirmDelete();
        assertFalse(new File(merged("final")).exists());
        assertEquals(list.getString(R.string.success_file_delete), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("first"), titles(list));
        menuItem(list, 0, R.id.deleteRingtone);
        confirmDelete();
        assertFalse(first.exists());
        assertEquals(0, titles(list).size());
        // Once the list is empty, the empty view and the new-mix button are both visible.
        assertEquals(View.VISIBLE, list.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.fabNew).getVisibility());

        list.findViewById(R.id.fabNew).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void renameRefusesEmptyAndTakenNames() throws Exception {
        File first = TestScreens.audio(merged("first"), 1000);
        first.setLastModified(System.currentTimeMillis() - 60000);
        File second = TestScreens.audio(merged("second"), 1000);
        CreationListActivity list = openCreations();
        Dialog renaming = menuItem(list, 0, R.id.renameRingtone);
        EditText name = renaming.findViewById(R.id.editText);

        // An empty name gives error_filename, and a name already in Merged gives error_file_exist;
        // neither closes the dialog or touches any file.
        name.setText("");
        renaming.findViewById(R.id.okay).performClick();
        assertEquals(list.getString(R.string.error_filename), String.valueOf(name.getError()));
        name.setText("first");
        renaming.findViewById(R.id.okay).performClick();
        assertEquals(list.getString(R.string.error_file_exist), String.valueOf(name.getError()));
        assertTrue(renaming.isShowing());
        assertTrue(first.exists());
        assertTrue(second.exists());
        assertEquals(Arrays.asList("second", "first"), titles(list));
    }

    /** The mixer with track 1, track 2 (a recording) and the default delay chosen, as their screens leave them. */
    private static MainActivity mixerWith(int track1Millis, int track2Millis) throws Exception {
        // Tracks are written where the app's own screens put them: track 1 under .Ringtones, the
        // recording under .Recordings.
        MainActivity.music1Path = TestScreens.audio(storage() + "/.Ringtones/alone.mp3", track1Millis).getPath();
        MainActivity.music1Name = "alone";
        MainActivity.music2Path = TestScreens.audio(storage() + "/.Recordings/RecordedAudio.mp3", track2Millis).getPath();
        MainActivity.music2Name = "RecordedAudio.mp3";
        MainActivity mixer = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The mixer sets silencePath only during setup, so the silence audio can only be supplied
        // at that path afterwards.
        TestScreens.known(MainActivity.silencePath, 2063);
        return mixer;
    }

    private static CreationListActivity openCreations() throws Exception {
        // The list is opened the way a user reaches it, from the home screen's creations button.
        SecondSplashActivity home = Robolectric.buildActivity(SecondSplashActivity.class).setup().get();
        home.findViewById(R.id.ll_Creation).performClick();
        return (CreationListActivity) TestScreens.next(home);
    }

    private static ViewGroup rows(CreationListActivity list) {
        // Row views are children of the first child of the recyleToneList view, so this reads one
        // level down.
        return (ViewGroup) ((ViewGroup) list.findViewById(R.id.recyleToneList)).getChildAt(0);
    }

    private static List<String> titles(CreationListActivity list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows(list).getChildCount(); i++) {
            // Titles are read from each row's pretv label, in display order.
            titles.add(((TextView) rows(list).getChildAt(i).findViewById(R.id.pretv)).getText().toString());
        }
        return titles;
    }

    /** Opens a row's menu, taps one of its items and returns the dialog that is then on top. */
    private static Dialog menuItem(CreationListActivity list, int row, int item) {
        rows(list).getChildAt(row).findViewById(R.id.more).performClick();
        // The item's own dialog, such as rename or the delete confirmation, becomes the latest
        // dialog after this click.
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void confirmDelete() {
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the delete's toast and list update happen before the test
        // checks them.
        TestScreens.idle(0);
    }

    /** The intent is a send whose stream is the file, as the app's provider answers for it. */
    private static void assertSendsFile(Activity from, Intent sent, File file) throws Exception {
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("audio/*", sent.getType());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // Querying the content URI confirms the app's provider reports the same display name and
        // byte size as the file on disk.
        try (Cursor answer = from.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(answer.moveToFirst());
            assertEquals(file.getName(), answer.getString(answer.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals(file.length(), answer.getLong(answer.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
    }

    /** Puts an app on the phone that takes shared files. */
    private static void install(String app) throws Exception {
        ComponentName share = new ComponentName(app, app + ".Share");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("*/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(share);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(share, filter);
    }

    private static String storage() {
        // App storage is the app-named folder under external storage; the Merged, .MidFolder,
        // .Ringtones and .Recordings folders are beneath it.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + RuntimeEnvironment.getApplication().getString(R.string.app_name);
    }

    private static String merged(String name) {
        return storage() + "/Merged/" + name + ".mp3";
    }

    /** The length in seconds that ffprobe reads from the file. */
    private static double seconds(String path) throws Exception {
        // ffprobe prints only the duration; errors are merged into the output so a failing probe's
        // message shows in the assertion.
        Process ffprobe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path)
                .redirectErrorStream(true).start();
        String out = new String(ffprobe.getInputStream().readAllBytes()).trim();
        assertEquals("ffprobe " + path + ": " + out, 0, ffprobe.waitFor());
        return Double.parseDouble(out);
    }
}
