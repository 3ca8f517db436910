// Stand-in for the minified Sentry SDK's entry point: e(options) keeps the current options.
package io.sentry;

public final class Sentry {
    public static SentryOptions options;

    public static void e(SentryOptions options) { Sentry.options = options; }

    public interface OptionsConfiguration {
        void configure(SentryOptions options);
    }
}
