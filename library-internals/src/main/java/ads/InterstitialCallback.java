// Library-internal lines cut verbatim from src/main/java/ads/InterstitialCallback.java (first commit 048378c); not built.
// lines 9-9
import com.google.ads.mediation.AbstractAdViewAdapter;
// lines 12-12
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
// lines 42-44
            default:
                // In mode 1, a failed show is not forwarded to the mediation listener.
                super.onAdFailedToShowFullScreenContent(adError);
// lines 64-65
            default:
                break;
// lines 69-73
    public InterstitialCallback(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener mediationInterstitialListener) {
        this.that = 1;
        this.context = abstractAdViewAdapter;
        this.me = mediationInterstitialListener;
    }
// lines 93-97
            default:
                // Mode 1 reports the close to the mediation listener, passing the adapter it was
                // built with.
                MediationInterstitialListener mediationInterstitialListener = (MediationInterstitialListener) me;
                mediationInterstitialListener.onAdClosed((AbstractAdViewAdapter) context);
// lines 108-111
            // Mode 1 reports the open to the mediation listener instead of setting the showing
            // flag.
            default:
                ((MediationInterstitialListener) me).onAdOpened((AbstractAdViewAdapter) context);
