package com.norvetra.news.tamil;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Looks up the app's drawables by resource name.
 */
final class IconLoader {
    public final Drawable load(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return context.getResources().getDrawable(id);
    }
}
