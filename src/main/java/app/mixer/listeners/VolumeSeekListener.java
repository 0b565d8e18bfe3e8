/*
 * Sets the device volume from a seek bar: each progress value is written straight to stream 3
 * (STREAM_MUSIC) as the volume index, whether the user or code moved the bar.
 */
package app.mixer.listeners;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.obmetra.jinka.djnamemixer.AppContent.MainActivity;

public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioManager audioManager;

    public VolumeSeekListener(MainActivity activity, AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Flags 0 asks for no volume panel or sound with the change.
        this.audioManager.setStreamVolume(3, progress, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

}
