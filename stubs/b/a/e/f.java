// Stand-in for the AppCompat menu inflater (obfuscated name f): the platform MenuInflater.
package b.a.e;

import android.content.Context;
import android.view.MenuInflater;

public class f extends MenuInflater {
    public f(Context context) {
        super(context);
    }
}
