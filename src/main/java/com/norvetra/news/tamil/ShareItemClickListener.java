/*
 * Menu click handler that asks the provider's named ShareTargetModel for an intent matching the
 * clicked item id and starts it. If no intent comes back, nothing starts, and the click is always
 * reported as handled.
 */
package com.norvetra.news.tamil;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareItemClickListener implements MenuItem.OnMenuItemClickListener {

    final ShareActionProvider provider;

    ShareItemClickListener(ShareActionProvider provider) {
        this.provider = provider;
    }


    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Intent shareIntent = ShareTargetModel.get(this.provider.context, this.provider.modelName).createIntent(item.getItemId());
        if (shareIntent != null) {
            this.provider.context.startActivity(shareIntent);
        }

        return true;
    }
}
