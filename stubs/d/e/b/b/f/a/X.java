// Stand-in for the Google Mobile Ads wrapper of native ad options (obfuscated name X).
package d.e.b.b.f.a;

import d.e.b.b.a.b.c_2;

public class X {
    public final c_2 a;

    public X(c_2 options) {
        a = options;
    }
}
