/*
 * Unit-tests custom views and helpers on a bare Activity: the pager's check for whether a WebView
 * of a set width and offset can scroll, the sliding panel's hide animation and saved state, the
 * listener that hides a view when its animation ends, and a stream wrapper that keeps skipping
 * when the wrapped skip falls short. Animations are advanced by hand through getTransformation
 * rather than by a running frame clock.
 */
package com.norvetra.news.tamil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * A plain Activity, rebuilt before each test, that serves only as the Context for the views
     * under test.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A page of the given width in a view of 300 pixels, scrolled to offset. */
    private ExtendedWebView page(final int width, final int offset) {
        // View.canScrollHorizontally reads these three measures, so a page can scroll left while
        // offset is above 0 and right while offset stays below width minus 300.
        return new ExtendedWebView(activity, null) {
            @Override
            protected int computeHorizontalScrollRange() {
                return width;
            }

            @Override
            protected int computeHorizontalScrollExtent() {
                return 300;
            }

            @Override
            protected int computeHorizontalScrollOffset() {
                return offset;
            }
        };
    }

    /** Runs an animation from its first frame past its end. */
    private static void runToEnd(Animation animation) {
        Transformation transformation = new Transformation();
        // The first call at time 0 fixes the animation's start; the second lands one millisecond
        // past its duration, so the animation ends and its listener's onAnimationEnd fires.
        animation.getTransformation(0L, transformation);
        animation.getTransformation(animation.getDuration() + 1L, transformation);
    }

    @Test
    public void pagerLetsAPageThatCanScrollTakeTheSwipe() {
        WebViewPager pager = new WebViewPager(activity, null);
        // A swipe with positive dx pulls the content right, towards its left edge.
        assertFalse(pager.canScroll(page(900, 0), false, 10, 0, 0));
        // page(900, 0) sits at its left edge, so only dx -10 can scroll; page(900, 600) is at its
        // right edge since 600 plus 300 is 900, so only dx 10 can; page(300, 0) fits its view
        // exactly and scrolls neither way.
        assertTrue(pager.canScroll(page(900, 0), false, -10, 0, 0));
        assertTrue(pager.canScroll(page(900, 600), false, 10, 0, 0));
        assertFalse(pager.canScroll(page(900, 600), false, -10, 0, 0));
        assertFalse(pager.canScroll(page(300, 0), false, -10, 0, 0));
    }

    @Test
    public void slidingPanelHidesAfterSlidingAndKeepsItsStateThroughAParcel() {
        SlidingPanel panel = new SlidingPanel(activity, null);
        panel.hide();
        // hide starts an animation rather than hiding at once, so the panel stays visible until
        // that animation is run to its end.
        assertEquals(View.VISIBLE, panel.getVisibility());
        runToEnd(panel.getAnimation());
        assertEquals(View.GONE, panel.getVisibility());

        Parcel parcel = Parcel.obtain();
        // Writing the saved state through a real Parcel and reading it back exercises the state's
        // parceling, and restoring it into a new panel must bring back GONE.
        parcel.writeParcelable(panel.onSaveInstanceState(), 0);
        parcel.setDataPosition(0);
        Parcelable state = parcel.readParcelable(SlidingPanel.class.getClassLoader());
        parcel.recycle();
        SlidingPanel recreated = new SlidingPanel(activity, null);
        recreated.onRestoreInstanceState(state);
        assertEquals(View.GONE, recreated.getVisibility());
    }

    @Test
    public void hideOnAnimationEndHidesTheView() {
        View view = new View(activity);
        Animation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(100L);
        animation.setAnimationListener(new HideOnAnimationEnd(view));
        runToEnd(animation);
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void fullSkipSkipsAStreamThatSkipsShortAndStopsAtItsEnd() throws IOException {
        InputStream skipsNothing = new FilterInputStream(new ByteArrayInputStream(new byte[] {0, 1, 2, 3, 4, 5, 6, 7})) {
            @Override
            public long skip(long n) {
                return 0;
            }
        };
        FullSkipInputStream stream = new FullSkipInputStream(skipsNothing);
        // The wrapped skip always returns 0, so the 5 bytes can only be passed by reading, and the
        // next read gives the byte 5; of the 10 then requested only bytes 6 and 7 remain, so skip
        // returns 2 and read returns -1.
        assertEquals(5, stream.skip(5));
        assertEquals(5, stream.read());
        assertEquals(2, stream.skip(10));
        assertEquals(-1, stream.read());
    }
}
