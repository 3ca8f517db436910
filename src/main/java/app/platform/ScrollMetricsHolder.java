/*
 * Chooses a ScrollMetrics implementation once, when the holder is built, based on the running API
 * level, and exposes it through a final field.
 */
package app.platform;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class ScrollMetricsHolder {
    public final ScrollMetrics metrics;

    public ScrollMetricsHolder(NestedScrollView view) {
        // API 35 and later use ScrollMetricsApi35; older releases get ScrollMetricsLegacy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            metrics = new ScrollMetricsApi35(view);
        } else {
            // The legacy variant is built from the constant alone and never sees the view.
            metrics = new ScrollMetricsLegacy(1);
        }
    }
}
