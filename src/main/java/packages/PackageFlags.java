/*
 * Gives fixed PackageManager flags: GET_META_DATA for application info, and
 * GET_SIGNING_CERTIFICATES, an API 28 flag, for package info.
 */
package packages;

import android.content.pm.PackageManager;

// Flags for the package manager's look-ups.
public abstract class PackageFlags {

    public static int applicationInfoFlags() { return PackageManager.GET_META_DATA; }

    public static int packageInfoFlags() { return PackageManager.GET_SIGNING_CERTIFICATES; }
}
