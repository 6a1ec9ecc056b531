/*
 * Drives each website screen activity through Robolectric and checks what its WebView loads and
 * how the screen reacts to menu items, the back key, downloads, recreation and lifecycle changes.
 * Helpers find the WebView by its R.id.webView1 id, read the last loaded URL or history from its
 * shadow, and build an options menu by calling onCreateOptionsMenu on a fresh MenuBuilder. Most
 * tests use one screen, while the loops over SCREENS repeat a check for all four, whose asset
 * folder is named after the class.
 */
package com.norvetra.news.tamil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebsiteScreensTest {
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(
            Website239389.class, Website239467.class, Website239470.class, Website252174.class);

    private static WebView webViewOf(Activity activity) {
        return (WebView) activity.findViewById(R.id.webView1);
    }

    private static String loadedUrl(Activity activity) {
        return shadowOf(webViewOf(activity)).getLastLoadedUrl();
    }

    private static View decorChild(Activity activity, String name) {
        // Looks up a framework id by name in the android package, so the test can reach action bar
        // views that the app's R class has no id for.
        int id = Resources.getSystem().getIdentifier(name, "id", "android");
        return activity.getWindow().getDecorView().findViewById(id);
    }

    /** Robolectric's WebView keeps no history of its own: the test visits two pages. */
    private static void visitTwoPages(Activity activity, String section) {
        shadowOf(webViewOf(activity)).pushEntryToHistory("file:///android_asset/" + section + "/index.html");
        shadowOf(webViewOf(activity)).pushEntryToHistory("file:///android_asset/" + section + "/story.html");
    }

    /**
     * Fills a standalone menu through the activity's own onCreateOptionsMenu, so items can be
     * found by id and passed back to onOptionsItemSelected.
     */
    private static MenuBuilder optionsMenu(Website239389 activity) {
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    @Test
    public void launcherOpensDefaultPageWithThemedActionBar() {
        Context context = RuntimeEnvironment.getApplication();
        // Uses the package's launcher intent, so the screen starts as a launch would, with no
        // NAVIGATION_PAGE extra, and must fall back to its index page.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(Website239389.class, launch).setup().get();
        System.out.println("Opened " + activity.getLocalClassName() + " at " + loadedUrl(activity));
        assertEquals("file:///android_asset/Website239389/index.html", loadedUrl(activity));

        // Reads private fields of the action bar views by reflection, since their background and
        // icon have no public getters; the cast expects the background to be a plain colour
        // drawable.
        Drawable background = ReflectionHelpers.getField(decorChild(activity, "action_bar_container"), "mBackground");
        assertEquals(context.getResources().getColor(R.color.action_bar), ((ColorDrawable) background).getColor());
        Drawable icon = ReflectionHelpers.getField(decorChild(activity, "action_bar"), "mIcon");
        // Robolectric records which resource id a drawable was created from, so the icon is
        // compared by resource rather than by pixels.
        assertEquals(R.drawable.button_grid, shadowOf(icon).getCreatedFromResId());
    }

    @Test
    public void eachScreenOpensItsDefaultOrRequestedPage() {
        for (Class<? extends Activity> screen : SCREENS) {
            String section = "file:///android_asset/" + screen.getSimpleName();
            assertEquals(section + "/index.html", loadedUrl(Robolectric.buildActivity(screen).setup().get()));

            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                    .putExtra("com.norvetra.news.tamil.NAVIGATION_PAGE", "/story.html");
            assertEquals(section + "/story.html", loadedUrl(Robolectric.buildActivity(screen, intent).setup().get()));
        }
    }

    @Test
    public void recreatedScreenKeepsItsHistory() {
        // recreate goes through the save and restore path, so canGoBack afterwards shows the
        // WebView history survived; with two entries pushed, the current URL must be the later
        // story page.
        ActivityController<Website239467> controller = Robolectric.buildActivity(Website239467.class).setup();
        visitTwoPages(controller.get(), "Website239467");
        controller.recreate();
        WebView restored = webViewOf(controller.get());
        assertTrue(restored.canGoBack());
        assertEquals("file:///android_asset/Website239467/story.html", restored.getUrl());

        // Repeats the history check on all four screens started with a NAVIGATION_PAGE extra, so
        // history must survive even when the intent names a page to open.
        for (Class<? extends Activity> screen : SCREENS) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                    .putExtra("com.norvetra.news.tamil.NAVIGATION_PAGE", "/index.html");
            ActivityController<? extends Activity> started = Robolectric.buildActivity(screen, intent).setup();
            visitTwoPages(started.get(), screen.getSimpleName());
            started.recreate();
            assertTrue(webViewOf(started.get()).canGoBack());
        }
    }

    @Test
    public void savedStateHoldsTheWindowsViews() {
        for (Class<? extends Activity> screen : SCREENS) {
            Bundle saved = new Bundle();
            Robolectric.buildActivity(screen).setup().saveInstanceState(saved);
            // Activity stores the window's view states under this key during onSaveInstanceState,
            // so its presence shows each screen's save path still reaches the framework's own
            // saving.
            assertTrue(saved.containsKey("android:viewHierarchyState"));
        }
    }

    @Test
    public void refreshReloadsAndShowsProgressWhileLoading() {
        Website239389 activity = Robolectric.buildActivity(Website239389.class).setup().get();
        WebView webView = webViewOf(activity);
        MenuItem refresh = optionsMenu(activity).findItem(R.id.refresh);

        // Calls the screen's WebChromeClient directly: progress below 100 is expected to put a
        // ProgressBar in the refresh item's action view, and 100 to clear it back to null.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertTrue(refresh.getActionView() instanceof ProgressBar);
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertNull(refresh.getActionView());

        // The shadow counts reload calls, so a count of exactly one shows the refresh item
        // triggers a single reload and is reported as handled.
        assertTrue(activity.onOptionsItemSelected(refresh));
        assertEquals(1, shadowOf(webView).getReloadInvocations());
    }

    @Test
    public void backWalksHistoryThenLeaves() {
        Website239389 activity = Robolectric.buildActivity(Website239389.class).setup().get();
        visitTwoPages(activity, "Website239389");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // With two history entries, the first back press is expected to be consumed and spent on
        // goBack, leaving one entry so canGoBack turns false.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(webViewOf(activity)).getGoBackInvocations());
        assertFalse(webViewOf(activity).canGoBack());

        // With no history left, the goBack count staying at 1 shows this press is not spent on the
        // WebView; onBackPressed is then called directly to check the screen finishes.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, shadowOf(webViewOf(activity)).getGoBackInvocations());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadIsHandedToAViewerAndNoViewerBreaksNothing() {
        Activity activity = Robolectric.buildActivity(Website239470.class).setup().get();
        String url = "https://example.org/paper.pdf";
        // Invokes the screen's DownloadListener as WebView would for a PDF link; the screen is
        // expected to start an ACTION_VIEW intent whose data is the download URL.
        shadowOf(webViewOf(activity)).getDownloadListener().onDownloadStart(url, "", "", "application/pdf", 10);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(Uri.parse(url), viewer.getData());

        // checkActivities(true) makes Robolectric throw for intents that no activity resolves, so
        // the second download has no viewer; the test expects no exception to escape and nothing
        // started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(webViewOf(activity)).getDownloadListener().onDownloadStart(url, "", "", "application/pdf", 10);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aboutShowsTheAboutDialogAndOtherItemsFallThrough() {
        Website239389 activity = Robolectric.buildActivity(Website239389.class).setup().get();
        MenuBuilder menu = optionsMenu(activity);

        // ShadowAlertDialog.getLatestAlertDialog returns the most recently created dialog, which
        // must be showing with the about_text string as its message.
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.about)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.about_text), shadowOf(dialog).getMessage().toString());

        // share is expected to fall through with false rather than be handled by the screen.
        assertFalse(activity.onOptionsItemSelected(menu.findItem(R.id.share)));
    }

    @Test
    public void pauseAndResumeReachThePage() {
        ActivityController<Website252174> controller = Robolectric.buildActivity(Website252174.class).setup();
        WebView webView = webViewOf(controller.get());
        // setup runs create, start and resume, so the WebView's onResume should already have run
        // and onPause not yet.
        assertTrue(shadowOf(webView).wasOnResumeCalled());
        assertFalse(shadowOf(webView).wasOnPauseCalled());
        controller.pause();
        assertTrue(shadowOf(webView).wasOnPauseCalled());
    }

    @Test
    public void startStopAndDestroyReachTheCreatedAdNetworks() {
        ActivityController<Website239389> controller = Robolectric.buildActivity(Website239389.class).setup();
        Activity activity = controller.get();
        // Builds a minimal ad area by hand: a layout holding a FrameLayout with the
        // admob_container id, whose first child is then taken as the banner created by
        // fallbackToNextNetwork.
        LinearLayout adArea = new LinearLayout(activity);
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.admob_container);
        adArea.addView(container);
        // setAdsDisabled is static, so it is set explicitly rather than relying on what an earlier
        // test left, and the fallback index is reset before the first fallback call.
        AdFallbackManager.setAdsDisabled(false);
        AdFallbackManager manager = new AdFallbackManager();
        manager.resetFallbackIndex();
        manager.fallbackToNextNetwork(activity, adArea);
        AdView banner = (AdView) container.getChildAt(0);

        // The banner's paused flag must follow the activity: stopping pauses it, starting again
        // resumes it, and destroying the activity must call the banner's destroy.
        controller.pause().stop();
        assertTrue(banner.isPaused());
        controller.start();
        assertFalse(banner.isPaused());
        controller.stop().destroy();
        assertTrue(banner.isDestroyed());
    }
}
