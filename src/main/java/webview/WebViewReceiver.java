/*
 * Finishes the WebViewActivity it was built with on any broadcast, ignoring the context and the
 * intent; which broadcasts arrive depends on the filter it is registered with.
 */
package webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.flutter.plugins.urllauncher.WebViewActivity;

// Closes the web view: any broadcast it receives finishes its activity.
public final class WebViewReceiver extends BroadcastReceiver {
    public final WebViewActivity activity;

    public WebViewReceiver(WebViewActivity activity) { this.activity = activity; }

    @Override public void onReceive(Context context, Intent intent) { activity.finish(); }
}
