// Stand-in for the minified Sentry SDK's transaction; r() is its id.
package io.sentry;

import io.sentry.protocol.SentryId;

public interface ITransaction {
    SentryId r();
}
