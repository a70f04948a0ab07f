/*
 * Static helpers that report device memory and internal-storage figures, query MediaStore for
 * videos, audio and the folders holding JPEG or PNG images, list a directory and request media
 * scans. Total memory comes from /proc/meminfo and available memory from ActivityManager. Storage
 * figures multiply the StatFs block size of the data directory by a block count. Each MediaStore
 * query walks its cursor from the first row until moveToNext fails and closes the cursor in a
 * finally block. On any exception it prints the trace and returns the rows gathered so far. The
 * methods share no state.
 */
package fast.booster;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DeviceQuery {

    /**
     * Gets the total memory of the device in bytes, read from /proc/meminfo.
     *
     * @return the total memory
     */
    public static long getTotalMemory() {

        long totalKb = 0;

        String meminfoPath = "/proc/meminfo";
        String line = null;
        try {
            FileReader fileReader = new FileReader(meminfoPath);
            BufferedReader reader = new BufferedReader(
                    fileReader, 8192);
            // Only the first line of /proc/meminfo is read; its second whitespace-separated field
            // is the total in kB, e.g. "MemTotal: 3882000 kB" splits into ["MemTotal:", "3882000",
            // "kB"], giving 3882000.
            line = reader.readLine();

            String[] fields = line.split("\\s+");

            line = fields[1];
            reader.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // When the file cannot be opened, line is still null and the method returns 0.
        totalKb = line != null ? Long.valueOf(line) : 0;

        // meminfo reports kB, so the value is scaled to bytes: 3882000 kB gives 3975168000.
        return totalKb * 1024;
    }

    /**
     * Returns ActivityManager's available memory figure in bytes, read fresh on each call.
     */
    public static long getAvailableMemory(Context c) {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
        am.getMemoryInfo(mi);

        return mi.availMem;
    }

    /**
     * Asks the media scanner to scan the given paths.
     *
     * @param paths the paths
     * @return the hash set
     */
    public static HashSet<String> scanFiles(Context context, HashSet<String> paths) {
        // Each path goes through MediaPathHelper.prepare before the scan is requested.
        for (String path : paths) {
            MediaPathHelper.prepare(path);
        }
        final String[] paths_array = paths.toArray(new String[paths.size()]);
        final ArrayList<String> media_scanner_files = new ArrayList<String>();
        // The scan runs asynchronously, so the method returns before any path is scanned. The
        // listener collects finished paths into media_scanner_files, which the caller never sees;
        // the set passed in is returned unchanged.
        MediaScannerConnection.scanFile(context, paths_array, null,
                new ScanCompletedListener(media_scanner_files, paths_array));
        return paths;
    }

    /**
     * Lists the entries of a directory accepted by the filter, in reverse order.
     *
     * @param dirName the dir name
     * @return the entries
     */
    public static List<StatusFlag> listDirectory(String dirName) {
        List<StatusFlag> files = new ArrayList<StatusFlag>();
        File dir = new File(dirName);
        FileNameFilter nameFilter = new FileNameFilter();

        // A missing or unreadable directory makes list return null, which gives no entries.
        String[] names = dir.list(nameFilter);
        List<String> array = names == null ? new ArrayList<String>() : Arrays.asList(names);
        // Arrays.asList is a view backed by the names array, so the reverse reorders that array in
        // place.
        Collections.reverse(array);

        for (int ii = 0; ii < array.size(); ii++) {
            // Each entry joins dirName and the name with the platform separator and passes false
            // as the second argument.
            files.add(new StatusFlag(dirName + File.separator + array.get(ii), false));
        }

        return files;
    }

    public static long getTotalStorage() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();

        // Both factors are already long, so the product cannot overflow int: 4096-byte blocks
        // times 7000000 blocks is 28672000000 bytes.
        long size = blockSize * totalBlocks;
        return size;
    }

    /**
     * Query videos.
     *
     * @param context the context
     * @return the list
     */
    public static List<NamedEntry> queryVideos(Context context) {
        final Uri items_uri =
                android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        final Cursor items_cursor =
                context.getContentResolver().query(items_uri, null, null, null, null);

        List<NamedEntry> list = new ArrayList<NamedEntry>();
        if (items_cursor != null) {
            try {
                // The result of moveToFirst is not checked. On an empty cursor, the first
                // getString throws, the catch handles it and an empty list is returned.
                items_cursor.moveToFirst();

                while (true) {
                    // Only the DATA column, the file path, is read, and each row becomes one
                    // NamedEntry.
                    String video_path =
                            items_cursor.getString(items_cursor
                                    .getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    NamedEntry entry = new NamedEntry(video_path);
                    list.add(entry);
                    if (!items_cursor.moveToNext()) {
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                items_cursor.close();
            }
        }
        return list;
    }

    public static long getAvailableStorage() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        // Available blocks are those the app can use, so this figure can be lower than the count
        // of free blocks.
        long availableBlocks = stat.getAvailableBlocks();
        long size = blockSize * availableBlocks;
        return size;
    }

    /**
     * Query audio.
     *
     * @param context the context
     * @return the list
     */
    public static List<MusicInfo> queryAudio(Context context) {

        MusicInfo mi = null;
        final Uri items_uri =
                android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

        // A null projection returns every column, and a null selection and arguments return every
        // audio row.
        final String[] fields = null;
        final String where = null;
        final String[] whereVal = null;

        Cursor items_cursor = null;
        List<MusicInfo> list = new ArrayList<MusicInfo>();
        try {
            items_cursor =
                    context
                            .getContentResolver()
                            .query(items_uri, fields, where, whereVal, null);

            if (items_cursor != null) {
                // Unlike queryVideos, this checks moveToFirst, so an empty result skips the loop
                // without an exception.
                if (items_cursor.moveToFirst()) {
                    while (true) {
                        String title =
                                items_cursor.getString(items_cursor
                                        .getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
                        String album =
                                items_cursor.getString(items_cursor
                                        .getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
                        String artist =
                                items_cursor.getString(items_cursor
                                        .getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                        String path =
                                items_cursor.getString(items_cursor
                                        .getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                        // DURATION is read as an int, and SIZE is read as a long so large files
                        // fit.
                        int dur =
                                items_cursor.getInt(items_cursor
                                        .getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                        long size = items_cursor.
                                getLong(items_cursor
                                        .getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));

                        mi = new MusicInfo(title, album, artist, path, dur, size);
                        list.add(mi);
                        if (!items_cursor.moveToNext()) {
                            break;
                        }
                    }
                }

            }

        } catch (Exception e) {
            // A failure in the middle of the walk keeps the MusicInfo entries already added.
            e.printStackTrace();
        } finally {
            if (items_cursor != null) {
                items_cursor.close();
            }
        }
        return list;

    }


    /**
     * Query image folders.
     *
     * @param c the c
     * @return the list
     */
    public static List<FileEntry> queryImageFolders(Context c) {

        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        ContentResolver cr = c.getContentResolver();

        String sort = null;
        String[] cols = null;

        // The two placeholders are bound in order to the two MIME types in args, so only JPEG and
        // PNG rows match.
        String sel = MediaStore.Images.Media.MIME_TYPE + "=? or "
                + MediaStore.Images.Media.MIME_TYPE + "=?";

        String[] args = {"image/jpeg", "image/png"};

        // The set holds the folders already reported, so each folder appears once, in the order
        // its first image occurs in the cursor.
        Set<String> set = new HashSet<String>();
        Cursor cursor = null;

        List<FileEntry> list = new ArrayList<FileEntry>();
        String first_path = null;
        try {
            cursor = cr.query(uri, cols, sel, args, sort);

            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    while (true) {

                        String path =
                                cursor.getString(cursor
                                        .getColumnIndex(MediaStore.Images.Media.DATA));
                        if (first_path == null) {
                            first_path = path;
                        }
                        File file = new File(path);

                        File dir = file.getParentFile();


                        // A path with no parent gives a null dir, and that image adds no folder.
                        if (dir != null) {
                            String dir_path = dir.getAbsolutePath();
                            if (!set.contains(dir_path)) {
                                set.add(dir_path);
                                FileEntry entry = new FileEntry();
                                entry.setPath(dir_path);
                                // The label is the path of the first image seen in that folder.
                                // For rows /a/x.jpg, /a/y.png and /b/z.jpg, the result has two
                                // entries: /a labelled /a/x.jpg and /b labelled /b/z.jpg.
                                entry.setLabel(path);
                                // The count comes from the file system through ImageDirFilter, not
                                // from MediaStore. A folder that cannot be listed counts zero.
                                String[] images = dir.list(new ImageDirFilter());
                                entry.setSize(images == null ? 0 : images.length);

                                list.add(entry);

                            }
                        }


                        // The loop ends after the last row. A row that throws ends it early, and
                        // the folders found so far are still returned.
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

}
