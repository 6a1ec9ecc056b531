package com.norvetra.news.tamil;

import android.app.Activity;

/**
 * Applies the app's ad setting when a screen is created.
 */
final class ActivityInitializer {
    static void init(Activity activity) {
        AdFallbackManager.setAdsDisabled(!AdConfig.isEnabled());
    }
}
