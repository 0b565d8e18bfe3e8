// Stand-in for the Google Mobile Ads ad listener (obfuscated name b_2): every event is a no-op
// unless overridden. The stand-in only ever sends a(int) (load failed, with an error code).
package d.e.b.b.a;

public abstract class b_2 {
    public void H() {
    }

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
