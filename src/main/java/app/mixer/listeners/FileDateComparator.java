/*
 * Orders File objects newest first by last-modified time. A later file sorts before an earlier
 * one, and equal times compare as 0. The activity argument is unused.
 */
package app.mixer.listeners;

import com.obmetra.jinka.djnamemixer.AppContent.CreationListActivity;

import java.io.File;
import java.util.Comparator;

public class FileDateComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        File file1 = (File) o1;
        File file2 = (File) o2;
        if (file1.lastModified() > file2.lastModified())
            return -1;
        else if (file1.lastModified() < file2.lastModified())
            return 1;
        else
            return 0;
    }

    public FileDateComparator(CreationListActivity activity) {
    }

}
