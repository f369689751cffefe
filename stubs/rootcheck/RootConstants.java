// Stand-in for RootBeer's Const class (com.scottyab:rootbeer-lib, served) Const is package-private, so its lists are read from it by reflection.
package rootcheck;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** The package names and paths the root check looks at. */
public final class RootConstants {

    private static final String CONST_CLASS = "com.scottyab.rootbeer.Const";

    /** Root management apps. */
    public static final String[] rootAppPackages = field("knownRootAppsPackages");
    /** Apps that need or hide root. */
    public static final String[] dangerousAppPackages = field("knownDangerousAppsPackages");
    /** System paths that must not be mounted writable. */
    public static final String[] readOnlyPaths = field("pathsThatShouldNotBeWritable");

    private RootConstants() {
    }

    /** The folders su is looked for in (each ending in "/"), the PATH's folders included. */
    public static String[] getSuPaths() {
        try {
            Method method = Class.forName(CONST_CLASS).getDeclaredMethod("getPaths");
            method.setAccessible(true);
            return (String[]) method.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String[] field(String name) {
        try {
            Field field = Class.forName(CONST_CLASS).getDeclaredField(name);
            field.setAccessible(true);
            return (String[]) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
