// Stand-in for the minified Sentry SDK's clock.
package io.sentry.transport;

public interface ICurrentDateProvider {
    long b();
}
