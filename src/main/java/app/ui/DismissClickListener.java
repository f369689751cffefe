package app.ui;

import android.view.View;

import crashguard.TaskErrorHandler;

public final class DismissClickListener implements View.OnClickListener {
  public final ScanLoader host;

  public DismissClickListener(ScanLoader host) {
    this.host = host;
  }

  @Override
  public void onClick(View v) {
    // Once this listener is in the crashing set, clicks do nothing instead of touching the dialog
    // again.
    if (TaskErrorHandler.crashingObjects.contains(this)) return;
    try {
      host.dialog.dismiss();
    } catch (Throwable th) {
      TaskErrorHandler.handleThrowable(this, th);
    }
  }
}
