// Stand-in for the Sentry SDK's scope interface.
package io.sentry;

import io.sentry.protocol.SentryId;

/**
 * There are only three methods here; Sentry's IScope has many more.
 */
public interface IScope {
    void setReplayId(SentryId replayId);

    void withPropagationContext(Scope.IWithPropagationContext callback);

    void setPropagationContext(PropagationContext propagationContext);
}
