// Stand-in for the Material Dialogs progress dialog (obfuscated name i) and its builder a_2:
// a horizontal android.app.ProgressDialog.
package d.a.a;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

public class i {

    /** Builder; the caller sets the public fields, then passes it to new i(builder). */
    public static class a_2 {
        public final Context a;
        public View p;
        public CharSequence k_2;
        // Kept for the caller; the bar is always a determinate 0..fa bar here.
        public boolean da;
        public boolean ca;
        public int ea = -1;
        public int fa = 100;
        // Cancelable, and cancel on touch outside.
        public boolean H = true;
        public boolean I = true;

        public a_2(Context context) {
            a = context;
        }
    }

    private final ProgressDialog dialog;

    public i(a_2 builder) {
        dialog = new ProgressDialog(builder.a);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(builder.fa);
        dialog.setMessage(builder.k_2);
        dialog.setCancelable(builder.H);
        dialog.setCanceledOnTouchOutside(builder.I);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Sets the content text. */
    public void a(String content) {
        dialog.setMessage(content);
    }

    /** Sets the progress. */
    public void a(int progress) {
        dialog.setProgress(progress);
    }
}
