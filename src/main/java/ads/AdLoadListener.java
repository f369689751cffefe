package ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Listener of a native ad load. kind tells which slot asked: 0 the settings screen, 1 and 3 the
 * two splash preloads, 2 a screen's ad container. A failed load leaves the slot empty; nothing
 * waits on it.
 */
public final class AdLoadListener extends AdListener {
    public final int kind;

    public AdLoadListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAdFailedToLoad(d3.LoadAdError error) {
        // Only logs the slot number and the error. Nothing is retried and no waiting action
        // depends on this slot.
        Log.d("AdLoadListener", "native slot " + kind + " not filled: " + error);
    }
}
