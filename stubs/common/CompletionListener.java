// Stand-in for the Facebook SDK (not served): the completion listener of its web dialogs.
package common;

import android.os.Bundle;

import com.facebook.FacebookException;

/** Told when a web dialog completes, with its values or its error. */
public interface CompletionListener {
    void onComplete(Bundle values, FacebookException error);
}
