// Stand-in for the FFmpeg-for-Android "load binary" callbacks (obfuscated name h): b() when the
// ffmpeg program is missing, c() when it is there.
package d.d.a.a;

public abstract class h {
    public void b() {
    }

    public void c() {
    }
}
