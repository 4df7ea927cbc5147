/*
 * Click handler for the filter panel's right icon; each click makes the fragment switch camera
 * through resetCamera.
 */
package xyz.soltetix;

import android.view.View;

class ResetClickListener
  implements View.OnClickListener
{
  final EditorFragment editorFragment;

  ResetClickListener(EditorFragment editorFragment)
  {
    this.editorFragment = editorFragment;
  }

  @Override
  public void onClick(View v)
  {
    this.editorFragment.resetCamera();
  }
}
