/*
 * Robolectric tests for the text-to-speech screen, the recorded-voice screen and the echo setting
 * lists, each opened from the mixer's second-track list. Speech synthesis is faked by
 * Robolectric's engine, with its file writing turned off so a speech file the test writes first
 * stands in as the engine's output, while the echo step runs ffmpeg for real and ffprobe checks
 * that it lengthens the audio. The echo values live in static EchoSettings strings and the chosen
 * track 2 in static MainActivity fields, so setUp restores those, the loading dialog and the
 * speech rate and pitch, and empties the speech and recording folders. Most tests end by checking
 * what a screen leaves in MainActivity.music2Path.
 */
package com.obmetra.jinka.djnamemixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obmetra.jinka.djnamemixer.AppContent.EchoParamActivity;
import com.obmetra.jinka.djnamemixer.AppContent.MainActivity;
import com.obmetra.jinka.djnamemixer.AppContent.RecordedAudioActivity;
import com.obmetra.jinka.djnamemixer.AppContent.TextToSpeechActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Locale;

import app.mixer.listeners.EchoSettings;
import b.p.AppUtils;

/** Text to speech, a recorded voice, and the echo settings. */
@RunWith(RobolectricTestRunner.class)
public class SpeechRecordEchoTest {
    // Robolectric's engine writes the text into the file it is asked for; with this switch it
    // writes nothing, so the speech audio a test puts there first is what the engine "made".
    private static final String NO_TEXT_FILE = "robolectric.enableShadowTtsSynthesisToFileWriteToFileSuppression";

    /**
     * Set each time secondTrackRow runs; tests use it to resume the mixer and to read its
     * recordingPath.
     */
    private MainActivity mixer;
    private String folder;

    @Before
    public void setUp() {
        // The switch must be set before any screen creates its engine, so it comes first.
        System.setProperty(NO_TEXT_FILE, "true");
        echoDefaults();
        MainActivity.music2Path = null;
        MainActivity.music2Name = null;
        // selectedIndex is reset along with track 2 so the second-track list starts from the same
        // state in every test.
        MainActivity.selectedIndex = 0;
        // Cleared so tests can assert that no loading dialog was ever shown.
        AppUtils.loadingDialog = null;
        TextToSpeechActivity.speechRate = 1.0f;
        TextToSpeechActivity.pitch = 1.0f;
        folder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Mixer/";
        for (String dir : new String[]{".TextToSpeech", ".Recordings"}) {
            File[] files = new File(folder + dir).listFiles();
            // listFiles returns null for a folder that does not exist yet, and the loop then does
            // nothing.
            for (int i = 0; files != null && i < files.length; i++) files[i].delete();
        }
    }

    private static void echoDefaults() {
        // In this order these four values make the filter "aecho=0.6:0.6:110:0.5" that the back
        // test expects after a reset.
        EchoSettings.inGain = "0.6";
        EchoSettings.outGain = "0.6";
        EchoSettings.delay = "110";
        EchoSettings.decay = "0.5";
    }

    @After
    public void tearDown() {
        // Cleared so other test classes get the engine's usual behaviour.
        System.clearProperty(NO_TEXT_FILE);
    }

    @Test
    public void textToSpeechEchoesTheSpeechPlaysItAndSetsItAsTrack2() throws Exception {
        TextToSpeechActivity screen = openSpeech();
        String speech = folder + ".TextToSpeech/SpeechAudio.mp3", echo = folder + ".TextToSpeech/EchoTextToSpeech.mp3";
        TestScreens.audio(speech, 1000);
        TestScreens.known(echo, 1100);
        screen.speechInput.setText("Hello DJ");

        // With echo on, speaking synthesizes to the speech file, shows the loading dialog, runs
        // the echo filter and then plays the echo file.
        screen.speakButton.performClick();
        assertEquals("Hello DJ", shadowOf(screen.tts).getLastSynthesizeToFileText());
        Dialog loading = AppUtils.loadingDialog;
        assertTrue(loading.isShowing());
        TestScreens.waitFor(() -> screen.player.isPlaying(), 15000);
        assertEquals(DataSource.toDataSource(echo), shadowOf(screen.player).getDataSource());
        assertFalse(loading.isShowing());
        // The echo adds a tail, so the echo file lasts longer than the 1 s input.
        assertTrue(seconds(echo) > seconds(speech));
        assertFalse(screen.isFinishing());

        // Deleting the echo file means "next" must make it again before it can finish and set
        // track 2.
        new File(echo).delete();
        screen.nextText.performClick();
        assertTrue(AppUtils.loadingDialog.isShowing());
        TestScreens.waitFor(screen::isFinishing, 15000);
        assertTrue(new File(echo).length() > 0);
        assertEquals(echo, MainActivity.music2Path);
        // The mixer reads track 2 into its label only on resume.
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(mixer);
        assertEquals("EchoTextToSpeech.mp3", mixer.music2Text.getText().toString());
    }

