/*
 * Rebuilds the Share item's submenu each time it is prepared. It makes a plain-text ACTION_SEND
 * intent carrying share_text and hands it to the ShareTargetModel kept under modelName, which
 * lists the matching apps heaviest first. It then adds one item for each target, with that app's
 * label and icon. Each item's id and order equal its index in the model's targets, which is the
 * index createIntent takes.
 */
package com.norvetra.news.tamil;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

/**
 * The Share item's submenu: one entry for each app that takes the app's share text.
 */
public class ShareActionProvider extends ActionProvider {
    /**
     * The name picks the shared model, and with it the pick history that orders the targets.
     */
    static final String DEFAULT_MODEL_NAME = "share_history";

    final Context context;
    String modelName = DEFAULT_MODEL_NAME;
    AvailabilityCheck availabilityCheck;

    public ShareActionProvider(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateActionView() {
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        return true;
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        // Clearing first keeps repeated openings from stacking duplicate items.
        subMenu.clear();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, this.context.getString(R.string.share_text));
        ShareTargetModel model = ShareTargetModel.get(this.context, this.modelName);
        model.setSupportCheck(new ShareProviderCheck(this));
        // The apps are looked up again on every opening, so installs and removals show up while
        // each app keeps the weight it has gained.
        model.setIntent(shareIntent);
        PackageManager packageManager = this.context.getPackageManager();
        for (int i = 0; i < model.targets.size(); i++) {
            ResolveInfo info = model.targets.get(i).resolveInfo;
            subMenu.add(0, i, i, info.loadLabel(packageManager))
                    .setIcon(info.loadIcon(packageManager))
                    .setOnMenuItemClickListener(new ShareItemClickListener(this));
        }
    }
}
