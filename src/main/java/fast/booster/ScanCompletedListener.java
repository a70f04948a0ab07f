/*
 * Receives one callback for each completed media scan, appends the scanned path to the list shared
 * with the caller, then compares that list's size with the number of paths requested.
 */
package fast.booster;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.ArrayList;

final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    ScanCompletedListener(ArrayList scannedPaths, String[] paths) {
        this.scannedPaths = scannedPaths;
        this.paths = paths;
    }


    final ArrayList scannedPaths;
    final String[] paths;


    @Override
    public void onScanCompleted(String path, Uri uri) {
        scannedPaths.add(path);

        if (scannedPaths.size() == paths.length) {
            // all paths have been scanned
        }
    }
}
