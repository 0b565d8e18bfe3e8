// Stand-in for the Google Mobile Ads native ad options (obfuscated name c_2) and builder a_2.
package d.e.b.b.a.b;

import d.e.b.b.a.l;

public class c_2 {

    public static class a_2 {
        public l e;

        public c_2 a() {
            return new c_2(e);
        }
    }

    public final l videoOptions;

    public c_2(l videoOptions) {
        this.videoOptions = videoOptions;
    }
}
