// Stand-in for the Sentry Flutter plugin; its before-send hook returns the event it gets.
package io.sentry.flutter;

import io.sentry.Hint;
import io.sentry.SentryEvent;

public final class SentryFlutterPlugin {
    public static final class Companion {
        public static SentryEvent d(SentryEvent event, Hint hint) { return event; }
    }
}
