// Stand-in for the Google Mobile Ads video options (obfuscated name l) and their builder a_2.
package d.e.b.b.a;

public class l {

    public static class a_2 {
    }

    public l(a_2 builder, Object unused) {
    }
}
