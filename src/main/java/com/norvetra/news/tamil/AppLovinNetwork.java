package com.norvetra.news.tamil;

/**
 * Not enabled in this app.
 */
public final class AppLovinNetwork extends NeverEnabledAdNetwork {
}
