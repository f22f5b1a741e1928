/*
 * Acts as a Provider whose invoke returns a different value for each integer kind, fixed when the
 * object is built. Kinds 0 to 13 exist as shared static instances and return Kotlin class or type
 * tokens for location, handler, string and array types, or the MetadataExtension services on the
 * classpath. Higher kinds, made through the constructors, read device build properties or an
 * emulator check, clear CacheRegistry, or return an asset URI prefix.
 */
package unnamed;

import android.os.Build;

import com.facebook.react.bridge.ReadableArray;

import expo.modules.location.next.LocationProfile;
import expo.modules.location.next.PositionWatchHandle;
import expo.modules.location.next.locationForegroundService.BackgroundSessionOptions;

import java.util.List;
import java.util.ServiceLoader;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

public final class DeviceInfoSupplier implements Provider {
    public final int kind;
    public static final DeviceInfoSupplier BACKGROUND_OPTIONS_CLASS = new DeviceInfoSupplier(0);
    public static final DeviceInfoSupplier POSITION_WATCH_HANDLE_CLASS = new DeviceInfoSupplier(1);
    public static final DeviceInfoSupplier POSITION_WATCH_HANDLE_CLASS_2 = new DeviceInfoSupplier(2);
    public static final DeviceInfoSupplier POSITION_WATCH_HANDLE_CLASS_3 = new DeviceInfoSupplier(3);
    public static final DeviceInfoSupplier POSITION_WATCH_HANDLE_CLASS_4 = new DeviceInfoSupplier(4);
    public static final DeviceInfoSupplier POSITION_WATCH_HANDLE_CLASS_5 = new DeviceInfoSupplier(5);
    public static final DeviceInfoSupplier LOCATION_PROFILE_CLASS = new DeviceInfoSupplier(6);
    public static final DeviceInfoSupplier POSITION_WATCH_HANDLE_CLASS_6 = new DeviceInfoSupplier(7);
    public static final DeviceInfoSupplier HANDLER_CLASS = new DeviceInfoSupplier(8);
    public static final DeviceInfoSupplier METADATA_EXTENSIONS_LOADER = new DeviceInfoSupplier(9);
    public static final DeviceInfoSupplier STRING_CLASS = new DeviceInfoSupplier(10);
    public static final DeviceInfoSupplier STRING_CLASS_2 = new DeviceInfoSupplier(11);
    public static final DeviceInfoSupplier READABLE_ARRAY_CLASS = new DeviceInfoSupplier(12);
    public static final DeviceInfoSupplier STRING_CLASS_3 = new DeviceInfoSupplier(13);

    /**
     * The marker constructor always selects kind 15, the base OS name.
     */
    public DeviceInfoSupplier(DefaultConstructorMarker marker) {
        this.kind = 15;
    }

    public DeviceInfoSupplier(int value) {
        this.kind = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Reflection.getOrCreateKotlinClass(BackgroundSessionOptions.class);
            case 1:
                return Reflection.typeOf(PositionWatchHandle.class);
            case 2:
                return Reflection.typeOf(PositionWatchHandle.class);
            case 3:
                return Reflection.typeOf(PositionWatchHandle.class);
            case 4:
                return Reflection.typeOf(PositionWatchHandle.class);
            case 5:
                return Reflection.typeOf(PositionWatchHandle.class);
            case 6:
                return Reflection.typeOf(LocationProfile.class);
            case 7:
                return Reflection.typeOf(PositionWatchHandle.class);
            case 8:
                return Reflection.typeOf(CallbackHandler.class);
            case 9:
                // Loads MetadataExtension implementations with that interface's own class loader
                // and returns them as a list. When none are found it calls ErrorHelper.fail with a
                // hint about stripped service files, and returns null if that call comes back.
                Object result = null;
                ServiceLoader loader = ServiceLoader.load(MetadataExtension.class, MetadataExtension.class.getClassLoader());
                List instances = CollectionsKt.toList(loader);
                if (!instances.isEmpty()) {
                    result = instances;
                } else {
                    ErrorHelper.fail("No MetadataExtensions instances found in the classpath. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager");
                }
                return result;
            case 10:
                return Reflection.typeOf(String.class);
            case 11:
                return Reflection.typeOf(String.class);
            case 12:
                return Reflection.typeOf(ReadableArray.class);
            case 13:
                return Reflection.typeOf(String.class);
            case 14:
                String[] abis = Build.SUPPORTED_ABIS;
                // An empty ABI array becomes null, while a null array is passed through as it is:
                // for example, a length of 0 returns null and a length of 2 returns the array.
                return (abis == null || abis.length != 0) ? abis : null;
            case 15:
                String baseOs = Build.VERSION.BASE_OS;
                // Falls back to "Android" when the base OS string is empty.
                return baseOs.length() > 0 ? baseOs : "Android";
            case 16:
                return Build.VERSION.RELEASE;
            case 17:
                return Build.DISPLAY;
            case 18:
                return Build.ID;
            case 19:
                return Build.FINGERPRINT;
            case 20:
                return Build.VERSION.SDK_INT;
            case 21:
                // Inverts the emulator check, so true means a physical device.
                return !EmulatorDetector.isRunningOnEmulator();
            case 22:
                return Build.BRAND;
            case 23:
                return Build.MANUFACTURER;
            case 24:
                return Build.MODEL;
            case 25:
                return Build.DEVICE;
            case 26:
                return Build.PRODUCT;
            case 27:
                // Clears the entries and resets the size while holding the registry lock, so code
                // that takes the same lock sees both changes together.
                synchronized (CacheRegistry.lock) {
                    CacheRegistry.entries.clear();
                    CacheRegistry.size = 0;
                }
                return Unit.INSTANCE;
            case 28:
                return "asset:///";
            // Kind 28 yields the triple-slash prefix; every other kind not listed above, negative
            // ones included, gets the two-slash form.
            default:
                return "asset://";
        }
    }
}
