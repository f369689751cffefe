// Stand-in for the AdMob SDK (not served): an internal ad configuration.
package app.adconfig;

/** Configuration without content. */
public class AdConfig {
}
