package xyz.soltetix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.camera.main.CameraApplication;

class ActionReceiver extends BroadcastReceiver
{
  final EditorFragment editorFragment;

  ActionReceiver(EditorFragment paramEditorFragment)
  {
    this.editorFragment = paramEditorFragment;
  }

  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    // Repeats the action check of the IntentFilter registered in onCreate. Any other action is
    // ignored.
    if (CameraApplication.logTag.equals(paramIntent.getAction()))
      this.editorFragment.onEditorPause();
  }
}
