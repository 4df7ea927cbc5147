/*
 * RATIOS is indexed by the tapped position, so RatioStore's item order must match it. After a tap,
 * exactly one RatioItem has selected set, and the crop view is refitted before the grid redraws
 * and the popup closes.
 */
package xyz.soltetix;

import java.util.List;

import editor.CropActivity;
import ratio.RatioStore;

/** A tap on a ratio: sets the frame to it, moves the selection there and closes the popup. */
public class AspectRatioSelectListener implements PositionCallback {

    /** Width over height, parallel to the crop screen's ratio names; 0 is the picture's own. */
    private static final float[] RATIOS = {0f, 1f, 3f / 4f, 4f / 3f, 9f / 16f, 16f / 9f};

    final CropActivity activity;

    public AspectRatioSelectListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPosition(int position) {
        List<RatioItem> items = RatioStore.getRatioItems();
        for (int i = 0; i < items.size(); i++) {
            items.get(i).selected = i == position;
        }
        // Position 2 gives 0.75 (3:4); a position of 6 or more throws
        // ArrayIndexOutOfBoundsException.
        CropActivity.getCropImageView(activity).setTargetAspectRatio(RATIOS[position]);
        CropActivity.getCropImageView(activity).setImageToWrapCropBounds();
        CropActivity.getRatioAdapter(activity).notifyDataSetChanged();
        CropActivity.getRatioPopup(activity).dismiss();
    }
}
