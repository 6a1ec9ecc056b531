/*
 * Interstitial spec whose createHelper builds an AdMob interstitial helper from a fixed ad unit
 * string.
 */
package com.norvetra.news.tamil;

final class AdMobInterstitialSpec extends InterstitialSpec {
    AdMobInterstitialSpec(int unitNum, String unitId) {
        super(unitNum, unitId);
    }

    @Override
    InterstitialHelperBase createHelper() {
        return new AdMobInterstitialHelper("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    }
}
