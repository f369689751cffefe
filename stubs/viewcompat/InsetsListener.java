// Stand-in for androidx.core.view.OnApplyWindowInsetsListener as ActionRouter's library kinds implement it.
package viewcompat;

import android.view.View;

/** Hears window insets applied to a view. */
public interface InsetsListener {
    WindowInsetsInfo onApplyWindowInsets(View view, WindowInsetsInfo insets);
}
