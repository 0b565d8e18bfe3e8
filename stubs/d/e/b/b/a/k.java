// Stand-in for the Google Mobile Ads video controller (obfuscated name k): keeps the callbacks,
// which never fire because no ad is ever delivered.
package d.e.b.b.a;

public class k {

    /** Video callbacks; a() is a no-op unless overridden. */
    public abstract static class a_2 {
        public void a() {
        }
    }

    public a_2 callbacks;

    public void a(a_2 callbacks) {
        this.callbacks = callbacks;
    }
}
