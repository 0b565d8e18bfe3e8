package app.mixer.listeners;

/**
 * The delay row picked last, and the list name of a merged file.
 */
public class MixerSettings {
    public static int selectedDelayIndex;

    // The list shows names without ".mp3"; the listeners add it back to reach the file.
    public static String displayName(String fileName) {
        return fileName.endsWith(".mp3") ? fileName.substring(0, fileName.length() - 4) : fileName;
    }
}
