// Stand-in for the Sentry SDK's scope: keeps a replay id and a propagation context.
package io.sentry;

import io.sentry.protocol.SentryId;

/**
 * This one is built with no arguments, while Sentry's Scope takes SentryOptions and notifies its
 * scope observers.
 */
public class Scope implements IScope {
    public SentryId replayId = SentryId.EMPTY_ID;
    public PropagationContext propagationContext = new PropagationContext();

    @Override public void setReplayId(SentryId replayId) { this.replayId = replayId; }

    @Override public void withPropagationContext(IWithPropagationContext callback) {
        callback.accept(propagationContext);
    }

    @Override public void setPropagationContext(PropagationContext propagationContext) {
        this.propagationContext = propagationContext;
    }

    public interface IWithSession {
        void accept(Session session);
    }

    public interface IWithPropagationContext {
        void accept(PropagationContext propagationContext);
    }
}
