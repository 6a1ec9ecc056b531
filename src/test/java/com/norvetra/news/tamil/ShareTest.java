/*
 * Robolectric tests of sharing. They register made-up apps that take shared text, open the Share
 * submenu on a screen and pick a target, then check the started intent and that the pick moves the
 * target to the top. They also check when ShareTargetModel.createIntent refuses to build an
 * intent.
 */
package com.norvetra.news.tamil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.SubMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private static Intent sendText() {
        // The same intent shape ShareActionProvider queries with, so the registered apps match it.
        return new Intent(Intent.ACTION_SEND).setType("text/plain");
    }

    /** Registers an app whose activity takes shared text. */
    private static void registerTarget(Activity activity, String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.packageName = info.activityInfo.applicationInfo.packageName = packageName;
        // The activity name becomes the component's class and the key under which the model keeps
        // the app's weight.
        info.activityInfo.name = packageName + ".Share";
        // A fixed label lets loadLabel return the package name, which the tests compare with the
        // item titles.
        info.nonLocalizedLabel = packageName;
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(sendText(), info);
    }

    private static SubMenu openShare(Website239467 activity) {
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        // Performing the Share item is expected to let the provider fill its submenu.
        menu.performIdentifierAction(R.id.share, 0);
        return menu.findItem(R.id.share).getSubMenu();
    }

    @Test
    public void shareListsTargetsStartsThePickedOneAndMovesItUp() {
        Website239467 activity = Robolectric.buildActivity(Website239467.class).setup().get();
        registerTarget(activity, "org.example.mail");
        registerTarget(activity, "org.example.chat");

        SubMenu targets = openShare(activity);
        assertEquals(2, targets.size());
        // Neither app has been picked yet, and the items are expected in the order they were
        // registered.
        assertEquals("org.example.mail", targets.getItem(0).getTitle().toString());
        assertEquals("org.example.chat", targets.getItem(1).getTitle().toString());

        // Item id 1 is index 1 in the model, the chat app.
        targets.performIdentifierAction(1, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName("org.example.chat", "org.example.chat.Share"), started.getComponent());
        assertEquals(Intent.ACTION_SEND, started.getAction());
        assertEquals(activity.getString(R.string.share_text), started.getStringExtra(Intent.EXTRA_TEXT));

        // The pick added weight to chat. ShareTargetModel.get returns the same model for the same
        // name, so reopening the menu lists chat first.
        assertEquals("org.example.chat", openShare(activity).getItem(0).getTitle().toString());
    }

    @Test
    public void createIntentRefusesOutOfRangeAndTakenOverShares() {
        Activity activity = Robolectric.buildActivity(Website239389.class).setup().get();
        registerTarget(activity, "org.example.notes");
        ShareActionProvider provider = new ShareActionProvider(activity);
        // Models stay in a static map by name, so a name of its own keeps the other test's pick
        // history out of this one.
        ShareTargetModel model = ShareTargetModel.get(activity, "createIntent");
        model.setSupportCheck(new ShareProviderCheck(provider));
        model.setIntent(sendText());

        assertNull(model.createIntent(-1));
        // With a single target, only index 0 is in range.
        assertNull(model.createIntent(1));
        // With no availabilityCheck set on the provider, the share is not taken over and an intent
        // comes back.
        assertNotNull(model.createIntent(0));

        provider.availabilityCheck = new AvailabilityCheck() {
            @Override
            public boolean isReady() {
                return true;
            }
        };
        // Once the availability check reports ready, the support check is expected to take the
        // share over, and createIntent returns null.
        assertNull(model.createIntent(0));
    }
}
