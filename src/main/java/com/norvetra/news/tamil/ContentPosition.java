package com.norvetra.news.tamil;

/**
 * Where extra content is attached around a screen's page.
 */
public enum ContentPosition {
    NONE,
}