    @Test
    public void speechScreenRefusesEmptyTextAndSetsTheEngineFromTheBars() throws Exception {
        TextToSpeechActivity screen = openSpeech();
        ShadowTextToSpeech engine = shadowOf(screen.tts);
        // Once initialised, the engine's language is set to UK English.
        assertEquals(Locale.UK, engine.getCurrentLanguage());

        screen.nextText.performClick();
        assertEquals("Please enter some text", screen.speechInput.getError().toString());
        // The error is cleared so the next assertion sees a new error from the speak button.
        screen.speechInput.setError(null);
        screen.speechInput.setText("   ");
        screen.speakButton.performClick();
        assertEquals("Please enter some text", screen.speechInput.getError().toString());
        // Rejected text reaches neither the engine nor the loading dialog.
        assertNull(engine.getLastSynthesizeToFileText());
        assertNull(engine.getLastSpokenText());
        assertNull(AppUtils.loadingDialog);

        // A bar value divided by ten gives the speed: 10 means 1.0, 15 means 1.5 and 5 means 0.5;
        // the engine stores these as percentages in its private mParams bundle, which is why 150
        // and 50 appear.
        assertEquals(10, screen.speechRateBar.getProgress());
        screen.speechRateBar.setProgress(15);
        screen.pitchBar.setProgress(5);
        Bundle params = ReflectionHelpers.getField(screen.tts, "mParams");
        assertEquals(150, params.getInt("rate"));
        assertEquals(50, params.getInt("pitch"));
        assertEquals(1.5f, TextToSpeechActivity.speechRate, 0);
        assertEquals(0.5f, TextToSpeechActivity.pitch, 0);
    }

    @Test
    public void speechWithEchoOffSpeaksPlainlyAndUsesTheSynthesizedFile() throws Exception {
        TextToSpeechActivity screen = openSpeech();
        String speech = folder + ".TextToSpeech/SpeechAudio.mp3";
        TestScreens.audio(speech, 1000);
        // Turning echo off hides the echo rows; speaking then calls speak instead of synthesizing
        // to a file, and "next" uses SpeechAudio.mp3 directly without making an echo file.
        screen.echoSwitch.performClick();
        assertEquals(View.GONE, screen.echoParams.getVisibility());
        screen.speechInput.setText("Hello DJ");

        screen.speakButton.performClick();
        assertEquals("Hello DJ", shadowOf(screen.tts).getLastSpokenText());
        assertNull(shadowOf(screen.tts).getLastSynthesizeToFileText());

        screen.nextText.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(speech, MainActivity.music2Path);
        assertEquals("SpeechAudio.mp3", MainActivity.music2Name);
        assertFalse(new File(folder + ".TextToSpeech/EchoTextToSpeech.mp3").exists());
    }

    @Test
    public void recordedVoiceIsEchoedPlayedAndSetAsTrack2() throws Exception {
        RecordedAudioActivity screen = openRecording();
        // The recording screen shows the fixed name of the mixer's recording.
        assertEquals("RecordedAudio.mp3", ((TextView) screen.findViewById(R.id.audioName)).getText().toString());
        String echo = folder + ".Recordings/EchoAudio.mp3";
        TestScreens.known(echo, 1100);

        // With echo on, playing runs ffmpeg into EchoAudio.mp3 behind the loading dialog and then
        // plays the result.
        screen.playButton.performClick();
        Dialog loading = AppUtils.loadingDialog;
        assertTrue(loading.isShowing());
        TestScreens.waitFor(() -> screen.player.isPlaying(), 15000);
        assertEquals(DataSource.toDataSource(echo), shadowOf(screen.player).getDataSource());
        assertFalse(loading.isShowing());
        assertTrue(seconds(echo) > seconds(screen.inputPath));

        new File(echo).delete();
        screen.nextText.performClick();
        TestScreens.waitFor(screen::isFinishing, 15000);
        assertTrue(new File(echo).length() > 0);
        assertEquals(echo, MainActivity.music2Path);
    }

