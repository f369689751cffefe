// Stand-in for RootBeer's RootBeer class (com.scottyab:rootbeer-lib, served): the members the splash calls, handed on to the real RootBeer.
package rootcheck;

import android.content.Context;
import android.content.pm.PackageManager;

import com.scottyab.rootbeer.RootBeer;

import java.util.List;

/** Looks for signs of a rooted device. */
public class RootChecker {

    private final Context context;

    /** The int is not used (R8 left it on the constructor). */
    public RootChecker(Context context, int unused) {
        this.context = context;
    }

    /** True when any of the named packages is installed. */
    public boolean isAnyPackageInstalled(List<String> packageNames) {
        PackageManager packageManager = context.getPackageManager();
        for (String packageName : packageNames) {
            try {
                packageManager.getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
                // Not installed: go on with the next one.
            }
        }
        return false;
    }

    /** True when a file of that name is in one of the su paths or a folder of the PATH. */
    public static boolean checkForBinary(String fileName) {
        // RootBeer's check reads no context.
        return new RootBeer(null).checkForBinary(fileName);
    }
}
