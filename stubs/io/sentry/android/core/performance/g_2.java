// Stand-in for the minified Sentry Android SDK's app-start metrics; z is the transaction id.
package io.sentry.android.core.performance;

import io.sentry.protocol.SentryId;

public final class g_2 {
    private static final g_2 INSTANCE = new g_2();

    public SentryId z;

    public static g_2 c() { return INSTANCE; }
}
