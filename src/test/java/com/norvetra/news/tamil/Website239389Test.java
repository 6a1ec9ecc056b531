package com.norvetra.news.tamil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Website239389Test {
    @Test
    public void launcherOpensDefaultPage() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Website239389 activity = Robolectric.buildActivity(Website239389.class, launch).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.webView1);
        System.out.println("Opened " + activity.getLocalClassName() + " at " + shadowOf(webView).getLastLoadedUrl());
        assertEquals("file:///android_asset/Website239389/index.html", shadowOf(webView).getLastLoadedUrl());
    }
}
