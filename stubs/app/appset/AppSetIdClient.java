// Stand-in for play-services-appset (not served): its AppSetIdClient.
package app.appset;

import android.content.Context;

import app.client.ClientOptions;
import app.tasks.Task;

/** App-set id client; there is no service to ask. */
public class AppSetIdClient {
    public final Context context;
    public final ClientOptions options;

    public AppSetIdClient(Context context, ClientOptions options) {
        this.context = context;
        this.options = options;
    }

    public Task getInfo() {
        return new Task();
    }
}
