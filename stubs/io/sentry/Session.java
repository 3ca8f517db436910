// Stand-in for the Sentry SDK's Session.
package io.sentry;

/**
 * Holds no session state in this stub, unlike Sentry's Session.
 */
public class Session {
}
