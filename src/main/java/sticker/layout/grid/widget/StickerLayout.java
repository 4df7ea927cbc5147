/*
 * Builds a poster view out of one StickerItem per template slot. loadTemplate sizes the layout and
 * places each item at its slot's computed bounds. It fills items and uriList in step, so index i
 * in each refers to the same slot, and adds the template's frame image last. The static accessors
 * take a layout argument and expose the private listener, selectedIndex, uriList and viewList to
 * helper classes. updateRect places secondView and firstView over a given rectangle, and setPhoto
 * hands an index and a path to the PathCallback built around this layout.
 */
package sticker.layout.grid.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xyz.soltetix.CollageItem;
import xyz.soltetix.ConfigList;
import xyz.soltetix.DeleteClickListener;
import xyz.soltetix.IntListener;
import xyz.soltetix.PathCallback;
import xyz.soltetix.PosterTemplate;
import xyz.soltetix.StickerItem;
import xyz.soltetix.UriChangeListener;
import xyz.soltetix.ViewLayoutCallback;

/**
 * A poster with its photos: one slot per cell of the template, the poster art over them. A tap
 * on a slot marks it (secondView) and shows the button (firstView) that asks the listener for
 * another photo for it.
 */
public class StickerLayout extends FrameLayout {
    /**
     * One entry per template slot, in slot order, kept index-aligned with uriList.
     */
    public List<StickerItem> items = new ArrayList<>();
    public View firstView;
    public View secondView;
    public Rect lastRect;
    /**
     * Keyed by Rect; cleared together with lastRect on every loadTemplate.
     */
    public Map<Rect, Integer> rectCounts = new HashMap<>();
    /**
     * Photo path per slot, parallel to items; an entry is null when loadTemplate got no photos.
     */
    private final List<String> uriList = new ArrayList<>();
    /**
     * Cleared on every loadTemplate and otherwise reached from other classes through getViewList.
     */
    private final List<View> viewList = new ArrayList<>();
    private final PathCallback pathCallback = new UriChangeListener(this);
    private IntListener listener;
    /**
     * -1 means no slot is selected; loadTemplate puts it back to -1.
     */
    private int selectedIndex = -1;

    public StickerLayout(Context context) {
        super(context);
        // The replace button shows the gallery icon over a mostly opaque dark grey (alpha 0xCC of
        // 0xFF), so it stays visible on any photo.
        ImageView replace = new ImageView(context);
        replace.setImageResource(android.R.drawable.ic_menu_gallery);
        replace.setBackgroundColor(0xCC303030);
        replace.setOnClickListener(new DeleteClickListener(this));
        firstView = replace;
        GradientDrawable mark = new GradientDrawable();
        // The border width is 3 dp in pixels, for example 6 px at density 2.0; only a stroke is
        // set, so the photo under the mark shows through.
        mark.setStroke((int) (3 * getResources().getDisplayMetrics().density), Color.YELLOW);
        secondView = new View(context);
        secondView.setBackground(mark);
    }

    public void setListener(IntListener listener) {
        this.listener = listener;
    }

    public static IntListener getListener(StickerLayout layout) {
        return layout.listener;
    }

    public static int getSelectedIndex(StickerLayout layout) {
        return layout.selectedIndex;
    }

    public static void setSelectedIndex(StickerLayout layout, int index) {
        layout.selectedIndex = index;
    }

    public static List<String> getUriList(StickerLayout layout) {
        return layout.uriList;
    }

    public static List<View> getViewList(StickerLayout layout) {
        return layout.viewList;
    }

    /** Places the mark over the slot and the button in its middle. */
    public static void updateRect(StickerLayout layout, Rect rect) {
        // The mark covers the rectangle exactly, placed by margins from the layout's top-left
        // corner.
        LayoutParams mark = new LayoutParams(rect.width(), rect.height());
        mark.leftMargin = rect.left;
        mark.topMargin = rect.top;
        layout.secondView.setLayoutParams(mark);
        // The button is a square a third of the shorter side, centred on the rectangle. For
        // 300x240 at (30,60): side 80, left 180-40=140, top 180-40=140.
        int side = Math.min(rect.width(), rect.height()) / 3;
        LayoutParams button = new LayoutParams(side, side);
        button.leftMargin = rect.centerX() - side / 2;
        button.topMargin = rect.centerY() - side / 2;
        layout.firstView.setLayoutParams(button);
    }

    /** Puts the photo into the slot. */
    public void setPhoto(int index, String path) {
        pathCallback.onPhotoChosen(index, path);
    }

    /**
     * Lays the photos into the template's slots at the given size (photos repeat when there are
     * more slots than photos), with the poster art on top.
     */
    public void loadTemplate(PosterTemplate template, Point size, ArrayList<String> photos) {
        // Resets the per-template lists, the selection, lastRect and rectCounts before the new
        // slots are laid out.
        items.clear();
        uriList.clear();
        viewList.clear();
        selectedIndex = -1;
        lastRect = null;
        rectCounts.clear();
        // The layout takes exactly the requested pixel size and is centred in its parent.
        setLayoutParams(new LayoutParams(size.x, size.y, Gravity.CENTER));
        for (int i = 0; i < template.slots.size(); i++) {
            ConfigList cell = template.slots.get(i);
            // The returned RectF is used as the slot's pixel box: its size becomes the child size
            // and its left and top become the margins, each truncated to int.
            RectF bounds = new CollageItem(null, cell.getEntries(), null).bounds(size.x, size.y);
            StickerItem item = new StickerItem(getContext());
            LayoutParams params = new LayoutParams((int) bounds.width(), (int) bounds.height());
            params.leftMargin = (int) bounds.left;
            params.topMargin = (int) bounds.top;
            addView(item, params);
            // Photos repeat by index modulo their count: 5 slots and 2 photos give photos
            // 0,1,0,1,0. An empty list leaves every slot with null.
            String photo = photos.isEmpty() ? null : photos.get(i % photos.size());
            items.add(item);
            uriList.add(photo);
            item.setUri(photo);
            item.setRectCallback(new ViewLayoutCallback(this, item));
        }
        // Added after all slots, so the FrameLayout draws the frame over them, stretched by FIT_XY
        // to the layout's size.
        ImageView frame = new ImageView(getContext());
        frame.setScaleType(ImageView.ScaleType.FIT_XY);
        frame.setImageBitmap(template.loadFrame());
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
