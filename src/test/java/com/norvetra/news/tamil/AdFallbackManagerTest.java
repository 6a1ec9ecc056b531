/*
 * Robolectric tests of the path between AdFallbackManager and AdMobNetwork. They check which
 * network pickNetwork chooses with ads on and after the app's setting is applied, and how
 * fallbackToNextNetwork walks the networks and starts again after resetFallbackIndex. They also
 * check how the banner's listener callbacks reach the counters and the handler, and which unit id
 * the AdMob interstitial spec hands its helper. Each test starts from an ad area holding one AdMob
 * container, with ads enabled and the scan reset.
 */
package com.norvetra.news.tamil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdFallbackManagerTest {
    private final AdFallbackManager manager = new AdFallbackManager();
    private Activity activity;
    private LinearLayout adArea;
    private FrameLayout container;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adArea = new LinearLayout(activity);
        container = new FrameLayout(activity);
        container.setId(R.id.admob_container);
        adArea.addView(container);
        // The disabled flag is static and one test changes it through ActivityInitializer.init, so
        // it is switched back on before each test.
        AdFallbackManager.setAdsDisabled(false);
        manager.resetFallbackIndex();
    }

    @Test
    public void pickNetworkGivesAdMobWithAdsOnAndNothingWithTheAppsSetting() {
        AdNetwork picked = manager.pickNetwork();
        assertTrue(picked instanceof AdMobNetwork);
        assertSame(manager, picked.fallbackHandler);

        ActivityInitializer.init(activity);
        // With the app's AdConfig setting applied, no network is expected, so that setting turns
        // ads off.
        assertNull(manager.pickNetwork());
    }

    @Test
    public void fallbackLoadsAdMobFirstThenNothingAndSkipsANullArea() {
        // A null area is expected to be skipped without throwing, and the call right after it with
        // the real area still puts an AdView in the container.
        manager.fallbackToNextNetwork(activity, null);
        manager.fallbackToNextNetwork(activity, adArea);
        assertTrue(container.getChildAt(0) instanceof AdView);

        container.removeAllViews();
        manager.fallbackToNextNetwork(activity, adArea);
        // Once AdMob has had its turn, the networks after it add nothing to the container.
        assertEquals(0, container.getChildCount());

        manager.resetFallbackIndex();
        // After the reset the scan begins again with AdMob.
        manager.fallbackToNextNetwork(activity, adArea);
        assertTrue(container.getChildAt(0) instanceof AdView);
    }

    @Test
    public void bannerAnswersReachTheHandlerAndTheCounters() {
        AdNetwork network = manager.pickNetwork();
        network.loadAd(activity, container);
        // A banner that has only been requested is not yet available.
        assertFalse(network.isAvailable());
        AdView banner = (AdView) container.getChildAt(0);
        // The counters are static and shared between tests, so they are compared with the values
        // read here.
        int impressions = AdConfig.impressionCount;
        int clicks = AdConfig.clickCount;

        banner.getAdListener().onAdLoaded();
        assertTrue(network.isAvailable());
        assertEquals(impressions + 1, AdConfig.impressionCount);
        banner.getAdListener().onAdClicked();
        assertEquals(clicks + 1, AdConfig.clickCount);

        // Loaded reset the scan, so a failure falls back to AdMob's slot again with a new banner.
        banner.getAdListener().onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        assertFalse(network.isAvailable());
        // The fallback loaded AdMob again, and that load put a new banner in place of the old one.
        assertNotSame(banner, container.getChildAt(0));
    }

    @Test
    public void adMobInterstitialSpecCreatesAnAdMobHelper() {
        InterstitialHelperBase helper = new AdMobInterstitialSpec(0, "unit").createHelper();
        // The expected id is not the "unit" string passed to the spec.
        assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", ((AdMobInterstitialHelper) helper).adUnitId);
    }
}
