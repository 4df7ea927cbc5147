/*
 * Hosts a photo editing screen in a RelativeLayout. Construction inflates the layout, attaches a
 * presenter, loads the shared source bitmap into a PhotoView and a GL preview, and wires each tool
 * button and panel to a listener object built with this editor. setFunctionMode shows exactly one
 * tool panel per mode, and shows the GL preview only for filters. The static
 * PhotoEditFragment.sourceBitmap is the image the tools start from, and cancelEdit may replace it
 * with the flattened result. The panelShown flag decides whether cancelEdit discards or keeps
 * work, and events leave through an optional EventListener proxy.
 */
package app.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bcweneri.molop.camrot.R;

import app.gl.GlRenderView;
import app.graffiti.menu.GraffitiMenu;

import photo.widget.PhotoView;

import panel.SubPanelView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import menu.BottomMenu;

import camera.ui.list.panel.ListPanelView;

import filter.FilterListView;

import editor.adjust.ui.view.ImageAdjustView;

import xyz.soltetix.AndroidScheduler;
import xyz.soltetix.BackToHomeListener;
import xyz.soltetix.BitmapCallback3;
import xyz.soltetix.PhotoEditFragment;
import xyz.soltetix.ClearListener;
import xyz.soltetix.ColorChangeCallback;
import xyz.soltetix.ColorPanel;
import xyz.soltetix.ColorPicker;
import xyz.soltetix.DensityUtils;
import xyz.soltetix.DismissClickListener;
import xyz.soltetix.EditDialog;
import xyz.soltetix.EditDialogBuilder;
import xyz.soltetix.EditEvent;
import xyz.soltetix.FunctionMode;
import xyz.soltetix.EditFunctionClickListener;
import xyz.soltetix.EditorActionListener;
import xyz.soltetix.EditorCallback;
import xyz.soltetix.EditorPresenter2;
import xyz.soltetix.EventListener;
import xyz.soltetix.EventTracker2;
import xyz.soltetix.ExecutorRegistry;
import xyz.soltetix.FileSaveCallback;
import xyz.soltetix.FilterModeClickListener;
import xyz.soltetix.FilterSelectListener2;
import xyz.soltetix.FilterUtils;
import xyz.soltetix.FontLoader;
import xyz.soltetix.FontSizeListener;
import xyz.soltetix.GraffitiModeClickListener;
import xyz.soltetix.ImageLoadCallback;
import xyz.soltetix.ImageSource;
import xyz.soltetix.IoScheduler;
import xyz.soltetix.LoadImageTask;
import xyz.soltetix.ModeChangeListener;
import xyz.soltetix.OverlayPanel;
import xyz.soltetix.PaintPanel;
import xyz.soltetix.PrefKeys;
import xyz.soltetix.SaveImageTask;
import xyz.soltetix.SettingsStore;
import xyz.soltetix.ScaleMode;
import xyz.soltetix.StatsLogger;
import xyz.soltetix.StickerFlagListener;
import xyz.soltetix.StickerModeClickListener;
import xyz.soltetix.StickerPicker;
import xyz.soltetix.StickerPositionListener;
import xyz.soltetix.StickerSelectListener;
import xyz.soltetix.StringConstants3;
import xyz.soltetix.TextColorListener2;
import xyz.soltetix.TextInputListener3;
import xyz.soltetix.TextInputListener4;
import xyz.soltetix.TextModeClickListener;
import xyz.soltetix.TextOptionListener;
import xyz.soltetix.TypefaceListener;
import xyz.soltetix.ToggleViewListener;
import xyz.soltetix.ToolbarItemListener;
import xyz.soltetix.DismissListener;
import xyz.soltetix.Analytics;
import xyz.soltetix.Device2;

import app.camera.main.CameraApplication;

