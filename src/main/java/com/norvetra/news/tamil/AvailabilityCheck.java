/*
 * Readiness query, consulted by ShareProviderCheck to decide support.
 */
package com.norvetra.news.tamil;

public interface AvailabilityCheck {
    boolean isReady();
}
