/*
 * Guesses whether the app runs on an emulator from android.os.Build strings.
 */
package unnamed;

import android.os.Build;

public final class EmulatorDetector {
    private EmulatorDetector() {
    }

    /** Judged from the build values that emulator images carry. */
    public static boolean isRunningOnEmulator() {
        // Any single match is enough, except that BRAND and DEVICE must both start with "generic"
        // to count.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for") || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || Build.PRODUCT.contains("sdk") || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
    }
}
