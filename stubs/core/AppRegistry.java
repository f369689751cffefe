// Stand-in for Firebase core (firebase-common, not served).
package core;

import java.util.HashMap;
import java.util.Map;

/** The Firebase app: a registry of components. */
public class AppRegistry {
    private static final AppRegistry INSTANCE = new AppRegistry();
    private final Map<Class, Object> components = new HashMap<>();

    public static AppRegistry getInstance() {
        return INSTANCE;
    }

    /** The component of that class, or null when none was registered. */
    public synchronized Object get(Class type) {
        return components.get(type);
    }
}
