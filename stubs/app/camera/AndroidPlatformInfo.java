// Stand-in for Google datatransport (not served).
package app.camera;

/** Android platform info. */
public class AndroidPlatformInfo extends PlatformInfo {
    public final String platform;
    public final String version;
    public final String buildVersion;
    public final boolean jailbroken;

    public AndroidPlatformInfo(String platform, String version, String buildVersion, boolean jailbroken) {
        this.platform = platform;
        this.version = version;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }
}
