// Stand-in for the AndroidX GridLayoutManager: lays items out in one line like
// LinearLayoutManager (the span count is ignored).
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
