/*
 * Handler created with EditorFragment. showCropRect posts delayed runnables to it, and onDestroy
 * removes everything still queued.
 */
package xyz.soltetix;

import android.os.Handler;
import android.os.Message;

class EditorHandler extends Handler
{
  final EditorFragment editorFragment;

  EditorHandler(EditorFragment editorFragment)
  {
    this.editorFragment = editorFragment;
  }

  @Override
  public void handleMessage(Message msg)
  {
    super.handleMessage(msg);
  }
}
