// Stand-in for a minified Sentry SDK interface.
package io.sentry;

public interface M_2 {
    Object d();
}
