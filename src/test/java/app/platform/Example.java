/*
 * Drives each piece once under Robolectric and prints the results instead of asserting them:
 * scroll factor, receivers, file move, tooltip, scroll metrics, window insets, the
 * SentryConfigFactory kinds and both key parsers. Every step shares the one WebViewActivity built
 * at the start, so the broadcast step leaves it finishing while later steps still use it.
 */
package app.platform;

import static keyparsing.KeyParsingTest.CTR;
import static keyparsing.KeyParsingTest.EAX;
import static keyparsing.KeyParsingTest.ctr;
import static keyparsing.KeyParsingTest.eax;
import static keyparsing.KeyParsingTest.parse;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.core.widget.NestedScrollView;

import io.flutter.plugins.urllauncher.WebViewActivity;
import io.sentry.Scope;
import io.sentry.Sentry;
import io.sentry.SentryEvent;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.performance.g_2;
import io.sentry.protocol.SentryId;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import protos.OutputPrefixKind;

import webview.WebViewReceiver;

// Runs each job once and prints what comes back: mvn -B test -Dtest=Example
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test public void run() throws Exception {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        print("vertical scroll factor", CompatUtils.getVerticalScrollFactor(android.view.ViewConfiguration.get(activity)));
        CompatUtils.registerReceiverExported(activity, new WebViewReceiver(activity), new IntentFilter("close"));
        activity.sendBroadcast(new Intent("close"));
        // Broadcasts reach the receiver only when the main looper runs, so without this idle
        // isFinishing would print false.
        ShadowLooper.idleMainLooper();
        print("finished by broadcast", activity.isFinishing());
        // Both temp files exist, so the target is replaced; PlatformTest shows this returns true.
        print("file moved", CompatUtils.moveFile(File.createTempFile("from", null), File.createTempFile("into", null)));
        MenuItem item = new PopupMenu(activity, new NestedScrollView(activity)).getMenu().add("item");
        CompatUtils.setTooltipText(item, "tooltip");
        print("tooltip", item.getTooltipText());
        print("scroll metrics", new ScrollMetricsHolder(new NestedScrollView(activity)).metrics);
        print("root view", WindowInsetsUtils.getWindowInsets(activity.findViewById(android.R.id.content)).impl.rootView);
        // With kind 19, PlatformTest shows a set Build.MODEL coming back shortened, and a null
        // model giving null.
        print("model", new SentryConfigFactory(19).c());
        print("uptime", new SentryConfigFactory(0).b());
        new SentryConfigFactory(0).configure(new SentryAndroidOptions());
        print("current options", Sentry.options);
        print("app label", new SentryConfigFactory(17).getAppInfo(activity));
        Scope scope = new Scope();
        // Kind 0 swaps in a new propagation context, so the trace id printed next is a fresh one.
        new SentryConfigFactory(0).run(scope);
        print("trace id", scope.propagationContext.traceId);
        print("event sent", new SentryConfigFactory(0).execute(new SentryEvent(), null));
        new SentryConfigFactory(0).a(SentryId::new);
        print("app start id", g_2.c().z);
        // Kind 0 with the AesEaxKey URL prints 1 key; kind 28 with the AesCtrHmacAeadKey URL on
        // the next line prints 2 keys, AES and HMAC.
        print("AES-EAX", parse(0, EAX, eax(0, 12, 16), OutputPrefixKind.TINK, 1).keyBytes.length + " key");
        print("AES-CTR-HMAC-AEAD", parse(28, CTR, ctr(16, 32, 3, 16), OutputPrefixKind.TINK, 1).keyBytes.length + " keys");
    }

    private static void print(String what, Object result) { System.out.println(what + ": " + result); }
}
