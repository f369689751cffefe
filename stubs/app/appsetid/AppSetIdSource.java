// Stand-in for play-services-appset (not served).
package app.appsetid;

import app.tasks.Task;

/** Gives the app-set id. */
public interface AppSetIdSource {
    Task getInfo();
}
