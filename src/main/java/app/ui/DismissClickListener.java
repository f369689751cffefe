package app.ui;

import android.view.View;

import helpers.DeviceShareDialogFragment;
import safety.TaskErrorHandler;

public final class DismissClickListener implements View.OnClickListener {
  public final DeviceShareDialogFragment host;

  public DismissClickListener(DeviceShareDialogFragment host) {
    this.host = host;
  }

  @Override
  public void onClick(View v) {
    // Once this listener is in the crashing set, clicks do nothing instead of touching the dialog
    // again.
    if (TaskErrorHandler.flaggedObjects.contains(this)) return;
    try {
      host.dialog.dismiss();
    } catch (Throwable th) {
      TaskErrorHandler.handle(this, th);
    }
  }
}
