/*
 * Broadcast receiver that EditorFragment registers with LocalBroadcastManager for the refresh
 * action. Only intents whose action equals that action reach onEditorPause; all others are
 * ignored.
 */
package xyz.soltetix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.camera.main.CameraApplication;

class ActionReceiver extends BroadcastReceiver
{
  final EditorFragment editorFragment;

  ActionReceiver(EditorFragment editorFragment)
  {
    this.editorFragment = editorFragment;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    if (CameraApplication.refreshAction.equals(intent.getAction()))
      this.editorFragment.onEditorPause();
  }
}