public class EditorView extends RelativeLayout implements
		View.OnClickListener, EditorCallback {
	public View progressView;
	private GlRenderView glView;
	public int maxSize;
	private String imagePath;
	private PhotoView photoView;
	/**
	 * One SaveImageTask instance bound to this editor. registerRefresh cancels it on the
	 * editor-save executor and posts it again, so the same runnable object is reused on every
	 * reset.
	 */
	Runnable refreshTask = new SaveImageTask(this);
	private Context appContext;
	/**
	 * The current tool, or null when none is active. cancelEdit's discard path sets it to null,
	 * and applyFunctionMode does nothing while it is null.
	 */
	private FunctionMode mode;
	private View rootView;
	private View mainView;
	public BottomMenu bottomMenu;
	private View dialogView;
	EditorPresenter2 presenter;
	private RelativeLayout mainLayout;
	/**
	 * Set to true by showBottomMenu. setFunction, setFunctionMode, resetPanels and the info button
	 * clear it. cancelEdit keeps the current result when it is true and discards changes when it
	 * is false.
	 */
	private boolean panelShown;
	private RelativeLayout pageLayout;
	private ImageButton backButton;
	private ImageButton textButton;
	private ImageButton stickerButton;
	private ImageButton filterButton;
	private ImageButton infoButton;
	private ImageButton graffitiButton;
	private ImageButton editButton;
	private FilterListView filterPanel;
	private ImageAdjustView adjustView;
	private EditDialog dialog;
	ListPanelView stickerList;
	/**
	 * When true, the next onStickersLoaded refreshes the sticker list items and then clears this
	 * flag.
	 */
	public boolean stickerPending;
	SubPanelView textIconView;
	private StickerPicker stickerPicker;
	private PaintPanel graffitiPanel;
	private PaintPanel textPanel;
	private OverlayPanel overlayPanel;
	private ColorPanel colorPanel;
	private GraffitiMenu graffitiView;
	private ModeChangeListener functionListener;
	/**
	 * Receives EditEvents from dispatchEvent; while it is null, events are dropped.
	 */
	EventListener proxy;
	private ColorPicker colorPicker;

	public static void refreshMode(EditorView editor) {
		editor.applyFunctionMode();

	}

	/**
	 * Views are looked up before anything uses them: updatePhoto needs photoView and glView, and
	 * bindListeners needs every panel. At this point mode is still null, so switchFunction(null)
	 * only stores null and returns before touching any panel, and no listener is notified because
	 * none is set yet.
	 */
	private void initViews() {
		rootView = LayoutInflater.from(appContext).inflate(R.layout.cr, null);
		mainLayout = (RelativeLayout) rootView.findViewById(R.id.l0);
		pageLayout = (RelativeLayout) rootView.findViewById(R.id.o2);
		stickerButton = (ImageButton) rootView.findViewById(R.id.ns);
		textButton = (ImageButton) rootView.findViewById(R.id.nw);
		filterButton = (ImageButton) rootView.findViewById(R.id.np);
		graffitiButton = (ImageButton) rootView.findViewById(R.id.nu);
		editButton = (ImageButton) rootView.findViewById(R.id.ny);
		// The labelled bar o1 is the fragment editor's; this screen uses the icon row. o1 stays laid out, so the panels end above o7.
		rootView.findViewById(R.id.o1).setVisibility(View.INVISIBLE);

		// photo
		photoView = (PhotoView) rootView.findViewById(R.id.n_);

		stickerList = (ListPanelView) rootView.findViewById(R.id.o3);

		// text
		textIconView = (SubPanelView) rootView.findViewById(R.id.o5);
		graffitiView = (GraffitiMenu) rootView.findViewById(R.id.o4);
		mainView = rootView.findViewById(R.id.o9);
		infoButton = (ImageButton) rootView.findViewById(R.id.o_);
		filterPanel = (FilterListView) rootView.findViewById(R.id.o6);
		backButton = (ImageButton) rootView.findViewById(R.id.o0);
		glView = (GlRenderView) rootView.findViewById(R.id.g3);
		adjustView = (ImageAdjustView) rootView.findViewById(R.id.o8);
		bottomMenu = (BottomMenu) rootView.findViewById(R.id.o7);
		progressView = rootView.findViewById(R.id.nm);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(rootView, params);
		updatePhoto();
		switchFunction(this.mode);
		// ******* dialog and progress******
		initDialog();

		// Only the last call counts, so the progress view starts VISIBLE.
		progressView.setVisibility(View.INVISIBLE);
		progressView.setVisibility(View.GONE);
		progressView.setVisibility(View.VISIBLE);
		Analytics.mark("0");
		infoButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		// The tag TAG_STICKER_START_14 gives 14, TAG_STICKER_START_13 gives 13, and anything else,
		// including no tag, gives -1. Only a tag already present while the constructor runs, such
		// as one from XML attributes, is seen here.
		int startFrom = StringConstants3.TAG_STICKER_START_14.equals(getTag()) ? 14
				: (StringConstants3.TAG_STICKER_START_13.equals(getTag()) ? 13 : -1);
		stickerList.setStartFrom(startFrom);
		bindListeners();
		StatsLogger.report();
	}

	/**
	 * Both views get the shared bitmap only when it exists, is not recycled and photoView was
	 * found. Otherwise both keep their current image.
	 */
	private void updatePhoto() {
		Analytics.record();
		if (PhotoEditFragment.sourceBitmap != null && !PhotoEditFragment.sourceBitmap.isRecycled()
				&& photoView != null) {
			photoView.setPhotoView(PhotoEditFragment.sourceBitmap);
			glView.setImage(PhotoEditFragment.sourceBitmap, ScaleMode.CENTER_INSIDE);
		}
	}

	public static GraffitiMenu getGraffitiView(EditorView editor) {
		return editor.graffitiView;
	}

	public static String setImagePath(EditorView editor, String path) {
		editor.imagePath = path;
		return path;
	}

	public static EditDialog getDialog(EditorView editor) {
		return editor.dialog;
	}

	/**
	 * The image stream from the file is subscribed on the IO scheduler and observed on the Android
	 * scheduler. FileSaveCallback, built with this editor, receives the result there.
	 */
	private void loadImage(File file) {
		ImageSource.from(file).subscribeOn(IoScheduler.get())
				.observeOn(AndroidScheduler.get())
				.subscribe(new FileSaveCallback(this));
	}

	public static void loadImageFrom(EditorView editor, File file) {
		editor.loadImage(file);

	}

	public static boolean setPanelShown(EditorView editor, boolean shown) {
		editor.panelShown = shown;
		return shown;
	}

	public static PaintPanel getTextPanel(EditorView editor) {
		return editor.textPanel;
	}

	public static Context getAppContext(EditorView editor) {
		return editor.appContext;
	}

	/**
	 * Every constructor calls init after super. So the views, presenter and listeners exist once
	 * construction returns, whether the view is inflated from XML or made in code.
	 */
	public EditorView(Context context, AttributeSet attrs, int defStyle,
			int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		init(context);
	}

	public EditorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public EditorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public EditorView(Context context) {
		super(context);
		init(context);
	}

	public static StickerPicker getStickerPicker(EditorView editor) {
		return editor.stickerPicker;
	}

	public static GlRenderView getGlView(EditorView editor) {
		return editor.glView;
	}

	public static PaintPanel getGraffitiPanel(EditorView editor) {
		return editor.graffitiPanel;
	}

	public static OverlayPanel getOverlayPanel(EditorView editor) {
		return editor.overlayPanel;
	}

	public static ColorPanel getColorPanel(EditorView editor) {
		return editor.colorPanel;
	}

	public static ImageAdjustView getAdjustView(EditorView editor) {
		return editor.adjustView;
	}

	/**
	 * The dialog is created empty. Its content, dialogView with the close and back-home handlers
	 * wired here, is attached later in showDialog.
	 */
	private void initDialog() {
		dialogView = LayoutInflater.from(getContext()).inflate(R.layout.b1,
				null);
		TextView close = (TextView) dialogView.findViewById(R.id.jc);
		close.setOnClickListener(new DismissClickListener(this));
		StatsLogger.pause();
		TextView backHome = (TextView) dialogView
				.findViewById(R.id.jd);
		backHome.setOnClickListener(new BackToHomeListener(this));
		Analytics.record();
		dialog = new EditDialogBuilder(getContext(), R.style.kk).create();
	}

	public static PhotoView getPhotoView(EditorView editor) {
		return editor.photoView;
	}

	public static void showBottomMenuOf(EditorView editor) {

		editor.showBottomMenu();
	}

	/**
	 * Acts only while panelShown is false. Repeated calls do nothing until resetPanels or a mode
	 * change clears the flag again.
	 */
	private void showBottomMenu() {
		if (!panelShown) {
			if (bottomMenu.getVisibility() != VISIBLE) {
				bottomMenu.setVisibility(VISIBLE);
			}
			panelShown = true;
		}
	}

	public static ColorPicker getColorPicker(EditorView editor) {
		return editor.colorPicker;
	}

	/**
	 * Undoes the current tool's unapplied state, then shows the photo and returns to the main
	 * layout. Edit mode drops its adjustments and restores the shared source bitmap into
	 * photoView. The mode field itself is left unchanged.
	 */
	private void applyFunctionMode() {

		if (mode != null) {
			switch (mode) {
			case MODE_FUNCTION_EDIT:
				adjustView.resetAdjustments();
				adjustView.setVisibility(View.GONE);
				photoView.setPhotoView(PhotoEditFragment.sourceBitmap);
				break;
			case MODE_FUNCTION_FILTER:
				filterPanel.resetSelection();
				break;
			case MODE_FUNCTION_STICKER:
				stickerList.clearSelection();
				// sticker mode also clears the photo layers
			case MODE_FUNCTION_GRAFFITI:
			case MODE_FUNCTION_TEXT:
				photoView.clearLayers();
				break;
			default:
				break;
			}

			refreshPhotoView();
			resetPanels();
		}
	}

	/**
	 * Only GONE is undone; an INVISIBLE photo view stays invisible.
	 */
	private void refreshPhotoView() {
		if (photoView.getVisibility() == GONE) {
			photoView.setVisibility(VISIBLE);
		}
	}

	/** starts saving the edited image */
	public void confirmSave() {
		if (PhotoEditFragment.sourceBitmap != null && !PhotoEditFragment.sourceBitmap.isRecycled()) {
			Analytics.record("8");
			dispatchEvent(EditEvent.EDITSAVESTART);
			ExecutorRegistry.get("renderOriginImage")
					.post(new LoadImageTask(EditorView.this));
		} else {
			dispatchEvent(EditEvent.EDITSAVEFINISH);
		}
	}

	/**
	 * Resets the active tool through applyFunctionMode and pauses GL rendering. showEditor later
	 * resumes it with glView.onResume.
	 */
	public void hideEditor() {
		setVisibility(View.INVISIBLE);
		applyFunctionMode();
		StatsLogger.pause();
		glView.onPause();
		hideGlView();
	}

	/**
	 * overlayPanel is created during construction by bindListeners, so only its dialog is
	 * null-checked here.
	 */
	public void handleBackPress() {
		if (overlayPanel.dialog != null) {
			overlayPanel.dialog.hide();
		}
	}

	public EventListener getProxy() {
		return proxy;
	}

	void hideGlView() {
		glView.setVisibility(View.GONE);

	}

	/**
	 * appContext is stored first because initViews inflates with it. The presenter is attached and
	 * asked to load before the views exist. The GL preview ends construction invisible until
	 * showEditor or filter mode shows it.
	 */
	void init(Context context) {
		Analytics.record("");
		appContext = context;
		// init modules
		presenter = new EditorPresenter2();
		presenter.attach(this);
		presenter.load();

		initViews();
		StatsLogger.begin();
		glView.setVisibility(View.INVISIBLE);
	}

	/**
	 * Sticker data always replaces the list. A request recorded in stickerPending is then served
	 * once by refreshing the list items.
	 */
	@Override
	public void onStickersLoaded(List<Device2> stickers) {
		stickerList.setData(stickers);
		if (stickerPending) {
			prepareFunctionMode(FunctionMode.MODE_FUNCTION_STICKER);
			stickerPending = false;
		}
	}

	public void dispatchEvent(EditEvent event) {
		if (proxy != null) {
			proxy.onEvent(event);
		}
	}

	/** call this when change function mode */
	public void setFunction(FunctionMode function) {
		mainLayout.setVisibility(GONE);
		pageLayout.setVisibility(VISIBLE);
		panelShown = false;
		bottomMenu.setVisibility(VISIBLE);
		Analytics.record();
		setFunctionMode(function, true);
	}

	/**
	 * The listener is told and the field is stored before the null check, so passing null clears
	 * the mode and still notifies. With a mode and a photo view, each case shows its own panel and
	 * hides the other four. track only adds an analytics event, and edit mode has none.
	 */
	public void setFunctionMode(FunctionMode function, boolean track) {
		if (functionListener != null) {
			functionListener.onModeChanged(function);
		}
		this.mode = function;

		if (function == null || photoView == null) {
			return;
		}
		setFunctionType(mode);
		photoView.setEditMode(function);
		panelShown = false;
		switch (mode) {
		case MODE_FUNCTION_EDIT:
			stickerList.setVisibility(View.GONE);
			graffitiView.setVisibility(View.GONE);
			filterPanel.setVisibility(View.GONE);
			textIconView.setVisibility(View.GONE);
			adjustView.setVisibility(View.VISIBLE);
			hideGlView();
			// The adjust view is reloaded from the shared bitmap each time edit mode is entered.
			adjustView.setBitmap(PhotoEditFragment.sourceBitmap);
			break;
		case MODE_FUNCTION_FILTER:
			if (track) {
				EventTracker2.getInstance().track("editor_filter", "");
			}
			stickerList.setVisibility(View.GONE);
			graffitiView.setVisibility(View.GONE);
			filterPanel.setVisibility(View.VISIBLE);
			textIconView.setVisibility(View.GONE);
			adjustView.setVisibility(GONE);
			showGlView();
			// refresh glView
			if (PhotoEditFragment.sourceBitmap != null) {
				glView.setImage(PhotoEditFragment.sourceBitmap, ScaleMode.CENTER_INSIDE);
			}
			glView.requestLayout();
			break;
		case MODE_FUNCTION_STICKER:
			if (track) {
				EventTracker2.getInstance().track("editor_sticker", "");
			}
			stickerList.setVisibility(View.VISIBLE);
			graffitiView.setVisibility(View.GONE);
			filterPanel.setVisibility(View.GONE);
			textIconView.setVisibility(View.GONE);
			adjustView.setVisibility(GONE);
			hideGlView();
			break;
		case MODE_FUNCTION_GRAFFITI:
			if (track) {
				EventTracker2.getInstance().track("editor_doodle", "");
			}
			stickerList.setVisibility(View.GONE);
			graffitiView.setVisibility(View.VISIBLE);
			filterPanel.setVisibility(View.GONE);
			textIconView.setVisibility(View.GONE);
			adjustView.setVisibility(GONE);
			hideGlView();
			break;
		case MODE_FUNCTION_TEXT:
			if (track) {
				EventTracker2.getInstance().track("editor_text", "");
			}
			stickerList.setVisibility(View.GONE);
			graffitiView.setVisibility(View.GONE);
			filterPanel.setVisibility(View.GONE);
			textIconView.setVisibility(View.VISIBLE);
			adjustView.setVisibility(GONE);
			hideGlView();
			break;

		default:
			break;
		}
	}

	/**
	 * handle activity result
	 * 
	 * @return whether has been handled
	 */
	public boolean handleActivityResult(int requestCode, int resultCode,
			Intent data) {
		boolean handled = true;
		if (requestCode == 16 || requestCode == 17) {
			handleBackPress();
		}
		if (requestCode == 9527) {
			presenter.load();
		} else if (requestCode != 100) {
			handled = false;
		} else if (resultCode == Activity.RESULT_OK) {
			adjustView.setBitmap(PhotoEditFragment.sourceBitmap);
			photoView.refresh();
		}
		return handled;
	}

	@Override
	public void onLoadStart() {

		Analytics.mark("");
	}

	@Override
	public void onLoadEnd() {

		Analytics.record();
	}

	/**
	 * With a usable shared bitmap, the photo is reloaded and filter mode is entered with tracking.
	 * The GL view is shown and resumed either way. refreshPanels runs last, which also hides the
	 * overlay dialog.
	 */
	public void showEditor() {
		// reset page layout
		if (pageLayout.getVisibility() == View.VISIBLE) {
			mainLayout.setVisibility(View.VISIBLE);
			pageLayout.setVisibility(View.GONE);
		}
		if (PhotoEditFragment.sourceBitmap != null && !PhotoEditFragment.sourceBitmap.isRecycled()) {
			updatePhoto();
			setFunctionMode(FunctionMode.MODE_FUNCTION_FILTER, true);
		}
		showGlView();
		this.setVisibility(View.VISIBLE);
		glView.onResume();
		photoView.onShown();
		refreshPanels();
	}

	/**
	 * When panelShown is false, photoView's changes are dropped, the edit and graffiti tools are
	 * reset, mode becomes null and the panels close. When it is true, filter mode asks the GL view
	 * for its bitmap through BitmapCallback3, and edit mode drops its adjustments. Any other mode,
	 * including null, makes photoView's result the new shared source, GL image and photo. The mode
	 * is kept on this path.
	 */
	public void cancelEdit() {
		if (!this.panelShown) {
			photoView.discardChanges();
			if (mode == FunctionMode.MODE_FUNCTION_EDIT) {
				adjustView.resetAll();
				adjustView.setVisibility(View.GONE);
			} else if (mode == FunctionMode.MODE_FUNCTION_GRAFFITI) {
				photoView.setEditMode(FunctionMode.MODE_FUNCTION_NOEDIT);
			}
			mode = null;
			resetPanels();
		} else {
			if (mode == FunctionMode.MODE_FUNCTION_FILTER) {
				glView.requestBitmap(new BitmapCallback3(this));
			} else if (mode == FunctionMode.MODE_FUNCTION_EDIT) {
				adjustView.resetAll();
				adjustView.setVisibility(View.GONE);
			} else {
				// Taken before clearLayers runs; reordering would read the photo view after its
				// layers are cleared.
				Bitmap bmp = photoView.getResultBitmap();
				glView.setImage(bmp, ScaleMode.CENTER_INSIDE);
				photoView.clearLayers();
				setStaticBitmap(bmp);
				photoView.setPhotoView(bmp);
				if (mode == FunctionMode.MODE_FUNCTION_GRAFFITI) {
					photoView.setEditMode(FunctionMode.MODE_FUNCTION_NOEDIT);
				}
			}
			resetPanels();
			StatsLogger.end();
		}

	}

	/**
	 * Replaces the static bitmap that updatePhoto, setFunctionMode, confirmSave, showEditor and
	 * handleActivityResult read. The previous bitmap is not recycled here.
	 */
	public static void setStaticBitmap(Bitmap croppedImage) {
		PhotoEditFragment.sourceBitmap = croppedImage;
	}

	/**
	 * Skips each part that was never created.
	 */
	public void release() {
		if (presenter != null) {
			presenter.detach();
		}
		if (stickerList != null) {
			stickerList.release();
		}
		if (overlayPanel != null) {
			overlayPanel.dialog.release();
		}
		if (graffitiPanel != null) {
			graffitiPanel.release();
		}
		if (textPanel != null) {
			textPanel.release();
		}

	}

	/**
	 * With a panel open, cancelEdit takes its keeping path first; for example, in sticker mode the
	 * flattened photo becomes the shared source. refreshTask is then reposted.
	 */
	public void resetEditor() {
		if (panelShown) {
			cancelEdit();
		}

		registerRefresh();
		panelShown = false;
	}

	/**
	 * maxSize is updated before the task is posted. Any earlier posting of the same runnable is
	 * cancelled before it is posted again.
	 */
	private void registerRefresh() {
		maxSize = CameraApplication.getInstance().getState();
		ExecutorRegistry.get(StringConstants3.EXECUTOR_EDITOR_SAVE).cancel(
				refreshTask);
		ExecutorRegistry.get(StringConstants3.EXECUTOR_EDITOR_SAVE)
				.post(refreshTask);
	}

	/**
	 * Ignored while a tool page is open. Info (o_) shows the dialog and clears panelShown; back
	 * (o0) runs resetEditor.
	 */
	@Override
	public void onClick(View v) {
		Analytics.mark();
		if (pageLayout.getVisibility() == VISIBLE) {
			return;
		}
		switch (v.getId()) {
		case R.id.o_:
			showDialog();
			panelShown = false;
			break;
		case R.id.o0:
			resetEditor();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// consume all touches while the editor is visible
		boolean result = super.onTouchEvent(event);
		return getVisibility() == View.VISIBLE ? true : result;
	}

	/* ********* dialog method ************* */

	/** show dialog */
	public void showDialog() {

		dialog.show();
		dialog.setContentView(dialogView);
		WindowManager.LayoutParams params = dialog.getWindow()
				.getAttributes(); // get the attributes of the dialog box
		params.width = DensityUtils.dpToPx(appContext, 340.0F); // set the width of the dialog box
		dialog.getWindow().setAttributes(params); // set the properties of the
												// dialog box

	}

	/* ****** modules methods ********* */
	public void resumePresenter() {
		if (presenter != null) {
			presenter.load();
		}
	}

	/**
	 * showEditor calls this last. It reloads presenter data only once the sticker list exists, and
	 * refreshes both paint panels.
	 */
	public void refreshPanels() {
		if (overlayPanel != null) {
			// overlayPanel.dialog is used without a null check, so it must already exist when the
			// panel does.
			this.overlayPanel.dialog.hide();
		}
		if (stickerList != null && presenter != null) {
			presenter.load();
		}
		if (textPanel != null) {
			textPanel.refresh();
		}
		if (graffitiPanel != null) {
			graffitiPanel.refresh();
		}
	}

	/**
	 * The listener hears every setFunctionMode call, including null and unchanged modes, before
	 * the mode field is updated.
	 */
	public void setFunctionChangeListener(ModeChangeListener listener) {
		functionListener = listener;
	}

	public void setFunctionType(FunctionMode mode) {
		if (bottomMenu != null) {
			this.bottomMenu.setFunctionType(mode);
		}
	}

	public void setProxy(EventListener proxy) {
		this.proxy = proxy;
	}

	public void showGlView() {
		glView.setVisibility(View.VISIBLE);

	}

	public void switchFunction(FunctionMode mode) {
		setFunctionMode(mode, false);
	}

	/**
	 * Creates the pickers and panels, so their static getters return null until this has run.
	 * photoView must already be found, because the sticker picker and graffiti panel are handed
	 * it.
	 */
	public void bindListeners() {
		filterPanel.setFilters(FilterUtils.loadFilters(getContext()));
		Analytics.flush();
		filterPanel.setOnFilterSelectedListener(new FilterSelectListener2(this));
		colorPicker = new ColorPicker(getContext());
		stickerList.setOnItemClickListener(new ToolbarItemListener(this));
		colorPicker.setListener(new TextInputListener4(this));

		filterButton.setOnClickListener(new FilterModeClickListener(this));
		stickerButton.setOnClickListener(new StickerModeClickListener(this));
		textButton.setOnClickListener(new TextModeClickListener(this));
		graffitiButton.setOnClickListener(new GraffitiModeClickListener(this));
		editButton.setOnClickListener(new EditFunctionClickListener(this));
		stickerPicker = new StickerPicker(getContext());
		stickerPicker.photoView = photoView;
		// initialize paintpanel
		graffitiPanel = new PaintPanel(getContext(),
				FunctionMode.MODE_FUNCTION_GRAFFITI);
		graffitiPanel.photoView = photoView;
		this.graffitiView.setOnGraffitiIconClickListener(new EditorActionListener(this));
		if (stickerPicker.getList() != null) {
			stickerPicker.getList()
					.setOnItemClickListener(new FontSizeListener(this));
		}
		this.graffitiPanel.setListener(new StickerPositionListener(this));
		photoView.setOnFlagsChangedListener(new StickerFlagListener(this));
		// initialize text
		textPanel = new PaintPanel(getContext(), FunctionMode.MODE_FUNCTION_TEXT);
		overlayPanel = new OverlayPanel(getContext());
		colorPanel = new ColorPanel(getContext());
		textIconView.setTextIconClickListener(new TextOptionListener(this));
		colorPanel.setTextListener(new TextInputListener3(this));
		colorPanel.setListener(new ColorChangeCallback(this));
		textPanel.setListener(new TextColorListener2(this));
		photoView.setOnTextViewClickListener(new StickerSelectListener(this));
		overlayPanel.setListener(new TypefaceListener(this));
		// The start-edit listener; StickerFlagListener above went to the same setter's other form (the flags).
		photoView.setOnGraffitiStartEditListener(new ClearListener(this));
		photoView.setOnStickerEditStateChangeListener(new DismissListener(this));
		this.bottomMenu.setOnBottomClickListener(new ToggleViewListener(this));
		this.adjustView
				.setOnAdjustViewListener(new ImageLoadCallback(this));

	}

	// A new empty text on the photo, as the text row's add button makes, in the font that the
	// font store's "Use" stored (its folder under FONT_DIR) when there is one.
	public void addTextItem() {
		// An empty KEY_FONT_ID, or a folder scan that finds no fonts, leaves the current typeface.
		// Otherwise the first scanned font's name is used. The empty text is added either way.
		String fontId = SettingsStore.get(getContext()).getString(StringConstants3.KEY_FONT_ID, "");
		if (fontId.length() > 0) {
			List<Device2> fonts = FontLoader.scanFontDirectory(PrefKeys.FONT_DIR + File.separator + fontId, new ArrayList<Device2>());
			if (fonts.size() > 0) {
				photoView.setTextStickerTypeface(fonts.get(0).getName());
			}
		}
		photoView.addText("", true);
	}

	/**
	 * Only readies a tool's content and never changes the mode. Sticker refreshes the list items,
	 * and text shows the overlay dialog.
	 */
	public void prepareFunctionMode(FunctionMode mode) {
		switch (mode) {
		case MODE_FUNCTION_STICKER:
			stickerList.refreshItems();
			break;
		case MODE_FUNCTION_TEXT:
			overlayPanel.dialog.show();
			break;
		default:
			break;
		}

	}

	/**
	 * Closes any tool page, hides the bottom menu and clears panelShown, so the next
	 * showBottomMenu makes the menu visible again.
	 */
	void resetPanels() {
		panelShown = false;
		mainLayout.setVisibility(View.VISIBLE);
		pageLayout.setVisibility(View.GONE);
		bottomMenu.setVisibility(GONE);

	}
}
