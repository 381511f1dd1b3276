/*
 * Only the failure callback exists here, whereas the SDK's listener also offers onAdLoaded and
 * others.
 */
package com.google.android.gms.ads;

/** Stand-in for the ad service's listener of a banner's answers. */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}
