/*
 * Wraps a platform WindowInsets in an Impl, which also carries two settable links, the root insets
 * holder and the root view; the insets are final, but both links stay null until their setters
 * run.
 */
package app.platform;

import android.view.View;
import android.view.WindowInsets;

// Wraps a view's platform window insets; impl also keeps the root insets and root view.
public final class WindowInsetsHolder {
    public final Impl impl;

    public WindowInsetsHolder(WindowInsets insets) { impl = new Impl(insets); }

    public static final class Impl {
        public final WindowInsets insets;
        public WindowInsetsHolder rootWindowInsets;
        public View rootView;

        Impl(WindowInsets insets) { this.insets = insets; }

        public void setRootWindowInsets(WindowInsetsHolder rootWindowInsets) {
            this.rootWindowInsets = rootWindowInsets;
        }

        public void setRootView(View rootView) { this.rootView = rootView; }
    }
}
