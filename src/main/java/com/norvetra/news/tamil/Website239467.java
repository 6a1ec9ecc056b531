/*
 * Presents a single web view under a themed action bar. onCreate sets up the view and then opens a
 * requested asset page on a fresh start, the saved history after recreation, or otherwise a
 * default address from string resources. Load progress toggles a spinner on the refresh menu item,
 * whose reference is captured in onCreateOptionsMenu. Lifecycle callbacks pause and resume the
 * view and the cookie sync manager, and pass back, start, stop, pause, resume and destroy to
 * LifecycleHelper.
 */
package com.norvetra.news.tamil;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website239467 extends SherlockActivity {

	/**
	 * Set in onCreate and used unchecked by onKeyDown and onSaveInstanceState, which therefore
	 * depend on onCreate having run.
	 */
	WebView webView;
	private static IconLoader iconLoader = new IconLoader();
	int themeId = -1;
	private int savedIndex = -1;
	
	boolean isLoaded = false;
	boolean showProgress = false;
	boolean geolocationEnabled = false;
	
	/**
	 * One switch drives four settings in onCreate: zoom controls, zoom support, overview mode and
	 * wide viewport.
	 */
	private boolean zoomEnabled = true;
	
	// Calls a no-argument WebView method by reflection, ignoring it if unavailable.
	private void invokeWebViewMethod(String methodName) {
		// Does nothing without a view; a missing public method and an error raised inside the
		// method, which comes wrapped in InvocationTargetException, are both ignored.
		if (webView != null) {
			try {
				Method m = WebView.class.getMethod(methodName);
				m.invoke(webView);
			} catch (NoSuchMethodException
					| IllegalAccessException
					| InvocationTargetException e) {
			}
		}
	}
	
	/**
	 * Stays null until onCreateOptionsMenu finds R.id.refresh, and until then both helpers below
	 * are no-ops.
	 */
	private MenuItem refreshItem;
	protected final void showActionProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(
					R.layout.actionbar_indeterminate_progress
					);
		}
	}
	protected final void hideActionProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}
	
	@Override
	public void onBackPressed() {
		LifecycleHelper.onBackPressed(this);
		super.onBackPressed();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website239467);
		if (themeId == -1) themeId = UiHelper.getThemeId(this);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			UiHelper.setHomeIcon(actionBar, false,
				iconLoader.load(this, "button_grid"));
			UiHelper.applyTheme(this, actionBar, themeId);
		}
		
		
		// Creates the instance that onPause and onResume later fetch with getInstance; without it,
		// those calls throw IllegalStateException.
		CookieSyncManager.createInstance(this);
		
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int progress) {
				// 100 means done and clears the spinner; any lower value, such as 10 at the start
				// of a new load, puts it back.
				if (progress == 100) {
					hideActionProgress();
				} else {
					showActionProgress();
				}
			}

			@Override
			public void onGeolocationPermissionsShowPrompt(
					String origin,
					GeolocationPermissions.Callback callback
					) {
				// Below JELLY_BEAN_MR2 nothing happens and the callback is left uninvoked; with
				// geolocation on, this origin is granted access without the grant being
				// remembered.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
					if (geolocationEnabled) {
						callback.invoke(origin, true, false);
					} else {
						super.onGeolocationPermissionsShowPrompt(
							origin, callback
							);
					}
				}
			}
			
		});
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		
		// An empty client is enough to keep navigation inside this view instead of launching a
		// browser.
		webView.setWebViewClient(new WebViewClient() {
		});
		
		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
		
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		
		
		// Downloads are passed to an ACTION_VIEW intent; if no app can take it, the exception is
		// caught and nothing is shown.
		webView.setDownloadListener(new DownloadListener() {
			
			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
				try {
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				} catch (Throwable ex) {
				}
				
			}
		});
		
		String indexPage = "";
		Intent intent = getIntent();
		if (intent != null) {
			indexPage = intent.getStringExtra(
				"com.norvetra.news.tamil.NAVIGATION_PAGE"
				);
		}
		
		if (savedInstanceState == null && indexPage != null && !indexPage.equals("")) {
			String url = "file:///android_asset/Website239467" + indexPage;
			webView.loadUrl(url);
		} else {
			// A recreated activity restores its saved history, even when a page was requested; a
			// fresh one opens the default address.
			if (savedInstanceState != null) {
				webView.restoreState(savedInstanceState);
			} else {
				webView.loadUrl(
					getString(R.string.Website239467_webview_content)
					);
			}
		}
		
		ActivityInitializer.init(this);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		// Only id 0 is built here, by DialogFactory; other ids fall to the default, which returns
		// null for ids it does not know.
		switch (id) {
			
			case 0:
				dialog = DialogFactory.createDialog(this);
				break;
			
			default:
				dialog = super.onCreateDialog(id);
				break;
		}
		
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		// Both menus fill the same Menu, and refreshItem is looked up only after both are
		// inflated.
		inflater.inflate(R.menu.webview_options_menu, menu);
		inflater.inflate(R.menu.default_options_menu, menu);
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgress) {
			showActionProgress();
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		LifecycleHelper.onDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back walks the web view's history first and consumes the key; only when no history is
		// left does default handling, and so onBackPressed, run.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && this.webView.canGoBack()) {
			this.webView.goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// True by default, so refresh is reported as handled even without a web view; it becomes
		// false only if neither UiHelper nor super handles the item.
		boolean isHandled = true;
		switch (item.getItemId()) {
			
			case R.id.refresh:
				if (webView != null) {
					webView.reload();
				}
				break;
			
			default:
				if (UiHelper.handleMenuItem(this, item)) {
					break;
				} else if (!super.onOptionsItemSelected(item)) {
					isHandled = false;
				}
		}
		return isHandled;
	}

	@Override
	protected void onPause() {
		LifecycleHelper.onPause(this);
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		
		LifecycleHelper.onResume(this);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the history into the bundle that onCreate gets back and passes to restoreState.
		webView.saveState(outState);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		LifecycleHelper.onStart(this);
		// Reapplied on each start with the themeId settled in onCreate.
		UiHelper.applyActionBarTheme(getSupportActionBar(), themeId);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		LifecycleHelper.onStop(this);
	}
	
}
