// Stand-in for play-services-appset (not served).
package app.appset;

import android.content.Context;

/** Store of the app-set id. */
public class AppSetIdStore {
    public static AppSetIdStore instance;
    public final Context context;
    public final int kind;

    public AppSetIdStore(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
