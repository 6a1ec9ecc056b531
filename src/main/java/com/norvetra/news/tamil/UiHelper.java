package com.norvetra.news.tamil;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

/**
 * Theme, action bar and default menu handling shared by the screens.
 */
final class UiHelper {
    /**
     * The theme the manifest gives the application.
     */
    static int getThemeId(Context context) {
        return context.getApplicationInfo().theme;
    }

    static void applyTheme(Activity activity, ActionBar actionBar, int themeId) {
        activity.setTheme(themeId);
        applyActionBarTheme(actionBar, themeId);
    }

    /**
     * Sets the bar's background to the one the theme's actionBarStyle names.
     */
    static void applyActionBarTheme(ActionBar actionBar, int themeId) {
        Context context = actionBar.getThemedContext();
        TypedArray theme = context.obtainStyledAttributes(themeId, new int[] {R.attr.actionBarStyle});
        int styleId = theme.getResourceId(0, 0);
        theme.recycle();
        TypedArray style = context.obtainStyledAttributes(styleId, new int[] {R.attr.background});
        Drawable background = style.getDrawable(0);
        style.recycle();
        actionBar.setBackgroundDrawable(background);
    }

    static void setHomeIcon(ActionBar actionBar, boolean homeAsUp, Drawable icon) {
        actionBar.setIcon(icon);
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    /**
     * Handles the default options menu; false for any other item.
     */
    static boolean handleMenuItem(Activity activity, MenuItem item) {
        if (item.getItemId() == R.id.about) {
            activity.showDialog(0);
            return true;
        }

        return false;
    }
}
