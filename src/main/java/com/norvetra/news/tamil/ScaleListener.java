package com.norvetra.news.tamil;

/**
 * Receives each move of a pinch; true consumes it.
 */
interface ScaleListener {
    boolean onScale(ScaleGestureTracker tracker);
}
