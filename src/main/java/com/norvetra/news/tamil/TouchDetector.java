/*
 * Base for touch detectors that consume motion events and report active drags.
 */
package com.norvetra.news.tamil;

import android.view.MotionEvent;

public abstract class TouchDetector {
    DetectorListener gestureListener;

    public abstract boolean isDragging();

    public abstract boolean onTouchEvent(MotionEvent event);
}
