/*
 * Shares a saved picture through a chooser: the file name from the launching intent plus the fixed
 * extension, inside PrefKeys.outputDir, becomes a FileProvider content URI sent with ACTION_SEND.
 */
package action;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

import app.preview.PreviewActivity;
import xyz.soltetix.PrefKeys;
import xyz.soltetix.StringConstants3;

/**
 * The preview's action on the saved picture: share it with another app.
 */
public class PreviewAction {
    public static void perform(PreviewActivity activity) {
        String name = activity.getIntent().getStringExtra(StringConstants3.KEY_FILE_NAME);
        File file = new File(PrefKeys.outputDir, name + "." + StringConstants3.FILE_EXTENSION);
        // The authority, package name plus ".files", must match a FileProvider declared for the
        // app; getUriForFile throws IllegalArgumentException for a file outside that provider's
        // paths.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".files", file);
        Intent share = new Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(share, null));
    }
}
