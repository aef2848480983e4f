// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): it has no ads to give.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
