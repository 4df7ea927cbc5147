/*
 * Holds one bitmap plus edit layers in the bitmap's own pixel coordinates. It maps them to the
 * screen through toView, a fit-and-centre matrix rebuilt on every draw and touch, and maps touches
 * back through its inverse, toPhoto. Touch handling depends on the mode: graffiti records strokes,
 * sticker and text select, drag, pinch-resize or delete stickers, and other modes ignore touches.
 * Strokes move between strokes, redoStrokes and committedStrokes, and each change is reported
 * through notifyFlags. Before any photo arrives, while canConvert is false, a blank view-sized
 * bitmap takes the photo's place so stickers can be placed, and setPhotoView later rescales them
 * onto the photo.
 */
package photo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bcweneri.molop.camrot.R;

import java.util.ArrayList;
import java.util.List;

import xyz.soltetix.Action;
import xyz.soltetix.FlagCallback;
import xyz.soltetix.FunctionMode;
import xyz.soltetix.GraffitiStartCallback;
import xyz.soltetix.PhotoEditFragment;
import xyz.soltetix.PhotoItem;
import xyz.soltetix.Sticker;
import xyz.soltetix.StickerEventCallback;
import xyz.soltetix.TextSticker;

// The photo with its edit layers: stickers, texts and paint strokes, kept in picture pixels and
// drawn fitted into the view. getResultBitmap flattens them into a new picture.
public class PhotoView extends View {
    /**
     * Radius in view pixels of the red delete circle drawn at the selection box's top right
     * corner; it is also the hit radius for that circle.
     */
    private static final float HANDLE_RADIUS = 24f;
    private Bitmap photo;
    /**
     * Starts in a mode that ignores touches until setEditMode changes it.
     */
    private FunctionMode mode = FunctionMode.MODE_FUNCTION_NOEDIT;
    private final List<Sticker> stickers = new ArrayList<>();
    /**
     * Strokes kept by commit. undo and redo never reach them; only clearAll and clearLayers remove
     * them.
     */
    private final List<Stroke> committedStrokes = new ArrayList<>();
    /**
     * Strokes drawn since the last commit or cancel; undo moves the last of them onto redoStrokes.
     */
    private final List<Stroke> strokes = new ArrayList<>();
    /**
     * Filled only by undo, and emptied by any new stroke, commit, cancel or clear.
     */
    private final List<Stroke> redoStrokes = new ArrayList<>();
    /**
     * Maps bitmap pixels to view pixels; toPhoto holds its inverse. Both are valid only after
     * updateMatrix has returned true.
     */
    private final Matrix toView = new Matrix();
    private final Matrix toPhoto = new Matrix();
    private Sticker selected;
    private Stroke drawing;
    /**
     * The last touch in bitmap pixels, so a drag moves the sticker by the difference in the same
     * space.
     */
    private float lastX, lastY;
    /**
     * Set once a gesture drags or resizes; an up without it counts as a click.
     */
    private boolean moved;
    /**
     * Finger spacing in view pixels when the pinch began; 0 means no pinch is under way.
     */
    private float pinchStart;
    /**
     * The selected sticker's size at the start of the pinch, later scaled by the ratio of
     * spacings.
     */
    private float pinchSize;
    private boolean canConvert = true;
    /**
     * The blank bitmap add made while no photo existed. setPhotoView compares photo to it to know
     * the stickers must be carried onto the new bitmap.
     */
    private Bitmap frame;
    private int brushColor = Color.RED;
    private float brushSize = 12f;
    private int textColor = Color.WHITE;
    private Typeface textTypeface = Typeface.DEFAULT;
    private GraffitiStartCallback startListener;
    private FlagCallback flagListener;
    private StickerEventCallback stickerListener;
    private Action editStateListener;

