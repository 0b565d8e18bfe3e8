package app.mixer.listeners;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public class MediaFileHelper {
    // A scan of a path that no longer exists drops it from the media store.
    public static void notifyDeleted(Context context, File file, String mime) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{mime}, null);
    }
}
