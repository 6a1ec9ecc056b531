/*
 * Adapts the tracker's pinch callback to the DetectorListener of the detector it was built with:
 * each step passes on the scale factor and focus, and each step is consumed.
 */
package com.norvetra.news.tamil;

/**
 * Passes each pinch step on to the detector's gestureListener.
 */
final class ScaleTouchListener implements ScaleListener {
    final ScaleTouchDetector detector;

    ScaleTouchListener(ScaleTouchDetector detector) {
        this.detector = detector;
    }

    @Override
    public final boolean onScale(ScaleGestureTracker tracker) {
        this.detector.gestureListener.onScale(tracker.getScaleFactor(), tracker.focusX, tracker.focusY);
        return true;
    }
}
