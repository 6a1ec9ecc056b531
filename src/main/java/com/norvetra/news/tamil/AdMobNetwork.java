/*
 * Loads an AdMob banner into the container view it is given, replacing any earlier banner, and
 * learns the result only through the banner's listener. A load sets loaded, counts an impression
 * and tells the fallback handler to reset its scan. A failure clears loaded and asks the handler
 * to move on, passing the container's parent as the ad area. Clicks are counted too. isAvailable
 * just reports loaded, so it turns true only after onAdLoaded, and the lifecycle methods resume,
 * pause and destroy the current banner.
 */
package com.norvetra.news.tamil;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * An AdMob banner in the app's AdMob container; a failed load falls back to the next network.
 */
public final class AdMobNetwork extends AdNetwork {
    /**
     * The banner now in the container; null before the first load and after onActivityDestroy.
     */
    private AdView adView;

    @Override
    protected final boolean loadAd(final Activity activity, View view) {
        // The view is cast to ViewGroup, so a view of any other type throws ClassCastException
        // here.
        final ViewGroup container = (ViewGroup) view;
        // The old banner is destroyed before it is replaced, so it does not keep running after it
        // leaves the container.
        if (this.adView != null) {
            this.adView.destroy();
        }

        this.adView = new AdView(activity);
        this.adView.setAdSize(AdSize.BANNER);
        this.adView.setAdUnitId(activity.getString(R.string.admob_unit_id));
        this.adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loaded = true;
                AdConfig.impressionCount++;
                if (fallbackHandler != null) {
                    // Resetting lets a later failure start the scan again from the first network.
                    fallbackHandler.resetFallbackIndex();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                loaded = false;
                if (fallbackHandler != null) {
                    // The parent is passed as the ad area because the handler searches that area
                    // for the next network's container by id.
                    fallbackHandler.fallbackToNextNetwork(activity, (View) container.getParent());
                }
            }

            @Override
            public void onAdClicked() {
                AdConfig.clickCount++;
            }
        });
        // The container is emptied first, so it only ever holds the newest banner.
        container.removeAllViews();
        container.addView(this.adView);
        this.adView.loadAd(new AdRequest.Builder().build());
        // True only means the request was sent; success or failure arrives later through the
        // listener.
        return true;
    }

    /**
     * A banner shows itself once it loads; there is nothing more to show.
     */
    @Override
    public final boolean showAd(Activity activity, ViewGroup parent, ListenerTracker listenerTracker) {
        return false;
    }

    @Override
    protected final boolean isAvailable() {
        return this.loaded;
    }

    @Override
    protected final int getContainerId() {
        return R.id.admob_container;
    }

    @Override
    void onActivityStart(Activity activity) {
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    @Override
    void onActivityStop(Activity activity) {
        if (this.adView != null) {
            this.adView.pause();
        }
    }

    @Override
    void onActivityDestroy(Activity activity) {
        if (this.adView != null) {
            this.adView.destroy();
            // Nulling it stops later start, stop or load calls from touching a destroyed banner.
            this.adView = null;
        }
    }
}
