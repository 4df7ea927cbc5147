package xyz.soltetix;

import android.view.View;

class ApplyClickListener
  implements View.OnClickListener
{
  final EditorFragment editorFragment;

  ApplyClickListener(EditorFragment paramEditorFragment)
  {
    this.editorFragment = paramEditorFragment;
  }

  @Override
  public void onClick(View paramView)
  {
    // Orientation is read at tap time and carried into the picture callback.
    this.editorFragment.startCapture(this.editorFragment.gestureDetector.getOrientation());
  }
}
