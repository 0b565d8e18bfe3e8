// Stand-in for the Google Mobile Ads delivered native ad (obfuscated name j). The stand-in never
// delivers one, so the a_2 listener is never called.
package d.e.b.b.a.b;

import d.e.b.b.a.k;

public abstract class j {

    /** "Native ad loaded" listener. */
    public interface a_2 {
        void a(j ad);
    }

    /** The headline. */
    public abstract String e();

    /** The ad's video controller. */
    public abstract k i();
}
