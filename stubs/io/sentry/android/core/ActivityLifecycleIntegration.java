// Stand-in for the minified Sentry Android activity lifecycle integration.
package io.sentry.android.core;

public final class ActivityLifecycleIntegration {
    public static int A;
}
