package app.mixer.listeners;

/**
 * Callback with empty handlers, so these events are ignored.
 */
public class SpeechSaveTask extends d.d.a.a.h {
    public SpeechSaveTask(AudioMerger activity){
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }
}
