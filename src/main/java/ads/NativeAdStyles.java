/*
 * Empty style object; populateAd passes a fresh one to TemplateView.setStyles.
 */
package ads;

public final class NativeAdStyles {
}
