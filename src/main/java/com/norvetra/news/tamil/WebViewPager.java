/*
 * Lets a swipe scroll web content sideways before the pager turns to another page, by overriding
 * the pager's check of whether a child can scroll.
 */
package com.norvetra.news.tamil;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

// ============================================
//  ViewPager that asks an ExtendedWebView
//  whether it can scroll before paging
// ============================================
public class WebViewPager extends ViewPager {
	public WebViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		// For a web view, dx is negated and checkV is ignored; any other view falls back to
		// ViewPager's own check.
		return v instanceof ExtendedWebView ?
			((ExtendedWebView) v).canScrollHorizontal(-dx) :
			super.canScroll(v, checkV, dx, x, y);
	}
}
