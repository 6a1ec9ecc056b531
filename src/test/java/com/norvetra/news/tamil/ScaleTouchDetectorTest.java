/*
 * Robolectric tests that drive ScaleTouchDetector with built touch events and record each step its
 * DetectorListener receives as scale factor, focus x and focus y. They cover a pinch out and then
 * in, a pinch that starts inside the edge slop, and pinches ended by lifting the second finger or
 * by a cancel. Events are 10 ms apart and every finger presses at full pressure.
 */
package com.norvetra.news.tamil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.InputDevice;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScaleTouchDetectorTest {
    /**
     * The older constants for the second pointer going down or up, that is the pointer action with
     * pointer index 1.
     */
    private static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_2_DOWN;
    private static final int SECOND_UP = MotionEvent.ACTION_POINTER_2_UP;

    private final List<float[]> steps = new ArrayList<float[]>();
    private ScaleTouchDetector detector;
    private long time;

    @Before
    public void setUp() {
        detector = new ScaleTouchDetector(RuntimeEnvironment.getApplication());
        detector.gestureListener = new DetectorListener() {
            @Override
            public void onScale(float scaleFactor, float focusX, float focusY) {
                steps.add(new float[] {scaleFactor, focusX, focusY});
            }
        };
    }

    /** Sends a touch event with one pointer per (x, y) pair, each pressed at full pressure. */
    private void touch(int action, float... xy) {
        // Integer division drops an odd trailing value.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Ids equal indices, so pointer index i always has id i.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1.0F;
        }
        // Advancing the clock keeps the time between events positive.
        time += 10;
        MotionEvent event = MotionEvent.obtain(0, time, action, count, properties, coords, 0, 0, 1.0F, 1.0F, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
        // Each event, down, move, up or cancel alike, must be consumed.
        assertTrue(detector.onTouchEvent(event));
        // The event is recycled at once, so the detector has to copy anything it keeps.
        event.recycle();
    }

    private void startPinch(float firstX) {
        touch(MotionEvent.ACTION_DOWN, firstX, 200);
        // The first finger is at firstX and the second at x 200, so the starting span is 200 -
        // firstX.
        touch(SECOND_DOWN, firstX, 200, 200, 200);
    }

    @Test
    public void pinchOutAndInReportFactorsAndTheFocusBetweenTheFingers() {
        startPinch(100);
        assertTrue(detector.isDragging());

        touch(MotionEvent.ACTION_MOVE, 80, 200, 220, 200);
        touch(MotionEvent.ACTION_MOVE, 90, 200, 210, 200);

        assertEquals(2, steps.size());
        // The starting span is 100, from x 100 to 200, and the first move's span is 140, from x 80
        // to 220, so the factor is 140 / 100 = 1.4 and the focus is 80 + 70 = 150, y 200.
        assertEquals(1.4F, steps.get(0)[0], 0.001F);
        assertEquals(150.0F, steps.get(0)[1], 0.001F);
        assertEquals(200.0F, steps.get(0)[2], 0.001F);
        // A span of 120 against the previous move's 140 gives about 0.857. A factor below 1 shows
        // that each step compares against the last move, not against the start.
        assertTrue(steps.get(1)[0] < 1.0F);
    }

    @Test
    public void pinchStartingAtTheEdgeWaitsUntilTheFingersAreClear() {
        startPinch(2);
        // A first finger at x 2 is expected to lie inside the edge slop, so the pinch does not
        // start.
        assertFalse(detector.isDragging());

        touch(MotionEvent.ACTION_MOVE, 4, 200, 210, 200);
        assertFalse(detector.isDragging());
        // At x 4 the finger is still too close to the edge, and nothing is reported.
        assertTrue(steps.isEmpty());

        touch(MotionEvent.ACTION_MOVE, 100, 200, 210, 200);
        assertTrue(detector.isDragging());
        touch(MotionEvent.ACTION_MOVE, 90, 200, 220, 200);
        // The move that clears the edge only starts the pinch, and the move after it is the one
        // reported, so exactly one step is recorded.
        assertEquals(1, steps.size());
    }

    @Test
    public void pointerUpAndCancelEndThePinch() {
        startPinch(100);
        touch(SECOND_UP, 100, 200, 200, 200);
        assertFalse(detector.isDragging());

        startPinch(100);
        touch(MotionEvent.ACTION_CANCEL, 100, 200, 200, 200);
        assertFalse(detector.isDragging());
        // After a cancel, two-finger moves report nothing until a new pointer comes down.
        touch(MotionEvent.ACTION_MOVE, 80, 200, 220, 200);
        assertTrue(steps.isEmpty());
    }
}
