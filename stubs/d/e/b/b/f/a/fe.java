// Stand-in for the Google Mobile Ads mediation adapter creator (obfuscated name fe): carries nothing.
package d.e.b.b.f.a;

public class fe {
}
