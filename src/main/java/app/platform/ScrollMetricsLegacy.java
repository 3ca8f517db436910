/*
 * Stores only the int kind passed in; nothing here reads it.
 */
package app.platform;

// Scroll metrics before API 35; what it does depends on kind.
public final class ScrollMetricsLegacy implements ScrollMetrics {
    public final int kind;

    public ScrollMetricsLegacy(int kind) { this.kind = kind; }
}
