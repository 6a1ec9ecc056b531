package com.norvetra.news.tamil;

/**
 * Asked by ShareTargetModel before it builds a share intent; true means the share is taken over.
 */
public interface SupportCheck {
    boolean isSupported();
}
