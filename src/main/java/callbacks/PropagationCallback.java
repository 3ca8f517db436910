/*
 * Ignores the propagation context it is handed and sets a brand-new PropagationContext on the
 * scope it was built with; kind is stored but not read here.
 */
package callbacks;

import io.sentry.IScope;
import io.sentry.PropagationContext;
import io.sentry.Scope;

// Gives the scope a new propagation context.
public final class PropagationCallback implements Scope.IWithPropagationContext {
    public final int kind;
    public final IScope scope;

    public PropagationCallback(int kind, IScope scope) {
        this.kind = kind;
        this.scope = scope;
    }

    @Override public void accept(PropagationContext propagationContext) {
        scope.setPropagationContext(new PropagationContext());
    }
}
