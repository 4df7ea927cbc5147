/*
 * Runs a single-photo editor with filter, text, sticker, graffiti and adjust modes, all working on
 * the static sourceBitmap. onCreateView finds the views, bindListeners attaches the helper
 * listener classes that call back into package-visible members, and setupBottomBar enters filter
 * mode. applyMode shows the panel for a mode. Edits raise the bottom bar through showBottomBar and
 * the editPending flag, and applyEdit folds the result into sourceBitmap. confirmEdit applies any
 * pending edit and queues saveTask on the "saveBitmap" executor.
 */
package xyz.soltetix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bar.bottom.BottomActionBar;

import app.camera.main.CameraApplication;

import com.bcweneri.molop.camrot.R;

import photo.widget.PhotoView;

import filter.FilterListView;

import app.graffiti.menu.GraffitiMenu;

import editor.adjust.ui.view.ImageAdjustView;

import java.util.List;

import main.MainActivity;

import menu.BottomMenu;

import render.ScaleImageView;

import camera.ui.list.panel.ListPanelView;

import panel.SubPanelView;

public class PhotoEditFragment extends BaseEditFragment implements View.OnClickListener, EditorCallback {
    /**
     * Shared by every instance and by the listener classes. applyEdit replaces it with each
     * composited result, and releaseBitmap recycles it.
     */
    public static Bitmap sourceBitmap;
    PaintPanel textColorPanel;
    /**
     * Set by showBottomBar when it raises the bar. It is cleared by applyMode, confirmEdit, the
     * dialog branch of onClick and BottomActionListener.
     */
    boolean editPending;
    private CameraApplication app;
    private SubPanelView textIconView;
    private ImageView modeIcon;
    ScaleImageView photoView;
    /**
     * Posted to the "saveBitmap" executor by prepareSave.
     */
    Runnable saveTask = new PhotoSaveTask(this);
    private ImageView confirmButton;
    StickerPicker graffitiPanel;
    PaintPanel brushColorPanel;
    PhotoView editorView;
    private ListPanelView stickerList;
    OverlayPanel fontPanel;
    /**
     * Application state that prepareSave copies just before it queues saveTask.
     */
    public int themeIndex;
    public BottomMenu bottomBar;
    EditorPresenter2 presenter;
    ColorPanel textPanel;
    ImageAdjustView adjustView;
    public BottomActionBar bottomActionBar;
    private View dialogView;
    public View proBanner;
    EditDialog dialog;
    ColorPicker effectPanel;
    GraffitiMenu graffitiView;
    /**
     * The mode last passed to applyMode, null before the first call. applyEdit and
     * BottomActionListener branch on it.
     */
    FunctionMode functionMode;
    private View unusedView;
    private FilterListView filterPanel;

    public PhotoEditFragment() {
    }

    private void prepareSave() {
        // themeIndex is refreshed from the application state before the save is queued.
        app = (CameraApplication) getActivity().getApplication();
        themeIndex = app.getState();
        ExecutorRegistry.getExecutor("saveBitmap").remove(saveTask);
        ExecutorRegistry.getExecutor("saveBitmap").post(saveTask);
    }

