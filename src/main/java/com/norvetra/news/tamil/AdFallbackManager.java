/*
 * Chooses which ad network should load an ad, either by a random draw against percentage weights
 * or by stepping through a fixed fallback order. It also forwards activity lifecycle events to
 * every network helper created so far. All state is static, so every instance shares the helpers,
 * weights, cut-offs and fallback position. pickNetwork returns the first network and resets the
 * fallback position; each fallbackToNextNetwork call moves one slot further along the order and
 * starts a load into the matching container. setAdsDisabled changes which networks count as
 * enabled and clears the cut-offs so the next pick rebuilds them.
 */
package com.norvetra.news.tamil;

import android.app.Activity;
import android.view.View;

import java.util.Random;

public final class AdFallbackManager implements AdFallbackHandler {
    /**
     * Helper instances stay null until first use; getAdMobNetwork and getLeadBoltNetwork create
     * theirs lazily, and the lifecycle methods skip any helper that is still null.
     */
    private static AdMobNetwork adMobHelper;
    private static MillennialMediaNetwork millennialHelper;
    private static MobPartnerNetwork mobPartnerHelper;
    private static AdZerkNetwork adZerkHelper;
    private static JavascriptAdNetwork javascriptHelper;
    private static LeadBoltNetwork leadBoltHelper;
    private static AdIQuityNetwork adIQuityHelper;
    private static AmazonNetwork amazonHelper;
    private static SamsungAdHubNetwork samsungHelper;
    private static AppLovinNetwork appLovinHelper;
    private static StartAppNetwork startAppHelper;
    private static EmptyAdNetwork emptyHelper;
    private static DisabledAdNetwork disabledHelper;
    private static InactiveAdNetwork inactiveHelper;
    /**
     * When true, AdMob is left out of picking and fallback, and computeMaxFallback counts one
     * network fewer.
     */
    private static boolean adsDisabled;
    /**
     * Constant true, so pickNetwork always runs its weighted branch.
     */
    private static final boolean percentagesEnabled = true;
    /**
     * Share of 100 for each network, where -1 means unset. Unset values never sum to 100, so the
     * first pickNetwork replaces them with an even split.
     */
    private static int adMobPercentage = -1;
    private static int millennialPercentage = -1;
    private static int mobPartnerPercentage = -1;
    private static int adZerkPercentage = -1;
    private static int javascriptPercentage = -1;
    private static int leadBoltPercentage = -1;
    private static int adIQuityPercentage = -1;
    private static int amazonPercentage = -1;
    private static int samsungPercentage = -1;
    private static int appLovinPercentage = -1;
    private static int startAppPercentage = -1;
    private static int airpushPercentage = -1;
    private static int airpush360Percentage = -1;
    private static int staticAdPercentage = -1;
    /**
     * Running upper bounds over the draw range 0..99, where -1 means not yet computed; the first
     * enabled network whose cut-off exceeds the draw is chosen.
     */
    private static int adMobCutOff = -1;
    private static int millennialCutOff = -1;
    private static int mobPartnerCutOff = -1;
    private static int adZerkCutOff = -1;
    private static int javascriptCutOff = -1;
    private static int leadBoltCutOff = -1;
    private static int adIQuityCutOff = -1;
    private static int amazonCutOff = -1;
    private static int samsungCutOff = -1;
    private static int appLovinCutOff = -1;
    private static int startAppCutOff = -1;
    private static int airpushCutOff = -1;
    private static int airpush360CutOff = -1;
    private static int staticAdCutOff = -1;
    /**
     * Gates the cut-off rebuild in pickNetwork; setAdsDisabled clears it whenever the disabled
     * state changes.
     */
    private static boolean cutOffsInitialized = false;
    /**
     * Constant false, so LeadBolt is never counted, picked or used as a fallback.
     */
    private static final boolean leadBoltEnabled = false;
    /**
     * Slot last tried by fallbackToNextNetwork; 0 means none has been tried, so the next call
     * starts at slot 1.
     */
    private static int fallbackIndex = 0;
    private static final int maxFallbackIndex;

    static {
        // Fixed at class load, while adsDisabled is still false, so computeMaxFallback gives 1 and
        // the floor of 9 wins. Fallback therefore scans slots up to 9, and later changes to
        // adsDisabled do not alter this bound.
        maxFallbackIndex = Math.max(computeMaxFallback(), 9);
    }

