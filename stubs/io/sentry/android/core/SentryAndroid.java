// Stand-in for the minified Sentry Android SDK's entry point; it hands on to Sentry.e.
package io.sentry.android.core;

import io.sentry.Sentry;

public final class SentryAndroid {
    public static void a(SentryAndroidOptions options) { Sentry.e(options); }
}
