package xyz.soltetix;

import android.os.Handler;
import android.os.Message;

/**
 * Adds no message handling of its own. The fragment uses it for postDelayed and
 * removeCallbacksAndMessages.
 */
class EditorHandler extends Handler
{
  final EditorFragment editorFragment;

  EditorHandler(EditorFragment paramEditorFragment)
  {
    this.editorFragment = paramEditorFragment;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
  }
}
