// Stand-in for the FFmpeg-for-Android "command already running" exception (obfuscated name a_2).
package d.d.a.a.a;

public class a_2 extends Exception {
    private static final long serialVersionUID = 1L;

    public a_2(String message) {
        super(message);
    }
}
