package com.norvetra.news.tamil;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that tells WebViewPager whether its page can still scroll sideways.
 */
public class ExtendedWebView extends WebView {
    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Negative checks scrolling left, positive scrolling right.
     */
    public boolean canScrollHorizontal(int direction) {
        int offset = computeHorizontalScrollOffset();
        int range = computeHorizontalScrollRange() - computeHorizontalScrollExtent();
        if (range <= 0) {
            return false;
        }

        return direction < 0 ? offset > 0 : offset < range;
    }
}
