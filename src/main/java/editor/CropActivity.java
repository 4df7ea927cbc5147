/*
 * Crop screen for a bitmap that is handed over through the static setSourceBitmap before launch.
 * onCreate binds the views, fills the shared ratio list, builds the aspect-ratio popup, attaches
 * listeners and prepares the exit dialog. Confirm passes the crop view's bitmap to
 * PhotoEditFragment and finishes with RESULT_OK. Back and the back button open the exit dialog
 * instead of closing. The static getters let the separate listener classes reach this instance's
 * dialog, popup, adapter and crop views.
 */
package editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.photo.editor.camrot.R;

import crop.view.layout.CropView;

import crop.widget.overlay.view.OverlayView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import crop.image.gesture.GestureCropImageView;

import crop.widget.wheel.RotationWheelView;

import xyz.soltetix.AspectRatioAdapter;
import xyz.soltetix.AspectRatioSelectListener;
import xyz.soltetix.BaseActivity;
import xyz.soltetix.CropGestureListener;
import xyz.soltetix.DismissAndFinishListener;
import xyz.soltetix.DismissDialogClickListener;
import xyz.soltetix.DismissOtherDialogListener;
import xyz.soltetix.DensityUtils;
import xyz.soltetix.EditDialog;
import xyz.soltetix.EditDialogBuilder;
import xyz.soltetix.PhotoEditFragment;
import xyz.soltetix.RatioItem;
import xyz.soltetix.RotateGestureListener;
import xyz.soltetix.StringConstants3;

