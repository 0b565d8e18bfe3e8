/*
 * Shares a saved creation from the options dialog. It builds a content URI for the merged file
 * through FileProvider, sends it in an ACTION_SEND chooser with read permission granted, and then
 * closes the options dialog.
 */
package app.mixer.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.obmetra.jinka.djnamemixer.AppContent.CreationListActivity;

import java.io.File;

public class ShareRingtoneListener implements View.OnClickListener {

    public final RingtoneMenuListener menu;
    public final Dialog dialog;

    public ShareRingtoneListener(RingtoneMenuListener menu, Dialog dialog) {
        this.menu = menu;
        this.dialog = dialog;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        // The path is wrapped in a Uri only to be turned back into a string below. Uri.parse keeps
        // the input text, so the file path is unchanged.
        Uri uri = Uri.parse(menu.adapter.activity.mergedDirPath + "/" + CreationListActivity.mergedFileNames.get(menu.position) + ".mp3");
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("audio/*");
        int currentAPIVersion = Build.VERSION.SDK_INT;
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for this provider authority.
        Uri apkUri = FileProvider.getUriForFile(menu.adapter.activity.getApplicationContext(), "mobi.media.djnamemixer.tool.provider", new File(String.valueOf(uri)));
        shareIntent.putExtra(Intent.EXTRA_STREAM, apkUri);
        // The grant lets the receiving app read the content URI without a storage permission of
        // its own.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        menu.adapter.activity.startActivity(Intent.createChooser(shareIntent, "Share audio File"));
        dialog.dismiss();
    }
}
