/*
 * Drives the mixer screen under Robolectric, reaching it the way a user does, and checks the first
 * track, the second track, the delay, the preview and the volume bar. MainActivity keeps its
 * choices in static fields, so openMixer nulls the paths and zeroes the selection indexes before
 * each test. Audio lengths come from TestScreens helpers that register durations with
 * ShadowMediaPlayer, so playback follows the fake clock. rows, text and ticked read the list rows,
 * and back pauses and resumes the mixer to stand for returning to it from another screen.
 */
package com.obmetra.jinka.djnamemixer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.jinka.djnamemixer.AppContent.DelaytimeActivity;
import com.obmetra.jinka.djnamemixer.AppContent.MainActivity;
import com.obmetra.jinka.djnamemixer.AppContent.MusicFilesActivity;
import com.obmetra.jinka.djnamemixer.AppContent.RecordedAudioActivity;
import com.obmetra.jinka.djnamemixer.AppContent.TextToSpeechActivity;
import com.obmetra.jinka.djnamemixer.SplashExit.activities.FirstSplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import cafe.adriel.androidaudiorecorder.AudioRecorderActivity;
import mixer.app.ui.main.handlers.SelectionState;
import app.mixer.listeners.MixerSettings;

/** The mixer's two tracks, its delay, its preview and its volume bar. */
@RunWith(RobolectricTestRunner.class)
public class MixerTest {
    /**
     * Kept so back() can pause and resume the same mixer.
     */
    private ActivityController<MainActivity> mixer;
    private MainActivity main;

    /** Welcome screen, Get Started, then Start on the home screen: the mixer, as a user reaches it. */
    @Before
    public void openMixer() throws Exception {
        // These statics survive from one test to the next, so every choice starts empty.
        MainActivity.music1Path = MainActivity.music2Path = MainActivity.music1Name = MainActivity.music2Name = null;
        // Index 0 is the None row in each list.
        MainActivity.selectedIndex = SelectionState.selectedPosition = MixerSettings.selectedDelayIndex = 0;
        Activity welcome = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        welcome.findViewById(R.id.getstarted).performClick();
        Activity home = TestScreens.next(welcome);
        home.findViewById(R.id.ll_Start).performClick();
        // The mixer is built from the very intent home started, so any extras home adds reach it.
        mixer = Robolectric.buildActivity(MainActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        main = mixer.get();
    }

    @Test
    public void firstTrackFromTheSamples() throws Exception {
        main.music1Layout.performClick();
        MusicFilesActivity songs = (MusicFilesActivity) TestScreens.next(main);
        ViewGroup rows = rows(songs.musicList);
        // 18 rows: None at index 0 and the bundled samples after it.
        assertEquals(18, rows.getChildCount());
        assertEquals("None", text(rows, 0));
        assertEquals("Usher", text(rows, 17));
        // ticked gives the index of the one ticked row, so 0 means None is ticked.
        assertEquals(0, ticked(rows));

        // Row 3 copies the raw beatsmix resource to Mixer/.Ringtones/<resource id>.mp3 on external
        // storage and makes that the first track's path; the copied bytes must match the resource
        // exactly.
        rows.getChildAt(3).performClick();
        File clip = new File(Environment.getExternalStorageDirectory(), "Mixer/.Ringtones/" + R.raw.beatsmix + ".mp3");
        assertEquals(clip.getPath(), MainActivity.music1Path);
        assertArrayEquals(songs.getResources().openRawResource(R.raw.beatsmix).readAllBytes(), Files.readAllBytes(clip.toPath()));
        assertTrue(songs.isFinishing());
        // The labels are read only after this pause and resume.
        back();
        assertEquals("Beats Mix", main.music1Text.getText().toString());

        main.music1Layout.performClick();
        songs = (MusicFilesActivity) TestScreens.next(main);
        // Reopening ticks row 3, the last pick.
        assertEquals(3, ticked(rows(songs.musicList)));
        rows(songs.musicList).getChildAt(0).performClick();
        // Picking None clears the path back to null.
        assertNull(MainActivity.music1Path);
        back();
        assertEquals("None", main.music1Text.getText().toString());
    }

    @Test
    public void firstTrackPickedWithTheFloatingButton() throws Exception {
        main.music1Layout.performClick();
        MusicFilesActivity songs = (MusicFilesActivity) TestScreens.next(main);
        songs.floatingButton.performClick();
        IntentForResult picker = shadowOf(songs).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("audio/*", picker.intent.getType());
        // Picker results come back under request code 1.
        assertEquals(1, picker.requestCode);

        // A cancel leaves the path unset and the list open.
        shadowOf(songs).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertNull(MainActivity.music1Path);
        assertFalse(songs.isFinishing());

        // song() writes the file and also registers its length under its file: URI.
        File song = song("Music/song.mp3", 1000);
        shadowOf(songs).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(song)));
        assertEquals(song.getPath(), MainActivity.music1Path);
        assertTrue(songs.isFinishing());
        back();
        // The label is the picked file's name, extension kept.
        assertEquals("song.mp3", main.music1Text.getText().toString());

