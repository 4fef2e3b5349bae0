package ads;

/**
 * Native ad template styles. AdManager.populateNativeAd picks the template by ordinal, so the
 * order matters: 0 native_ad_0 (media, Button), 1 native_ad_1 (media, advertiser, text call to
 * action), 2 native_ad_2 and 3 native_ad_3 (no media, Button).
 */
public enum LayoutStyle {
    LARGE_NATIVE,
    MEDIUM_NATIVE,
    SMALL_NATIVE,
    SMALL_NATIVE_ALT
}