    @Test
    public void recordedVoiceWithEchoOffPlaysAndUsesTheRawRecording() throws Exception {
        RecordedAudioActivity screen = openRecording();
        // With echo off the raw recording plays at once, and "next" finishes straight away with no
        // loading dialog.
        screen.echoSwitch.performClick();
        assertEquals(View.GONE, screen.echoParams.getVisibility());

        screen.playButton.performClick();
        assertTrue(screen.player.isPlaying());
        assertEquals(DataSource.toDataSource(mixer.recordingPath), shadowOf(screen.player).getDataSource());

        screen.nextText.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(mixer.recordingPath, MainActivity.music2Path);
        assertNull(AppUtils.loadingDialog);
        assertFalse(new File(folder + ".Recordings/EchoAudio.mp3").exists());
    }

    @Test
    public void backOnBothScreensClearsTrack2AndRestoresTheEchoDefaults() throws Exception {
        // Both screens are left once with their back button and once with system back, and each
        // time they must undo the track 2 choice and the changed echo values.
        Activity[] screens = {openSpeech(), openRecording(), openSpeech(), openRecording()};
        for (int i = 0; i < screens.length; i++) {
            EchoSettings.inGain = "0.1";
            EchoSettings.outGain = "0.2";
            EchoSettings.delay = "1000";
            EchoSettings.decay = "0.9";
            MainActivity.music2Path = "/x/track.mp3";
            MainActivity.music2Name = "track.mp3";
            if (i < 2) screens[i].findViewById(R.id.back).performClick();
            else screens[i].onBackPressed();
            assertTrue(screens[i].isFinishing());
            assertNull(MainActivity.music2Path);
            assertNull(MainActivity.music2Name);
            assertEquals("aecho=0.6:0.6:110:0.5", filter(screens[i]));
            assertEquals("0.6 0.6 110 0.5", EchoSettings.inGain + " " + EchoSettings.outGain + " " + EchoSettings.delay + " " + EchoSettings.decay);
        }
    }