    /**
     * Must run after onCreateView has found every view. It also creates the popup panels that
     * listeners such as FontSelectListener and StickerEditListener later show and hide.
     */
    private void bindListeners() {
        Analytics.stop();
        filterPanel.setFilters(FilterUtils.loadFilters(this.getContext()));
        filterPanel.setOnFilterSelectedListener(new FilterPickListener(this));
        Analytics.start();
        effectPanel = new ColorPicker(getContext());
        stickerList.setOnItemClickListener(new StickerItemClickListener(this));
        effectPanel.setListener(new ColorPickListener(this));
        graffitiPanel = new StickerPicker(getContext());
        // brushColorPanel and textColorPanel are both PaintPanel, told apart by the mode each is
        // built with.
        brushColorPanel = new PaintPanel(getContext(), FunctionMode.MODE_FUNCTION_GRAFFITI);
        graffitiView.setOnGraffitiIconClickListener(new GraffitiIconClickListener(this));
        // getList may return null, in which case no click listener is attached.
        if (graffitiPanel.getList() != null) {
            graffitiPanel.getList().setOnItemClickListener(new GraffitiItemClickListener(this));
        }
        brushColorPanel.setListener(new GraffitiColorListener(this));
        editorView.setOnFlagsChangedListener(new GraffitiEditListener(this));
        textColorPanel = new PaintPanel(getContext(), FunctionMode.MODE_FUNCTION_TEXT);
        fontPanel = new OverlayPanel(getActivity());
        textPanel = new ColorPanel(getActivity());
        textIconView.setTextIconClickListener(new TextIconClickListener(this));
        textPanel.setTextListener(new TextInputListener2(this));
        textPanel.setListener(new TextPanelListener(this));
        textColorPanel.setListener(new TextColorListener(this));
        editorView.setOnTextViewClickListener(new StickerEditListener(this));
        fontPanel.setListener(new FontSelectListener(this));
        editorView.setOnGraffitiStartEditListener(new GraffitiStartListener(this));
        editorView.setOnStickerEditStateChangeListener(new StickerStateListener(this));
        bottomBar.setOnBottomClickListener(new BottomActionListener(this));
        adjustView.setOnAdjustViewListener(new AdjustViewListener(this));
    }

