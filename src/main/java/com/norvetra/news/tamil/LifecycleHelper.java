package com.norvetra.news.tamil;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Hands a screen's lifecycle on to the ad networks. Pause, resume and back have nothing to do.
 */
final class LifecycleHelper {
    static void onStart(Activity activity) {
        AdFallbackManager.onActivityStart(activity);
    }

    static void onStop(Activity activity) {
        AdFallbackManager.onActivityStop(activity);
    }

    static void onDestroy(Activity activity) {
        AdFallbackManager.onActivityDestroy(activity);
    }

    static void onPause(Activity activity) {
    }

    static void onResume(Activity activity) {
    }

    static void onBackPressed(Activity activity) {
    }

    /**
     * NONE, the only position, attaches nothing.
     */
    static void attachContent(Activity activity, LinearLayout layout, ContentPosition position, boolean fill) {
    }
}
