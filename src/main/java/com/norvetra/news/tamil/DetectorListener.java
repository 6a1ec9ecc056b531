package com.norvetra.news.tamil;

/**
 * Told the scale factor and focus of each step of a pinch.
 */
public interface DetectorListener {
    void onScale(float scaleFactor, float focusX, float focusY);
}
