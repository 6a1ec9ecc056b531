/*
 * Base spec holding an index and an ad unit id; subclasses build the helper.
 */
package com.norvetra.news.tamil;

abstract class InterstitialSpec {
    final int index;
    final String adUnitId;

    public InterstitialSpec(int index, String adUnitId) {
        this.index = index;
        this.adUnitId = adUnitId;
    }

    abstract InterstitialHelperBase createHelper();
}
