/*
 * Hides an AdView for good once a load fails, because nothing here shows it again. It replaces any
 * earlier listener and must run before loadAd so that it hears the failure.
 */
package com.hd.flashlled.Utils;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public class AdUtils {

    /** Takes the banner out of sight when its request brings no ad. */
    public static void configure(final AdView adView) {
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);
            }
        });
    }
}
