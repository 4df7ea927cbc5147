/*
 * Fragment that shows a live camera preview with a filter menu, a focus view, a photo view and
 * text panels, and wires their controls to small listener classes that call back into its
 * package-private fields and methods. onCreateView looks up the views and runs initCamera, which
 * builds the sensor helper and the three text panels. onViewCreated then attaches the listeners
 * and the orientation listener, so it depends on both steps having run. A tap starts at most one
 * capture per resume or showing, and applyRotation rotates the shared source bitmap from the
 * camera, display and capture orientations. A local broadcast receiver and a Handler last for the
 * fragment's lifetime and are released in onDestroy.
 */
package xyz.soltetix;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.content.LocalBroadcastManager;

import app.camera.CameraPreview;
import app.focus.SpringFocusView;
import photo.widget.PhotoView;

import camera.ui.filter.menu.FilterMenuView;

import app.camera.main.CameraApplication;

public class EditorFragment extends EventFragment
{
  /**
   * The panels and sensorHelper are created in initCamera, the four views are looked up in
   * onCreateView, and orientationListener is made in onViewCreated. onPause, onResume and
   * onDestroy use them without null checks.
   */
  PaintPanel textColorPanel;
  SpringFocusView focusView;
  DeviceOrientationListener orientationListener;
  PhotoView photoView;
  OverlayPanel fontPanel;
  CameraPreview cameraView;
  FilterMenuView filterPanel;
  ColorPanel textPanel;
  DeviceSensorHelper sensorHelper;
  EditorState editorState;
  int captureOrientation;
  /**
   * Carries the crop-rect runnables that showCropRect posts. onDestroy clears its queue so none of
   * them runs after the fragment is gone.
   */
  Handler handler = new EditorHandler(this);
  /**
   * Registered in onCreate and unregistered in onDestroy through the same LocalBroadcastManager,
   * so it stays registered while the fragment is hidden, paused or stopped.
   */
  BroadcastReceiver backStackReceiver = new ActionReceiver(this);
  /**
   * Null until CropRectListener stores a rectangle. While it is null, restoreCropRect draws a
   * default square instead.
   */
  Rect cropRect = null;
  /**
   * Set when a capture starts and cleared in onResume or when the fragment shows again, so at most
   * one capture starts per resume or showing.
   */
  boolean capturing = false;

  final void onEditorPause()
  {
  }

  public void resetCamera()
  {
    this.cameraView.switchCamera();
  }

  /**
   * The orientation is sampled at tap time. Repeated calls before the next onResume are
   * ignored. The previous bitmap is released before the new picture is requested.
   */
  void startCapture(int orientation)
  {
    if (!this.capturing)
    {
      this.capturing = true;
      StatsLogger.flush();
      PhotoEditFragment.releaseBitmap();
      this.cameraView.takePicture(new PictureTakenCallback(this, orientation), true);
    }
  }

  public void showCropRect(Rect rect, boolean animated)
  {
    // Animated calls wait 300 ms before ShowCropRectRunnable runs. Non-animated ones are posted
    // with no delay but still run later from the handler's queue, not inside this call.
    long delay = animated ? 300L : 0L;
    Analytics.logStep("22");
    this.handler.postDelayed(new ShowCropRectRunnable(this, rect), delay);
  }

  public void setEditorState(EditorState state)
  {
    this.editorState = state;
  }

  public void collapseFilterPanel(boolean refresh)
  {
    // filterPanel is null before onCreateView, and in that case the call does nothing.
    if (this.filterPanel != null)
    {
      Analytics.logDebug("-2");
      this.filterPanel.dispatchCollapse(refresh);
    }
  }

  public void initOrientationListener()
  {
    this.orientationListener = new DeviceOrientationListener(this, getContext(), 3);
    // The listener is enabled only when the device can detect orientation, yet onDestroy calls
    // disable on it in either case.
    if (this.orientationListener.canDetectOrientation())
      this.orientationListener.enable();
  }

  public void resetFilter()
  {
    Analytics.logEnter();
    FilterItem item = new FilterItem(FilterType.NULL, com.bcweneri.molop.camrot.R.drawable.lz, "None", true);
    // Only the item's filterType is used, so the preview gets FilterFactory's filter for
    // FilterType.NULL. Without a preview, only the logging happens.
    if (this.cameraView != null)
      this.cameraView.setFilter(FilterFactory.createFilter(item.filterType));
  }

