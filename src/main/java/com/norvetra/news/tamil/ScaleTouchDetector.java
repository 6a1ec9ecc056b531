/*
 * Recognises two-finger scale gestures by feeding touch events into a ScaleGestureTracker and
 * asking its listener to apply each scale step. A gesture starts when a second pointer goes down.
 * If either finger starts within edgeSlop of a screen edge, the gesture is held as sloppy, with
 * the focus on the other finger, until a later move brings both fingers inside. While the gesture
 * runs, moves go to the listener, and a lifted pointer or a cancel resets the tracker. isDragging
 * reports whether a gesture is running.
 */
package com.norvetra.news.tamil;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

final class ScaleTouchDetector extends TouchDetector {
    /**
     * The tracker holds all gesture state; this class only decides which tracker fields each event
     * changes.
     */
    private ScaleGestureTracker dragTracker;

    public ScaleTouchDetector(Context context) {
        this.dragTracker = new ScaleGestureTracker(context, new ScaleTouchListener(this));
    }

    @Override
    public final boolean isDragging() {
        return this.dragTracker.inProgress;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int pointerIndex = 0;
        ScaleGestureTracker tracker = this.dragTracker;
        int action = event.getAction();
        // Not scaling yet: only a second pointer going down can start a gesture, and moves and
        // pointer-ups matter only during a sloppy start.
        if (!tracker.inProgress) {
            // The else branch is taken only for a pointer-down with at least two pointers.
            // getAction is compared unmasked, so only pointer-downs at indices 0 and 1 match.
            if (action != MotionEvent.ACTION_POINTER_1_DOWN && action != MotionEvent.ACTION_POINTER_2_DOWN || event.getPointerCount() < 2) {
                // During a sloppy start, each move re-checks both fingers. The focus follows
                // whichever finger is inside the edges, and once both are inside, the gesture
                // begins.
                if (action == MotionEvent.ACTION_MOVE && tracker.sloppyGesture) {
                    float edgeSlop = tracker.edgeSlop;
                    float rightEdge = tracker.rightEdge;
                    float bottomEdge = tracker.bottomEdge;
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    float secondRawX = ScaleGestureTracker.getSecondRawX(event);
                    float secondRawY = ScaleGestureTracker.getSecondRawY(event);
                    // A pointer is sloppy when it lies within the edge slop of the screen
                    boolean firstSloppy = rawX < edgeSlop || rawY < edgeSlop || rawX > rightEdge || rawY > bottomEdge;
                    boolean secondSloppy = secondRawX < edgeSlop || secondRawY < edgeSlop || secondRawX > rightEdge || secondRawY > bottomEdge;
                    if (firstSloppy && secondSloppy) {
                        // -1 marks that there is no usable focus while both fingers sit in the
                        // slop.
                        tracker.focusX = -1.0F;
                        tracker.focusY = -1.0F;
                    } else if (firstSloppy) {
                        tracker.focusX = event.getX(1);
                        tracker.focusY = event.getY(1);
                    } else if (secondSloppy) {
                        tracker.focusX = event.getX(0);
                        tracker.focusY = event.getY(0);
                    } else {
                        tracker.sloppyGesture = false;
                        // The previous event is still the copy taken at pointer-down, so the first
                        // scale step is measured from there.
                        tracker.inProgress = true;
                    }
                } else if ((action == MotionEvent.ACTION_POINTER_1_UP || action == MotionEvent.ACTION_POINTER_2_UP) && tracker.sloppyGesture) {
                    // The lifted pointer's index comes from the action bits, and the focus moves
                    // to the other finger. For example, ACTION_POINTER_1_UP carries index 0, so
                    // pointerIndex becomes 1; ACTION_POINTER_2_UP carries 1, so it stays 0.
                    if ((action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT == 0) {
                        pointerIndex = 1;
                    }

                    tracker.focusX = event.getX(pointerIndex);
                    tracker.focusY = event.getY(pointerIndex);
                }
            } else {
                // The edges are recomputed from the display size at each gesture start, so they
                // match the current display.
                DisplayMetrics displayMetrics = tracker.context.getResources().getDisplayMetrics();
                tracker.rightEdge = displayMetrics.widthPixels - tracker.edgeSlop;
                tracker.bottomEdge = displayMetrics.heightPixels - tracker.edgeSlop;
                tracker.reset();
                // MotionEvent.obtain copies the event because the framework may reuse the one
                // passed in; this copy is the base for the first scale step.
                tracker.previousEvent = MotionEvent.obtain(event);
                tracker.timeDelta = 0L;
                tracker.updateState(event);
                float edgeSlop = tracker.edgeSlop;
                float rightEdge = tracker.rightEdge;
                float bottomEdge = tracker.bottomEdge;
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                float secondRawX = ScaleGestureTracker.getSecondRawX(event);
                float secondRawY = ScaleGestureTracker.getSecondRawY(event);
                boolean firstSloppy = rawX < edgeSlop || rawY < edgeSlop || rawX > rightEdge || rawY > bottomEdge;
                boolean secondSloppy = secondRawX < edgeSlop || secondRawY < edgeSlop || secondRawX > rightEdge || secondRawY > bottomEdge;
                if (firstSloppy && secondSloppy) {
                    tracker.focusX = -1.0F;
                    tracker.focusY = -1.0F;
                    tracker.sloppyGesture = true;
                } else if (firstSloppy) {
                    tracker.focusX = event.getX(1);
                    tracker.focusY = event.getY(1);
                    tracker.sloppyGesture = true;
                } else if (secondSloppy) {
                    tracker.focusX = event.getX(0);
                    tracker.focusY = event.getY(0);
                    tracker.sloppyGesture = true;
                } else {
                    tracker.inProgress = true;
                }
            }
        } else {
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    tracker.updateState(event);
                    // A step is applied only when the pressure ratio exceeds 0.67; for example,
                    // 0.6 against 1.0 gives 0.6 and is skipped, and && keeps onScale from being
                    // called. Only when onScale returns true is the old copy recycled and
                    // replaced, so refused steps keep measuring from the older event.
                    if (tracker.currentPressure / tracker.previousPressure > 0.67F && tracker.listener.onScale(tracker)) {
                        tracker.previousEvent.recycle();
                        tracker.previousEvent = MotionEvent.obtain(event);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancel drops the gesture without moving the focus.
                    tracker.reset();
                    break;
                case MotionEvent.ACTION_POINTER_1_UP:
                case MotionEvent.ACTION_POINTER_2_UP:
                    tracker.updateState(event);
                    // Same index rule as in the sloppy case: the focus ends on the finger that
                    // stays down, and then the tracker resets.
                    if ((action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT == 0) {
                        pointerIndex = 1;
                    }

                    tracker.focusX = event.getX(pointerIndex);
                    tracker.focusY = event.getY(pointerIndex);
                    tracker.reset();
                    break;
                default:
                    break;
            }
        }

        // Always returns true, whether or not the event changed the gesture.
        return true;
    }
}