        // A picker's content: URI that the ringtone manager cannot open is taken all the same.
        main.music1Layout.performClick();
        songs = (MusicFilesActivity) TestScreens.next(main);
        songs.floatingButton.performClick();
        // Made with audio() alone, unlike song(), so no media info is registered for its URI.
        File other = TestScreens.audio(new File(Environment.getExternalStorageDirectory(), "Music/other.mp3").getPath(), 1000);
        // Registers Picker under the authority "picker"; the content URI's path is then the file's
        // absolute path, which Picker returns as _data.
        Robolectric.setupContentProvider(Picker.class, "picker");
        shadowOf(songs).receiveResult(shadowOf(songs).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://picker" + other.getPath())));
        assertEquals(other.getPath(), MainActivity.music1Path);
        assertTrue(songs.isFinishing());
    }

    @Test
    public void secondTrackFromTheList() throws Exception {
        main.music2Layout.performClick();
        // Opening the second-track list shows the preview area.
        assertEquals(View.VISIBLE, main.previewLayout.getVisibility());
        ViewGroup rows = rows(main.recyclerView);
        // Four rows: None, text to speech at 1, the system picker at 2 and the recorder at 3.
        assertEquals(4, rows.getChildCount());
        assertEquals("Choose a Song", text(rows, 2));
        assertEquals(0, ticked(rows));

        rows.getChildAt(2).performClick();
        IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals(1, picker.requestCode);
        // A picker answers with its provider's content: URI; the provider gives the file's path.
        File song = song("Music/voice.mp3", 1000);
        Robolectric.setupContentProvider(Picker.class, "picker");
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picker" + song.getPath())));
        back();
        assertEquals(song.getPath(), MainActivity.music2Path);
        assertEquals("voice.mp3", main.music2Text.getText().toString());

        main.music2Layout.performClick();
        rows = rows(main.recyclerView);
        // Reopening ticks row 2, the picker row.
        assertEquals(2, ticked(rows));
        rows.getChildAt(0).performClick();
        assertNull(MainActivity.music2Path);
        assertEquals("None", main.music2Text.getText().toString());
        // Clearing the second track hides the preview again.
        assertEquals(View.GONE, main.previewLayout.getVisibility());

        rows.getChildAt(1).performClick();
        // Text to speech opens with a plain start, not for a result.
        assertEquals(TextToSpeechActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondTrackRecorded() throws Exception {
        main.music2Layout.performClick();
        View record = rows(main.recyclerView).getChildAt(3);
        record.performClick();
        IntentForResult recorder = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AudioRecorderActivity.class.getName(), recorder.intent.getComponent().getClassName());
        // The recorder runs under request code 0 and is told to write to the mixer's
        // recordingPath.
        assertEquals(0, recorder.requestCode);
        assertEquals(main.recordingPath, recorder.intent.getStringExtra("filePath"));

        shadowOf(main).receiveResult(recorder.intent, Activity.RESULT_CANCELED, null);
        // A cancel shows a toast and leaves both the second track and its row index unset.
        assertEquals("No audio is recorded.", ShadowToast.getTextOfLatestToast());
        assertNull(MainActivity.music2Path);
        assertEquals(0, MainActivity.selectedIndex);

        record.performClick();
        recorder = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(recorder.intent, Activity.RESULT_OK, null);
        // On OK the recording becomes the second track, and the echo screen opens on it through
        // the "path" extra.
        assertEquals(main.recordingPath, MainActivity.music2Path);
        assertEquals("RecordedAudio.mp3", main.music2Text.getText().toString());
        Intent echo = shadowOf(main).getNextStartedActivity();
        assertEquals(RecordedAudioActivity.class.getName(), echo.getComponent().getClassName());
        assertEquals(main.recordingPath, echo.getStringExtra("path"));
    }

    @Test
    public void delayFromTheList() throws Exception {
        // The default delay label before any pick.
        assertEquals("2 Seconds", main.delayText.getText().toString());
        main.delayLayout.performClick();
        DelaytimeActivity delays = (DelaytimeActivity) TestScreens.next(main);
        ViewGroup rows = rows(delays.recyclerView);
        // Seven delay rows, the last one 60 seconds.
        assertEquals(7, rows.getChildCount());
        assertEquals("60 Seconds", text(rows, 6));
        assertEquals(0, ticked(rows));

        // Row 2 (10 s) copies raw s10 into Mixer/.Silence under its resource id, makes that the
        // silence path, and leaves that one file in the folder.
        rows.getChildAt(2).performClick();
        File folder = new File(Environment.getExternalStorageDirectory(), "Mixer/.Silence");
        File clip = new File(folder, R.raw.s10 + ".mp3");
        assertEquals(clip.getPath(), MainActivity.silencePath);
        assertArrayEquals(delays.getResources().openRawResource(R.raw.s10).readAllBytes(), Files.readAllBytes(clip.toPath()));
        assertArrayEquals(new String[]{clip.getName()}, folder.list());
        assertTrue(delays.isFinishing());
        back();
        assertEquals("10 Seconds", main.delayText.getText().toString());

        main.delayLayout.performClick();
        delays = (DelaytimeActivity) TestScreens.next(main);
        // Reopening ticks row 2.
        assertEquals(2, ticked(rows(delays.recyclerView)));
    }

    @Test
    public void previewPlaysTheShorterTrackBetweenSilences() throws Exception {
        main.music1Layout.performClick();
        rows(((MusicFilesActivity) TestScreens.next(main)).musicList).getChildAt(1).performClick();
        // Lengths: first track 20 s, second 3 s, silence 2 s, so the second track is the shorter
        // one that loops.
        TestScreens.known(MainActivity.music1Path, 20000);
        back();
        main.music2Layout.performClick();
        rows(main.recyclerView).getChildAt(2).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(song("Music/voice.mp3", 3000))));
        back();
        TestScreens.known(MainActivity.silencePath, 2000);

