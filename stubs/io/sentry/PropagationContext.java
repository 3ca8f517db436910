// Stand-in for the Sentry SDK's propagation context: a new random trace id each time.
package io.sentry;

import io.sentry.protocol.SentryId;

/**
 * There is only a trace id here, while Sentry's context also holds span ids.
 */
public class PropagationContext {
    public final SentryId traceId = new SentryId();
}
