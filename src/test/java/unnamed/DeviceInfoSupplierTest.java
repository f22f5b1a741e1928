/*
 * Checks DeviceInfoSupplier, where the kind given to the constructor chooses what invoke returns.
 * Kinds 0 to 13 give Kotlin class or type descriptors, with a list of extensions at 9. Kinds 14 to
 * 26 report Build values and checks, 27 clears CacheRegistry, and higher kinds give asset URI
 * prefixes. Robolectric supplies the Build fields, and ReflectionHelpers rewrites static fields on
 * Build to reach the empty-ABI, base-OS and emulator branches.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.facebook.react.bridge.ReadableArray;

import expo.modules.location.next.LocationProfile;
import expo.modules.location.next.PositionWatchHandle;
import expo.modules.location.next.locationForegroundService.BackgroundSessionOptions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoSupplierTest {
    private static Object invoke(int kind) {
        return new DeviceInfoSupplier(kind).invoke();
    }

    @Test
    public void kindsUpToThirteenDescribeTheirClasses() {
        // Kind 0 gives a KClass, and the other descriptor kinds give a KType built by
        // Reflection.typeOf.
        assertEquals(Reflection.getOrCreateKotlinClass(BackgroundSessionOptions.class), invoke(0));
        // The null entries mark kinds 0 and 9, which do not return a type and are tested
        // separately.
        Class<?>[] types = {null, PositionWatchHandle.class, PositionWatchHandle.class, PositionWatchHandle.class,
                PositionWatchHandle.class, PositionWatchHandle.class, LocationProfile.class, PositionWatchHandle.class,
                CallbackHandler.class, null, String.class, String.class, ReadableArray.class, String.class};
        for (int kind = 1; kind < types.length; kind++) {
            if (types[kind] != null) {
                assertEquals("kind " + kind, Reflection.typeOf(types[kind]), invoke(kind));
            }
        }
    }

    @Test
    public void kindNineListsTheRegisteredExtensions() {
        List<?> found = (List<?>) invoke(9);
        assertEquals(1, found.size());
        assertTrue(found.get(0) instanceof BuiltInMetadataExtension);
    }

    @Test
    public void buildKindsReportBuildValues() {
        // The null entry sits at kind 21, a boolean check tested on its own below, not a Build
        // field.
        Object[] expected = {Build.VERSION.RELEASE, Build.DISPLAY, Build.ID, Build.FINGERPRINT, Build.VERSION.SDK_INT,
                null, Build.BRAND, Build.MANUFACTURER, Build.MODEL, Build.DEVICE, Build.PRODUCT};
        for (int i = 0; i < expected.length; i++) {
            if (expected[i] != null) {
                assertEquals("kind " + (16 + i), expected[i], invoke(16 + i));
            }
        }
    }

    @Test
    public void abisAreNullWhenEmpty() {
        String[] abis = {"arm64-v8a"};
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", abis);
        assertSame(abis, invoke(14));
        // An empty ABI array makes kind 14 return null instead of the empty array.
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[0]);
        assertNull(invoke(14));
    }

    @Test
    public void emptyBaseOsIsAndroid() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "BASE_OS", "");
        // A supplier made through the DefaultConstructorMarker constructor reports the base OS,
        // and an empty BASE_OS comes back as Android.
        assertEquals("Android", new DeviceInfoSupplier((DefaultConstructorMarker) null).invoke());
        ReflectionHelpers.setStaticField(Build.VERSION.class, "BASE_OS", "Vendor OS");
        assertEquals("Vendor OS", invoke(15));
    }

    @Test
    public void kindTwentyOneIsTrueOffEmulators() {
        assertEquals(true, invoke(21));
        // Robolectric's default fingerprint gives true; this emulator-style fingerprint makes kind
        // 21 return false.
        ReflectionHelpers.setStaticField(Build.class, "FINGERPRINT", "generic/sdk_gphone64/emu64a:15");
        assertEquals(false, invoke(21));
    }

    @Test
    public void kindTwentySevenEmptiesTheCache() {
        // The entry and the size are set together under the registry's lock, so kind 27 has both
        // something to clear and a nonzero size to reset.
        synchronized (CacheRegistry.lock) {
            CacheRegistry.entries.put("key", "value");
            CacheRegistry.size = 1;
        }
        assertSame(Unit.INSTANCE, invoke(27));
        assertTrue(CacheRegistry.entries.isEmpty());
        assertEquals(0, CacheRegistry.size);
    }

    @Test
    public void otherKindsGiveAssetUris() {
        assertEquals("asset:///", invoke(28));
        assertEquals("asset://", invoke(29));
    }
}
