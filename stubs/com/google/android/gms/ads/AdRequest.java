// Stand-in for AdRequest of the Google Mobile Ads SDK (not served by any registry here).
package com.google.android.gms.ads;

/** A request for an ad; it carries nothing. */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
