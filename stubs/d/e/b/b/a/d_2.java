// Stand-in for the Google Mobile Ads ad request (obfuscated name d_2) and its builder a_2.
package d.e.b.b.a;

public class d_2 {

    /** The inner request handed on to the loaders; carries nothing here. */
    public static class Payload {
    }

    /** Builder; a() builds the request. */
    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }

    public final Payload a = new Payload();
}
