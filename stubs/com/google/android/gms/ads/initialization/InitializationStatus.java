// Stand-in for InitializationStatus of the Google Mobile Ads SDK (not served by any registry here).
package com.google.android.gms.ads.initialization;

/** The state of the ad SDK's start-up (the stand-in never reports one). */
public interface InitializationStatus {
}
