package com.norvetra.news.tamil;

/**
 * Not enabled in this app. LeadBolt is fixed off in AdFallbackManager.
 */
public final class LeadBoltNetwork extends NeverEnabledAdNetwork {
}
