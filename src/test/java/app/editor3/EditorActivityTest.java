/*
 * Robolectric tests of the photo editor, drawing natively so that pixels can be read. open starts
 * the editor with a 60x40 red photo the way a picker does, and helpers tap and drag at photo
 * fractions mapped through at. Each test drives one tool (filter, paint, text or sticker), or save
 * or exit. It then checks pixels of the view's result, or of PhotoEditFragment.sourceBitmap once
 * done has applied the work. close finishes the activity after every test.
 */
package app.editor3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bcweneri.molop.camrot.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.editor.EditorView;
import app.photo.PickerPhotos;
import app.preview.PreviewActivity;
import filter.FilterListView;
import menu.BottomMenu;
import photo.widget.PhotoView;
import xyz.common.JsonUtil;
import xyz.soltetix.Device2;
import xyz.soltetix.EditEvent;
import xyz.soltetix.FilterType;
import xyz.soltetix.PhotoEditFragment;
import xyz.soltetix.PickSource;
import xyz.soltetix.PrefKeys;
import xyz.soltetix.StringConstants3;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorActivityTest {
    /**
     * A red whose channels differ. A grey filter then makes red equal green, and a blue text
     * colour can be detected by comparing channels.
     */
    static final int RED = Color.rgb(200, 30, 30);
    ActivityController<EditorActivity> controller;
    EditorActivity activity;
    EditorView editor;

    /** A 60x40 red photo file. */
    static String photo() throws Exception {
        return photo(RED);
    }

    /**
     * The file is named after the colour's int, so one colour always reuses one path: Color.BLUE,
     * -16776961, writes -16776961.png. PNG keeps the pixels exact.
     */
    static String photo(int color) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getCacheDir(), color + ".png");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getPath();
    }

    /** Opens the editor the way the picker does, then lets it settle. */
    EditorView open(Integer index) throws Exception {
        // The editor is built from the intent the plain activity started; a null index uses the
        // launch overload without one. The 600 ms of looper time afterwards lets posted startup
        // work run.
        Activity picker = Robolectric.buildActivity(Activity.class).setup().get();
        if (index == null) {
            EditorActivity.launch(picker, photo(), PickSource.ABLUM);
        } else {
            EditorActivity.launch(picker, photo(), PickSource.ABLUM, index);
        }
        Intent intent = shadowOf(picker).getNextStartedActivity();
        controller = Robolectric.buildActivity(EditorActivity.class, intent).setup();
        activity = controller.get();
        editor = EditorActivity.getEditorView(activity);
        idle(Duration.ofMillis(600));
        return editor;
    }

    /**
     * Also called mid-test, to end one editor before opening the next.
     */
    @After
    public void close() {
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Runs the main-looper tasks that fall due within the duration, advancing the paused clock.
     */
    static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    View find(int id) {
        return editor.findViewById(id);
    }

    static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0; the event is recycled right after
        // dispatch.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    /** The bottom menu's done (applies the tool's work) and cancel (discards it). */
    void done() {
        BottomMenu menu = (BottomMenu) find(R.id.o7);
        // Child 2 is done and child 0 is cancel. The tap lands at (1, 1) inside the child, and 10
        // ms of looper time lets posted work finish.
        tap(menu.getChildAt(2), 1, 1);
        idle(Duration.ofMillis(10));
    }

    void cancel() {
        BottomMenu menu = (BottomMenu) find(R.id.o7);
        tap(menu.getChildAt(0), 1, 1);
        idle(Duration.ofMillis(10));
    }

    /** Lays out the filter strip and taps the filter's cell. */
    public static void choose(FilterListView strip, FilterType type) {
        // The strip has no size in a test, so the list is measured 1000 wide and up to 200 high,
        // then laid out to create holders. The cell at the FilterType ordinal is tapped, so enum
        // order must match strip order.
        strip.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        strip.recyclerView.layout(0, 0, 1000, 200);
        strip.recyclerView.findViewHolderForAdapterPosition(type.ordinal()).itemView.performClick();
    }

    int sourcePixel(float fx, float fy) {
        Bitmap b = PhotoEditFragment.sourceBitmap;
        // Fractions are truncated to pixels: on the 60x40 photo, (0.5, 0.5) is (30, 20) and (0.2,
        // 0.5) is (12, 20).
        return b.getPixel((int) (b.getWidth() * fx), (int) (b.getHeight() * fy));
    }

    /** A point of the photo view at a fraction of the photo. */
    float[] at(float fx, float fy) {
        PhotoView view = EditorView.getPhotoView(editor);
        Bitmap b = PhotoEditFragment.sourceBitmap;
        // Mirrors a fit-centre placement. A 600x600 view gives scale min(10, 15) = 10 and a
        // 600x400 image offset by (0, 100), so (0.5, 0.5) maps to (300, 300).
        float scale = Math.min(view.getWidth() / (float) b.getWidth(), view.getHeight() / (float) b.getHeight());
        return new float[]{(view.getWidth() - b.getWidth() * scale) / 2 + b.getWidth() * scale * fx,
                (view.getHeight() - b.getHeight() * scale) / 2 + b.getHeight() * scale * fy};
    }

    @Test
    public void opensThePhotoInFilterMode() throws Exception {
        open(null);
        assertEquals(60, PhotoEditFragment.sourceBitmap.getWidth());
        assertEquals(RED, sourcePixel(0.5f, 0.5f));
        // The GL view and the o6 filter strip being visible shows that the editor starts in filter
        // mode.
        assertEquals(View.VISIBLE, EditorView.getGlView(editor).getVisibility());
        assertEquals(View.VISIBLE, find(R.id.o6).getVisibility());
        assertEquals(View.VISIBLE, find(R.id.l0).getVisibility());
        assertEquals(RED, EditorView.getPhotoView(editor).getResultBitmap().getPixel(30, 20));

        // newIntent delivers onNewIntent with a blue photo path, which must replace the shown
        // photo without recreating the activity.
        controller.newIntent(new Intent().putExtra(EditorActivity.EXTRA_PATH, photo(Color.BLUE)));
        assertEquals(Color.BLUE, EditorView.getPhotoView(editor).getResultBitmap().getPixel(30, 20));
    }

    @Test
    public void deepOpenIndexPicksTheTool() throws Exception {
        // Index 44 shows the o5 text row and o2, and opens the font panel with its two initial
        // entries. Index 33 shows the o3 sticker tabs with no sticker pending. Index 0 leaves o2
        // hidden.
        open(44);
        assertEquals(View.VISIBLE, find(R.id.o5).getVisibility());
        assertEquals(View.VISIBLE, find(R.id.o2).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, fontList(2).getChildCount());
        close();
        open(33);
        assertEquals(View.VISIBLE, find(R.id.o3).getVisibility());
        assertFalse(editor.stickerPending);
        close();
        open(0);
        assertEquals(View.GONE, find(R.id.o2).getVisibility());
    }

    @Test
    public void filterConfirmChangesPixelsAndCancelKeepsThem() throws Exception {
        open(null);
        find(R.id.np).performClick();
        FilterListView strip = (FilterListView) find(R.id.o6);
        choose(strip, FilterType.MONO);
        // Cancel must discard the filter: the source stays red and o2 hides again.
        cancel();
        assertEquals(RED, sourcePixel(0.5f, 0.5f));
        assertEquals(View.GONE, find(R.id.o2).getVisibility());

        find(R.id.np).performClick();
        choose(strip, FilterType.MONO);
        done();
        int pixel = sourcePixel(0.5f, 0.5f);
        assertNotEquals(RED, pixel);
        // Mono output has equal red and green channels, unlike the photo's 200 and 30.
        assertEquals(Color.red(pixel), Color.green(pixel));
    }

    @Test
    public void paintUndoRedoClearAndConfirm() throws Exception {
        open(null);
        find(R.id.nu).performClick();
        PhotoView photo = EditorView.getPhotoView(editor);
        // The paint row: cancel, done, redo, undo, clear.
        RecyclerIcons icons = new RecyclerIcons((ViewGroup) find(R.id.o4));
        assertFalse(icons.enabled(3));
        // Two dots go on the middle row, at 20% and at 80% of the width. After them undo and clear
        // are enabled and redo stays off.
        stroke(photo, 0.2f);
        stroke(photo, 0.8f);
        assertTrue(icons.enabled(3));
        assertTrue(icons.enabled(4));
        assertFalse(icons.enabled(2));
        assertNotEquals(RED, photo.getResultBitmap().getPixel(12, 20));

        // Undo removes the latest dot: x 48 is red again, x 12 is still painted, and redo becomes
        // enabled. A second undo clears x 12 and disables undo. Redo restores only the dot undone
        // last, at x 12, leaving x 48 red. Clear then removes it and disables itself.
        icons.click(3);
        assertEquals(RED, photo.getResultBitmap().getPixel(48, 20));
        assertNotEquals(RED, photo.getResultBitmap().getPixel(12, 20));
        assertTrue(icons.enabled(2));
        icons.click(3);
        assertEquals(RED, photo.getResultBitmap().getPixel(12, 20));
        assertFalse(icons.enabled(3));
        icons.click(2);
        assertNotEquals(RED, photo.getResultBitmap().getPixel(12, 20));
        assertEquals(RED, photo.getResultBitmap().getPixel(48, 20));
        icons.click(4);
        assertEquals(RED, photo.getResultBitmap().getPixel(12, 20));
        assertFalse(icons.enabled(4));

        // After the clear, a single new dot confirmed with done reaches the source at 20%, while
        // 80% stays red.
        stroke(photo, 0.2f);
        done();
        assertNotEquals(RED, sourcePixel(0.2f, 0.5f));
        assertEquals(RED, sourcePixel(0.8f, 0.5f));
    }

    /**
     * Down and up at one point with no move, so each stroke is a dot.
     */
    void stroke(PhotoView photo, float fx) {
        float[] a = at(fx, 0.5f);
        touch(photo, MotionEvent.ACTION_DOWN, a[0], a[1]);
        touch(photo, MotionEvent.ACTION_UP, a[0], a[1]);
    }

    @Test
    public void textIsAddedTypedColouredAndDrawn() throws Exception {
        open(null);
        // nw opens the text tool. In the row, child 2 adds a text, child 1 opens colours and child
        // 0 opens fonts.
        find(R.id.nw).performClick();
        ViewGroup row = (ViewGroup) find(R.id.o5);
        row.getChildAt(2).performClick();
        PhotoView photo = EditorView.getPhotoView(editor);
        // A fresh text shows string ee, and after typing Hello the next tap shows Hello.
        // Confirming empty input brings ee back, and null only reads.
        assertEquals(activity.getString(R.string.ee), typed(photo, "Hello"));
        assertEquals("Hello", typed(photo, ""));
        assertEquals(activity.getString(R.string.ee), typed(photo, null));

        row.getChildAt(1).performClick();
        // The colour dialog's content holds a group whose seventh swatch, child 6, is picked. The
        // final check expects a column bluer than red, so that swatch must be bluer than the
        // photo.
        ViewGroup colours = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) colours.getChildAt(0)).getChildAt(6).performClick();

        // "More fonts" opens the store for result 16; a font installed there is listed on return
        Bitmap plain = photo.getResultBitmap();
        row.getChildAt(0).performClick();
        fontList(2).getChildAt(1).performClick();
        ShadowActivity.IntentForResult store = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(16, store.requestCode);
        // Installing means creating a folder FONT_DIR/5 holding a TTF and a JSON Device2 file
        // named like the folder. The TTF is copied from a system font path that must exist on the
        // test machine.
        File fontDir = new File(PrefKeys.FONT_DIR, "5");
        fontDir.mkdirs();
        Files.copy(new File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf").toPath(),
                new File(fontDir, "DejaVuSans.ttf").toPath(), StandardCopyOption.REPLACE_EXISTING);
        Device2 font = new Device2();
        font.setTitle("DejaVuSans");
        Files.write(new File(fontDir, "5").toPath(), JsonUtil.toJson(font).getBytes("UTF-8"));
        shadowOf(activity).receiveResult(store.intent, Activity.RESULT_OK, null);
        row.getChildAt(0).performClick();
        ViewGroup fonts = fontList(3);
        // The new entry is labelled by its file name, not by the title in the JSON.
        assertEquals("DejaVuSans.ttf", ((TextView) fonts.getChildAt(1)).getText().toString());
        fonts.getChildAt(1).performClick();
        Bitmap fonted = photo.getResultBitmap();
        // Picking the font must redraw the text, so the result differs from the earlier bitmap.
        assertFalse(plain.sameAs(fonted));

        float[] c = at(0.5f, 0.5f);
        // Spreading two fingers from 10 to 40 pixels over the text enlarges it, so more non-red
        // pixels appear.
        pinch(photo, c[0], c[1], 10, 40);
        assertTrue(inked(photo.getResultBitmap()) > inked(fonted));
        // The font folder is removed before done, so later tests again see only the two initial
        // font entries.
        for (File file : fontDir.listFiles()) {
            file.delete();
        }
        fontDir.delete();
        done();
        Bitmap result = PhotoEditFragment.sourceBitmap;
        // Scans row 20 for any pixel bluer than it is red, which shows the chosen colour reached
        // the saved source.
        boolean blue = false;
        for (int x = 0; x < result.getWidth(); x++) {
            blue |= Color.blue(result.getPixel(x, 20)) > Color.red(result.getPixel(x, 20));
        }
        assertTrue(blue);
    }

    @Test
    public void stickerIsChosenMovedAndDeleted() throws Exception {
        open(null);
        // ns opens the sticker tool. The tab strip is o3's first child, laid out so that its three
        // tabs exist.
        find(R.id.ns).performClick();
        ViewGroup tabs = laidOut((ViewGroup) ((ViewGroup) find(R.id.o3)).getChildAt(0));
        assertEquals(3, tabs.getChildCount());
        tabs.getChildAt(0).performClick();
        ViewGroup stickers = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewById(android.R.id.content)).getChildAt(0);
        // Tab 0 opens a dialog of stickers; the first one lands at the photo centre and changes
        // column 30.
        stickers.getChildAt(0).performClick();
        PhotoView photo = EditorView.getPhotoView(editor);
        assertTrue(changed(photo.getResultBitmap(), 30));

        float[] from = at(0.5f, 0.5f);
        float[] to = at(0.2f, 0.5f);
        // Down at the centre, a move to 20% and up together drag the sticker, leaving column 30
        // red and changing column 12.
        touch(photo, MotionEvent.ACTION_DOWN, from[0], from[1]);
        touch(photo, MotionEvent.ACTION_MOVE, to[0], to[1]);
        touch(photo, MotionEvent.ACTION_UP, to[0], to[1]);
        assertFalse(changed(photo.getResultBitmap(), 30));
        assertTrue(changed(photo.getResultBitmap(), 12));

        // The selected sticker's top right corner deletes it.
        android.graphics.Paint paint = new android.graphics.Paint();
        // Recomputes the delete corner. The text size is 40 / 6 ≈ 6.67 px for the 40 px high
        // photo, and half is the larger of the glyph's measured width and that size, divided by 2.
        // The corner sits at x 12 + half and y 20 - 40 / 12 ≈ 16.67, divided by 60 and 40 to get
        // fractions.
        paint.setTextSize(40 / 6f);
        float half = Math.max(paint.measureText("\u2605"), 40 / 6f) / 2;
        float[] corner = at((12 + half) / 60f, (20 - 40 / 12f) / 40f);
        tap(photo, corner[0], corner[1]);
        assertFalse(changed(photo.getResultBitmap(), 12));

        // Tab 2 must start settings with request code 9527, the value StickerItemClickListener
        // uses for the settings mode.
        laidOut(tabs).getChildAt(2).performClick();
        assertEquals(9527, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    /** Whether a column of the 60x40 picture has other pixels than the photo's red. */
    static boolean changed(Bitmap bitmap, int x) {
        // Scans the seven columns around x over every row, so x must lie between 3 and the width
        // minus 4; x 12 checks columns 9 to 15.
        for (int dx = -3; dx <= 3; dx++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x + dx, y) != RED) {
                    return true;
                }
            }
        }
        return false;
    }

    public static ViewGroup laidOut(ViewGroup list) {
        // An exact 1000x200 measure and layout make a list without a parent bind its children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 200);
        return list;
    }

    @Test
    public void saveWritesTheFileAndOpensThePreview() throws Exception {
        open(null);
        // o0 saves. The write runs off the main thread, so the loop sleeps 20 ms and idles the
        // looper 10 ms, for up to 10 seconds, until the preview start appears.
        find(R.id.o0).performClick();
        Intent preview = null;
        long end = System.currentTimeMillis() + 10000;
        while (preview == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle(Duration.ofMillis(10));
            preview = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        String name = preview.getStringExtra(StringConstants3.KEY_FILE_NAME);
        // The name is digits only and names a jpg file in PrefKeys.outputDir.
        assertTrue(name.matches("\\d+"));
        assertTrue(new File(PrefKeys.outputDir, name + "." + StringConstants3.FILE_EXTENSION).isFile());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSaveThatCannotWriteStillTellsItsEnd() throws Exception {
        open(null);
        List<EditEvent> events = new ArrayList<>();
        // Every editor event is recorded, so the list shows exactly what the failed save reported.
        editor.setProxy(events::add);
        // The returned file blocks the output folder; deleting it in finally frees the folder for
        // later tests.
        File out = PickerPhotos.blockOutputDir();
        try {
            find(R.id.o0).performClick();
            long end = System.currentTimeMillis() + 10000;
            while (events.isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                idle(Duration.ofMillis(10));
            }
            // A save that cannot write must still send EDITSAVEFINISH exactly once and start no
            // preview.
            assertEquals(List.of(EditEvent.EDITSAVEFINISH), events);
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            out.delete();
        }
    }

    @Test
    public void exitDialogCancelStaysAndHomeLeaves() throws Exception {
        open(null);
        // Back opens the exit dialog, and jc dismisses it and keeps the editor. A click on o_
        // followed by jd finishes the activity.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.jc).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        find(R.id.o_).performClick();
        dialog.findViewById(R.id.jd).performClick();
        assertTrue(activity.isFinishing());
    }

    /** The font panel's list, once it holds count fonts. */
    static ViewGroup fontList(int count) throws InterruptedException {
        // The font list is the content view, then its first child, then that child's first child.
        // The loop polls up to 5 seconds for entries that arrive later. The list is returned even
        // if still short, so the caller's count assertion fails.
        ViewGroup fonts = (ViewGroup) ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().getWindow()
                .getDecorView().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        long end = System.currentTimeMillis() + 5000;
        while (fonts.getChildCount() < count && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle(Duration.ofMillis(10));
        }
        return fonts;
    }

    /** Two fingers on (x, y) moving apart from gap to gap2. */
    static void pinch(View view, float x, float y, float gap, float gap2) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        // The second pointer goes down at x + gap, with pointer index 1 packed into the action,
        // then moves to x + gap2 and lifts before the first. Going from 10 to 40 quadruples the
        // finger distance.
        view.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, gap));
        view.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, x, y, gap2));
        view.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, gap2));
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    static MotionEvent twoFingers(int action, float x, float y, float gap) {
        // The first pointer keeps id 0 by default and the second gets id 1. Pressure and size are
        // 1 and the other fields are 0.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        ids[1].id = 1;
        at[0].x = x;
        at[0].y = y;
        at[1].x = x + gap;
        at[1].y = y;
        return MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** How many pixels of the picture are not the photo's red. */
    static int inked(Bitmap bitmap) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Counts every pixel that differs from RED, so a larger text covers more of them.
                count += bitmap.getPixel(x, y) != RED ? 1 : 0;
            }
        }
        return count;
    }

    /**
     * Depth-first search that returns the first EditText found, or null.
     */
    static EditText findInput(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findInput(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text in the middle of the photo, reads what the text panel shows, types text. */
    String typed(PhotoView photo, String text) {
        // Tapping the photo centre opens the text panel on the sticker there. The confirm button
        // is child 2 of the input's parent, and a null text only reads without confirming.
        float[] c = at(0.5f, 0.5f);
        tap(photo, c[0], c[1]);
        EditText input = findInput(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        String shown = input.getText().toString();
        if (text != null) {
            input.setText(text);
            ((ViewGroup) input.getParent()).getChildAt(2).performClick();
        }
        return shown;
    }

    /** The icons of the paint row, laid out so that they exist. */
    static class RecyclerIcons {
        final ViewGroup list;

        RecyclerIcons(ViewGroup menu) {
            // The menu and its inner list are measured and laid out here and again at each access.
            // Icons bound since then are therefore present, with their current enabled states.
            menu.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            menu.layout(0, 0, 1000, 200);
            list = (ViewGroup) menu.getChildAt(0);
        }

        View icon(int i) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 200);
            return list.getChildAt(i);
        }

        boolean enabled(int i) {
            return icon(i).isEnabled();
        }

        void click(int i) {
            icon(i).performClick();
        }
    }
}
