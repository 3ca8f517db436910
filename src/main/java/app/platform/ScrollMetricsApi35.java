/*
 * Holds the NestedScrollView it was built for in a public final field and does nothing else.
 */
package app.platform;

import androidx.core.widget.NestedScrollView;

// Scroll metrics on API 35 and later, kept for the view they measure.
public final class ScrollMetricsApi35 implements ScrollMetrics {
    public final NestedScrollView view;

    public ScrollMetricsApi35(NestedScrollView view) { this.view = view; }
}