public class CropActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Parallel to ratioNames. initRatios walks this array's length and indexes both arrays, so
     * both must keep the same number of entries (six each here).
     */
    private static int[] ratioIconIds = new int[]{
            R.drawable.lg,
            R.drawable.lb,
            R.drawable.lc,
            R.drawable.lf,
            R.drawable.le,
            R.drawable.ld,
    };
    private static String[] ratioNames = new String[]{
            StringConstants3.FIRST_RATIO_NAME,
            StringConstants3.SECOND_RATIO_NAME,
            StringConstants3.THIRD_RATIO_NAME,
            StringConstants3.FOURTH_RATIO_NAME,
            StringConstants3.FIFTH_RATIO_NAME,
            StringConstants3.SIXTH_RATIO_NAME
    };
    /**
     * The list is static, so it outlives any one activity. initRatios fills it anew on every
     * onCreate.
     */
    private static List<RatioItem> ratioItems = new ArrayList<>();
    /**
     * Static, so it must be set before launch for onCreate to load it. It stays set for later
     * instances.
     */
    private static Bitmap sourceBitmap;
    private RotationWheelView rotationWheel;
    private ImageView backButton;
    private TextView angleText;
    private ImageView confirmButton;
    private ImageView ratioButton;
    private ImageView rotateButton;
    private CropView cropView;
    private GestureCropImageView cropImageView;
    private OverlayView overlayView;
    private PopupWindow ratioPopup;
    private ViewGroup decorView;
    private View dialogView;
    private TextView dialogTextFirst;
    private TextView dialogTextSecond;
    private EditDialog dialog;
    private AspectRatioAdapter ratioAdapter;
    private RecyclerView ratioList;
    private ImageView popupCloseButton;

    private void initDialog() {
        // The view is inflated here but attached to the dialog only in onBackPressed, after show.
        dialogView = LayoutInflater.from(this).inflate(R.layout.b1, null);
        TextView cancelButton = (TextView) dialogView.findViewById(R.id.jc);
        dialogTextFirst = (TextView) dialogView.findViewById(R.id.ja);
        dialogTextFirst.setText(StringConstants3.EXIT_DIALOG_FIRST_TEXT);
        dialogTextSecond = (TextView) dialogView.findViewById(R.id.jb);
        dialogTextSecond.setText(StringConstants3.EXIT_DIALOG_SECOND_TEXT);
        cancelButton.setOnClickListener(new DismissDialogClickListener(this));
        TextView exitButton = (TextView) dialogView.findViewById(R.id.jd);
        exitButton.setOnClickListener(new DismissAndFinishListener(this));
        dialog = new EditDialogBuilder(this).build();
    }


    private void showRatioPopup() {
        // The popup is anchored to the decor view's first child at the bottom, and spans the full
        // width set in initPopup.
        ratioPopup.showAtLocation(decorView.getChildAt(0), Gravity.BOTTOM, 0, 0);
    }

    private void initPopup() {
        ratioPopup = new PopupWindow();
        View contentView = LayoutInflater.from(this).inflate(R.layout.eg, null);
        // Because the popup is focusable and outside-touchable and has a background, a touch
        // outside it can dismiss it.
        ratioPopup.setFocusable(true);
        ratioPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.l_));
        ratioPopup.setOutsideTouchable(true);
        ratioPopup.setContentView(contentView);
        ratioPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        ratioPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ratioPopup.setAnimationStyle(R.style.kb);
        popupCloseButton = (ImageView) contentView.findViewById(R.id.sg);
        ratioList = (RecyclerView) contentView.findViewById(R.id.sh);
        popupCloseButton.setOnClickListener(new DismissOtherDialogListener(this));
        // Three columns, so the six ratios fill two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        ratioList.setLayoutManager(layoutManager);
        ratioList.setClickable(true);
        ratioAdapter = new AspectRatioAdapter(this, this);
        ratioAdapter.setItemSelectListener(new AspectRatioSelectListener(this));
        ratioList.setAdapter(ratioAdapter);
    }

    private void showAngle(float angle) {
        // Uses one decimal in the device locale. 12.345 shows as "12.3°", or "12,3°" in
        // comma-decimal locales.
        angleText.setText(String.format(Locale.getDefault(), "%.1f°", angle));
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, CropActivity.class);
        // Request code 100 brings the result back to the caller's onActivityResult. The Fragment
        // overload below delivers it to the fragment instead.
        activity.startActivityForResult(intent, 100);
    }

    public static void launch(Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), CropActivity.class), 100);
    }

    public static void setSourceBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
    }

    private void initRatios() {
        // Clearing first keeps repeated onCreate calls from appending duplicate items to the
        // static list.
        ratioItems.clear();
        for (int i = 0; i < ratioIconIds.length; i++) {
            RatioItem item = new RatioItem();
            // Only the first ratio starts selected.
            item.selected = i == 0;
            item.iconId = ratioIconIds[i];
            item.name = ratioNames[i];
            ratioItems.add(item);
        }
    }

    private void setListeners() {
        confirmButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        ratioButton.setOnClickListener(this);
        rotateButton.setOnClickListener(this);
        rotationWheel.setScrollingListener(new CropGestureListener(this));
        cropImageView.setTransformImageListener(new RotateGestureListener(this));
    }

    @Override public void onBackPressed() {
        // The dialog is shown before its content and width are set. super.onBackPressed is never
        // called, so the back key alone does not finish the activity.
        dialog.show();
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog width is fixed at 340 dp converted to pixels. The height is left as the
        // window's own.
        params.width = DensityUtils.dpToPx(this, 340);
        window.setAttributes(params);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            // These ids match the buttons bound in onCreate: gf is confirm, ge is back, gk is
            // ratio, and gi is rotate.
            case R.id.gf:
                // The bitmap goes to PhotoEditFragment through a static setter, not through the
                // result Intent. So the caller must read it from there after RESULT_OK.
                PhotoEditFragment.setOriginalBitmap(cropImageView.getBitmap());
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.ge:
                onBackPressed();
                break;
            case R.id.gk:
                showRatioPopup();
                break;
            case R.id.gi:
                // Each tap turns the image a further 90 degrees counter-clockwise.
                cropImageView.rotateByAngle(-90);
                break;
            default:
                break;
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a9);
        cropView = (CropView) findViewById(R.id.gg);
        confirmButton = (ImageView) findViewById(R.id.gf);
        backButton = (ImageView) findViewById(R.id.ge);
        angleText = (TextView) findViewById(R.id.gh);
        rotationWheel = (RotationWheelView) findViewById(R.id.gj);
        ratioButton = (ImageView) findViewById(R.id.gk);
        rotateButton = (ImageView) findViewById(R.id.gi);
        // The crop image and overlay views belong to cropView, so they are fetched only after
        // cropView is found.
        cropImageView = cropView.getCropImageView();
        cropImageView.setScaleEnabled(true);
        overlayView = cropView.getOverlayView();
        overlayView.setFreestyleCropEnabled(true);
        // Loads whatever setSourceBitmap stored last.
        cropImageView.setImageBitmap(sourceBitmap);
        decorView = (ViewGroup) getWindow().getDecorView();
        // initRatios refills the shared list before initPopup creates the adapter. initDialog must
        // run before any back press, because onBackPressed uses dialog directly.
        initRatios();
        initPopup();
        setListeners();
        initDialog();
    }


    public static EditDialog getDialog(CropActivity activity) {
        return activity.dialog;
    }

    public static OverlayView getOverlayView(CropActivity activity) {
        return activity.overlayView;
    }

    public static void setAngle(CropActivity activity, float angle) {
        activity.showAngle(angle);
    }

    public static int[] getRatioIcons() {
        return ratioIconIds;
    }

    public static String[] getRatioNames() {
        return ratioNames;
    }

    public static AspectRatioAdapter getRatioAdapter(CropActivity activity) {
        return activity.ratioAdapter;
    }

    public static GestureCropImageView getCropImageView(CropActivity activity) {
        return activity.cropImageView;
    }

    public static PopupWindow getRatioPopup(CropActivity activity) {
        return activity.ratioPopup;
    }

    /**
     * Returns the shared static list itself as a raw List, so callers see and change the same
     * items.
     */
    public static List getRatioItems() {
        return ratioItems;
    }
}
