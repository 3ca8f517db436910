/*
 * Wraps a view's root window insets in a WindowInsetsHolder and links its impl back to the holder
 * and the root view.
 */
package app.platform;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsUtils {

    public static WindowInsetsHolder getWindowInsets(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        // A view that is not attached has no root insets, so null is returned.
        if (insets == null) return null;
        WindowInsetsHolder insetsHolder = new WindowInsetsHolder(insets);
        insetsHolder.impl.setRootWindowInsets(insetsHolder);
        insetsHolder.impl.setRootView(view.getRootView());
        return insetsHolder;
    }
}
