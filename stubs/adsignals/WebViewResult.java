// Stand-in for the AdMob SDK (not served): the result of the signal web view's setup.
package adsignals;

/** Result without content. */
public class WebViewResult {
}
