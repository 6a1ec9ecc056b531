package com.norvetra.news.tamil;

import android.app.Activity;
import android.view.View;

/**
 * Told by a network whether its ad loaded: a load resets the scan, a failure moves on.
 */
public interface AdFallbackHandler {
    void resetFallbackIndex();

    void fallbackToNextNetwork(Activity activity, View adArea);
}
