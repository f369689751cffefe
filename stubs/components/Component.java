// Stand-in for Firebase components / dependency injection (not served).
package components;

import config.Settings;

/** A component built from settings and a dependency. */
public class Component {
    public final Settings settings;
    public final Object dependency;

    public Component(Settings settings, Object dependency) {
        this.settings = settings;
        this.dependency = dependency;
    }
}
