package com.norvetra.news.tamil;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The apps that take a share intent, heaviest first; each pick adds weight to its app. One model
 * exists per name.
 */
final class ShareTargetModel {
    private static final Map<String, ShareTargetModel> models = new HashMap<String, ShareTargetModel>();

    final Context context;
    final List<ResolveWeight> targets = new ArrayList<ResolveWeight>();
    /**
     * Weights by activity name, kept while the targets are looked up again.
     */
    private final Map<String, Float> history = new HashMap<String, Float>();
    private Intent intent;
    private SupportCheck supportCheck;

    private ShareTargetModel(Context context) {
        this.context = context;
    }

    static ShareTargetModel get(Context context, String name) {
        synchronized (models) {
            ShareTargetModel model = models.get(name);
            if (model == null) {
                model = new ShareTargetModel(context.getApplicationContext());
                models.put(name, model);
            }

            return model;
        }
    }

    void setSupportCheck(SupportCheck supportCheck) {
        this.supportCheck = supportCheck;
    }

    /**
     * Looks up the apps that take the intent again, each keeping the weight it has gained.
     */
    void setIntent(Intent intent) {
        this.intent = intent;
        this.targets.clear();
        for (ResolveInfo info : this.context.getPackageManager().queryIntentActivities(intent, 0)) {
            ResolveWeight target = new ResolveWeight(this, info);
            Float weight = this.history.get(info.activityInfo.name);
            if (weight != null) {
                target.weight = weight;
            }

            this.targets.add(target);
        }

        Collections.sort(this.targets);
    }

    /**
     * A copy of the intent aimed at the chosen target, or null when the index is out of range or
     * the support check has taken the share over.
     */
    Intent createIntent(int index) {
        if (index < 0 || index >= this.targets.size()) {
            return null;
        }

        if (this.supportCheck != null && this.supportCheck.isSupported()) {
            return null;
        }

        ResolveWeight target = this.targets.get(index);
        ActivityInfo activity = target.resolveInfo.activityInfo;
        Intent choice = new Intent(this.intent);
        choice.setComponent(new ComponentName(activity.packageName, activity.name));
        target.weight += 1.0F;
        this.history.put(activity.name, target.weight);
        Collections.sort(this.targets);
        return choice;
    }
}