  public void applyRotation()
  {
    // The angle is the camera rotation plus the display rotation. RotationUtils turns it, together
    // with the camera facing and captureOrientation, into the value given to rotateBitmap.
    float angle = this.cameraView.getCameraRotation();
    angle += DensityUtils.getDisplayRotation(getActivity());
    boolean front = this.cameraView.isFrontCamera();
    int rotation = RotationUtils.getRotation(front, angle, this.captureOrientation);
    // Nothing happens without a source bitmap. The rotated bitmap replaces
    // PhotoEditFragment.sourceBitmap, so later readers see the rotated image, and the photo view
    // is refreshed before RotatedImageRunnable is queued on the UI thread.
    if (PhotoEditFragment.sourceBitmap != null)
    {
      Analytics.logDebug("-5");
      PhotoEditFragment.sourceBitmap = RotationUtils.rotateBitmap(rotation, PhotoEditFragment.sourceBitmap);
      this.photoView.setPhotoView(PhotoEditFragment.sourceBitmap);
      this.photoView.refresh();
      getActivity().runOnUiThread(new RotatedImageRunnable(this));
    }
  }

  protected void showPermissionDialog()
  {
    StatsLogger.begin();
    PermissionDialogListener listener = new PermissionDialogListener(this);
    Analytics.logEnter();
    ResultDialog dialog = new DialogBuilder().setListener(listener).setContent(getString(com.bcweneri.molop.camrot.R.string.gj)).build(getActivity());
    // Neither the back key nor a touch outside dismisses the dialog; its result goes to
    // PermissionDialogListener.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }

  public void onCropDone()
  {
  }

  public void updateFocusIcon()
  {
    Analytics.logStep("-1");
    int state = this.cameraView.getCameraState();
    // A failed and a finished focus each have their own drawable. Every other state shows the
    // third one.
    int iconRes = state == CameraController.STATE_FOCUS_FAILED ? com.bcweneri.molop.camrot.R.drawable.ki
        : state == CameraController.STATE_FOCUSED ? com.bcweneri.molop.camrot.R.drawable.kk : com.bcweneri.molop.camrot.R.drawable.kj;
    this.filterPanel.leftIcon.setImageDrawable(getResources().getDrawable(iconRes));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 9527 collapses the panel, and only once the view exists.
    if ((requestCode == 9527) && (this.filterPanel != null))
      this.filterPanel.collapse();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    Analytics.logEnter();
    IntentFilter filter = new IntentFilter(CameraApplication.refreshAction);
    // Registered here rather than with the view, so refresh broadcasts are received even while the
    // view is not created.
    LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.backStackReceiver, filter);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Inflated without a parent; the returned view is attached by the fragment framework.
    View view = inflater.inflate(com.bcweneri.molop.camrot.R.layout.cl, null);
    this.cameraView = ((CameraPreview)view.findViewById(com.bcweneri.molop.camrot.R.id.n8));
    this.focusView = ((SpringFocusView)view.findViewById(com.bcweneri.molop.camrot.R.id.n9));
    this.filterPanel = ((FilterMenuView)view.findViewById(com.bcweneri.molop.camrot.R.id.na));
    this.photoView = ((PhotoView)view.findViewById(com.bcweneri.molop.camrot.R.id.n_));
    this.cameraView.setCameraOpenListener(new EditorCameraOpenListener(this));
    this.filterPanel.setProxy(getEditor());
    // initCamera must run after the lookups above because it sets listeners on cameraView.
    initCamera();
    return view;
  }

