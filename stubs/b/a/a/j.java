// Stand-in for the AppCompat activity base class (obfuscated name j): a plain Activity.
package b.a.a;

public class j extends android.app.Activity {
}
