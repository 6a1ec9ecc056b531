/*
 * A LinearLayout that hide() slides down out of sight before setting it GONE. Its saved state
 * records only whether it was VISIBLE. On restore the panel becomes VISIBLE or GONE to match, so a
 * hidden panel stays hidden when its screen is recreated.
 */
package com.norvetra.news.tamil;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * A panel that slides away out of sight; whether it is shown is kept in its saved state.
 */
public class SlidingPanel extends LinearLayout {
    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Slides the panel down by its own height, then sets it GONE.
     */
    public void hide() {
        // X stays at 0, and Y runs from 0 to 1.0 of the panel's own height, so the panel moves
        // straight down by exactly its height.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F);
        animation.setDuration(300L);
        // The listener does the visibility change at the end; the animation alone only moves what
        // is drawn.
        animation.setAnimationListener(new HidePanelOnAnimationEnd(this));
        startAnimation(animation);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        // INVISIBLE and GONE both save false, so both come back as GONE.
        state.shown = getVisibility() == View.VISIBLE;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcelable) {
        // The cast expects the state made by onSaveInstanceState here; any other Parcelable throws
        // ClassCastException.
        SavedState state = (SavedState) parcelable;
        super.onRestoreInstanceState(state.getSuperState());
        setVisibility(state.shown ? View.VISIBLE : View.GONE);
    }

    public static class SavedState extends View.BaseSavedState {
        /**
         * The Parcelable contract needs this static CREATOR to rebuild the state from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        boolean shown;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in) {
            super(in);
            // Reads in the order writeToParcel writes: the parent's state first, then the one int.
            this.shown = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // Written as 1 or 0; any nonzero int reads back as shown.
            out.writeInt(this.shown ? 1 : 0);
        }
    }
}
