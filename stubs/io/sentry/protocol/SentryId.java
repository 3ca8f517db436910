// Stand-in for the Sentry SDK's event and trace id.
package io.sentry.protocol;

import java.util.UUID;

public final class SentryId {
    public static final SentryId EMPTY_ID = new SentryId(new UUID(0, 0));

    public final UUID uuid;

    public SentryId() { this(UUID.randomUUID()); }

    public SentryId(UUID uuid) { this.uuid = uuid; }
}
