/*
 * Reports ads as disabled and keeps shared impression and click counters.
 */
package com.norvetra.news.tamil;

public final class AdConfig {
    public static boolean isEnabled() {
        return false;
    }

    public static int impressionCount = 0;
    public static int clickCount = 0;
}
