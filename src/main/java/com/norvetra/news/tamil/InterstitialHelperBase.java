package com.norvetra.news.tamil;

/**
 * The helper an InterstitialSpec creates.
 */
abstract class InterstitialHelperBase {
}
