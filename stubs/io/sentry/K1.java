// Stand-in for the minified Sentry SDK's transaction listener.
package io.sentry;

public interface K1 {
    void a(ITransaction transaction);
}
