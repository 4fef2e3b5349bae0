package ads;

import J3.q;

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
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds ad state for the whole process in static fields. Being abstract with only static members,
 * it is never instantiated.
 */
public abstract class AdManager {

    /**
     * Keyed by the caller's unique key. Every value must be an AdView, because pauseAd and
     * resumeAd cast what they read.
     */
    public static final LinkedHashMap adViews = new LinkedHashMap();
    public static final LinkedHashMap nativeAds = new LinkedHashMap();
    public static final LinkedHashMap appOpenAds = new LinkedHashMap();
    public static AdFinishedListener adListener;
    /**
     * A non-null value means an ad is ready, and loadInterstitial starts no new request while it
     * is set.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Becomes true as soon as a request starts, so calls made while it is pending return without
     * loading.
     */
    public static boolean isInterstitialLoading;

    // Inflates the template for the given style, binds the ad into it and shows it in the container.
    // A missing child view fails with the id of the first view that could not be found.
    public static void populateNativeAd(Context context, LayoutStyle layoutStyle, FrameLayout frameLayout, NativeAd nativeAd) {
        NativeAdView nativeAdView;
        // Branches go by declaration position, so reordering the LayoutStyle constants changes
        // which template each style gets. Positions 0 and 1 bind a media view; positions 2 and 3
        // do not.
        int ordinal = layoutStyle.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                // Inflated without a parent, so the template root's own layout parameters are not
                // applied. The view joins the container only after every asset is bound.
                View inflate = LayoutInflater.from(context).inflate(R.layout.native_ad_1, null, false);
                int i = R.id.ad_advertiser;
                TextView textView = (TextView) g6.j.m(inflate, i);
                if (textView != null) {
                    i = R.id.ad_body;
                    TextView textView2 = (TextView) g6.j.m(inflate, i);
                    if (textView2 != null) {
                        i = R.id.ad_call_to_action;
                        TextView textView3 = (TextView) g6.j.m(inflate, i);
                        if (textView3 != null) {
                            i = R.id.ad_headline;
                            TextView textView4 = (TextView) g6.j.m(inflate, i);
                            if (textView4 != null) {
                                i = R.id.ad_icon;
                                ImageView imageView = (ImageView) g6.j.m(inflate, i);
                                if (imageView != null) {
                                    i = R.id.ad_media;
                                    MediaView mediaView = (MediaView) g6.j.m(inflate, i);
                                    if (mediaView != null) {
                                        Intrinsics.checkNotNullExpressionValue(inflate, "getRoot(...)");
                                        // The template root must itself be a NativeAdView; any
                                        // other root type fails this cast.
                                        nativeAdView = (NativeAdView) inflate;
                                        nativeAdView.setHeadlineView(textView4);
                                        nativeAdView.setBodyView(textView2);
                                        nativeAdView.setCallToActionView(textView3);
                                        nativeAdView.setIconView(imageView);
                                        nativeAdView.setMediaView(mediaView);
                                        textView4.setText(nativeAd.getHeadline());
                                        MediaContent mediaContent = nativeAd.getMediaContent();
                                        // Without media content the media view is left empty, not
                                        // hidden.
                                        if (mediaContent != null) {
                                            mediaView.setMediaContent(mediaContent);
                                        }
                                        // A missing icon is set to GONE (8) so the layout closes
                                        // the gap. A missing body or call-to-action uses INVISIBLE
                                        // (4) and keeps its space.
                                        if (nativeAd.getIcon() == null) {
                                            imageView.setVisibility(8);
                                        } else {
                                            NativeAd.Image icon = nativeAd.getIcon();
                                            imageView.setImageDrawable(icon != null ? icon.getDrawable() : null);
                                            imageView.setVisibility(0);
                                        }
                                        if (nativeAd.getBody() == null) {
                                            textView2.setVisibility(4);
                                        } else {
                                            textView2.setVisibility(0);
                                            textView2.setText(nativeAd.getBody());
                                        }
                                        if (nativeAd.getCallToAction() == null) {
                                            textView3.setVisibility(4);
                                        } else {
                                            textView3.setVisibility(0);
                                            textView3.setText(nativeAd.getCallToAction());
                                        }
                                        // Kept after every asset view is registered and filled, so
                                        // the ad is attached to the finished set of views.
                                        nativeAdView.setNativeAd(nativeAd);
                                        // Clearing first keeps exactly one ad in the container, so
                                        // repeated calls replace the previous ad instead of
                                        // stacking.
                                        frameLayout.removeAllViews();
                                        frameLayout.addView(nativeAdView);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            } else if (ordinal == 2) {
                View inflate2 = LayoutInflater.from(context).inflate(R.layout.native_ad_2, null, false);
                int i5 = R.id.ad_body;
                TextView textView5 = (TextView) g6.j.m(inflate2, i5);
                if (textView5 != null) {
                    i5 = R.id.ad_call_to_action;
                    // From here on the call-to-action must be a Button, while position 1 uses a
                    // plain TextView.
                    Button button = (Button) g6.j.m(inflate2, i5);
                    if (button != null) {
                        i5 = R.id.ad_headline;
                        TextView textView6 = (TextView) g6.j.m(inflate2, i5);
                        if (textView6 != null) {
                            i5 = R.id.ad_icon;
                            ImageView imageView2 = (ImageView) g6.j.m(inflate2, i5);
                            if (imageView2 != null) {
                                Intrinsics.checkNotNullExpressionValue(inflate2, "getRoot(...)");
                                nativeAdView = (NativeAdView) inflate2;
                                nativeAdView.setHeadlineView(textView6);
                                nativeAdView.setBodyView(textView5);
                                nativeAdView.setCallToActionView(button);
                                nativeAdView.setIconView(imageView2);
                                textView6.setText(nativeAd.getHeadline());
                                if (nativeAd.getIcon() == null) {
                                    imageView2.setVisibility(8);
                                } else {
                                    NativeAd.Image icon2 = nativeAd.getIcon();
                                    imageView2.setImageDrawable(icon2 != null ? icon2.getDrawable() : null);
                                    imageView2.setVisibility(0);
                                }
                                if (nativeAd.getBody() == null) {
                                    textView5.setVisibility(4);
                                } else {
                                    textView5.setVisibility(0);
                                    textView5.setText(nativeAd.getBody());
                                }
                                if (nativeAd.getCallToAction() == null) {
                                    button.setVisibility(4);
                                } else {
                                    button.setVisibility(0);
                                    button.setText(nativeAd.getCallToAction());
                                }
                                nativeAdView.setNativeAd(nativeAd);
                                frameLayout.removeAllViews();
                                frameLayout.addView(nativeAdView);
                                return;
                            }
                        }
                    }
                }
                String resourceName = inflate2.getResources().getResourceName(i5);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            } else if (ordinal == 3) {
                View inflate3 = LayoutInflater.from(context).inflate(R.layout.native_ad_3, null, false);
                int i8 = R.id.ad_body;
                TextView textView7 = (TextView) g6.j.m(inflate3, i8);
                if (textView7 != null) {
                    i8 = R.id.ad_call_to_action;
                    Button button2 = (Button) g6.j.m(inflate3, i8);
                    if (button2 != null) {
                        i8 = R.id.ad_headline;
                        TextView textView8 = (TextView) g6.j.m(inflate3, i8);
                        if (textView8 != null) {
                            i8 = R.id.ad_icon;
                            ImageView imageView3 = (ImageView) g6.j.m(inflate3, i8);
                            if (imageView3 != null) {
                                Intrinsics.checkNotNullExpressionValue(inflate3, "getRoot(...)");
                                nativeAdView = (NativeAdView) inflate3;
                                nativeAdView.setHeadlineView(textView8);
                                nativeAdView.setBodyView(textView7);
                                nativeAdView.setCallToActionView(button2);
                                nativeAdView.setIconView(imageView3);
                                textView8.setText(nativeAd.getHeadline());
                                if (nativeAd.getIcon() == null) {
                                    imageView3.setVisibility(8);
                                } else {
                                    NativeAd.Image icon3 = nativeAd.getIcon();
                                    imageView3.setImageDrawable(icon3 != null ? icon3.getDrawable() : null);
                                    imageView3.setVisibility(0);
                                }
                                if (nativeAd.getBody() == null) {
                                    textView7.setVisibility(4);
                                } else {
                                    textView7.setVisibility(0);
                                    textView7.setText(nativeAd.getBody());
                                }
                                if (nativeAd.getCallToAction() == null) {
                                    button2.setVisibility(4);
                                } else {
                                    button2.setVisibility(0);
                                    button2.setText(nativeAd.getCallToAction());
                                }
                                nativeAdView.setNativeAd(nativeAd);
                                frameLayout.removeAllViews();
                                frameLayout.addView(nativeAdView);
                                return;
                            }
                        }
                    }
                }
                String resourceName = inflate3.getResources().getResourceName(i8);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            } else {
                // Any style past position 3 reaches this throw, so a new LayoutStyle constant
                // needs its own branch here.
                throw new q(0, 0);
            }
        } else {
            // Position 0 binds a media view like position 1, but its call-to-action is a Button.
            View inflate4 = LayoutInflater.from(context).inflate(R.layout.native_ad_0, null, false);
            int i11 = R.id.ad_body;
            TextView textView9 = (TextView) g6.j.m(inflate4, i11);
            if (textView9 != null) {
                i11 = R.id.ad_call_to_action;
                Button button3 = (Button) g6.j.m(inflate4, i11);
                if (button3 != null) {
                    i11 = R.id.ad_headline;
                    TextView textView10 = (TextView) g6.j.m(inflate4, i11);
                    if (textView10 != null) {
                        i11 = R.id.ad_icon;
                        ImageView imageView4 = (ImageView) g6.j.m(inflate4, i11);
                        if (imageView4 != null) {
                            i11 = R.id.ad_media;
                            MediaView mediaView2 = (MediaView) g6.j.m(inflate4, i11);
                            if (mediaView2 != null) {
                                Intrinsics.checkNotNullExpressionValue(inflate4, "getRoot(...)");
                                nativeAdView = (NativeAdView) inflate4;
                                nativeAdView.setHeadlineView(textView10);
                                nativeAdView.setBodyView(textView9);
                                nativeAdView.setCallToActionView(button3);
                                nativeAdView.setIconView(imageView4);
                                nativeAdView.setMediaView(mediaView2);
                                textView10.setText(nativeAd.getHeadline());
                                MediaContent mediaContent2 = nativeAd.getMediaContent();
                                if (mediaContent2 != null) {
                                    mediaView2.setMediaContent(mediaContent2);
                                }
                                if (nativeAd.getIcon() == null) {
                                    imageView4.setVisibility(8);
                                } else {
                                    NativeAd.Image icon4 = nativeAd.getIcon();
                                    imageView4.setImageDrawable(icon4 != null ? icon4.getDrawable() : null);
                                    imageView4.setVisibility(0);
                                }
                                if (nativeAd.getBody() == null) {
                                    textView9.setVisibility(4);
                                } else {
                                    textView9.setVisibility(0);
                                    textView9.setText(nativeAd.getBody());
                                }
                                if (nativeAd.getCallToAction() == null) {
                                    button3.setVisibility(4);
                                } else {
                                    button3.setVisibility(0);
                                    button3.setText(nativeAd.getCallToAction());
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
            String resourceName = inflate4.getResources().getResourceName(i11);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * A key with no stored view does nothing.
     */
    public static void pauseAd(String str) {
        Intrinsics.checkNotNullParameter(str, "uniqueKey");
        BaseAdView adView = (AdView) adViews.get(str);
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Same lookup as pauseAd, and a key with no stored view does nothing.
     */
    public static void resumeAd(String str) {
        BaseAdView adView = (AdView) adViews.get(str);
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Loads only when no interstitial is cached and none is pending. Otherwise the call returns
     * without logging.
     */
    public static void loadInterstitial(Context activity, AdsResponse adsResponse) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adsResponse, "adsResponse");
        if (interstitialAd == null && !isInterstitialLoading) {
            StringBuilder sb = new StringBuilder("loadInterstitial interRequest: ");
            int numRequest = AdState.interRequestCount;
            sb.append(numRequest);
            sb.append(" interPrSession ");
            sb.append(adsResponse.getInterPrSession());
            Log.e("GAds2", sb.toString());
            // Only a limited number of interstitial requests is allowed per session.
            if (numRequest < adsResponse.getInterPrSession()) {
                // Counted before the load completes, so failed requests also use up the quota.
                // With interPrSession 3, counts 0, 1 and 2 start loads and every later call is
                // skipped. Nothing here resets the counter.
                AdState.interRequestCount++;
                // Set before the asynchronous load, so a call arriving during the request sees it
                // and returns.
                isInterstitialLoading = true;
                Log.e("GAds2", "loadInterstitial: ");
                AdRequest adRequest = new AdRequest.Builder().build();
                Intrinsics.checkNotNullExpressionValue(adRequest, "build(...)");
                String googleInterstitial = adsResponse.getGoogleInterstitial();
                InterstitialLoadCallback adLoadCallback = new InterstitialLoadCallback(0, activity, adsResponse);
                InterstitialAd.load(activity, googleInterstitial, adRequest, adLoadCallback);
            }
        }
    }

    public static void onScreenResumed(String str) {
        resumeAd(str);
    }

    public static void onScreenPaused(String str) {
        pauseAd(str);
    }
}
