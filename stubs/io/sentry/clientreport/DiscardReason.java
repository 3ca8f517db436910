// Stand-in for the Sentry SDK's discard reasons.
package io.sentry.clientreport;

import java.util.Locale;

/**
 * Only three discard reasons here, while Sentry's enum has more.
 */
public enum DiscardReason {
    QUEUE_OVERFLOW, NETWORK_ERROR, SAMPLE_RATE;

    public String getReason() { return name().toLowerCase(Locale.ROOT); }
}