    /**
     * Passes the activity start to each helper that exists; stop and destroy use the same helper
     * order.
     */
    static void onActivityStart(Activity activity) {
        if (adMobHelper != null) {
            adMobHelper.onActivityStart(activity);
        }

        if (millennialHelper != null) {
            millennialHelper.onActivityStart(activity);
        }

        if (mobPartnerHelper != null) {
            mobPartnerHelper.onActivityStart(activity);
        }

        if (adZerkHelper != null) {
            adZerkHelper.onActivityStart(activity);
        }

        if (javascriptHelper != null) {
            javascriptHelper.onActivityStart(activity);
        }

        if (leadBoltHelper != null) {
            leadBoltHelper.onActivityStart(activity);
        }

        if (adIQuityHelper != null) {
            adIQuityHelper.onActivityStart(activity);
        }

        if (amazonHelper != null) {
            amazonHelper.onActivityStart(activity);
        }

        if (emptyHelper != null) {
            emptyHelper.onActivityStart(activity);
        }

        if (samsungHelper != null) {
            samsungHelper.onActivityStart(activity);
        }

        if (disabledHelper != null) {
            disabledHelper.onActivityStart(activity);
        }

        if (appLovinHelper != null) {
            appLovinHelper.onActivityStart(activity);
        }

        if (startAppHelper != null) {
            startAppHelper.onActivityStart(activity);
        }

        if (inactiveHelper != null) {
            inactiveHelper.onActivityStart(activity);
        }

    }

    /**
     * Only an actual change clears the cut-offs and the initialized flag, so pickNetwork rebuilds
     * them for the new set of networks. The percentages are left as they are.
     */
    static void setAdsDisabled(boolean disable) {
        if (disable != adsDisabled) {
            cutOffsInitialized = false;
            adMobCutOff = -1;
            millennialCutOff = -1;
            mobPartnerCutOff = -1;
            adZerkCutOff = -1;
            javascriptCutOff = -1;
            leadBoltCutOff = -1;
            adIQuityCutOff = -1;
            amazonCutOff = -1;
            samsungCutOff = -1;
            appLovinCutOff = -1;
            startAppCutOff = -1;
            airpushCutOff = -1;
            airpush360CutOff = -1;
            staticAdCutOff = -1;
        }

        adsDisabled = disable;
    }

    /**
     * Forwards the stop to each existing helper, skipping null ones.
     */
    static void onActivityStop(Activity activity) {
        if (adMobHelper != null) {
            adMobHelper.onActivityStop(activity);
        }

        if (millennialHelper != null) {
            millennialHelper.onActivityStop(activity);
        }

        if (mobPartnerHelper != null) {
            mobPartnerHelper.onActivityStop(activity);
        }

        if (adZerkHelper != null) {
            adZerkHelper.onActivityStop(activity);
        }

        if (javascriptHelper != null) {
            javascriptHelper.onActivityStop(activity);
        }

        if (leadBoltHelper != null) {
            leadBoltHelper.onActivityStop(activity);
        }

        if (adIQuityHelper != null) {
            adIQuityHelper.onActivityStop(activity);
        }

        if (amazonHelper != null) {
            amazonHelper.onActivityStop(activity);
        }

        if (emptyHelper != null) {
            emptyHelper.onActivityStop(activity);
        }

        if (samsungHelper != null) {
            samsungHelper.onActivityStop(activity);
        }

        if (disabledHelper != null) {
            disabledHelper.onActivityStop(activity);
        }

        if (appLovinHelper != null) {
            appLovinHelper.onActivityStop(activity);
        }

        if (startAppHelper != null) {
            startAppHelper.onActivityStop(activity);
        }

        if (inactiveHelper != null) {
            inactiveHelper.onActivityStop(activity);
        }

    }

    static void checkHelpers() {
    }

    /**
     * Forwards the destroy to each existing helper, skipping null ones.
     */
    static void onActivityDestroy(Activity activity) {
        if (adMobHelper != null) {
            adMobHelper.onActivityDestroy(activity);
        }

        if (millennialHelper != null) {
            millennialHelper.onActivityDestroy(activity);
        }

        if (mobPartnerHelper != null) {
            mobPartnerHelper.onActivityDestroy(activity);
        }

        if (adZerkHelper != null) {
            adZerkHelper.onActivityDestroy(activity);
        }

        if (javascriptHelper != null) {
            javascriptHelper.onActivityDestroy(activity);
        }

        if (leadBoltHelper != null) {
            leadBoltHelper.onActivityDestroy(activity);
        }

        if (adIQuityHelper != null) {
            adIQuityHelper.onActivityDestroy(activity);
        }

        if (amazonHelper != null) {
            amazonHelper.onActivityDestroy(activity);
        }

        if (emptyHelper != null) {
            emptyHelper.onActivityDestroy(activity);
        }

        if (samsungHelper != null) {
            samsungHelper.onActivityDestroy(activity);
        }

        if (disabledHelper != null) {
            disabledHelper.onActivityDestroy(activity);
        }

        if (appLovinHelper != null) {
            appLovinHelper.onActivityDestroy(activity);
        }

        if (startAppHelper != null) {
            startAppHelper.onActivityDestroy(activity);
        }

        if (inactiveHelper != null) {
            inactiveHelper.onActivityDestroy(activity);
        }

    }

    static void checkHelpersAgain() {
    }

    static void noOp() {
    }

