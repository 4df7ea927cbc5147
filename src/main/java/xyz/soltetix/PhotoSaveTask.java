/*
 * The export runs on the calling thread. The preview launch and the events go back to the UI
 * thread. The millisecond time names the file and is also passed to the preview, so both refer to
 * the same file.
 */
package xyz.soltetix;

import java.io.IOException;

import app.preview.PreviewActivity;

// The fragment editor's save: the picture goes to outputDir/<millis>.<ext>, then the preview opens.
class PhotoSaveTask implements Runnable {
    final PhotoEditFragment host;

    PhotoSaveTask(PhotoEditFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        try {
            // Read once, so the export and the preview launch use the same name.
            final String name = System.currentTimeMillis() + "";
            ImageExporter.exportImage(host.getActivity().getApplicationContext(), name,
                    PhotoEditFragment.sourceBitmap, host.themeIndex);
            // The preview opens before the finish event is sent.
            host.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PreviewActivity.launch(host.getActivity(), name, 0);
                    host.dispatchEvent(EditEvent.EDITSVAEFINISH);
                }
            });
        } catch (IOException e) {
            // Only IOException is caught here; any other exception escapes run.
            e.printStackTrace();
            // Nothing was written: only the save's end is told, as the editor screen's save does.
            host.getActivity().runOnUiThread(() -> host.dispatchEvent(EditEvent.EDITSAVEFINISH));
        }
    }
}
