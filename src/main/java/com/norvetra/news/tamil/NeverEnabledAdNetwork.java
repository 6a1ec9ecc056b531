package com.norvetra.news.tamil;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A network that nothing in this app enables: it never loads, shows or reports itself available,
 * and asks for container id 0, as EmptyAdNetwork does.
 */
abstract class NeverEnabledAdNetwork extends AdNetwork {
    @Override
    protected final boolean loadAd(Activity activity, View view) {
        return false;
    }

    @Override
    public final boolean showAd(Activity activity, ViewGroup parent, ListenerTracker listenerTracker) {
        return false;
    }

    @Override
    protected final boolean isAvailable() {
        return false;
    }

    @Override
    protected final int getContainerId() {
        return 0;
    }
}
