/*
 * Click handler for the filter panel's sort button that opens ImagePickActivity from the
 * fragment's activity, passing ImagePickActivity.KEY_SOURCE.
 */
package xyz.soltetix;

import android.view.View;

import app.photo.ImagePickActivity;

class PermissionClickListener
  implements View.OnClickListener
{
  final EditorFragment editorFragment;

  PermissionClickListener(EditorFragment editorFragment)
  {
    this.editorFragment = editorFragment;
  }

  @Override
  public void onClick(View v)
  {
    ImagePickActivity.startFrom(this.editorFragment.getActivity(), ImagePickActivity.KEY_SOURCE);
  }
}
