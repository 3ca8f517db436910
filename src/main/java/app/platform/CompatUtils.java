/*
 * Static helpers that forward straight to Android framework calls on ViewConfiguration, receiver
 * registration and MenuItem, plus one file move through java.nio. No state is kept between calls,
 * so the helpers can be used in any order. Almost every method returns or does exactly what the
 * wrapped call does. The exception is moveFile, which turns an IOException into a false result.
 */
package app.platform;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.MenuItem;
import android.view.ViewConfiguration;

import io.flutter.plugins.urllauncher.WebViewActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import webview.WebViewReceiver;

public abstract class CompatUtils {

    public static float getHorizontalScrollFactor(ViewConfiguration config) {
        return config.getScaledHorizontalScrollFactor();
    }

    public static float getVerticalScrollFactor(ViewConfiguration config) {
        return config.getScaledVerticalScrollFactor();
    }

    public static Intent registerReceiverLegacy(
            WebViewActivity activity,
            WebViewReceiver receiver,
            IntentFilter filter) {
        // The null permission and null scheduler mean any sender may deliver and onReceive runs on
        // the main thread. A flags value of 0 adds no export flag.
        return activity.registerReceiver(receiver, filter, null, null, 0);
    }

    public static Intent registerReceiverExported(
            WebViewActivity activity,
            WebViewReceiver receiver,
            IntentFilter filter) {
        // Same registration as the legacy helper, but RECEIVER_EXPORTED lets broadcasts from other
        // apps reach the receiver.
        return activity.registerReceiver(receiver, filter, null, null, Context.RECEIVER_EXPORTED);
    }

    public static boolean moveFile(File source, File target) {
        try {
            // REPLACE_EXISTING overwrites an existing target. Without it, an existing target file
            // would make the move fail.
            Files.move(source.toPath(), target.toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            // Only IOException becomes false, for example when the source is missing. Unchecked
            // exceptions such as SecurityException still propagate to the caller.
            return false;
        }
    }

    public static void setContentDescription(MenuItem item, CharSequence contentDescription) {
        item.setContentDescription(contentDescription);
    }

    public static void setIconTintList(MenuItem item, ColorStateList iconTintList) {
        item.setIconTintList(iconTintList);
    }

    public static void setIconTintMode(MenuItem item, PorterDuff.Mode tintMode) {
        item.setIconTintMode(tintMode);
    }

    public static void setTooltipText(MenuItem item, CharSequence tooltipText) {
        item.setTooltipText(tooltipText);
    }

    public static void setAlphabeticShortcut(MenuItem item, char alphaChar, int alphaModifiers) {
        item.setAlphabeticShortcut(alphaChar, alphaModifiers);
    }

    public static void setNumericShortcut(MenuItem item, char numericChar, int numericModifiers) {
        item.setNumericShortcut(numericChar, numericModifiers);
    }
}
