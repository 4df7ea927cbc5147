/*
 * Click handler for the filter panel's group container that starts a capture with the orientation
 * the fragment's orientation listener reports at click time.
 */
package xyz.soltetix;

import android.view.View;

class ApplyClickListener
  implements View.OnClickListener
{
  final EditorFragment editorFragment;

  ApplyClickListener(EditorFragment editorFragment)
  {
    this.editorFragment = editorFragment;
  }

  @Override
  public void onClick(View v)
  {
    this.editorFragment.startCapture(this.editorFragment.orientationListener.getOrientation());
  }
}