    /**
     * Only swaps the reference; the previous bitmap is left as it was.
     */
    public static void setOriginalBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
    }

    /**
     * Entering filter mode here also sets functionMode, which onCreateView applies again after
     * setupDialog.
     */
    private void setupBottomBar() {
        bottomActionBar.setOnBottomActionBarItemClick(new BottomBarListener(this));
        Analytics.start();
        switchFunction(FunctionMode.MODE_FUNCTION_FILTER);
    }

    private void showPhoto() {
        // Does nothing when there is no usable bitmap or view, for example after releaseBitmap has
        // cleared the bitmap.
        if (sourceBitmap != null && !sourceBitmap.isRecycled() && this.editorView != null) {
            this.editorView.setPhotoView(sourceBitmap);
            photoView.setImage(sourceBitmap, ScaleMode.CENTER_INSIDE);
        }

    }

    private void setupDialog() {
        // dialogView is inflated once here, and showDialog sets it as the dialog's content on
        // every show.
        dialogView = LayoutInflater.from(this.getContext()).inflate(R.layout.b1, null);
        ((TextView) dialogView.findViewById(R.id.jc)).setOnClickListener(new FirstDialogButtonListener(this));
        ((TextView) dialogView.findViewById(R.id.jd)).setOnClickListener(new SecondDialogButtonListener(this));
        dialog = (new EditDialogBuilder(this.getContext())).create();
    }

    /**
     * Shows the bar only once. Later calls do nothing until applyMode, onClick, confirmEdit or the
     * listeners clear editPending.
     */
    final void showBottomBar() {
        if (!editPending) {
            bottomBar.setVisibility(View.VISIBLE);
            editPending = true;
        }

    }

    public static void releaseBitmap() {
        // Static, so clearing sourceBitmap affects every instance and every listener that reads
        // it; showPhoto then does nothing until a new bitmap is set.
        ExecutorRegistry.getExecutor("renderOriginImage").quit();
        if (sourceBitmap != null) {
            if (!sourceBitmap.isRecycled()) {
                sourceBitmap.recycle();
                sourceBitmap = null;
            }

            System.gc();
        }

    }

    final void switchFunction(FunctionMode mode) {
        if (this.bottomBar != null) {
            this.bottomBar.setFunctionType(mode);
        }

        // mode must not be null, because a switch on a null enum throws. Every mode goes through
        // applyMode, and filter, sticker and graffiti also start, stop or reset Analytics.
        switch(mode) {
            case MODE_FUNCTION_FILTER:
                applyMode(mode);
                Analytics.start();
                return;
            case MODE_FUNCTION_TEXT:
                applyMode(mode);
                return;
            case MODE_FUNCTION_STICKER:
                applyMode(mode);
                Analytics.stop();
                return;
            case MODE_FUNCTION_EDIT:
                applyMode(mode);
                return;
            case MODE_FUNCTION_GRAFFITI:
                Analytics.reset();
                applyMode(mode);
            default:
        }
    }

    @Override
    public void onStickersLoaded(List<Device2> list) {
        // Fills the sticker panel with the list the presenter loaded.
        stickerList.setData(list);
    }

    public void applyMode(FunctionMode mode) {
        // functionMode is stored even when mode or editorView is null, but then nothing else
        // changes.
        functionMode = mode;
        if (mode != null && this.editorView != null) {
            this.updateFunctionType(mode);
            editorView.setEditMode(mode);
            // A mode switch clears editPending, so the next edit can show the bottom bar again.
            editPending = false;
            // Each mode shows its own panel and hides the others. Only filter mode touches
            // photoView: it shows photoView and reloads it from sourceBitmap, so the other modes
            // leave photoView's visibility unchanged.
            switch(mode) {
                case MODE_FUNCTION_FILTER:
                    stickerList.setVisibility(View.GONE);
                    graffitiView.setVisibility(View.GONE);
                    filterPanel.setVisibility(View.VISIBLE);
                    textIconView.setVisibility(View.GONE);
                    adjustView.setVisibility(View.GONE);
                    photoView.setVisibility(View.VISIBLE);
                    photoView.setImage(sourceBitmap, ScaleMode.CENTER_INSIDE);
                    photoView.requestLayout();
                    modeIcon.setImageResource(R.drawable.qj);
                    Analytics.mark("-2");
                    return;
                case MODE_FUNCTION_TEXT:
                    stickerList.setVisibility(View.GONE);
                    graffitiView.setVisibility(View.GONE);
                    filterPanel.setVisibility(View.GONE);
                    textIconView.setVisibility(View.VISIBLE);
                    adjustView.setVisibility(View.GONE);
                    modeIcon.setImageResource(R.drawable.qm);
                    return;
                case MODE_FUNCTION_STICKER:
                    stickerList.setVisibility(View.VISIBLE);
                    graffitiView.setVisibility(View.GONE);
                    filterPanel.setVisibility(View.GONE);
                    textIconView.setVisibility(View.GONE);
                    adjustView.setVisibility(View.GONE);
                    modeIcon.setImageResource(R.drawable.ql);
                    return;
                case MODE_FUNCTION_GRAFFITI:
                    Analytics.start();
                    stickerList.setVisibility(View.GONE);
                    graffitiView.setVisibility(View.VISIBLE);
                    filterPanel.setVisibility(View.GONE);
                    textIconView.setVisibility(View.GONE);
                    adjustView.setVisibility(View.GONE);
                    modeIcon.setImageResource(R.drawable.qk);
                    return;
                case MODE_FUNCTION_EDIT:
                    stickerList.setVisibility(View.GONE);
                    graffitiView.setVisibility(View.GONE);
                    filterPanel.setVisibility(View.GONE);
                    textIconView.setVisibility(View.GONE);
                    adjustView.setVisibility(View.VISIBLE);
                    // The adjust view receives the current shared bitmap each time edit mode is
                    // entered.
                    adjustView.setBitmap(sourceBitmap);
                    modeIcon.setImageResource(R.drawable.jj);
                    Analytics.mark("4");
                default:
            }
        }
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadEnd() {
    }

    /**
     * The pending edit is applied only when editPending is set. The save is queued in either
     * case.
     */
    public void confirmEdit() {
        if (editPending) {
            applyEdit();
        }

        Analytics.stop();
        prepareSave();
        // The flag is cleared after the save is queued, whether or not an edit was applied.
        editPending = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two checks are independent, so one result with code 9527 and RESULT_OK both reloads
        // the presenter and refreshes the adjust view and the editor from sourceBitmap.
        if (requestCode == 9527) {
            this.presenter.load();
        }

        if (resultCode == Activity.RESULT_OK) {
            adjustView.setBitmap(sourceBitmap);
            this.editorView.refresh();
        }

    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored while the bottom bar is visible, that is, while a pending edit waits
        // for BottomActionListener to apply or discard it.
        if (this.bottomBar.getVisibility() != View.VISIBLE) {
            // modeIcon's id confirms and queues the save, and confirmButton's id opens the dialog
            // and drops the pending flag.
            switch(view.getId()) {
                case R.id.o0:
                    confirmEdit();
                    return;
                case R.id.o_:
                    showDialog();
                    editPending = false;
                    return;
                default:
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: views are found first, because bindListeners needs them, showPhoto paints
        // sourceBitmap, and setupBottomBar enters filter mode, which reads the panels.
        View view = inflater.inflate(R.layout.cr, null);
        this.editorView = (PhotoView) view.findViewById(R.id.n_);
        stickerList = (ListPanelView) view.findViewById(R.id.o3);
        graffitiView = (GraffitiMenu) view.findViewById(R.id.o4);
        this.textIconView = (SubPanelView) view.findViewById(R.id.o5);
        this.unusedView = view.findViewById(R.id.o9);
        this.confirmButton = (ImageView) view.findViewById(R.id.o_);
        this.modeIcon = (ImageView) view.findViewById(R.id.o0);
        this.filterPanel = (FilterListView) view.findViewById(R.id.o6);
        this.photoView = (ScaleImageView) view.findViewById(R.id.g3);
        this.adjustView = (ImageAdjustView) view.findViewById(R.id.o8);
        this.bottomActionBar = (BottomActionBar) view.findViewById(R.id.o1);
        this.bottomBar = (BottomMenu) view.findViewById(R.id.o7);
        this.proBanner = view.findViewById(R.id.nm);
        // The icon row is the editor screen's; this fragment uses the labelled bar o1.
        view.findViewById(R.id.editor_tools).setVisibility(View.GONE);
        this.bindListeners();
        this.showPhoto();
        this.setupBottomBar();
        this.setupDialog();
        if (!(this.getContext() instanceof MainActivity)) {
            this.proBanner.setVisibility(View.VISIBLE);
        }

        // At this point functionMode holds the filter mode that setupBottomBar set.
        this.applyMode(functionMode);
        this.confirmButton.setOnClickListener(this);
        this.modeIcon.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroy() {
        // presenter is null if onViewCreated never ran.
        if (this.presenter != null) {
            this.presenter.detach();
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // A panel is null when the view was never built far enough to create it.
        if (stickerList != null) {
            stickerList.release();
        }

        if (fontPanel != null) {
            fontPanel.loader.cancel();
        }

        if (brushColorPanel != null) {
            brushColorPanel.release();
        }

        if (this.textColorPanel != null) {
            this.textColorPanel.release();
        }

        Analytics.reset();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Repaints from sourceBitmap on becoming visible, which picks up any bitmap set while
        // hidden.
        if (!hidden) {
            this.showPhoto();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.reset();
        // The presenter is created after the view exists, so onStickersLoaded can fill stickerList.
        this.presenter = new EditorPresenter2();
        this.presenter.attach(this);
        this.presenter.load();
    }

    /**
     * Null-safe, so it does no harm before the bar is found.
     */
    public void updateFunctionType(FunctionMode mode) {
        if (this.bottomBar != null) {
            this.bottomBar.setFunctionType(mode);
        }

    }

    public void applyEdit() {
        // In edit mode only the adjust view is reset, and the bar keeps its visibility.
        if (functionMode == FunctionMode.MODE_FUNCTION_EDIT) {
            adjustView.resetAll();
        } else {
            if (this.functionMode == FunctionMode.MODE_FUNCTION_FILTER) {
                // The filtered bitmap is delivered to FilterResultCallback, and the bar below is
                // hidden right after the request is made.
                photoView.requestBitmap(new FilterResultCallback(this));
            } else {
                // The result must be taken before clearLayers, or the overlays would be lost
                // from it.
                Bitmap bitmap = this.editorView.getResultBitmap();
                photoView.setImage(bitmap, ScaleMode.CENTER_INSIDE);
                this.editorView.clearLayers();
                // The composite becomes both the shared sourceBitmap and the editor's base photo,
                // so later edits build on it.
                setOriginalBitmap(bitmap);
                this.editorView.setPhotoView(bitmap);
            }

            bottomBar.setVisibility(View.GONE);
        }
    }

    public void showDialog() {
        // Content is set after show and reuses the dialogView inflated by setupDialog.
        dialog.show();
        dialog.setContentView(dialogView);
    }
}
