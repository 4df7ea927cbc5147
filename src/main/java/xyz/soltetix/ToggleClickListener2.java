/*
 * Click handler for the filter panel's left icon; each click redraws that icon from the camera's
 * focus state.
 */
package xyz.soltetix;

import android.view.View;

class ToggleClickListener2
  implements View.OnClickListener
{
  final EditorFragment editorFragment;

  ToggleClickListener2(EditorFragment editorFragment)
  {
    this.editorFragment = editorFragment;
  }

  @Override
  public void onClick(View v)
  {
    this.editorFragment.updateFocusIcon();
  }
}
