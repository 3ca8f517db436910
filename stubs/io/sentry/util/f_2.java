// Stand-in for the minified Sentry SDK's lazy value supplier.
package io.sentry.util;

public interface f_2 {
    Object c();
}