    @Test
    public void echoDelayRowTicksTheValueStoresTheTappedOneAndTheNextEchoUsesIt() throws Exception {
        RecordedAudioActivity screen = openRecording();
        screen.findViewById(R.id.delay_rel).performClick();
        EchoParamActivity list = (EchoParamActivity) TestScreens.next(screen);
        assertEquals("Delay", list.headingText.getText().toString());
        ViewGroup rows = rows(list);
        // The delay list has 181 rows from 100 to 1900 in steps of 10, so the default 110 is
        // ticked at row 1 and row 180 is 1900.
        assertEquals(181, rows.getChildCount());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.ticked).getVisibility());

        rows.getChildAt(180).performClick();
        assertTrue(list.isFinishing());
        // The screen reads the stored value back into its label only on resume.
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(screen);
        assertEquals("1900", screen.delayText.getText().toString());

        String echo = folder + ".Recordings/EchoAudio.mp3";
        TestScreens.known(echo, 3000);
        screen.playButton.performClick();
        TestScreens.waitFor(() -> screen.player.isPlaying(), 15000);
        // A 1900 ms delay makes the echo file more than 1.5 s longer than the recording.
        assertTrue(seconds(echo) > seconds(screen.inputPath) + 1.5);
    }

    @Test
    public void eachEchoRowOpensItsListAndItsValueGoesIntoTheFilter() throws Exception {
        int[] rowIds = {R.id.ingain_rel, R.id.outgain_rel, R.id.delay_rel, R.id.decay_rel};
        String[] headings = {"In Gain", "Out Gain", "Delay", "Decay"};
        // The gain and decay lists run from 0.1 to 1.0 in steps of 0.1, so defaults 0.6 and 0.5
        // sit at rows 5 and 4, and rows 0, 9, 3 and 8 give 0.1, 1.0, 130 and 0.9.
        int[] sizes = {10, 10, 181, 10}, ticked = {5, 5, 1, 4}, tapped = {0, 9, 3, 8};
        for (Activity screen : new Activity[]{openSpeech(), openRecording()}) {
            // Defaults are restored per screen so the ticks start from 0.6, 0.6, 110 and 0.5 on
            // the second screen too.
            echoDefaults();
            for (int i = 0; i < 4; i++) {
                screen.findViewById(rowIds[i]).performClick();
                EchoParamActivity list = (EchoParamActivity) TestScreens.next(screen);
                assertEquals(headings[i], list.headingText.getText().toString());
                ViewGroup rows = rows(list);
                assertEquals(sizes[i], rows.getChildCount());
                assertEquals(i == 2 ? "1900" : "1.0", ((TextView) rows.getChildAt(sizes[i] - 1).findViewById(R.id.pretv)).getText().toString());
                for (int r = 0; r < sizes[i]; r++) {
                    assertEquals(r == ticked[i], rows.getChildAt(r).findViewById(R.id.ticked).getVisibility() == View.VISIBLE);
                }
                rows.getChildAt(tapped[i]).performClick();
                assertTrue(list.isFinishing());
                // Each choice reaches the screen's filter and labels only when it resumes.
                ShadowInstrumentation.getInstrumentation().callActivityOnResume(screen);
            }
            assertEquals("aecho=0.1:1.0:130:0.9", filter(screen));
            assertEquals("0.1", ((TextView) screen.findViewById(R.id.ingain_tv)).getText().toString());
            assertEquals("0.9", ((TextView) screen.findViewById(R.id.decay_tv)).getText().toString());
        }
    }

    /** The mixer, its second-track list opened and the row of that number tapped. */
    private void secondTrackRow(int row) {
        mixer = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The second-track list opens inside the mixer; row 1 leads to text to speech and row 3 to
        // the recorder.
        mixer.findViewById(R.id.music2Lay).performClick();
        rows(mixer.findViewById(R.id.musiclistRecyclerView)).getChildAt(row).performClick();
    }

    /** Text to speech from the mixer, its engine ready and finishing each file it is asked for. */
    private TextToSpeechActivity openSpeech() throws Exception {
        secondTrackRow(1);
        TextToSpeechActivity screen = (TextToSpeechActivity) TestScreens.next(mixer);
        // Reporting a successful init enables the engine, and every later synthesize-to-file call
        // then reports success.
        shadowOf(screen.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(screen.tts).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        return screen;
    }

    /** The recorder from the mixer, a second of recorded sound, and the screen it opens. */
    private RecordedAudioActivity openRecording() throws Exception {
        secondTrackRow(3);
        // The recorder is started for a result; a 1 s file is written at recordingPath before
        // RESULT_OK is delivered, so the mixer then opens the recording screen on that file.
        Intent recorder = shadowOf(mixer).getNextStartedActivityForResult().intent;
        TestScreens.audio(mixer.recordingPath, 1000);
        shadowOf(mixer).receiveResult(recorder, Activity.RESULT_OK, null);
        return (RecordedAudioActivity) TestScreens.next(mixer);
    }

    private static String filter(Activity screen) {
        // Both screens keep an echoFilter field with no shared type, so the field is read through
        // a cast for each screen type.
        return screen instanceof TextToSpeechActivity ? ((TextToSpeechActivity) screen).echoFilter : ((RecordedAudioActivity) screen).echoFilter;
    }

    private static ViewGroup rows(Activity list) {
        return rows(list.findViewById(R.id.recyclerView));
    }

    private static ViewGroup rows(View recyclerView) {
        return (ViewGroup) ((ViewGroup) recyclerView).getChildAt(0);
    }

    /** The length of an audio file as ffprobe reads it. */
    private static double seconds(String path) throws Exception {
        // Output that is not a number, such as an error message, makes parseDouble throw, so a
        // failed probe still fails the test.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path).start();
        String out = new String(probe.getInputStream().readAllBytes()).trim();
        probe.waitFor();
        return Double.parseDouble(out);
    }
}
