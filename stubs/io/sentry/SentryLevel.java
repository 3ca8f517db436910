// Stand-in for the Sentry SDK's log levels.
package io.sentry;

public enum SentryLevel {
    DEBUG
}
