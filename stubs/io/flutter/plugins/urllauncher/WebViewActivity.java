// Stand-in for the Flutter url_launcher plugin's web view activity.
package io.flutter.plugins.urllauncher;

import android.app.Activity;

/**
 * The body is empty here, while the plugin's activity sets up a web view in onCreate.
 */
public class WebViewActivity extends Activity {
}
