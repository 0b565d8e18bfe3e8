// Stand-in for the Google Mobile Ads wrapper of an ad listener (obfuscated name eba).
package d.e.b.b.f.a;

import d.e.b.b.a.b_2;

public class eba {
    public final b_2 a;

    public eba(b_2 listener) {
        a = listener;
    }
}
