/*
 * Holds the state of a two-finger pinch for the detector. updateState keeps a copy of the current
 * event and compares it with the kept previous event to find both finger spans, the focus midway
 * between the fingers, the time between the events and their summed pressures. getScaleFactor
 * divides those spans. previousEvent must be set before updateState runs, because it is read
 * without a null check. reset recycles both copies and clears the flags.
 */
package com.norvetra.news.tamil;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * The state of a two-finger pinch, compared between the kept previous event and the current one.
 */
final class ScaleGestureTracker {
    final Context context;
    final ScaleListener listener;
    /**
     * The platform's edge slop, already scaled for the display density.
     */
    final float edgeSlop;
    boolean inProgress;
    boolean sloppyGesture;
    float rightEdge;
    float bottomEdge;
    float focusX;
    float focusY;
    MotionEvent previousEvent;
    MotionEvent currentEvent;
    long timeDelta;
    float currentPressure;
    float previousPressure;
    private float previousSpan;
    private float currentSpan;

    ScaleGestureTracker(Context context, ScaleListener listener) {
        this.context = context;
        this.listener = listener;
        this.edgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    /**
     * The raw position of the second pointer: its position in the view, moved by the view's
     * offset on the screen.
     */
    static float getSecondRawX(MotionEvent event) {
        // Example: getX() 50 and getRawX() 150 give an offset of 100, so a second pointer at x 200
        // has a raw x of 300.
        return event.getX(1) + event.getRawX() - event.getX();
    }

    static float getSecondRawY(MotionEvent event) {
        return event.getY(1) + event.getRawY() - event.getY();
    }

    float getScaleFactor() {
        // Example: spans of 100 and then 140 give 1.4. When previousSpan is 0, the float division
        // gives Infinity or NaN rather than throwing.
        return this.currentSpan / this.previousSpan;
    }

    void reset() {
        if (this.previousEvent != null) {
            // Recycling returns the copy to the event pool, and nulling it keeps a second reset
            // from recycling it again.
            this.previousEvent.recycle();
            this.previousEvent = null;
        }

        if (this.currentEvent != null) {
            this.currentEvent.recycle();
            this.currentEvent = null;
        }

        this.sloppyGesture = false;
        this.inProgress = false;
    }

    void updateState(MotionEvent current) {
        if (this.currentEvent != null) {
            this.currentEvent.recycle();
        }

        // A copy is kept because the caller may recycle its event after this call, as the tests'
        // touch helper does.
        this.currentEvent = MotionEvent.obtain(current);
        MotionEvent previous = this.previousEvent;
        float previousX = previous.getX(1) - previous.getX(0);
        float previousY = previous.getY(1) - previous.getY(0);
        float currentX = current.getX(1) - current.getX(0);
        float currentY = current.getY(1) - current.getY(0);
        this.previousSpan = (float) Math.hypot(previousX, previousY);
        this.currentSpan = (float) Math.hypot(currentX, currentY);
        // The focus is the midpoint of the first two pointers. Example: fingers at x 80 and 220
        // give 80 + 140 * 0.5 = 150.
        this.focusX = current.getX(0) + currentX * 0.5F;
        this.focusY = current.getY(0) + currentY * 0.5F;
        this.timeDelta = current.getEventTime() - previous.getEventTime();
        // Only pointers 0 and 1 count towards the pressure.
        this.currentPressure = current.getPressure(0) + current.getPressure(1);
        this.previousPressure = previous.getPressure(0) + previous.getPressure(1);
    }
}
