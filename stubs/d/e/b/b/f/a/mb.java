// Stand-in for the Google Mobile Ads wrapper of a "native ad loaded" listener (obfuscated name mb).
package d.e.b.b.f.a;

import d.e.b.b.a.b.j;

public class mb {
    public final j.a_2 a;

    public mb(j.a_2 listener) {
        a = listener;
    }
}
