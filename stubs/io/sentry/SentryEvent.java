// Stand-in for the Sentry SDK's SentryEvent.
package io.sentry;

/**
 * Holds no fields in this stub, unlike Sentry's event.
 */
public class SentryEvent {
}