        main.playButton.performClick();
        assertEquals(State.STARTED, state(main.mediaPlayer1));
        assertEquals(State.STARTED, state(main.mediaPlayer2));
        // The silence is prepared but waits until the short track ends.
        assertEquals(State.PREPARED, state(main.mediaPlayer3));
        // At 3.1 s the 3 s track has ended and the 2 s silence has taken over.
        TestScreens.idle(3100);
        assertEquals(State.PLAYBACK_COMPLETED, state(main.mediaPlayer2));
        assertEquals(State.STARTED, state(main.mediaPlayer3));
        // At 5.1 s the silence has ended and the short track plays again.
        TestScreens.idle(2000);
        assertEquals(State.STARTED, state(main.mediaPlayer2));
        assertEquals(State.PLAYBACK_COMPLETED, state(main.mediaPlayer3));
        // At 20.1 s the 20 s track is over and all three player fields are null.
        TestScreens.idle(15000);
        assertNull(main.mediaPlayer1);
        assertNull(main.mediaPlayer2);
        assertNull(main.mediaPlayer3);
    }

    @Test
    public void theLongerTrackSetsTheRepeatCountAndRunsToTheEnd() throws Exception {
        MainActivity.music1Path = known("one.mp3", 10000);
        MainActivity.music2Path = known("two.mp3", 3000);
        MainActivity.silencePath = known("gap.mp3", 1000);
        // Both cases fit the longer length divided by the shorter plus the gap, rounded up:
        // 10000/4000 = 2.5 gives 3, and 13000/3000 ≈ 4.33 gives 5.
        assertEquals(3, main.getRepeatCount());
        assertFalse(main.swapped);
        MainActivity.music1Path = known("three.mp3", 2000);
        MainActivity.music2Path = known("four.mp3", 13000);
        assertEquals(5, main.getRepeatCount());
        // swapped turns true when the second track is the longer one.
        assertTrue(main.swapped);

        main.playButton.performClick();
        assertEquals(State.STARTED, state(main.mediaPlayer1));
        assertEquals(State.STARTED, state(main.mediaPlayer2));
        assertEquals(State.PREPARED, state(main.mediaPlayer3));
        TestScreens.idle(2100);
        // Swapped: mediaPlayer1 now plays the shorter 2 s track, so it is the one that alternates
        // with the 1 s gap.
        assertEquals(State.PLAYBACK_COMPLETED, state(main.mediaPlayer1));
        assertEquals(State.STARTED, state(main.mediaPlayer3));
        TestScreens.idle(1000);
        // At 3.1 s the gap has ended and the short track has restarted.
        assertEquals(State.STARTED, state(main.mediaPlayer1));
        assertEquals(State.PLAYBACK_COMPLETED, state(main.mediaPlayer3));
        // At 13.1 s the 13 s track has ended and every player field is null.
        TestScreens.idle(10000);
        assertNull(main.mediaPlayer1);
        assertNull(main.mediaPlayer2);
        assertNull(main.mediaPlayer3);
    }

    @Test
    public void playAndSaveRefuseAMissingChoice() {
        String[] chosen = {known("one.mp3", 3000), known("two.mp3", 2000), MainActivity.silencePath};
        // Each pass drops one of the three choices, and both buttons must then show the
        // missing-path dialog.
        for (int missing = 0; missing < 3; missing++) {
            MainActivity.music1Path = missing == 0 ? null : chosen[0];
            MainActivity.music2Path = missing == 1 ? null : chosen[1];
            MainActivity.silencePath = missing == 2 ? null : chosen[2];
            for (View button : new View[]{main.playButton, main.saveButton}) {
                button.performClick();
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                assertTrue(dialog.isShowing());
                assertEquals(main.getString(R.string.music_path_empty), shadowOf(dialog).getMessage().toString());
                dialog.dismiss();
                // IDLE shows that the player was never given a source, so nothing started playing.
                assertEquals(State.IDLE, state(main.mediaPlayer1));
            }
        }
    }

    @Test
    public void volumeBarSetsTheMusicStream() {
        AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
        // The bar spans the music stream's range and starts at its current level, and moving it to
        // 4 sets that stream to 4.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), main.volumeSeekBar.getMax());
        assertEquals(audio.getStreamVolume(AudioManager.STREAM_MUSIC), main.volumeSeekBar.getProgress());
        main.volumeSeekBar.setProgress(4);
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /**
     * Pausing and then resuming stands for coming back from another screen; labels are checked
     * only after it.
     */
    private void back() {
        mixer.pause().resume();
    }

    /**
     * Writes an audio file of the given length under external storage and registers that length
     * under its file: URI as well.
     */
    private static File song(String path, int millis) throws Exception {
        File file = TestScreens.audio(new File(Environment.getExternalStorageDirectory(), path).getPath(), millis);
        // The first-track screen opens a picked file as a ringtone: the media framework reads it by its URI too.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Uri.fromFile(file).toString()), new ShadowMediaPlayer.MediaInfo(millis, 0));
        return file;
    }

    /**
     * Returns a path under Music after TestScreens.known records its length; this method writes no
     * file.
     */
    private static String known(String name, int millis) {
        String path = new File(Environment.getExternalStorageDirectory(), "Music/" + name).getPath();
        TestScreens.known(path, millis);
        return path;
    }

    /**
     * Reads the shadow's playback state, so the player must be non-null.
     */
    private static State state(MediaPlayer player) {
        return shadowOf(player).getState();
    }

    private static ViewGroup rows(RecyclerView list) {
        // The list's first child is taken as the group that holds the row views.
        return (ViewGroup) list.getChildAt(0);
    }

    private static String text(ViewGroup rows, int index) {
        return ((TextView) rows.getChildAt(index).findViewById(R.id.pretv)).getText().toString();
    }

    /**
     * Returns the index of the single row whose tick is visible, or -1 when none is; a second
     * visible tick fails the assert.
     */
    private static int ticked(ViewGroup rows) {
        int found = -1;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).findViewById(R.id.ticked).getVisibility() == View.VISIBLE) {
                assertEquals(-1, found);
                found = i;
            }
        }
        return found;
    }

    /** A document provider that gives the _data column: the path that follows its authority. */
    public static class Picker extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{uri.getPath()});
            return cursor;
        }
        /**
         * Every URI reports audio/mpeg.
         */
        @Override public String getType(Uri uri) { return "audio/mpeg"; }
        /**
         * Insert, delete and update change nothing and report no result.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