  @Override
  public void onDestroy()
  {
    // Stops orientation updates, drops queued crop-rect runnables, dismisses the filter list and
    // unregisters the receiver before the base onDestroy. orientationListener must exist, so
    // onViewCreated must have run.
    this.orientationListener.disable();
    this.handler.removeCallbacksAndMessages(null);
    if (this.filterPanel != null)
      this.filterPanel.dismissListPanel();
    StatsLogger.flush();
    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.backStackReceiver);
    super.onDestroy();
  }

  @Override
  public void onHiddenChanged(boolean hidden)
  {
    super.onHiddenChanged(hidden);
    // Hiding resets the panel and the filter. Becoming visible again re-arms startCapture, as
    // onResume does.
    if (hidden)
      hideEditor();
    else
      this.capturing = false;
  }

  @Override
  public void onPause()
  {
    super.onPause();
    Analytics.logExit();
    // The preview pauses with the fragment and is resumed in onResume.
    this.cameraView.onPause();
    // sensorHelper comes from initCamera. It is stopped here and started again in onResume.
    this.sensorHelper.stop();
  }

  @Override
  public void onResume()
  {
    super.onResume();
    this.capturing = false;
    this.cameraView.onResume();
    this.sensorHelper.start();
  }

  @Override
  public void onStart()
  {
    super.onStart();
  }

  @Override
  public void onStop()
  {
    super.onStop();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    Analytics.logStep("3");
    // Each listener attached below holds this fragment. textPanel, textColorPanel and fontPanel
    // must already exist from initCamera, or these calls fail.
    this.filterPanel.collapse();
    this.photoView.setEditMode(FunctionMode.MODE_FUNCTION_STICKER);
    this.photoView.setCanConvert(false);
    this.photoView.setTextStickerColor(ContextCompat.getColor(getActivity(), com.bcweneri.molop.camrot.R.color.h6));
    this.filterPanel.listView.setOnItemClickListener(new FilterItemClickListener(this));
    Analytics.logExit();
    this.filterPanel.leftIcon.setOnClickListener(new ToggleClickListener2(this));
    this.filterPanel.rightIcon.setOnClickListener(new ResetClickListener(this));
    // Rectangles from the focus view become cropRect through CropRectListener.
    this.focusView.setOnFocusChangeListener(new CropRectListener(this));
    this.filterPanel.groupContainer.setOnClickListener(new ApplyClickListener(this));
    this.filterPanel.filterGroup.setOnFilterSelectedListener(new FilterSelectListener(this));
    this.filterPanel.sortButton.setOnClickListener(new PermissionClickListener(this));
    this.filterPanel.filterButton.setOnClickListener(new OptionsClickListener2(this));
    this.filterPanel.listButton.setOnClickListener(new SaveClickListener(this));
    this.filterPanel.subButton.setOnClickListener(new MenuClickListener(this));
    this.filterPanel.filterPopup.setListener(new TextChangeListener(this));
    this.filterPanel.subPanel.setTextIconClickListener(new TextStyleListener(this));
    this.textPanel.setTextListener(new TextInputListener(this));
    this.textPanel.setListener(new ColorPanelCallback(this));
    this.textColorPanel.setListener(new PaintPanelCallback(this));
    this.photoView.setOnTextViewClickListener(new TextViewClickListener(this));
    this.fontPanel.setListener(new OverlayPanelCallback(this));
    initOrientationListener();
    StatsLogger.ready();
  }

  void restoreCropRect()
  {
    Analytics.logExit();
    // With no stored rect, this draws a 75 dp square centred at half the screen width on both
    // axes. For example, width 1080 and density 3 give side 225, half 112 and rect (428, 428, 652,
    // 652). A stored rect is redrawn with the 300 ms animated delay.
    if (this.cropRect == null)
    {
      int screenWidth = DensityUtils.getScreenWidth(CameraApplication.getInstance());
      Point center = new Point(screenWidth / 2, screenWidth / 2);
      int side = (int)(75.0F * getContext().getResources().getDisplayMetrics().density);
      int half = side / 2;
      Rect rect = new Rect(center.x - half, center.y - half, center.x + half, half + center.y);
      showCropRect(rect, false);
    }
    else
    {
      showCropRect(this.cropRect, true);
    }
  }

  void initCamera()
  {
    // Called from onCreateView once cameraView is known. The panels built here use the fragment's
    // context, so the fragment must already be attached.
    this.sensorHelper = DeviceSensorHelper.getInstance(getContext());
    this.sensorHelper.setCallback(new OrientationChangeCallback(this));
    this.textColorPanel = new PaintPanel(getContext(), FunctionMode.MODE_FUNCTION_TEXT);
    this.fontPanel = new OverlayPanel(getContext());
    this.textPanel = new ColorPanel(getContext());
    this.cameraView.setOnCameraPrepareListener(new EditorCameraPrepareListener(this));
    this.cameraView.setSwitchCameraCallBack(new EditorSwitchCameraCallback(this));
    StatsLogger.init();
  }

  public void hideEditor()
  {
    // The panel is reset only when the view exists, but the filter reset and flush always run.
    if (this.filterPanel != null)
    {
      this.filterPanel.resetLayout();
      this.filterPanel.setUpFilterGroup(true);
      this.filterPanel.reset();
    }
    resetFilter();
    StatsLogger.flush();
  }
}
