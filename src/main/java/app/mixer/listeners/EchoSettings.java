package app.mixer.listeners;

/**
 * The echo values shared by the text-to-speech and recording screens, the mixer's resets and the
 * echo settings picker; they start at the values the screens reset to.
 */
public class EchoSettings {
    public static String inGain = "0.6";
    public static String outGain = "0.6";
    public static String delay = "110";
    public static String decay = "0.5";
}
