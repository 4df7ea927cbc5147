/*
 * Test fixtures shared by the picker and compose tests. addAlbums writes small blue JPEGs under
 * the app's external files folder, one subfolder per album. It then registers MediaProvider under
 * MediaStore.AUTHORITY to list them, passing the rows through the static rows field. Each
 * addAlbums call replaces whatever an earlier call listed, although earlier files stay on disk.
 * started drains the activity's queue of started intents. blockOutputDir replaces the output
 * folder with a plain file, and writePhoto produces every image used here.
 */
package app.photo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import xyz.soltetix.PrefKeys;

/**
 * Photo files on the device and their MediaStore rows, for the picker's and compose's tests.
 */
public class PickerPhotos {
    /** Writes the photos of the albums (name, count pairs) and lists them in MediaStore. */
    public static List<String> addAlbums(Context context, Object... albums) throws IOException {
        // Collects paths in the order they are written, so callers can index photos by album order
        // and then position.
        List<String> paths = new ArrayList<>();
        final MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
        // The arguments alternate name and count; an odd length throws
        // ArrayIndexOutOfBoundsException, and a name that is not a String or a count that is not
        // an Integer throws ClassCastException.
        for (int a = 0; a < albums.length; a += 2) {
            String album = (String) albums[a];
            File dir = new File(context.getExternalFilesDir(null), album);
            dir.mkdirs();
            for (int i = 0; i < (Integer) albums[a + 1]; i++) {
                // Names restart at p0 in every album, so only the folder tells same-named photos
                // apart, and adding an album again overwrites its files.
                File file = new File(dir, "p" + i + ".jpg");
                // Each photo in an album is one pixel wider than the previous one, so p2 is 42 by
                // 30.
                writePhoto(file, 40 + i, 30);
                cursor.addRow(new Object[]{file.getPath(), album});
                paths.add(file.getPath());
            }
        }
        // Set before the provider is built; query reads it at call time, not at creation.
        MediaProvider.rows = cursor;
        // Registers the provider for MediaStore's authority, so content resolver queries on
        // MediaStore URIs reach it.
        Robolectric.buildContentProvider(MediaProvider.class).create(MediaStore.AUTHORITY);
        return paths;
    }

    /** The device's media store, holding the rows that addAlbums wrote. */
    public static class MediaProvider extends ContentProvider {
        static MatrixCursor rows;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Ignores the URI, projection, selection and sort order, and always returns every row
            // in insertion order as a new two-column cursor, so a caller closing it leaves rows
            // usable.
            MatrixCursor copy = new MatrixCursor(rows.getColumnNames());
            for (rows.moveToFirst(); !rows.isAfterLast(); rows.moveToNext()) {
                copy.addRow(new Object[]{rows.getString(0), rows.getString(1)});
            }
            return copy;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** The last activity of the class that the activity started, or null. */
    public static Intent started(Activity activity, String className) {
        Intent found = null;
        // Reads until the queue is empty, so every intent is consumed, even those that don't
        // match; the last match wins, and intents without a component are skipped.
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null;
                next = shadowOf(activity).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(className)) {
                found = next;
            }
        }
        return found;
    }

    /** Puts a file where the output folder goes, so no picture can be saved; the caller deletes it. */
    public static File blockOutputDir() throws IOException {
        File out = new File(PrefKeys.outputDir);
        // An existing directory is emptied and removed first, because File.delete does not remove
        // a non-empty directory.
        if (out.isDirectory()) {
            for (File old : out.listFiles()) {
                old.delete();
            }
            out.delete();
        }
        out.getParentFile().mkdirs();
        // createNewFile returns false without error if a file is already there, which still leaves
        // the folder path blocked.
        out.createNewFile();
        return out;
    }

    public static void writePhoto(File file, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        FileOutputStream out = new FileOutputStream(file);
        // JPEG at quality 90; the decoded size stays width by height, which the tests check.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }
}
