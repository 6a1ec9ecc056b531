package com.norvetra.news.tamil;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * One ad network. AdFallbackManager attaches itself as fallbackHandler and clears loaded before
 * each load.
 */
public abstract class AdNetwork {
    AdFallbackHandler fallbackHandler;

    boolean loaded;

    protected abstract boolean loadAd(Activity activity, View view);

    public abstract boolean showAd(Activity activity, ViewGroup parent, ListenerTracker listenerTracker);

    protected abstract boolean isAvailable();

    protected abstract int getContainerId();

    void onActivityStart(Activity activity) {
    }

    void onActivityStop(Activity activity) {
    }

    void onActivityDestroy(Activity activity) {
    }
}
