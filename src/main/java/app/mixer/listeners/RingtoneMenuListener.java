/*
 * Opens the options dialog for a creation row. It shows the file name and wires three rows to
 * share, delete and rename handlers. Each handler receives this listener and the dialog, so it can
 * reach the adapter and row position and close the dialog.
 */
package app.mixer.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obmetra.jinka.djnamemixer.AppContent.CreationListActivity;
import com.obmetra.jinka.djnamemixer.R;

public class RingtoneMenuListener implements View.OnClickListener {

    public final CreationListActivity.RingAdapter adapter;
    public final int position;

    public RingtoneMenuListener(CreationListActivity.RingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(adapter.activity);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.custom);
        TextView ringtonename = (TextView) dialog.findViewById(R.id.ringtoneName);
        // The variable names differ from the view ids. saveRingtone is the shareRingtone view and
        // setAsRingtone is the renameRingtone view, and they are wired to share and rename below.
        RelativeLayout saveRingtone = (RelativeLayout) dialog.findViewById(R.id.shareRingtone);
        RelativeLayout deletefile = (RelativeLayout) dialog.findViewById(R.id.deleteRingtone);
        RelativeLayout setAsRingtone = (RelativeLayout) dialog.findViewById(R.id.renameRingtone);
        ringtonename.setText(CreationListActivity.mergedFileNames.get(position) + ".mp3");
        saveRingtone.setOnClickListener(new ShareRingtoneListener(this, dialog));

        deletefile.setOnClickListener(new DeleteClickListener(this, dialog));

        setAsRingtone.setOnClickListener(new RenameClickListener(this, dialog));
        dialog.show();
    }

}
