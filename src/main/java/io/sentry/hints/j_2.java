package io.sentry.hints;

import app.platform.ScrollMetrics;

// Scroll metrics before API 35; what it does depends on kind.
public final class j_2 implements ScrollMetrics {
    public final int kind;

    public j_2(int kind) { this.kind = kind; }
}
