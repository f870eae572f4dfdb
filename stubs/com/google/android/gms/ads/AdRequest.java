// Stand-in for the ad SDK's AdRequest (the SDK is not served here and no ad service is rebuilt):
// only the members this app calls. A request carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
