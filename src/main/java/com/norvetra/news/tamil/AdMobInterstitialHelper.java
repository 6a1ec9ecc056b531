package com.norvetra.news.tamil;

/**
 * The AdMob interstitial helper for one ad unit.
 */
final class AdMobInterstitialHelper extends InterstitialHelperBase {
    final String adUnitId;

    AdMobInterstitialHelper(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
