// Stand-in for the ad SDK's AdListener: only the callback this app overrides. The stand-in
// InterstitialAd never loads an ad, so it is never called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
