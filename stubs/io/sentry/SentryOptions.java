// Stand-in for the minified Sentry SDK's options.
package io.sentry;

public class SentryOptions {
    public static SentryOptions empty() { return new SentryOptions(); }

    public static SentryOptions b() { return new SentryOptions(); }

    public interface BeforeSendCallback {
        SentryEvent execute(SentryEvent event, Hint hint);
    }
}
