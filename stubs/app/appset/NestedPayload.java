// Stand-in for play-services-appset (not served).
package app.appset;

import android.content.Context;

import app.client.ClientOptions;
import app.tasks.Task;

/** App-set id client (the name is R8's); there is no service to ask. */
public class NestedPayload {
    public final Context context;
    public final ClientOptions options;

    public NestedPayload(Context context, ClientOptions options) {
        this.context = context;
        this.options = options;
    }

    public Task getInfo() {
        return new Task();
    }
}
