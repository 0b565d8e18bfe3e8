// Stand-in for the AppCompat popup menu (obfuscated name Y): wraps android.widget.PopupMenu.
package b.a.f;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

public class Y {

    /** Item-click listener; returns true when the click was handled. */
    public interface b_2 {
        boolean a(MenuItem item);
    }

    /** Shows the popup through d(). */
    public class Shower {
        public void d() {
            popup.show();
        }
    }

    public Context a;
    public Menu b_4;
    public Shower c;
    // Read at click time, so it may be assigned after the popup is shown.
    public b_2 d;
    private final PopupMenu popup;

    public Y(Context context, View anchor) {
        a = context;
        popup = new PopupMenu(context, anchor);
        b_4 = popup.getMenu();
        c = new Shower();
        popup.setOnMenuItemClickListener(item -> d != null && d.a(item));
    }
}