    // Counts the networks that are currently enabled
    private static int computeMaxFallback() {
        // With the shown flags the result is 1 while ads are enabled and 0 once they are disabled.
        int maxFallback = 0;
        if (!adsDisabled) {
            ++maxFallback;
        }

        if (leadBoltEnabled) {
            ++maxFallback;
        }

        return maxFallback;
    }

    /**
     * Creates the AdMob helper on first use and returns the same one afterwards; once created, it
     * also receives the lifecycle calls.
     */
    private static AdNetwork getAdMobNetwork() {
        if (adMobHelper == null) {
            adMobHelper = new AdMobNetwork();
        }

        return adMobHelper;
    }

    /**
     * Creates the LeadBolt helper on first use and reuses it after that.
     */
    private static AdNetwork getLeadBoltNetwork() {
        if (leadBoltHelper == null) {
            leadBoltHelper = new LeadBoltNetwork();
        }

        return leadBoltHelper;
    }

    @Override
    public final void resetFallbackIndex() {
        // Makes the next fallbackToNextNetwork call start again at slot 1.
        fallbackIndex = 0;
    }

    @Override
    public final void fallbackToNextNetwork(Activity activity, View adContainer) {
        // A null container makes the call do nothing at all, so the index does not advance either.
        if (adContainer != null) {
            AdNetwork network = null;

            // The stored index advances by one per call, whichever network is chosen
            int index = fallbackIndex + 1;
            fallbackIndex = index;
            // Scans upward from the new index. Slot 1 is AdMob when ads are enabled, and slot 4 is
            // LeadBolt when enabled. For example, right after a reset the first call tries slot 1
            // and gets AdMob; the second call starts at slot 2, finds no match up to slot 9 and
            // loads nothing.
            for (; index <= maxFallbackIndex; ++index) {
                if (!adsDisabled && index == 1) {
                    network = getAdMobNetwork();
                    break;
                }

                if (leadBoltEnabled && index == 4) {
                    network = getLeadBoltNetwork();
                    break;
                }
            }

            // The chosen network is marked not loaded and given this manager as its fallback
            // handler before any load starts.
            if (network != null) {
                network.fallbackHandler = this;
                network.loaded = false;
            }

            if (network != null) {
                // The target view is resolved from adContainer and the network's container id. If
                // none is found, the network is prepared but no load starts.
                View container = AdContainers.findContainer(adContainer, network.getContainerId());
                if (container != null) {
                    network.loadAd(activity, container);
                }
            }
        }

    }

    public final AdNetwork pickNetwork() {
        AdNetwork network = null;
        if (percentagesEnabled) {
            // Draws a number in 0..99 with a new Random for each pick; the cut-offs below decide
            // the winner.
            int random = (new Random()).nextInt(100);
            int maxFallback = computeMaxFallback();
            // Sum of the enabled networks' percentages, used only to check whether they add up to
            // 100.
            int total = 0;
            if (!adsDisabled) {
                total += adMobPercentage;
            }
            if (leadBoltEnabled) {
                total += leadBoltPercentage;
            }

            // Split 100 evenly between the enabled networks when the percentages don't add up
            if (total != 100 && maxFallback > 0) {
                // The maxFallback > 0 guard avoids dividing by zero when no network is enabled.
                // Example: with only AdMob enabled, maxFallback is 1, remainder is 100 % 1 = 0 and
                // evenValue is 100, so AdMob gets 100. Any remainder goes to the first enabled
                // network and is then zeroed, so later networks get only evenValue.
                int remainder = 100 % maxFallback;
                int evenValue = maxFallback == 1 ? 100 : 100 / maxFallback;
                if (!adsDisabled) {
                    adMobPercentage = evenValue + remainder;
                    remainder = 0;
                }

                if (leadBoltEnabled) {
                    leadBoltPercentage = evenValue + remainder;
                }
            }

            if (!cutOffsInitialized) {
                // Cut-offs are running sums in enabled order. For example, AdMob at 100 gets a
                // cut-off of 100, so every draw from 0 to 99 picks it.
                int runningTotal = 0;
                if (!adsDisabled) {
                    runningTotal += adMobPercentage;
                    adMobCutOff = runningTotal;
                }

                if (leadBoltEnabled) {
                    runningTotal += leadBoltPercentage;
                    leadBoltCutOff = runningTotal;
                }
            }

            // The first enabled network whose cut-off exceeds the draw wins. With no enabled
            // network the result stays null.
            if (!adsDisabled && random < adMobCutOff) {
                network = getAdMobNetwork();
            } else if (leadBoltEnabled && random < leadBoltCutOff) {
                network = getLeadBoltNetwork();
            }

            // No load starts here; the caller gets the network. Resetting fallbackIndex makes a
            // later fallbackToNextNetwork call start at slot 1.
            if (network != null) {
                network.fallbackHandler = this;
                network.loaded = false;
                fallbackIndex = 0;
            }
        }

        return network;
    }

}
