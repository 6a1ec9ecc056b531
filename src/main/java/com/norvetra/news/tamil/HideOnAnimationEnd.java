/*
 * Animation listener that sets a view to GONE when its animation ends and ignores start and
 * repeat.
 */
package com.norvetra.news.tamil;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * Holds the view weakly so a pending animation does not keep it alive.
 */
final class HideOnAnimationEnd implements Animation.AnimationListener {
    final WeakReference<View> viewRef;

    final int visibility;

    public HideOnAnimationEnd(View view) {
        this.viewRef = new WeakReference<View>(view);
        this.visibility = View.GONE;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // If the view has already been collected, the end event does nothing. GONE also takes the
        // view out of layout, unlike INVISIBLE.
        View view = this.viewRef.get();
        if (view != null) {
            view.setVisibility(visibility);
        }

    }
}
