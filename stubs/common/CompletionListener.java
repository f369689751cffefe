// Stand-in for the Facebook SDK (not served): the completion listener of its web dialogs.
package common;

import android.os.Bundle;

import com.facebook.h_2;

/** Told when a web dialog completes, with its values or its error. */
public interface CompletionListener {
    void onComplete(Bundle values, h_2 error);
}