    /**
     * One paint stroke: a path in bitmap pixels, and a round-capped, round-joined stroke paint
     * whose width is also in bitmap pixels.
     */
    private static class Stroke {
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Stroke(int color, float width) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(width);
        }
    }

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Layers are carried over only while the frame is still the shown bitmap and a real bitmap
     * arrives. frame is dropped in every case, so a later call never rescales again.
     */
    public void setPhotoView(Bitmap bitmap) {
        if (frame != null && photo == frame && bitmap != null) {
            carryLayers(frame, bitmap);
        }
        frame = null;
        photo = bitmap;
        invalidate();
    }

    // Shows the shared picture again, e.g. after the crop screen replaced it.
    public void refresh() {
        // Reads the static sourceBitmap from PhotoEditFragment. A null there leaves photo null,
        // and onDraw then draws nothing.
        setPhotoView(PhotoEditFragment.sourceBitmap);
    }

    public void onShown() {
        invalidate();
    }

    /**
     * Clears the selection, so the box and delete circle vanish when the mode changes.
     */
    public void setEditMode(FunctionMode mode) {
        this.mode = mode;
        selected = null;
        invalidate();
    }

    /**
     * Draws the layers at the bitmap's own resolution onto a mutable copy, so the shown bitmap is
     * left as it was and the selection box never appears in the result. photo must be set before
     * this is called.
     */
    public Bitmap getResultBitmap() {
        Bitmap result = photo.copy(Bitmap.Config.ARGB_8888, true);
        drawLayers(new Canvas(result));
        return result;
    }

    /**
     * Drops every sticker and every stroke, committed ones included, and clears the selection.
     */
    public void clearLayers() {
        stickers.clear();
        committedStrokes.clear();
        strokes.clear();
        redoStrokes.clear();
        selected = null;
        notifyFlags();
        invalidate();
    }

    public void discardChanges() {
        clearLayers();
    }

    /**
     * Only uncommitted strokes can be undone. With none, nothing changes and no flags are sent.
     */
    public void undo() {
        if (!strokes.isEmpty()) {
            redoStrokes.add(strokes.remove(strokes.size() - 1));
            notifyFlags();
            invalidate();
        }
    }

    public void redo() {
        if (!redoStrokes.isEmpty()) {
            strokes.add(redoStrokes.remove(redoStrokes.size() - 1));
            notifyFlags();
            invalidate();
        }
    }

    /**
     * Removes all strokes, committed or not, but keeps the stickers.
     */
    public void clearAll() {
        committedStrokes.clear();
        strokes.clear();
        redoStrokes.clear();
        notifyFlags();
        invalidate();
    }

    // Drops the strokes drawn since the last commit.
    public void cancel() {
        strokes.clear();
        redoStrokes.clear();
        notifyFlags();
        invalidate();
    }

    // Keeps the strokes drawn so far (no more undo for them) and offers the bottom menu to apply.
    public void commit() {
        // Moves the undoable strokes into committedStrokes. onGraffitiStart fires whenever any
        // committed stroke exists, counting earlier commits, even if this commit added none.
        committedStrokes.addAll(strokes);
        strokes.clear();
        redoStrokes.clear();
        notifyFlags();
        if (startListener != null && !committedStrokes.isEmpty()) {
            startListener.onGraffitiStart();
        }
    }

    /**
     * Brush width in view pixels. paint converts it to bitmap pixels when a stroke starts, so a
     * change affects only later strokes.
     */
    public void setBrushSize(int size) {
        brushSize = size;
    }

    // The paint colour panel's pick: the brush colour.
    public void setBrushColor(PhotoItem item, int color, int index) {
        // Only the colour is kept, and it applies to strokes begun afterwards.
        brushColor = color;
    }

    public void setTextStickerColor(int color) {
        // Later text stickers take this colour; a selected text sticker is also recoloured at
        // once.
        textColor = color;
        if (selected instanceof TextSticker) {
            selected.color = color;
            changed();
        }
    }

    public void setTextStickerTypeface(String path) {
        // A null or empty path falls back to the default typeface; otherwise the font is loaded
        // from that file on every call.
        textTypeface = TextUtils.isEmpty(path) ? Typeface.DEFAULT : Typeface.createFromFile(path);
        if (selected instanceof TextSticker) {
            selected.typeface = textTypeface;
            changed();
        }
    }

    // A new text sticker, or the selected one's text when isNew is false.
    public void addText(String text, boolean isNew) {
        // Even with isNew false, a new sticker is made when no text sticker is selected.
        if (isNew || !(selected instanceof TextSticker)) {
            if (TextUtils.isEmpty(text)) {
                // Empty text is replaced with the ee string resource, so a new text sticker never
                // starts blank.
                text = getContext().getString(R.string.ee);
            }
            // The zero position and size are overwritten by add, which centres and sizes the
            // sticker.
            TextSticker sticker = new TextSticker(text, 0, 0, 0, textColor);
            sticker.typeface = textTypeface;
            add(sticker);
        } else {
            ((TextSticker) selected).setText(text);
            changed();
        }
    }

    // A picked sticker.
    public void setText(String text) {
        // Picked stickers are always black, while text stickers take textColor.
        add(new Sticker(text, 0, 0, 0, Color.BLACK));
    }

    private void add(Sticker sticker) {
        // With no photo and canConvert false, makes a transparent bitmap the size of the view to
        // hold stickers. This needs the view to have been laid out already.
        if (photo == null && !canConvert && getWidth() > 0 && getHeight() > 0) {
            frame = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            photo = frame;
        }
        // A sticker added while there is no photo and no frame can be made is silently dropped.
        if (photo == null) {
            return;
        }
        // Centres the sticker and sizes it to a sixth of the shorter side: on a 1200×900 photo it
        // sits at (600, 450) with size 150.
        sticker.x = photo.getWidth() / 2f;
        sticker.y = photo.getHeight() / 2f;
        sticker.size = Math.min(photo.getWidth(), photo.getHeight()) / 6f;
        stickers.add(sticker);
        selected = sticker;
        changed();
    }

    /**
     * Sticker edits that count as changes end here: the view is redrawn, then the edit-state
     * listener is told.
     */
    private void changed() {
        invalidate();
        if (editStateListener != null) {
            editStateListener.execute();
        }
    }

    public void setOnGraffitiStartEditListener(GraffitiStartCallback listener) {
        startListener = listener;
    }

    public void setOnFlagsChangedListener(FlagCallback listener) {
        flagListener = listener;
    }

    // false: the view lies over the camera preview. Until a photo comes, its stickers sit on a
    // clear frame of the view's size; the photo then takes them where the preview showed them.
    public void setCanConvert(boolean canConvert) {
        this.canConvert = canConvert;
    }

    // The preview fills the view, centred, so the frame maps onto the photo the same way.
    private void carryLayers(Bitmap from, Bitmap to) {
        // The larger ratio makes the frame cover the photo, cropped at the centre. For example, a
        // 1080×1920 frame onto a 3000×4000 photo gives max(2.78, 2.08) = 2.78, and a sticker at
        // the frame centre (540, 960) lands at (1500, 2000). Only stickers move; strokes keep
        // their coordinates.
        float scale = Math.max(to.getWidth() / (float) from.getWidth(), to.getHeight() / (float) from.getHeight());
        for (Sticker sticker : stickers) {
            sticker.x = (sticker.x - from.getWidth() / 2f) * scale + to.getWidth() / 2f;
            sticker.y = (sticker.y - from.getHeight() / 2f) * scale + to.getHeight() / 2f;
            sticker.size *= scale;
        }
    }

    public void setOnTextViewClickListener(StickerEventCallback listener) {
        stickerListener = listener;
    }

    public void setOnStickerEditStateChangeListener(Action listener) {
        editStateListener = listener;
    }

    // GraffitiMenu's redo, undo and clear icons.
    private void notifyFlags() {
        if (flagListener != null) {
            // The arguments in order are: redo possible, undo possible, and anything left to
            // clear.
            flagListener.onFlagsChanged(!redoStrokes.isEmpty(), !strokes.isEmpty(),
                    !strokes.isEmpty() || !committedStrokes.isEmpty());
        }
    }

    /**
     * The order sets the stacking: committed strokes, then newer strokes, then stickers on top.
     */
    private void drawLayers(Canvas canvas) {
        for (Stroke stroke : committedStrokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    /**
     * Returns false before layout, without a photo, or once the photo is recycled, so drawing and
     * touches are skipped. For example, a 4000×3000 photo in a 1080×1920 view scales by min(0.27,
     * 0.64) = 0.27. It appears 1080×810 on screen and is shifted down (1920 − 810) / 2 = 555 px.
     */
    private boolean updateMatrix() {
        if (photo == null || photo.isRecycled() || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float scale = Math.min(getWidth() / (float) photo.getWidth(), getHeight() / (float) photo.getHeight());
        toView.setScale(scale, scale);
        toView.postTranslate((getWidth() - photo.getWidth() * scale) / 2, (getHeight() - photo.getHeight() * scale) / 2);
        toView.invert(toPhoto);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!updateMatrix()) {
            return;
        }
        canvas.save();
        canvas.concat(toView);
        // The photo and layers are drawn in bitmap pixels through toView. The selection box, drawn
        // after restore, is in view pixels, so its line and circle keep their size at any zoom.
        canvas.drawBitmap(photo, 0, 0, null);
        drawLayers(canvas);
        canvas.restore();
        if (selected != null) {
            RectF box = selectedBox();
            Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            boxPaint.setStyle(Paint.Style.STROKE);
            boxPaint.setColor(Color.WHITE);
            canvas.drawRect(box, boxPaint);
            boxPaint.setStyle(Paint.Style.FILL);
            boxPaint.setColor(Color.RED);
            // This circle is what the ACTION_DOWN hit test in onTouchEvent checks for deletion.
            canvas.drawCircle(box.right, box.top, HANDLE_RADIUS, boxPaint);
        }
    }

    // The selected sticker's frame in view pixels; its top right corner deletes it.
    private RectF selectedBox() {
        // getBounds gives bitmap pixels; mapRect converts the rectangle in place to view pixels.
        RectF box = selected.getBounds();
        toView.mapRect(box);
        return box;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!updateMatrix()) {
            return false;
        }
        // The touch in bitmap pixels. The delete-circle test below uses the raw view coordinates
        // instead.
        float[] p = {event.getX(), event.getY()};
        toPhoto.mapPoints(p);
        // In graffiti mode every touch paints, and stickers cannot be selected.
        if (mode == FunctionMode.MODE_FUNCTION_GRAFFITI) {
            paint(event.getActionMasked(), p[0], p[1]);
            return true;
        }
        // Other modes return false, so the touch can reach views below.
        if (mode != FunctionMode.MODE_FUNCTION_STICKER && mode != FunctionMode.MODE_FUNCTION_TEXT) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                pinchStart = 0;
                if (selected != null) {
                    RectF box = selectedBox();
                    // A touch within HANDLE_RADIUS view pixels of the corner deletes the selected
                    // sticker. The early return skips the lastX and lastY update.
                    if (Math.hypot(event.getX() - box.right, event.getY() - box.top) <= HANDLE_RADIUS) {
                        stickers.remove(selected);
                        selected = null;
                        changed();
                        return true;
                    }
                }
                selected = null;
                // Walks from the end, so the topmost sticker, which is drawn last, wins where
                // stickers overlap; the loop stops at the first hit.
                for (int i = stickers.size() - 1; i >= 0 && selected == null; i--) {
                    if (stickers.get(i).getBounds().contains(p[0], p[1])) {
                        selected = stickers.get(i);
                    }
                }
                if (selected != null && stickerListener != null) {
                    stickerListener.onStickerDown(selected);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Two fingers on the selected sticker resize it.
                if (selected != null && event.getPointerCount() == 2) {
                    // Both spacings are in view pixels and only their ratio is used, so the zoom
                    // cancels out.
                    pinchStart = spacing(event);
                    pinchSize = selected.size;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one finger ends the pinch, so the remaining finger drags instead.
                pinchStart = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (selected != null && pinchStart > 0 && event.getPointerCount() >= 2) {
                    // For example, fingers that start 200 px apart on a sticker of size 150 make
                    // it 150 × 300 / 200 = 225 once they are 300 px apart.
                    selected.size = pinchSize * spacing(event) / pinchStart;
                    moved = true;
                    if (stickerListener != null) {
                        stickerListener.onStickerScale(selected);
                    }
                    invalidate();
                } else if (selected != null && (p[0] != lastX || p[1] != lastY)) {
                    // The move is measured in bitmap pixels, so the sticker follows the finger at
                    // any zoom.
                    selected.x += p[0] - lastX;
                    selected.y += p[1] - lastY;
                    moved = true;
                    if (stickerListener != null) {
                        stickerListener.onStickerMove(selected);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (selected != null && stickerListener != null) {
                    stickerListener.onStickerUp(selected);
                    if (!moved) {
                        stickerListener.onStickerClick(selected);
                    }
                }
                // Only a drag or resize reports a change; a plain tap only selects.
                if (selected != null && moved) {
                    changed();
                }
                break;
            default:
                break;
        }
        // Stored after every handled event, including down, so the first move is measured from the
        // touch point.
        lastX = p[0];
        lastY = p[1];
        // The gesture keeps arriving only while a sticker is selected; a down on empty space is
        // declined.
        return selected != null;
    }

    private static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private void paint(int action, float x, float y) {
        if (action == MotionEvent.ACTION_DOWN) {
            // Converts the brush width from view to bitmap pixels. At a view scale of 0.27, a 12
            // px brush becomes about 44 px in the bitmap; abs drops any sign from the mapping.
            float[] width = {brushSize, 0};
            toPhoto.mapVectors(width);
            drawing = new Stroke(brushColor, Math.abs(width[0]));
            drawing.path.moveTo(x, y);
            // A tiny second point makes a single tap leave a round dot.
            drawing.path.lineTo(x + 0.1f, y);
            strokes.add(drawing);
            // Starting a new stroke ends the redo history.
            redoStrokes.clear();
            if (startListener != null) {
                startListener.onGraffitiStart();
            }
        } else if (drawing != null && action == MotionEvent.ACTION_MOVE) {
            drawing.path.lineTo(x, y);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            drawing = null;
            // Flags are sent when the finger lifts, so undo becomes available once the stroke is
            // finished.
            notifyFlags();
        }
        invalidate();
    }
}
