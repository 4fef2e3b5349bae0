/*
 * Holds app-wide ad state in static fields and renders loaded native ads into a caller's
 * container. populateNativeAd picks one of four templates by the style's ordinal and checks that
 * each required child view exists. It then registers those children as the ad's asset views, fills
 * them from the ad and swaps the result into the container. Banner views kept in adViews are
 * paused and resumed by key through the screen lifecycle hooks. loadInterstitial does not start a
 * request while an ad is held, a load is flagged in progress or the per-session cap is reached,
 * and it hands the result to a load callback.
 */
package ads;


import androidx.viewbinding.ViewBindings;
import app.util.AdState;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirio.clock.time.alarmclock.R;
import com.lorvirio.clock.time.alarmclock.admodule.AdsResponse;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.LinkedHashMap;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Carries only static members, so callers use it without an instance and all of them share the
 * same state.
 */
public abstract class AdManager {

    /**
     * Banner views under a caller-chosen key. pauseAd and resumeAd cast each value they fetch to
     * AdView, so a value of any other type makes them throw ClassCastException. Like the two maps
     * below, it is a raw, unsynchronized LinkedHashMap shared by every caller.
     */
    public static final LinkedHashMap adViews = new LinkedHashMap();
    public static final LinkedHashMap nativeAds = new LinkedHashMap();
    public static final LinkedHashMap appOpenAds = new LinkedHashMap();
    public static AdFinishedListener adListener;
    /**
     * The loaded interstitial waiting to be shown; while it is non-null, loadInterstitial issues
     * no new request.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Becomes true when loadInterstitial starts a request and turns later calls away while it
     * stays true. Whatever finishes the load must set it back to false, or no further interstitial
     * request is ever made.
     */
    public static boolean isInterstitialLoading;

