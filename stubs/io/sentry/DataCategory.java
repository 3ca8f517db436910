// Stand-in for the Sentry SDK's data categories.
package io.sentry;

import java.util.Locale;

public enum DataCategory {
    /**
     * There are only four here; Sentry's enum has more, such as Profile and Replay.
     */
    ERROR, SESSION, TRANSACTION, ATTACHMENT;

    public String getCategory() { return name().toLowerCase(Locale.ROOT); }
}
