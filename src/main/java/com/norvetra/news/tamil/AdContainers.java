package com.norvetra.news.tamil;

import android.view.View;

/**
 * Finds a network's container inside an ad area.
 */
final class AdContainers {
    /**
     * The view with that id in adArea, or null; id 0 finds none.
     */
    static View findContainer(View adArea, int id) {
        return id == 0 ? null : adArea.findViewById(id);
    }
}
