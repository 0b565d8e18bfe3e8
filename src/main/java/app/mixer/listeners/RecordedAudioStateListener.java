package app.mixer.listeners;

import com.obmetra.jinka.djnamemixer.AppContent.RecordedAudioActivity;

/**
 * Callback with empty handlers, so these events are ignored.
 */
public class RecordedAudioStateListener extends d.d.a.a.h {
    public RecordedAudioStateListener(RecordedAudioActivity activity){
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }
}