    // Inflates the template for the given style, binds the ad into it and shows it in the container.
    // A missing child view fails with the id of the first view that could not be found.
    public static void populateNativeAd(Context context, LayoutStyle layoutStyle, FrameLayout frameLayout, NativeAd nativeAd) {
        NativeAdView nativeAdView;
        // Ordinal 0 uses native_ad_0 with media. Ordinal 1 uses native_ad_1 with media and an
        // advertiser view. Ordinals 2 and 3 use native_ad_2 and native_ad_3 without media. Any
        // other ordinal throws NoWhenBranchMatchedException, so a new LayoutStyle constant needs
        // its own branch here.
        int ordinal = layoutStyle.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                // Inflated without a parent, because the container attaches it later through
                // addView. The root of native_ad_1 must be a NativeAdView, or the cast further
                // down throws ClassCastException.
                View template = LayoutInflater.from(context).inflate(R.layout.native_ad_1, null, false);
                // Each id is stored just before its lookup, so the value left behind after a null
                // result is the one the exception below names.
                int missingId = R.id.ad_advertiser;
                // Only this layout requires ad_advertiser: a template without it throws even when
                // the other five views are present.
                TextView advertiserView = (TextView) ViewBindings.findChildViewById(template, missingId);
                if (advertiserView != null) {
                    missingId = R.id.ad_body;
                    TextView bodyView = (TextView) ViewBindings.findChildViewById(template, missingId);
                    if (bodyView != null) {
                        missingId = R.id.ad_call_to_action;
                        // In this layout the call-to-action is looked up as a TextView; the other
                        // three layouts expect a Button.
                        TextView callToActionView = (TextView) ViewBindings.findChildViewById(template, missingId);
                        if (callToActionView != null) {
                            missingId = R.id.ad_headline;
                            TextView headlineView = (TextView) ViewBindings.findChildViewById(template, missingId);
                            if (headlineView != null) {
                                missingId = R.id.ad_icon;
                                ImageView iconView = (ImageView) ViewBindings.findChildViewById(template, missingId);
                                if (iconView != null) {
                                    missingId = R.id.ad_media;
                                    MediaView mediaView = (MediaView) ViewBindings.findChildViewById(template, missingId);
                                    if (mediaView != null) {
                                        // Guards the inflated root against null before it is cast
                                        // and used as the ad view.
                                        Intrinsics.checkNotNullExpressionValue(template, "getRoot(...)");
                                        nativeAdView = (NativeAdView) template;
                                        // The asset views are registered on the NativeAdView
                                        // before setNativeAd is called, so they are already in
                                        // place when the ad is attached.
                                        nativeAdView.setHeadlineView(headlineView);
                                        nativeAdView.setBodyView(bodyView);
                                        nativeAdView.setCallToActionView(callToActionView);
                                        nativeAdView.setIconView(iconView);
                                        nativeAdView.setMediaView(mediaView);
                                        // The headline is written without a null check; a null
                                        // headline just leaves the text view empty.
                                        headlineView.setText(nativeAd.getHeadline());
                                        MediaContent mediaContent = nativeAd.getMediaContent();
                                        // Media is attached only when the ad carries content;
                                        // otherwise the media view stays in the layout with
                                        // nothing set on it.
                                        if (mediaContent != null) {
                                            mediaView.setMediaContent(mediaContent);
                                        }
                                        // A missing icon is set to GONE (8) and gives up its
                                        // space. A missing body or call-to-action is set to
                                        // INVISIBLE (4) and keeps its space. A present asset is
                                        // set to VISIBLE (0). Both branches set visibility
                                        // explicitly, so the state never depends on how the
                                        // template declared it.
                                        if (nativeAd.getIcon() == null) {
                                            iconView.setVisibility(8);
                                        } else {
                                            NativeAd.Image icon = nativeAd.getIcon();
                                            iconView.setImageDrawable(icon != null ? icon.getDrawable() : null);
                                            iconView.setVisibility(0);
                                        }
                                        if (nativeAd.getBody() == null) {
                                            bodyView.setVisibility(4);
                                        } else {
                                            bodyView.setVisibility(0);
                                            bodyView.setText(nativeAd.getBody());
                                        }
                                        if (nativeAd.getCallToAction() == null) {
                                            callToActionView.setVisibility(4);
                                        } else {
                                            callToActionView.setVisibility(0);
                                            callToActionView.setText(nativeAd.getCallToAction());
                                        }
                                        // Called only after every asset view has been registered
                                        // and filled with the ad's content.
                                        nativeAdView.setNativeAd(nativeAd);
                                        // Clearing first leaves only this ad in the container, so
                                        // repeated calls replace the previous ad instead of
                                        // stacking views.
                                        frameLayout.removeAllViews();
                                        frameLayout.addView(nativeAdView);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. getResourceName turns the stored id
                // into its package:type/name form for the message, for example the name of ad_body
                // if the body view is absent.
                String resourceName = template.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            } else if (ordinal == 2) {
                // native_ad_2 has no media view, so only four children are required and no media
                // content is bound.
                View template = LayoutInflater.from(context).inflate(R.layout.native_ad_2, null, false);
                int missingId = R.id.ad_body;
                TextView bodyView = (TextView) ViewBindings.findChildViewById(template, missingId);
                if (bodyView != null) {
                    missingId = R.id.ad_call_to_action;
                    // The call-to-action must be a Button here; a view of another type at this id
                    // makes the cast throw ClassCastException.
                    Button callToActionView = (Button) ViewBindings.findChildViewById(template, missingId);
                    if (callToActionView != null) {
                        missingId = R.id.ad_headline;
                        TextView headlineView = (TextView) ViewBindings.findChildViewById(template, missingId);
                        if (headlineView != null) {
                            missingId = R.id.ad_icon;
                            ImageView iconView = (ImageView) ViewBindings.findChildViewById(template, missingId);
                            if (iconView != null) {
                                Intrinsics.checkNotNullExpressionValue(template, "getRoot(...)");
                                nativeAdView = (NativeAdView) template;
                                nativeAdView.setHeadlineView(headlineView);
                                nativeAdView.setBodyView(bodyView);
                                nativeAdView.setCallToActionView(callToActionView);
                                nativeAdView.setIconView(iconView);
                                headlineView.setText(nativeAd.getHeadline());
                                if (nativeAd.getIcon() == null) {
                                    iconView.setVisibility(8);
                                } else {
                                    NativeAd.Image icon = nativeAd.getIcon();
                                    iconView.setImageDrawable(icon != null ? icon.getDrawable() : null);
                                    iconView.setVisibility(0);
                                }
                                if (nativeAd.getBody() == null) {
                                    bodyView.setVisibility(4);
                                } else {
                                    bodyView.setVisibility(0);
                                    bodyView.setText(nativeAd.getBody());
                                }
                                if (nativeAd.getCallToAction() == null) {
                                    callToActionView.setVisibility(4);
                                } else {
                                    callToActionView.setVisibility(0);
                                    callToActionView.setText(nativeAd.getCallToAction());
                                }
                                nativeAdView.setNativeAd(nativeAd);
                                frameLayout.removeAllViews();
                                frameLayout.addView(nativeAdView);
                                return;
                            }
                        }
                    }
                }
                // Names the first of the four required ids that was not found in native_ad_2.
                String resourceName = template.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            } else if (ordinal == 3) {
                // Handled exactly like native_ad_2; only the inflated layout differs.
                View template = LayoutInflater.from(context).inflate(R.layout.native_ad_3, null, false);
                int missingId = R.id.ad_body;
                TextView bodyView = (TextView) ViewBindings.findChildViewById(template, missingId);
                if (bodyView != null) {
                    missingId = R.id.ad_call_to_action;
                    Button callToActionView = (Button) ViewBindings.findChildViewById(template, missingId);
                    if (callToActionView != null) {
                        missingId = R.id.ad_headline;
                        TextView headlineView = (TextView) ViewBindings.findChildViewById(template, missingId);
                        if (headlineView != null) {
                            missingId = R.id.ad_icon;
                            ImageView iconView = (ImageView) ViewBindings.findChildViewById(template, missingId);
                            if (iconView != null) {
                                Intrinsics.checkNotNullExpressionValue(template, "getRoot(...)");
                                nativeAdView = (NativeAdView) template;
                                nativeAdView.setHeadlineView(headlineView);
                                nativeAdView.setBodyView(bodyView);
                                nativeAdView.setCallToActionView(callToActionView);
                                nativeAdView.setIconView(iconView);
                                headlineView.setText(nativeAd.getHeadline());
                                if (nativeAd.getIcon() == null) {
                                    iconView.setVisibility(8);
                                } else {
                                    NativeAd.Image icon = nativeAd.getIcon();
                                    iconView.setImageDrawable(icon != null ? icon.getDrawable() : null);
                                    iconView.setVisibility(0);
                                }
                                if (nativeAd.getBody() == null) {
                                    bodyView.setVisibility(4);
                                } else {
                                    bodyView.setVisibility(0);
                                    bodyView.setText(nativeAd.getBody());
                                }
                                if (nativeAd.getCallToAction() == null) {
                                    callToActionView.setVisibility(4);
                                } else {
                                    callToActionView.setVisibility(0);
                                    callToActionView.setText(nativeAd.getCallToAction());
                                }
                                nativeAdView.setNativeAd(nativeAd);
                                frameLayout.removeAllViews();
                                frameLayout.addView(nativeAdView);
                                return;
                            }
                        }
                    }
                }
                String resourceName = template.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            } else {
                // Reached for an ordinal above 3, a style with no template in this method.
                throw new NoWhenBranchMatchedException();
            }
        } else {
            // Ordinal 0 supports media like native_ad_1, but it needs no advertiser view and
            // expects a Button call-to-action.
            View template = LayoutInflater.from(context).inflate(R.layout.native_ad_0, null, false);
            int missingId = R.id.ad_body;
            TextView bodyView = (TextView) ViewBindings.findChildViewById(template, missingId);
            if (bodyView != null) {
                missingId = R.id.ad_call_to_action;
                Button callToActionView = (Button) ViewBindings.findChildViewById(template, missingId);
                if (callToActionView != null) {
                    missingId = R.id.ad_headline;
                    TextView headlineView = (TextView) ViewBindings.findChildViewById(template, missingId);
                    if (headlineView != null) {
                        missingId = R.id.ad_icon;
                        ImageView iconView = (ImageView) ViewBindings.findChildViewById(template, missingId);
                        if (iconView != null) {
                            missingId = R.id.ad_media;
                            MediaView mediaView = (MediaView) ViewBindings.findChildViewById(template, missingId);
                            if (mediaView != null) {
                                Intrinsics.checkNotNullExpressionValue(template, "getRoot(...)");
                                nativeAdView = (NativeAdView) template;
                                nativeAdView.setHeadlineView(headlineView);
                                nativeAdView.setBodyView(bodyView);
                                nativeAdView.setCallToActionView(callToActionView);
                                nativeAdView.setIconView(iconView);
                                nativeAdView.setMediaView(mediaView);
                                headlineView.setText(nativeAd.getHeadline());
                                MediaContent mediaContent = nativeAd.getMediaContent();
                                if (mediaContent != null) {
                                    mediaView.setMediaContent(mediaContent);
                                }
                                if (nativeAd.getIcon() == null) {
                                    iconView.setVisibility(8);
                                } else {
                                    NativeAd.Image icon = nativeAd.getIcon();
                                    iconView.setImageDrawable(icon != null ? icon.getDrawable() : null);
                                    iconView.setVisibility(0);
                                }
                                if (nativeAd.getBody() == null) {
                                    bodyView.setVisibility(4);
                                } else {
                                    bodyView.setVisibility(0);
                                    bodyView.setText(nativeAd.getBody());
                                }
                                if (nativeAd.getCallToAction() == null) {
                                    callToActionView.setVisibility(4);
                                } else {
                                    callToActionView.setVisibility(0);
                                    callToActionView.setText(nativeAd.getCallToAction());
                                }
                                nativeAdView.setNativeAd(nativeAd);
                                frameLayout.removeAllViews();
                                frameLayout.addView(nativeAdView);
                                return;
                            }
                        }
                    }
                }
            }
            // Same failure path as the other templates, naming the first of the five required ids
            // that was missing.
            String resourceName = template.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Pauses the banner stored under the key; an unknown key does nothing. A null key fails the
     * Kotlin null check with NullPointerException before the map is read.
     */
    public static void pauseAd(String str) {
        Intrinsics.checkNotNullParameter(str, "uniqueKey");
        BaseAdView adView = (AdView) adViews.get(str);
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Counterpart of pauseAd without the null check. A null key is simply looked up, since
     * LinkedHashMap allows null keys, and resumes whatever, if anything, is stored there.
     */
    public static void resumeAd(String str) {
        BaseAdView adView = (AdView) adViews.get(str);
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Despite the parameter name, any Context is accepted and passed on unchanged to the SDK load
     * and to the callback.
     */
    public static void loadInterstitial(Context activity, AdsResponse adsResponse) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adsResponse, "adsResponse");
        // Calls that fail either guard return at once, without logging and without touching the
        // request counter.
        if (interstitialAd == null && !isInterstitialLoading) {
            StringBuilder sb = new StringBuilder("loadInterstitial interRequest: ");
            // Per-session request count kept in AdState; it is read once here and compared with
            // the cap from adsResponse.
            int numRequest = AdState.interRequestCount;
            sb.append(numRequest);
            sb.append(" interPrSession ");
            sb.append(adsResponse.getInterPrSession());
            Log.e("GAds2", sb.toString());
            // Only a limited number of interstitial requests is allowed per session.
            if (numRequest < adsResponse.getInterPrSession()) {
                // The counter rises before the request, so loads that fail later still count. With
                // a cap of 3, calls that see counts 0, 1 and 2 issue requests; the count then
                // reaches 3 and blocks any further ones.
                AdState.interRequestCount++;
                // Set before load is called, so a call arriving while this request is in flight is
                // turned away by the guard above.
                isInterstitialLoading = true;
                Log.e("GAds2", "loadInterstitial: ");
                AdRequest adRequest = new AdRequest.Builder().build();
                Intrinsics.checkNotNullExpressionValue(adRequest, "build(...)");
                String googleInterstitial = adsResponse.getGoogleInterstitial();
                // The callback receives the same context and config used for this request.
                InterstitialLoadCallback adLoadCallback = new InterstitialLoadCallback(0, activity, adsResponse);
                // The ad unit id is read from adsResponse at call time, so each request uses the
                // config's current value.
                InterstitialAd.load(activity, googleInterstitial, adRequest, adLoadCallback);
            }
        }
    }

    /**
     * Screen lifecycle hook that resumes the banner registered under the screen's key, if there is
     * one.
     */
    public static void onScreenResumed(String str) {
        resumeAd(str);
    }

    /**
     * Pauses the banner under the key; unlike onScreenResumed, a null key throws through pauseAd's
     * null check.
     */
    public static void onScreenPaused(String str) {
        pauseAd(str);
    }
}
