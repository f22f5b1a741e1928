/*
 * Robolectric tests of ClassicTypeChecker's Android resource operations: GIF encoding to a file,
 * both success and failure, bitmap creation and recycling, and window bounds. Each encode test
 * builds a GIF resource from the shared byte array and writes into a JUnit temporary folder that
 * is removed after each test.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AndroidResourcesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ClassicTypeChecker checker = new ClassicTypeChecker(0);
    private final byte[] bytes = {'G', 'I', 'F', '8', '9', 'a', 1, 2};

    private ResourceHolder<GifImageDrawable> gif() {
        ByteBuffer data = ByteBuffer.wrap(bytes);
        // The buffer starts at position 5, yet the first test expects all eight bytes in the file,
        // so encoding must not depend on the buffer's current position.
        data.position(5);
        // Each call on the holder builds a new drawable over the same buffer.
        return () -> new GifImageDrawable(new FrameLoader(data));
    }

    @Test
    public void encodeWritesTheGifsRawBytes() throws Exception {
        File out = folder.newFile("a.gif");
        assertTrue(checker.encode(gif(), out, new EncodeOptions()));
        assertArrayEquals(bytes, Files.readAllBytes(out.toPath()));
    }

    @Test
    public void encodeReportsFailureWhenTheFileCannotBeWritten() {
        // The parent directory is never created, so the write fails; the test expects false and
        // exactly one log entry under the GifEncoder tag.
        File out = new File(folder.getRoot(), "missing/a.gif");
        assertFalse(checker.encode(gif(), out, new EncodeOptions()));
        assertEquals(1, ShadowLog.getLogsForTag("GifEncoder").size());
    }

    @Test
    public void bitmapsHaveTheAskedSizeAndConfig() {
        Bitmap argb = checker.createArgbBitmap(100, 50);
        assertEquals(Bitmap.Config.ARGB_8888, argb.getConfig());
        // ARGB_8888 uses four bytes per pixel: 100 x 50 x 4 = 20000.
        assertEquals(20000, argb.getByteCount());
        Bitmap rgb = checker.createBitmap(3, 4, Bitmap.Config.RGB_565);
        assertEquals(3, rgb.getWidth());
        assertEquals(4, rgb.getHeight());
        assertEquals(Bitmap.Config.RGB_565, rgb.getConfig());
        checker.recycleBitmap(rgb);
        assertTrue(rgb.isRecycled());
    }

    @Test
    public void windowBoundsComeFromTheActivitysWindow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The expected bounds are read from the same activity's WindowManager, so the checker must
        // agree with the platform's current window metrics.
        Rect expected = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
        assertEquals(expected, checker.computeCurrentWindowBounds(activity));
        // The fallback, used when the window configuration can't be read, agrees on a full-screen window.
        assertEquals(expected, SharedInstances.fallbackBoundsCalculator.computeCurrentWindowBounds(activity));
    }
}
