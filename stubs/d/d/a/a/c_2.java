// Stand-in for the FFmpeg-for-Android command callbacks (obfuscated name c_2), all run on the main
// looper: onStart(), b(line) per output line, then c(output) on success or a(output) on failure,
// then a() when finished.
package d.d.a.a;

public abstract class c_2 {
    public void onStart() {
    }

    public void a() {
    }

    public void a(String output) {
    }

    public void b(String line) {
    }

    public void c(String output) {
    }
}
