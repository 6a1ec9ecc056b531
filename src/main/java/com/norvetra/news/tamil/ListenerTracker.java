package com.norvetra.news.tamil;

/**
 * Passed to AdNetwork.showAd; no network reads it.
 */
public final class ListenerTracker {
}
