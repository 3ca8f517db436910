/*
 * Checks the compat helpers and the SentryConfigFactory kinds under Robolectric, each test on a
 * fresh WebViewActivity. Some tests change static Build fields through ReflectionHelpers partway
 * through, only after the checks that rely on the starting values.
 */
package app.platform;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.PopupMenu;

import androidx.core.app.FrameMetricsAggregator;
import androidx.core.widget.NestedScrollView;

import io.flutter.plugins.urllauncher.WebViewActivity;
import io.sentry.Scope;
import io.sentry.Sentry;
import io.sentry.SentryEvent;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.performance.g_2;
import io.sentry.protocol.SentryId;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import webview.WebViewReceiver;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    /**
     * As an instance field, the activity is built again for every test; setup() takes it to a
     * resumed, visible state.
     */
    private final WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();

    @Test public void scrollFactorsAreTheScaledOnes() {
        ViewConfiguration config = ViewConfiguration.get(activity);
        // Delta 0 means the helpers must return exactly the scaled factors.
        assertEquals(config.getScaledHorizontalScrollFactor(), CompatUtils.getHorizontalScrollFactor(config), 0);
        assertEquals(config.getScaledVerticalScrollFactor(), CompatUtils.getVerticalScrollFactor(config), 0);
    }

    @Test public void aBroadcastToEitherReceiverFinishesTheActivity() {
        WebViewActivity other = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        // The legacy and exported paths each get their own activity and action, so each activity
        // finishing proves its own path.
        CompatUtils.registerReceiverLegacy(activity, new WebViewReceiver(activity), new IntentFilter("legacy"));
        CompatUtils.registerReceiverExported(other, new WebViewReceiver(other), new IntentFilter("exported"));
        activity.sendBroadcast(new Intent("legacy"));
        other.sendBroadcast(new Intent("exported"));
        // Registered receivers run only when the main looper is idled; without this, both asserts
        // fail.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(other.isFinishing());
    }

    @Test public void moveFileReplacesTheTargetAndFailsOnAMissingSource() throws Exception {
        File source = File.createTempFile("source", null);
        File target = File.createTempFile("target", null);
        Files.writeString(source.toPath(), "new");
        // The target already exists, so the move must overwrite it; the second call fails because
        // the source is gone.
        assertTrue(CompatUtils.moveFile(source, target));
        assertEquals("new", Files.readString(target.toPath()));
        assertFalse(CompatUtils.moveFile(source, target));
    }

    @Test public void menuItemAttributesAreSet() {
        MenuItem item = new PopupMenu(activity, new View(activity)).getMenu().add("item");
        ColorStateList tint = ColorStateList.valueOf(0xFFFF0000);
        CompatUtils.setContentDescription(item, "description");
        CompatUtils.setIconTintList(item, tint);
        CompatUtils.setIconTintMode(item, PorterDuff.Mode.SRC_IN);
        CompatUtils.setTooltipText(item, "tooltip");
        CompatUtils.setAlphabeticShortcut(item, 'a', 2);
        CompatUtils.setNumericShortcut(item, '1', 1);
        // assertSame requires the very ColorStateList that was set to come back, not an equal
        // copy.
        assertSame(tint, item.getIconTintList());
        // Each shortcut is followed by its modifier number, so 'a' with 2 reads a2 and '1' with 1
        // reads 11.
        assertEquals("description tooltip SRC_IN a2 11", item.getContentDescription() + " " + item.getTooltipText()
                + " " + item.getIconTintMode() + " " + item.getAlphabeticShortcut() + item.getAlphabeticModifiers()
                + " " + item.getNumericShortcut() + item.getNumericModifiers());
    }

    @Test public void scrollMetricsFollowTheSdk() {
        NestedScrollView view = new NestedScrollView(activity);
        // On Robolectric's default SDK the holder must pick ScrollMetricsApi35 with the same view;
        // the cast throws if it does not.
        assertSame(view, ((ScrollMetricsApi35) new ScrollMetricsHolder(view).metrics).view);
        // Lowering SDK_INT to 34 after the first check makes a later holder choose
        // ScrollMetricsLegacy.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 34);
        assertTrue(new ScrollMetricsHolder(view).metrics instanceof ScrollMetricsLegacy);
    }

    @Test public void windowInsetsOfAnAttachedViewOrNull() {
        View content = activity.findViewById(android.R.id.content);
        WindowInsetsHolder holder = WindowInsetsUtils.getWindowInsets(content);
        // The content view is attached, so its root insets exist and are wrapped, and the holder
        // points back at itself as its root insets.
        assertEquals(content.getRootWindowInsets(), holder.impl.insets);
        assertSame(holder, holder.impl.rootWindowInsets);
        assertSame(content.getRootView(), holder.impl.rootView);
        // A view never attached to a window has no root insets, so getWindowInsets must give null.
        assertNull(WindowInsetsUtils.getWindowInsets(new View(activity)));
    }

    @Test public void lazyValuesByKind() {
        // Kinds 6 and 10 must give SentryOptions and kind 12 a FrameMetricsAggregator; kind 19
        // must follow Build.MODEL, including null.
        assertTrue(new SentryConfigFactory(6).c() instanceof SentryOptions);
        assertTrue(new SentryConfigFactory(10).c() instanceof SentryOptions);
        assertTrue(new SentryConfigFactory(12).c() instanceof FrameMetricsAggregator);
        ReflectionHelpers.setStaticField(Build.class, "MODEL", "Pixel 7");
        assertEquals("Pixel", new SentryConfigFactory(19).c());
        ReflectionHelpers.setStaticField(Build.class, "MODEL", null);
        assertNull(new SentryConfigFactory(19).c());
        Map<?, ?> counters = (Map<?, ?>) new SentryConfigFactory(0).c();
        // 3 discard reasons x 4 data categories.
        assertEquals("[0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0]", counters.values().toString());
        // The counter map must be unmodifiable, so clear throws.
        assertThrows(UnsupportedOperationException.class, counters::clear);
    }

    @Test public void clockFollowsUptime() {
        long before = new SentryConfigFactory(0).b();
        // Robolectric's SystemClock.sleep advances its simulated clock instead of waiting, so the
        // second reading is exactly 1000 more.
        SystemClock.sleep(1000);
        assertEquals(before + 1000, new SentryConfigFactory(0).b());
    }

    @Test public void configureMakesTheOptionsCurrent() {
        SentryOptions options = new SentryOptions();
        // Kind 8 takes plain SentryOptions and kind 0 takes SentryAndroidOptions; each call
        // replaces Sentry.options.
        new SentryConfigFactory(8).configure(options);
        assertSame(options, Sentry.options);
        SentryAndroidOptions androidOptions = new SentryAndroidOptions();
        new SentryConfigFactory(0).configure(androidOptions);
        assertSame(androidOptions, Sentry.options);
        // Kind 0 needs SentryAndroidOptions, so a plain SentryOptions fails its cast.
        assertThrows(ClassCastException.class, () -> new SentryConfigFactory(0).configure(options));
    }

    @Test public void appInfoLookUpsOrNull() {
        // Overriding getPackageName points the look-ups at a package that is not installed, so
        // every kind must give null for it.
        ContextWrapper unknown = new ContextWrapper(activity) {
            @Override public String getPackageName() { return "no.such.package"; }
        };
        for (int kind : new int[] {14, 15, 16, 0}) {
            String info = new SentryConfigFactory(kind).getAppInfo(activity).toString();
            // The toString of what each kind returns must end with the package name and a closing
            // brace.
            assertTrue(info.endsWith(activity.getPackageName() + "}"));
            assertNull(new SentryConfigFactory(kind).getAppInfo(unknown));
        }
        // Kind 17 must give the application label as a String equal to the PackageManager's label.
        assertEquals(activity.getPackageManager().getApplicationLabel(activity.getApplicationInfo()).toString(),
                new SentryConfigFactory(17).getAppInfo(activity));
    }

    @Test public void scopeCallbackClearsReplayIdOrRenewsPropagation() {
        Scope scope = new Scope();
        // The replay id starts as a new id so that the reset to EMPTY_ID is visible.
        scope.replayId = new SentryId();
        new SentryConfigFactory(24).run(scope);
        assertSame(SentryId.EMPTY_ID, scope.replayId);
        Object before = scope.propagationContext;
        new SentryConfigFactory(0).run(scope);
        // Kind 0 must replace the context object rather than change it in place, hence
        // assertNotSame.
        assertNotSame(before, scope.propagationContext);
    }

    @Test public void beforeSendAndAppStart() {
        SentryEvent event = new SentryEvent();
        // execute must hand back the very event it got when the hint is null.
        assertSame(event, new SentryConfigFactory(0).execute(event, null));
        SentryId id = new SentryId();
        // The lambda returns a fixed id so assertSame can tell that it came through.
        new SentryConfigFactory(0).a(() -> id);
        assertSame(id, g_2.c().z);
    }
}
